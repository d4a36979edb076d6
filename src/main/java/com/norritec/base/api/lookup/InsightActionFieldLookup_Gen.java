package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Tests one INSIGHT_ACT_FLD_FLG value. A value matching neither constant makes both checks false.
 */
public class InsightActionFieldLookup_Gen extends AbstractComponentLookup<InsightActionFieldLookup> {

	/**
	 * INSIGHT_ACT_FLD_FLG is 19 characters plus 11 spaces.
	 */
	@Override
	public String fieldName() {
		return "INSIGHT_ACT_FLD_FLG           ";
	}

	/**
	 * Returns true if this lookup is Accept
	 * 
	 * @return True if this lookup is Accept
	 */
	public boolean isAccept() {
		return getLookup().equals(InsightActionFieldLookup.constants.ACCEPT);
	}

	/**
	 * Returns true if this lookup is Decline
	 * 
	 * @return True if this lookup is Decline
	 */
	public boolean isDecline() {
		return getLookup().equals(InsightActionFieldLookup.constants.DECLINE);
	}
}
