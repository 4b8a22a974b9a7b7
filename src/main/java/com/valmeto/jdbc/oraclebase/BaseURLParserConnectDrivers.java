package com.valmeto.jdbc.oraclebase;

/**
 * The URL parser DriverSupport gives a driver that has no parser of its own.
 */
public class BaseURLParserConnectDrivers extends BaseURLParser {
}
