/*
 * Checks the defaults of DriverSupport. Its class creator is FinalizerReflectiveClassCreator, and
 * createConnection("DB2") gives a ddai holding the name and a DB2ImplConnection.
 * createUrlParser("DB2") gives BaseURLParserConnectDrivers.
 */
package com.valmeto.jdbc.oraclebase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.valmeto.jdbc.db2.DB2ImplConnection;
import org.junit.jupiter.api.Test;

class DriverSupportTest {
	@Test
	void createsConnectionParserAndName() {
		assertEquals(FinalizerReflectiveClassCreator.class, DriverSupport.classCreator.getClass());
		BaseConnection connection = DriverSupport.createConnection("DB2");
		assertEquals(ddai.class, connection.getClass());
		assertEquals("DB2", connection.driverName);
		assertInstanceOf(DB2ImplConnection.class, connection.connectionImpl);
		assertEquals(BaseURLParserConnectDrivers.class, DriverSupport.createUrlParser("DB2").getClass());
		// The package and the given suffix are removed: "a.b.OracleDriver" without "Driver" gives
		// "Oracle".
		assertEquals("Oracle", DriverSupport.extractSimpleName("a.b.OracleDriver", "Driver"));
	}
}
