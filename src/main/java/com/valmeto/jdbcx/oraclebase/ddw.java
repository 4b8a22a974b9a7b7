package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by FinalizerReflectiveClassCreator as the StatementWrapper.
 */
public class ddw extends FinalizingStatementWrapper {
}
