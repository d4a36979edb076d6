package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.support.batch.BatchPersistentState;
import com.norritec.base.support.batch.JavaRestartData;
import com.norritec.base.support.cluster.ClusteredSpaceJDBC;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Commit strategy for queries where the threads process records in iterator fashion.
 */
public final class ThreadIterationStrategy extends AbstractCommitStrategy {

	private static final Logger logger = LoggerFactory.getLogger(ThreadIterationStrategy.class);

	private final ClusteredSpaceJDBC spaceJDBC;
	private ThreadWorker threadWorker;
	private GridExecutionContext executionContext;

	/**
	 * Indicates that the next work unit should be obtained in a new session. Set after commits, rollbacks and after
	 * a failed attempt to obtain the next work unit, so that the next call does not continue the previous session.
	 */
	private boolean	isNewSession							= true;

	private String	persistentStateKey;
	/**
	 * For iteration processing, the idea is that this is the record that is currently being processed. Therefore, if
	 * restart occurs (for a thread which is running now), the recovery information includes this work unit (and all
	 * previous work units individually committed)
	 */
	private ThreadWorkUnit	lastProcessedWorkUnit;

	private ThreadWorkUnitExecutable	lastExecuted	= null;

	/**
	 * The "MAIN" clustered space built here is where updateRestartDataAndCommit writes the
	 * persistent state entry.
	 */
	public ThreadIterationStrategy(ThreadWorker threadWorker) {
		super(threadWorker);
		this.threadWorker = threadWorker;
		this.spaceJDBC = new ClusteredSpaceJDBC("MAIN");

	}

	@Override
	protected void concreteExecuteWork(GridExecutionContext execContext, List<ThreadWorkUnit> units,
			BigInteger startingWorkUnitIndex) throws ThreadAbortedException, RunAbortedException {
		// Save this as an instance variable for later use
		executionContext = execContext;
		super.concreteExecuteWork(execContext, units, startingWorkUnitIndex);

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.norritec.base.api.batch.AbstractCommitStrategy#doInitialization()
	 */
	@Override
	void doInitialization() {

		// set/initialize whatever instance variables are going to be needed during the main processing loop

		JavaRestartData restartData = getCurrentRestartData();
		persistentStateKey = restartData.getPersistentStateKey();

		// If this is a grid job, set back the high and low Ids and other variables as they were when the job was last
		// started
		// This includes the id on which initial processing should start
		if (restartData.getLowHighIdsForJob() != null) {
			((AbstractThreadWorker) threadWorker).setForRestart(restartData.getLowHighIdsForJob());
		}

		// The restart unit is resolved before initializeThreadWork, because the worker receives it
		// as its starting point.
		lastProcessedWorkUnit = getRestartWorkUnit(restartData);

		// Initialize the thread worker - initialize work may call upon this strategy to commit work

		threadWorker.initializeThreadWork(restartData.wasInitialProcessingSuccessful(), lastProcessedWorkUnit);

		Id lowId = ((AbstractThreadWorker) threadWorker).getThisLowId();
		// If initial processing has not yet been done (i.e. this thread has not yet done any real work), and a low id
		// has
		// been put on the thread instance, use it.
		// The latter condition will be true for the main thread. For parallel threads, lowId will only be known later,
		// at the end of initial processing. But after any restart/resubmit of the job though it will indeed be known
		// from
		// this point on.

		if (!restartData.wasInitialProcessingSuccessful() && ((AbstractThreadWorker) threadWorker).getThisLowId() != null) {
			// This overrides the restart unit from the persistent state whenever initial
			// processing is still pending and a low id is known.
			lastProcessedWorkUnit = new ThreadWorkUnit(lowId);
		}

		// If the id on which initial processing starts is the same as the real low id, set a boolean indicating this.
		// This difference can arise after a restart. Note that we compare the class of the respective ids .. you cannot
		// just see if the String values are the same

		Id restartId = lastProcessedWorkUnit.getPrimaryId();
		if (restartId.getClass().isInstance(lowId) && restartId.equals(lowId)) {
			((AbstractThreadWorker) threadWorker).setInceptiveExecution(true);
		}

		BigInteger lowForJob = ((AbstractThreadWorker) threadWorker).getThisLowIdValForJob();
		BigInteger highForJob = ((AbstractThreadWorker) threadWorker).getThisHighIdValForJob();

		// The bounds are joined as text. For example, 100 and 200 give "100,200", and a null bound
		// becomes "null".
		commitAfterInitialProcessing(restartData, (lowForJob + "," + highForJob), lastProcessedWorkUnit);
	}

	/**
	 * Returns the first unit kept in the persistent state, which must hold at least one. It is
	 * swapped for a bare unit built from the restart id only when that unit has no supplemental
	 * data, initial processing succeeded and the id is restartable.
	 */
	private ThreadWorkUnit getRestartWorkUnit(JavaRestartData restartData) {
		BatchPersistentState batchPerState = getBatchPersistentState();

		ThreadWorkUnit unit = batchPerState.getThreadWork().getThreadWorkUnits().get(0);
		// Supplemental payload data may not be available even if there was restartable data and
		// initial processing was already completed successfully
		if (!unit.hasSupplementalData()) {
			if (restartData.wasInitialProcessingSuccessful() && restartData.hasRestartableId()) {
				unit = new ThreadWorkUnit(restartData.getId());
			}
		}
		return unit;
	}

	/**
	 * The restart data and the persistent state must be committed immediately after initial processing completes.
	 * Otherwise it could happen that initial processing succeeds, some but not all of the working ids have already been
	 * persisted, and the job crashes.. upon restart we want the persistent state to show that initial processing has
	 * indeed already happened.
	 * 
	 * @param oldRestartData
	 * @param lowHiForJob
	 * @param unit
	 */
	private void commitAfterInitialProcessing(JavaRestartData oldRestartData, String lowHiForJob, ThreadWorkUnit unit) {

		// The new restart data keeps the key, records the unit's id and the job bounds, and marks
		// initial processing as done and final processing as not done.
		JavaRestartData restartData = new JavaRestartData(oldRestartData.getPersistentStateKey(), unit.getPrimaryId(),
				lowHiForJob, true, false);
		BatchThreadInstance instance = getBatchThreadInstanceId().getEntity();
		updateRestartDataAndCommit(unit, instance, restartData);

	}

	/* (non-Javadoc)
	 * @see com.norritec.base.api.batch.AbstractCommitStrategy#setLastProcessedWorkUnit(com.norritec.base.api.batch.ThreadWorkUnit)
	 */
	@Override
	void setLastProcessedWorkUnit(ThreadWorkUnit unit) {
		lastProcessedWorkUnit = unit;

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.norritec.base.api.batch.AbstractCommitStrategy#getNextWorkUnitExecutable(java.util.Iterator)
	 */
	@Override
	ThreadWorkUnitExecutable getNextWorkUnitExecutable(Iterator<ThreadWorkUnitExecutable> workExecIter) {
		// A supplied iterator always takes priority. Once it is exhausted, null ends the loop.
		if (workExecIter != null) {
			return workExecIter.hasNext() ? workExecIter.next() : null;
		}

		// A transient primary id, such as the placeholder createNewRestartData writes for a
		// missing id, means there is no more work.
		if (lastProcessedWorkUnit.getPrimaryId() instanceof TransientSimpleId) {
			return null;
		}

		ThreadWorkUnit unit = getNextWorkUnitWithReplay(0);
		// Later fetches continue this session until a commit, a rollback or a failed fetch sets
		// the flag again.
		isNewSession = false;
		return unit == null ? null : new ThreadWorkUnitExecutable(this, threadWorker, unit);

	}

	/**
	 * replayCount starts at 0, so with maxReplays 3 there are at most four attempts before the
	 * thread aborts. Any error that is not replayable aborts at once.
	 */
	private ThreadWorkUnit getNextWorkUnitWithReplay(int replayCount) {

		ThreadWorkUnit unit = null;
		try {
			unit = getThreadWorker().getNextWorkUnit(lastProcessedWorkUnit, isNewSession);
		} catch (Exception e) {
			RecoveryAction action = ExceptionRecoveryAction.examine(e);
			if (!action.equals(RecoveryAction.REPLAY)) {
				logger.error("Fatal (non-replayable) error occurred while getting thread work");
				throw new ThreadAbortedException(e);
			}
			int maxReplays = getSubmissionParameters().getMaxReplays().intValue();
			if (replayCount >= maxReplays) {
				logger.error("Maximum number of replays (" + maxReplays
						+ ") have been exceeded while getting thread work.  Aborting this thread");
				throw new ThreadAbortedException(e);

			}
			// The retry must open a new session instead of continuing the failed one.
			this.isNewSession = true;
			logger.warn("Attempt #" + (replayCount + 1) + " to get next work unit failed - will attempt replay"
					+ " up to " + (maxReplays - replayCount) + " more time" + ((maxReplays - replayCount) == 1 ? "" : "s"), e);
			if (((AbstractThreadWorker) threadWorker).isUsingHoldableSession()) {
				doHoldableSessionRollback();
			} else {
				doRollback();
			}
			unit = this.getNextWorkUnitWithReplay(replayCount + 1);

			// After nested recoveries, this line is logged once per failed level.
			logger.info("Successfully recovered from previous connection error");
		}

		return unit;
	}

	/**
	 * When an exception occurs on getting the query iterator, or the rows of the iterator - we don't really know whether
	 * the attempt failed because of a temporary network or server problem, a cursor is now invalid, etc. The general
	 * behavior is to assume the former. However there is the chance of a 'false positive' if the error occurs because
	 * of bad SQL. To handle that, if the attempt to rollback gets an exception which indicates that there is a
	 * connection problem, we assume that we were in fact experiencing problems. Otherwise we assume it is a
	 * false-positive and let the job abend
	 */
	private void doHoldableSessionRollback() {

		// If it exists, close the query iterator
		try {
			logger.debug("Closing query iterator");
			((AbstractThreadWorker) threadWorker).closeQueryIterator();
		} catch (Exception e) {
			// Each cleanup step stands alone. A failure is tolerated only when examineOnRollback
			// returns IGNORE; any other result aborts the thread.
			throwOrIgnoreException(e, "QueryIterator close failed, but will be ignored as recovery is in progress");
		}

		// and close the query iterator parent statement, if it is open
		try {
			logger.debug("Closing query iterator parent statement");
			((AbstractThreadWorker) threadWorker).closeQueryIteratorParentStatement();
		} catch (Exception e) {
			throwOrIgnoreException(e,
					"QueryIterator parent statement close failed, but will be ignored as recovery is in progress");
		}

		// Roll back and discard the current holdable session
		try {
			logger.debug("Rolling back holdable session");
			ThreadlocalStorage.getLinkedStorage().getHoldableSession().rollback();
		} catch (Exception e) {
			throwOrIgnoreException(e, "Holdable session rollback failed, but will be ignored as recovery is in progress");
		}

		// The session is dropped even when its rollback failed but was ignored.
		ThreadlocalStorage.getLinkedStorage().setHoldableSession(null);

		// and initialize ourselves so that the query iterator and iterator statement get created afresh
		((AbstractThreadWorker) threadWorker).resetForQueryIteratorRefresh();

	}

	private void throwOrIgnoreException(Exception e, String warnMsg) {
		RecoveryAction action = ExceptionRecoveryAction.examineOnRollback(e);
		if (action.equals(RecoveryAction.IGNORE)) {
			logger.warn(warnMsg, e);
		} else {
			throw new ThreadAbortedException(e);
		}

	}

	@Override
	boolean doCommit(List<ThreadWorkUnitExecutable> workUnitExecutables) {
		this.isNewSession = true;
		// The list must not be empty. Its last unit is remembered so saveRestartDataAndCommit
		// records where the batch ended.
		lastExecuted = workUnitExecutables.get(workUnitExecutables.size() - 1);
		return super.doCommit(workUnitExecutables);
	}

	@Override
	public void saveRestartDataAndCommit() {
		if (lastExecuted == null) {
			// Nothing has been committed since the last save, so an empty unit is recorded.
			saveRestartDataAndCommit(new ThreadWorkUnit());
		} else {
			saveRestartDataAndCommit(lastExecuted.getThreadWorkUnit());
			// Cleared so a later save without a new commit does not record the same unit again.
			lastExecuted = null;
		}
	}

	private void saveRestartDataAndCommit(ThreadWorkUnit unit) {
		threadWorker.prepareForCommit();
		BatchThreadInstance instance = getBatchThreadInstanceId().getEntity();
		JavaRestartData restartData = createNewRestartData(unit.getPrimaryId(), instance);
		updateRestartDataAndCommit(unit, instance, restartData);

	}

	private JavaRestartData createNewRestartData(Id id, BatchThreadInstance instance) {
		// Only the id changes. The key, the job bounds and both processing flags are carried over
		// from the stored restart data.
		JavaRestartData oldData = new JavaRestartData(instance.getRestartData());
		Id restartId = (id == null) ? new TransientSimpleId("") : id;
		return new JavaRestartData(oldData.getPersistentStateKey(), restartId, oldData.getLowHighIdsForJob(),
				oldData.wasInitialProcessingSuccessful(), oldData.wasFinalProcessingSuccessful());
	}

	private void updateRestartDataAndCommit(ThreadWorkUnit unit, BatchThreadInstance instance,
			JavaRestartData restartData) {
		// Update the persistent state with the new work unit only when it carries supplemental data or its primary id
		// is not restartable; otherwise the restart data alone is sufficient.
		if (unit.hasSupplementalData() || !restartData.hasRestartableId()) {

			BatchPersistentState batchPerState = getBatchPersistentState();

			// The work units are stored in a list inside the persistent state, so the first work unit is replaced by
			// the one passed to this method. This assumes that, for any given thread, the work units will be processed
			// in exactly the same order in which they are added to the ThreadWork.

			batchPerState.getThreadWork().getThreadWorkUnits().remove(0);
			batchPerState.getThreadWork().getThreadWorkUnits().add(unit);

			// The persistent state entry is written before the restart data is committed.
			spaceJDBC.updatePerstateEntry(new EntryId(persistentStateKey), batchPerState);
		}
		updateRestartDataAndCommit(instance, restartData, BigInteger.valueOf(getRecordsProcessed()),
				BigInteger.valueOf(getRecordsInError()));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.norritec.base.api.batch.AbstractCommitStrategy#doRollback()
	 */
	@Override
	public void doRollback() {
		// The next fetch after a rollback must start a new session.
		isNewSession = true;
		super.doRollback();
	}

	private BatchPersistentState getBatchPersistentState() {
		return (BatchPersistentState) executionContext.readPersistentState(persistentStateKey);

	}

}
