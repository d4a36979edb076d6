/*
 * Declares a single-value lookup for the CMA version; its only constant, CMA_VERSION_4, is null
 * until Constants.initialize() resolves it from the space-padded code "4   ".
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmaVersionLookup extends Lookup {

	public static final CmaVersionLookup.Constants constants = new CmaVersionLookup.Constants();

	public boolean isCmaVersion4();

	static class Constants {

		public CmaVersionLookup CMA_VERSION_4;

		public void initialize() {
			CMA_VERSION_4 = LookupHelper.getLookupInstance(CmaVersionLookup.class, "4   ");
		}
	}
}
