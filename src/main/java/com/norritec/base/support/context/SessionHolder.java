package com.norritec.base.support.context;

/**
 * Access to the session of the current thread, kept in the thread's storage.
 */
public final class SessionHolder {

  private SessionHolder() {
  }

  /**
   * The current thread's session, or null when none is active.
   */
  public static Session getSession() {
    return ThreadlocalStorage.getLinkedStorage().getSession();
  }

  /**
   * Makes the session the current thread's session; null removes it.
   */
  static void setSession(Session session) {
    ThreadlocalStorage.getLinkedStorage().setSession(session);
  }
}
