/*
 * Declares two job status search choices, completed jobs and running jobs. initialize() sets the
 * fields of the Constants holder from LookupHelper, using this interface's class and a code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DbmsJobStatusSearchLookup extends Lookup {

	public static final DbmsJobStatusSearchLookup.Constants constants = new DbmsJobStatusSearchLookup.Constants();

	public boolean isDbmsCompletedJobs();

	public boolean isDbmsRunningJobs();

	public static class Constants {
		public DbmsJobStatusSearchLookup DBMS_COMPLETED_JOBS;

		public DbmsJobStatusSearchLookup DBMS_RUNNING_JOBS;

		public void initialize() {

			DBMS_COMPLETED_JOBS = LookupHelper.getLookupInstance(
					DbmsJobStatusSearchLookup.class, "COMP");

			// The running-jobs code has a trailing space to reach four characters, unlike COMP.
			DBMS_RUNNING_JOBS = LookupHelper.getLookupInstance(DbmsJobStatusSearchLookup.class,
					"RUN ");

		}

	}

}
