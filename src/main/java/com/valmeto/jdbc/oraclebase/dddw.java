package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ForwardResultSetImpl.
 */
public class dddw extends ForwardResultSetImpl {
}
