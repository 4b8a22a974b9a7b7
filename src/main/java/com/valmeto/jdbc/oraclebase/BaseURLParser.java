package com.valmeto.jdbc.oraclebase;

/**
 * Parses a driver's connection URL. DriverSupport loads a driver's own parser by name.
 */
public class BaseURLParser {
}
