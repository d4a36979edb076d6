package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * This Lookup will be used to enable debug logging on Mobile device.
*/
public class F1MdtDebugFlgLookup_Gen extends AbstractComponentLookup<F1MdtDebugFlgLookup>  {
	/**
	 * "F1_MDT_DEBUG_FLG" is 16 characters plus 14 trailing spaces, giving 30.
	 */
	public String fieldName() {
		return "F1_MDT_DEBUG_FLG              ";
	}

	public boolean isF1MdtDebugOn () {
		return getLookup().equals(F1MdtDebugFlgLookup.constants.F_1_MDT_DEBUG_ON);
	}
	public boolean isF1MdtDebugOff () {
		return getLookup().equals(F1MdtDebugFlgLookup.constants.F_1_MDT_DEBUG_OFF);
	}

}
