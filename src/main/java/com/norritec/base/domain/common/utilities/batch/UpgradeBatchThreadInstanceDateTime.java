/*
 * Batch job that fills in missing start and end timestamps on batch thread instance rows from
 * message log parameters. The worker reads its parameters in createExecutionStrategy, before
 * executeWorkUnit uses them. One work unit builds a single UPDATE, optionally narrowed to a list
 * of batch codes. It then binds the date range and runs the update.
 */
package com.norritec.base.domain.common.utilities.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Upgrade Batch Thread Instance Date Time, optionally restricted to a date range and batch controls.
 */
public class UpgradeBatchThreadInstanceDateTime extends UpgradeBatchThreadInstanceDateTime_Gen {
	
	@Override
	public JobWork getJobWork() {
		return createJobWorkForThreadIteration();
	}
	
	@Override
	public Class<UpgradeBatchThreadInstanceDateTimeWorker> getThreadWorkerClass() {
		return UpgradeBatchThreadInstanceDateTimeWorker.class;
	}

    /**
     * The worker part of the job ran by threads.
     */
    public static class UpgradeBatchThreadInstanceDateTimeWorker extends UpgradeBatchThreadInstanceDateTime_Gen.UpgradeBatchThreadInstanceDateTimeWorker_Gen {

		/**
		 * Named after the outer job class, so worker messages appear under that logger.
		 */
		private static final Logger logger = LoggerFactory.getLogger(UpgradeBatchThreadInstanceDateTime.class);

		/**
		 * These three fields are set in createExecutionStrategy and read in executeWorkUnit, so
		 * the strategy must be created before any work unit runs.
		 */
		private Date selectionStartDate;

		private Date selectionEndDate;

		private String batchControl;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {

			// Get batch parameter start date
			selectionStartDate = getParameters().getSelectionStartDate();
			// The generated getter already reports a missing start date as a required parameter;
			// this check also stops the worker with a logged exception.
			if (selectionStartDate == null) { // Ensure parameter start date has been specified
				throw LoggedException.raised(logger, "Selection start date parameter is required.");
			}
			
			// Get batch parameter end date
			selectionEndDate = getParameters().getSelectionEndDate();
			// Without an end date, the range ends on the current system date.
			if (selectionEndDate == null) { // If end date is not specified, use the current system date
				selectionEndDate = getSystemDateTime().getDate();
			}
			
			// Get batch control 
			batchControl = getParameters().getBatchControl();
			
			return new SingleTransactionStrategy(this);
		}

		/**
		 * Job logic in worker
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// Create sql to execute
			StringBuilder sql = new StringBuilder();
			// start_dttm comes from the highest-sequence parameter of the earliest matching log
			// message for the same scheduler; ordering by parm_seq descending and keeping rownum
			// <= 1 picks it, and TO_DATE parses it as yyyy-mm-dd-hh24.mi.ss.
			sql.append("update ci_batch_inst inst set inst.start_dttm = TO_DATE((");
			sql.append("select message_parm from (select parm.message_parm from ci_msg_logparm parm where");
			sql.append(" parm.scheduler_id = inst.scheduler_id and parm.message_seq = (");
			sql.append("select min(log.message_seq) from ci_msg_log log where");
			sql.append(" log.scheduler_id = parm.scheduler_id and log.message_cat_nbr = 11002");
			sql.append(" and (log.message_nbr = 90001 or log.message_nbr = 90002))");
			sql.append(" order by parm.parm_seq desc) where rownum <= 1), 'yyyy-mm-dd-hh24.mi.ss'),");
			// end_dttm is derived the same way but from the latest matching message, numbered
			// 90003 or 90004.
			sql.append("inst.end_dttm =  TO_DATE((select message_parm from");
			sql.append(" (select parm.message_parm from ci_msg_logparm parm where");
			sql.append(" parm.scheduler_id = inst.scheduler_id and parm.message_seq = (");
			sql.append("select max(log.message_seq) from ci_msg_log log where");
			sql.append(" log.scheduler_id = parm.scheduler_id and log.message_cat_nbr = 11002");
			sql.append(" and (log.message_nbr = 90003 or log.message_nbr = 90004))");
			sql.append(" order by parm.parm_seq desc) where rownum <= 1), 'yyyy-mm-dd-hh24.mi.ss') where");
			
			// Only apply batch_control criteria when specified
			if (StringUtilities.notEmptyOrBlank(batchControl)) {
				// The parameter is a comma-separated list; for example "A1, B2" becomes
				// inst.batch_cd in ('A1','B2'), with each code trimmed.
				String[] batchControls = batchControl.split(",");
				StringBuilder batches = new StringBuilder();
				
				boolean first = true;
				for (String batch : batchControls) {
					if (!first) {
						batches.append(",");
					}
					batches.append("'");
					// escape quotes so the value stays a string literal
					batches.append(batch.trim().replace("'", "''"));
					batches.append("'");
					first = false;
				}
				sql.append(" inst.batch_cd in (");
				sql.append(batches.toString());
				// The trailing and joins this clause to the null checks appended next, so the
				// WHERE clause is valid with or without batch codes.
				sql.append(") and");
			}
			
			// Only rows with both timestamps null are updated, so a later run skips rows an
			// earlier run filled.
			sql.append(" inst.start_dttm IS NULL and inst.end_dttm IS NULL");
			sql.append(" and exists (select 1 from ci_batch_run run where");
			sql.append(" run.batch_cd = inst.batch_cd");
			sql.append(" and run.batch_nbr = inst.batch_nbr");
			sql.append(" and run.batch_rerun_nbr = inst.batch_rerun_nbr");
			// BETWEEN includes both bounds, so runs on the start and end dates qualify.
			sql.append(" and run.batch_bus_dt between :startDate and :endDate)");

			PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql.toString(), getClass().getName());
			
			statement.bindDate("startDate", selectionStartDate);
			statement.bindDate("endDate", selectionEndDate);
			
			try {
				// update rows
				int count = statement.executeUpdate();
				logger.info("Number of records updated: " + count);
				
				return true; // work unit is successful
			} finally {
				// Closing in finally releases the statement even when executeUpdate throws.
				statement.close();
			}
		}
	}
}
