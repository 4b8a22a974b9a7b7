package com.valmeto.jdbc.oraclebase;

/**
 * The driver-specific part of a connection. Each driver's &lt;Name&gt;ImplConnection extends it,
 * and DriverSupport pairs it with the connection.
 */
public class ConnectionImpl {
}
