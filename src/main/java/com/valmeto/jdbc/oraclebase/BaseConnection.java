package com.valmeto.jdbc.oraclebase;

/**
 * A connection of the driver. DriverSupport pairs it with the driver's ConnectionImpl and name.
 */
public class BaseConnection {
	public ConnectionImpl connectionImpl;
	public String driverName;
	/**
	 * 0 makes the class creators build the base statement and result set classes, any other
	 * value the Alt ones.
	 */
	public int implementationType;
}
