// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

/** Thrown by custom code to fail an install step. */
public class InstallException extends Exception {
	public InstallException(String message) {
		super(message);
	}
}
