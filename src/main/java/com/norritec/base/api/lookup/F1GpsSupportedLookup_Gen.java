package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Indicates whether the owning user supports the collection of GPS information
 * </p>
*/
public class F1GpsSupportedLookup_Gen extends AbstractComponentLookup<F1GpsSupportedLookup>  {
	/**
	 * "F1_GPS_SUPPORTED_FLG" is 20 characters plus 10 trailing spaces, giving 30.
	 */
	public String fieldName() {
		return "F1_GPS_SUPPORTED_FLG          ";
	}

	public boolean isNo () {
		return getLookup().equals(F1GpsSupportedLookup.constants.NO);
	}
	public boolean isYes () {
		return getLookup().equals(F1GpsSupportedLookup.constants.YES);
	}

}
