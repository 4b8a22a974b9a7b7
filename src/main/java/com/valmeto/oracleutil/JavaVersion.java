package com.valmeto.oracleutil;

/**
 * Tells the version of the running Java.
 */
public class JavaVersion {
	/**
	 * Returns the specification version as a number: 1.8 for "1.8", 17 for "17".
	 */
	public static float getVersion() {
		return Float.parseFloat(System.getProperty("java.specification.version"));
	}
}
