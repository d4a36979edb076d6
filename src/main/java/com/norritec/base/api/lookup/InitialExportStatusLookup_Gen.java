package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Tests one F1_INIT_EXPORT_FLG value. A value equal to neither constant makes both checks false.
 */
public class InitialExportStatusLookup_Gen extends
	AbstractComponentLookup<InitialExportStatusLookup> {

	/**
	 * F1_INIT_EXPORT_FLG is 18 characters, padded with 12 spaces to 30.
	 */
	@Override
	public String fieldName() {
		return "F1_INIT_EXPORT_FLG            ";
	}

	/**
	 * Returns true if this lookup is Started
	 * 
	 * @return True if this lookup is Started
	 */
	public boolean isStarted() {
		return getLookup().equals(InitialExportStatusLookup.constants.STARTED);
	}

	/**
	 * Returns true if this lookup is Completed
	 * 
	 * @return True if this lookup is Completed
	 */
	public boolean isCompleted() {
		return getLookup().equals(
			InitialExportStatusLookup.constants.COMPLETED);
	}
}
