package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ResultSetWrapper.
 */
public class ddq extends ResultSetWrapper {
}
