/*
 * Declares the bundle type lookup with import and export checks; the shared Constants instance
 * receives both values from LookupHelper when initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BundleTypeLookup extends Lookup {

	Constants constants = new Constants();

	boolean isImport();
	boolean isExport();

	static class Constants {
		public BundleTypeLookup IMPORT;
		public BundleTypeLookup EXPORT;

		public void initialize() {
			IMPORT = LookupHelper.getLookupInstance(BundleTypeLookup.class, "F1IM");
			EXPORT = LookupHelper.getLookupInstance(BundleTypeLookup.class, "F1EX");
		}
	}
}
