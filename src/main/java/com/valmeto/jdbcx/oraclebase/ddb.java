package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the CallableStatementWrapper.
 */
public class ddb extends CallableStatementWrapper {
}
