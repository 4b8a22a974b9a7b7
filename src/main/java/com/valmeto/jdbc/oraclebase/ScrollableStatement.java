package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * A scrollable statement, for implementationType 0. Built by the class creators; it keeps the
 * arguments it was created with.
 */
public class ScrollableStatement {
	public BaseConnection connection;
	public int scrollType;
	public int concurrency;
	public boolean flag;

	public ScrollableStatement() {
	}

	/**
	 * Passes false as init's last argument, as ReflectiveClassCreator does.
	 */
	public ScrollableStatement(BaseConnection conn, int scrollType, int concurrency)
			throws SQLException {
		init(conn, scrollType, concurrency, false);
	}

	public void init(BaseConnection conn, int scrollType, int concurrency, boolean flag)
			throws SQLException {
		this.connection = conn;
		this.scrollType = scrollType;
		this.concurrency = concurrency;
		this.flag = flag;
	}
}
