/*
 * Abstract lookup for the table type field with tests for table, view and external table.
 * Instances come from a concrete subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class TableTypeLookup_Gen extends AbstractRootLookup implements TableTypeLookup {

	@Deprecated
    protected TableTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TBL_TYPE_FLG                  ";
	}

	/**
	 * Each test compares against a single constant, so a value matching none of them makes all
	 * three tests return false.
	 */
	public boolean isExternalTable() {
		return equals(TableTypeLookup.constants.EXTERNAL_TABLE);
	}

	public boolean isTable() {
		return equals(TableTypeLookup.constants.TABLE);
	}

	public boolean isView() {
		return equals(TableTypeLookup.constants.VIEW);
	}

}
