/*
 * Answers nine priority checks, each by testing the value from getLookup() for equality with one
 * shared constant, and names the backing field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessFlagPriorityLookup_Gen extends
        AbstractComponentLookup<BusinessFlagPriorityLookup> {

	@Override
	public String fieldName() {
		return "BUS_FLG_PRIORITY_FLG          ";
	}

	/**
	 * Method names drop the underscores used in the constant names, so isPriority70 reads
	 * PRIORITY_7_0.
	 */
	public boolean isPriority70() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.PRIORITY_7_0);
	}

	public boolean isPriority80() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.PRIORITY_8_0);
	}

	/**
	 * Matches the "090 " constant named LOW.
	 */
	public boolean isLow() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.LOW);
	}

	public boolean isPriority30() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.PRIORITY_3_0);
	}

	public boolean isPriority40() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.PRIORITY_4_0);
	}

	/**
	 * Matches the "050 " constant named MEDIUM.
	 */
	public boolean isMedium() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.MEDIUM);
	}

	public boolean isPriority60() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.PRIORITY_6_0);
	}

	/**
	 * Matches the "010 " constant named HIGH; there is no separate Priority10 check.
	 */
	public boolean isHigh() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.HIGH);
	}

	public boolean isPriority20() {
		return getLookup().equals(BusinessFlagPriorityLookup.constants.PRIORITY_2_0);
	}

}
