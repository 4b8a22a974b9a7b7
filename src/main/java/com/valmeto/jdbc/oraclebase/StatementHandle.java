package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * A statement handle. Built by the class creators; it keeps the arguments it was created with.
 */
public class StatementHandle {
	public BaseConnection conn;
	public String sql;
	public int scrollType;
	public int concurrency;

	public StatementHandle() {
	}

	public StatementHandle(BaseConnection conn, String sql, int scrollType, int concurrency) throws SQLException {
		init(conn, sql, scrollType, concurrency);
	}

	public void init(BaseConnection conn, String sql, int scrollType, int concurrency) throws SQLException {
		this.conn = conn;
		this.sql = sql;
		this.scrollType = scrollType;
		this.concurrency = concurrency;
	}
}
