/*
 * Declares a two-value lookup whose NO and YES instances are fetched by code from LookupHelper
 * when Constants.initialize() is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BroadcastNodeLookup extends Lookup {

	Constants constants = new Constants();

	boolean isNo();
	boolean isYes();

	static class Constants {
		public BroadcastNodeLookup NO;
		public BroadcastNodeLookup YES;

		public void initialize() {
			// BulkImportLookup uses the same codes, but these are requested for this class.
			NO = LookupHelper.getLookupInstance(BroadcastNodeLookup.class, "F1NO");
			YES = LookupHelper.getLookupInstance(BroadcastNodeLookup.class, "F1YS");
		}
	}
}
