/*
 * Declares a yes/no auto-apply lookup whose two values Constants.initialize fetches through
 * LookupHelper. They use the same code strings as AutoSaveLookup but are requested under this
 * interface's class.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AutoApplyLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            YES = LookupHelper.getLookupInstance(AutoApplyLookup.class, "F1YS");
            NO = LookupHelper.getLookupInstance(AutoApplyLookup.class, "F1NO");
        }

        /**
         * Yes
         */
        public AutoApplyLookup YES;
        /**
         * No
         */
        public AutoApplyLookup NO;

    }

    public boolean isYes();

    public boolean isNo();

}
