/*
 * Adds no fields or behaviour: both constructors pass straight to ForwardStatementImpl, so it
 * differs from its parent only in runtime type.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * The forward statement for a nonzero implementationType.
 */
public class ForwardStatementAltImpl extends ForwardStatementImpl {
	/**
	 * Leaves every field at its default until init is called.
	 */
	public ForwardStatementAltImpl() {
	}

	public ForwardStatementAltImpl(BaseConnection conn, String query, int concurType, int concurPolicy, boolean outParams, CloneInfo cloning, String[] callColumn) throws SQLException {
		super(conn, query, concurType, concurPolicy, outParams, cloning, callColumn);
	}
}
