/*
 * Declares a two-valued caching strategy lookup whose constants, for codes NONE and BTCH, are null
 * until the shared Constants object's initialize method assigns them through LookupHelper;
 * isNotCached and isCachedForBatch each test against one of them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see CachingStrategyLookup_Gen
 */
public interface CachingStrategyLookup extends Lookup {

    static class Constants {

        public CachingStrategyLookup NOT_CACHED;

        public CachingStrategyLookup CACHED_FOR_BATCH;

        /**
         * Initialize constants.
         */
        public void initialize() {
            NOT_CACHED = LookupHelper.getLookupInstance(CachingStrategyLookup.class, "NONE");
            CACHED_FOR_BATCH = LookupHelper.getLookupInstance(CachingStrategyLookup.class, "BTCH");
        }

    }

    public CachingStrategyLookup.Constants constants = new CachingStrategyLookup.Constants();

    public boolean isNotCached();

    public boolean isCachedForBatch();

}
