package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.PreparedStatement;

/**
 * Wraps a prepared statement. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class PreparedStatementWrapper {
	public ConnectionHandle owner;
	public PreparedStatement stmtHandle;

	public PreparedStatementWrapper() {
	}

	public PreparedStatementWrapper(ConnectionHandle owner, PreparedStatement stmtHandle) {
		init(owner, stmtHandle);
	}

	public void init(ConnectionHandle owner, PreparedStatement stmtHandle) {
		this.owner = owner;
		this.stmtHandle = stmtHandle;
	}
}
