package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ResultSetImpl.
 */
public class ddq extends ResultSetImpl {
}
