/*
 * Declares the composite and single sync request flag values and a Constants holder; each constant
 * stays null until initialize() looks it up by its four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CompositeSyncFlagLookup extends Lookup {

	public static final CompositeSyncFlagLookup.Constants constants = new CompositeSyncFlagLookup.Constants();

	public boolean isCompositeSyncRequest();

	public boolean isSingleSyncRequest();

	static class Constants {

		public CompositeSyncFlagLookup COMPOSITE_SYNC_REQUEST;

		public CompositeSyncFlagLookup SINGLE_SYNC_REQUEST;

		public void initialize() {
			COMPOSITE_SYNC_REQUEST = LookupHelper.getLookupInstance(CompositeSyncFlagLookup.class, "F1CS");
			SINGLE_SYNC_REQUEST = LookupHelper.getLookupInstance(CompositeSyncFlagLookup.class, "F1SS");
		}
	}
}
