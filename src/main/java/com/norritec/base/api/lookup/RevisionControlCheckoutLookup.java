package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1_CHKOUT_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface RevisionControlCheckoutLookup extends Lookup {

    public static final RevisionControlCheckoutLookup.Constants constants = new RevisionControlCheckoutLookup.Constants();

    public boolean isDontKeep();

    public boolean isKeepCheckedOut();

    public static class Constants {

        public RevisionControlCheckoutLookup DONT_KEEP;

        public RevisionControlCheckoutLookup KEEP_CHECKED_OUT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DONT_KEEP = LookupHelper.getLookupInstance(RevisionControlCheckoutLookup.class, "F1DK");
            KEEP_CHECKED_OUT = LookupHelper.getLookupInstance(RevisionControlCheckoutLookup.class, "F1KC");
        }
    }
}
