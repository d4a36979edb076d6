package com.norritec.base.domain.common.country;

import com.norritec.base.api.lookup.CountryFieldUsageLookup;

import java.util.Set;

public class CountryFieldUsageQuery extends CountryFieldUsageQuery_Gen {

	/**
	 * Returns null rather than an empty set, so callers must handle null.
	 */
	@Override
	protected Set<CountryFieldUsageLookup> getLimitedLookupValues() {
		// No limited set of lookup values is defined
		return null;
	}	
}
