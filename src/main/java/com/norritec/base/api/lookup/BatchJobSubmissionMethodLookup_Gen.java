/*
 * Names the SUBMIT_METH_FLG column and tests the wrapped lookup for equality with each of the five
 * shared submission constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BatchJobSubmissionMethodLookup_Gen extends AbstractComponentLookup<BatchJobSubmissionMethodLookup> {

    public String fieldName() {
        // Padded to 30 characters with trailing spaces.
        return "SUBMIT_METH_FLG               ";
    }

    /** 
     * Generated
     */
    public boolean isGenerated() {
        return this.getLookup().equals(BatchJobSubmissionMethodLookup.constants.GENERATED);
    }

    /** 
     * Online
     */
    public boolean isOnline() {
        return this.getLookup().equals(BatchJobSubmissionMethodLookup.constants.ONLINE);
    }

    /** 
     * Scheduled
     */
    public boolean isScheduled() {
        return this.getLookup().equals(BatchJobSubmissionMethodLookup.constants.SCHEDULED);
    }

    /** 
     * Timed
     */
    public boolean isTimed() {
        // Tests against this lookup's TIMED, not BatchControlTypeLookup.TIMED, which belongs to a
        // different interface.
        return this.getLookup().equals(BatchJobSubmissionMethodLookup.constants.TIMED);
    }

    /** 
     * Other
     */
    public boolean isOther() {
        // Returns false for an unrecognised method rather than treating it as OTHER.
        return this.getLookup().equals(BatchJobSubmissionMethodLookup.constants.OTHER);
    }

}
