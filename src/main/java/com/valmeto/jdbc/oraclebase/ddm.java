package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the StatementHandle.
 */
public class ddm extends StatementHandle {
}
