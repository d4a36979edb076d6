package com.norritec.base.support.hibernate;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;

import org.hibernate.engine.spi.SharedSessionContractImplementor;

/**
 * Base of the framework's key generators. A generator instance is shared by all threads, so each
 * key is worked out by a new {@link AbstractThreadsafeRandomGenerator} made for the one entity.
 */
public abstract class AbstractThreadsafeGenerator implements IdGenerator {

  @Override
  public Serializable generate(SharedSessionContractImplementor session, Object entity) {
    return generateFor((BusinessEntity) entity, session);
  }

  /**
   * The new key of the entity.
   */
  protected abstract Serializable generateFor(BusinessEntity entity, SharedSessionContractImplementor session);

  /**
   * Records a new key in the entity's key table: in a batch session the insert is collected and
   * done with the session's other pending key inserts; otherwise it is done at once. Returns
   * false when the immediate insert did not add exactly one row.
   */
  @SuppressWarnings("deprecation")
  public static boolean insertIdIntoKeyTableForBatchIfNeeded(SingleFieldId id, KeyTableHelper keyTableHelper) {
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    if (!session.isOnlineConnection()) {
      if (!session.isBatchKeyInsertPending(id)) {
        session.addBatchKeyInsert(id);
      }
      return true;
    }
    return keyTableHelper.insertKey(id) == 1;
  }
}
