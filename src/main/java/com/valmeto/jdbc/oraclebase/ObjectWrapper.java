package com.valmeto.jdbc.oraclebase;

/**
 * Wraps an object handle. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class ObjectWrapper {
	public Object objHandle;
	public Messages messages;

	public ObjectWrapper() {
	}

	public ObjectWrapper(Object objHandle, Messages messages) {
		init(objHandle, messages);
	}

	public void init(Object objHandle, Messages messages) {
		this.objHandle = objHandle;
		this.messages = messages;
	}
}
