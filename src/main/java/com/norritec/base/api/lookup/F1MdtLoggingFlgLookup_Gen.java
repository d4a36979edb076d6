/*
 * Answers whether the mobile device logging flag is off or on by comparing the held lookup,
 * through equals, with the two shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * global setting that will be used to turn on Logging
*/
public class F1MdtLoggingFlgLookup_Gen extends AbstractComponentLookup<F1MdtLoggingFlgLookup>  {
	public String fieldName() {
		return "F1_MDT_LOGGING_FLG            ";
	}

	public boolean isF1MdtLoggingOff () {
		return getLookup().equals(F1MdtLoggingFlgLookup.constants.F_1_MDT_LOGGING_OFF);
	}
	public boolean isF1MdtLoggingOn () {
		return getLookup().equals(F1MdtLoggingFlgLookup.constants.F_1_MDT_LOGGING_ON);
	}

}
