/*
 * Declares the lookup for business object status transition conditions, with six constants filled
 * by initialize and six boolean tests. The Constants object is created once in the interface field
 * with every constant null. LookupHelper supplies the instances only when initialize is called, so
 * the tests depend on that call having happened.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see BusinessObjectStatusTransitionConditionLookup_Gen
 */
public interface BusinessObjectStatusTransitionConditionLookup extends Lookup {

    static class Constants {

        public BusinessObjectStatusTransitionConditionLookup EXCEPTION;

        /**
         * The constant keeps its F_1_ prefix while the matching test is spelled isF1Error; both
         * refer to the code F1ER.
         */
        public BusinessObjectStatusTransitionConditionLookup F_1_ERROR;

        public BusinessObjectStatusTransitionConditionLookup OK;

        public BusinessObjectStatusTransitionConditionLookup CANCEL;

        public BusinessObjectStatusTransitionConditionLookup REJECTION;

        public BusinessObjectStatusTransitionConditionLookup NEEDS_REVIEW;

        /**
         * Initialize constants.
         */
        public void initialize() {
            // EXCEPTION reuses the code F1EX that EXIT_STATUS uses in the status system event
            // lookup; the class argument differs.
            EXCEPTION = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionConditionLookup.class, "F1EX");
            F_1_ERROR = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionConditionLookup.class, "F1ER");
            OK = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionConditionLookup.class, "F1OK");
            CANCEL = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionConditionLookup.class, "F1CN");
            REJECTION = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionConditionLookup.class, "F1RJ");
            NEEDS_REVIEW = LookupHelper.getLookupInstance(BusinessObjectStatusTransitionConditionLookup.class, "F1NR");
        }

    }

    public BusinessObjectStatusTransitionConditionLookup.Constants constants = new BusinessObjectStatusTransitionConditionLookup.Constants();

    public boolean isException();

    public boolean isF1Error();

    public boolean isOk();

    public boolean isCancel();

    public boolean isRejection();

    public boolean isNeedsReview();

}
