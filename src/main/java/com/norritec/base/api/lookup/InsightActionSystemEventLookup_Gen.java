package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * With one constant there is only one check, and every other value makes it return false.
 */
public class InsightActionSystemEventLookup_Gen extends
	AbstractComponentLookup<InsightActionSystemEventLookup> {

	@Override
	public String fieldName() {
		return "INSIGHT_ACT_SEVT_FLG          ";
	}

	/**
	 * Returns true if this lookup is Contextual Insight User Action
	 * 
	 * @return True if this lookup is Contextual Insight User Action
	 */
	public boolean isContextualInsightUserAction() {
		return getLookup().equals(
			InsightActionSystemEventLookup.constants.CONTEXTUAL_INSIGHT_USER_ACTION);
	}
}
