package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the BaseDatabaseMetaData.
 */
public class ddb8 extends BaseDatabaseMetaData {
}
