package com.valmeto.jdbc.oraclebase;

import java.sql.Connection;

/**
 * Wraps a connection handle. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class ResultSetImpl {
	public Connection connHandle;

	public ResultSetImpl() {
	}

	public ResultSetImpl(Connection connHandle) {
		init(connHandle);
	}

	public void init(Connection connHandle) {
		this.connHandle = connHandle;
	}
}
