/*
 * Builds each object the BaseClassCreator interface asks for by calling the matching constructor
 * directly and passing the arguments through unchanged. DriverSupport installs this class, or its
 * FinalizerDirectClassCreator subclass, as the shared creator when the Java version is below 1.6.
 * Three methods choose between a base class and an alternate class from the connection's
 * implementationType, where 0 means the base class: forward statements, forward result sets and
 * scrollable statements. Every other method always builds one fixed class.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DirectClassCreator implements BaseClassCreator {
	static private String footprint = "$Revision: #1 $";

	/**
	 * Returns a connection with nothing attached; DriverSupport.createConnection sets its
	 * connectionImpl and driverName right after this call.
	 */
	public BaseConnection createConnection() {
		return new BaseConnection();
	}

	/**
	 * The XA connection is built around an existing BaseConnection, with parent passed on
	 * unchanged.
	 */
	public com.valmeto.jdbcx.oraclebase.XAConnectionImpl createXaConnection(
			com.valmeto.jdbcx.oraclebase.XAConnectionOwner parent,
			BaseConnection connection) throws SQLException {
		return new com.valmeto.jdbcx.oraclebase.XAConnectionImpl(parent, connection);
	}

	public StatementHandle createStatement(BaseConnection conn, String sql,
			int scrollType, int concurrency) throws SQLException {
		return new StatementHandle(conn, sql, scrollType, concurrency);
	}

	public RowSetHandle createRowSet(StatementHandle stmt, RowData rs) {
		return new RowSetHandle(stmt, rs);
	}

	public ResultSetImpl createConnectionWrapper(Connection connHandle) {
		return new ResultSetImpl(connHandle);
	}

	public BaseDatabaseMetaData createDatabaseMetaData(BaseConnection conn,
			MetaDataProvider provider) throws SQLException {
		return new BaseDatabaseMetaData(conn, provider);
	}

	public LobHandle createLob(LobLocator locator) {
		return new LobHandle(locator);
	}

	/**
	 * An implementationType of 0 builds ForwardStatementImpl, and any other value builds
	 * ForwardStatementAltImpl with identical arguments. Both are returned as the base type.
	 */
	public ForwardStatementImpl createForwardStatement(BaseConnection conn,
			String query, int concurType, int concurPolicy,
			boolean outParams, CloneInfo cloning, String[] callColumn)
			throws SQLException {
		if (conn.implementationType == 0)
			return new ForwardStatementImpl(conn, query, concurType,
					concurPolicy, outParams, cloning, callColumn);
		else
			return new ForwardStatementAltImpl(conn, query, concurType,
					concurPolicy, outParams, cloning, callColumn);
	}

	public ScrollResultSetImpl createScrollResultSet(
			ForwardStatementImpl stmt, RowData rs) {
		return new ScrollResultSetImpl(stmt, rs);
	}

	/**
	 * The choice reads implementationType through stmt.connection, so a null stmt or connection
	 * throws NullPointerException here.
	 */
	public ForwardResultSetImpl createForwardResultSet(
			ScrollableStatement stmt, CloneInfo cloning,
			ColumnSource source) throws SQLException {
		if (stmt.connection.implementationType == 0)
			return new ForwardResultSetImpl(stmt, cloning, source);
		else
			return new ForwardResultSetAltImpl(stmt, cloning,
					source);
	}

	/**
	 * Uses the same split as createForwardStatement: 0 gives ScrollableStatement, and anything
	 * else gives ScrollableStatementAlt.
	 */
	public ScrollableStatement createScrollableStatement(BaseConnection conn,
			int scrollType, int concurrency) throws SQLException {
		if (conn.implementationType == 0)
			return new ScrollableStatement(conn, scrollType, concurrency);
		else
			return new ScrollableStatementAlt(conn, scrollType, concurrency);
	}

	/**
	 * This overload passes the owning StatementWrapper to the wrapper, and the next one omits it.
	 * FinalizerDirectClassCreator replaces both.
	 */
	public com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			com.valmeto.jdbcx.oraclebase.StatementWrapper owner,
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle conEvents)
			throws SQLException {
		return new com.valmeto.jdbcx.oraclebase.ResultSetWrapper(owner, rsHandle, conEvents);
	}

	public com.valmeto.jdbcx.oraclebase.ResultSetWrapper createResultSetWrapper(
			ResultSet rsHandle,
			com.valmeto.jdbc.oraclebase.ConnectionHandle conEvents)
			throws SQLException {
		return new com.valmeto.jdbcx.oraclebase.ResultSetWrapper(rsHandle, conEvents);
	}

	/**
	 * Returns a plain StatementWrapper; the finalizing subclass returns FinalizingStatementWrapper
	 * here instead.
	 */
	public com.valmeto.jdbcx.oraclebase.StatementWrapper createStatementWrapper(com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			Statement stmtHandle) {
		return new com.valmeto.jdbcx.oraclebase.StatementWrapper(owner, stmtHandle);
	}

	public ObjectWrapper createObjectWrapper(Object objHandle,
			Messages messages) {
		return new ObjectWrapper(objHandle, messages);
	}

	public com.valmeto.jdbc.oraclebase.ConnectionHandle createConnectionHandle(com.valmeto.jdbcx.oraclebase.PooledConnectionImpl pool,
			Messages messages) {
		return new com.valmeto.jdbc.oraclebase.ConnectionHandle(pool, messages);
	}

	public com.valmeto.jdbcx.oraclebase.MetaDataWrapper createMetaDataWrapper(DatabaseMetaData meta,
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner) {
		return new com.valmeto.jdbcx.oraclebase.MetaDataWrapper(meta, owner);
	}

	public com.valmeto.jdbcx.oraclebase.PooledConnectionImpl createPooledConnection(
			BaseConnection conn) {
		return new com.valmeto.jdbcx.oraclebase.PooledConnectionImpl(conn);
	}

	public com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper createPreparedWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			PreparedStatement stmtHandle) {
		return new com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper(owner, stmtHandle);
	}

	public com.valmeto.jdbcx.oraclebase.CallableStatementWrapper createCallableWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			CallableStatement stmtHandle) {
		return new com.valmeto.jdbcx.oraclebase.CallableStatementWrapper(owner, stmtHandle);
	}

	/**
	 * Messages can be built from a puid string, or from a parent BaseMessages with useParentPuid
	 * passed on unchanged.
	 */
	public Messages createMessages(String puid) throws SQLException {
		return new Messages(puid);
	}

	public Messages createMessages(BaseMessages parent,
			boolean useParentPuid) throws SQLException {
		return new Messages(parent, useParentPuid);
	}

}
