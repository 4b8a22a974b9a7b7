package com.valmeto.jdbcx.oraclebase;

/**
 * Loaded by name by FinalizerReflectiveClassCreator as the MetaDataWrapper.
 */
public class ddi extends FinalizingMetaDataWrapper {
}
