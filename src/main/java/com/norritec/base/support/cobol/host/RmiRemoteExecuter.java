package com.norritec.base.support.cobol.host;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Carries out remote commands sent from another JVM, over RMI or over a socket stream.
 */
public interface RmiRemoteExecuter extends Remote {

  /**
   * The name under which the executer of a COBOL host JVM is bound in its RMI registry.
   */
  String REMOTE_REFERENCE_NAME = "RmiRemoteExecuter";

  Serializable invoke(RemoteCommand remoteCommand, RmiCallContext callContext) throws RemoteException;
}
