/*
 * Declares a yes/no autosave lookup. Constants.initialize fills NO and YES through LookupHelper,
 * and both fields read null before that call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AutoSaveLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        /**
         * Reassigns both fields on every call, replacing the instances held by the shared
         * constants object.
         */
        public void initialize() {
            NO = LookupHelper.getLookupInstance(AutoSaveLookup.class, "F1NO");
            YES = LookupHelper.getLookupInstance(AutoSaveLookup.class, "F1YS");
        }

        /**
         * No
         */
        public AutoSaveLookup NO;
        /**
         * Yes
         */
        public AutoSaveLookup YES;

    }

    public boolean isNo();

    public boolean isYes();

}
