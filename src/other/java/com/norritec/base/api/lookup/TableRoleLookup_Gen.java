/*
 * Lookup for the table role field with tests for the primary and child roles. Each test compares
 * this instance to one constant with equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TableRoleLookup_Gen extends AbstractRootLookup implements TableRoleLookup {

	@Deprecated
    protected TableRoleLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TBL_ROLE_FLG                  ";
	}

	public boolean isChild() {
		return equals(TableRoleLookup.constants.CHILD);
	}

	public boolean isPrimary() {
		return equals(TableRoleLookup.constants.PRIMARY);
	}

}
