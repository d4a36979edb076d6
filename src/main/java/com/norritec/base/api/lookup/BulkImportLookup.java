/*
 * Declares a yes/no lookup; initialize() on the shared holder fetches both values from
 * LookupHelper by code and this interface's class.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BulkImportLookup extends Lookup {

	Constants constants = new Constants();

	boolean isNo();
	boolean isYes();

	static class Constants {
		/**
		 * Null until initialize() is called.
		 */
		public BulkImportLookup NO;
		public BulkImportLookup YES;

		public void initialize() {
			NO = LookupHelper.getLookupInstance(BulkImportLookup.class, "F1NO");
			YES = LookupHelper.getLookupInstance(BulkImportLookup.class, "F1YS");
		}
	}
}
