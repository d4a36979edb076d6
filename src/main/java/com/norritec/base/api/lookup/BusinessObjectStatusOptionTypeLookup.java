/*
 * Declares the lookup type for business object status options. It pairs thirteen named constants
 * with thirteen boolean tests. The constants sit in one shared Constants object reached through
 * the interface field, and each stays null until initialize fills it through LookupHelper with
 * this class and a four-character code. The _Gen class answers each isX test by comparing its own
 * value with the matching constant, so initialize must run before any test gives a meaningful
 * answer.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see BusinessObjectStatusOptionTypeLookup_Gen
 */
public interface BusinessObjectStatusOptionTypeLookup extends Lookup {

    /**
     * Holds the lookup instances in public, mutable fields, so every reader sees whatever
     * initialize last assigned; calling initialize again replaces each reference with whatever
     * LookupHelper then returns.
     */
    static class Constants {

        public BusinessObjectStatusOptionTypeLookup POST_PROC_S_S;

        public BusinessObjectStatusOptionTypeLookup PRE_PROC_S_S;

        public BusinessObjectStatusOptionTypeLookup TO_DO_RETRY_FREQUENCY;

        public BusinessObjectStatusOptionTypeLookup STATE_TRANSITION_MAP;

        public BusinessObjectStatusOptionTypeLookup INACTIVE_ALGORITHM;

        public BusinessObjectStatusOptionTypeLookup BUSINESS_OBJECT_ENTER;

        public BusinessObjectStatusOptionTypeLookup BUSINESS_OBJECT_EXIT;

        public BusinessObjectStatusOptionTypeLookup AUTO_TRANSITION_REQUIRED;

        public BusinessObjectStatusOptionTypeLookup REQUIRED_FIELD;

        public BusinessObjectStatusOptionTypeLookup STATE_CONDITION;

        public BusinessObjectStatusOptionTypeLookup TO_DO_MAXIMUM_RETRIES;

        public BusinessObjectStatusOptionTypeLookup WEB_SERVICE_ACTION;

        public BusinessObjectStatusOptionTypeLookup BUSINESS_OBJECT_MONITOR;

        /**
         * Initialize constants.
         */
        public void initialize() {
            // The thirteen codes assigned below are all different. F1PO and F1PR are also used by
            // POST_PROCESS and PREPROCESS in BusinessObjectSystemEventLookup, and F1AT is also
            // AUTOTRANSITION in the status system event lookup, but every call passes its own
            // class along with the code.
            POST_PROC_S_S = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1PO");
            PRE_PROC_S_S = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1PR");
            TO_DO_RETRY_FREQUENCY = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1RF");
            STATE_TRANSITION_MAP = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1SM");
            INACTIVE_ALGORITHM = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1IA");
            BUSINESS_OBJECT_ENTER = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1BN");
            BUSINESS_OBJECT_EXIT = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1BT");
            AUTO_TRANSITION_REQUIRED = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1AT");
            REQUIRED_FIELD = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1RE");
            STATE_CONDITION = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1SC");
            TO_DO_MAXIMUM_RETRIES = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1MR");
            WEB_SERVICE_ACTION = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1WA");
            BUSINESS_OBJECT_MONITOR = LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, "F1BM");
        }

    }

    /**
     * Fields in an interface are implicitly public, static and final, so this one Constants object
     * is shared by every implementation and caller; only its contents change, when initialize
     * runs.
     */
    public BusinessObjectStatusOptionTypeLookup.Constants constants = new BusinessObjectStatusOptionTypeLookup.Constants();

    /**
     * Each isX method below reports whether this lookup's value is the constant of the same name;
     * the _Gen class implements all thirteen.
     */
    public boolean isPostProcSS();

    public boolean isPreProcSS();

    public boolean isToDoRetryFrequency();

    public boolean isStateTransitionMap();

    public boolean isInactiveAlgorithm();

    public boolean isBusinessObjectEnter();

    public boolean isBusinessObjectExit();

    public boolean isAutoTransitionRequired();

    public boolean isRequiredField();

    public boolean isStateCondition();

    public boolean isToDoMaximumRetries();

    public boolean isWebServiceAction();

    public boolean isBusinessObjectMonitor();

}
