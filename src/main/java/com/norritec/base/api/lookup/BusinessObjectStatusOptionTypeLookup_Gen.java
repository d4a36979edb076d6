/*
 * Implements the thirteen status option tests by comparing the value from the inherited getLookup
 * with the matching entry of the shared BusinessObjectStatusOptionTypeLookup.constants object. It
 * also names the field the lookup belongs to. The class is abstract, so it is used only through a
 * concrete subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BusinessObjectStatusOptionTypeLookup_Gen
extends AbstractComponentLookup<BusinessObjectStatusOptionTypeLookup> {

    /**
     * The trailing spaces are part of the returned string, so comparing it with the bare name
     * using String.equals gives false; every fieldName in this package follows the same padded
     * pattern.
     */
    public String fieldName() {
        return "BO_OPT_FLG                    ";
    }

    /**
     * Reads the constant at call time rather than caching it, so the result reflects whatever
     * initialize last stored; before initialize runs, the argument passed to equals is null.
     */
    public boolean isPostProcSS() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.POST_PROC_S_S));
    }

    public boolean isPreProcSS() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.PRE_PROC_S_S));
    }

    public boolean isToDoRetryFrequency() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.TO_DO_RETRY_FREQUENCY));
    }

    public boolean isStateTransitionMap() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.STATE_TRANSITION_MAP));
    }

    public boolean isInactiveAlgorithm() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.INACTIVE_ALGORITHM));
    }

    public boolean isBusinessObjectEnter() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.BUSINESS_OBJECT_ENTER));
    }

    public boolean isBusinessObjectExit() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.BUSINESS_OBJECT_EXIT));
    }

    public boolean isAutoTransitionRequired() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.AUTO_TRANSITION_REQUIRED));
    }

    public boolean isRequiredField() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.REQUIRED_FIELD));
    }

    public boolean isStateCondition() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.STATE_CONDITION));
    }

    public boolean isToDoMaximumRetries() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.TO_DO_MAXIMUM_RETRIES));
    }

    public boolean isWebServiceAction() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.WEB_SERVICE_ACTION));
    }

    public boolean isBusinessObjectMonitor() {
        return (getLookup().equals(BusinessObjectStatusOptionTypeLookup.constants.BUSINESS_OBJECT_MONITOR));
    }

}
