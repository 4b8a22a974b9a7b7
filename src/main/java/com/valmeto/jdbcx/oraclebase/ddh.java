package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the MetaDataWrapper.
 */
public class ddh extends MetaDataWrapper {
}
