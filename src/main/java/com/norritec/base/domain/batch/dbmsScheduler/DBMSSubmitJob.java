package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

/**
 * Service to run DBMS Job object in Oracle Database.
 * 
 */
public class DBMSSubmitJob extends DBMSSubmitJob_Gen {

	/**
	 * Runs the job as a side effect of a read. The header's JOB_NAME is the only input, and the
	 * returned element is always empty.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement element = new DataElement();
		String jobName = header.get(STRUCTURE.HEADER.JOB_NAME);
		submitJob(jobName);
		return element;
	}

	/**
	 * This private method qualifies the Job name provided as input with the owner name and validates that the
	 * corresponding DBMS Job object exists. It then checks if the job is an adhoc job (no start date). An adhoc job is
	 * started by using the "enable" scheduler API after setting the session time zone; any other job is run
	 * immediately by using the "run_job" scheduler API, ignoring its defined schedule.
	 * 
	 * @param name
	 */
	private void submitJob(String name) {

		// The qualified name is used for validation and for the bind below. isAdhocJob is passed
		// the name as received.
		String jobName = DBMSHelper.getQaulifiedName(name);
		// Validation runs first, so a missing job raises a "does not exist" error before any
		// scheduler call is built.
		validateJob(jobName);

		StringBuffer sqlBuffer = new StringBuffer();

		if (isAdhocJob(name)) {
			// Runs on the same session before enable. It throws if the scheduler has no default
			// time zone, so in that case no job is enabled.
			setTimeZone();
			sqlBuffer.append("BEGIN DBMS_SCHEDULER.enable(name => :jobName);");
			sqlBuffer.append("END;");
		} else {
			// With use_current_session set to false, the scheduler runs the job in a background
			// session, so this call does not wait for the job to finish.
			sqlBuffer.append("BEGIN DBMS_SCHEDULER.run_job(job_name => :jobName,");
			sqlBuffer.append("use_current_session => false);");
			sqlBuffer.append("END;");
		}

		FrameworkPreparedStatement statement = null;
		// The statement is closed in finally even when executeSQL throws.
		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "DBMSSubmitJob submitJob()");
			statement.bindString("jobName", jobName, null);

			DBMSHelper.executeSQL(statement, DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName);

		} finally {
			if (statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * This private method validates job name using the F1-DBMSJOB service, if it doesn't exist throws exception. If it
	 * exists this method returns void.
	 * 
	 * @param jobName
	 */
	private void validateJob(String jobName) {

		PageHeader header = new PageHeader();
		header.put("JOB_NAME", jobName);
		// F1-DBMSJOB is read with the qualified name. A blank or null JOB_NAME in the reply means
		// the job was not found.
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSJOB", header,
				SessionHolder.getSession().getRequestContext());

		String name = pageBody.getString("JOB_NAME");
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(BatchMessages.doesNotExist(
					DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName));
		}
	}

	/**
	 * This private method sets the session time zone to the default time zone specified in Oracle DB scheduler. If
	 * the default time zone is not set it throws exception.
	 * 
	 */
	private void setTimeZone() {

		String sql = "select VALUE from " + "all_scheduler_global_attribute where attribute_name ='DEFAULT_TIMEZONE'";

		FrameworkPreparedStatement statement = null;
		SQLResultRow results = null;
		try {

			statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sql,
					"DBMSSubmitJob setTimeZone()");
			// Only the first row is used. The statement is closed before the variable is reused
			// for the second statement.
			results = DBMSHelper.executeSQLSelectFirstRow(statement);

		} finally {
			if (statement != null) {
				statement.close();
			}
		}

		// No row means the scheduler has no default time zone, which is reported as an error
		// rather than skipped.
		if (results != null) {

			String timeZone = results.getString("VALUE");

			// The value read above goes straight into the statement text. For example, a VALUE of
			// UTC gives ALTER SESSION SET TIME_ZONE = 'UTC'.
			sql = "ALTER SESSION SET TIME_ZONE = '" + timeZone + "'";

			try {
				statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sql,
						"DBMSSubmitJob setTimeZone()");
				DBMSHelper.executeSQL(statement, null, null);
			} finally {
				if (statement != null) {
					statement.close();
				}
			}
		} else {
			throw new ApplicationError(BatchMessages.defaultTimeZoneNotSet());
		}
	}

	/**
	 * This private method returns boolean to check if DBMS Job object is an adhoc job. It does this by checking if
	 * the start date of the job is null. If it is null the job is an adhoc job.
	 * 
	 * @param jobName
	 * @return
	 */
	private boolean isAdhocJob(String jobName) {

		boolean isAdhoc = false;
		FrameworkPreparedStatement statement = null;
		QueryIterator<SQLResultRow> iterator = null;

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SELECT JOB_NAME FROM ");
		sqlBuffer.append("ALL_SCHEDULER_JOBS");
		sqlBuffer.append(" WHERE JOB_NAME= :jobName");
		// A job counts as adhoc only if a row exists with this name and a null START_DATE. A
		// missing job and a job with a start date both give false.
		sqlBuffer.append(" AND START_DATE IS NULL");

		try {

			statement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "DBMSSubmitJob isAdhocJob()");
			statement.bindString("jobName", jobName, "JOB_NAME");
			iterator = DBMSHelper.getQueryIterator(statement);
			if (iterator.hasNext()) {
				isAdhoc = true;
			}

		} finally {
			// Both the statement and the iterator are closed, whichever of them was opened.
			if (statement != null) {
				statement.close();
			}
			if (iterator != null) {
				iterator.close();
			}
		}
		return isAdhoc;
	}
}
