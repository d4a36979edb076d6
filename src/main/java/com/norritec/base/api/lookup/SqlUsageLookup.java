package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the SQL_USAGE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface SqlUsageLookup extends Lookup {

    public static final SqlUsageLookup.Constants constants = new SqlUsageLookup.Constants();

    public boolean isWorkField();

    public boolean isFieldIncludedInTheSqlStatement();

    public boolean isConstantIncludedInTheSqlStatement();

    public static class Constants {

        public SqlUsageLookup WORK_FIELD;

        public SqlUsageLookup FIELD_INCLUDED_IN_THE_SQL_STATEMENT;

        public SqlUsageLookup CONSTANT_INCLUDED_IN_THE_SQL_STATEMENT;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            WORK_FIELD = LookupHelper.getLookupInstance(SqlUsageLookup.class, "WORK");
            FIELD_INCLUDED_IN_THE_SQL_STATEMENT = LookupHelper.getLookupInstance(SqlUsageLookup.class, "FLD ");
            CONSTANT_INCLUDED_IN_THE_SQL_STATEMENT = LookupHelper.getLookupInstance(SqlUsageLookup.class, "CNST");
        }
    }
}
