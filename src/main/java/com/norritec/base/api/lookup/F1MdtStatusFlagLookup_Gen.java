/*
 * Answers whether the mobile device status flag is inactive or active; both tests compare the held
 * lookup with constants from the interface's shared holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Indicate whether the MDT is active or inactive
*/
public class F1MdtStatusFlagLookup_Gen extends AbstractComponentLookup<F1MdtStatusFlagLookup>  {
	public String fieldName() {
		return "F1_MDT_STATUS_FLG             ";
	}

	public boolean isInactive () {
		return getLookup().equals(F1MdtStatusFlagLookup.constants.INACTIVE);
	}
	public boolean isActive () {
		return getLookup().equals(F1MdtStatusFlagLookup.constants.ACTIVE);
	}

}
