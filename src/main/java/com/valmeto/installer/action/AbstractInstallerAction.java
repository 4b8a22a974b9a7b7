package com.valmeto.installer.action;

import com.zerog.ia.api.pub.CustomCodeAction;

import org.apache.log4j.Logger;

/**
 * Base of the installer's actions.
 */
public abstract class AbstractInstallerAction extends CustomCodeAction {

	static Logger	log				= Logger.getLogger(AbstractInstallerAction.class);

	/**
	 * Ends a silent installation (INSTALLER_UI is SILENT) with a non-zero exit status, since no
	 * user can be told of the failure. In any other mode it returns, and the failure stays flagged
	 * in DATA_VISUALIZATION_FAILED.
	 */
	protected void abortSilentInstallation() {
		if ("SILENT".equalsIgnoreCase(System.getProperty("INSTALLER_UI"))) {
			log.error("Silent installation aborted");
			System.exit(1);
		}
	}
}
