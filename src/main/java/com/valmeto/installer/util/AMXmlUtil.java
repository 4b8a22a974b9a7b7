package com.valmeto.installer.util;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * General purpose utilities to perform xml transformations
 * 
 */
public class AMXmlUtil {
	/**
	 * Transform the xml using the xsl and write the transformed output into the
	 * result.
	 */
	public void transform(Source xml, Source xsl, Result result)
			throws TransformerException {
		// A new factory and transformer are created for every call, so no transformer state is
		// shared between calls.
		TransformerFactory tfactory = TransformerFactory.newInstance();
		Transformer t = tfactory.newTransformer(xsl);
		t.transform(xml, result);
	}

	/**
	 * Transform the xml using the xsl and write the transformed output into the
	 * result.
	 */
	public void transform(File xml, File xsl, File result)
			throws TransformerException {
		transform(new StreamSource(xml), new StreamSource(xsl),
				new StreamResult(result));
	}

	/**
	 * Transform the xml using the xsl and return the transformed output as
	 * string.
	 */
	public String transform(File xml, File xsl)
			throws TransformerException {

		return transform(new StreamSource(xml), new StreamSource(xsl));
	}

	/**
	 * Transform the xml using the xsl and return the transformed output as
	 * string.
	 */
	public String transform(String xml, String xsl)
			throws TransformerException {

		return transform(sourceFromString(xml), sourceFromString(xsl));
	}

	/**
	 * Transform the xml using the xsl and return the transformed output as
	 * string.
	 */
	public String transform(Source xml, Source xsl)
			throws TransformerException {
		// The output is written as characters, so no charset comes between it and the string.
		StringWriter ob = new StringWriter();
		Result result = new StreamResult(ob);
		transform(xml, xsl, result);
		return ob.toString();
	}

	/**
	 * The string is read as characters, so an encoding declared inside the XML is not applied.
	 */
	private Source sourceFromString(String s) {
		Source source = new StreamSource(new StringReader(s));
		return source;
	}

	/**
	 * Utility to test xml transformations. Accepts -xsl=, -xml= and -out=
	 * arguments.
	 */
	public static void main(String[] args) {
		AMXmlUtil xu = new AMXmlUtil();

		try {
			String xmlfn = "test.xml";
			String xslfn = "test.xsl";
			String outfn = "test.htm";
			// Arguments without a known prefix are ignored. substring(5) strips the five-character
			// prefix, so "-xml=a.xml" gives "a.xml".
			for (int i = 0; i < args.length; i++) {
				String arg = args[i];
				if (arg.startsWith("-xsl=")) {
					xslfn = arg.substring(5);
				} else if (arg.startsWith("-xml=")) {
					xmlfn = arg.substring(5);
				} else if (arg.startsWith("-out=")) {
					outfn = arg.substring(5);
				}
			}
			xu.transform(new File(xmlfn), new File(xslfn), new File(outfn));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
