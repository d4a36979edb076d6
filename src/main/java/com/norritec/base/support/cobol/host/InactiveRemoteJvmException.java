package com.norritec.base.support.cobol.host;

import java.rmi.RemoteException;

/**
 * Raised when a call comes from a remote JVM whose connection is unknown or no longer active.
 */
public class InactiveRemoteJvmException extends RemoteException {

  private static final long serialVersionUID = 1L;

  public InactiveRemoteJvmException() {
    super("The calling remote JVM is not an active connection");
  }
}
