/*
 * Implements the six event tests of BusinessObjectSystemEventLookup by comparing getLookup() with
 * the shared constants, and reports the padded field name. The class is abstract and leaves
 * isSingleOverridingEvent to BusinessObjectSystemEventLookup_Impl, whose method calls isInfo and
 * isRetrieveActionMethodDetails from here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BusinessObjectSystemEventLookup_Gen
extends AbstractComponentLookup<BusinessObjectSystemEventLookup> {

    public String fieldName() {
        return "BO_SEVT_FLG                   ";
    }

    public boolean isAudit() {
        return (getLookup().equals(BusinessObjectSystemEventLookup.constants.AUDIT));
    }

    public boolean isInfo() {
        return (getLookup().equals(BusinessObjectSystemEventLookup.constants.INFO));
    }

    public boolean isValidate() {
        return (getLookup().equals(BusinessObjectSystemEventLookup.constants.VALIDATE));
    }

    public boolean isPostProcess() {
        return (getLookup().equals(BusinessObjectSystemEventLookup.constants.POST_PROCESS));
    }

    /**
     * Called by isSingleOverridingEvent in the _Impl subclass, so changing this comparison changes
     * that result too.
     */
    public boolean isRetrieveActionMethodDetails() {
        return (getLookup().equals(BusinessObjectSystemEventLookup.constants.RETRIEVE_ACTION_METHOD_DETAILS));
    }

    public boolean isPreprocess() {
        return (getLookup().equals(BusinessObjectSystemEventLookup.constants.PREPROCESS));
    }

}
