/*
 * Answers isNo and isYes by comparing the lookup held by AbstractComponentLookup with
 * YesNoOptionLookup.constants, and reports a field size of 1 through getFieldSize.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class YesNoOptionLookup_Gen extends AbstractComponentLookup<YesNoOptionLookup> {
	private static final int FIELD_SIZE = 1;

	/** The name of the lookup field. */
	public String fieldName() {
		return "F1_YESNO_FLG                  ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/** No */
	public boolean isNo() {
		return getLookup().equals(YesNoOptionLookup.constants.NO);
	}

	/** Yes */
	public boolean isYes() {
		return getLookup().equals(YesNoOptionLookup.constants.YES);
	}
}
