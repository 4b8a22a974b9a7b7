package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the BaseConnection.
 */
public class ddai extends BaseConnection {
}
