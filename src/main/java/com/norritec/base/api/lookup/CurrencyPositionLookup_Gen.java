package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the position used to hold the currency.Suffix - the currency will be on the Right of the amount.Prefix - the
 * currency will be at the Left of the amount.
 */

public class CurrencyPositionLookup_Gen extends AbstractRootLookup implements CurrencyPositionLookup {

	/**
	 * Currency position values are two characters wide, as getFieldSize reports.
	 */
	private static final int FIELD_SIZE = 2;

	@Deprecated
	protected CurrencyPositionLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "CUR_POS_FLG                   ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * True only for SUFFIX. A value matching neither constant returns false from both checks.
	 */
	public boolean isSuffix() {
		return this.equals(CurrencyPositionLookup.constants.SUFFIX);
	}

	public boolean isPrefix() {
		return this.equals(CurrencyPositionLookup.constants.PREFIX);
	}
}
