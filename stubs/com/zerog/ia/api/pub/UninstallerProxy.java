// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

/** What the host hands to custom code when it uninstalls. */
public class UninstallerProxy {
}
