package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup over the values of the STGUP_TYPE_FLG field (4 characters wide).
 * The constants stay null until Constants.initialize() runs.
 */
public interface StagingFileTypeLookup extends Lookup {

    public static final StagingFileTypeLookup.Constants constants = new StagingFileTypeLookup.Constants();

    public boolean isDatabaseExtract();

    public boolean isCommaDelimitedFile();

    public boolean isSequentialFile();

    public static class Constants {

        public StagingFileTypeLookup DATABASE_EXTRACT;

        public StagingFileTypeLookup COMMA_DELIMITED_FILE;

        public StagingFileTypeLookup SEQUENTIAL_FILE;

        /**
         * Codes are padded with spaces to the field width.
         */
        public void initialize() {
            DATABASE_EXTRACT = LookupHelper.getLookupInstance(StagingFileTypeLookup.class, "DBEX");
            COMMA_DELIMITED_FILE = LookupHelper.getLookupInstance(StagingFileTypeLookup.class, "CSV ");
            SEQUENTIAL_FILE = LookupHelper.getLookupInstance(StagingFileTypeLookup.class, "SEQ ");
        }
    }
}
