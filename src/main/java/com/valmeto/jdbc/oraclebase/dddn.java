package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ForwardStatementImpl.
 */
public class dddn extends ForwardStatementImpl {
}
