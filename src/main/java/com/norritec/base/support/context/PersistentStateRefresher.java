package com.norritec.base.support.context;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.PersistentEntity;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Re-reads a persistent object from the database after rows were changed directly in the session.
 */
final class PersistentStateRefresher {

  private static final Logger logger = LoggerFactory.getLogger(PersistentStateRefresher.class);

  private PersistentStateRefresher() {
  }

  /**
   * Refreshes the object, unless it is new or deleted (it has no database row to read), and
   * records the session's current refresh counter on it.
   */
  static void refresh(PersistentFreshnessInfo info, long refreshCounter, Session hibernateSession) {
    PersistentEntity entity = info.getEntity();
    info.setRefreshCounter(refreshCounter);
    if (entity.isBeingAdded() || entity.wasDeleted() || !Hibernate.isInitialized(entity)
        || !hibernateSession.contains(entity)) {
      return;
    }
    try {
      if (LoggerFactory.isLoggingSQL()) {
        logger.info("Refreshing stale " + entity);
      }
      hibernateSession.refresh(entity);
    } catch (HibernateException e) {
      throw LoggedException.wrap(logger, "Error refreshing " + entity, e);
    }
    if (entity instanceof GenericPersistentEntity) {
      ((GenericPersistentEntity) entity).notifyRefreshed();
    }
  }
}
