/*
 * Lookup for the PK select type field. It tests for the hardcoded, algorithm and SQL statement
 * values, each by equality with a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class PkSelectTypeLookup_Gen extends AbstractRootLookup implements PkSelectTypeLookup {
	@Deprecated
	protected PkSelectTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PK_SELECT_TYPE_FLG            ";
	}

	public boolean isHardcoded() {
		return equals(constants.HARDCODED);
	}

	public boolean isAlgorithm() {
		return equals(constants.ALGORITHM);
	}

	public boolean isSqlStatement() {
		return equals(constants.SQL_STATEMENT);
	}

}
