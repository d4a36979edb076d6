/*
 * Answers isInactive and isActive by equality between getLookup() and the shared constants, and
 * names the field with its trailing spaces kept.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessFlagTypeStatusLookup_Gen extends
        AbstractComponentLookup<BusinessFlagTypeStatusLookup> {

	@Override
	public String fieldName() {
		return "BUS_FLG_TYPE_STATUS_FLG       ";
	}

	public boolean isInactive() {
		return getLookup().equals(BusinessFlagTypeStatusLookup.constants.INACTIVE);
	}

	public boolean isActive() {
		return getLookup().equals(BusinessFlagTypeStatusLookup.constants.ACTIVE);
	}

}
