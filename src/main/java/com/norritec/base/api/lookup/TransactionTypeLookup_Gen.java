package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TRANS_TYPE_FLG.
 */
public class TransactionTypeLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<TransactionTypeLookup> {

	/**
	 * @return The database name TRANS_TYPE_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 14 letters plus 16 spaces.
		return "TRANS_TYPE_FLG                "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is UPDT - Update
	 */
	public boolean isUpdate() {
		// Before Constants.initialize() the constant is null and this returns false. A null
		// getLookup() throws NullPointerException.
		return this.getLookup().equals(TransactionTypeLookup.constants.UPDATE);
	}

	/**
	 * Returns true if the value is ADD  - Add
	 */
	public boolean isAdd() {
		// The constant's code is ADD with a trailing space, matching the padded literal in the
		// interface.
		return this.getLookup().equals(TransactionTypeLookup.constants.ADD);
	}

	/**
	 * Returns true if the value is LIST - List
	 */
	public boolean isList() {
		return this.getLookup().equals(TransactionTypeLookup.constants.LIST);
	}

	/**
	 * Returns true if the value is SRCH - Search
	 */
	public boolean isSearch() {
		return this.getLookup().equals(TransactionTypeLookup.constants.SEARCH);
	}

	/**
	 * Returns true if the value is CHNG - Change
	 */
	public boolean isChange() {
		return this.getLookup().equals(TransactionTypeLookup.constants.CHANGE);
	}

	/**
	 * Returns true if the value is READ - Read
	 */
	public boolean isRead() {
		return this.getLookup().equals(TransactionTypeLookup.constants.READ);
	}

	/**
	 * Returns true if the value is DELT - Delete
	 */
	public boolean isDelete() {
		return this.getLookup().equals(TransactionTypeLookup.constants.DELETE);
	}
}
