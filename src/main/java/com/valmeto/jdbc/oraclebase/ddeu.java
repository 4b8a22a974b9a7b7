package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ScrollableStatementAlt.
 */
public class ddeu extends ScrollableStatementAlt {
}
