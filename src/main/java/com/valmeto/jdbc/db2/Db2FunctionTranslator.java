/*
 * Translates JDBC escape clauses into DB2 SQL text. translateFunction rewrites a scalar function
 * by its numeric id and falls back to the escape's original text when it has no rewrite.
 * translateDatetimeLiteral fills quoted date, time or timestamp patterns through
 * PlaceholderFormatter. translateProcedureCall builds the call text, with optional CALL syntax and
 * a "? = " return placeholder, and records its details on the inherited statement.
 * getEscapeParamCount gives the parameter count for each escape type, and the connection's
 * serverType, useCallSyntax and defaultSchema choose between variants.
 */
package com.valmeto.jdbc.db2;

import com.valmeto.db2util.PlaceholderFormatter;
import com.valmeto.db2util.DriverAssert;
import com.valmeto.jdbc.db2base.BaseEscapeTranslator;
import com.valmeto.jdbc.db2base.FunctionEscape;
import com.valmeto.jdbc.db2base.DatetimeEscape;

import java.util.StringTokenizer;

/** Handles functions specific to a particular DB2 driver. */
public class Db2FunctionTranslator extends BaseEscapeTranslator
{
    /** Revision marker of this source file. */
    private static String footprint = "$Revision: #1 $";
    /** The connection. */
    private DB2ImplConnection connection = null;
    
    /** Constructor. 
        @param oConnection          The connection that may be needed for some functions. 
    */
    public Db2FunctionTranslator (DB2ImplConnection oConnection)
    {
        connection = oConnection;
    }

    /** Translate a scalar function.
        @param escape               The escape object.
        @return The scalar function translation.
    */
    @Override
    public String translateFunction (FunctionEscape escape)
    {
       StringBuilder    oStringBuilder;
       String           str = null;
       StringTokenizer  tokenizer;
       String           argText;
       String           suffix;
        
        // A case sets str only when it rewrites the id. Ids without a case, and server-dependent
        // cases whose condition fails, leave str null and end with the original escape text.
        switch(escape.getFunctionId())
        {

        case 31:
            str = "COALESCE (" + escape.getArgumentList() + ")";
            break;

        // When serverType is 8 the original text is returned unchanged; otherwise the arguments
        // are wrapped in CHR.
        case 8:
            if(connection.connectionSettings.serverType == 8)
            {
                str = escape.getOriginalText();
                break;
            }
            str = "CHR(" + escape.getArgumentList() + ")";
            break;

        case 35:
            str = "LENGTH(RTRIM(" + escape.getArgumentList() + "))";
            break;

        case 47:
            str = "POSSTR(" + escape.getArgumentList() + ")";
            break;

        case 63:
            str = "SUBSTR(" + escape.getArgumentList() + ")";
            break;

        case 15:
        case 16:
            str = "DATE(CURRENT DATE)";
            break;

        case 17:
        case 19:
            str = "TIME(CURRENT TIME)";
            break;

        case 18:
        case 44:
            str = "TIMESTAMP(CURRENT TIMESTAMP)";
            break;

        // Argument 1 is split on spaces into a name, a skipped middle word and a last word, e.g.
        // "YEAR FROM d" becomes YEAR(d). Fewer than three tokens makes nextToken throw
        // NoSuchElementException.
        case 28:
            argText = escape.getArgument(1).toString();
            tokenizer = new StringTokenizer(argText, " ");
            String functionName = tokenizer.nextToken();
            tokenizer.nextToken();
            suffix = tokenizer.nextToken();
            str = functionName + "(" + suffix + ")";
            break;

        // Yields the leftmost n characters as SUBSTR(s, 1, n), with s and n taken from arguments 1
        // and 2. This applies only to serverType 8; otherwise the original text is kept.
        case 34:
            if(connection.connectionSettings.serverType == 8)
            {
                oStringBuilder = new StringBuilder("SUBSTR(");
                oStringBuilder.append(escape.getArgument(1).toString());
                oStringBuilder.append(", 1, ");
                oStringBuilder.append(escape.getArgument(2).toString());
                oStringBuilder.append(')');
                str = oStringBuilder.toString();
            }
            break;

        // Yields the rightmost n characters, starting at LENGTH(s)+1-(n); e.g. length 10 and n 3
        // start at 8 and take positions 8 to 10. This applies only to serverType 8.
        case 54:
            if(connection.connectionSettings.serverType == 8)
            {
                oStringBuilder = new StringBuilder("SUBSTR(");
                oStringBuilder.append(escape.getArgument(1).toString());
                oStringBuilder.append(", LENGTH(");
                oStringBuilder.append(escape.getArgument(1).toString());
                oStringBuilder.append(")+1-(");
                oStringBuilder.append(escape.getArgument(2).toString());
                oStringBuilder.append("),");
                oStringBuilder.append(escape.getArgument(2).toString());
                oStringBuilder.append(')');
                str = oStringBuilder.toString();
            }
            break;

        // Maps the SQL_TSI interval name in argument 1 to the numeric code used as TIMESTAMPDIFF's
        // first argument; an unmatched name is passed through as written.
        case 66:
            String diffInterval = escape.getArgument(1).toString();
            suffix = diffInterval;
            if(diffInterval.equals("SQL_TSI_FRAC_SECOND"))
                suffix = "1";
            else
            if(diffInterval.equals("SQL_TSI_SECOND"))
                suffix = "2";
            else
            if(diffInterval.equals("SQL_TSI_MINUTE"))
                suffix = "4";
            else
            if(diffInterval.equals("SQL_TSI_HOUR"))
                suffix = "8";
            else
            if(diffInterval.equals("SQL_TSI_DAY"))
                suffix = "16";
            else
            if(diffInterval.equals("SQL_TSI_WEEK"))
                suffix = "32";
            else
            if(diffInterval.equals("SQL_TSI_MONTH"))
                suffix = "64";
            else
            if(diffInterval.equals("SQL_TSI_QUARTER"))
                suffix = "128";
            else
            if(diffInterval.equals("SQL_TSI_YEAR"))
                suffix = "256";

            // Subtracts argument 3 from argument 2 as timestamps and converts the difference to
            // CHAR for TIMESTAMPDIFF. ABS removes the sign, so argument order does not affect it.
            str = "ABS(TIMESTAMPDIFF( " + suffix + ", "
            + "CHAR( (TIMESTAMP(TIMESTAMP_ISO(" + escape.getArgument(2) + "))-TIMESTAMP(TIMESTAMP_ISO(" + escape.getArgument(3) + "))))))";
            break;

        // The suffix closes the amount's parenthesis and adds the unit, with weeks and quarters
        // multiplied first; e.g. SQL_TSI_WEEK with amount 2 yields TIMESTAMP(TIMESTAMP_ISO(t)) +
        // (2 * 7) DAYS.
        case 65:
            String addInterval = escape.getArgument(1).toString();
            suffix = addInterval;
            if(addInterval.equals("SQL_TSI_FRAC_SECOND"))
                suffix = ")MICROSECONDS";
            else
            if(addInterval.equals("SQL_TSI_SECOND"))
                suffix = ")SECONDS";
            else
            if(addInterval.equals("SQL_TSI_MINUTE"))
                suffix = ")MINUTES";
            else
            if(addInterval.equals("SQL_TSI_HOUR"))
                suffix = ")HOURS";
            else
            if(addInterval.equals("SQL_TSI_DAY"))
                suffix = ")DAYS";
            else
            if(addInterval.equals("SQL_TSI_WEEK"))
                suffix = " * 7) DAYS";
            else
            if(addInterval.equals("SQL_TSI_MONTH"))
                suffix = ")MONTHS";
            else
            if(addInterval.equals("SQL_TSI_QUARTER"))
                suffix = " * 3) MONTHS";
            else
            if(addInterval.equals("SQL_TSI_YEAR"))
                suffix = ")YEARS";
            str = "TIMESTAMP(TIMESTAMP_ISO(" + escape.getArgument(3) + ")) + (" + escape.getArgument(2) + suffix;
            break;
        }
        if(str == null)
            str = escape.getOriginalText();
        return str;
    }

    /** Translate a Date, Time, or Timestamp literal.
        @param escape               The literal escape object.
        @return The literal translation.
    */
    @Override
    public String translateDatetimeLiteral (DatetimeEscape escape)
    {
        String datePattern = "'?-?-?'";
        String timePattern = "'?.?.?'";
        String timestampPattern = "'?-?-?-?.?.?.?'";
        int literalType = escape.getLiteralType();
        String parts[] = new String[8];
        StringBuilder oStringBuilder = new StringBuilder();
        // parts[0] holds "?" and is passed first in every case, so the date and time fields follow
        // it from index 1 of each array given to PlaceholderFormatter.
        parts[0] = "?";
        parts[1] = escape.getYear();
        parts[2] = escape.getMonth();
        parts[3] = escape.getDay();
        parts[4] = escape.getHour();
        parts[5] = escape.getMinute();
        parts[6] = escape.getSecond();
        parts[7] = escape.getFraction();
        // Only the three types below write anything; any other literal type returns an empty
        // string.
        switch(literalType)
        {
        case 8193:
        
            PlaceholderFormatter.format(timePattern, new String[] {
                parts[0], parts[4], parts[5], parts[6]
            }, oStringBuilder, false);
            break;

        case 8194:
            
            PlaceholderFormatter.format(datePattern, new String[] {
                parts[0], parts[1], parts[2], parts[3]
            }, oStringBuilder, false);
            break;

        case 8196:
            // A missing fraction becomes "0", and one containing a dot loses its first character,
            // e.g. ".123" becomes "123". All eight parts then go to the timestamp pattern.
            if(parts[7] == null)
                parts[7] = "0";
            else
            if(parts[7].indexOf(".") != -1)
                parts[7] = parts[7].substring(1, parts[7].length());
            PlaceholderFormatter.format(timestampPattern, parts, oStringBuilder, false);
            break;
        }
        return oStringBuilder.toString();
    }

    /** Translate a stored procedure escape.
        @param oEscape              The procedure escape object.
        @return The procedure call translation.
    */
    @Override
    public String translateProcedureCall (com.valmeto.jdbc.db2base.ProcedureEscape oEscape)
    {
        StringBuilder oStringBuilder = oEscape.getProcedureName();
        // For serverType 8, a name without a dot is prefixed with the connection's default schema,
        // e.g. MYPROC becomes SCHEMA1.MYPROC.
        if(connection.connectionSettings.serverType == 8 && oStringBuilder.toString().indexOf(".") == -1)
            oStringBuilder = new StringBuilder(connection.defaultSchema + "." + oStringBuilder.toString());
        
        // Only the name stored on the statement is upper-cased; the returned call text keeps the
        // case as given, after any schema prefix.
        String procedureName = oStringBuilder.toString().toUpperCase();
        String procedureArguments = oEscape.getArguments();
        // Escape type 8210 marks a call that returns a value, which adds the "? = " prefix below.
        boolean hasReturnValue = oEscape.getEscapeType() == 8210;
        
        
        // statement is inherited; when it is set, it is cast to DB2ProcedureStatement and receives
        // the name, the arguments and the flag.
        if(statement != null)
        {
            ((DB2ProcedureStatement)statement).procedureName = procedureName;
            ((DB2ProcedureStatement)statement).procedureArguments = procedureArguments;
            ((DB2ProcedureStatement)statement).hasReturnValue = hasReturnValue;
        }
        
        String callStatement = null;
        
        if(connection.connectionSettings.useCallSyntax)
        {
            String callText[] = {
            "CALL "
            };
            // With a return value, the callText stored on the statement is "CALL name(args)"
            // without the placeholder, while the returned text is "? = CALL name(args)".
            if(hasReturnValue)
            {
                callStatement = "CALL " + oStringBuilder.append("(" + oEscape.getArguments() + ")").toString();
                if(statement != null)
                    ((DB2ProcedureStatement)statement).callText = callStatement;
                callText[0] = "? = " + callStatement;
            } else
            {
                callText[0] = callText[0] + oStringBuilder.append("(" + oEscape.getArguments() + ")").toString();
            }
            return callText[0];
        }
        
        // Without CALL syntax the text is just name(args), prefixed with "? = " when a value is
        // returned; the statement again receives the text without the prefix.
        if(hasReturnValue)
        {
            String callWithArguments = oStringBuilder.append("(" + oEscape.getArguments() + ")").toString();
            if(statement != null)
                ((DB2ProcedureStatement)statement).callText = callWithArguments;
            return "? = " + callWithArguments;
        } else
        {
            return oStringBuilder.append("(" + oEscape.getArguments() + ")").toString();
        }
    }

    /** Helps create a translation.
       @param nCode         The escape type.
       @return The number of escape parameters.
    */
    @Override
    public int getEscapeParamCount(int nCode)
    {
        // Types 8208 and 8212 take one parameter and the six listed below take two. Any other type
        // fails the DriverAssert check and, if that check returns, yields 0.
        int paramCount = 0;
        switch(nCode)
        {
        case 8208:
        case 8212:
            paramCount = 1;
            break;

        case 8193:
        case 8194:
        case 8196:
        case 8200:
        case 8209:
        case 8210:
            paramCount = 2;
            break;

        default:
            DriverAssert.check("Unknown escape type.", false);
            break;
        }
        return paramCount;
    }    
}
