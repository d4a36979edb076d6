package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Checks one INCLUDE_ELEM_FLG value against the PARENT and NONE constants.
 */
public class IncludeElementFlagLookup_Gen extends
	AbstractComponentLookup<IncludeElementFlagLookup> {

	/**
	 * The 16-character name plus 14 trailing spaces gives a 30-character field name.
	 */
	@Override
	public String fieldName() {
		return "INCLUDE_ELEM_FLG              ";
	}

	/**
	 * Returns true if this lookup is PRNT
	 * 
	 * @return True if this lookup is PRNT
	 */
	public boolean isParent() {
		return getLookup().equals(IncludeElementFlagLookup.constants.PARENT);
	}

	/**
	 * Returns true if this lookup is NONE
	 * 
	 * @return True if this lookup is NONE
	 */
	public boolean isNone() {
		return getLookup().equals(IncludeElementFlagLookup.constants.NONE);
	}
}
