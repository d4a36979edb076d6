/*
 * Declares a four-valued batch level of service lookup, with one predicate per value. Initialize
 * fetches its shared Constants fields through LookupHelper, and they are null until then.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchLevelOfServiceLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            // Each field is reassigned on every call, so everything holding the constants object
            // sees the new instances.
            ERROR = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "ERRO");
            DISABLED = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "DISA");
            WARNING = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "WARN");
            NORMAL = LookupHelper.getLookupInstance(BatchLevelOfServiceLookup.class, "NORM");
        }

        /**
         * Error
         */
        public BatchLevelOfServiceLookup ERROR;
        /**
         * Disabled
         */
        public BatchLevelOfServiceLookup DISABLED;
        /**
         * Warning
         */
        public BatchLevelOfServiceLookup WARNING;
        /**
         * Normal
         */
        public BatchLevelOfServiceLookup NORMAL;

    }

    /**
     * Each predicate pairs with the same-named field, for example isDisabled with DISABLED.
     */
    public boolean isError();

    public boolean isDisabled();

    public boolean isWarning();

    public boolean isNormal();

}
