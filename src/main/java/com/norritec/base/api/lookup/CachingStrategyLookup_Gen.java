/*
 * Answers the two caching strategy tests by comparing getLookup() with the shared constants, and
 * reports the padded field name CACHE_FLG.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CachingStrategyLookup_Gen
extends AbstractComponentLookup<CachingStrategyLookup> {

    public String fieldName() {
        return "CACHE_FLG                     ";
    }

    public boolean isNotCached() {
        return (getLookup().equals(CachingStrategyLookup.constants.NOT_CACHED));
    }

    public boolean isCachedForBatch() {
        return (getLookup().equals(CachingStrategyLookup.constants.CACHED_FOR_BATCH));
    }

}
