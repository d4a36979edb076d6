/*
 * Tells whether the lookup value equals the all-completed or the recently-completed job return
 * constant, and names its padded field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DbmsJobReturnTypeLookup_Gen extends AbstractComponentLookup<DbmsJobReturnTypeLookup> {

	@Override
	public String fieldName() {
		return "DBMS_JOB_RETURN_TYP_FLG       ";
	}

	public boolean isDbmsAllCompleted() {
		// Neither check can be true before the constants are initialized.
		return getLookup().equals(DbmsJobReturnTypeLookup.constants.DBMS_ALL_COMPLETED);
	}

	public boolean isDbmsRecentlyCompleted() {
		return getLookup().equals(DbmsJobReturnTypeLookup.constants.DBMS_RECENTLY_COMPLETED);
	}

}
