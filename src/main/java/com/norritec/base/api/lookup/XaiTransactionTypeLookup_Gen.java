/*
 * Implements the transaction type checks over the lookup held by AbstractComponentLookup: each
 * is-method compares it with one constant from XaiTransactionTypeLookup.constants, and
 * getFieldSize replaces the inherited size with a fixed 30.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiTransactionTypeLookup_Gen extends AbstractComponentLookup<XaiTransactionTypeLookup> {
	// Fixed width that getFieldSize reports for this lookup field.
	private static final int FIELD_SIZE = 30;

	/** The name of the lookup field. */
	public String fieldName() {
		return "XAI_TRANS_TYPE_FLG            ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/** Search */
	public boolean isSearch() {
		// Reads XaiTransactionTypeLookup.constants at call time, so the result reflects whatever
		// initialize() last assigned to SEARCH.
		return getLookup().equals(XaiTransactionTypeLookup.constants.SEARCH);
	}

	/** Change Fields */
	public boolean isChange() {
		return getLookup().equals(XaiTransactionTypeLookup.constants.CHANGE);
	}

	/** List */
	public boolean isList() {
		return getLookup().equals(XaiTransactionTypeLookup.constants.LIST);
	}

	/** Update Fields */
	public boolean isUpdate() {
		return getLookup().equals(XaiTransactionTypeLookup.constants.UPDATE);
	}

	/** Delete */
	public boolean isDelete() {
		return getLookup().equals(XaiTransactionTypeLookup.constants.DELETE);
	}

	/** Add */
	public boolean isAdd() {
		return getLookup().equals(XaiTransactionTypeLookup.constants.ADD);
	}

	/** Read */
	public boolean isRead() {
		return getLookup().equals(XaiTransactionTypeLookup.constants.READ);
	}
}
