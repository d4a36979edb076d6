package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the F1DB_OPT_TYP_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface DatabaseConnectionOptionsLookup extends Lookup {

    public static final DatabaseConnectionOptionsLookup.Constants constants = new DatabaseConnectionOptionsLookup.Constants();

    public boolean isSchemaPassword();

    public boolean isSchemaOwner();

    public static class Constants {

        public DatabaseConnectionOptionsLookup SCHEMA_PASSWORD;

        public DatabaseConnectionOptionsLookup SCHEMA_OWNER;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            SCHEMA_PASSWORD = LookupHelper.getLookupInstance(DatabaseConnectionOptionsLookup.class, "F1SP");
            SCHEMA_OWNER = LookupHelper.getLookupInstance(DatabaseConnectionOptionsLookup.class, "F1SO");
        }
    }
}
