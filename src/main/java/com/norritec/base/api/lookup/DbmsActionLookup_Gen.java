/*
 * Answers which DBMS action the current lookup value is; each check compares it with one
 * DbmsActionLookup constant using equals. It also gives the padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DbmsActionLookup_Gen extends AbstractComponentLookup<DbmsActionLookup> {

	@Override
	public String fieldName() {
		return "DBMS_ACTION_FLG               ";
	}

	public boolean isRead() {
		return getLookup().equals(DbmsActionLookup.constants.READ);
	}

	public boolean isChange() {
		return getLookup().equals(DbmsActionLookup.constants.CHANGE);
	}

	public boolean isAdd() {
		// Matches only the instance LookupHelper returned for the space-padded code in
		// DbmsActionLookup.
		return getLookup().equals(DbmsActionLookup.constants.ADD);
	}

	public boolean isDelete() {
		return getLookup().equals(DbmsActionLookup.constants.DELETE);
	}

}
