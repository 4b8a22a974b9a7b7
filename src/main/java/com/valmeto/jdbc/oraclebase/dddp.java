package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ForwardStatementAltImpl.
 */
public class dddp extends ForwardStatementAltImpl {
}
