package com.norritec.base.support.context;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.common.NullHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Work run in a session: the current one, a new one that is committed when the work ends, or a
 * new read-only one that is rolled back. A new session replaces the thread's current session for
 * the time of the work; the previous one is restored after. When the work fails, a new session is
 * rolled back and the failure is passed on (checked exceptions wrapped).
 *
 * <pre>
 * String value = new SessionExecutable&lt;String&gt;() {
 *   public String execute() { ... }
 * }.doInReadOnlySession(requestContext);
 * </pre>
 *
 * @param <T> the type of the work's result
 */
public abstract class SessionExecutable<T> {

  private static final Logger logger = LoggerFactory.getLogger(SessionExecutable.class);

  /** Request context variable naming the module a database connection works for. */
  private static final String PROGRAM_NAME_VARIABLE = "programName";

  /**
   * The work.
   */
  public abstract T execute() throws Exception;

  /**
   * The session the work runs in: the thread's current session while the work runs.
   */
  protected Session getSession() {
    return SessionHolder.getSession();
  }

  /**
   * Creates a query in the work's session.
   */
  protected <Q> Query<Q> createQuery(String queryString, String comment) {
    return getSession().createQuery(queryString, comment);
  }

  /**
   * Creates a prepared statement in the work's session.
   */
  protected PreparedStatement createPreparedStatement(String sql, String comment) {
    return getSession().createPreparedStatement(sql, comment);
  }

  /**
   * True when the value is null, a null id or a blank lookup value.
   */
  protected boolean isNull(Object value) {
    return NullHelper.isNull(value);
  }

  protected boolean notNull(Object value) {
    return NullHelper.notNull(value);
  }

  /**
   * Runs the work in the thread's current session, which must exist.
   */
  public T doInCurrentSession() {
    if (SessionHolder.getSession() == null) {
      throw LoggedException.raised(logger, "No current session to run " + getClass().getName() + " in");
    }
    return run();
  }

  public T doInNewSession(RequestContext requestContext) {
    return doInNewSession(null, requestContext);
  }

  /**
   * Runs the work in a new session with the current session's request context (or the system
   * request context when there is no current session).
   */
  public T doInNewSession(String connectionName) {
    return doInNewSession(connectionName, defaultRequestContext());
  }

  /**
   * Runs the work in a new session, committed when the work ends.
   *
   * @param connectionName names the module the database connection works for; may be null
   */
  public T doInNewSession(String connectionName, RequestContext requestContext) {
    return runInNewSession(connectionName, requestContext, false);
  }

  public T doInReadOnlySession() {
    return doInReadOnlySession(null, defaultRequestContext());
  }

  public T doInReadOnlySession(String connectionName) {
    return doInReadOnlySession(connectionName, defaultRequestContext());
  }

  public T doInReadOnlySession(RequestContext requestContext) {
    return doInReadOnlySession(null, requestContext);
  }

  /**
   * Runs the work in a new read-only session, rolled back when the work ends.
   */
  public T doInReadOnlySession(String connectionName, RequestContext requestContext) {
    return runInNewSession(connectionName, requestContext, true);
  }

  /**
   * Runs the work in the current session when there is one, otherwise in a new read-only session.
   */
  public T doAsReadOnlyInCurrentSessionIfAvailable(RequestContext requestContext) {
    if (SessionHolder.getSession() != null) {
      return run();
    }
    return doInReadOnlySession(null, requestContext);
  }

  public T doAsReadOnlyInCurrentSessionIfAvailable(String connectionName) {
    if (SessionHolder.getSession() != null) {
      return run();
    }
    return doInReadOnlySession(connectionName, defaultRequestContext());
  }

  /**
   * Runs in the current session when there is one; otherwise in a new read-only session on the
   * named connection with the given request context.
   */
  public T doAsReadOnlyInCurrentSessionIfAvailable(String connectionName, RequestContext requestContext) {
    if (SessionHolder.getSession() != null) {
      return run();
    }
    return doInReadOnlySession(connectionName,
        requestContext == null ? defaultRequestContext() : requestContext);
  }

  private static RequestContext defaultRequestContext() {
    Session current = SessionHolder.getSession();
    if (current != null && current.getRequestContext() != null) {
      return current.getRequestContext();
    }
    return RequestContext.buildSystemRequestContext();
  }

  private T run() {
    try {
      return execute();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error executing " + getClass().getName(), e);
    }
  }

  private T runInNewSession(String connectionName, RequestContext requestContext, boolean readOnly) {
    ApplicationContext context = ContextHolder.getContext();
    if (context == null) {
      throw LoggedException.raised(logger, "No application context to open a session for " + getClass().getName());
    }
    RequestContext sessionRequestContext = requestContext == null ? defaultRequestContext() : requestContext;
    if (connectionName != null && sessionRequestContext.getVariable(PROGRAM_NAME_VARIABLE) == null) {
      sessionRequestContext.setVariable(PROGRAM_NAME_VARIABLE, connectionName);
    }
    ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
    Session previousSession = storage.getSession();
    FrameworkSession session = new FrameworkSession(context, sessionRequestContext);
    if (readOnly) {
      // a read-only session also stops flushing; a writing session keeps Hibernate's flush at commit
      session.setIsReadOnly(true);
    }
    storage.setSession(session);
    try {
      T result;
      try {
        result = run();
      } catch (RuntimeException e) {
        if (session.isOpen()) {
          session.rollback();
        }
        throw e;
      }
      if (!session.isOpen()) {
        // the work ended its session itself, by committing or rolling back
      } else if (readOnly) {
        session.rollback();
      } else {
        session.commit();
      }
      return result;
    } finally {
      storage.setSession(previousSession);
    }
  }
}
