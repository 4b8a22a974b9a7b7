package com.valmeto.jdbcx.oraclebase;

/**
 * The owner of an XA connection, passed along by the class creators.
 */
public class XAConnectionOwner {
}
