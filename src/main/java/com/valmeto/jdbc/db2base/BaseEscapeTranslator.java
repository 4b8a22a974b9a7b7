package com.valmeto.jdbc.db2base;

/** Base of the translators that turn JDBC escapes into the server's SQL. */
public abstract class BaseEscapeTranslator
{
    /** The statement being translated, set by the driver's statement code; may be null. */
    public Object statement = null;

    /** Translate a scalar function.
        @param escape               The escape object.
        @return The scalar function translation.
    */
    public abstract String translateFunction (FunctionEscape escape);

    /** Translate a Date, Time, or Timestamp literal.
        @param escape               The literal escape object.
        @return The literal translation.
    */
    public abstract String translateDatetimeLiteral (DatetimeEscape escape);

    /** Translate a stored procedure escape.
        @param escape               The procedure escape object.
        @return The procedure call translation.
    */
    public abstract String translateProcedureCall (ProcedureEscape escape);

    /** Helps create a translation.
       @param nCode         The escape type.
       @return The number of escape parameters.
    */
    public abstract int getEscapeParamCount (int nCode);
}
