package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * A forward result set, for implementationType 0. Built by the class creators; it keeps the
 * arguments it was created with.
 */
public class ForwardResultSetImpl {
	public ScrollableStatement stmt;
	public CloneInfo cloning;
	public ColumnSource source;

	public ForwardResultSetImpl() {
	}

	public ForwardResultSetImpl(ScrollableStatement stmt, CloneInfo cloning, ColumnSource source) throws SQLException {
		init(stmt, cloning, source);
	}

	public void init(ScrollableStatement stmt, CloneInfo cloning, ColumnSource source) throws SQLException {
		this.stmt = stmt;
		this.cloning = cloning;
		this.source = source;
	}
}
