/*
 * Declares a yes/no option lookup with NO and YES, built by LookupHelper from "N" and "Y" padded
 * to four characters; the fields are null until initialize() runs on the shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface YesNoOptionLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			NO = LookupHelper.getLookupInstance(YesNoOptionLookup.class, "N   ");
			YES = LookupHelper.getLookupInstance(YesNoOptionLookup.class, "Y   ");
		}

		public YesNoOptionLookup NO;
		public YesNoOptionLookup YES;
	}

	public boolean isNo();

	public boolean isYes();
}
