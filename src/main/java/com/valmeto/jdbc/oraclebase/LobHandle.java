package com.valmeto.jdbc.oraclebase;

/**
 * A large object handle. Built by the class creators; it keeps the arguments it was created with.
 */
public class LobHandle {
	public LobLocator locator;

	public LobHandle() {
	}

	public LobHandle(LobLocator locator) {
		init(locator);
	}

	public void init(LobLocator locator) {
		this.locator = locator;
	}
}
