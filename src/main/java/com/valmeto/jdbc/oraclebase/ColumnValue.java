package com.valmeto.jdbc.oraclebase;

/**
 * The value of one column, with its type code.
 */
public class ColumnValue {
	public final int type;
	public final Object value;
	public final Object extra;

	private ColumnValue(int type, Object value, Object extra) {
		this.type = type;
		this.value = value;
		this.extra = extra;
	}

	public static ColumnValue create(int type, Object value, Object extra) {
		return new ColumnValue(type, value, extra);
	}
}
