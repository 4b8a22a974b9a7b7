package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the PreparedStatementWrapper.
 */
public class ddo extends PreparedStatementWrapper {
}
