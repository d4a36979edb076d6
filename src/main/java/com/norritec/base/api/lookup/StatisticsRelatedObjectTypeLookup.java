/*
 * Declares a lookup type with no named values: its Constants.initialize() assigns nothing, so it
 * has no is* checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

public interface StatisticsRelatedObjectTypeLookup extends Lookup {
	public static final StatisticsRelatedObjectTypeLookup.Constants constants = new StatisticsRelatedObjectTypeLookup.Constants();

	static class Constants {
		public void initialize() {
			// none
		}
	}
}
