package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Compares one INSIGHT_ACT_CLASS_FLG value with the five constants. Each method tests a single
 * exact value.
 */
public class InsightActionClassLookup_Gen extends
	AbstractComponentLookup<InsightActionClassLookup> {

	/**
	 * INSIGHT_ACT_CLASS_FLG is 21 characters plus 9 spaces, 30 in all.
	 */
	@Override
	public String fieldName() {
		return "INSIGHT_ACT_CLASS_FLG         ";
	}

	/**
	 * Returns true if this lookup is Dismissed by User
	 * 
	 * @return True if this lookup is Dismissed by User
	 */
	public boolean isDismissedByUser() {
		// Constants are read on each call, so results follow the latest initialize().
		return getLookup().equals(
			InsightActionClassLookup.constants.DISMISSED_BY_USER);
	}

	/**
	 * Returns true if this lookup is Not Applicable
	 * 
	 * @return True if this lookup is Not Applicable
	 */
	public boolean isNotApplicable() {
		return getLookup().equals(
			InsightActionClassLookup.constants.NOT_APPLICABLE);
	}

	/**
	 * Returns true if this lookup is Neutral
	 * 
	 * @return True if this lookup is Neutral
	 */
	public boolean isNeutral() {
		return getLookup().equals(
			InsightActionClassLookup.constants.NEUTRAL);
	}

	/**
	 * Returns true if this lookup is Negative
	 * 
	 * @return True if this lookup is Negative
	 */
	public boolean isNegative() {
		return getLookup().equals(
			InsightActionClassLookup.constants.NEGATIVE);
	}

	/**
	 * Returns true if this lookup is Positive
	 * 
	 * @return True if this lookup is Positive
	 */
	public boolean isPositive() {
		return getLookup().equals(
			InsightActionClassLookup.constants.POSITIVE);
	}
}
