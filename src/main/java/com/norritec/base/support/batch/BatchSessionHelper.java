/*
 * After a commit, polls the database until a batch run or thread instance row shows a version
 * greater than it had before the commit. The two public overloads each wrap their own query and
 * key binding in a SyncStatement, and the private method repeats that query until success,
 * interruption or timeout. The timeout is read once at class load: values above 15000 ms are
 * replaced by the 5000 ms default, and zero or less turns the check off so callers get true
 * immediately.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BatchSessionHelper {
	private static final Logger logger = LoggerFactory.getLogger(BatchSessionHelper.class);

	// configurable property controlling whether post-commit session-sync is used and the maximum wait (in milliseconds)
	// for this to succeed
	public static final int POST_COMMIT_SESSION_SYNC_TIMEOUT_MS;

	private static final String POST_COMMIT_SESSION_SYNC_TIMEOUT_PROP = "com.oracle.ouaf.batch.postCommitSessionSyncTimeoutMs";

	// note: if 0 then post-commit session-sync is disabled

	private static final int POST_COMMIT_SESSION_SYNC_TIMEOUT_DEFAULT = 5000;

	private static final int POST_COMMIT_SESSION_SYNC_TIMEOUT_MAX = 15000;// configured timeouts above this fall back
																			// to the default

	private static final int POST_COMMIT_SESSION_SYNC_WAIT_MS = 1000;

	// frequency of session re-sync attempts

	static {
		// For example, a configured 20000 exceeds 15000 and becomes 5000, 10000 is kept and 0
		// disables the check.
		int timeout = ApplicationProperties.getNumericPropertyValue(POST_COMMIT_SESSION_SYNC_TIMEOUT_PROP,
				"Milliseconds to wait for session synchronization after a commit", POST_COMMIT_SESSION_SYNC_TIMEOUT_DEFAULT);
		if (timeout > POST_COMMIT_SESSION_SYNC_TIMEOUT_MAX) {
			logger.warn(String
					.format("Milliseconds to wait for session synchronization after a commit (%s = %d) exceeds %d - defaulting to %d",
							POST_COMMIT_SESSION_SYNC_TIMEOUT_PROP, timeout, POST_COMMIT_SESSION_SYNC_TIMEOUT_MAX,
							POST_COMMIT_SESSION_SYNC_TIMEOUT_DEFAULT));

			timeout = POST_COMMIT_SESSION_SYNC_TIMEOUT_DEFAULT;
		}
		POST_COMMIT_SESSION_SYNC_TIMEOUT_MS = timeout;
	}

	/**
	 * ensure that a subsequently obtained persistent session's version-number for this object is later than it was prior
	 * to commit
	 * 
	 * @return true if post-commit session sync was successful or not required, false otherwise
	 */
	public static boolean waitForPostCommitSessionSync(final BatchThreadInstance_Id instanceId,
			long preCommitInstanceVersion) {
		// Captured once, so every poll in the loop prepares its query on the caller's session.
		final Session sess = SessionHolder.getSession();
		return waitForPostCommitSessionSync(new SyncStatement() {
			@Override
			public PreparedStatement prepare() {
				PreparedStatement stmt = sess
						.createPreparedStatement(
								"select version from ci_batch_inst where batch_cd = :batchCd and batch_nbr = :batchNbr and batch_rerun_nbr = :batchRerunNbr and batch_thread_nbr = :batchThreadNbr and scheduler_id = :schedulerId",
								"BatchThreadInstance post-commit sync");

				// The key values are bound by their map names; the casts expect the batch code as
				// a String and the numbers as BigInteger.
				Map<String, Object> m = instanceId.toMap();
				stmt.bindString("batchCd", (String) m.get("BATCH_CD"), "BATCH_CD");
				stmt.bindBigInteger("batchNbr", (BigInteger) m.get("BATCH_NBR"));
				stmt.bindBigInteger("batchRerunNbr", (BigInteger) m.get("BATCH_RERUN_NBR"));
				stmt.bindBigInteger("batchThreadNbr", (BigInteger) m.get("BATCH_THREAD_NBR"));
				stmt.bindBigInteger("schedulerId", (BigInteger) m.get("SCHEDULER_ID"));
				return stmt;
			}
		}, preCommitInstanceVersion, instanceId.toString());
	}

	/**
	 * see {@link #waitForPostCommitSessionSync(BatchThreadInstance_Id, long)}
	 */
	public static boolean waitForPostCommitSessionSync(final BatchRun_Id runId, long preCommitRunVersion) {
		final Session sess = SessionHolder.getSession();
		return waitForPostCommitSessionSync(new SyncStatement() {
			@Override
			public PreparedStatement prepare() {
				PreparedStatement stmt = sess
						.createPreparedStatement(
								"select version from ci_batch_run where batch_cd = :batchCd and batch_nbr = :batchNbr and batch_rerun_nbr = :batchRerunNbr",
								"BatchRun post-commit sync");

				Map<String, Object> m = runId.toMap();
				stmt.bindString("batchCd", (String) m.get("BATCH_CD"), "BATCH_CD");
				stmt.bindBigInteger("batchNbr", (BigInteger) m.get("BATCH_NBR"));
				stmt.bindBigInteger("batchRerunNbr", (BigInteger) m.get("BATCH_RERUN_NBR"));
				return stmt;
			}
		}, preCommitRunVersion, runId.toString());
	}

	private static boolean waitForPostCommitSessionSync(SyncStatement syncStmt, long preCommitVersion, String idString) {
		if (BatchSessionHelper.POST_COMMIT_SESSION_SYNC_TIMEOUT_MS <= 0) {
			logger.debug(String.format("Post-commit session sync disabled - batch instance %s, version %d", idString,
					preCommitVersion));
			return true;
		}

		// Absolute deadline in wall-clock milliseconds, compared after each sleep.
		long timeoutms = System.currentTimeMillis() + BatchSessionHelper.POST_COMMIT_SESSION_SYNC_TIMEOUT_MS;
		// The do-while runs the query at least once; with a 5000 ms timeout and 1000 ms waits it
		// checks at about 0, 1000, 2000, 3000 and 4000 ms before giving up.
		do {
			// A new statement is prepared on every attempt so each check reads the current value
			// rather than a reused result.
			PreparedStatement stmt = syncStmt.prepare();

			SQLResultRow row = null;
			row = stmt.firstRow();

			// The version must be strictly greater; an equal version means the committed change is
			// not yet visible, and a missing row also counts as not synced.
			if ((row != null) && (row.getInteger("VERSION").compareTo(BigInteger.valueOf(preCommitVersion)) > 0)) {
				// session refresh confirmed
				logger.debug(String.format("Post-commit session sync successful for batch instance %s, version %d",
						idString, preCommitVersion));
				return true;
			}

			logger.info(String.format("Repeating post-commit session sync check for batch instance %s, version %d",
					idString, preCommitVersion));
			try {
				TimeUnit.MILLISECONDS.sleep(POST_COMMIT_SESSION_SYNC_WAIT_MS);
			} catch (InterruptedException e) {
				logger.error(String
						.format("Post-commit session sync check was interrupted. Could cause concurrency/stale-object errors. Batch instance %s, version %d",
								idString, preCommitVersion));
				// An interrupted wait ends polling at once and reports failure instead of checking
				// again.
				return false;
			}

		} while (System.currentTimeMillis() < timeoutms);

		logger.warn(String
				.format("Post-commit session sync failed after %d milliseconds. Could cause concurrency/stale-object errors. Batch instance %s, version %d",
						BatchSessionHelper.POST_COMMIT_SESSION_SYNC_TIMEOUT_MS, idString, preCommitVersion));

		// Reached only when the deadline passes without a greater version being seen.
		return false;
	}

	/**
	 * Lets the shared polling loop rebuild the query for either row type on each attempt.
	 */
	private interface SyncStatement {
		PreparedStatement prepare();
	}

}
