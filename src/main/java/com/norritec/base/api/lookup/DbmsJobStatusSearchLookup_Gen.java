/*
 * Checks with equals whether the current lookup value is the completed-jobs or the running-jobs
 * search constant, and supplies the field name with its padding.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DbmsJobStatusSearchLookup_Gen extends
		AbstractComponentLookup<DbmsJobStatusSearchLookup> {

	@Override
	public String fieldName() {
		return "DBMS_JOB_STAT_SRCH_FLG        ";
	}

	public boolean isDbmsCompletedJobs() {
		return getLookup().equals(DbmsJobStatusSearchLookup.constants.DBMS_COMPLETED_JOBS);
	}

	public boolean isDbmsRunningJobs() {
		// A null from getLookup() would throw NullPointerException here, as it would in
		// isDbmsCompletedJobs.
		return getLookup().equals(DbmsJobStatusSearchLookup.constants.DBMS_RUNNING_JOBS);
	}

}
