/*
 * Names the F1_BATCH_LEVEL_OF_SERVICE_FLG column and tests the wrapped lookup against the four
 * shared level constants. Being abstract, it is used through a subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BatchLevelOfServiceLookup_Gen extends AbstractComponentLookup<BatchLevelOfServiceLookup> {

    public String fieldName() {
        // The name is 29 characters, so a single trailing space brings it to the 30-character
        // width.
        return "F1_BATCH_LEVEL_OF_SERVICE_FLG ";
    }

    /** 
     * Error
     */
    public boolean isError() {
        return this.getLookup().equals(BatchLevelOfServiceLookup.constants.ERROR);
    }

    /** 
     * Disabled
     */
    public boolean isDisabled() {
        return this.getLookup().equals(BatchLevelOfServiceLookup.constants.DISABLED);
    }

    /** 
     * Warning
     */
    public boolean isWarning() {
        return this.getLookup().equals(BatchLevelOfServiceLookup.constants.WARNING);
    }

    /** 
     * Normal
     */
    public boolean isNormal() {
        return this.getLookup().equals(BatchLevelOfServiceLookup.constants.NORMAL);
    }

}
