package com.valmeto.jdbc.oraclebase;

/**
 * A row set of a statement. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class RowSetHandle {
	public StatementHandle stmt;
	public RowData rs;

	public RowSetHandle() {
	}

	public RowSetHandle(StatementHandle stmt, RowData rs) {
		init(stmt, rs);
	}

	public void init(StatementHandle stmt, RowData rs) {
		this.stmt = stmt;
		this.rs = rs;
	}
}
