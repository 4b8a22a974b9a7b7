package com.valmeto.jdbc.db2base;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Base of the DB2 JDBC driver. It takes URLs that start with jdbc:valmeto:db2:. No DB2 server or
 * wire protocol is part of this code, so connecting to such a URL fails with an SQLException.
 */
public abstract class BaseDriver implements Driver
{
    /** The start of the URLs this driver takes. */
    private static final String URL_PREFIX = "jdbc:valmeto:db2:";

    /** Hands the driver to DriverManager. */
    public static void registerDriver (Driver driver)
    {
        try
        {
            DriverManager.registerDriver(driver);
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the driver's class name and version. */
    public static void printDriverInfo (Driver driver)
    {
        System.out.println(driver.getClass().getName() + " " + driver.getMajorVersion() + "." + driver.getMinorVersion());
    }

    @Override
    public boolean acceptsURL (String url) throws SQLException
    {
        return url != null && url.startsWith(URL_PREFIX);
    }

    /** Returns null for a URL of another driver; for this driver's URLs it throws. */
    @Override
    public Connection connect (String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
        {
            return null;
        }
        throw new SQLException("No DB2 server or wire protocol is part of this code; cannot connect to " + url);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo (String url, Properties info) throws SQLException
    {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion ()
    {
        return 1;
    }

    @Override
    public int getMinorVersion ()
    {
        return 0;
    }

    @Override
    public boolean jdbcCompliant ()
    {
        return false;
    }

    @Override
    public Logger getParentLogger () throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
