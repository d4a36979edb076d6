/*
 * Gives the F1_BATCH_CTGY_FLG column name and twelve category tests, each comparing getLookup()
 * with equals to one field of BatchCategoryLookup.constants. The tests read the constants at call
 * time, so they work only after Constants.initialize has filled the fields. Before that, by the
 * equals contract, every test returns false.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BatchCategoryLookup_Gen extends AbstractComponentLookup<BatchCategoryLookup> {

    public String fieldName() {
        // Padded with spaces to 30 characters; trimming gives F1_BATCH_CTGY_FLG.
        return "F1_BATCH_CTGY_FLG             ";
    }

    /** 
     * To-Do Entry
     */
    public boolean isToDoEntry() {
        // A null from getLookup() throws NullPointerException rather than returning false.
        return this.getLookup().equals(BatchCategoryLookup.constants.TO_DO_ENTRY);
    }

    /** 
     * Ad Hoc
     */
    public boolean isAdHoc() {
        return this.getLookup().equals(BatchCategoryLookup.constants.AD_HOC);
    }

    /** 
     * Conversion
     */
    public boolean isConversion() {
        return this.getLookup().equals(BatchCategoryLookup.constants.CONVERSION);
    }

    /** 
     * Extract
     */
    public boolean isExtract() {
        return this.getLookup().equals(BatchCategoryLookup.constants.EXTRACT);
    }

    /** 
     * Information Lifecycle Management
     */
    public boolean isIlm() {
        return this.getLookup().equals(BatchCategoryLookup.constants.ILM);
    }

    /** 
     * Monitor
     */
    public boolean isMonitor() {
        return this.getLookup().equals(BatchCategoryLookup.constants.MONITOR);
    }

    /** 
     * Process Ready
     */
    public boolean isProcessReady() {
        return this.getLookup().equals(BatchCategoryLookup.constants.PROCESS_READY);
    }

    /** 
     * Upgrade
     */
    public boolean isUpgrade() {
        return this.getLookup().equals(BatchCategoryLookup.constants.UPGRADE);
    }

    /** 
     * Object Validation
     */
    public boolean isObjectValidation() {
        return this.getLookup().equals(BatchCategoryLookup.constants.OBJECT_VALIDATION);
    }

    /** 
     * Purge
     */
    public boolean isPurge() {
        return this.getLookup().equals(BatchCategoryLookup.constants.PURGE);
    }

    /** 
     * Referential Integrity
     */
    public boolean isReferentialIntegrity() {
        return this.getLookup().equals(BatchCategoryLookup.constants.REFERENTIAL_INTEGRITY);
    }

    /** 
     * Upload
     */
    public boolean isUpload() {
        // Like every test here, this reads the constant afresh, so a later initialize call takes
        // effect immediately.
        return this.getLookup().equals(BatchCategoryLookup.constants.UPLOAD);
    }

}
