/*
 * Checks that AMXmlUtil.transform applies an XSLT stylesheet, given as a string, to an XML string
 * and returns the result as text.
 */
package com.valmeto.installer.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AMXmlUtilTest {

	@Test
	void transformAppliesTheStylesheet() throws Exception {
		// With the text output method there is no XML declaration, so the result compares equal to
		// plain "Hello world".
		String xsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
				+ "<xsl:output method=\"text\"/><xsl:template match=\"/\">Hello <xsl:value-of select=\"r/n\"/>"
				+ "</xsl:template></xsl:stylesheet>";
		assertEquals("Hello world", new AMXmlUtil().transform("<r><n>world</n></r>", xsl));
	}
}
