/*
 * Names the AUTOSAVE_FLG column and answers isNo and isYes by equality with the shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AutoSaveLookup_Gen extends AbstractComponentLookup<AutoSaveLookup> {

    public String fieldName() {
        return "AUTOSAVE_FLG                  ";
    }

    /** 
     * No
     */
    public boolean isNo() {
        // A value equal to neither constant makes both predicates false.
        return this.getLookup().equals(AutoSaveLookup.constants.NO);
    }

    /** 
     * Yes
     */
    public boolean isYes() {
        return this.getLookup().equals(AutoSaveLookup.constants.YES);
    }

}
