/*
 * Declares a two-valued batch selection strategy lookup, thread level or job level. Initialize
 * fetches its shared Constants fields through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BatchStrategyLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        /**
         * Must run before the fields or predicates are used, because the fields are null until
         * then.
         */
        public void initialize() {
            THREAD_LEVEL_SELECT = LookupHelper.getLookupInstance(BatchStrategyLookup.class, "THDS");
            JOB_LEVEL_SELECT = LookupHelper.getLookupInstance(BatchStrategyLookup.class, "JOBS");
        }

        /**
         * Thread level select strategy
         */
        public BatchStrategyLookup THREAD_LEVEL_SELECT;
        /**
         * Job level select strategy
         */
        public BatchStrategyLookup JOB_LEVEL_SELECT;

    }

    public boolean isThreadLevelSelect();

    public boolean isJobLevelSelect();

}
