package com.valmeto.db2util;

import com.valmeto.oracleutil.JavaVersion;

/** Driver utilities. */
public class DriverUtil
{
    /** Returns the running Java's specification version, such as 1.8 or 17. */
    public static float getJavaVersion ()
    {
        return JavaVersion.getVersion();
    }
}
