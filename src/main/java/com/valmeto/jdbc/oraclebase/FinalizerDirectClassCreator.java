/*
 * Behaves as DirectClassCreator except that metadata, result set and statement wrappers come from
 * the Finalizing subclasses, built with the same arguments. DriverSupport picks it below Java 1.6
 * unless finalizers are turned off. Prepared and callable statement wrappers, and all other
 * objects, still come from the inherited methods.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class FinalizerDirectClassCreator extends
		DirectClassCreator {
	static private String footprint = "$Revision: #1 $";

	@Override
	public com.valmeto.jdbcx.oraclebase.MetaDataWrapper createMetaDataWrapper(
			DatabaseMetaData meta,
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner) {
		return new com.valmeto.jdbcx.oraclebase.FinalizingMetaDataWrapper(meta, owner);
	}

	@Override
	public com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			com.valmeto.jdbcx.oraclebase.StatementWrapper owner,
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle conEvents)
			throws SQLException {
		return new com.valmeto.jdbcx.oraclebase.FinalizingResultSetWrapper(owner, rsHandle, conEvents);
	}

	/**
	 * Both result set overloads are replaced, so wrappers with or without an owning statement get
	 * the finalizing class.
	 */
	@Override
	public com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle conEvents)
			throws SQLException {
		return new com.valmeto.jdbcx.oraclebase.FinalizingResultSetWrapper(rsHandle, conEvents);
	}

	@Override
	public com.valmeto.jdbcx.oraclebase.StatementWrapper createStatementWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			Statement stmtHandle) {
		return new com.valmeto.jdbcx.oraclebase.FinalizingStatementWrapper(owner, stmtHandle);
	}
}
