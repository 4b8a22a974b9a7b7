/*
 * Checks each of the four BaseClassCreator implementations. Every object they build must keep the
 * arguments it was given, and must be of the expected subclass. The whole run is repeated for
 * implementationType 0 and 1. Type 1 must give the Alt statement and result set classes, and the
 * two finalizer creators must give the Finalizing wrapper classes. Objects built early, such as
 * the connection, statement, rows, messages, pool and handle, are passed to later create calls, so
 * the steps follow that order.
 */
package com.valmeto.jdbc.oraclebase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valmeto.jdbcx.oraclebase.CallableStatementWrapper;
import com.valmeto.jdbcx.oraclebase.FinalizingMetaDataWrapper;
import com.valmeto.jdbcx.oraclebase.FinalizingResultSetWrapper;
import com.valmeto.jdbcx.oraclebase.FinalizingStatementWrapper;
import com.valmeto.jdbcx.oraclebase.MetaDataWrapper;
import com.valmeto.jdbcx.oraclebase.PooledConnectionImpl;
import com.valmeto.jdbcx.oraclebase.PreparedStatementWrapper;
import com.valmeto.jdbcx.oraclebase.ResultSetWrapper;
import com.valmeto.jdbcx.oraclebase.StatementWrapper;
import com.valmeto.jdbcx.oraclebase.XAConnectionImpl;
import com.valmeto.jdbcx.oraclebase.XAConnectionOwner;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.stream.Stream;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class ClassCreatorsTest {
	/**
	 * Each creator is paired with whether its wrappers are expected to be the Finalizing
	 * subclasses.
	 */
	static Stream<Arguments> creators() {
		return Stream.of(Arguments.of(new DirectClassCreator(), false),
				Arguments.of(new ReflectiveClassCreator(), false),
				Arguments.of(new FinalizerDirectClassCreator(), true),
				Arguments.of(new FinalizerReflectiveClassCreator(), true));
	}

	/** A JDBC object that is only passed along. */
	static <T> T handle(Class<T> type) {
		// A dynamic proxy gives an instance of any JDBC interface without a real driver. Every
		// call on it returns null, which is enough because the test only compares it by identity.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> null));
	}

	/** Asserts each kept value (even places) is the argument given (odd places). */
	static void kept(Object... keptAndGiven) {
		// Pairs are compared with assertSame, so a kept value must be the very object passed.
		// Boxed values such as 1 or true still match, because autoboxing caches small Integer
		// values and both Boolean values.
		for (int i = 0; i < keptAndGiven.length; i += 2)
			assertSame(keptAndGiven[i + 1], keptAndGiven[i]);
	}

	@ParameterizedTest
	@MethodSource("creators")
	void buildsEveryObjectWithItsArguments(BaseClassCreator c, boolean finalizing) throws Exception {
		for (int type = 0; type <= 1; type++) {
			BaseConnection conn = c.createConnection();
			// Set right after the connection is made and before the other create calls, since the
			// Alt class checks below depend on it.
			conn.implementationType = type;
			XAConnectionOwner parent = new XAConnectionOwner();
			XAConnectionImpl xa = c.createXaConnection(parent, conn);
			kept(xa.parent, parent, xa.connection, conn);
			StatementHandle st = c.createStatement(conn, "q", 1, 2);
			kept(st.conn, conn, st.sql, "q", st.scrollType, 1, st.concurrency, 2);
			RowData rows = new RowData();
			RowSetHandle rowSet = c.createRowSet(st, rows);
			kept(rowSet.stmt, st, rowSet.rs, rows);
			Connection connHandle = handle(Connection.class);
			kept(c.createConnectionWrapper(connHandle).connHandle, connHandle);
			MetaDataProvider provider = new MetaDataProvider();
			BaseDatabaseMetaData md = c.createDatabaseMetaData(conn, provider);
			kept(md.conn, conn, md.provider, provider);
			LobLocator locator = new LobLocator();
			kept(c.createLob(locator).locator, locator);

			CloneInfo cloning = new CloneInfo();
			String[] callColumn = { "c" };
			ForwardStatementImpl fs = c.createForwardStatement(conn, "q", 3, 4, true, cloning, callColumn);
			kept(fs.conn, conn, fs.query, "q", fs.concurType, 3, fs.concurPolicy, 4, fs.outParams, true,
					fs.cloning, cloning, fs.callColumn, callColumn);
			ScrollResultSetImpl srs = c.createScrollResultSet(fs, rows);
			kept(srs.stmt, fs, srs.rs, rows);
			ScrollableStatement ss = c.createScrollableStatement(conn, 5, 6);
			kept(ss.connection, conn, ss.scrollType, 5, ss.concurrency, 6, ss.flag, false);
			// A ColumnValueSource over no rows, built with ColumnValueSourceTest.rows, is enough
			// because only its identity is checked.
			ColumnSource source = new ColumnValueSource(ColumnValueSourceTest.rows());
			ForwardResultSetImpl frs = c.createForwardResultSet(ss, cloning, source);
			kept(frs.stmt, ss, frs.cloning, cloning, frs.source, source);
			// Type 0 must give the plain classes and type 1 the Alt ones.
			boolean alt = type != 0;
			assertEquals(alt, fs instanceof ForwardStatementAltImpl);
			assertEquals(alt, ss instanceof ScrollableStatementAlt);
			assertEquals(alt, frs instanceof ForwardResultSetAltImpl);

			Messages messages = c.createMessages("puid");
			kept(messages.puid, "puid");
			// This overload builds messages chained to a parent and keeps the flag as
			// useParentPuid.
			Messages child = c.createMessages(messages, true);
			kept(child.parent, messages, child.useParentPuid, true);
			Object obj = new Object();
			ObjectWrapper ow = c.createObjectWrapper(obj, messages);
			kept(ow.objHandle, obj, ow.messages, messages);
			PooledConnectionImpl pool = c.createPooledConnection(conn);
			kept(pool.conn, conn);
			ConnectionHandle ch = c.createConnectionHandle(pool, messages);
			kept(ch.pool, pool, ch.messages, messages);

			Statement stmtHandle = handle(Statement.class);
			StatementWrapper sw = c.createStatementWrapper(ch, stmtHandle);
			kept(sw.owner, ch, sw.stmtHandle, stmtHandle);
			ResultSet rsHandle = handle(ResultSet.class);
			ResultSetWrapper rw = c.createResultSetWrapper(sw, rsHandle, ch);
			kept(rw.owner, sw, rw.rsHandle, rsHandle, rw.conEvents, ch);
			// The overload without a statement wrapper leaves owner null.
			ResultSetWrapper rw2 = c.createResultSetWrapper(rsHandle, ch);
			kept(rw2.owner, null, rw2.rsHandle, rsHandle, rw2.conEvents, ch);
			DatabaseMetaData meta = handle(DatabaseMetaData.class);
			MetaDataWrapper mw = c.createMetaDataWrapper(meta, ch);
			kept(mw.meta, meta, mw.owner, ch);
			PreparedStatement ps = handle(PreparedStatement.class);
			PreparedStatementWrapper pw = c.createPreparedWrapper(ch, ps);
			kept(pw.owner, ch, pw.stmtHandle, ps);
			CallableStatement cs = handle(CallableStatement.class);
			CallableStatementWrapper cw = c.createCallableWrapper(ch, cs);
			kept(cw.owner, ch, cw.stmtHandle, cs);
			// The Finalizing subclass is checked for the statement, result set and metadata
			// wrappers. The prepared and callable wrappers are checked only for their kept
			// arguments.
			assertEquals(finalizing, sw instanceof FinalizingStatementWrapper);
			assertEquals(finalizing, rw instanceof FinalizingResultSetWrapper);
			assertEquals(finalizing, rw2 instanceof FinalizingResultSetWrapper);
			assertEquals(finalizing, mw instanceof FinalizingMetaDataWrapper);
		}
	}
}
