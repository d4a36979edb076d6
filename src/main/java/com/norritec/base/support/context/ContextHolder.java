package com.norritec.base.support.context;

/**
 * Access to the process's application context.
 */
public final class ContextHolder {

  private static volatile ApplicationContext context;

  private ContextHolder() {
  }

  /**
   * The application context, or null before one is created.
   */
  public static ApplicationContext getContext() {
    return context;
  }

  static void setContext(ApplicationContext newContext) {
    context = newContext;
  }

  /**
   * Removes the context, if it is still the given one.
   */
  static synchronized void clearContext(ApplicationContext oldContext) {
    if (context == oldContext) {
      context = null;
    }
  }
}
