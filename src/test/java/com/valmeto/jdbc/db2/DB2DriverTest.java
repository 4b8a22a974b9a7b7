/*
 * Checks that loading DB2Driver registers it with DriverManager, and how DB2LocalMessages answers
 * known codes, unknown codes and codes with parameters.
 */
package com.valmeto.jdbc.db2;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;
import java.util.MissingResourceException;
import org.junit.jupiter.api.Test;

class DB2DriverTest
{
    @Test
    void loadingTheClassRegistersTheDriver () throws Exception
    {
        // Only loading the class by name happens before the lookups, so the registration must come
        // from that load.
        Class.forName("com.valmeto.jdbc.db2.DB2Driver");
        assertTrue(Collections.list(DriverManager.getDrivers()).stream().anyMatch(d -> d instanceof DB2Driver));
        Driver driver = DriverManager.getDriver("jdbc:valmeto:db2://localhost/sample");
        assertInstanceOf(DB2Driver.class, driver);
        // A URL of another subprotocol must give null, as the Driver contract asks, so
        // DriverManager can try other drivers. An accepted URL is expected to throw SQLException
        // here instead.
        assertNull(driver.connect("jdbc:other:db", null));
        assertThrows(SQLException.class, () -> driver.connect("jdbc:valmeto:db2://localhost/sample", null));
    }

    @Test
    void formatMessage ()
    {
        DB2LocalMessages messages = new DB2LocalMessages();
        // These codes are expected to throw MissingResourceException. The neighbouring 5999 and
        // 11001 fall back to a "No message text" string instead.
        for (int id : new int[] {6000, 7000, 11000})
        {
            assertThrows(MissingResourceException.class, () -> messages.formatMessage(id, null));
        }
        assertEquals("No message text for code 5999", messages.formatMessage(5999, null));
        assertEquals("No message text for code 11001", messages.formatMessage(11001, new String[0]));
        // With parameters, the fallback lists the placeholders {0}, {1} rather than the given
        // values "a" and "b".
        assertEquals("No message text for error code -4 with parameters {0}, {1}", messages.formatMessage(-4, new String[] {"a", "b"}));
    }
}
