/*
 * Stand-in for the application server's class weblogic.diagnostics.context.DiagnosticContextHelper,
 * which is the maker's own and not taken from a registry. It gives each thread an execution
 * context id, which log lines and database sessions carry to tie together the work of one request.
 */
package weblogic.diagnostics.context;

import java.util.UUID;

/**
 * Gives the execution context id of the current thread.
 */
public final class DiagnosticContextHelper {

  private static final ThreadLocal<String> CONTEXT_ID = ThreadLocal.withInitial(() -> UUID.randomUUID().toString());

  private DiagnosticContextHelper() {
  }

  /**
   * The id of the current thread's execution context; the same for every call on the thread.
   */
  public static String getContextId() {
    return CONTEXT_ID.get();
  }
}
