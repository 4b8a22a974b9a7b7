package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the PooledConnectionImpl.
 */
public class BasePooledConnection40 extends PooledConnectionImpl {
}
