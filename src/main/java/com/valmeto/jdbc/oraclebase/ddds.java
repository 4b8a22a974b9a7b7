package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ScrollResultSetImpl.
 */
public class ddds extends ScrollResultSetImpl {
}
