package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * This Lookup will be used to enable debug logging on Mobile device.
*/
public interface F1MdtDebugFlgLookup extends Lookup {
	/**
	Constant holder for the Mobile device debug flag lookup values
	*/
	public static final F1MdtDebugFlgLookup.Constants constants = new F1MdtDebugFlgLookup.Constants ();

	public boolean isF1MdtDebugOn ();
	public boolean isF1MdtDebugOff ();


	/**
	Mobile device debug flag lookup values.
	*/
	static class Constants {
		/**
		For enabling logging
		*/
		public F1MdtDebugFlgLookup F_1_MDT_DEBUG_ON;
		/**
		Default value and logging is disabled
		*/
		public F1MdtDebugFlgLookup F_1_MDT_DEBUG_OFF;
		
		/**
		 * The constant names split the digit, so F_1_MDT_DEBUG_ON backs isF1MdtDebugOn.
		 * F1MdtLoggingFlgLookup reuses "F1ON" and "F1OF" under its own class.
		 */
		public void initialize () {
			F_1_MDT_DEBUG_ON = LookupHelper.getLookupInstance (F1MdtDebugFlgLookup.class,
				"F1ON");
			F_1_MDT_DEBUG_OFF = LookupHelper.getLookupInstance (F1MdtDebugFlgLookup.class,
				"F1OF");
		}
	}
}
