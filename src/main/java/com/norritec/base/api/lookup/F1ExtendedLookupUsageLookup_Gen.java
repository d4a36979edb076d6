package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * This indicates if Extended lookup fields are active or inactive for the given admin entity.
*/
public class F1ExtendedLookupUsageLookup_Gen extends AbstractComponentLookup<F1ExtendedLookupUsageLookup>  {
	/**
	 * "F1_EXT_LOOKUP_USAGE_FLG" is 23 characters plus 7 trailing spaces, giving 30.
	 */
	public String fieldName() {
		return "F1_EXT_LOOKUP_USAGE_FLG       ";
	}

	public boolean isActive () {
		return getLookup().equals(F1ExtendedLookupUsageLookup.constants.ACTIVE);
	}
	public boolean isInactive () {
		return getLookup().equals(F1ExtendedLookupUsageLookup.constants.INACTIVE);
	}

}
