package com.norritec.base.support.service;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Carries the deadline of a transaction to what runs in it: a request may hold the time its
 * transaction must end by (the request variable {@link RequestContext#TRANSACTION_TIMEOUT_KEY}, in
 * milliseconds since 1970); the session takes it as its deadline, and each statement of the session
 * may run only for the time that remains.
 */
public final class TransactionTimeoutHelper {

  private static final Logger logger = LoggerFactory.getLogger(TransactionTimeoutHelper.class);

  private static final long MILLIS_PER_SECOND = 1000L;

  private TransactionTimeoutHelper() {
  }

  /**
   * Gives the session the deadline of the request's transaction, when the request has one.
   */
  public static void transferTimeout(RequestContext requestContext, FrameworkSession session) {
    if (requestContext == null) {
      return;
    }
    String deadline = requestContext.getVariable(RequestContext.TRANSACTION_TIMEOUT_KEY);
    if (deadline == null || deadline.trim().length() == 0) {
      return;
    }
    try {
      session.setSessionExpirationTime(Long.parseLong(deadline.trim()));
    } catch (NumberFormatException e) {
      throw LoggedException.wrap(logger, "Invalid transaction deadline '" + deadline + "'", e);
    }
  }

  /**
   * Limits the statement to the time that remains before the session's deadline (raising the
   * deadline's error when it has passed).
   */
  public static void setTimeout(PreparedStatement statement, FrameworkSession session) {
    long deadline = session.getSessionExpirationTime();
    if (deadline == FrameworkSession.SESSION_EXPIRATION_NOT_SET) {
      return;
    }
    long remaining = deadline - System.currentTimeMillis();
    if (remaining <= 0) {
      session.assertDeadlineNotExceeded();
      return;
    }
    int seconds = (int) Math.min(Integer.MAX_VALUE, (remaining + MILLIS_PER_SECOND - 1) / MILLIS_PER_SECOND);
    statement.setQueryTimeout(seconds);
  }
}
