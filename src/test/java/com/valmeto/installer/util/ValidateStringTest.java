/*
 * Checks that ValidateString.test turns each $ into $DOLLAR$ and returns text without $ as it was.
 */
package com.valmeto.installer.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ValidateStringTest {

	@Test
	void everyDollarIsEscaped() {
		assertEquals("a$DOLLAR$b$DOLLAR$", ValidateString.test("a$b$"));
		assertEquals("ab", ValidateString.test("ab"));
	}
}
