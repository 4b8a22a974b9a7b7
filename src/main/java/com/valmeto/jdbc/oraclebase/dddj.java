package com.valmeto.jdbc.oraclebase;

/**
 * Loaded by name by ReflectiveClassCreator as the LobHandle.
 */
public class dddj extends LobHandle {
}
