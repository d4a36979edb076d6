/*
 * Declares the XAI trace flag lookup with two values, NO and YES, built by LookupHelper from "N"
 * and "Y" padded to four characters; XaiTraceFlagLookup_Gen compares against them once
 * initialize() has assigned the fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiTraceFlagLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			NO = LookupHelper.getLookupInstance(XaiTraceFlagLookup.class, "N   ");
			YES = LookupHelper.getLookupInstance(XaiTraceFlagLookup.class, "Y   ");
		}

		public XaiTraceFlagLookup NO;
		public XaiTraceFlagLookup YES;
	}

	public boolean isNo();

	public boolean isYes();
}
