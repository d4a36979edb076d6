/*
 * Reports the CRIT_PRIO_FLG field name and a field size of 2, and tests which of nine priority
 * constants this instance equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the Criteria Priority.
 */

public class CriteriaPriorityLookup_Gen extends AbstractRootLookup implements CriteriaPriorityLookup {

	/**
	 * The size value that getFieldSize hands out for this lookup.
	 */
	private static final int FIELD_SIZE = 2;

	@Deprecated
	protected CriteriaPriorityLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "CRIT_PRIO_FLG                 ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * The predicates are not in numeric order. Each maps a name such as isCriteriaPriority40 to a
	 * constant such as CRITERIA_PRIORITY_4_0_.
	 */
	public boolean isCriteriaPriority40() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_4_0_);
	}

	public boolean isCriteriaPriority60() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_6_0_);
	}

	/**
	 * The 8_0 and 7_0 constants carry no trailing underscore, unlike the others. A rename must
	 * keep each constant name exactly as written.
	 */
	public boolean isCriteriaPriority80() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_8_0);
	}

	public boolean isCriteriaPriority90() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_9_0_);
	}

	public boolean isCriteriaPriority70() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_7_0);
	}

	public boolean isCriteriaPriority10() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_1_0_);
	}

	public boolean isCriteriaPriority30() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_3_0_);
	}

	public boolean isCriteriaPriority20() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_2_0_);
	}

	public boolean isCriteriaPriority50() {
		return this.equals(CriteriaPriorityLookup.constants.CRITERIA_PRIORITY_5_0_);
	}
}
