package com.norritec.base.api;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.PersistentFreshnessInfo;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;

/**
 * Base class of everything the session persists: entities and their language rows. It keeps the
 * key, the version and the state flags, and refreshes the object when rows were changed directly
 * in the database since it was read (see {@link #verifyFreshState()}).
 */
public abstract class GenericPersistentEntity extends GenericBusinessObject implements PersistentEntity {

  private Id privateId;
  private long version;
  private boolean beingAdded;
  private boolean beingDeleted;
  private boolean wasDeleted;
  private transient PersistentFreshnessInfo freshnessInfo;

  /**
   * Called by every persistent class's constructor, so that the object knows which state of the
   * session it was read in.
   */
  protected final void storePersistentFreshnessInfo(PersistentEntity entity) {
    Session session = SessionHolder.getSession();
    long counter = session instanceof FrameworkSession ? ((FrameworkSession) session).getRefreshCounter() : 0L;
    freshnessInfo = new PersistentFreshnessInfo(entity, counter);
  }

  public final PersistentFreshnessInfo getPersistentFreshnessInfo() {
    return freshnessInfo;
  }

  /**
   * Refreshes this object from the database when the session has updated rows directly since the
   * object was read. Objects exempt in the session are not refreshed.
   */
  @Override
  public void verifyFreshState() {
    Session session = SessionHolder.getSession();
    if (freshnessInfo == null || !(session instanceof FrameworkSession)) {
      return;
    }
    FrameworkSession frameworkSession = (FrameworkSession) session;
    if (isExemptFromVerifyingFreshState(frameworkSession)) {
      return;
    }
    frameworkSession.verifyFreshState(freshnessInfo);
  }

  @Override
  public boolean isExemptFromVerifyingFreshState(FrameworkSession session) {
    return false;
  }

  /**
   * Called after the object was refreshed from the database.
   */
  public final void notifyRefreshed() {
    refreshed();
  }

  /**
   * Hook for subclasses holding state derived from the persistent values.
   */
  protected void refreshed() {
  }

  protected final Id getPrivateId() {
    return privateId;
  }

  protected final void setPrivateId(Id newId) {
    privateId = newId;
  }

  /**
   * The key of this object, whatever its type.
   */
  public Id getAbstractId() {
    return privateId;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Checks that the values come from the current version of this object: a DTO read before
   * another change was saved carries an older version, and applying it would lose that change. An
   * object that the session does not hold yet (being created from a DTO, such as the copy of
   * another record) has no version to compare. The session is marked dirty so that the new version
   * is written.
   */
  protected final void touchVersion(long dtoVersion) {
    if (!beingAdded && dtoVersion != version && isHeldBySession()) {
      throw new ApplicationError(StandardMessages.concurrencyError((com.norritec.base.api.datatypes.EntityId) getAbstractId(),
          version, dtoVersion));
    }
    privateMarkDirty();
  }

  private boolean isHeldBySession() {
    Session session = SessionHolder.getSession();
    return !(session instanceof FrameworkSession) || ((FrameworkSession) session).getHibernateSession().contains(this);
  }

  /**
   * Marks the session dirty, so that this object's changes are flushed.
   */
  protected final void privateMarkDirty() {
    Session session = SessionHolder.getSession();
    if (session instanceof FrameworkSession) {
      ((FrameworkSession) session).markDirty();
    }
  }

  @Override
  public boolean isBeingAdded() {
    return beingAdded;
  }

  @Override
  public void setBeingAdded(boolean beingAdded) {
    this.beingAdded = beingAdded;
  }

  @Override
  public boolean isBeingDeleted() {
    return beingDeleted;
  }

  @Override
  public void setBeingDeleted(boolean beingDeleted) {
    this.beingDeleted = beingDeleted;
  }

  @Override
  public boolean wasDeleted() {
    return wasDeleted;
  }

  @Override
  public void setWasDeleted(boolean wasDeleted) {
    this.wasDeleted = wasDeleted;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + privateId + "]";
  }
}
