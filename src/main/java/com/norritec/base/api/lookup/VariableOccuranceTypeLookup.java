package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the VAR_OCCURS_FLG field (2 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface VariableOccuranceTypeLookup extends Lookup {

    public static final VariableOccuranceTypeLookup.Constants constants = new VariableOccuranceTypeLookup.Constants();

    public boolean isMultiple();

    public boolean isSingle();

    public static class Constants {

        public VariableOccuranceTypeLookup MULTIPLE;

        public VariableOccuranceTypeLookup SINGLE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            MULTIPLE = LookupHelper.getLookupInstance(VariableOccuranceTypeLookup.class, "M ");
            SINGLE = LookupHelper.getLookupInstance(VariableOccuranceTypeLookup.class, "S ");
        }
    }
}
