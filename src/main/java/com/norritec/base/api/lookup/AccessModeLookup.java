/*
 * Declares the AccessModeLookup value type as a set of yes-or-no checks plus a shared holder of
 * its named values. The holder is created once as the interface's constants field, and every named
 * field in it starts null. Its initialize method fills each field by asking LookupHelper for the
 * AccessModeLookup instance that matches a short text code. Implementations such as
 * AccessModeLookup_Gen answer each check by comparing their current value with the same-named
 * holder field, so initialize has to run before those checks can report true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Extends Lookup, so a value of this type can be passed wherever the general Lookup type is
 * expected; the methods below add one test per named value.
 */
public interface AccessModeLookup extends Lookup {

    /**
     * Interface fields are implicitly static and final, so this single holder is shared by every
     * user of the interface; final fixes only the reference, while the fields inside it stay
     * reassignable through initialize.
     */
    public static final AccessModeLookup.Constants constants = new AccessModeLookup.Constants();

    /**
     * In AccessModeLookup_Gen each of these checks is an equals test against the same-named holder
     * field, so adding a check here means adding a field, a line in initialize and a method there.
     */
    public boolean isAdd();

    public boolean isForward();

    public boolean isQueue();

    public boolean isReopenToDo();

    public boolean isRestoreRevision();

    public boolean isEnable();

    public boolean isF1Error();

    public boolean isF1Reprocessed();

    public boolean isForceCheckIn();

    public boolean isCancel();

    public boolean isDelete();

    public boolean isBundle();

    public boolean isDoNotApplyRedactRules();

    public boolean isPending();

    public boolean isSuperUser();

    public boolean isSyncReqSent();

    public boolean isGenerateObjects();

    public boolean isSynchronized();

    public boolean isSendReq();

    public boolean isCaptureData();

    public boolean isMigrationApproved();

    public boolean isApply();

    public boolean isChange();

    public boolean isMigrationCancelApply();

    public boolean isDownload();

    public boolean isInquire();

    public boolean isDetermineSyncNeeded();

    public boolean isComplete();

    public boolean isF1Process();

    public boolean isDeleteEntity();

    public boolean isDeactivateAllKeys();

    public boolean isCompleteAll();

    public boolean isDiscard();

    public boolean isSubmitViewReport();

    public boolean isExecute();

    public boolean isGetNextToDoAssignedToYou();

    public boolean isSupervisorAssignment();

    public boolean isSyncReqAcknowledged();

    public boolean isSyncError();

    public boolean isActive();

    public boolean isSendBack();

    public boolean isMigrationNeedsReview();

    public boolean isInactive();

    public boolean isMigrationRejected();

    public boolean isMigrationCannotApply();

    public boolean isTransfer();

    public boolean isAssign();

    public boolean isAwaitingAcknowledgement();

    public boolean isErased();

    /**
     * A member class of an interface is implicitly public and static, so the static modifier
     * changes nothing; the class declares no constructor, and creating it leaves every field null.
     */
    static class Constants {

        /**
         * Like every field in this holder, ADD is public and not final, so it is null until
         * initialize assigns it, and any code holding the holder can overwrite it.
         */
        public AccessModeLookup ADD;

        public AccessModeLookup FORWARD;

        public AccessModeLookup QUEUE;

        public AccessModeLookup REOPEN_TO_DO;

        public AccessModeLookup RESTORE_REVISION;

        public AccessModeLookup ENABLE;

        public AccessModeLookup F_1_ERROR;

        public AccessModeLookup F_1_REPROCESSED;

        public AccessModeLookup FORCE_CHECK_IN;

        public AccessModeLookup CANCEL;

        public AccessModeLookup DELETE;

        public AccessModeLookup BUNDLE;

        public AccessModeLookup DO_NOT_APPLY_REDACT_RULES;

        public AccessModeLookup PENDING;

        public AccessModeLookup SUPER_USER;

        public AccessModeLookup SYNC_REQ_SENT;

        public AccessModeLookup GENERATE_OBJECTS;

        public AccessModeLookup SYNCHRONIZED;

        public AccessModeLookup SEND_REQ;

        public AccessModeLookup CAPTURE_DATA;

        public AccessModeLookup MIGRATION_APPROVED;

        public AccessModeLookup APPLY;

        public AccessModeLookup CHANGE;

        public AccessModeLookup MIGRATION_CANCEL_APPLY;

        public AccessModeLookup DOWNLOAD;

        public AccessModeLookup INQUIRE;

        public AccessModeLookup DETERMINE_SYNC_NEEDED;

        public AccessModeLookup COMPLETE;

        public AccessModeLookup F_1_PROCESS;

        public AccessModeLookup DELETE_ENTITY;

        public AccessModeLookup DEACTIVATE_ALL_KEYS;

        public AccessModeLookup COMPLETE_ALL;

        public AccessModeLookup DISCARD;

        public AccessModeLookup SUBMIT_VIEW_REPORT;

        public AccessModeLookup EXECUTE;

        public AccessModeLookup GET_NEXT_TO_DO_ASSIGNED_TO_YOU;

        public AccessModeLookup SUPERVISOR_ASSIGNMENT;

        public AccessModeLookup SYNC_REQ_ACKNOWLEDGED;

        public AccessModeLookup SYNC_ERROR;

        public AccessModeLookup ACTIVE;

        public AccessModeLookup SEND_BACK;

        public AccessModeLookup MIGRATION_NEEDS_REVIEW;

        public AccessModeLookup INACTIVE;

        public AccessModeLookup MIGRATION_REJECTED;

        public AccessModeLookup MIGRATION_CANNOT_APPLY;

        public AccessModeLookup TRANSFER;

        public AccessModeLookup ASSIGN;

        public AccessModeLookup AWAITING_ACKNOWLEDGEMENT;

        public AccessModeLookup ERASED;

        /**
         * Assigns every field from LookupHelper.getLookupInstance, passing AccessModeLookup.class
         * and a four-character code; there is no guard, so each call repeats all the lookups and
         * replaces the fields with whatever the helper returns.
         */
        public void initialize() {
            // Short codes are padded with trailing spaces to four characters, here the letter A
            // followed by three spaces; the spaces are part of the literal handed to the helper,
            // so trimming them changes the requested code.
            ADD = LookupHelper.getLookupInstance(AccessModeLookup.class, "A   ");
            FORWARD = LookupHelper.getLookupInstance(AccessModeLookup.class, "FWRD");
            QUEUE = LookupHelper.getLookupInstance(AccessModeLookup.class, "QB  ");
            REOPEN_TO_DO = LookupHelper.getLookupInstance(AccessModeLookup.class, "REOP");
            RESTORE_REVISION = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1RS");
            ENABLE = LookupHelper.getLookupInstance(AccessModeLookup.class, "ENBL");
            F_1_ERROR = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1RR");
            F_1_REPROCESSED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1RP");
            FORCE_CHECK_IN = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1FC");
            // CANCEL and COMPLETE (CA and CO, each followed by two spaces) differ only in their
            // second letter, and COMPLETE_ALL extends CO with A and one space, so these literals
            // need care when edited.
            CANCEL = LookupHelper.getLookupInstance(AccessModeLookup.class, "CA  ");
            DELETE = LookupHelper.getLookupInstance(AccessModeLookup.class, "D   ");
            BUNDLE = LookupHelper.getLookupInstance(AccessModeLookup.class, "BNDL");
            DO_NOT_APPLY_REDACT_RULES = LookupHelper.getLookupInstance(AccessModeLookup.class, "NRDT");
            PENDING = LookupHelper.getLookupInstance(AccessModeLookup.class, "PE  ");
            SUPER_USER = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1SU");
            SYNC_REQ_SENT = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1ST");
            GENERATE_OBJECTS = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1GO");
            SYNCHRONIZED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1SY");
            SEND_REQ = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1SR");
            CAPTURE_DATA = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1CA");
            MIGRATION_APPROVED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MA");
            APPLY = LookupHelper.getLookupInstance(AccessModeLookup.class, "APLY");
            // The same padded code C is used by AddPositionTypeLookup for ADD_POS_TYPE_C; the
            // class argument passed alongside it is what separates the two requests.
            CHANGE = LookupHelper.getLookupInstance(AccessModeLookup.class, "C   ");
            MIGRATION_CANCEL_APPLY = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MC");
            DOWNLOAD = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DN");
            INQUIRE = LookupHelper.getLookupInstance(AccessModeLookup.class, "R   ");
            DETERMINE_SYNC_NEEDED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DS");
            COMPLETE = LookupHelper.getLookupInstance(AccessModeLookup.class, "CO  ");
            // F1PR is also the code of AccessTypeLookup.PRIVATE; here it is requested with
            // AccessModeLookup.class, so the code alone does not identify the value.
            F_1_PROCESS = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1PR");
            DELETE_ENTITY = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DE");
            DEACTIVATE_ALL_KEYS = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DK");
            COMPLETE_ALL = LookupHelper.getLookupInstance(AccessModeLookup.class, "COA ");
            DISCARD = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1DC");
            SUBMIT_VIEW_REPORT = LookupHelper.getLookupInstance(AccessModeLookup.class, "SV  ");
            EXECUTE = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1EX");
            GET_NEXT_TO_DO_ASSIGNED_TO_YOU = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1NA");
            // SUPERVISOR_ASSIGNMENT (ASSV) and ASSIGN (ASSG) share their first three characters,
            // so the last character alone tells them apart.
            SUPERVISOR_ASSIGNMENT = LookupHelper.getLookupInstance(AccessModeLookup.class, "ASSV");
            SYNC_REQ_ACKNOWLEDGED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1AK");
            SYNC_ERROR = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1ER");
            ACTIVE = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1AC");
            SEND_BACK = LookupHelper.getLookupInstance(AccessModeLookup.class, "SBCK");
            MIGRATION_NEEDS_REVIEW = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MN");
            INACTIVE = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1IN");
            MIGRATION_REJECTED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MR");
            MIGRATION_CANNOT_APPLY = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1MI");
            TRANSFER = LookupHelper.getLookupInstance(AccessModeLookup.class, "TR  ");
            ASSIGN = LookupHelper.getLookupInstance(AccessModeLookup.class, "ASSG");
            AWAITING_ACKNOWLEDGEMENT = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1AA");
            // Until this line runs ERASED stays null, and isErased in AccessModeLookup_Gen then
            // returns false for any non-null value instead of throwing, because equals(null) is
            // false under the general equals contract.
            ERASED = LookupHelper.getLookupInstance(AccessModeLookup.class, "F1ED");
        }
    }
}
