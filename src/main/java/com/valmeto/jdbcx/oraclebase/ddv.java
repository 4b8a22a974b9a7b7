package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the StatementWrapper.
 */
public class ddv extends StatementWrapper {
}
