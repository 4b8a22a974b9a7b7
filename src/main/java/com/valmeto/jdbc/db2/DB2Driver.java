package com.valmeto.jdbc.db2;

import com.valmeto.jdbc.db2base.BaseDriver;

/**
 * Provides the DB2 JDBC driver.
 */
public class DB2Driver extends BaseDriver
{
    /** Registers an instance of this driver when the class is loaded. */
    static
    {
        // Registration happens once, when the class is first loaded, so loading the class by name
        // is enough to make the driver available.
        registerDriver(new DB2Driver());
    }

    /** Prints information about this driver. */
    public static void main (String args[])
    {
        try
        {
             // Any failure prints only its message to standard error, and main then returns
             // normally.
             printDriverInfo(new DB2Driver());
        }
        catch (Exception e)
        {
            System.err.println (e.getMessage());
        }
    }

    /** Revision marker of this source file. */
    private static String footprint = "$Revision: #1 $";
}
