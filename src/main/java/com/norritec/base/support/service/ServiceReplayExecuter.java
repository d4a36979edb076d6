package com.norritec.base.support.service;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.SQLException;

/**
 * Runs a service call in a session of its own, and runs it again, in a new session, when it fails
 * only because another session got in its way (a lost update, a deadlock or a serialization
 * failure), up to a fixed number of times.
 */
public final class ServiceReplayExecuter {
  private static final Logger logger = LoggerFactory.getLogger(ServiceReplayExecuter.class);

  /**
   * How many times a call is run at most.
   */
  static final int MAX_ATTEMPTS = 3;

  /**
   * The action of a service call.
   */
  public enum ServiceAction {
    ADD, CHANGE, COPY, DEFAULT, DELETE, READ, LIST, SEARCH
  }

  private ServiceReplayExecuter() {
  }

  public static Object executeWithReplay(String serviceName, Object input, RequestContext context,
      ServiceAction action) {
    return executeWithReplay(serviceName, input, context, action, true);
  }

  /**
   * Runs the action of the named service on the input, checking the user's access, and commits.
   * The flag is whether a list goes on fetching for a list call, and whether access is checked for
   * the others.
   */
  public static Object executeWithReplay(final String serviceName, final Object input,
      final RequestContext context, final ServiceAction action, final boolean flag) {
    SessionExecutable<Object> executable = new SessionExecutable<Object>() {
      @Override
      public Object execute() throws Exception {
        return dispatch(serviceName, input, context, action, flag);
      }
    };
    return executeWithReplay(executable, serviceName, context, action);
  }

  static Object dispatch(String serviceName, Object input, RequestContext context,
      ServiceAction action, boolean flag) {
    boolean checkSecurity = action == ServiceAction.LIST || flag;
    ServiceExecutionPolicy policy = ServiceExecutionPolicy.createServiceEntryPolicy(checkSecurity, true);
    switch (action) {
    case ADD:
      return ServiceDispatcher.addItemInSession(serviceName, (PageBody) input, context, policy);
    case CHANGE:
      return ServiceDispatcher.changeItemInSession(serviceName, (PageBody) input, context, policy);
    case COPY:
      return ServiceDispatcher.copyItemInSession(serviceName, (PageHeader) input, context, policy);
    case DEFAULT:
      return ServiceDispatcher.defaultItemInSession(serviceName, (PageBody) input, context, true);
    case DELETE:
      ServiceDispatcher.deleteItemInSession(serviceName, (PageBody) input, context, policy);
      return null;
    case READ:
      return ServiceDispatcher.readItemInSession(serviceName, (PageHeader) input, context, policy);
    case LIST:
      return ServiceDispatcher.executeListInSession(serviceName, (ListHeader) input, flag, context, policy);
    case SEARCH:
      return ServiceDispatcher.executeSearchInSession(serviceName, (SearchHeader) input, context, policy);
    default:
      throw LoggedException.raised(logger, "Unknown service action " + action);
    }
  }

  /**
   * Runs the executable in a new session, again while it fails for a reason worth replaying.
   */
  public static <T> T executeWithReplay(SessionExecutable<T> executable, String serviceName,
      RequestContext context, ServiceAction action) {
    for (int attempt = 1;; attempt++) {
      try {
        return executable.doInNewSession(serviceName + " " + action, context);
      } catch (RuntimeException e) {
        if (attempt >= MAX_ATTEMPTS || !isReplayable(e)) {
          throw e;
        }
        logger.warn("Replaying " + action + " of service " + serviceName + " (attempt " + (attempt + 1)
            + ") after: " + e);
      }
    }
  }

  /**
   * True when the failure, or one of its causes, is a lost update, a deadlock or a serialization
   * failure (SQL states 40001 and 40P01).
   */
  static boolean isReplayable(Throwable failure) {
    for (Throwable each = failure; each != null; each = each.getCause()) {
      String name = each.getClass().getSimpleName();
      if (name.contains("StaleObjectState") || name.contains("OptimisticLock")
          || name.contains("Deadlock")) {
        return true;
      }
      if (each instanceof SQLException) {
        String state = ((SQLException) each).getSQLState();
        if ("40001".equals(state) || "40P01".equals(state)) {
          return true;
        }
      }
      if (each.getCause() == each) {
        break;
      }
    }
    return false;
  }
}
