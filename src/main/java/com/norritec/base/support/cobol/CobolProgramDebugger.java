package com.norritec.base.support.cobol;

/**
 * Debugging of COBOL programs called from Java: a debugger registers its callback with
 * {@link CobolProgram}, which keeps it for the calls that follow.
 */
public final class CobolProgramDebugger {

  private CobolProgramDebugger() {
  }

  /**
   * The callback of a debugger of COBOL programs.
   */
  public interface DebuggingCallback {
  }

  /**
   * Registers the debugger's callback; null removes it.
   */
  public static void setDebuggingCallback(DebuggingCallback callback) {
    CobolProgram.setDebuggerCallback(callback);
  }

  public static DebuggingCallback getDebuggingCallback() {
    return CobolProgram.getDebuggerCallback();
  }
}
