package com.valmeto.jdbc.oraclebase;

/**
 * A scrollable result set. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class ScrollResultSetImpl {
	public ForwardStatementImpl stmt;
	public RowData rs;

	public ScrollResultSetImpl() {
	}

	public ScrollResultSetImpl(ForwardStatementImpl stmt, RowData rs) {
		init(stmt, rs);
	}

	public void init(ForwardStatementImpl stmt, RowData rs) {
		this.stmt = stmt;
		this.rs = rs;
	}
}
