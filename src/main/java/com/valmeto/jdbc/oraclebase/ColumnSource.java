package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * A cursor over rows of columns. currentRow is 1-based; 0 is before the first row.
 */
public abstract class ColumnSource {
	protected int currentRow;
	protected int rowCount;

	/**
	 * Moves to the next row. Returns false, and stays on the last row, when there is none.
	 */
	public boolean next() {
		if (currentRow < rowCount) {
			currentRow++;
			return true;
		}
		return false;
	}

	public abstract void close() throws SQLException;

	public abstract int getColumnCount();

	public abstract ColumnValue getColumnValue(int columnIndex, int columnType)
			throws SQLException;
}
