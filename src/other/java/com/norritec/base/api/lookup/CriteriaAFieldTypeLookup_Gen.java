/*
 * Reports the CRT_A_FLD_TYPE_FLG field name and gives one predicate per CriteriaAFieldTypeLookup
 * constant. Each predicate compares this instance with its constant through equals, so callers
 * need not reference the constants themselves.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the value type of Criteria A field.
 */

public class CriteriaAFieldTypeLookup_Gen extends AbstractRootLookup implements CriteriaAFieldTypeLookup {

	/**
	 * Deprecated accessor that returns this instance, typed as the lookup interface.
	 */
	@Deprecated
	protected CriteriaAFieldTypeLookup getLookup() {
		return this;
	}

	/**
	 * Returned with its trailing spaces intact.
	 */
	public String fieldName() {
		return "CRT_A_FLD_TYPE_FLG            ";
	}

	public boolean isCordaptixUserInterface() {
		return this.equals(CriteriaAFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
	}

	public boolean isCurrentToDoInformation() {
		return this.equals(CriteriaAFieldTypeLookup.constants.CURRENT_TO_DO_INFORMATION);
	}

	public boolean isPredefinedValue() {
		return this.equals(CriteriaAFieldTypeLookup.constants.PREDEFINED_VALUE);
	}

	public boolean isPageDataModel() {
		return this.equals(CriteriaAFieldTypeLookup.constants.PAGE_DATA_MODEL);
	}

	public boolean isTemporaryStorage() {
		return this.equals(CriteriaAFieldTypeLookup.constants.TEMPORARY_STORAGE);
	}

	public boolean isDataArea() {
		return this.equals(CriteriaAFieldTypeLookup.constants.DATA_AREA);
	}
}
