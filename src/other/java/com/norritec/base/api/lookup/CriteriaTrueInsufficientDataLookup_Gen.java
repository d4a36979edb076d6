package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the action that is taken when a lack of data causes the condition to fail.
 */

public class CriteriaTrueInsufficientDataLookup_Gen extends AbstractRootLookup implements CriteriaTrueInsufficientDataLookup {

	@Deprecated
	protected CriteriaTrueInsufficientDataLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// The trailing spaces are part of the returned name.
		return "CRT_INSF_INSTR_FLG            ";
	}

	/**
	 * These outcomes apply when missing data decides the condition. Each check tests one of this
	 * interface's constants.
	 */
	public boolean isGroupIsFalse() {
		return this.equals(CriteriaTrueInsufficientDataLookup.constants.GROUP_IS_FALSE);
	}

	public boolean isGroupIsTrue() {
		return this.equals(CriteriaTrueInsufficientDataLookup.constants.GROUP_IS_TRUE);
	}

	public boolean isCheckNextCondition() {
		return this.equals(CriteriaTrueInsufficientDataLookup.constants.CHECK_NEXT_CONDITION);
	}
}
