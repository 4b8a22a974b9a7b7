package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the XAConnectionImpl.
 */
public class BaseXAConnection40 extends XAConnectionImpl {
}
