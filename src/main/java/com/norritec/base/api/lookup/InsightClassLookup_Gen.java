/*
 * Names the field behind InsightClassLookup; it has no value checks, since that interface defines
 * no constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InsightClassLookup_Gen extends AbstractComponentLookup<InsightClassLookup> {

	@Override
	public String fieldName() {
		// The trailing spaces are part of the returned name, as in the other lookups.
		return "INSIGHT_CLASS_FLG             ";
	}


}
