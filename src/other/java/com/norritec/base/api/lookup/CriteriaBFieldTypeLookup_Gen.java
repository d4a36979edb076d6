/*
 * Reports the CRT_B_FLD_TYPE_FLG field name and offers a predicate for each
 * CriteriaBFieldTypeLookup constant. The predicate names match those of the Criteria A lookup, but
 * each one tests against this lookup's own constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup listing the types of Criteria B fields.
 */

public class CriteriaBFieldTypeLookup_Gen extends AbstractRootLookup implements CriteriaBFieldTypeLookup {

	/**
	 * Kept only for old callers; it hands back the same object.
	 */
	@Deprecated
	protected CriteriaBFieldTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "CRT_B_FLD_TYPE_FLG            ";
	}

	/**
	 * The predicates sit in a different order from the Criteria A lookup; order has no effect on
	 * the results.
	 */
	public boolean isCordaptixUserInterface() {
		return this.equals(CriteriaBFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
	}

	public boolean isPageDataModel() {
		return this.equals(CriteriaBFieldTypeLookup.constants.PAGE_DATA_MODEL);
	}

	public boolean isCurrentToDoInformation() {
		return this.equals(CriteriaBFieldTypeLookup.constants.CURRENT_TO_DO_INFORMATION);
	}

	public boolean isPredefinedValue() {
		return this.equals(CriteriaBFieldTypeLookup.constants.PREDEFINED_VALUE);
	}

	public boolean isDataArea() {
		return this.equals(CriteriaBFieldTypeLookup.constants.DATA_AREA);
	}

	public boolean isTemporaryStorage() {
		return this.equals(CriteriaBFieldTypeLookup.constants.TEMPORARY_STORAGE);
	}
}
