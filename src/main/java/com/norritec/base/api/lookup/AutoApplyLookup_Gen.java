/*
 * Names the AUTO_APPLY_FLG column and tests the wrapped lookup against the shared YES and NO
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AutoApplyLookup_Gen extends AbstractComponentLookup<AutoApplyLookup> {

    public String fieldName() {
        return "AUTO_APPLY_FLG                ";
    }

    /** 
     * Yes
     */
    public boolean isYes() {
        // Throws NullPointerException if getLookup returns null.
        return this.getLookup().equals(AutoApplyLookup.constants.YES);
    }

    /** 
     * No
     */
    public boolean isNo() {
        return this.getLookup().equals(AutoApplyLookup.constants.NO);
    }

}
