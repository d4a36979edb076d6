package com.norritec.base.support.cobol.host;

import java.rmi.RemoteException;

/**
 * The side of a JVM that receives remote commands: it checks each call comes from the expected
 * connection, tells a calling JVM whether to shut down, and takes the executer registered for
 * calls back to the server.
 */
public interface RmiExecutionContext {

  /**
   * Fails when the command may not be carried out for the caller.
   */
  void validateForExecution(RemoteCommand remoteCommand, RmiCallContext callContext) throws RemoteException;

  /**
   * Returns whether the calling JVM should shut itself down.
   */
  boolean remoteCallerJVMToShutdown(RmiCallContext callContext);

  /**
   * Takes the executer through which this JVM calls back to the server.
   */
  void registerServerExecuter(RmiRemoteExecuter serverExecuter, long connectionId, byte[] serverCredential,
      byte[] remoteJvmCredential);
}
