// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

import java.util.ResourceBundle;

/** What a console action sees of the host: the variables, its strings and the console. */
public class ConsoleProxy extends InstallerProxy {
	private final ResourceBundle strings;
	private ConsoleUtils console;

	/** @param bundleName the resource bundle that holds the action's strings */
	public ConsoleProxy(String bundleName) {
		super(null);
		strings = ResourceBundle.getBundle(bundleName);
	}

	/** Returns the host service of that type; ConsoleUtils is the one served here. */
	public Object getService(Class<?> type) {
		if (type != ConsoleUtils.class)
			throw new IllegalArgumentException("No such service: " + type.getName());
		if (console == null)
			console = new ConsoleUtils();
		return console;
	}

	public String getValue(String key) {
		return strings.getString(key);
	}
}
