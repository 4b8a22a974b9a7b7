/*
 * Drives Db2FunctionTranslator over the escape kinds it handles: scalar functions, datetime
 * literals, procedure calls, and the parameter count of each kind. The translator reads its
 * settings from the DB2ImplConnection it was built with. The tests change connectionSettings and
 * defaultSchema in place to switch its output, so later asserts in a method depend on settings
 * made earlier in it.
 */
package com.valmeto.jdbc.db2;

import static org.junit.jupiter.api.Assertions.*;

import com.valmeto.db2util.DriverAssert;
import com.valmeto.jdbc.db2base.DatetimeEscape;
import com.valmeto.jdbc.db2base.FunctionEscape;
import com.valmeto.jdbc.db2base.ProcedureEscape;
import org.junit.jupiter.api.Test;

class Db2FunctionTranslatorTest
{
    /**
     * JUnit makes a new test instance for each method, so settings changed in one test do not
     * reach another.
     */
    private DB2ImplConnection connection = new DB2ImplConnection();
    private Db2FunctionTranslator translator = new Db2FunctionTranslator(connection);

    /**
     * Builds a FunctionEscape from the id, the comma-joined argument text, the arguments and "{fn
     * original}". The translator returns that last text unchanged when it does not rewrite the id.
     */
    private String fn (int id, String... args)
    {
        return translator.translateFunction(new FunctionEscape(id, String.join(", ", args), args, "{fn original}"));
    }

    @Test
    void translateFunction ()
    {
        assertEquals("COALESCE (a, b)", fn(31, "a", "b"));
        assertEquals("CHR(65)", fn(8, "65"));
        assertEquals("TIMESTAMP(CURRENT TIMESTAMP)", fn(44));
        assertEquals("YEAR(d)", fn(28, "YEAR FROM d"));
        assertEquals("ABS(TIMESTAMPDIFF( 16, CHAR( (TIMESTAMP(TIMESTAMP_ISO(a))-TIMESTAMP(TIMESTAMP_ISO(b))))))", fn(66, "SQL_TSI_DAY", "a", "b"));
        // A week interval becomes a count of days: 2 weeks gives (2 * 7) DAYS added to t.
        assertEquals("TIMESTAMP(TIMESTAMP_ISO(t)) + (2 * 7) DAYS", fn(65, "SQL_TSI_WEEK", "2", "t"));
        // Without serverType 8, and for IDs without a case, the original text is kept.
        assertEquals("{fn original}", fn(34, "s", "2"));
        assertEquals("{fn original}", fn(999, "x"));

        // From here on serverType is 8. The CHR form for id 8 is dropped, and ids 34 and 54 become
        // SUBSTR forms.
        connection.connectionSettings.serverType = 8;
        assertEquals("{fn original}", fn(8, "65"));
        assertEquals("SUBSTR(s, 1, 2)", fn(34, "s", "2"));
        // The start is LENGTH(s)+1-(2). For an s of length 5 that is 4, so SUBSTR returns the last
        // 2 characters.
        assertEquals("SUBSTR(s, LENGTH(s)+1-(2),2)", fn(54, "s", "2"));
    }

    @Test
    void translateDatetimeLiteral ()
    {
        // Date parts are joined with hyphens and time parts with dots. The timestamp case puts a
        // hyphen between the date and the time.
        assertEquals("'2024-01-31'", translator.translateDatetimeLiteral(new DatetimeEscape(8194, "2024", "01", "31", null, null, null, null)));
        assertEquals("'12.30.45'", translator.translateDatetimeLiteral(new DatetimeEscape(8193, null, null, null, "12", "30", "45", null)));
        assertEquals("'2024-01-31-12.30.45.125'", translator.translateDatetimeLiteral(new DatetimeEscape(8196, "2024", "01", "31", "12", "30", "45", ".125")));
        // A null fraction comes out as .0 in the timestamp literal.
        assertEquals("'2024-01-31-12.30.45.0'", translator.translateDatetimeLiteral(new DatetimeEscape(8196, "2024", "01", "31", "12", "30", "45", null)));
    }

    @Test
    void translateProcedureCall ()
    {
        // The translator records the parsed call on its statement field. It stores the upper-cased
        // name, the argument text and whether a return value is expected. For kind 8210 it also
        // stores the call text without the leading "? =".
        DB2ProcedureStatement statement = new DB2ProcedureStatement();
        translator.statement = statement;
        assertEquals("proc(?, ?)", translator.translateProcedureCall(new ProcedureEscape("proc", "?, ?", 8209)));
        assertEquals("PROC", statement.procedureName);
        assertEquals("?, ?", statement.procedureArguments);
        assertFalse(statement.hasReturnValue);
        // For kind 8209, callText stays null.
        assertNull(statement.callText);

        assertEquals("? = proc(?)", translator.translateProcedureCall(new ProcedureEscape("proc", "?", 8210)));
        assertTrue(statement.hasReturnValue);
        assertEquals("proc(?)", statement.callText);

        // With useCallSyntax the CALL keyword is inserted, after "? =" when a value is returned.
        // An empty argument list still gives "()".
        connection.connectionSettings.useCallSyntax = true;
        assertEquals("CALL s.proc(?)", translator.translateProcedureCall(new ProcedureEscape("s.proc", "?", 8209)));
        assertEquals("? = CALL proc()", translator.translateProcedureCall(new ProcedureEscape("proc", "", 8210)));
        assertEquals("CALL proc()", statement.callText);

        // Server type 8 qualifies a name without a schema with the default schema.
        connection.connectionSettings.serverType = 8;
        connection.defaultSchema = "app";
        assertEquals("CALL app.proc(?)", translator.translateProcedureCall(new ProcedureEscape("proc", "?", 8209)));
        assertEquals("APP.PROC", statement.procedureName);
        assertEquals("CALL s.proc(?)", translator.translateProcedureCall(new ProcedureEscape("s.proc", "?", 8209)));

        // With no statement set, translation still produces the call text; there is just nothing
        // to record into.
        translator.statement = null;
        assertEquals("? = CALL app.proc(?)", translator.translateProcedureCall(new ProcedureEscape("proc", "?", 8210)));
    }

    @Test
    void getEscapeParamCount ()
    {
        assertEquals(1, translator.getEscapeParamCount(8212));
        assertEquals(2, translator.getEscapeParamCount(8196));
        // The result for an unknown kind depends on whether assertions are enabled for
        // DriverAssert: with them it throws AssertionError, without them it returns 0. The test
        // checks whichever case applies.
        if (DriverAssert.class.desiredAssertionStatus())
            assertThrows(AssertionError.class, () -> translator.getEscapeParamCount(1));
        else
            assertEquals(0, translator.getEscapeParamCount(1));
    }
}
