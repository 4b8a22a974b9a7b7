package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * The forward result set for a nonzero implementationType.
 */
public class ForwardResultSetAltImpl extends ForwardResultSetImpl {
	public ForwardResultSetAltImpl() {
	}

	public ForwardResultSetAltImpl(ScrollableStatement stmt, CloneInfo cloning, ColumnSource source) throws SQLException {
		super(stmt, cloning, source);
	}
}
