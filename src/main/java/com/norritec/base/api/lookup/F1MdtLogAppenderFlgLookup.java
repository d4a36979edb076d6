package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * The system may store logs in file or it may send log as output to console
*/
public interface F1MdtLogAppenderFlgLookup extends Lookup {
	/**
	Constant holder for the Mobile device log appender flag lookup values
	*/
	public static final F1MdtLogAppenderFlgLookup.Constants constants = new F1MdtLogAppenderFlgLookup.Constants ();

	public boolean isF1MdtLogAppFile ();
	public boolean isF1MdtLogAppConsole ();


	/**
	Mobile device log appender flag lookup values.
	*/
	static class Constants {
		/**
		System will write log into file
		*/
		public F1MdtLogAppenderFlgLookup F_1_MDT_LOG_APP_FILE;
		/**
		System will write on console and it is default value for this field.
		*/
		public F1MdtLogAppenderFlgLookup F_1_MDT_LOG_APP_CONSOLE;
		
		/**
		 * "FILE" and "CNSL" drop the F1 prefix but keep the 4-character length of every other
		 * code. Both fields are null until this runs, so the checks return false until then.
		 */
		public void initialize () {
			F_1_MDT_LOG_APP_FILE = LookupHelper.getLookupInstance (F1MdtLogAppenderFlgLookup.class,
				"FILE");
			F_1_MDT_LOG_APP_CONSOLE = LookupHelper.getLookupInstance (F1MdtLogAppenderFlgLookup.class,
				"CNSL");
		}
	}
}
