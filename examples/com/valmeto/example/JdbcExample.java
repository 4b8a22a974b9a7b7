/*
 * Builds a connection object by driver name, casts its driver-specific part to the DB2 class and
 * switches on CALL syntax there. It then hands a Db2FunctionTranslator one hand-built function,
 * timestamp and procedure escape and prints each result beside its escape text.
 */
package com.valmeto.example;

import com.valmeto.jdbc.db2.DB2ImplConnection;
import com.valmeto.jdbc.db2.DB2LocalMessages;
import com.valmeto.jdbc.db2.Db2FunctionTranslator;
import com.valmeto.jdbc.db2base.DatetimeEscape;
import com.valmeto.jdbc.db2base.FunctionEscape;
import com.valmeto.jdbc.db2base.ProcedureEscape;
import com.valmeto.jdbc.oraclebase.BaseConnection;
import com.valmeto.jdbc.oraclebase.DriverSupport;

/**
 * Example of the JDBC library: creates a DB2 connection object through DriverSupport, translates
 * one escape of each kind with its connection and formats a message.
 */
public class JdbcExample
{
    public static void main (String[] args)
    {
        BaseConnection connection = DriverSupport.createConnection("DB2");
        System.out.println("class creator: " + DriverSupport.classCreator.getClass().getName());
        System.out.println("connection: " + connection.getClass().getName() + ", driver " + connection.driverName
            + ", " + connection.connectionImpl.getClass().getName());

        // The cast throws ClassCastException unless the "DB2" connection's impl is a
        // DB2ImplConnection.
        DB2ImplConnection impl = (DB2ImplConnection) connection.connectionImpl;
        // Set on the impl the translator is built with, before any escape is translated.
        impl.connectionSettings.useCallSyntax = true;
        Db2FunctionTranslator translator = new Db2FunctionTranslator(impl);
        // The arguments go in both as one string and as an array; getArgument reads the array from
        // 1, so "a" is argument 1.
        System.out.println("{fn IFNULL(a, 0)} -> "
            + translator.translateFunction(new FunctionEscape(31, "a, 0", new String[] {"a", "0"}, "{fn IFNULL(a, 0)}")));
        System.out.println("{ts '2024-01-31 12:30:45.5'} -> "
            + translator.translateDatetimeLiteral(new DatetimeEscape(8196, "2024", "01", "31", "12", "30", "45", ".5")));
        System.out.println("{call proc(?, ?)} -> "
            + translator.translateProcedureCall(new ProcedureEscape("proc", "?, ?", 8209)));
        // Constructing DB2LocalMessages loads com/valmeto/jdbc/db2/messages.properties and throws
        // MissingResourceException if that bundle is absent.
        System.out.println("message -4: " + new DB2LocalMessages().formatMessage(-4, new String[] {"a", "b"}));
    }
}
