/*
 * Builds each object the BaseClassCreator interface asks for by loading a class from a fixed name
 * with Class.forName and creating it through its no-argument constructor. The call's arguments
 * then go to the object's init method instead of a constructor. DriverSupport installs this class,
 * or its finalizing subclass, from Java 1.6 on. Exceptions from loading or instantiating are
 * caught, so a missing or unusable class makes the method return null. Three methods pick between
 * two names by the connection's implementationType, as DirectClassCreator does with its
 * constructors.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ReflectiveClassCreator implements BaseClassCreator {
	static private String footprint = "$Revision: #2 $";
	/**
	 * Each name is passed to Class.forName. The class needs an accessible no-argument constructor
	 * and must be a subtype of the type the matching method casts to, or that method returns null.
	 * These fields are private, so the finalizing subclass declares its own names rather than
	 * changing these.
	 */
	static private String statementWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddv";
	static private String statementClassName = "com.valmeto.jdbc.oraclebase.ddm";
	static private String rowSetClassName = "com.valmeto.jdbc.oraclebase.ddo";
	static private String connectionWrapperClassName = "com.valmeto.jdbc.oraclebase.ddq";
	/**
	 * Loaded by createConnection, the only method here that calls no init afterwards.
	 */
	static private String defaultConnectionClassName = "com.valmeto.jdbc.oraclebase.ddai";
	static private String databaseMetaDataClassName = "com.valmeto.jdbc.oraclebase.ddb8";
	static private String lobClassName = "com.valmeto.jdbc.oraclebase.dddj";
	static private String forwardStatementClassName = "com.valmeto.jdbc.oraclebase.dddn";
	static private String xaConnectionClassName = "com.valmeto.jdbcx.oraclebase.BaseXAConnection40";
	static private String preparedWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddo";
	/**
	 * Shared by both createResultSetWrapper overloads, each of which then calls the init variant
	 * matching its own arguments.
	 */
	static private String resultSetWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddq";
	static private String pooledConnectionClassName = "com.valmeto.jdbcx.oraclebase.BasePooledConnection40";
	static private String metaDataWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddh";
	static private String connectionHandleClassName = "com.valmeto.jdbcx.oraclebase.dde";
	static private String callableWrapperClassName = "com.valmeto.jdbcx.oraclebase.ddb";
	static private String scrollableStatementClassName = "com.valmeto.jdbc.oraclebase.ddet";
	static private String objectWrapperClassName = "com.valmeto.jdbc.oraclebase.ddd0";
	static private String forwardResultSetClassName = "com.valmeto.jdbc.oraclebase.dddw";
	static private String scrollResultSetClassName = "com.valmeto.jdbc.oraclebase.ddds";
	static private String messagesClassName = "com.valmeto.jdbc.oraclebase.ddcg";
	static private String updatableStatementClassName = "com.valmeto.jdbc.oraclebase.ddeu";
	/**
	 * Used instead of forwardStatementClassName when implementationType is not 0;
	 * alternateResultSetClassName likewise replaces forwardResultSetClassName.
	 */
	static private String alternateStatementClassName = "com.valmeto.jdbc.oraclebase.dddp";
	static private String alternateResultSetClassName = "com.valmeto.jdbc.oraclebase.dddx";

	/**
	 * The connection comes back bare, and DriverSupport.createConnection attaches its
	 * ConnectionImpl and driver name afterwards.
	 */
	public BaseConnection createConnection() {
		BaseConnection instance = null;
		try {
			instance = (BaseConnection) Class.forName(
					defaultConnectionClassName).newInstance();
		} catch (Exception e) {
		}
		return instance;
	}

	/**
	 * Uses the pattern most methods follow: create, then call init outside the try only when the
	 * load worked. A load failure gives null, while an exception thrown by init propagates to the
	 * caller.
	 */
	public com.valmeto.jdbcx.oraclebase.XAConnectionImpl createXaConnection(
			com.valmeto.jdbcx.oraclebase.XAConnectionOwner parent,
			BaseConnection connection) throws SQLException {
		com.valmeto.jdbcx.oraclebase.XAConnectionImpl instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.XAConnectionImpl) Class
					.forName(xaConnectionClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(parent, connection);
		return instance;
	}

	public StatementHandle createStatement(BaseConnection conn, String sql,
			int scrollType, int concurrency) throws SQLException {
		StatementHandle instance = null;
		try {
			instance = (StatementHandle) Class.forName(statementClassName)
					.newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(conn, sql, scrollType, concurrency);
		return instance;
	}

	public RowSetHandle createRowSet(StatementHandle stmt, RowData rs) {
		RowSetHandle instance = null;
		try {
			instance = (RowSetHandle) Class.forName(rowSetClassName)
					.newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(stmt, rs);
		return instance;
	}

	public ResultSetImpl createConnectionWrapper(Connection connHandle) {
		ResultSetImpl instance = null;
		try {
			instance = (ResultSetImpl) Class.forName(
					connectionWrapperClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(connHandle);
		return instance;
	}

	public BaseDatabaseMetaData createDatabaseMetaData(BaseConnection conn,
			MetaDataProvider provider) throws SQLException {
		BaseDatabaseMetaData instance = null;
		try {
			instance = (BaseDatabaseMetaData) Class.forName(
					databaseMetaDataClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(conn, provider);
		return instance;
	}

	/**
	 * The locator reaches init only after a successful load; a missing class yields null and the
	 * locator is not used.
	 */
	public LobHandle createLob(LobLocator locator) {
		LobHandle instance = null;
		try {
			instance = (LobHandle) Class.forName(lobClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(locator);
		return instance;
	}

	/**
	 * An implementationType of 0 loads the forward statement class, and any other value loads the
	 * alternate one. Both are cast to ForwardStatementImpl, so either must extend it. The field
	 * read is inside the try, so a null conn is caught and returns null.
	 */
	public ForwardStatementImpl createForwardStatement(BaseConnection conn,
			String query, int concurType, int concurPolicy,
			boolean outParams, CloneInfo cloning, String[] callColumn)
			throws SQLException {
		ForwardStatementImpl instance = null;
		try {
			if (conn.implementationType == 0)
				instance = (ForwardStatementImpl) Class.forName(
						forwardStatementClassName).newInstance();
			else
				instance = (ForwardStatementImpl) Class.forName(
						alternateStatementClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(conn, query, concurType, concurPolicy, outParams,
					cloning, callColumn);
		return instance;
	}

	/**
	 * init sits inside the try, so an exception from it is swallowed and the already created
	 * instance is returned. createStatementWrapper, createObjectWrapper, createMetaDataWrapper,
	 * createPreparedWrapper, createCallableWrapper and the second createMessages work the same
	 * way.
	 */
	public ScrollResultSetImpl createScrollResultSet(
			ForwardStatementImpl stmt, RowData rs) {
		ScrollResultSetImpl instance = null;
		try {
			instance = (ScrollResultSetImpl) Class.forName(
					scrollResultSetClassName).newInstance();
			instance.init(stmt, rs);
		} catch (Exception e) {
		}
		return instance;
	}

	/**
	 * The implementationType read through stmt.connection is inside the try, so a null stmt or
	 * connection is caught like a load failure and returns null.
	 */
	public ForwardResultSetImpl createForwardResultSet(
			ScrollableStatement stmt, CloneInfo cloning,
			ColumnSource source) throws SQLException {
		ForwardResultSetImpl instance = null;
		try {
			if (stmt.connection.implementationType == 0)
				instance = (ForwardResultSetImpl) Class.forName(
						forwardResultSetClassName).newInstance();
			else
				instance = (ForwardResultSetImpl) Class.forName(
						alternateResultSetClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(stmt, cloning, source);
		return instance;
	}

	/**
	 * An implementationType of 0 loads the scrollable statement class, and anything else loads the
	 * updatable one. init always gets a fixed false as its fourth argument.
	 */
	public ScrollableStatement createScrollableStatement(BaseConnection conn,
			int scrollType, int concurrency) throws SQLException {
		ScrollableStatement instance = null;
		try {
			if (conn.implementationType == 0)
				instance = (ScrollableStatement) Class.forName(
						scrollableStatementClassName).newInstance();
			else
				instance = (ScrollableStatement) Class.forName(
						updatableStatementClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(conn, scrollType, concurrency, false);
		return instance;
	}

	/**
	 * This overload passes the owning StatementWrapper; the next one omits it and calls the
	 * two-argument init.
	 */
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

	public ObjectWrapper createObjectWrapper(Object objHandle,
			Messages messages) {
		ObjectWrapper instance = null;
		try {
			instance = (ObjectWrapper) Class
					.forName(objectWrapperClassName).newInstance();
			instance.init(objHandle, messages);
		} catch (Exception e) {
		}
		return instance;
	}

	public com.valmeto.jdbc.oraclebase.ConnectionHandle createConnectionHandle(com.valmeto.jdbcx.oraclebase.PooledConnectionImpl pool,
			Messages messages) {
		com.valmeto.jdbc.oraclebase.ConnectionHandle instance = null;
		try {
			instance = (com.valmeto.jdbc.oraclebase.ConnectionHandle) Class
					.forName(connectionHandleClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(pool, messages);
		return instance;
	}

	public com.valmeto.jdbcx.oraclebase.MetaDataWrapper createMetaDataWrapper(DatabaseMetaData meta,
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

	public com.valmeto.jdbcx.oraclebase.PooledConnectionImpl createPooledConnection(
			BaseConnection conn) {
		com.valmeto.jdbcx.oraclebase.PooledConnectionImpl instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.PooledConnectionImpl) Class
					.forName(pooledConnectionClassName).newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(conn);
		return instance;
	}

	public com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper createPreparedWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			PreparedStatement stmtHandle) {
		com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper) Class
					.forName(preparedWrapperClassName).newInstance();
			instance.init(owner, stmtHandle);
		} catch (Exception e) {
		}
		return instance;
	}

	public com.valmeto.jdbcx.oraclebase.CallableStatementWrapper createCallableWrapper(
			com.valmeto.jdbc.oraclebase.ConnectionHandle owner,
			CallableStatement stmtHandle) {
		com.valmeto.jdbcx.oraclebase.CallableStatementWrapper instance = null;
		try {
			instance = (com.valmeto.jdbcx.oraclebase.CallableStatementWrapper) Class
					.forName(callableWrapperClassName).newInstance();
			instance.init(owner, stmtHandle);
		} catch (Exception e) {
		}
		return instance;
	}

	/**
	 * Both Messages methods load the same class. This one calls init(puid) outside the try, so an
	 * SQLException from init reaches the caller.
	 */
	public Messages createMessages(String puid) throws SQLException {
		Messages instance = null;
		try {
			instance = (Messages) Class.forName(messagesClassName)
					.newInstance();
		} catch (Exception e) {
		}
		if (instance != null)
			instance.init(puid);
		return instance;
	}

	/**
	 * Unlike the puid overload, init runs inside the try, so a failure returns either null or an
	 * instance whose init threw.
	 */
	public Messages createMessages(BaseMessages parent,
			boolean useParentPuid) {
		Messages instance = null;
		try {
			instance = (Messages) Class.forName(messagesClassName)
					.newInstance();
			instance.init(parent, useParentPuid);
		} catch (Exception e) {
		}
		return instance;
	}
}
