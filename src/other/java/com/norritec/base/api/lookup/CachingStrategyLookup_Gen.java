package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * @Generated
 */
public class CachingStrategyLookup_Gen extends AbstractRootLookup implements CachingStrategyLookup {
	/**
	 * Constructor
	 */
	public CachingStrategyLookup_Gen() {
	}
	
	@Deprecated
	protected CachingStrategyLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "CACHE_FLG                     "; // Underlying field name
	}

	/**
	 * Predicate for the 'CACHED_FOR_BATCH' lookup value.
	 */
	@Override
	public boolean isCachedForBatch() {
		return this.equals(CachingStrategyLookup.constants.CACHED_FOR_BATCH);
	}

	/**
	 * Predicate for the 'NOT_CACHED' lookup value.
	 */
	@Override
	public boolean isNotCached() {
		return this.equals(CachingStrategyLookup.constants.NOT_CACHED);
	}
}
