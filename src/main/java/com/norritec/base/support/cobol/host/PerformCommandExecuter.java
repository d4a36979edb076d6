package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.host.command.RmiHandshakingCommand;
import com.norritec.base.support.context.ThreadlocalStorage;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

import org.apache.log4j.MDC;

/**
 * Carries out remote commands in this JVM: it checks the call with the execution context, hands
 * connection commands their contexts, runs the command on the storage of the calling thread and
 * with the caller's logging context, and returns its result.
 */
public class PerformCommandExecuter implements RmiRemoteExecuter {

  private final RmiExecutionContext executionContext;

  public PerformCommandExecuter(RmiExecutionContext executionContext) {
    this.executionContext = executionContext;
  }

  public RmiExecutionContext getExecutionContext() {
    return executionContext;
  }

  @Override
  public Serializable invoke(RemoteCommand remoteCommand, RmiCallContext callContext) throws RemoteException {
    executionContext.validateForExecution(remoteCommand, callContext);
    if (remoteCommand instanceof RmiHandshakingCommand) {
      RmiHandshakingCommand handshake = (RmiHandshakingCommand) remoteCommand;
      handshake.setRmiExecutionContext(executionContext);
      handshake.setRmiCallContext(callContext);
    }
    if (callContext.getThreadLocalStorageId() != null) {
      ThreadlocalStorage.linkThreadToStorage(callContext.getThreadLocalStorageId());
    }
    Map<String, Object> loggingContext = callContext.getLoggingContext();
    if (loggingContext != null) {
      for (Map.Entry<String, Object> each : loggingContext.entrySet()) {
        MDC.put(each.getKey(), each.getValue());
      }
    }
    try {
      return remoteCommand.invoke();
    } finally {
      if (loggingContext != null) {
        for (String each : loggingContext.keySet()) {
          MDC.remove(each);
        }
      }
      ThreadlocalStorage.clearThreadStorage();
    }
  }
}
