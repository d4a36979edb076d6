package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
*
* GeneratedLookup
*
*/
public abstract class AccessModeLookup_Gen extends AbstractRootLookup implements AccessModeLookup
{

  /**
  * Default constructor
  */
  public AccessModeLookup_Gen()
  {
    // This class is abstract, so this constructor runs only from a subclass.
    super();
  }

  /**
   * Returns this same object typed as AccessModeLookup. It adds no state, so the reference can be
   * used directly instead.
   */
  @Deprecated
  protected AccessModeLookup getLookup()
  {
    return this;
  } 

  /**
  * Returns the name of the lookup field.
  */
  public String fieldName()
  {
    // The name is padded with spaces to 30 characters: "ACCESS_MODE" is 11 characters followed by
    // 19 spaces. Every lookup in this package returns a name of that width.
    return "ACCESS_MODE                   ";
  }

  /**
  * Method isTransfer. returns boolean
  */
  public boolean isTransfer()
  {
    // constants is the shared AccessModeLookup.constants object. Its members are set only by
    // Constants.initialize(), so before that runs, every such check compares against null.
    return this.equals(constants.TRANSFER);
  }

  /**
  * Method isMigrationNeedsReview. returns boolean
  */
  public boolean isMigrationNeedsReview()
  {
    return this.equals(constants.MIGRATION_NEEDS_REVIEW);
  }

  /**
  * Method isDelete. returns boolean
  */
  public boolean isDelete()
  {
    // Only the DELETE member matches here. DELETE_ENTITY has its own code and its own check,
    // isDeleteEntity().
    return this.equals(constants.DELETE);
  }

  /**
  * Method isSupervisorAssignment. returns boolean
  */
  public boolean isSupervisorAssignment()
  {
    return this.equals(constants.SUPERVISOR_ASSIGNMENT);
  }

  /**
  * Method isDetermineSyncNeeded. returns boolean
  */
  public boolean isDetermineSyncNeeded()
  {
    return this.equals(constants.DETERMINE_SYNC_NEEDED);
  }

  /**
  * Method isMigrationRejected. returns boolean
  */
  public boolean isMigrationRejected()
  {
    return this.equals(constants.MIGRATION_REJECTED);
  }

  /**
  * Method isEnable. returns boolean
  */
  public boolean isEnable()
  {
    return this.equals(constants.ENABLE);
  }

  /**
  * Method isPending. returns boolean
  */
  public boolean isPending()
  {
    return this.equals(constants.PENDING);
  }

  /**
  * Method isMigrationCannotApply. returns boolean
  */
  public boolean isMigrationCannotApply()
  {
    return this.equals(constants.MIGRATION_CANNOT_APPLY);
  }

  /**
  * Method isReopenToDo. returns boolean
  */
  public boolean isReopenToDo()
  {
    return this.equals(constants.REOPEN_TO_DO);
  }

  /**
  * Method isCancel. returns boolean
  */
  public boolean isCancel()
  {
    return this.equals(constants.CANCEL);
  }

  /**
  * Method isAssign. returns boolean
  */
  public boolean isAssign()
  {
    return this.equals(constants.ASSIGN);
  }

  /**
  * Method isApply. returns boolean
  */
  public boolean isApply()
  {
    return this.equals(constants.APPLY);
  }

  /**
  * Method isDiscard. returns boolean
  */
  public boolean isDiscard()
  {
    return this.equals(constants.DISCARD);
  }

  /**
  * Method isSynchronized. returns boolean
  */
  public boolean isSynchronized()
  {
    // SYNCHRONIZED, SYNC_ERROR and DETERMINE_SYNC_NEEDED are three separate members, each tested
    // by its own method.
    return this.equals(constants.SYNCHRONIZED);
  }

  /**
  * Method isGetNextToDoAssignedToYou. returns boolean
  */
  public boolean isGetNextToDoAssignedToYou()
  {
    return this.equals(constants.GET_NEXT_TO_DO_ASSIGNED_TO_YOU);
  }

  /**
  * Method isAdd. returns boolean
  */
  public boolean isAdd()
  {
    return this.equals(constants.ADD);
  }

  /**
  * Method isInquire. returns boolean
  */
  public boolean isInquire()
  {
    return this.equals(constants.INQUIRE);
  }

  /**
  * Method isSuperUser. returns boolean
  */
  public boolean isSuperUser()
  {
    return this.equals(constants.SUPER_USER);
  }

  /**
  * Method isSendReq. returns boolean
  */
  public boolean isSendReq()
  {
    return this.equals(constants.SEND_REQ);
  }

  /**
  * Method isDeleteEntity. returns boolean
  */
  public boolean isDeleteEntity()
  {
    return this.equals(constants.DELETE_ENTITY);
  }

  /**
  * Method isForceCheckIn. returns boolean
  */
  public boolean isForceCheckIn()
  {
    return this.equals(constants.FORCE_CHECK_IN);
  }

  /**
  * Method isForward. returns boolean
  */
  public boolean isForward()
  {
    return this.equals(constants.FORWARD);
  }

  /**
  * Method isSyncError. returns boolean
  */
  public boolean isSyncError()
  {
    return this.equals(constants.SYNC_ERROR);
  }

  /**
  * Method isSendBack. returns boolean
  */
  public boolean isSendBack()
  {
    return this.equals(constants.SEND_BACK);
  }

  /**
  * Method isActive. returns boolean
  */
  public boolean isActive()
  {
    return this.equals(constants.ACTIVE);
  }

  /**
  * Method isAwaitingAcknowledgement. returns boolean
  */
  public boolean isAwaitingAcknowledgement()
  {
    return this.equals(constants.AWAITING_ACKNOWLEDGEMENT);
  }

  /**
  * Method isExecute. returns boolean
  */
  public boolean isExecute()
  {
    return this.equals(constants.EXECUTE);
  }

  /**
  * Method isMigrationApproved. returns boolean
  */
  public boolean isMigrationApproved()
  {
    return this.equals(constants.MIGRATION_APPROVED);
  }

  /**
  * Method isInactive. returns boolean
  */
  public boolean isInactive()
  {
    return this.equals(constants.INACTIVE);
  }

  /**
  * Method isRestoreRevision. returns boolean
  */
  public boolean isRestoreRevision()
  {
    return this.equals(constants.RESTORE_REVISION);
  }

  /**
  * Method isMigrationCancelApply. returns boolean
  */
  public boolean isMigrationCancelApply()
  {
    return this.equals(constants.MIGRATION_CANCEL_APPLY);
  }

  /**
  * Method isQueue. returns boolean
  */
  public boolean isQueue()
  {
    return this.equals(constants.QUEUE);
  }

  /**
  * Method isComplete. returns boolean
  */
  public boolean isComplete()
  {
    return this.equals(constants.COMPLETE);
  }

  /**
  * Method isChange. returns boolean
  */
  public boolean isChange()
  {
    return this.equals(constants.CHANGE);
  }

  /**
  * Method isSubmitViewReport. returns boolean
  */
  public boolean isSubmitViewReport()
  {
    return this.equals(constants.SUBMIT_VIEW_REPORT);
  }

  /**
  * Method isBundle. returns boolean
  */
  public boolean isBundle()
  {
    return this.equals(constants.BUNDLE);
  }

}
