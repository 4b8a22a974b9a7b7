/*
 * Behaves as ReflectiveClassCreator except for metadata, result set and statement wrappers. It
 * loads those by reflection from the names in its own three static fields and then sets them up
 * with init. DriverSupport selects it from Java 1.6 on unless finalizers are turned off.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class FinalizerReflectiveClassCreator extends ReflectiveClassCreator {
	static private String footprint = "$Revision: #1 $";
	/**
	 * These hide the parent's private fields of the same names. Only the overrides below read
	 * them, and inherited methods still use the parent's values.
	 */
	static String statementWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddw";
	static String resultSetWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddr";
	static String metaDataWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddi";

	/**
	 * init runs inside the try, so a failed load returns null. An exception from init is
	 * swallowed, and the created instance is still returned.
	 */
	@Override
	public com.valmeto.jdbcx.oraclebase.MetaDataWrapper createMetaDataWrapper(
			DatabaseMetaData meta,
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner) {
		com.valmeto.jdbcx.oraclebase.MetaDataWrapper instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.MetaDataWrapper) Class
					.forName(metaDataWrapperClassName).newInstance();

			instance.init(meta, owner);
		} catch (Exception e) {
		}
		return instance;
	}

	/**
	 * Here init runs after the try and only on a loaded instance, so a load failure returns null
	 * but an SQLException from init reaches the caller.
	 */
	@Override
	public com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			com.valmeto.jdbcx.oraclebase.StatementWrapper owner,
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle connEvents)
			throws SQLException {
		com.valmeto.jdbcx.oraclebase.ResultSetWrapper instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.ResultSetWrapper) Class
					.forName(resultSetWrapperClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(owner, rsHandle, connEvents);
		return instance;
	}

	@Override
	public com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle connEvents)
			throws SQLException {
		com.valmeto.jdbcx.oraclebase.ResultSetWrapper instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.ResultSetWrapper) Class
					.forName(resultSetWrapperClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(rsHandle, connEvents);
		return instance;
	}

	/**
	 * Works as createMetaDataWrapper does: a failure in init is swallowed and the instance is
	 * returned.
	 */
	@Override
	public com.valmeto.jdbcx.oraclebase.StatementWrapper createStatementWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			Statement stmtHandle) {
		com.valmeto.jdbcx.oraclebase.StatementWrapper instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.StatementWrapper) Class
					.forName(statementWrapperClassName).newInstance();
			instance.init(owner, stmtHandle);
		} catch (Exception e) {
		}
		return instance;
	}
}
