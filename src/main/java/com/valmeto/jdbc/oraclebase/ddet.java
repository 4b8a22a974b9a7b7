package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ScrollableStatement.
 */
public class ddet extends ScrollableStatement {
}
