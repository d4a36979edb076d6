package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1MS_OPT_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface FieldMaskingOptionTypeLookup extends Lookup {

    public static final FieldMaskingOptionTypeLookup.Constants constants = new FieldMaskingOptionTypeLookup.Constants();

    public boolean isMaskingField();

    public static class Constants {

        public FieldMaskingOptionTypeLookup MASKING_FIELD;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            MASKING_FIELD = LookupHelper.getLookupInstance(FieldMaskingOptionTypeLookup.class, "F1MF");
        }
    }
}
