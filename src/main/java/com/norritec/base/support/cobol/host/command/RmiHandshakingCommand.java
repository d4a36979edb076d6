package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.host.RemoteCommand;
import com.norritec.base.support.cobol.host.RmiCallContext;
import com.norritec.base.support.cobol.host.RmiExecutionContext;

/**
 * A command about the connection between the JVMs themselves (registration, pings): the executer
 * hands it the execution context of the receiving JVM and the context of the call before invoking
 * it.
 */
public interface RmiHandshakingCommand extends RemoteCommand {

  void setRmiExecutionContext(RmiExecutionContext rmiExecutionContext);

  void setRmiCallContext(RmiCallContext callContext);
}
