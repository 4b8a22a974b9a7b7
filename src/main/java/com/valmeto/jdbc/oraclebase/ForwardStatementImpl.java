/*
 * Keeps the seven arguments a forward statement was created with in public fields. Either use the
 * full constructor, or the no-argument one followed by init.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * A forward statement, for implementationType 0. Built by the class creators; it keeps the
 * arguments it was created with.
 */
public class ForwardStatementImpl {
	public BaseConnection conn;
	public String query;
	public int concurType;
	public int concurPolicy;
	public boolean outParams;
	public CloneInfo cloning;
	/**
	 * init stores the caller's array itself, so later changes to that array show here.
	 */
	public String[] callColumn;

	/**
	 * Fields stay null, 0 or false until init runs.
	 */
	public ForwardStatementImpl() {
	}

	public ForwardStatementImpl(BaseConnection conn, String query, int concurType, int concurPolicy, boolean outParams, CloneInfo cloning, String[] callColumn) throws SQLException {
		init(conn, query, concurType, concurPolicy, outParams, cloning, callColumn);
	}

	/**
	 * Overwrites all seven fields each time it is called, so calling it again replaces every
	 * earlier value.
	 */
	public void init(BaseConnection conn, String query, int concurType, int concurPolicy, boolean outParams, CloneInfo cloning, String[] callColumn) throws SQLException {
		this.conn = conn;
		this.query = query;
		this.concurType = concurType;
		this.concurPolicy = concurPolicy;
		this.outParams = outParams;
		this.cloning = cloning;
		this.callColumn = callColumn;
	}
}
