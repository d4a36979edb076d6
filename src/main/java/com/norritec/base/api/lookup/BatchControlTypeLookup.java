/*
 * Declares a two-valued timed/not-timed batch control type lookup. Initialize fills its Constants
 * fields through LookupHelper, and they stay null before that call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchControlTypeLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            // Both codes use all four characters, so no padding is needed.
            NOT_TIMED = LookupHelper.getLookupInstance(BatchControlTypeLookup.class, "F1NT");
            TIMED = LookupHelper.getLookupInstance(BatchControlTypeLookup.class, "F1TM");
        }

        /**
         * Not Timed
         */
        public BatchControlTypeLookup NOT_TIMED;
        /**
         * Timed
         */
        public BatchControlTypeLookup TIMED;

    }

    public boolean isNotTimed();

    public boolean isTimed();

}
