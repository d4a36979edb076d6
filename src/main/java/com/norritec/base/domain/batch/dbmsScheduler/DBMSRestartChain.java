/*
 * Restarts a running DBMS scheduler chain from a page change request. change qualifies the entered
 * job name, validates that the job exists, and then resets each step whose state is neither
 * SUCCEEDED nor NOT_STARTED. Each reset runs an anonymous PL/SQL block that calls
 * DBMS_SCHEDULER.alter_running_chain to set the step's state to NOT_STARTED. The qualified name is
 * expected in owner.job form, and both validation and the step query split it on the dot. read
 * returns an empty element.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

public class DBMSRestartChain extends DBMSRestartChain_Gen {

	@Override
	protected void change(DataElement item) {
		// Every later step uses this returned name rather than the raw field value.
		String jobName = DBMSHelper.getQaulifiedName(item.get(STRUCTURE.JOB_NAME));
		// Validation runs first, so a missing or unknown job raises ApplicationError before any
		// step is altered.
		validateParameters(jobName);
		restartChain(jobName);
	}

	@Override
	protected DataElement read(PageHeader pageHeader) {
		DataElement returnElement = new DataElement();
		return returnElement;
	}

	/**
	 * Resets every step of the running chain that has not succeeded and has been started.
	 *
	 * @param jobName qualified job name (owner.job)
	 */
	private void restartChain(String jobName) {
		FrameworkPreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> result = null;
		// names[0] is the owner and names[1] the job, so "SYSADM.MYJOB" gives ["SYSADM","MYJOB"];
		// a name with no dot makes names[1] throw ArrayIndexOutOfBoundsException.
		String[] names = jobName.split("\\.");
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(
				"SELECT STEP_NAME FROM ALL_SCHEDULER_RUNNING_CHAINS WHERE ");
		sqlBuffer.append(
				"JOB_NAME=:jobName AND OWNER=:owner AND ");
		sqlBuffer.append(
				"STATE NOT IN ('SUCCEEDED','NOT_STARTED')");

		try {
			preparedStatement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "DBMSChain getSteps()");
			preparedStatement.bindString("jobName", names[1], null);
			preparedStatement.bindString("owner", names[0], null);
			result = DBMSHelper.getQueryIterator(preparedStatement);
			// An empty result means there is nothing to reset, and it is reported as
			// chainCannotBeRestarted rather than treated as success.
			if (!result.hasNext()) {
				throw new ApplicationError(BatchMessages.chainCannotBeRestarted(names[1]));
			}
			while (result.hasNext()) {
				SQLResultRow row = result.next();
				// Each step is reset with the full qualified name, while the query bound the job
				// and the owner separately.
				restartStep(jobName, row.getString("STEP_NAME"));
			}
		}

		finally {
			// The statement is closed before the iterator, and each is closed only if it was
			// created.
			if (preparedStatement != null)
				preparedStatement.close();
			if (result != null)
				result.close();
		}
	}

	/**
	 * Sets the state of one chain step back to NOT_STARTED.
	 *
	 * @param jobName
	 * @param stepName
	 */
	private void restartStep(String jobName, String stepName) {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("BEGIN DBMS_SCHEDULER.alter_running_chain(job_name => :jobName,");
		sqlBuffer.append(
				"step_name => :stepName , attribute => 'state',");
		sqlBuffer.append(
				"value => 'NOT_STARTED');END;");

		FrameworkPreparedStatement preparedStatement = null;
		try {
			preparedStatement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(),
							"DBMSRestartChain restartStep()");
			preparedStatement.bindString("jobName", jobName, null);
			// the step name is passed as a quoted identifier
			preparedStatement.bindString("stepName", "\"" + stepName + "\"", null);
			DBMSHelper.executeSQL(preparedStatement, null, null);
		} finally {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		}
	}

	/**
	 * Checks that the job name is given and that the job exists.
	 *
	 * @param jobName
	 */
	private void validateParameters(String jobName) {
		if (StringUtilities.isBlankOrNull(jobName)) {
			throw new ApplicationError(StandardMessages.fieldMissing(STRUCTURE.JOB_NAME));
		}

		String[] names = jobName.split("\\.");
		PageHeader header = new PageHeader();
		// Only the job part is sent to the F1-DBMSJOB read; the owner is not placed in the header.
		header.put("JOB_NAME", names[1]);

		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSJOB", header,
				SessionHolder.getSession().getRequestContext());

		String name = pageBody.getString("JOB_NAME");
		// A blank JOB_NAME in the returned body is taken to mean the job does not exist.
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(BatchMessages
					.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName));
		}
	}
}
