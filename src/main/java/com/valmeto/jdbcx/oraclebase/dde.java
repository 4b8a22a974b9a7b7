package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;

/**
 * Loaded by name by ReflectiveClassCreator as the ConnectionHandle.
 */
public class dde extends ConnectionHandle {
}
