package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by FinalizerReflectiveClassCreator as the ResultSetWrapper.
 */
public class ddr extends FinalizingResultSetWrapper {
}
