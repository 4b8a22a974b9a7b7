// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

/** Base of a console panel run by the host, which sets consoleProxy before setup. */
public abstract class CustomCodeConsoleAction {
	protected ConsoleProxy consoleProxy;

	public abstract boolean setup();

	public abstract void executeConsoleAction() throws PreviousRequestException;
}
