package com.norritec.base.api;

import com.norritec.base.support.context.FrameworkSession;

/**
 * An object kept by the session and written to the database: a business entity or a language row
 * of one.
 */
public interface PersistentEntity {

  /**
   * True from the moment the entity is added to the session until the session ends.
   */
  boolean isBeingAdded();

  void setBeingAdded(boolean beingAdded);

  /**
   * True once the entity has been deleted in the session.
   */
  boolean wasDeleted();

  void setWasDeleted(boolean wasDeleted);

  /**
   * True while the entity is being deleted in the session.
   */
  boolean isBeingDeleted();

  void setBeingDeleted(boolean beingDeleted);

  /**
   * Refreshes the entity from the database when the session has changed rows directly since it
   * was read.
   */
  void verifyFreshState();

  /**
   * True when the entity need not be refreshed after direct updates in the given session.
   */
  boolean isExemptFromVerifyingFreshState(FrameworkSession session);
}
