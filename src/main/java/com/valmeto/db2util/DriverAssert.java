package com.valmeto.db2util;

/** Assertions of the driver, in force only when Java assertions are enabled. */
public class DriverAssert
{
    /**
     * Throws an AssertionError with the message when the condition is false and assertions are
     * enabled; otherwise does nothing.
     */
    public static void check (String message, boolean condition)
    {
        assert condition : message;
    }
}
