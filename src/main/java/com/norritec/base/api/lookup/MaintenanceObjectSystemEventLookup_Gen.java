package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated component for {@link MaintenanceObjectSystemEventLookup}.
 */
public class MaintenanceObjectSystemEventLookup_Gen extends AbstractComponentLookup<MaintenanceObjectSystemEventLookup> {
    /**
     * The name of the field containing this lookup.
     */
    @Override
    public String fieldName() {
        // The name is padded with trailing spaces to 30 characters, the same width as every lookup
        // field name here. Keep the spaces, since they are part of the returned string.
        return "MAINT_OBJ_SEVT_FLG            ";
    }

    /**
     * Convenience method to determine whether this lookup is of type Revision Control.
     */
    public boolean isRevisionControl() {
        // getLookup() is the receiver, so a null current value throws NullPointerException here. A
        // constant that Constants.initialize() has not yet set is null, and the check then returns
        // false.
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.REVISION_CONTROL);
    }

    /**
     * Convenience method to determine whether this lookup is of type Transition Error.
     */
    public boolean isTransitionError() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.TRANSITION_ERROR);
    }

    /**
     * Convenience method to determine whether this lookup is of type ILM Eligibility.
     */
    public boolean isIlmEligibility() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.ILM_ELIGIBILITY);
    }

    /**
     * Convenience method to determine whether this lookup is of type Maintenance Object Audit.
     */
    public boolean isMaintenanceObjectAudit() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.MAINTENANCE_OBJECT_AUDIT);
    }

    /**
     * Convenience method to determine whether this lookup is of type Determine Business Object.
     */
    public boolean isDetermineBusinessObject() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.DETERMINE_BUSINESS_OBJECT);
    }

    /**
     * Convenience method to determine whether this lookup is of type Transition.
     */
    public boolean isTransition() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.TRANSITION);
    }

    /**
     * Convenience method to determine whether this lookup is of type Info.
     */
    public boolean isInfo() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.INFO);
    }

    /**
     * Convenience method to determine whether this lookup is of type Maintenance Object Manage Erasure Schedule.
     */
    public boolean isMaintenanceObjectManageErasureSchedule() {
        return getLookup().equals(MaintenanceObjectSystemEventLookup.constants.MAINTENANCE_OBJECT_MANAGE_ERASURE_SCHEDULE);
    }

}
