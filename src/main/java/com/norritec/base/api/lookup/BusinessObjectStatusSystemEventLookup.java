/*
 * Declares the status system event lookup with three constants and matching tests; the shared
 * constants object holds null in each field until initialize assigns the instances for codes F1EN,
 * F1AT and F1EX.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see BusinessObjectStatusSystemEventLookup_Gen
 */
public interface BusinessObjectStatusSystemEventLookup extends Lookup {

    static class Constants {

        public BusinessObjectStatusSystemEventLookup ENTER_STATUS;

        public BusinessObjectStatusSystemEventLookup AUTOTRANSITION;

        public BusinessObjectStatusSystemEventLookup EXIT_STATUS;

        /**
         * Initialize constants.
         */
        public void initialize() {
            // F1AT and F1EX are also used by other lookups in this package, as
            // AUTO_TRANSITION_REQUIRED and as the transition condition EXCEPTION, each time paired
            // with a different class argument.
            ENTER_STATUS = LookupHelper.getLookupInstance(BusinessObjectStatusSystemEventLookup.class, "F1EN");
            AUTOTRANSITION = LookupHelper.getLookupInstance(BusinessObjectStatusSystemEventLookup.class, "F1AT");
            EXIT_STATUS = LookupHelper.getLookupInstance(BusinessObjectStatusSystemEventLookup.class, "F1EX");
        }

    }

    public BusinessObjectStatusSystemEventLookup.Constants constants = new BusinessObjectStatusSystemEventLookup.Constants();

    public boolean isEnterStatus();

    public boolean isAutotransition();

    public boolean isExitStatus();

}
