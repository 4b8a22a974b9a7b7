package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.CallableStatement;

/**
 * Wraps a callable statement. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class CallableStatementWrapper {
	public ConnectionHandle owner;
	public CallableStatement stmtHandle;

	public CallableStatementWrapper() {
	}

	public CallableStatementWrapper(ConnectionHandle owner, CallableStatement stmtHandle) {
		init(owner, stmtHandle);
	}

	public void init(ConnectionHandle owner, CallableStatement stmtHandle) {
		this.owner = owner;
		this.stmtHandle = stmtHandle;
	}
}
