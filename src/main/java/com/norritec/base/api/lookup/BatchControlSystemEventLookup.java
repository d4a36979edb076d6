/*
 * Declares the batch control system event lookup with six values held in one shared Constants
 * object. Initialize fills them through LookupHelper using this interface's class and a
 * four-character code, and the six predicates let callers branch on the event.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchControlSystemEventLookup extends Lookup {

    /**
     * Fields read null until initialize runs, so call it before using any value or predicate.
     */
    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            GET_LEVEL_OF_SERVICE = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1LS");
            ERROR_POST_PROCESSING = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1BE");
            FILE_UPLOAD = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1BU");
            POST_PROCESSING = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1BF");
            PROCESS_RECORD = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1BP");
            // SELECT_RECORDS is filled last. Adding an event needs a field, an assignment here and
            // a predicate.
            SELECT_RECORDS = LookupHelper.getLookupInstance(BatchControlSystemEventLookup.class, "F1BR");
        }

        /**
         * Get Level of Service
         */
        public BatchControlSystemEventLookup GET_LEVEL_OF_SERVICE;
        /**
         * Error Post Processing
         */
        public BatchControlSystemEventLookup ERROR_POST_PROCESSING;
        /**
         * File Upload
         */
        public BatchControlSystemEventLookup FILE_UPLOAD;
        /**
         * Post Processing
         */
        public BatchControlSystemEventLookup POST_PROCESSING;
        /**
         * Process Record
         */
        public BatchControlSystemEventLookup PROCESS_RECORD;
        /**
         * Select Records
         */
        public BatchControlSystemEventLookup SELECT_RECORDS;

    }

    /**
     * Each predicate pairs with the same-named field, for example isSelectRecords with
     * SELECT_RECORDS.
     */
    public boolean isGetLevelOfService();

    public boolean isErrorPostProcessing();

    public boolean isFileUpload();

    public boolean isPostProcessing();

    public boolean isProcessRecord();

    public boolean isSelectRecords();

}
