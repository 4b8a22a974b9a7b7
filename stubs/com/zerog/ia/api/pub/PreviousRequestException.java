// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

/** Thrown by a console action when the user asks to go back to the previous step. */
public class PreviousRequestException extends Exception {
}
