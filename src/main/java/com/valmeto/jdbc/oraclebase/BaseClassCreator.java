/*
 * Gives one factory method for each driver object, so callers never name concrete classes. Most
 * methods take the objects that the new object belongs to, such as the connection, statement or
 * pool handle. BaseConnection.implementationType decides whether an implementation builds a base
 * class or its Alt subclass.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Builds the driver's objects. DriverSupport picks one implementation in its static initializer.
 */
public interface BaseClassCreator {
	/**
	 * Returns a bare connection; DriverSupport later sets its impl and driver name.
	 */
	BaseConnection createConnection();

	com.valmeto.jdbcx.oraclebase.XAConnectionImpl createXaConnection(
			com.valmeto.jdbcx.oraclebase.XAConnectionOwner parent,
			BaseConnection connection) throws SQLException;

	/**
	 * scrollType and concurrency are the JDBC result set type and concurrency values.
	 */
	StatementHandle createStatement(BaseConnection conn, String sql,
			int scrollType, int concurrency) throws SQLException;

	RowSetHandle createRowSet(StatementHandle stmt, RowData rs);

	ResultSetImpl createConnectionWrapper(Connection connHandle);

	/**
	 * The metadata object built here keeps conn and provider as given.
	 */
	BaseDatabaseMetaData createDatabaseMetaData(BaseConnection conn,
			MetaDataProvider provider) throws SQLException;

	LobHandle createLob(LobLocator locator);

	/**
	 * The result may be ForwardStatementAltImpl when the connection's implementationType is
	 * nonzero; both types take the same seven arguments in the same order.
	 */
	ForwardStatementImpl createForwardStatement(BaseConnection conn,
			String query, int concurType, int concurPolicy,
			boolean outParams, CloneInfo cloning, String[] callColumn)
			throws SQLException;

	ScrollResultSetImpl createScrollResultSet(ForwardStatementImpl stmt,
			RowData rs);

	/**
	 * The result may be ForwardResultSetAltImpl when implementationType is nonzero.
	 */
	ForwardResultSetImpl createForwardResultSet(ScrollableStatement stmt,
			CloneInfo cloning, ColumnSource source) throws SQLException;

	ScrollableStatement createScrollableStatement(BaseConnection conn,
			int scrollType, int concurrency) throws SQLException;

	/**
	 * This overload also takes the StatementWrapper that owns the result set; the next one has no
	 * owner.
	 */
	com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			com.valmeto.jdbcx.oraclebase.StatementWrapper owner,
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle conEvents)
			throws SQLException;

	com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle conEvents)
			throws SQLException;

	com.valmeto.jdbcx.oraclebase.StatementWrapper createStatementWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			Statement stmtHandle);

	ObjectWrapper createObjectWrapper(Object objHandle, Messages messages);

	/**
	 * The handle built here keeps pool and messages as given.
	 */
	com.valmeto.jdbc.oraclebase.ConnectionHandle createConnectionHandle(
			com.valmeto.jdbcx.oraclebase.PooledConnectionImpl pool,
			Messages messages);

	com.valmeto.jdbcx.oraclebase.MetaDataWrapper createMetaDataWrapper(
			DatabaseMetaData meta,
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner);

	com.valmeto.jdbcx.oraclebase.PooledConnectionImpl createPooledConnection(
			BaseConnection conn);

	com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper createPreparedWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			PreparedStatement stmtHandle);

	com.valmeto.jdbcx.oraclebase.CallableStatementWrapper createCallableWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			CallableStatement stmtHandle);

	/**
	 * Builds a message source for the given puid.
	 */
	Messages createMessages(String puid) throws SQLException;

	/**
	 * DirectClassCreator throws SQLException here; ReflectiveClassCreator does not.
	 */
	Messages createMessages(BaseMessages parent, boolean useParentPuid)
			throws SQLException;
}
