/*
 * Cancels the running steps of a DBMS scheduler job, given a qualified job name in the form
 * owner.name, and returns an empty data element. The call first confirms that the job is listed in
 * ALL_SCHEDULER_RUNNING_JOBS. It then reads the job, and if the job belongs to a chain it collects
 * the running sub-job names and maps each chain step to a batch code through the step's program.
 * For each batch code of a running step, a batch code that still has pending or started batch jobs
 * is cancelled through OUAF_BATCH.Cancel in the owner's schema. Otherwise the in-progress runs and
 * threads of its latest batch number are marked completed.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Cancels all the actively running steps of the DBMS Job.
 */
public class DBMSCancelSteps extends DBMSCancelSteps_Gen {

	/**
	 * In endInProgressRuns and endInProgressThreads, rows whose status equals IN_PROGRESS_STATUS
	 * (20) are set to COMPLETED_STATUS (40).
	 */
	private final static int COMPLETED_STATUS = 40;
	private final static int IN_PROGRESS_STATUS = 20;

	/**
	 * The cancellation happens as a side effect of the read, and any ApplicationError raised by
	 * the checks reaches the caller.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement dataElement = new DataElement();
		// Later steps split this value on "." and use part 0 as owner and schema and part 1 as the
		// job name, so it must contain a dot.
		String jobName = DBMSHelper.getQaulifiedName(header.get(DBMSCancelSteps_Gen.STRUCTURE.HEADER.JOB_NAME));
		cancelSteps(jobName);
		return dataElement;
	}

	/**
	 * Cancel whatever running steps are there of the DBMS Job
	 */
	private void cancelSteps(String jobName) {
		// checkIfRunning throws when the job is not running, so an idle job is neither read nor
		// updated.
		checkIfRunning(jobName);
		// Firstly get all running steps of the DBMS job
		// For each step, get the corresponding batch Code
		// from thee step program name.
		// Call an OUAF Job to cancel each step.
		PageBody job = getJob(jobName);
		// A job with a blank chain name falls through and returns without cancelling or updating
		// anything.
		String chainName = job.getString("CHAIN_NAME");
		if (!StringUtilities.isBlankOrNull(chainName)) {
			List<String> batchesOfChain = getBatchCodesFromChain(jobName, chainName);
			// For example, "SCH.MYJOB" gives names[0] = "SCH", the schema that holds the cancel
			// procedure.
			String[] names = jobName.split("\\.");
			for (String batchCode : batchesOfChain) {
				// A batch code with pending or started jobs is cancelled, while one with none only
				// has leftover in-progress run and thread rows closed.
				if (hasJobEnded(batchCode) == false) {
					cancelOUAFJob(batchCode, names[0]);
				} else { // End the In-Progress Runs and Threads of the batch code
					endInProgressRuns(batchCode);
					endInProgressThreads(batchCode);
				}

			} // end FOR
		} // end IF chain not blank
	}
	
	// Returns true when no OUAF batch job with the batch code is in
	// Pending or Started status.
	private boolean hasJobEnded(String batchCode) {

		// Only whether a first row exists matters, and the statement is closed in finally even
		// when the select throws.
		FrameworkPreparedStatement updatePreparedStatment = null;
		StringBuffer query = new StringBuffer();
		query.append("SELECT 1 FROM CI_BATCH_JOB");
		query.append(" WHERE BATCH_CD=:batch AND BATCH_JOB_STAT_FLG IN ('PD','ST')");
		try {
			updatePreparedStatment = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(query.toString(),
					"DBMSCancelSteps hasJobEnded()");

			updatePreparedStatment.bindString("batch", batchCode, "BATCH_CD");
			SQLResultRow results = DBMSHelper.executeSQLSelectFirstRow(updatePreparedStatment);

			// No row means no job for this code is in status PD or ST.
			if (results == null) {
				return true;
			} else {
				return false;
			}
		} finally {
			if (updatePreparedStatment != null) {
				updatePreparedStatment.close();
			}
		}
	}
	
	/**
	 * Marks the in-progress run rows of the batch code as completed, limited to its highest
	 * BATCH_NBR, so older runs are left unchanged; the :batch placeholder appears twice but is
	 * bound once by name.
	 */
	private void endInProgressRuns(String batchCode) {

		FrameworkPreparedStatement updatePreparedStatment = null;
		StringBuffer query = new StringBuffer();
		query.append("UPDATE CI_BATCH_RUN SET RUN_STATUS=:completed");
		query.append(" WHERE BATCH_CD=:batch AND RUN_STATUS=:inProgress AND BATCH_NBR=");
		// The subquery takes the maximum over all runs of the code whatever their status, so if
		// the latest batch number has no in-progress row, no row is updated.
		query.append("(SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN where BATCH_CD=:batch)");
		try {
			updatePreparedStatment = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(query.toString(),
					"DBMSCancelSteps endInProgressRuns()");

			updatePreparedStatment.bindString("batch", batchCode, "BATCH_CD");
			updatePreparedStatment.bindBigInteger("completed", BigInteger.valueOf(COMPLETED_STATUS));
			updatePreparedStatment.bindBigInteger("inProgress", BigInteger.valueOf(IN_PROGRESS_STATUS));

			updatePreparedStatment.execute();
		} finally {
			if (updatePreparedStatment != null) {
				updatePreparedStatment.close();
			}
		}
	}
	
	/**
	 * Same update as endInProgressRuns, applied to CI_BATCH_THD with the highest batch number
	 * found in the thread table.
	 */
	private void endInProgressThreads(String batchCode) {

		FrameworkPreparedStatement updatePreparedStatment = null;
		StringBuffer query = new StringBuffer();
		query.append("UPDATE CI_BATCH_THD SET THREAD_STATUS=:completed");
		query.append(" WHERE BATCH_CD=:batch AND THREAD_STATUS=:inProgress AND BATCH_NBR=");
		query.append("(SELECT MAX(BATCH_NBR) FROM CI_BATCH_THD where BATCH_CD=:batch)");
		try {
			updatePreparedStatment = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(query.toString(),
					"DBMSCancelSteps endInProgressThreads()");

			updatePreparedStatment.bindString("batch", batchCode, "BATCH_CD");
			updatePreparedStatment.bindBigInteger("completed", BigInteger.valueOf(COMPLETED_STATUS));
			updatePreparedStatment.bindBigInteger("inProgress", BigInteger.valueOf(IN_PROGRESS_STATUS));
			
			updatePreparedStatment.execute();
		} finally {
			if (updatePreparedStatment != null) {
				updatePreparedStatment.close();
			}
		}
	}
	
	/**
	 * Cancels the batch with the given batch code.
	 * 
	 * @param String batch code to cancel
	 * @param String schema
	 */
	
	private void cancelOUAFJob(String batchCode, String schema) {
		// Single quotes are removed only from the bound value, while the unmodified code is used
		// to match the error message below.
		String myBatchCode = batchCode.replace("'", "");
		StringBuffer query = new StringBuffer();
		// The schema is concatenated into the PL/SQL block text because only values can be bound,
		// and include_pending_jobs is passed as true.
		query.append("BEGIN " + schema + ".OUAF_BATCH.Cancel(");
		query.append("batch_code => :batchCode");
		query.append(", include_pending_jobs => true);");
		query.append("end;");
		FrameworkPreparedStatement updatePreparedStatment = null;
		try {
			updatePreparedStatment = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(query.toString(),
					"DBMSCancelSteps cancelOUAFJob()");

			updatePreparedStatment.bindString("batchCode", myBatchCode, null);
			DBMSHelper.executeSQL(updatePreparedStatment, null, null);
		} catch (ApplicationError e) {
			if (!e.getServerMessage().isSimilarTo(BatchMessages.ouafBatchError(batchCode))) {
				throw e;
			}
		} finally {
			if (updatePreparedStatment != null) {
				updatePreparedStatment.close();
			}
		}
	}

	/**
	 * Gets a list of batch codes of running steps.
	 * This is done by getting each step's program, and then using the batch code in the program.
	 */
	private List<String> getBatchCodesFromChain(String jobName, String chainName) {
		// Running sub-job names are looked up as step names, and names with no mapped step are
		// dropped; the chain is only read when at least one sub-job is running.
		List<String> batchCodes = new ArrayList<String>();
		List<String> subJobs = getRunningSteps(jobName);
		if (!subJobs.isEmpty()) {
			HashMap<String, String> stepToBatchCodeMap = getStepToBatchCodeMap(chainName);
			for (String job : subJobs) {
				String batchCode = stepToBatchCodeMap.get(job);
				if (batchCode != null) {
					batchCodes.add(batchCode);
				}
			}
		}
		return batchCodes;
	}

	/**
	 * Gets a batch code from a given program
	 */
	private String getBatchCodeFromProgram(String programName) {
		// A blank PROGRAM_NAME in the F1-DBMSPROGRAM result counts as not found and throws
		// doesNotExist; otherwise BATCH_CD is returned, which may be blank.
		PageHeader header = new PageHeader();
		header.put("PROGRAM_NAME", programName);
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSPROGRAM", header,
				SessionHolder.getSession().getRequestContext());
		String name = pageBody.getString("PROGRAM_NAME");
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(
					BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), programName));
		} else {
			return pageBody.getString("BATCH_CD");
		}
	}

	/**
	 * Returns a hash of each step name to the corresponding batch code
	 */
	private HashMap<String, String> getStepToBatchCodeMap(String chainName) {
		// Get all the steps of DBMS Chain
		// For each step, get the corresponding batch Code
		// from the step program name.
		HashMap<String, String> map = new HashMap<String, String>();
		PageHeader header = new PageHeader();
		header.put("CHAIN_NAME", chainName);
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSCHAIN", header,
				SessionHolder.getSession().getRequestContext());
		String name = pageBody.getString("CHAIN_NAME");
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(
					BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName));
		} else {
			// Steps named "end" in any letter case are skipped, as are steps whose program has a
			// blank batch code; for duplicate step names the later put wins, and an unknown
			// program throws and aborts the whole cancel.
			List<ListBody> steps = pageBody.getList(DBMSChain_Gen.STRUCTURE.list_STEPS.name).getList();
			for (ListBody step : steps) {
				if (step.getString("STEP_NAME").equalsIgnoreCase("end")) {
					continue;
				}
				String program = step.getString("PROGRAM_NAME");
				String batchCode = getBatchCodeFromProgram(program);
				if (StringUtilities.isBlankOrNull(batchCode)) {
					continue;
				}
				map.put(step.getString("STEP_NAME"), batchCode.replaceAll("'", ""));
			}
		}
		return map;
	}

	/**
	 * Returns a list of strings of runnning sub-jobs of the job
	 */
	private List<String> getRunningSteps(String jobName) {
		// Owner and job name are bound separately from the split name, and rows with a blank
		// JOB_SUBNAME are not collected.
		String[] names = jobName.split("\\.");
		List<String> subJobs = new ArrayList<String>();
		FrameworkPreparedStatement queryPreparedStatement = null;
		QueryIterator<SQLResultRow> queryIterator = null;
		StringBuffer query = new StringBuffer();
		query.append("SELECT JOB_SUBNAME FROM ALL_SCHEDULER_RUNNING_JOBS");
		query.append(" WHERE OWNER=:owner AND JOB_NAME=:jobName");
		try {
			queryPreparedStatement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(query.toString(),
					"DBMSCancelSteps getRunningSteps()");
			queryPreparedStatement.bindString("owner", names[0], null);
			queryPreparedStatement.bindString("jobName", names[1], null);

			queryIterator = DBMSHelper.getQueryIterator(queryPreparedStatement);

			while (queryIterator.hasNext()) {
				SQLResultRow row = queryIterator.next();
				String subName = row.getString("JOB_SUBNAME");
				if (!StringUtilities.isBlankOrNull(subName)) {
					subJobs.add(subName);
				}
			}
		} finally {
			// Both the statement and the iterator are closed in finally, even when iteration
			// throws.
			if (queryPreparedStatement != null) {
				queryPreparedStatement.close();
			}
			if (queryIterator != null) {
				queryIterator.close();
			}
		}
		return subJobs;
	}
	
	/**
	 * Returns the job as a pagebody object
	 */
	private PageBody getJob(String jobName) {
		PageHeader header = new PageHeader();
		header.put("JOB_NAME", jobName);
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSJOB", header,
				SessionHolder.getSession().getRequestContext());
		// A blank JOB_NAME in the F1-DBMSJOB result is treated as not found.
		String name = pageBody.getString("JOB_NAME");
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(
					BatchMessages.doesNotExist(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName));
		} else {
			return pageBody;
		}
	}
	
	/**
	 * Throws jobNotRunning when ALL_SCHEDULER_RUNNING_JOBS has no row for the owner and job name.
	 */
	private void checkIfRunning(String jobName) {
		String[] names = jobName.split("\\.");
		StringBuffer query = new StringBuffer();
		query.append("SELECT JOB_NAME FROM ALL_SCHEDULER_RUNNING_JOBS");
		query.append(" WHERE OWNER=:owner AND JOB_NAME=:jobName");
		FrameworkPreparedStatement updatePreparedStatment = null;
		try {
			updatePreparedStatment = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(query.toString(),
					"DBMSCancelSteps checkIfRunning()");
			updatePreparedStatment.bindString("owner", names[0], null);
			updatePreparedStatment.bindString("jobName", names[1], null);
			SQLResultRow results = DBMSHelper.executeSQLSelectFirstRow(updatePreparedStatment);
			if (results == null) {
				throw new ApplicationError(
						BatchMessages.jobNotRunning(DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName));
			}
		} finally {
			if (updatePreparedStatment != null) {
				updatePreparedStatment.close();
			}
		}
	}
}
