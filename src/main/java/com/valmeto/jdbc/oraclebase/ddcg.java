package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the Messages.
 */
public class ddcg extends Messages {
}
