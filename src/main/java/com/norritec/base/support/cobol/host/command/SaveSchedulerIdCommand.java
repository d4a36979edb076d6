package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.host.OptimizationUnnecessary;
import com.norritec.base.support.cobol.host.RemoteCommand;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Keeps, in the session of the application JVM, the scheduler id a COBOL batch program was given:
 * the id of the batch instance the session's messages and restart data belong to.
 */
public class SaveSchedulerIdCommand implements RemoteCommand, OptimizationUnnecessary {

  private static final long serialVersionUID = 1L;

  private final String schedulerId;

  public SaveSchedulerIdCommand(String schedulerId) {
    this.schedulerId = schedulerId;
  }

  public Serializable invoke() {
    String id = schedulerId == null ? "" : schedulerId.trim();
    ((FrameworkSession) SessionHolder.getSession()).setBatchInstanceId(id.length() == 0 ? null : new BigInteger(id));
    return null;
  }

  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, schedulerId);
  }
}
