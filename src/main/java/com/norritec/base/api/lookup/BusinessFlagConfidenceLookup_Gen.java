/*
 * Each of the four checks compares the value from getLookup() with one shared constant, and no
 * check depends on another.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessFlagConfidenceLookup_Gen extends
        AbstractComponentLookup<BusinessFlagConfidenceLookup> {

	@Override
	public String fieldName() {
		return "BUS_FLG_CONF_FLG              ";
	}

	public boolean isSuspected() {
		return getLookup().equals(BusinessFlagConfidenceLookup.constants.SUSPECTED);
	}

	public boolean isConfirmed() {
		return getLookup().equals(BusinessFlagConfidenceLookup.constants.CONFIRMED);
	}

	public boolean isRejected() {
		return getLookup().equals(BusinessFlagConfidenceLookup.constants.REJECTED);
	}

	/**
	 * Before Constants.initialize() runs, MISSED is null and this compares against null.
	 */
	public boolean isMissed() {
		return getLookup().equals(BusinessFlagConfidenceLookup.constants.MISSED);
	}

}
