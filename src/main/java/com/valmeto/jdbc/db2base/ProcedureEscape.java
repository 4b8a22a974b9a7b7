package com.valmeto.jdbc.db2base;

/** A stored procedure escape, as the translator's caller found it. */
public class ProcedureEscape
{
    /** The procedure name. */
    private String procedureName;
    /** The text of the arguments, without parentheses. */
    private String arguments;
    /** The escape type. */
    private int escapeType;

    /** Constructor. */
    public ProcedureEscape (String procedureName, String arguments, int escapeType)
    {
        this.procedureName = procedureName;
        this.arguments = arguments;
        this.escapeType = escapeType;
    }

    /** Returns the procedure name in a new builder, which the caller may append to. */
    public StringBuilder getProcedureName ()
    {
        return new StringBuilder(procedureName);
    }

    public String getArguments ()
    {
        return arguments;
    }

    public int getEscapeType ()
    {
        return escapeType;
    }
}
