package com.norritec.base.support.cobol.host;

import java.io.Serializable;

/**
 * Runs remote commands: in this JVM, or in a COBOL host JVM.
 */
public interface CommandRunner {

  Serializable invoke(RemoteCommand remoteCommand);

  /**
   * Handles an exception raised while invoking a command through this runner.
   */
  void handleInvocationException(Throwable e);

  /**
   * Returns whether the commands run in another JVM.
   */
  boolean isRemoteRunner();
}
