package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Tests one INSERT_ONLY_FLG value. Anything other than the two constants makes both checks false.
 */
public class InsertOnlyLookup_Gen extends AbstractComponentLookup<InsertOnlyLookup> {

	/**
	 * INSERT_ONLY_FLG is 15 characters plus 15 spaces.
	 */
	@Override
	public String fieldName() {
		return "INSERT_ONLY_FLG               ";
	}

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo() {
		return getLookup().equals(InsertOnlyLookup.constants.NO);
	}

	/**
	 * Returns true if this lookup is Yes
	 * 
	 * @return True if this lookup is Yes
	 */
	public boolean isYes() {
		return getLookup().equals(InsertOnlyLookup.constants.YES);
	}
}
