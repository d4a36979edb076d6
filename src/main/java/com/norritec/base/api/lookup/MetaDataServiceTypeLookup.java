package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the MD_SVC_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface MetaDataServiceTypeLookup extends Lookup {

    public static final MetaDataServiceTypeLookup.Constants constants = new MetaDataServiceTypeLookup.Constants();

    public boolean isJavaBasedService();

    public boolean isCobolBasedService();

    public static class Constants {

        public MetaDataServiceTypeLookup JAVA_BASED_SERVICE;

        public MetaDataServiceTypeLookup COBOL_BASED_SERVICE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            JAVA_BASED_SERVICE = LookupHelper.getLookupInstance(MetaDataServiceTypeLookup.class, "JAVA");
            COBOL_BASED_SERVICE = LookupHelper.getLookupInstance(MetaDataServiceTypeLookup.class, "CBL ");
        }
    }
}
