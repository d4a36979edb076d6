/*
 * Declares four DBMS object types (program, schedule, chain and job) and one shared Constants
 * object. Its fields are null until initialize() fetches each instance from LookupHelper, using
 * this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DbmsObjectTypeLookup extends Lookup {

	public static final DbmsObjectTypeLookup.Constants constants = new DbmsObjectTypeLookup.Constants();

	public boolean isDbmsProgram();

	public boolean isDbmsSchedule();

	public boolean isDbmsChain();

	public boolean isDbmsJob();

	public static class Constants {
		public DbmsObjectTypeLookup DBMS_PROGRAM;

		public DbmsObjectTypeLookup DBMS_SCHEDULE;

		public DbmsObjectTypeLookup DBMS_CHAIN;

		public DbmsObjectTypeLookup DBMS_JOB;

		public void initialize() {

			DBMS_PROGRAM = LookupHelper.getLookupInstance(DbmsObjectTypeLookup.class, "PROG");

			DBMS_SCHEDULE = LookupHelper.getLookupInstance(DbmsObjectTypeLookup.class, "SCHD");

			DBMS_CHAIN = LookupHelper.getLookupInstance(DbmsObjectTypeLookup.class, "CHAN");

			// JOB is padded with a trailing space to four characters; the other three codes
			// already have four letters.
			DBMS_JOB = LookupHelper.getLookupInstance(DbmsObjectTypeLookup.class, "JOB ");

		}

	}

}
