package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ForwardResultSetAltImpl.
 */
public class dddx extends ForwardResultSetAltImpl {
}
