package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1EN_OPT_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface EncryptionOptionTypeLookup extends Lookup {

    public static final EncryptionOptionTypeLookup.Constants constants = new EncryptionOptionTypeLookup.Constants();

    public boolean isAlgorithmInfo();

    public boolean isEncryptionField();

    public static class Constants {

        public EncryptionOptionTypeLookup ALGORITHM_INFO;

        public EncryptionOptionTypeLookup ENCRYPTION_FIELD;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            ALGORITHM_INFO = LookupHelper.getLookupInstance(EncryptionOptionTypeLookup.class, "F1AI");
            ENCRYPTION_FIELD = LookupHelper.getLookupInstance(EncryptionOptionTypeLookup.class, "F1EF");
        }
    }
}
