package com.norritec.base.support.context;

import com.norritec.base.api.service.RequestContext;

import java.util.concurrent.Callable;

/**
 * Makes the request context of a session being opened available to the code that creates its
 * database connection (e.g. to pick the connection pool), for the time of the opening only.
 */
public final class ConnectionCreatingRequestContextHolder {

  private static final ThreadLocal<RequestContext> CURRENT = new ThreadLocal<RequestContext>();

  private ConnectionCreatingRequestContextHolder() {
  }

  /**
   * Runs the work with the request context made current; the previous one is restored after.
   */
  public static <T> T execute(RequestContext requestContext, Callable<T> work) throws Exception {
    RequestContext previous = CURRENT.get();
    CURRENT.set(requestContext);
    try {
      return work.call();
    } finally {
      if (previous == null) {
        CURRENT.remove();
      } else {
        CURRENT.set(previous);
      }
    }
  }

  /**
   * The request context of the session whose connection is being created, or null.
   */
  public static RequestContext getRequestContext() {
    return CURRENT.get();
  }
}
