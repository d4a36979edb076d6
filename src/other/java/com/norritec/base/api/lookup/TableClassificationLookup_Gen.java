/*
 * Lookup for the table classification field with one equality test for each classification: admin
 * system, admin non system, master, transaction and unclassified tables.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TableClassificationLookup_Gen extends AbstractRootLookup implements TableClassificationLookup {

	@Deprecated
    protected TableClassificationLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TBL_CLASSIFICATION_FLG        ";
	}

	/**
	 * Admin system and admin non system tables are separate constants, and neither test implies
	 * the other.
	 */
	public boolean isAdminNonSystemTable() {
		return equals(TableClassificationLookup.constants.ADMIN_NON_SYSTEM_TABLE);
	}

	public boolean isTransactionTable() {
		return equals(TableClassificationLookup.constants.TRANSACTION_TABLE);
	}

	/**
	 * Unclassified is a value of its own, not the result when the other four tests fail.
	 */
	public boolean isUnclassifiedTable() {
		return equals(TableClassificationLookup.constants.UNCLASSIFIED_TABLE);
	}

	public boolean isAdminSystemTable() {
		return equals(TableClassificationLookup.constants.ADMIN_SYSTEM_TABLE);
	}

	public boolean isMasterTable() {
		return equals(TableClassificationLookup.constants.MASTER_TABLE);
	}

}
