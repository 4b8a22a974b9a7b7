package com.valmeto.jdbc.oraclebase;

/**
 * One row of a ValueSource: the values of columns 1 to 4.
 */
public class ValueBuffer {
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
}
