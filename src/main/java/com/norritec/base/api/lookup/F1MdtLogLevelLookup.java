/*
 * Declares the mobile device log level lookup and its eight named values. One shared Constants
 * instance holds the values; its fields stay null until initialize fetches each one from
 * LookupHelper by the interface class and a code, and implementing classes compare against those
 * fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Log level used on the mobile device
*/
public interface F1MdtLogLevelLookup extends Lookup {
	/**
	Constant holder for the Mobile device log level lookup values
	*/
	public static final F1MdtLogLevelLookup.Constants constants = new F1MdtLogLevelLookup.Constants ();

	/**
	 * Each query tests for exactly one of the eight values held in Constants.
	 */
	public boolean isFatal ();
	public boolean isPerf ();
	public boolean isMdtdebug ();
	public boolean isWarn ();
	public boolean isInfo ();
	public boolean isDebug ();
	public boolean isDisable ();
	public boolean isError ();


	/**
	Mobile device log level lookup values.
	*/
	static class Constants {
		/**
		 * These fields are public and not final, so any caller can read or reassign them.
		 */
		public F1MdtLogLevelLookup FATAL;
		public F1MdtLogLevelLookup PERF;
		public F1MdtLogLevelLookup MDTDEBUG;
		public F1MdtLogLevelLookup WARN;
		public F1MdtLogLevelLookup INFO;
		public F1MdtLogLevelLookup DEBUG;
		public F1MdtLogLevelLookup DISABLE;
		public F1MdtLogLevelLookup ERROR;
		
		/**
		 * Calling this again replaces every field with whatever LookupHelper returns at that time.
		 */
		public void initialize () {
			FATAL = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1FL");
			PERF = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1PF");
			MDTDEBUG = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1MD");
			WARN = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1WN");
			INFO = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1IN");
			DEBUG = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1DB");
			DISABLE = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1DS");
			ERROR = LookupHelper.getLookupInstance (F1MdtLogLevelLookup.class,
				"F1ER");
		}
	}
}
