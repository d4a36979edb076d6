package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the GEN_OPTION_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface GeneratorOptionLookup extends Lookup {

    public static final GeneratorOptionLookup.Constants constants = new GeneratorOptionLookup.Constants();

    public boolean isGenerate();

    public boolean isDoNotGenerate();

    public static class Constants {

        public GeneratorOptionLookup GENERATE;

        public GeneratorOptionLookup DO_NOT_GENERATE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            GENERATE = LookupHelper.getLookupInstance(GeneratorOptionLookup.class, "GEN ");
            DO_NOT_GENERATE = LookupHelper.getLookupInstance(GeneratorOptionLookup.class, "DNG ");
        }
    }
}
