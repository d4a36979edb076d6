/*
 * Implements the six transition condition tests, each comparing getLookup() with one field of the
 * shared constants object, and reports the padded field name for this lookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessObjectStatusTransitionConditionLookup_Gen
extends AbstractComponentLookup<BusinessObjectStatusTransitionConditionLookup> {

    public String fieldName() {
        return "BO_TR_COND_FLG                ";
    }

    /**
     * The constants are read at call time, so a value obtained before initialize ran is still
     * compared with the current instances.
     */
    public boolean isException() {
        return (getLookup().equals(BusinessObjectStatusTransitionConditionLookup.constants.EXCEPTION));
    }

    public boolean isF1Error() {
        return (getLookup().equals(BusinessObjectStatusTransitionConditionLookup.constants.F_1_ERROR));
    }

    public boolean isOk() {
        return (getLookup().equals(BusinessObjectStatusTransitionConditionLookup.constants.OK));
    }

    public boolean isCancel() {
        return (getLookup().equals(BusinessObjectStatusTransitionConditionLookup.constants.CANCEL));
    }

    public boolean isRejection() {
        return (getLookup().equals(BusinessObjectStatusTransitionConditionLookup.constants.REJECTION));
    }

    public boolean isNeedsReview() {
        return (getLookup().equals(BusinessObjectStatusTransitionConditionLookup.constants.NEEDS_REVIEW));
    }

}
