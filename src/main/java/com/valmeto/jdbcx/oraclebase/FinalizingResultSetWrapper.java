/*
 * Gives the Finalizer class creators a result set wrapper type of their own, adding nothing to
 * ResultSetWrapper beyond its constructors.
 */
package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The result set wrapper that the Finalizer class creators build.
 */
public class FinalizingResultSetWrapper extends ResultSetWrapper {
	public FinalizingResultSetWrapper() {
	}

	public FinalizingResultSetWrapper(StatementWrapper owner, ResultSet rsHandle,
			ConnectionHandle conEvents) throws SQLException {
		super(owner, rsHandle, conEvents);
	}

	/**
	 * For a result set with no StatementWrapper owner.
	 */
	public FinalizingResultSetWrapper(ResultSet rsHandle, ConnectionHandle conEvents)
			throws SQLException {
		super(rsHandle, conEvents);
	}
}
