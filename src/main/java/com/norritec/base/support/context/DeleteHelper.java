package com.norritec.base.support.context;

import com.norritec.base.api.PersistentEntity;
import com.norritec.base.support.changehandlers.ValidateDeleteReferentialIntegrityRule;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Tracks the entities a session is deleting, nested deletes included, and runs the referential
 * integrity checks collected while each one is deleted.
 */
class DeleteHelper {

  private final Deque<PersistentEntity> deletesInProgress = new ArrayDeque<PersistentEntity>();

  /**
   * Starts collecting the integrity checks of the entity's delete.
   */
  void pushDeleteOf(PersistentEntity entity) {
    ValidateDeleteReferentialIntegrityRule.initializeDelayedChecks(entity);
    deletesInProgress.push(entity);
  }

  /**
   * Runs the integrity checks collected for the entity's delete.
   */
  void popDelete(PersistentEntity entity) {
    ValidateDeleteReferentialIntegrityRule.validateDeletions(entity);
    deletesInProgress.remove(entity);
  }

  /**
   * Drops the checks collected for the entity, whether or not they ran.
   */
  void clearDelayedChecks(PersistentEntity entity) {
    deletesInProgress.remove(entity);
    if (ThreadlocalStorage.getLinkedStorage().getDelayedRIChecks(entity) != null) {
      ValidateDeleteReferentialIntegrityRule.clearDelayedChecks(entity);
    }
  }

  boolean isDeleting(PersistentEntity entity) {
    return deletesInProgress.contains(entity);
  }
}
