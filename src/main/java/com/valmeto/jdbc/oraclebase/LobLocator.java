package com.valmeto.jdbc.oraclebase;

/**
 * Passed along by the class creators to the objects they build.
 */
public class LobLocator {
}
