/*
 * Declares a lookup type with no named values; initialize() on its shared Constants object has
 * nothing to assign, so calling it changes nothing.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

public interface StatisticsSnapshotRelatedObjectTypeLookup extends Lookup {
	public static final StatisticsSnapshotRelatedObjectTypeLookup.Constants constants = new StatisticsSnapshotRelatedObjectTypeLookup.Constants();

	static class Constants {
		public void initialize() {
			// none
		}
	}
}
