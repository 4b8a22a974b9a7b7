package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.Statement;

/**
 * Wraps a statement. Built by the class creators; it keeps the arguments it was created with.
 */
public class StatementWrapper {
	public ConnectionHandle owner;
	public Statement stmtHandle;

	public StatementWrapper() {
	}

	public StatementWrapper(ConnectionHandle owner, Statement stmtHandle) {
		init(owner, stmtHandle);
	}

	public void init(ConnectionHandle owner, Statement stmtHandle) {
		this.owner = owner;
		this.stmtHandle = stmtHandle;
	}
}
