/*
 * Declares how a batch job was submitted, with five values held in the shared Constants object
 * that initialize fills through LookupHelper. The predicates test a value against each one.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchJobSubmissionMethodLookup extends Lookup {

    /**
     * Fields read null until initialize has run on this shared instance.
     */
    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            GENERATED = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "F1GE");
            ONLINE = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "F1ON");
            SCHEDULED = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "F1SC");
            // F1TD is also the code for BatchCategoryLookup.TO_DO_ENTRY; only the class argument
            // differs here.
            TIMED = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "F1TD");
            OTHER = LookupHelper.getLookupInstance(BatchJobSubmissionMethodLookup.class, "F1OT");
        }

        /**
         * Generated
         */
        public BatchJobSubmissionMethodLookup GENERATED;
        /**
         * Online
         */
        public BatchJobSubmissionMethodLookup ONLINE;
        /**
         * Scheduled
         */
        public BatchJobSubmissionMethodLookup SCHEDULED;
        /**
         * Timed
         */
        public BatchJobSubmissionMethodLookup TIMED;
        /**
         * Other
         */
        public BatchJobSubmissionMethodLookup OTHER;

    }

    public boolean isGenerated();

    public boolean isOnline();

    public boolean isScheduled();

    public boolean isTimed();

    /**
     * Pairs with OTHER, so a method outside the other four still has to equal OTHER for this to be
     * true.
     */
    public boolean isOther();

}
