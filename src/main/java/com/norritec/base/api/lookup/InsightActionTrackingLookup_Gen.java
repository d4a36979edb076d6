package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * isNo() returning false says nothing about which other value is stored, since only NO is defined.
 */
public class InsightActionTrackingLookup_Gen extends AbstractComponentLookup<InsightActionTrackingLookup> {

	@Override
	public String fieldName() {
		return "INSIGHT_ACT_TRACK_FLG         ";
	}

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo() {
		return getLookup().equals(InsightActionTrackingLookup.constants.NO);
	}
}
