/*
 * Answers a monitoring probe by confirming that a scheduler job under the configured owner schema
 * has a recent or upcoming next run, then reporting which batch run its run-batch step belongs to.
 * read first queries the scheduler job table and fails with message 11550 when no row qualifies.
 * Only then does it call the job-details business service and scan the returned steps. The batch
 * code, number and rerun number go into the result only when the matching step succeeded or is
 * still running.
 */
package com.norritec.base.domain.batch.monitoring;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * Service returns the Batch Code, Batch Number and Batch rerun number of the latest run of the batch monitoring
 * DBMS job.
 * 
 */
public class BatchMonitoringProbeService extends BatchMonitoringProbeService_Gen {

	private static final String F1_DBMS_GET_JOB_DETAILS_BS = "F1-DBMSGetJobDetails";
	private static final String DEFAULT_MONITORING_JOB_NAME = "BATCH_MONITOR_JOB";
	private static final String DEFAULT_BATCH_STEP_NAME = "STEP_RUNBATCH";
	private static final String STATUS_SUCCEEDED = "SUCCEEDED";
	private static final String STATUS_RUNNING = "RUNNING";
	private static final int DEFAULT_PROBE_ITERATION_MINUTES = 10;
	/**
	 * Set once when the class is initialised, so later changes to the property do not affect it;
	 * the value is concatenated straight into the owner filter of the query in read.
	 */
	private static final String DBMS_SCHEMA = readDbmsSchema();

	private static String readDbmsSchema() {
		String schema = ApplicationProperties.getNullableProperty("com.oracle.ouaf.dbms.scheduler.schema");
		// A missing property becomes an empty string, and a present one is trimmed and
		// upper-cased.
		return schema == null ? "" : schema.trim().toUpperCase();
	}

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		String jobName;
		DataElement element = new DataElement();

		jobName = header.get(BatchMonitoringProbeService_Gen.STRUCTURE.HEADER.JOB_NAME);
		// A blank or missing header name falls back to the default job, and the name is
		// upper-cased before both the query bind and the business service call, so
		// batch_monitor_job becomes BATCH_MONITOR_JOB.
		if (StringUtilities.isBlankOrNull(jobName)) {
			jobName = DEFAULT_MONITORING_JOB_NAME;
		}
		jobName = jobName.toUpperCase();

		String nextRunColumn = "NEXT_RUN_DATE";

		// The next run date is recast from its own offset to the database's current offset and
		// compared with now minus 2 * 10 = 20 minutes, written as 20/1440 because Oracle date
		// arithmetic counts in days; a job whose next run is later than twenty minutes ago
		// qualifies.
		String sql = new StringBuilder()
				.append("SELECT JOB_NAME FROM all_scheduler_jobs where job_name= :jobName")
				.append(" and OWNER = '").append(DBMS_SCHEMA)
				.append("' and CAST((FROM_TZ(CAST(").append(nextRunColumn)
				.append(" AS TIMESTAMP),to_char(").append(nextRunColumn)
				.append(",'tzh:tzm')) AT TIME ZONE to_char(SYSTIMESTAMP,'tzh:tzm')) AS TIMESTAMP) > SYSTIMESTAMP - ")
				.append(2 * DEFAULT_PROBE_ITERATION_MINUTES).append("/1440").toString();

		FrameworkPreparedStatement statement = null;

		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sql,
					"BatchMonitoringProbeService checkForJobRun");
			statement.bindString("jobName", jobName, null);

			// No qualifying row raises message 11550 in category 11003, so the business service is
			// never called for a job that is absent, owned by another schema or whose next run is
			// more than twenty minutes past.
			if (statement.list().size() < 1) { // Scheduled job may not have run recently

				throw new ApplicationError(ServerMessageFactory.Factory.newInstance().createMessage(
						new MessageCategory_Id(BigInteger.valueOf(11003l)), 11550, new MessageParameters()));
			}
		} finally {
			// The query statement is closed before the business service runs, on both the success
			// and the error path.
			if (statement != null) {
				statement.close();
			}
		}

		BusinessServiceInstance bsInst = BusinessServiceInstance.create(F1_DBMS_GET_JOB_DETAILS_BS);
		bsInst.set("name", jobName);
		bsInst.set("isInProgress", Bool.TRUE);
		BusinessServiceInstance jobDetails = BusinessServiceDispatcher.execute(bsInst);
		COTSInstanceNode stepsGroup = jobDetails.getGroup("steps");
		COTSInstanceList stepsList = stepsGroup.getList("step");
		Iterator<COTSInstanceListNode> iter = stepsList.iterator();

		String batchCode = null;
		BigDecimal batchNumber = BigDecimal.ZERO;
		BigDecimal batchReRunNumber = BigDecimal.ZERO;

		Boolean foundDetails = false;
		// The loop ends at the first step named STEP_RUNBATCH, in any letter case, so later steps
		// with that name are not examined.
		while (iter.hasNext() && !foundDetails) {
			COTSInstanceListNode step = iter.next();
			String stepName = step.getString("name");
			String status = step.getString("status");
			if (stepName.equalsIgnoreCase(DEFAULT_BATCH_STEP_NAME)) {
				if (status.equalsIgnoreCase(STATUS_SUCCEEDED) || status.equalsIgnoreCase(STATUS_RUNNING)) {
					batchCode = step.getString("batchCode");
					batchNumber = step.getNumber("batchNumber");
					batchReRunNumber = step.getNumber("batchRerunNumber");
					foundDetails = true;
				} else {
					MessageParameters param = new MessageParameters();
					param.addRawString(step.getString("errorDetails"));
					throw new ApplicationError(ServerMessageFactory.Factory.newInstance().createMessage(
							new MessageCategory_Id(BigInteger.valueOf(11003l)), 11551, param));
				}
			}
		}
		// When no step matches, the element is returned with none of the three fields set, so the
		// zero starting values are never reported.
		if (foundDetails) {
			element.put(BatchMonitoringProbeService_Gen.STRUCTURE.BATCH_CD, batchCode);
			element.put(BatchMonitoringProbeService_Gen.STRUCTURE.BATCH_NBR, batchNumber.longValue());
			element.put(BatchMonitoringProbeService_Gen.STRUCTURE.BATCH_RERUN_NBR, batchReRunNumber.longValue());
		}

		return element;
	}

}
