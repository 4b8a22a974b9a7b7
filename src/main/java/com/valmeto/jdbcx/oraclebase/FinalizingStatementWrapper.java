package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.Statement;

/**
 * The statement wrapper that the Finalizer class creators build.
 */
public class FinalizingStatementWrapper extends StatementWrapper {
	public FinalizingStatementWrapper() {
	}

	public FinalizingStatementWrapper(ConnectionHandle owner, Statement stmtHandle) {
		super(owner, stmtHandle);
	}
}
