// Stand-in for the installer host's API (InstallAnywhere), which no registry serves: the host's
// part of running one piece of custom code.
package com.zerog.ia.api.pub;

/**
 * Runs the custom code named by the first argument, then prints the installer variables. An
 * install action gets its install call; a console action gets the strings of the resource bundle
 * of its own name, then its setup and executeConsoleAction calls. Installer variables may be
 * given as -D system properties.
 */
public class CustomCodeRunner {
	public static void main(String[] args) throws Exception {
		Object code = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		InstallerProxy proxy;
		if (code instanceof CustomCodeAction) {
			proxy = new InstallerProxy(null);
			((CustomCodeAction) code).install(proxy);
		} else {
			CustomCodeConsoleAction action = (CustomCodeConsoleAction) code;
			action.consoleProxy = new ConsoleProxy(args[0]);
			proxy = action.consoleProxy;
			if (action.setup())
				action.executeConsoleAction();
		}
		for (String name : proxy.variables.keySet())
			System.out.println("$" + name + "$=" + proxy.variables.get(name));
	}
}
