package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiTraceFlagLookup_Gen extends AbstractComponentLookup<XaiTraceFlagLookup> {
	// getFieldSize returns this in place of the inherited size: the four characters of the codes.
	private static final int FIELD_SIZE = 4;

	/** The name of the lookup field. */
	public String fieldName() {
		return "XAI_TRACE_FLG                 ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/** No */
	public boolean isNo() {
		return getLookup().equals(XaiTraceFlagLookup.constants.NO);
	}

	/** Yes */
	public boolean isYes() {
		return getLookup().equals(XaiTraceFlagLookup.constants.YES);
	}
}
