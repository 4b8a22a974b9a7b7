/*
 * Adds nothing to ScrollableStatement, so a nonzero implementationType gets a distinct type with
 * the same fields and init.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * The scrollable statement for a nonzero implementationType.
 */
public class ScrollableStatementAlt extends ScrollableStatement {
	public ScrollableStatementAlt() {
	}

	public ScrollableStatementAlt(BaseConnection conn, int scrollType, int concurrency)
			throws SQLException {
		super(conn, scrollType, concurrency);
	}
}
