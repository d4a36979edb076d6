package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the FUNC_FLD_SRC_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface FieldSourceLookup extends Lookup {

    public static final FieldSourceLookup.Constants constants = new FieldSourceLookup.Constants();

    public boolean isDefined();

    public boolean isSupplied();

    public static class Constants {

        public FieldSourceLookup DEFINED;

        public FieldSourceLookup SUPPLIED;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DEFINED = LookupHelper.getLookupInstance(FieldSourceLookup.class, "DEFN");
            SUPPLIED = LookupHelper.getLookupInstance(FieldSourceLookup.class, "SUPP");
        }
    }
}
