/*
 * Declares the business object system event lookup. It has six constants filled by initialize
 * through LookupHelper, six tests that each match one constant, and isSingleOverridingEvent, which
 * has no constant of its own. The _Gen class implements only the six matching tests. The _Impl
 * subclass supplies isSingleOverridingEvent by combining isInfo, isRetrieveActionMethodDetails and
 * application extensions.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see BusinessObjectSystemEventLookup_Gen
 */
public interface BusinessObjectSystemEventLookup extends Lookup {

    static class Constants {

        public BusinessObjectSystemEventLookup AUDIT;

        public BusinessObjectSystemEventLookup INFO;

        public BusinessObjectSystemEventLookup VALIDATE;

        public BusinessObjectSystemEventLookup POST_PROCESS;

        public BusinessObjectSystemEventLookup RETRIEVE_ACTION_METHOD_DETAILS;

        public BusinessObjectSystemEventLookup PREPROCESS;

        /**
         * Initialize constants.
         */
        public void initialize() {
            // All six codes are different; F1PO and F1PR match the codes of POST_PROC_S_S and
            // PRE_PROC_S_S in the status option type lookup, but each is requested with its own
            // class.
            AUDIT = LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, "F1AD");
            INFO = LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, "F1IN");
            VALIDATE = LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, "F1VL");
            POST_PROCESS = LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, "F1PO");
            RETRIEVE_ACTION_METHOD_DETAILS = LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class,
                    "F1AC");
            PREPROCESS = LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, "F1PR");
        }

    }

    public BusinessObjectSystemEventLookup.Constants constants = new BusinessObjectSystemEventLookup.Constants();

    public boolean isAudit();

    public boolean isInfo();

    public boolean isValidate();

    public boolean isPostProcess();

    public boolean isRetrieveActionMethodDetails();

    public boolean isPreprocess();

    /**
     * Not tied to one constant: the _Impl subclass returns true for INFO or
     * RETRIEVE_ACTION_METHOD_DETAILS, or when logicallyORApplicationExtensionsOf called with
     * singleOverridingEvent returns true.
     */
    public boolean isSingleOverridingEvent();

}
