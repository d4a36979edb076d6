/*
 * Answers whether a mobile device status is inactive or active by comparing the held lookup with
 * the constants set in the interface's shared holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * The field will indicate status of the Mobile device.
*/
public class F1MdtStatusLookup_Gen extends AbstractComponentLookup<F1MdtStatusLookup>  {
	public String fieldName() {
		return "F1_MDT_STATUS                 ";
	}

	public boolean isInactive () {
		return getLookup().equals(F1MdtStatusLookup.constants.INACTIVE);
	}
	public boolean isActive () {
		return getLookup().equals(F1MdtStatusLookup.constants.ACTIVE);
	}

}
