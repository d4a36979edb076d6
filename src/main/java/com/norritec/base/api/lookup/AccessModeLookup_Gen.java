/*
 * Gives AccessModeLookup values their yes-or-no checks on top of AbstractComponentLookup. Each
 * check reads the current value through getLookup() and compares it with equals against the
 * same-named field of AccessModeLookup.constants. The results therefore depend on
 * AccessModeLookup.constants.initialize having run first. fieldName overrides the parent's version
 * with a fixed, space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Declared abstract, so only a subclass can be created; it does not list AccessModeLookup among
 * implemented interfaces, yet its method signatures match every check that interface declares.
 */
public abstract class AccessModeLookup_Gen extends AbstractComponentLookup<AccessModeLookup> {

    /**
     * Returns a constant; the trailing spaces are part of the returned string, so callers
     * comparing it with another name see them unless they trim.
     */
    @Override
    public String fieldName() {
        return "ACCESS_MODE                   ";
    }

    /**
     * getLookup() is the receiver of equals, so a null current value would throw
     * NullPointerException, while a still-null constant only yields false; for example, a value
     * equal to constants.ADD makes this return true and isForward false, provided ADD and FORWARD
     * are not equal to each other.
     */
    public boolean isAdd() {
        return ( getLookup().equals( AccessModeLookup.constants.ADD ) );
    }

    public boolean isForward() {
        return ( getLookup().equals( AccessModeLookup.constants.FORWARD ) );
    }

    public boolean isQueue() {
        return ( getLookup().equals( AccessModeLookup.constants.QUEUE ) );
    }

    public boolean isReopenToDo() {
        return ( getLookup().equals( AccessModeLookup.constants.REOPEN_TO_DO ) );
    }

    public boolean isRestoreRevision() {
        return ( getLookup().equals( AccessModeLookup.constants.RESTORE_REVISION ) );
    }

    public boolean isEnable() {
        return ( getLookup().equals( AccessModeLookup.constants.ENABLE ) );
    }

    public boolean isF1Error() {
        return ( getLookup().equals( AccessModeLookup.constants.F_1_ERROR ) );
    }

    public boolean isF1Reprocessed() {
        return ( getLookup().equals( AccessModeLookup.constants.F_1_REPROCESSED ) );
    }

    public boolean isForceCheckIn() {
        return ( getLookup().equals( AccessModeLookup.constants.FORCE_CHECK_IN ) );
    }

    public boolean isCancel() {
        return ( getLookup().equals( AccessModeLookup.constants.CANCEL ) );
    }

    public boolean isDelete() {
        // Checks only the DELETE constant; DELETE_ENTITY has its own check, isDeleteEntity, and a
        // value matching one is not reported by the other unless the two constants are equal.
        return ( getLookup().equals( AccessModeLookup.constants.DELETE ) );
    }

    public boolean isBundle() {
        return ( getLookup().equals( AccessModeLookup.constants.BUNDLE ) );
    }

    public boolean isDoNotApplyRedactRules() {
        return ( getLookup().equals( AccessModeLookup.constants.DO_NOT_APPLY_REDACT_RULES ) );
    }

    public boolean isPending() {
        return ( getLookup().equals( AccessModeLookup.constants.PENDING ) );
    }

    public boolean isSuperUser() {
        return ( getLookup().equals( AccessModeLookup.constants.SUPER_USER ) );
    }

    public boolean isSyncReqSent() {
        return ( getLookup().equals( AccessModeLookup.constants.SYNC_REQ_SENT ) );
    }

    public boolean isGenerateObjects() {
        return ( getLookup().equals( AccessModeLookup.constants.GENERATE_OBJECTS ) );
    }

    public boolean isSynchronized() {
        return ( getLookup().equals( AccessModeLookup.constants.SYNCHRONIZED ) );
    }

    public boolean isSendReq() {
        return ( getLookup().equals( AccessModeLookup.constants.SEND_REQ ) );
    }

    public boolean isCaptureData() {
        return ( getLookup().equals( AccessModeLookup.constants.CAPTURE_DATA ) );
    }

    public boolean isMigrationApproved() {
        return ( getLookup().equals( AccessModeLookup.constants.MIGRATION_APPROVED ) );
    }

    public boolean isApply() {
        return ( getLookup().equals( AccessModeLookup.constants.APPLY ) );
    }

    public boolean isChange() {
        // Compares with AccessModeLookup.constants.CHANGE, not ActionLookup.constants.CHANGE; the
        // two holders are separate objects filled by separate initialize methods.
        return ( getLookup().equals( AccessModeLookup.constants.CHANGE ) );
    }

    public boolean isMigrationCancelApply() {
        return ( getLookup().equals( AccessModeLookup.constants.MIGRATION_CANCEL_APPLY ) );
    }

    public boolean isDownload() {
        return ( getLookup().equals( AccessModeLookup.constants.DOWNLOAD ) );
    }

    public boolean isInquire() {
        return ( getLookup().equals( AccessModeLookup.constants.INQUIRE ) );
    }

    public boolean isDetermineSyncNeeded() {
        return ( getLookup().equals( AccessModeLookup.constants.DETERMINE_SYNC_NEEDED ) );
    }

    public boolean isComplete() {
        // COMPLETE and COMPLETE_ALL are separate constants, so a value equal to COMPLETE_ALL gives
        // false here.
        return ( getLookup().equals( AccessModeLookup.constants.COMPLETE ) );
    }

    public boolean isF1Process() {
        return ( getLookup().equals( AccessModeLookup.constants.F_1_PROCESS ) );
    }

    public boolean isDeleteEntity() {
        return ( getLookup().equals( AccessModeLookup.constants.DELETE_ENTITY ) );
    }

    public boolean isDeactivateAllKeys() {
        return ( getLookup().equals( AccessModeLookup.constants.DEACTIVATE_ALL_KEYS ) );
    }

    public boolean isCompleteAll() {
        return ( getLookup().equals( AccessModeLookup.constants.COMPLETE_ALL ) );
    }

    public boolean isDiscard() {
        return ( getLookup().equals( AccessModeLookup.constants.DISCARD ) );
    }

    public boolean isSubmitViewReport() {
        return ( getLookup().equals( AccessModeLookup.constants.SUBMIT_VIEW_REPORT ) );
    }

    public boolean isExecute() {
        return ( getLookup().equals( AccessModeLookup.constants.EXECUTE ) );
    }

    public boolean isGetNextToDoAssignedToYou() {
        return ( getLookup().equals( AccessModeLookup.constants.GET_NEXT_TO_DO_ASSIGNED_TO_YOU ) );
    }

    public boolean isSupervisorAssignment() {
        return ( getLookup().equals( AccessModeLookup.constants.SUPERVISOR_ASSIGNMENT ) );
    }

    public boolean isSyncReqAcknowledged() {
        return ( getLookup().equals( AccessModeLookup.constants.SYNC_REQ_ACKNOWLEDGED ) );
    }

    public boolean isSyncError() {
        return ( getLookup().equals( AccessModeLookup.constants.SYNC_ERROR ) );
    }

    public boolean isActive() {
        // isActive and isInactive test two different constants, and a value equal to neither
        // returns false from both, so !isActive() is not the same as isInactive().
        return ( getLookup().equals( AccessModeLookup.constants.ACTIVE ) );
    }

    public boolean isSendBack() {
        return ( getLookup().equals( AccessModeLookup.constants.SEND_BACK ) );
    }

    public boolean isMigrationNeedsReview() {
        return ( getLookup().equals( AccessModeLookup.constants.MIGRATION_NEEDS_REVIEW ) );
    }

    public boolean isInactive() {
        return ( getLookup().equals( AccessModeLookup.constants.INACTIVE ) );
    }

    public boolean isMigrationRejected() {
        return ( getLookup().equals( AccessModeLookup.constants.MIGRATION_REJECTED ) );
    }

    public boolean isMigrationCannotApply() {
        return ( getLookup().equals( AccessModeLookup.constants.MIGRATION_CANNOT_APPLY ) );
    }

    public boolean isTransfer() {
        return ( getLookup().equals( AccessModeLookup.constants.TRANSFER ) );
    }

    public boolean isAssign() {
        return ( getLookup().equals( AccessModeLookup.constants.ASSIGN ) );
    }

    public boolean isAwaitingAcknowledgement() {
        return ( getLookup().equals( AccessModeLookup.constants.AWAITING_ACKNOWLEDGEMENT ) );
    }

    public boolean isErased() {
        // Like every check in this class, it reads the shared holder on each call rather than
        // caching, so a later initialize that replaces ERASED changes what this compares against.
        return ( getLookup().equals( AccessModeLookup.constants.ERASED ) );
    }
}
