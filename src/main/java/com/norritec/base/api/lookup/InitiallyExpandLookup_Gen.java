package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Tests one INITIALLY_EXPAND_FLG value. A value matching neither constant makes both isNo() and
 * isYes() false.
 */
public class InitiallyExpandLookup_Gen extends
	AbstractComponentLookup<InitiallyExpandLookup> {

	/**
	 * INITIALLY_EXPAND_FLG is 20 characters plus 10 spaces.
	 */
	@Override
	public String fieldName() {
		return "INITIALLY_EXPAND_FLG          ";
	}

	/**
	 * Returns true if this lookup is No
	 * 
	 * @return True if this lookup is No
	 */
	public boolean isNo() {
		return getLookup().equals(InitiallyExpandLookup.constants.NO);
	}

	/**
	 * Returns true if this lookup is Yes
	 * 
	 * @return True if this lookup is Yes
	 */
	public boolean isYes() {
		return getLookup().equals(InitiallyExpandLookup.constants.YES);
	}
}
