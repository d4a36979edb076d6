package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InsightActionDisplayTypeLookup_Gen extends
	AbstractComponentLookup<InsightActionDisplayTypeLookup> {

	/**
	 * INSIGHT_ACT_DISP_TYPE has no _FLG suffix. It is 21 characters plus 9 spaces.
	 */
	@Override
	public String fieldName() {
		return "INSIGHT_ACT_DISP_TYPE         ";
	}

	/**
	 * Returns true if this lookup is Button
	 * 
	 * @return True if this lookup is Button
	 */
	public boolean isButton() {
		return getLookup().equals(
			InsightActionDisplayTypeLookup.constants.BUTTON);
	}
}
