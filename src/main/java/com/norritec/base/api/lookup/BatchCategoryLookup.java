/*
 * Declares the batch category lookup with twelve values, one public field each in the shared
 * Constants object. Constants.initialize fetches every value from LookupHelper using this
 * interface's class and a four-character code, and every field is null until it runs. Each is*
 * predicate corresponds to one field, letting callers branch on category without handling codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchCategoryLookup extends Lookup {

    /**
     * A single mutable instance is shared by every caller through the interface, so initializing
     * it once makes the values visible everywhere.
     */
    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            // The same string F1TD is passed for BatchJobSubmissionMethodLookup's TIMED and only
            // the class argument differs, so never look up a category by its code alone.
            TO_DO_ENTRY = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1TD");
            AD_HOC = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1AD");
            CONVERSION = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1CV");
            EXTRACT = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1EX");
            ILM = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1IL");
            MONITOR = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1MN");
            PROCESS_READY = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1PR");
            UPGRADE = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1UG");
            OBJECT_VALIDATION = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1OV");
            PURGE = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1PG");
            REFERENTIAL_INTEGRITY = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1RI");
            // This is the last of twelve assignments. A new category needs a field, a line here
            // and a matching predicate.
            UPLOAD = LookupHelper.getLookupInstance(BatchCategoryLookup.class, "F1UL");
        }

        /**
         * To-Do Entry
         */
        public BatchCategoryLookup TO_DO_ENTRY;
        /**
         * Ad Hoc
         */
        public BatchCategoryLookup AD_HOC;
        /**
         * Conversion
         */
        public BatchCategoryLookup CONVERSION;
        /**
         * Extract
         */
        public BatchCategoryLookup EXTRACT;
        /**
         * Information Lifecycle Management
         */
        public BatchCategoryLookup ILM;
        /**
         * Monitor
         */
        public BatchCategoryLookup MONITOR;
        /**
         * Process Ready
         */
        public BatchCategoryLookup PROCESS_READY;
        /**
         * Upgrade
         */
        public BatchCategoryLookup UPGRADE;
        /**
         * Object Validation
         */
        public BatchCategoryLookup OBJECT_VALIDATION;
        /**
         * Purge
         */
        public BatchCategoryLookup PURGE;
        /**
         * Referential Integrity
         */
        public BatchCategoryLookup REFERENTIAL_INTEGRITY;
        /**
         * Upload
         */
        public BatchCategoryLookup UPLOAD;

    }

    /**
     * Each predicate pairs with the Constants field of the same name, for example isToDoEntry with
     * TO_DO_ENTRY.
     */
    public boolean isToDoEntry();

    public boolean isAdHoc();

    public boolean isConversion();

    public boolean isExtract();

    public boolean isIlm();

    public boolean isMonitor();

    public boolean isProcessReady();

    public boolean isUpgrade();

    public boolean isObjectValidation();

    public boolean isPurge();

    public boolean isReferentialIntegrity();

    public boolean isUpload();

}
