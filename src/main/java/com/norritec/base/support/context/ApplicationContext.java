package com.norritec.base.support.context;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;

/**
 * The state shared by all sessions of the process: the component container, the Hibernate session
 * factory and the managed caches. Created by {@link ContextFactory} and reached through
 * {@link ContextHolder}.
 */
public class ApplicationContext {

  private static final Logger logger = LoggerFactory.getLogger(ApplicationContext.class);

  /** Setting telling that SR (service request) information is passed to database connections. */
  static final String AUDITING_ACTIVE_PROPERTY = "spl.runtime.sql.auditingActive";

  /** Setting telling that database sessions run in an altered (user) time zone. */
  static final String DB_SESSION_ALTERED_PROPERTY = "spl.runtime.sql.dbSessionAltered";

  private final ComponentContainer container;
  private final SessionFactory hibernateFactory;
  private final SimpleCacheManager cacheManager = new SimpleCacheManager();
  private final boolean auditingActive;
  private final boolean dbSessionAltered;
  private volatile boolean active = true;

  /**
   * @param container the registered components
   * @param hibernateFactory the session factory; null for a context that gives no database
   *        sessions
   */
  public ApplicationContext(ComponentContainer container, SessionFactory hibernateFactory) {
    this.container = container;
    this.hibernateFactory = hibernateFactory;
    this.auditingActive = ApplicationProperties.getNullableBooleanProperty(AUDITING_ACTIVE_PROPERTY);
    this.dbSessionAltered = ApplicationProperties.getNullableBooleanProperty(DB_SESSION_ALTERED_PROPERTY);
  }

  public ComponentContainer getContainer() {
    return container;
  }

  public SessionFactory getHibernateFactory() {
    return hibernateFactory;
  }

  /**
   * Opens a new Hibernate session on a new connection.
   */
  public org.hibernate.Session newHibernateSession() {
    assertActive();
    if (hibernateFactory == null) {
      throw LoggedException.raised(logger, "This application context gives no database sessions");
    }
    return hibernateFactory.openSession();
  }

  /**
   * Closes the session, so that its connection goes back to the pool, and raises the exception
   * that made it unusable.
   */
  public void returnOpenConnectionToPool(LoggedException exception, org.hibernate.Session hibernateSession) {
    if (hibernateSession != null && hibernateSession.isOpen()) {
      try {
        hibernateSession.close();
      } catch (HibernateException e) {
        logger.error("Error closing hibernate session after failure", e);
      }
    }
    throw exception;
  }

  /**
   * Closes the read-only session the current thread keeps between requests, if any.
   */
  public void releaseHoldableSession() {
    ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();
    Session holdableSession = storage.getHoldableSession();
    if (holdableSession == null) {
      return;
    }
    storage.setHoldableSession(null);
    if (holdableSession.isOpen()) {
      holdableSession.rollback();
    }
  }

  /**
   * Empties the Hibernate second-level cache; failures are logged and ignored.
   */
  public void quietlyClearHibernateCaches() {
    if (hibernateFactory == null) {
      return;
    }
    try {
      hibernateFactory.getCache().evictAllRegions();
    } catch (RuntimeException e) {
      logger.warn("Unable to clear hibernate caches: " + e);
    }
  }

  /**
   * The owner of the data this installation creates, e.g. CM for a customer installation.
   */
  public CustomizationOwnerLookup getSystemOwner() {
    return LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, getSystemOwnerString());
  }

  public String getSystemOwnerString() {
    return InstallationHelper.getSystemOwnerString();
  }

  /**
   * The names of the applications loaded in this process, in their configured order.
   */
  public List<String> getApplicationNames() {
    return Collections.unmodifiableList(Arrays.asList(ApplicationProperties.getLoadedApplications()));
  }

  public boolean isAuditingActive() {
    return auditingActive;
  }

  public boolean isDBSessionAltered() {
    return dbSessionAltered;
  }

  public void registerCache(ApplicationCache cache) {
    cacheManager.registerCache(cache);
  }

  public void unregisterCache(ApplicationCache cache) {
    cacheManager.unregisterCache(cache);
  }

  public void flushCache(String cacheName) {
    cacheManager.flushCache(cacheName);
  }

  public void flushCaches(String... cacheNames) {
    cacheManager.flushCaches(cacheNames);
  }

  public void flushAllCaches() {
    cacheManager.flushAllCaches();
  }

  public void registerCacheFlushListener(CacheFlushListener listener) {
    cacheManager.addListener(listener);
  }

  public void removeCacheFlushListener(CacheFlushListener listener) {
    cacheManager.removeListener(listener);
  }

  /**
   * Tells the listeners that a committed transaction asked for all caches to be flushed.
   */
  public void notifyCommitFlushAll() {
    cacheManager.notifyTransactionListeners(null);
  }

  /**
   * Tells the listeners that a committed transaction asked for the named caches to be flushed.
   */
  public void notifyCommitFlush(Set<String> cacheNames) {
    cacheManager.notifyTransactionListeners(cacheNames);
  }

  public boolean isActive() {
    return active;
  }

  private void assertActive() {
    if (!active) {
      throw LoggedException.raised(logger, "The application context has been shut down");
    }
  }

  /**
   * Closes the session factory and removes this context from the holder.
   */
  public synchronized void shutdown() {
    if (!active) {
      return;
    }
    active = false;
    try {
      if (hibernateFactory != null && !hibernateFactory.isClosed()) {
        hibernateFactory.close();
      }
    } finally {
      ContextHolder.clearContext(this);
    }
  }
}
