package com.valmeto.jdbc.db2;

/** A DB2 statement that calls a stored procedure, with what the translation records. */
public class DB2ProcedureStatement
{
    /** The procedure name, upper-cased. */
    public String procedureName;

    /** The text of the arguments. */
    public String procedureArguments;

    /** Whether the procedure returns a value. */
    public boolean hasReturnValue;

    /** The call text without "? = ", set when the procedure returns a value. */
    public String callText;
}
