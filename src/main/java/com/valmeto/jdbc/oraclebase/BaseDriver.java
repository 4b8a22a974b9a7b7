package com.valmeto.jdbc.oraclebase;

/**
 * The base of the drivers. DriverSupport reads the driver's simple name from toString.
 */
public abstract class BaseDriver {
	/**
	 * Returns the class name, e.g. com.valmeto.jdbc.oracle.OracleDriver.
	 */
	public String toString() {
		return getClass().getName();
	}
}
