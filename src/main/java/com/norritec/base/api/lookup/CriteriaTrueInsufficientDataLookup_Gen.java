/*
 * Reports the fixed-width name of the flag field it wraps and answers three yes-or-no checks, each
 * comparing the value from getLookup() with one shared constant by equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CriteriaTrueInsufficientDataLookup_Gen extends AbstractComponentLookup<CriteriaTrueInsufficientDataLookup> {
	public String fieldName() {
		// The trailing spaces are part of the returned string, padding it to 30 characters.
		return "CRT_INSF_INSTR_FLG            ";
	}

	public boolean isGroupIsFalse() {
		return getLookup().equals(CriteriaTrueInsufficientDataLookup.constants.GROUP_IS_FALSE);
	}

	public boolean isCheckNextCondition() {
		return getLookup().equals(CriteriaTrueInsufficientDataLookup.constants.CHECK_NEXT_CONDITION);
	}

	public boolean isGroupIsTrue() {
		return getLookup().equals(CriteriaTrueInsufficientDataLookup.constants.GROUP_IS_TRUE);
	}

}
