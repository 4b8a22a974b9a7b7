// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The installer variables. A variable never set takes the JVM system property of the same name,
 * else the empty string.
 */
public class InstallerProxy {
	private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_]+)\\$");

	final Map<String, String> variables = new TreeMap<String, String>();

	/** @param initial variables to start with; null for none */
	public InstallerProxy(Map<String, String> initial) {
		if (initial != null)
			variables.putAll(initial);
	}

	/** Sets a variable; the name may be given with or without its $ delimiters. */
	public void setVariable(String name, Object value) {
		variables.put(name.replace("$", ""), String.valueOf(value));
	}

	/** Replaces each $NAME$ in text with the value of that variable. */
	public String substitute(String text) {
		Matcher m = VARIABLE.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String value = variables.get(m.group(1));
			if (value == null)
				value = System.getProperty(m.group(1), "");
			m.appendReplacement(out, Matcher.quoteReplacement(value));
		}
		m.appendTail(out);
		return out.toString();
	}
}
