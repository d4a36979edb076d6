package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * global setting that will be used to turn on Logging
*/
public interface F1MdtLoggingFlgLookup extends Lookup {
	/**
	Constant holder for the Mobile device logging flag lookup values
	*/
	public static final F1MdtLoggingFlgLookup.Constants constants = new F1MdtLoggingFlgLookup.Constants ();

	public boolean isF1MdtLoggingOff ();
	public boolean isF1MdtLoggingOn ();


	/**
	Mobile device logging flag lookup values.
	*/
	static class Constants {
		/**
		inactive
		*/
		public F1MdtLoggingFlgLookup F_1_MDT_LOGGING_OFF;
		/**
		active
		*/
		public F1MdtLoggingFlgLookup F_1_MDT_LOGGING_ON;
		
		/**
		 * OFF is assigned before ON here, the reverse of F1MdtDebugFlgLookup. The order has no
		 * effect, since each assignment stands alone.
		 */
		public void initialize () {
			F_1_MDT_LOGGING_OFF = LookupHelper.getLookupInstance (F1MdtLoggingFlgLookup.class,
				"F1OF");
			F_1_MDT_LOGGING_ON = LookupHelper.getLookupInstance (F1MdtLoggingFlgLookup.class,
				"F1ON");
		}
	}
}
