/*
 * Implements the log level queries on top of AbstractComponentLookup: each method compares the
 * held lookup with the matching field of the shared F1MdtLogLevelLookup.constants holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Log level used on the mobile device
*/
public class F1MdtLogLevelLookup_Gen extends AbstractComponentLookup<F1MdtLogLevelLookup>  {
	public String fieldName() {
		// The name comes back padded with trailing spaces.
		return "F1_MDT_LOG_LEVEL_FLG          ";
	}

	public boolean isFatal () {
		// Compares with equals against a field that is null until Constants.initialize has run.
		return getLookup().equals(F1MdtLogLevelLookup.constants.FATAL);
	}
	public boolean isPerf () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.PERF);
	}
	public boolean isMdtdebug () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.MDTDEBUG);
	}
	public boolean isWarn () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.WARN);
	}
	public boolean isInfo () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.INFO);
	}
	public boolean isDebug () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.DEBUG);
	}
	public boolean isDisable () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.DISABLE);
	}
	public boolean isError () {
		return getLookup().equals(F1MdtLogLevelLookup.constants.ERROR);
	}

}
