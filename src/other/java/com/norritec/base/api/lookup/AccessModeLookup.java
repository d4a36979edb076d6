package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * One value of the ACCESS_MODE lookup. The constants field is implicitly public, static and final,
 * so every user shares one Constants object, but its members can still change.
 */
public interface AccessModeLookup extends Lookup
{
  /**
  * Typesafe enumeration for all field values of Lookup AccessModeLookup
  *
  */
  Constants constants = new Constants();

  /**
  * Holds the lookup value instances; filled by initialize().
  */
  public static class Constants 
  {
    /**
     * Every member stays null until initialize() runs. None is final, so any code that can reach
     * constants can reassign them, and the is* checks compare against whatever they hold.
     */
    public AccessModeLookup TRANSFER;

    public AccessModeLookup MIGRATION_NEEDS_REVIEW;

    public AccessModeLookup DELETE;

    public AccessModeLookup SUPERVISOR_ASSIGNMENT;

    public AccessModeLookup DETERMINE_SYNC_NEEDED;

    public AccessModeLookup MIGRATION_REJECTED;

    public AccessModeLookup ENABLE;

    public AccessModeLookup PENDING;

    public AccessModeLookup MIGRATION_CANNOT_APPLY;

    public AccessModeLookup REOPEN_TO_DO;

    public AccessModeLookup CANCEL;

    public AccessModeLookup ASSIGN;

    public AccessModeLookup APPLY;

    public AccessModeLookup DISCARD;

    public AccessModeLookup SYNCHRONIZED;

    public AccessModeLookup GET_NEXT_TO_DO_ASSIGNED_TO_YOU;

    public AccessModeLookup ADD;

    public AccessModeLookup INQUIRE;

    public AccessModeLookup SUPER_USER;

    public AccessModeLookup SEND_REQ;

    public AccessModeLookup DELETE_ENTITY;

    public AccessModeLookup FORCE_CHECK_IN;

    public AccessModeLookup FORWARD;

    public AccessModeLookup SYNC_ERROR;

    public AccessModeLookup SEND_BACK;

    public AccessModeLookup ACTIVE;

    public AccessModeLookup AWAITING_ACKNOWLEDGEMENT;

    public AccessModeLookup EXECUTE;

    public AccessModeLookup MIGRATION_APPROVED;

    public AccessModeLookup INACTIVE;

    public AccessModeLookup RESTORE_REVISION;

    public AccessModeLookup MIGRATION_CANCEL_APPLY;

    public AccessModeLookup QUEUE;

    public AccessModeLookup COMPLETE;

    public AccessModeLookup CHANGE;

    public AccessModeLookup SUBMIT_VIEW_REPORT;

    public AccessModeLookup BUNDLE;

    /**
     * Fetches each value by its code through LookupHelper and stores it. No step reads another
     * member, so the order of the assignments does not matter. Calling it again replaces every
     * member with what the helper returns at that time.
     */
    public void initialize()
    {
      // Codes are four characters, padded on the right with spaces. "TR  " is two letters plus two
      // spaces and "D   " is one letter plus three. A trimmed code such as "TR" is a different
      // string.
      TRANSFER = LookupHelper.getLookupInstance(AccessModeLookup.class, "TR  ");
      MIGRATION_NEEDS_REVIEW = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MN");
      // DELETE and DELETE_ENTITY are looked up under separate codes, "D   " and "F1DE", so they
      // are distinct members.
      DELETE = LookupHelper.getLookupInstance(AccessModeLookup.class, "D   ");
      SUPERVISOR_ASSIGNMENT = LookupHelper.getLookupInstance(AccessModeLookup.class, "ASSV");
      DETERMINE_SYNC_NEEDED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DS");
      MIGRATION_REJECTED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MR");
      ENABLE = LookupHelper.getLookupInstance(AccessModeLookup.class, "ENBL");
      PENDING = LookupHelper.getLookupInstance(AccessModeLookup.class, "PE  ");
      MIGRATION_CANNOT_APPLY = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MI");
      REOPEN_TO_DO = LookupHelper.getLookupInstance(AccessModeLookup.class, "REOP");
      CANCEL = LookupHelper.getLookupInstance(AccessModeLookup.class, "CA  ");
      ASSIGN = LookupHelper.getLookupInstance(AccessModeLookup.class, "ASSG");
      APPLY = LookupHelper.getLookupInstance(AccessModeLookup.class, "APLY");
      DISCARD = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DC");
      SYNCHRONIZED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1SY");
      GET_NEXT_TO_DO_ASSIGNED_TO_YOU = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1NA");
      // ADD, INQUIRE and CHANGE use one-letter codes, so three of their four characters are
      // padding.
      ADD = LookupHelper.getLookupInstance(AccessModeLookup.class, "A   ");
      INQUIRE = LookupHelper.getLookupInstance(AccessModeLookup.class, "R   ");
      SUPER_USER = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1SU");
      SEND_REQ = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1SR");
      DELETE_ENTITY = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DE");
      FORCE_CHECK_IN = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1FC");
      FORWARD = LookupHelper.getLookupInstance(AccessModeLookup.class, "FWRD");
      SYNC_ERROR = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1ER");
      SEND_BACK = LookupHelper.getLookupInstance(AccessModeLookup.class, "SBCK");
      ACTIVE = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1AC");
      AWAITING_ACKNOWLEDGEMENT = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1AA");
      EXECUTE = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1EX");
      MIGRATION_APPROVED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MA");
      INACTIVE = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1IN");
      RESTORE_REVISION = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1RS");
      MIGRATION_CANCEL_APPLY = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MC");
      QUEUE = LookupHelper.getLookupInstance(AccessModeLookup.class, "QB  ");
      COMPLETE = LookupHelper.getLookupInstance(AccessModeLookup.class, "CO  ");
      CHANGE = LookupHelper.getLookupInstance(AccessModeLookup.class, "C   ");
      SUBMIT_VIEW_REPORT = LookupHelper.getLookupInstance(AccessModeLookup.class, "SV  ");
      BUNDLE = LookupHelper.getLookupInstance(AccessModeLookup.class, "BNDL");
    }
  }

  /**
  * Returns true if is instance of Constants.TRANSFER.
  */
  boolean isTransfer();

  /**
  * Returns true if is instance of Constants.MIGRATION_NEEDS_REVIEW.
  */
  boolean isMigrationNeedsReview();

  /**
  * Returns true if is instance of Constants.DELETE.
  */
  boolean isDelete();

  /**
  * Returns true if is instance of Constants.SUPERVISOR_ASSIGNMENT.
  */
  boolean isSupervisorAssignment();

  /**
  * Returns true if is instance of Constants.DETERMINE_SYNC_NEEDED.
  */
  boolean isDetermineSyncNeeded();

  /**
  * Returns true if is instance of Constants.MIGRATION_REJECTED.
  */
  boolean isMigrationRejected();

  /**
  * Returns true if is instance of Constants.ENABLE.
  */
  boolean isEnable();

  /**
  * Returns true if is instance of Constants.PENDING.
  */
  boolean isPending();

  /**
  * Returns true if is instance of Constants.MIGRATION_CANNOT_APPLY.
  */
  boolean isMigrationCannotApply();

  /**
  * Returns true if is instance of Constants.REOPEN_TO_DO.
  */
  boolean isReopenToDo();

  /**
  * Returns true if is instance of Constants.CANCEL.
  */
  boolean isCancel();

  /**
  * Returns true if is instance of Constants.ASSIGN.
  */
  boolean isAssign();

  /**
  * Returns true if is instance of Constants.APPLY.
  */
  boolean isApply();

  /**
  * Returns true if is instance of Constants.DISCARD.
  */
  boolean isDiscard();

  /**
  * Returns true if is instance of Constants.SYNCHRONIZED.
  */
  boolean isSynchronized();

  /**
  * Returns true if is instance of Constants.GET_NEXT_TO_DO_ASSIGNED_TO_YOU.
  */
  boolean isGetNextToDoAssignedToYou();

  /**
  * Returns true if is instance of Constants.ADD.
  */
  boolean isAdd();

  /**
  * Returns true if is instance of Constants.INQUIRE.
  */
  boolean isInquire();

  /**
  * Returns true if is instance of Constants.SUPER_USER.
  */
  boolean isSuperUser();

  /**
  * Returns true if is instance of Constants.SEND_REQ.
  */
  boolean isSendReq();

  /**
  * Returns true if is instance of Constants.DELETE_ENTITY.
  */
  boolean isDeleteEntity();

  /**
  * Returns true if is instance of Constants.FORCE_CHECK_IN.
  */
  boolean isForceCheckIn();

  /**
  * Returns true if is instance of Constants.FORWARD.
  */
  boolean isForward();

  /**
  * Returns true if is instance of Constants.SYNC_ERROR.
  */
  boolean isSyncError();

  /**
  * Returns true if is instance of Constants.SEND_BACK.
  */
  boolean isSendBack();

  /**
  * Returns true if is instance of Constants.ACTIVE.
  */
  boolean isActive();

  /**
  * Returns true if is instance of Constants.AWAITING_ACKNOWLEDGEMENT.
  */
  boolean isAwaitingAcknowledgement();

  /**
  * Returns true if is instance of Constants.EXECUTE.
  */
  boolean isExecute();

  /**
  * Returns true if is instance of Constants.MIGRATION_APPROVED.
  */
  boolean isMigrationApproved();

  /**
  * Returns true if is instance of Constants.INACTIVE.
  */
  boolean isInactive();

  /**
  * Returns true if is instance of Constants.RESTORE_REVISION.
  */
  boolean isRestoreRevision();

  /**
  * Returns true if is instance of Constants.MIGRATION_CANCEL_APPLY.
  */
  boolean isMigrationCancelApply();

  /**
  * Returns true if is instance of Constants.QUEUE.
  */
  boolean isQueue();

  /**
  * Returns true if is instance of Constants.COMPLETE.
  */
  boolean isComplete();

  /**
  * Returns true if is instance of Constants.CHANGE.
  */
  boolean isChange();

  /**
  * Returns true if is instance of Constants.SUBMIT_VIEW_REPORT.
  */
  boolean isSubmitViewReport();

  /**
  * Returns true if is instance of Constants.BUNDLE.
  */
  boolean isBundle();

}
