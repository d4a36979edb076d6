package com.norritec.base.api.service;

import com.norritec.base.support.context.SessionHolder;

/**
 * Calls list services from the server's own code (and from scripts), in the current session.
 */
public final class ListDispatcher {

  private ListDispatcher() {
  }

  /**
   * @return all the rows of the list service for the header
   */
  public static ItemList<ListBody> executeList(String serviceName, ListHeader header) {
    return ServiceDispatcher.executeListInSession(serviceName, header, true,
        SessionHolder.getSession().getRequestContext(), ServiceExecutionPolicy.INTERNAL_SECURITY);
  }
}
