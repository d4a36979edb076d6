package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * The field that designates if a table is large or not.
 * @Generated
 */
public class CompareTypeLookup_Gen extends AbstractRootLookup implements CompareTypeLookup {
	/**
	 * Constructor
	 */
	public CompareTypeLookup_Gen() {
	}
	
	@Deprecated
	protected CompareTypeLookup getLookup() {
		return this;
	}
	

	/**
	 * Returns the name of the field that corresponds to this lookup type.
	 */
	@Override
	public String fieldName() {
		return "COMPARE_TYP_FLG               "; // Underlying field name
	}

	/**
	 * Predicate for the 'LARGE_TABLE' lookup value.
	 */
	@Override
	public boolean isLargeTable() {
		return this.equals(CompareTypeLookup.constants.LARGE_TABLE);
	}

	/**
	 * Predicate for the 'NORMAL' lookup value.
	 */
	@Override
	public boolean isNormal() {
		return this.equals(CompareTypeLookup.constants.NORMAL);
	}
}
