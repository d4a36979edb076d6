package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the action that the logic will take, if this condition is false.Group is false -- The group fails if this
 * condition is false.Group is true -- The group passes if this condition is false.Check next condition -- Continue checking additional
 * conditions.
 */

public class CriteriaIfFalseLookup_Gen extends AbstractRootLookup implements CriteriaIfFalseLookup {

	@Deprecated
	protected CriteriaIfFalseLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// The trailing spaces belong to the returned name.
		return "CRT_FALS_INSTR_FLG            ";
	}

	/**
	 * Each check uses this lookup's own constants. The GROUP_IS_TRUE used by the if-true and
	 * insufficient-data lookups is read through a different interface.
	 */
	public boolean isGroupIsFalse() {
		return this.equals(CriteriaIfFalseLookup.constants.GROUP_IS_FALSE);
	}

	public boolean isGroupIsTrue() {
		return this.equals(CriteriaIfFalseLookup.constants.GROUP_IS_TRUE);
	}

	public boolean isCheckNextCondition() {
		return this.equals(CriteriaIfFalseLookup.constants.CHECK_NEXT_CONDITION);
	}
}
