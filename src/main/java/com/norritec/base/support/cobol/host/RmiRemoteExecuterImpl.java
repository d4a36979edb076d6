package com.norritec.base.support.cobol.host;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * The RMI-exported executer of a JVM: calls arriving over RMI are handed to the executer behind
 * it.
 */
public class RmiRemoteExecuterImpl extends UnicastRemoteObject implements RmiRemoteExecuter {

  private static final long serialVersionUID = 1L;

  private final transient RmiRemoteExecuter delegate;

  /**
   * Exports an executer that runs the commands itself, checked by the execution context.
   */
  public RmiRemoteExecuterImpl(RmiExecutionContext executionContext) throws RemoteException {
    this(new PerformCommandExecuter(executionContext));
  }

  /**
   * Exports an executer that hands the commands to the given one (such as a thread pool).
   */
  public RmiRemoteExecuterImpl(RmiRemoteExecuter delegate) throws RemoteException {
    super();
    this.delegate = delegate;
  }

  @Override
  public Serializable invoke(RemoteCommand remoteCommand, RmiCallContext callContext) throws RemoteException {
    return delegate.invoke(remoteCommand, callContext);
  }
}
