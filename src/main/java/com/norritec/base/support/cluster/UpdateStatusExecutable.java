/*
 * Marks interrupted batch threads and their runs as failed after a cancellation or a lost batch
 * server. execute walks the given thread ids and skips those with no CI_BATCH_THD row or a status
 * other than 10, 20 or 25. Each remaining thread is either handed to BatchInterruptionHelper, or
 * gets thread status 30 plus a CI_MSG_LOG entry with two CI_MSG_LOGPARM parameters. Runs touched
 * the second way are then rechecked and, if their status is 20, set to 30 or 40. Reads use the
 * session held by SessionHolder, each write runs in its own SessionExecutable that commits itself,
 * and the outer session is committed last.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.hibernate.DBSequenceAccessor;
import com.norritec.base.support.hibernate.SequenceAccessor;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * For batch cancellations and batch server crashed, update the thread and
 * run(if necessary) statuses to error and log message.
 * 
 */
public class UpdateStatusExecutable extends SessionExecutable {

	private static final Logger logger = LoggerFactory
			.getLogger(UpdateStatusExecutable.class);

	/**
	 * Shared by all instances; it only supplies the random long, as a string, passed as the second
	 * argument to handleInterruptions.
	 */
	private static final Random RANDOM = new Random();

	/**
	 * Stored as given, not copied, so changes the caller makes to the list before execute runs are
	 * seen by the loop.
	 */
	private List<BatchThread_Id> workListToUpdate;
	/**
	 * Category and number pairs written to CI_MSG_LOG. The cancel category goes with either the
	 * cancel-thread number or the user-requested number, and the abnormal-end category goes with
	 * its own number.
	 */
	private final BigInteger cancelThreadMsgCategory = BigInteger.valueOf(11003);
	private final BigInteger cancelThreadMsgNumber = BigInteger.valueOf(11021);
	private final BigInteger abnormalEndMsgCategory = BigInteger.valueOf(11002);
	private final BigInteger abnormalEndMsgNumber = BigInteger.valueOf(90004);
	private final BigInteger userRequestedCancelJobMsgNumber = BigInteger.valueOf(11027);
	/**
	 * Together these flags pick the logged message and, when either is true, bypass the
	 * interruption helper. If both are true, isCancelled decides the message.
	 */
	private final boolean isCancelled;
	private final boolean isPendingCancel;

	/**
	 * Same as the three-argument form with isPendingCancel false, so an uncancelled thread may go
	 * to the interruption helper.
	 */
	public UpdateStatusExecutable(List<BatchThread_Id> workListToUpdate, boolean isCancelled) {
		this(workListToUpdate, isCancelled, false);
	}

	public UpdateStatusExecutable(List<BatchThread_Id> workListToUpdate, boolean isCancelled,
			boolean isPendingCancel) {
		this.workListToUpdate = workListToUpdate;
		this.isCancelled = isCancelled;
		this.isPendingCancel = isPendingCancel;
	}

	/**
	 * Processes every thread id first and every collected run afterwards, so a run's status is
	 * decided only after all of its listed threads have been written.
	 */
	@Override
	public Object execute() throws Exception {

		Iterator<BatchThread_Id> workIterator = workListToUpdate.iterator();
		List<BatchRun_Id> batchRunList = new ArrayList<BatchRun_Id>();

		while (workIterator.hasNext()) {

			BatchThread_Id id = workIterator.next();
			// The instance id is resolved before the completeness check. A thread with no
			// CI_BATCH_INST row therefore draws a new sequence value even when it is then skipped.
			BigInteger batchInstanceId = getInstanceId(id);

			if (!isThreadComplete(id)) {

				logger.debug("Updating status of thread " + batchInstanceId);
				// Threads taken by the interruption helper are not added to batchRunList, so their
				// run status is left alone here.
				if (BatchInterruptionHelper.isInterrruptionAllowed() && !isCancelled && !isPendingCancel) {
					BatchInterruptionHelper.handleInterruptions(id, Long.toString(RANDOM.nextLong()));
				}
				else {
					// The status is written before the message, and each is committed in its own
					// session, so a failure inserting the message leaves the status change in
					// place.
					updateThreadStatusToError(id);

					// Message choice: isCancelled gives the cancel-thread number, isPendingCancel
					// alone gives the user-requested number, and neither gives the abnormal-end
					// pair.
					if (isCancelled) {
						insertMessage(batchInstanceId, id.getBatchThreadNumber(),
								cancelThreadMsgCategory, cancelThreadMsgNumber, id);
					} else if (isPendingCancel) {
						insertMessage(batchInstanceId, id.getBatchThreadNumber(),
								cancelThreadMsgCategory, userRequestedCancelJobMsgNumber, id);
					} else {
						insertMessage(batchInstanceId, id.getBatchThreadNumber(),
								abnormalEndMsgCategory, abnormalEndMsgNumber, id);
					}
						
					// Deduplicates by BatchRun_Id equality. For example, three threads of the same
					// run add one entry, so that run is checked and updated once.
					if (!batchRunList.contains(id.getBatchRunId())) {
						batchRunList.add(id.getBatchRunId());
					}
				}
			}
		}
		Iterator<BatchRun_Id> runIterator = batchRunList.iterator();

		while (runIterator.hasNext()) {

			updateRunStatusToError(runIterator.next());
		}

		// Commits the session taken from SessionHolder. The status and message writes above were
		// already committed by their own executables.
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.commit();

		return null;
	}

	/**
	 * Returns true when the thread needs no update. That covers both a missing row and any status
	 * other than 10, 20 or 25.
	 */
	private boolean isThreadComplete(BatchThread_Id threadId) {

		String sql = "SELECT THREAD_STATUS FROM CI_BATCH_THD " + "   WHERE BATCH_CD = :code "
				+ "   AND BATCH_NBR = :number " + "   AND BATCH_RERUN_NBR = :rerun "
				+ "  AND BATCH_THREAD_NBR = :thread ";

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql, getClass().getName());
		boolean isThreadComplete=false;
		try {
			statement.bindString("code", threadId.getBatchRunId().getBatchControlId()
					.getTrimmedValue(), "BATCH_CD");
			statement.bindBigInteger("number", threadId.getBatchRunId().getBatchNumber());
			statement.bindBigInteger("rerun", threadId.getBatchRunId().getBatchRerunNumber());
			statement.bindBigInteger("thread", threadId.getBatchThreadNumber());

			SQLResultRow results = statement.firstRow();
			// No matching thread row counts as complete, so execute leaves that id untouched.
			isThreadComplete = (results == null);
			if (!isThreadComplete) {
				// statuses 20, 10 and 25 count as not yet finished
				isThreadComplete = ((!results.getString("THREAD_STATUS").equals("20")) &&
								(!results.getString("THREAD_STATUS").equals("10"))&&
								(!results.getString("THREAD_STATUS").equals("25")));
			}

		} finally {
			statement.close();
		}
		return isThreadComplete;
	}

	/**
	 * Sets THREAD_STATUS to 30 for one thread, keyed by batch code, number, rerun number and
	 * thread number. This is the value areThreadsInError later looks for.
	 */
	private void updateThreadStatusToError(final BatchThread_Id threadId) {

		SessionExecutable updateThreadStatusExecutable = new SessionExecutable() {

			@Override
			public Object execute() throws Exception {

				String sql = "UPDATE CI_BATCH_THD"
						+ " SET  THREAD_STATUS= :threadStatus " + " WHERE BATCH_CD =:batchCd"
						+ " AND BATCH_NBR =:batchNumber" + " AND BATCH_RERUN_NBR =:batchRerunNumber"
						+ " AND BATCH_THREAD_NBR =:batchThreadNumber";

				FrameworkSession session = (FrameworkSession) getSession();

				PreparedStatement statement = session.createPreparedStatement(sql, getClass()
						.getName());
				try {
					BatchRun_Id runId = threadId.getBatchRunId();
					statement.bindString("threadStatus", "30",
							"THREAD_STATUS");
					statement.bindString("batchCd", runId.getBatchControlId().getTrimmedValue(),
							"BATCH_CD");
					statement.bindBigInteger("batchNumber", runId.getBatchNumber());
					statement.bindBigInteger("batchRerunNumber", runId.getBatchRerunNumber());
					statement.bindBigInteger("batchThreadNumber", threadId.getBatchThreadNumber());

					statement.executeUpdate();
				} finally {
					statement.close();
				}
				session.commit();
				return null;
			}
		};
		// Each write executable is started with a fresh RequestContext and a name made from this
		// class plus a suffix naming the step.
		updateThreadStatusExecutable.doInNewSession(UpdateStatusExecutable.class.getSimpleName()
				+ "-error", new RequestContext());
	}

	/**
	 * Computes the next message sequence in the caller's session before the insert runs. The same
	 * msgSeq then keys both the CI_MSG_LOG row and its parameter rows.
	 */
	private void insertMessage(final BigInteger batchInstanceId, final BigInteger threadNumber,
			final BigInteger category, final BigInteger number, BatchThread_Id threadId) {

		final BigInteger msgSeq = getNextMessageSequence(batchInstanceId);

		SessionExecutable updateThreadStatusExecutable = new SessionExecutable() {

			@Override
			public Object execute() throws Exception {

				// MSG_SEVERITY_FLG is always bound to "30" here, whichever message was chosen.
				String sql = "INSERT INTO CI_MSG_LOG (SCHEDULER_ID,MESSAGE_SEQ,MESSAGE_CAT_NBR,MESSAGE_NBR, MSG_SEVERITY_FLG) "
						+ "VALUES( :schedulerId, :sequence, :category, :number, :severity)";

				FrameworkSession session = (FrameworkSession) getSession();

				PreparedStatement statement = session.createPreparedStatement(sql, getClass()
						.getName());
				try {
					statement.bindBigInteger("schedulerId", batchInstanceId);
					statement.bindBigInteger("sequence", msgSeq);
					statement.bindBigInteger("category", category);
					statement.bindBigInteger("number", number);
					statement.bindString("severity", "30",
							"MSG_SEVERITY_FLG");
					statement.executeUpdate();
				} finally {
					statement.close();
				}
				session.commit();
				return null;
			}
		};
		updateThreadStatusExecutable.doInNewSession(UpdateStatusExecutable.class.getSimpleName()
				+ "-insertMessage", new RequestContext());
		// Parameters are inserted only after the message row has been committed, using the same
		// scheduler id and sequence.
		insertMessageParm(batchInstanceId, threadNumber, msgSeq, threadId);
	}

    /**
     * Takes the highest SCHEDULER_ID recorded in CI_BATCH_INST for this thread. If none is found,
     * it allocates a new one, so the result is never null unless a sequence accessor returns null.
     */
    private BigInteger getInstanceId(BatchThread_Id threadId) {
        String sql = "SELECT MAX(SCHEDULER_ID) FROM CI_BATCH_INST " + "WHERE BATCH_CD = :code "
                + "   AND BATCH_NBR = :number " + "   AND BATCH_RERUN_NBR = :rerun "
                + "  AND BATCH_THREAD_NBR = :thread ";

        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        PreparedStatement statement = session.createPreparedStatement(sql, getClass().getName());
        statement.setAutoclose(false);
        BigInteger instanceId = null;
        try {
			statement.bindString("code", threadId.getBatchRunId().getBatchControlId()
					.getTrimmedValue(), "BATCH_CD");
			statement.bindBigInteger("number", threadId.getBatchRunId().getBatchNumber());
			statement.bindBigInteger("rerun", threadId.getBatchRunId().getBatchRerunNumber());
			statement.bindBigInteger("thread", threadId.getBatchThreadNumber());

			SQLResultRow results = statement.firstRow();

			if (results != null) {
				// The value is read by the aggregate expression exactly as written in the SELECT,
				// so both strings must change together.
				instanceId = results.getInteger("MAX(SCHEDULER_ID)");
			}

		} finally {
			statement.close();
		}

        // Reached both when no row comes back and when MAX yields null because no instance rows
        // match.
        if (instanceId == null) {

            Boolean usedb = ApplicationProperties
                    .getNullableBooleanProperty("com.oracle.ouaf.batch.enableDBsequence");
            // An unset property counts as false, so the ClusteredNode accessor is the default
            // source.
            if (usedb == null ? false : usedb) {
                instanceId = DBSequenceAccessor.getNewSequenceValue();
            } else {
                // This accessor returns a primitive long, which is widened to BigInteger to match
                // the other branch.
                SequenceAccessor sequenceHelper = new ClusteredNode.SchedulerIdSequenceAccessor();
                instanceId = BigInteger.valueOf(sequenceHelper.getNewSequenceValue());
            }
        }
        return instanceId;
    }
	
	/**
	 * For error status threads, insert last instance end date and time and
	 * message parm for thread number.
	 */
	private void insertMessageParm(final BigInteger batchInstanceId, final BigInteger threadNumber,
			final BigInteger msgSeq, final BatchThread_Id threadId) {
		
		// Parameter 1 is the thread number, typed "NBR " with the trailing space kept exactly as
		// bound.
		SessionExecutable insertParm1Executable = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {
				
				String sql = "INSERT INTO CI_MSG_LOGPARM (SCHEDULER_ID,MESSAGE_SEQ,PARM_SEQ,MESSAGE_PARM, MSG_PARM_TYP_FLG) "
						+ "VALUES( :schedulerId, :msg_seq, :parm_seq, :msg_parm, :parm_type)";

				FrameworkSession session = (FrameworkSession) getSession();

				PreparedStatement statement = session.createPreparedStatement(sql, getClass()
						.getName());

				try {
					statement.bindBigInteger("schedulerId", batchInstanceId);
					statement.bindBigInteger("msg_seq", msgSeq);
					statement.bindBigInteger("parm_seq", BigInteger.ONE);
					statement.bindBigInteger("msg_parm", threadNumber);
					statement.bindString("parm_type", "NBR ", "MSG_PARM_TYP_FLG");

					statement.executeUpdate();
				} finally {
					statement.close();
				}
				session.commit();
				return null;
			}
		};
		insertParm1Executable.doInNewSession(UpdateStatusExecutable.class.getSimpleName()
				+ "-insertParm", new RequestContext());

		// Parameter 2 is the session's system date-time rendered with toString, typed "DTTM".
		SessionExecutable insertParm2Executable = new SessionExecutable() {

			@Override
			public Object execute() throws Exception {

				String sql = "INSERT INTO CI_MSG_LOGPARM (SCHEDULER_ID,MESSAGE_SEQ,PARM_SEQ,MESSAGE_PARM, MSG_PARM_TYP_FLG) "
						+ "VALUES( :schedulerId, :msg_seq, :parm_seq, :msg_parm, :parm_type)";
				
				FrameworkSession session = (FrameworkSession) getSession();
				PreparedStatement statement = session.createPreparedStatement(sql, getClass()
						.getName());
				// One timestamp feeds both the message parameter and the instance end date, so the
				// two agree.
				DateTime instanceEndTime = session.getSystemDateTime();

				try {
					statement.bindBigInteger("schedulerId", batchInstanceId);
					statement.bindBigInteger("msg_seq", msgSeq);
					statement.bindBigInteger("parm_seq", BigInteger.valueOf(2));
					statement.bindString("msg_parm", instanceEndTime.toString(), "MESSAGE_PARM");
					statement.bindString("parm_type", "DTTM",
							"MSG_PARM_TYP_FLG");

					statement.executeUpdate();
				} finally {
					statement.close();
				}

				// The end time is set only when the id carries a loaded BatchThread with a last
				// instance. The DTO is changed and then set back on the instance, inside this
				// executable before its commit.
				if (threadId.getEntity() != null
						&& ((BatchThread) threadId.getEntity()).getLastInstance() != null) {
					BatchThread batchThread = ((BatchThread) threadId.getEntity());
					BatchThreadInstance threadInstance = batchThread.getLastInstance();
					BatchThreadInstance_DTO batchThreadInstanceDto = threadInstance.getDTO();
					batchThreadInstanceDto.setEndDateTime(instanceEndTime);
					threadInstance.setDTO(batchThreadInstanceDto);
				}
				session.commit();
				return null;
			}
		};
		
		insertParm2Executable.doInNewSession(UpdateStatusExecutable.class.getSimpleName()
				+ "-insertParm", new RequestContext());
	}

	/**
	 * Returns MAX(MESSAGE_SEQ) plus one for the scheduler id, or 1 when there are no messages. For
	 * example, existing sequences 1 to 4 give 5.
	 */
	private BigInteger getNextMessageSequence(BigInteger batchInstanceId) {

		String getLargestSeqSQL = "SELECT MAX(MESSAGE_SEQ) FROM CI_MSG_LOG WHERE SCHEDULER_ID = :batchInstanceId";
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		BigInteger maxSeq = null;

		PreparedStatement statement = session.createPreparedStatement(getLargestSeqSQL, getClass()
				.getName());
		try {
			statement.bindBigInteger("batchInstanceId", batchInstanceId);

			SQLResultRow results = statement.firstRow();

			if (results != null) {
				maxSeq = results.getInteger("MAX(MESSAGE_SEQ)");
			}
		} finally {
			statement.close();
		}
		if (maxSeq == null) {
			maxSeq = BigInteger.ZERO;
		}

		// Going through longValue assumes the maximum fits in a long.
		return BigInteger.valueOf(maxSeq.longValue() + 1);
	}

	/**
	 * Only runs whose RUN_STATUS is currently 20 are changed; any other status, or a missing run
	 * row, leaves the run as it is.
	 */
	private void updateRunStatusToError(BatchRun_Id batchRunId) {

		String sql = "SELECT RUN_STATUS FROM CI_BATCH_RUN " + "   WHERE BATCH_CD = :code "
				+ "   AND BATCH_NBR = :number " + "   AND BATCH_RERUN_NBR = :rerun";

		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		PreparedStatement statement = session.createPreparedStatement(sql, getClass().getName());
		try {
			statement.bindString("code", batchRunId.getBatchControlId().getTrimmedValue(),
					"BATCH_CD");
			statement.bindBigInteger("number", batchRunId.getBatchNumber());
			statement.bindBigInteger("rerun", batchRunId.getBatchRerunNumber());

			SQLResultRow results = statement.firstRow();

			if ((results != null)
					&& (results.getString("RUN_STATUS").equals("20"))) {
				updateStatus(batchRunId);
			}
		} finally {
			statement.close();
		}
	}

	/**
	 * The new status is computed in the caller's session before the update executable runs, and is
	 * captured as a final local.
	 */
	private void updateStatus(final BatchRun_Id batchRunId) {

		// For example, thread statuses 30 and 20 give run status 30, while statuses 20 and 40 give
		// 40.
		final String status = areThreadsInError(batchRunId) ? "30"
				: "40";
		SessionExecutable updateThreadStatusExecutable = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {

				String sql = "UPDATE CI_BATCH_RUN" + " SET  RUN_STATUS= :runStatus "
						+ " WHERE BATCH_CD =:batchCd" + " AND BATCH_NBR =:batchNumber"
						+ " AND BATCH_RERUN_NBR =:batchRerunNumber";

				FrameworkSession session = (FrameworkSession) getSession();

				PreparedStatement statement = session.createPreparedStatement(sql, getClass()
						.getName());
				try {
					statement.bindString("runStatus", status, "RUN_STATUS");
					statement.bindString("batchCd", batchRunId.getBatchControlId()
							.getTrimmedValue(), "BATCH_CD");
					statement.bindBigInteger("batchNumber", batchRunId.getBatchNumber());
					statement
							.bindBigInteger("batchRerunNumber", batchRunId.getBatchRerunNumber());

					statement.executeUpdate();
				} finally {
					statement.close();
				}
				session.commit();
				return null;
			}
		};
		updateThreadStatusExecutable.doInNewSession(UpdateStatusExecutable.class.getSimpleName()
				+ "-updateStatus", new RequestContext());
	}

	/**
	 * Scans all threads of the run and stops at the first status of 30. A run with no thread rows
	 * yields false, which leads to status 40.
	 */
	private boolean areThreadsInError(BatchRun_Id batchRunId) {

		String sql = "SELECT THREAD_STATUS FROM CI_BATCH_THD  " + " WHERE BATCH_CD = :code "
				+ "   AND BATCH_NBR = :number " + "   AND BATCH_RERUN_NBR = :rerun";

		boolean hasError = false;
		PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql,
				getClass().getName());
		try {
			statement.bindString("code", batchRunId.getBatchControlId().getTrimmedValue(),
					"BATCH_CD");
			statement.bindBigInteger("number", batchRunId.getBatchNumber());
			statement.bindBigInteger("rerun", batchRunId.getBatchRerunNumber());

			Iterator<?> resultIterator = statement.list().iterator();
			while (resultIterator.hasNext()) {
				SQLResultRow result = (SQLResultRow) resultIterator.next();
				if (result.getString("THREAD_STATUS").equals("30")) {
					hasError = true;
					break;
				}
			}
		} finally {
			statement.close();
		}
		return hasError;
	}
}
