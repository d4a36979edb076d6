/*
 * Abstract base that names its lookup field and tells whether an instance equals the
 * SCHEMA_PASSWORD or the SCHEMA_OWNER constant of DatabaseConnectionOptionsLookup.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class DatabaseConnectionOptionsLookup_Gen extends AbstractRootLookup implements DatabaseConnectionOptionsLookup {

	@Deprecated
	protected DatabaseConnectionOptionsLookup getLookup() {
		return this;
	}

	/**
	 * The name is returned as written, trailing spaces included.
	 */
	public String fieldName() {
		return "F1DB_OPT_TYP_FLG              ";
	}

	public boolean isSchemaPassword() {
		return this.equals(DatabaseConnectionOptionsLookup.constants.SCHEMA_PASSWORD);
	}

	public boolean isSchemaOwner() {
		return this.equals(DatabaseConnectionOptionsLookup.constants.SCHEMA_OWNER);
	}
}
