package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * This lookup is for use by fields that have only Yes/No options.
 * Generated class - do not edit!
 */
public class YesNoOptionLookup_Gen extends AbstractRootLookup implements YesNoOptionLookup {

	/* SPLEBSDK members start: LOOKUP_START */

	private static final int FIELD_SIZE = 1;
	
	@Deprecated
	protected YesNoOptionLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_YESNO_FLG                  ";
	}
	public int getFieldSize() {
		return FIELD_SIZE;
	}
	
	public boolean isYes() {
		return this.equals(constants.YES);
	}
	public boolean isNo() {
		return this.equals(constants.NO);
	}
		
	/* SPLEBSDK members end: LOOKUP_END */

} // YesNoOptionLookup
