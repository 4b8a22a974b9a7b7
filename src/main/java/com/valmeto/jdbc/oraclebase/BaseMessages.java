package com.valmeto.jdbc.oraclebase;

/**
 * The parent type of Messages.
 */
public class BaseMessages {
}
