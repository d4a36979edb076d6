package com.norritec.base.support.cobol.host;

/**
 * Handles, through its native library, the signals that end a COBOL host JVM on Unix, so that the
 * COBOL runtime is shut down in order. The library is the class's full name with the dots
 * replaced by underscores; when it cannot be loaded, the handling is not available.
 */
public final class CobolUnixSignalHandler {

  private static final Error SIGNAL_HANDLER_LOAD_RESPONSE = loadLibrary();

  private CobolUnixSignalHandler() {
  }

  private static Error loadLibrary() {
    try {
      System.loadLibrary(CobolUnixSignalHandler.class.getName().replace('.', '_'));
      return null;
    } catch (Error e) {
      return e;
    }
  }

  /**
   * The error of loading the native library, or null when it was loaded.
   */
  public static Error getSignalHandlerLoadResponse() {
    return SIGNAL_HANDLER_LOAD_RESPONSE;
  }

  /**
   * Waits for the signals that end the JVM and handles them; does not return while the JVM runs.
   */
  public static void handleJVMEndOfLifeSignals(boolean debug) {
    if (SIGNAL_HANDLER_LOAD_RESPONSE != null) {
      throw SIGNAL_HANDLER_LOAD_RESPONSE;
    }
    handleSignals(debug);
  }

  private static native void handleSignals(boolean debug);
}
