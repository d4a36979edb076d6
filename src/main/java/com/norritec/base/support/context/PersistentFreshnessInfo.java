package com.norritec.base.support.context;

import com.norritec.base.api.PersistentEntity;

/**
 * Which state of the session a persistent object was read in: the session's refresh counter at
 * that time. When the session's counter has moved on (rows were changed directly), the object is
 * refreshed before it is used.
 */
public class PersistentFreshnessInfo {

  private final PersistentEntity entity;
  private long refreshCounter;

  public PersistentFreshnessInfo(PersistentEntity entity, long refreshCounter) {
    this.entity = entity;
    this.refreshCounter = refreshCounter;
  }

  public PersistentEntity getEntity() {
    return entity;
  }

  public long getRefreshCounter() {
    return refreshCounter;
  }

  public void setRefreshCounter(long refreshCounter) {
    this.refreshCounter = refreshCounter;
  }
}
