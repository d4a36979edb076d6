package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AlgorithmProcessingTypeLookup extends Lookup {

    /**
     * Interface fields are implicitly static and final, so this instance is shared and cannot be
     * replaced, but its fields are public and mutable.
     */
    public static AlgorithmProcessingTypeLookup.Constants constants = new AlgorithmProcessingTypeLookup.Constants();

    /**
     * Returns true if the lookup value corresponds to Import
     *
     */
    public boolean isImport();

    /**
     * Returns true if the lookup value corresponds to Export
     *
     */
    public boolean isExport();

    public static class Constants {

        public AlgorithmProcessingTypeLookup IMPORT;
        public AlgorithmProcessingTypeLookup EXPORT;
        public AlgorithmProcessingTypeLookup PRE_COMPARE;

        /**
         * The fields stay null until this runs. IMPORT maps to F1M2, EXPORT to F1M1 and PRE_COMPARE
         * to F1M3; keep each pairing when editing.
         */
        public void initialize() {
            IMPORT = LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, "F1M2");
            EXPORT = LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, "F1M1");
            PRE_COMPARE = LookupHelper.getLookupInstance(AlgorithmProcessingTypeLookup.class, "F1M3");
        }

    }

}
