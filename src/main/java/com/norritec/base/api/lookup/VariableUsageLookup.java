package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the VAR_USAGE_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface VariableUsageLookup extends Lookup {

    public static final VariableUsageLookup.Constants constants = new VariableUsageLookup.Constants();

    public boolean isLinkage();

    public boolean isTemporary();

    public static class Constants {

        public VariableUsageLookup LINKAGE;

        public VariableUsageLookup TEMPORARY;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            LINKAGE = LookupHelper.getLookupInstance(VariableUsageLookup.class, "L ");
            TEMPORARY = LookupHelper.getLookupInstance(VariableUsageLookup.class, "T ");
        }
    }
}
