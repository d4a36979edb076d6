package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the type of constraint: primary key, foreign key, conditional foreign key or logical key.
 */

public class ConstraintTypeLookup_Gen extends AbstractRootLookup implements ConstraintTypeLookup {

	@Deprecated
	protected ConstraintTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		// The name keeps its trailing spaces, so it does not equal a trimmed copy.
		return "CONST_TYPE_FLG                ";
	}

	/**
	 * Each of the four checks tests equality with a single constant of the interface. A new key
	 * kind needs its own check.
	 */
	public boolean isPrimaryKey() {
		return this.equals(ConstraintTypeLookup.constants.PRIMARY_KEY);
	}

	public boolean isForeignKey() {
		return this.equals(ConstraintTypeLookup.constants.FOREIGN_KEY);
	}

	public boolean isConditionalForeignKey() {
		return this.equals(ConstraintTypeLookup.constants.CONDITIONAL_FOREIGN_KEY);
	}

	public boolean isLogicalKey() {
		return this.equals(ConstraintTypeLookup.constants.LOGICAL_KEY);
	}
}
