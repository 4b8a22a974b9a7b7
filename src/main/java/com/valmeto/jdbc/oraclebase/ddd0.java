package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the ObjectWrapper.
 */
public class ddd0 extends ObjectWrapper {
}
