package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.batch.CallbackFromCIPBTPN;
import com.norritec.base.support.cobol.host.CommandRunnerHolder;
import com.norritec.base.support.cobol.host.OptimizationUnnecessary;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.Serializable;

/**
 * The callback object handed to a COBOL batch program for its calls back into Java. It fetches,
 * from the application JVM, the callback loaded with the submission parameters of the program
 * being run, and hands its calls to it.
 */
public class CallbackFromCIPBTPNWrapper implements CallbackFromCIPBTPNRmi, Serializable {

  private static final long serialVersionUID = 1L;

  private final CallbackFromCIPBTPN callback;

  public CallbackFromCIPBTPNWrapper() {
    callback = CommandRunnerHolder.invoke(new LoadCallbackCommand());
  }

  public String getNextStandardParm() {
    return callback.getNextStandardParm();
  }

  public String getNextExtraParm() {
    return callback.getNextExtraParm();
  }

  public String getProcessDateDefaultedSwitch() {
    return callback.getProcessDateDefaultedSwitch();
  }

  /**
   * Loads, in the application JVM, a callback with the submission parameters that the batch
   * program stored on the calling thread.
   */
  private static class LoadCallbackCommand implements RemoteCommand, OptimizationUnnecessary {

    private static final long serialVersionUID = 1L;

    public Serializable invoke() {
      CallbackFromCIPBTPN loaded = new CallbackFromCIPBTPN();
      loaded.loadOnParentJVM();
      return loaded;
    }
  }
}
