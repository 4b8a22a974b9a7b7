package com.valmeto.jdbc.db2;

import com.valmeto.jdbc.oraclebase.ConnectionImpl;

/** The DB2 part of a connection, holding what the DB2 translation reads. */
public class DB2ImplConnection extends ConnectionImpl
{
    /** The connection's settings. */
    public ConnectionSettings connectionSettings = new ConnectionSettings();

    /** The schema that unqualified procedure names belong to. */
    public String defaultSchema;

    /** Settings of a DB2 connection. */
    public static class ConnectionSettings
    {
        /** The kind of DB2 server; 8 has its own function and procedure rules. */
        public int serverType;

        /** Whether procedure calls are written with CALL. */
        public boolean useCallSyntax;
    }
}
