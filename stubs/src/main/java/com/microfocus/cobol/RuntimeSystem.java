/*
 * Stand-in for the COBOL runtime's entry points (com.microfocus.cobol.RuntimeSystem). The COBOL
 * runtime is a host program that is not available to this build; this is a plain stand-in: the
 * calls that need COBOL programs or COBOL memory report that no COBOL runtime is present; a COBOL
 * thread can still be started (loading a COBOL class and the thread's first touch of COBOL do
 * nothing), and the housekeeping calls (tidying threads and the runtime) have nothing to release.
 */
package com.microfocus.cobol;

import com.microfocus.cobol.lang.ParameterList;

import java.nio.CharBuffer;

/**
 * Entry points of the COBOL runtime: calling COBOL programs and releasing runtime resources.
 */
public class RuntimeSystem {

  private static final String NO_RUNTIME = "No COBOL runtime is available in this installation; cannot call ";

  /** The method by which a thread first touches COBOL, making itself known to the runtime. */
  private static final String THREAD_TOUCH = "touchToCobol";

  /**
   * Calls a COBOL program without parameters and returns its return code.
   */
  public static int cobcall(String programName) throws CobolException {
    throw new CobolException(NO_RUNTIME + programName);
  }

  /**
   * Calls a COBOL program with the given parameters; the return code is stored in the runtime's
   * copy of returnCode.
   */
  public static void cobcall(Integer returnCode, String programName, Object[] parameters, int[] usages,
      boolean passJNIEnvAndSelf, int serverControl) throws CobolException {
    throw new CobolException(NO_RUNTIME + programName);
  }

  /**
   * Calls a COBOL program through its parameter list.
   */
  public static void cobrcall(Integer returnCode, String programName, ParameterList parameters, int serverControl)
      throws CobolException {
    throw new CobolException(NO_RUNTIME + programName);
  }

  /**
   * Gives the memory of a COBOL program at the given address and length, one char per byte, shared
   * with the program so that writes reach it. Without a runtime there is no COBOL memory.
   */
  public static CharBuffer cobmemory(long address, long length) throws CobolException {
    throw new CobolException("No COBOL runtime is available in this installation; cannot access COBOL memory at "
        + address);
  }

  /**
   * Loads a COBOL class for the given Java class; returns 0 when loaded. Without a runtime there is
   * nothing to load, so the load succeeds doing nothing.
   */
  protected static int cobloadclass(String programName, String entryName, String javaClassName) {
    return 0;
  }

  /**
   * Invokes a method of a loaded COBOL class. A thread's first touch of COBOL does nothing without a
   * runtime; any other method would run COBOL and is refused.
   */
  protected void cobinvoke_void(String methodName, Object[] parameters) throws CobolException {
    if (!THREAD_TOUCH.equals(methodName)) {
      throw new CobolException(NO_RUNTIME + methodName);
    }
  }

  /**
   * Releases the COBOL resources of the current thread; returns 0 when done. Without a runtime the
   * thread holds none.
   */
  public static int cobthreadtidy() {
    return 0;
  }

  /**
   * Shuts the COBOL runtime down. Without a runtime there is nothing to shut down.
   */
  public static void cobtidy() {
    // no runtime, nothing to release
  }
}
