/*
 * Lookup for the field source flag that tells derived fields apart from fields stored on the
 * database. Each test compares this value to one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TableFieldSourceLookup_Gen extends AbstractRootLookup implements TableFieldSourceLookup {

	@Deprecated
    protected TableFieldSourceLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "FLD_SRCE_FLG                  ";
	}

	public boolean isFieldIsDerived() {
		return equals(TableFieldSourceLookup.constants.FIELD_IS_DERIVED);
	}

	public boolean isFieldIsOnDatabase() {
		return equals(TableFieldSourceLookup.constants.FIELD_IS_ON_DATABASE);
	}

}
