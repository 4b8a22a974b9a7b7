package com.valmeto.jdbc.oraclebase;

/**
 * The rows a ColumnValueSource exposes, handed in by the library's caller.
 */
public interface ValueSource {
	int getRowCount();

	/**
	 * Returns the row at a 0-based index.
	 */
	ValueBuffer getRow(int index);
}
