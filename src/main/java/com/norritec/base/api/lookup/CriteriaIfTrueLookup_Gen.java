package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the action that the logic will take, if this condition is true.Group is true -- The group passes if this
 * condition is true.Group is false -- The group fails if this condition is true.Check next condition - Continue checking additional
 * conditions.
 */

public class CriteriaIfTrueLookup_Gen extends AbstractRootLookup implements CriteriaIfTrueLookup {

	@Deprecated
	protected CriteriaIfTrueLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// Trailing spaces are part of the returned name.
		return "CRT_TRUE_INSTR_FLG            ";
	}

	/**
	 * These are the same three outcomes as the if-false lookup. Each check reads this interface's
	 * constants, so the two lookups cannot stand in for each other.
	 */
	public boolean isGroupIsTrue() {
		return this.equals(CriteriaIfTrueLookup.constants.GROUP_IS_TRUE);
	}

	public boolean isGroupIsFalse() {
		return this.equals(CriteriaIfTrueLookup.constants.GROUP_IS_FALSE);
	}

	public boolean isCheckNextCondition() {
		return this.equals(CriteriaIfTrueLookup.constants.CHECK_NEXT_CONDITION);
	}
}
