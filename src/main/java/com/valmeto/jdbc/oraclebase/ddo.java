package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the RowSetHandle.
 */
public class ddo extends RowSetHandle {
}
