/*
 * Reports which of the four DBMS object types the current lookup value is; each method compares it
 * with one DbmsObjectTypeLookup constant using equals. It also names the field holding the value.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DbmsObjectTypeLookup_Gen extends AbstractComponentLookup<DbmsObjectTypeLookup> {

	@Override
	public String fieldName() {
		// Returned as written, trailing spaces included.
		return "DBMS_OBJ_TYPE_FLG             ";
	}

	public boolean isDbmsProgram() {
		return getLookup().equals(DbmsObjectTypeLookup.constants.DBMS_PROGRAM);
	}

	public boolean isDbmsSchedule() {
		return getLookup().equals(DbmsObjectTypeLookup.constants.DBMS_SCHEDULE);
	}

	public boolean isDbmsChain() {
		return getLookup().equals(DbmsObjectTypeLookup.constants.DBMS_CHAIN);
	}

	public boolean isDbmsJob() {
		return getLookup().equals(DbmsObjectTypeLookup.constants.DBMS_JOB);
	}

}
