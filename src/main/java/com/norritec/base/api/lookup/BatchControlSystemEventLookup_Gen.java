/*
 * Names the F1_BATCH_CTRL_SEVT_FLG column and tests the wrapped lookup against each of the six
 * shared event constants. The class is abstract, so only a subclass can be instantiated, and it
 * inherits these tests.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BatchControlSystemEventLookup_Gen extends AbstractComponentLookup<BatchControlSystemEventLookup> {

    public String fieldName() {
        // Trailing spaces pad the name to 30 characters.
        return "F1_BATCH_CTRL_SEVT_FLG        ";
    }

    /** 
     * Get Level of Service
     */
    public boolean isGetLevelOfService() {
        // Compares by equals, not identity, and throws NullPointerException if getLookup returns
        // null.
        return this.getLookup().equals(BatchControlSystemEventLookup.constants.GET_LEVEL_OF_SERVICE);
    }

    /** 
     * Error Post Processing
     */
    public boolean isErrorPostProcessing() {
        return this.getLookup().equals(BatchControlSystemEventLookup.constants.ERROR_POST_PROCESSING);
    }

    /** 
     * File Upload
     */
    public boolean isFileUpload() {
        return this.getLookup().equals(BatchControlSystemEventLookup.constants.FILE_UPLOAD);
    }

    /** 
     * Post Processing
     */
    public boolean isPostProcessing() {
        return this.getLookup().equals(BatchControlSystemEventLookup.constants.POST_PROCESSING);
    }

    /** 
     * Process Record
     */
    public boolean isProcessRecord() {
        return this.getLookup().equals(BatchControlSystemEventLookup.constants.PROCESS_RECORD);
    }

    /** 
     * Select Records
     */
    public boolean isSelectRecords() {
        // Before initialize the constant is null, which by the equals contract gives false.
        return this.getLookup().equals(BatchControlSystemEventLookup.constants.SELECT_RECORDS);
    }

}
