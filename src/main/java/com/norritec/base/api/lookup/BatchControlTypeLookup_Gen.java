/*
 * Names the F1_BATCH_CTRL_TYPE_FLG column and tests the wrapped lookup against NOT_TIMED and
 * TIMED.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BatchControlTypeLookup_Gen extends AbstractComponentLookup<BatchControlTypeLookup> {

    public String fieldName() {
        return "F1_BATCH_CTRL_TYPE_FLG        ";
    }

    /** 
     * Not Timed
     */
    public boolean isNotTimed() {
        return this.getLookup().equals(BatchControlTypeLookup.constants.NOT_TIMED);
    }

    /** 
     * Timed
     */
    public boolean isTimed() {
        // Both tests give false for any third value or before initialize has run.
        return this.getLookup().equals(BatchControlTypeLookup.constants.TIMED);
    }

}
