// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

/** Base of an install action run by the host. */
public abstract class CustomCodeAction {
	public abstract void install(InstallerProxy ip) throws InstallException;

	public abstract void uninstall(UninstallerProxy up) throws InstallException;

	public abstract String getInstallStatusMessage();

	public abstract String getUninstallStatusMessage();
}
