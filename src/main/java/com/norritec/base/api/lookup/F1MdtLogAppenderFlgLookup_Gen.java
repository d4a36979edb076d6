package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * The system may store logs in file or it may send log as output to console
*/
public class F1MdtLogAppenderFlgLookup_Gen extends AbstractComponentLookup<F1MdtLogAppenderFlgLookup>  {
	/**
	 * "F1_MDT_LOG_APPND_FLG" is 20 characters padded to 30 with 10 trailing spaces.
	 */
	public String fieldName() {
		return "F1_MDT_LOG_APPND_FLG          ";
	}

	public boolean isF1MdtLogAppFile () {
		return getLookup().equals(F1MdtLogAppenderFlgLookup.constants.F_1_MDT_LOG_APP_FILE);
	}
	public boolean isF1MdtLogAppConsole () {
		return getLookup().equals(F1MdtLogAppenderFlgLookup.constants.F_1_MDT_LOG_APP_CONSOLE);
	}

}
