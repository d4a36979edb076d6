/*
 * Runs a thread's work units in batches, committing after every unitsToCommit units and re-running
 * a batch's units when one of them fails or when its commit fails with a replayable error.
 * concreteExecuteWork reads the batch size, runs doInitialization, then alternates
 * executeWorkUntilCommitOrEnd and doCommit, and ends with doFinalization. The fields
 * workUnitExecutable and nextWorkUnitIndex are shared cursor state between these methods and
 * getNextWorkUnitExecutable. The running totals grow only when a commit is attempted and are
 * reverted when it fails. saveRestartDataAndCommit, execFinalization and doRollback are also
 * called by name through BatchReplayExecuter.
 */
package com.norritec.base.api.batch;

import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.messageLogging.TestMessageLoggingStrategy;
import com.norritec.base.support.batch.BatchReplayExecuter;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractCommitStrategy extends AbstractExecutionStrategy {
    private static final Logger logger = LoggerFactory.getLogger(AbstractCommitStrategy.class);

    /**
     * Used when the submission has no commit size or a zero one, so that each work unit is
     * committed on its own.
     */
    private static final BigInteger DEFAULT_MAX_COMMIT_RECORDS = BigInteger.valueOf(1L);

    private final ThreadWorker threadWorker;
    private final boolean singleTransactionWorker;
    private final boolean isTestRun;
    /**
     * These four totals cover committed work only: doCommit adds a batch before committing and
     * privateDoCommit subtracts it again if the commit throws.
     */
    private int unitsProcessed;
    private int unitsInError;
    private int recordsProcessed;
    private int recordsInError;
    /**
     * Zero means not yet set; concreteExecuteWork fills it from the submission parameters unless
     * setUnitsToCommit gave a nonzero value first.
     */
    private int unitsToCommit;
    /**
     * Counts failed tries to commit the current batch; doCommit resets it to zero on success and
     * handleReplayableCommit compares it with the replay limit.
     */
    private int commitAttempts;
    private List<ThreadWorkUnit> threadWorkUnits;

    // Cant make local vars since used by saveRestartDataAndCommit which has fixed
    // signature due to reflection call.
    private ThreadWorkUnitExecutable workUnitExecutable;
    /**
     * Index into threadWorkUnits of the next unit to wrap; it has already moved past the pending
     * unit held in workUnitExecutable.
     */
    private int nextWorkUnitIndex;
    private GridExecutionContext executionContext;

    public AbstractCommitStrategy(ThreadWorker threadWorker) {
        super(threadWorker);
        unitsToCommit = 0;
        this.threadWorker = threadWorker;
        // A single-transaction worker skips the per-batch prepareForCommit, commit and afterCommit
        // calls, and its finalization runs with zero replays.
        this.singleTransactionWorker = (threadWorker instanceof SingleTransactionWorker);
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        this.isTestRun = session.getMessageLoggingStrategy() instanceof TestMessageLoggingStrategy;

        // Make sure the exception recovery strategy is initialized.
        DbExceptionRecoveryStrategy.Factory.initialize();
    }

    /**
     * Determines whether or not this commit strategy is using a singleTransactionWorker to execute all work units under one
     * commit.
     * 
     * @return True if we're using a SingleTransactionWorker, else false.
     */
    boolean isSingleTransactionWorker() {
        return this.singleTransactionWorker;
    }

    protected void concreteExecuteWork(GridExecutionContext executionContext, List<ThreadWorkUnit> threadWorkUnits,
            BigInteger startingWorkUnitIndex) throws ThreadAbortedException, RunAbortedException {

        // The session's logging strategy must be a BatchMessageLoggingStrategy here, or the cast
        // throws.
        if (this.singleTransactionWorker) {
            FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
            BatchMessageLoggingStrategy messageLoggingStrategy = (BatchMessageLoggingStrategy) session
                    .getMessageLoggingStrategy();
            messageLoggingStrategy.setShouldCommit(true);
        }

        this.executionContext = executionContext;
        this.threadWorkUnits = threadWorkUnits;
        // A restarted thread resumes from this index instead of zero.
        this.nextWorkUnitIndex = startingWorkUnitIndex.intValue();
        // Example: a submission maximum of 50 gives batches of 50; null or 0 stores 1 back into
        // the parameters and gives batches of 1.
        if (unitsToCommit == 0) { // hasn't been set
            BigInteger maximumCommitRecords = getSubmissionParameters().getMaximumCommitRecords();
            if (maximumCommitRecords == null || maximumCommitRecords.intValue() == 0) {
                getSubmissionParameters().setMaximumCommitRecords(DEFAULT_MAX_COMMIT_RECORDS);
                unitsToCommit = DEFAULT_MAX_COMMIT_RECORDS.intValue();
            } else {
                unitsToCommit = maximumCommitRecords.intValue();
            }
        }

        doInitialization();
        logAccumulatedWarnings();

        // A null iterator makes getNextWorkUnitExecutable wrap fresh units from threadWorkUnits; a
        // non-null one replays a rolled-back batch.
        Iterator<ThreadWorkUnitExecutable> workExecIter = null;
        workUnitExecutable = getNextWorkUnitExecutable(workExecIter);
        ThreadWorkUnitExecutable savedWorkUnitExecutable = null;
        boolean isReplayOfCommit = false;

        // Loop repeatedly until no more work units, or we cause replays for a given commit series
        // to exceed the max replays allowed.
        while (workUnitExecutable != null) {
            List<ThreadWorkUnitExecutable> workUnitExecutables = executeWorkUntilCommitOrEnd(workExecIter);

            // After a successful commit that ended a replay, the fresh unit that was pending
            // before the replay began is restored so normal processing continues from it.
            if (doCommit(workUnitExecutables)) {
                // This is a new commit
                if (isReplayOfCommit) {
                    workUnitExecutable = savedWorkUnitExecutable;
                    isReplayOfCommit = false;
                }
                workExecIter = null;
            } else { // replaying rolled back work units
                // Only the first failed commit of a series saves the pending unit; later failures
                // replay the same list again without overwriting it.
                if (!isReplayOfCommit) {
                    savedWorkUnitExecutable = workUnitExecutable;
                    isReplayOfCommit = true;
                }
                workExecIter = workUnitExecutables.iterator();
                workUnitExecutable = getNextWorkUnitExecutable(workExecIter);
            }
        }
        // Assumes the worker is an AbstractThreadWorker whenever this flag is set.
        if (singleTransactionWorker && AbstractThreadWorker.CLOSE_MAIN_QUERY_AT_COMMIT) {
            ((AbstractThreadWorker) threadWorker).closeIteratorAndStatement();
        }
        doFinalization();
        logAccumulatedWarnings();
    }

    /**
     * Passes the restart data's record of whether initial processing already succeeded; other
     * workers then commit that work at once.
     */
    void doInitialization() {
        threadWorker.initializeThreadWork(this.getCurrentRestartData().wasInitialProcessingSuccessful());

        if (!singleTransactionWorker) {
            commitAfterInitialProcessing();
        }
    }

    /**
     * The strategy's in-replay flag is set for the final commit and finalization and cleared in
     * the finally block even if either throws.
     */
    void doFinalization() {
        if (executionContext.getStrategy() != null) {
            executionContext.getStrategy().setInReplay(true);
        }

        try {

            BigInteger maxReplays;
            if (singleTransactionWorker)
                maxReplays = BigInteger.ZERO;
            else
                maxReplays = getSubmissionParameters().getMaxReplays();
            // Methods are named as strings and invoked with no arguments, which is why
            // saveRestartDataAndCommit and doRollback are public and take none.
            BatchReplayExecuter.execute(this, "saveRestartDataAndCommit", new Object[] {}, maxReplays,
                    "saving restart data at end of thread execution", "doRollback");

            BatchReplayExecuter.execute(this, "execFinalization", new Object[] {}, maxReplays, "finalizing thread work",
                    "doRollback");
        } finally {
            if (executionContext.getStrategy() != null) {
                executionContext.getStrategy().setInReplay(false);
            }
        }

    }

    public void execFinalization() {
        threadWorker.finalizeThreadWork();
        commitAfterFinalProcessing();
    }

    /**
     * Counters start from the committed totals so the MBean shows progress including the
     * uncommitted batch; the loop stops when the list holds unitsToCommit units or no unit is
     * left.
     */
    private List<ThreadWorkUnitExecutable> executeWorkUntilCommitOrEnd(Iterator<ThreadWorkUnitExecutable> workExecIter) {
        int recordCount = recordsProcessed;
        int recordErrorCount = recordsInError;
        int unitCount = unitsProcessed;
        int unitErrorCount = unitsInError;
        List<ThreadWorkUnitExecutable> workUnitExecutables = new ArrayList<ThreadWorkUnitExecutable>();

        while (workUnitExecutable != null && workUnitExecutables.size() < unitsToCommit) {
            workUnitExecutables.add(workUnitExecutable);
            setLastProcessedWorkUnit(workUnitExecutable.getThreadWorkUnit());
            boolean goodExecution = workUnitExecutable.execute();

            // A cancel request aborts the thread between units, never in the middle of one.
            getThreadWorker().abortThreadIfCancelRequested();
            recordCount += workUnitExecutable.getRecordsProcessed();
            recordErrorCount += workUnitExecutable.getRecordsInError();
            unitCount++;
            unitErrorCount += workUnitExecutable.getUnitsInError();

            updateMBeanOnTheRun(recordCount, recordErrorCount, unitCount, unitErrorCount);

            if (!goodExecution) {
                // After rolling back, every unit already in this batch, the failed one included,
                // is re-run through a recursive call over the list; that call leaves
                // workUnitExecutable null, so the next line resumes from the caller's iterator.
                doRollback();
                // handle replay of rolled back exec units
                Iterator<ThreadWorkUnitExecutable> replayExecIter = workUnitExecutables.iterator();
                workUnitExecutable = getNextWorkUnitExecutable(replayExecIter);
                executeWorkUntilCommitOrEnd(replayExecIter);
            }
            workUnitExecutable = getNextWorkUnitExecutable(workExecIter);
        }
        return workUnitExecutables;
    }

    /**
     * Does nothing here; it receives each unit just before it runs, so a subclass in this package
     * can override it.
     */
    void setLastProcessedWorkUnit(ThreadWorkUnit twu) {
    }

    /**
     * @return {@link ThreadWorkUnitExecutable} if there are any ThreadWorkUnit objects that have yet to be executed, else
     *         'null'.
     */
    ThreadWorkUnitExecutable getNextWorkUnitExecutable(Iterator<ThreadWorkUnitExecutable> workExecIter) {
        if (workExecIter != null) {
            return workExecIter.hasNext() ? workExecIter.next() : null;
        } else {
            ThreadWorkUnitExecutable twuExec = null;
            // True while nextWorkUnitIndex is still a valid index.
            if (nextWorkUnitIndex + 1 <= threadWorkUnits.size()) {
                twuExec = new ThreadWorkUnitExecutable(this, threadWorker, threadWorkUnits.get(nextWorkUnitIndex));
                nextWorkUnitIndex++;
                if (this.singleTransactionWorker) {
                    SingleTransactionWorker stw = ((SingleTransactionWorker) this.threadWorker);
                    // Flags the unit just created as the last: with 3 units, creating index 2
                    // moves the index to 3 and 3 + 1 > 3 is true, while index 1 gives 2 + 1 > 3,
                    // false.
                    stw.setLastWorkUnit(nextWorkUnitIndex + 1 > threadWorkUnits.size());
                }
            }
            return twuExec;
        }
    }

    /**
     * Returns false when the commit failed with a replayable error and the same batch must be
     * re-run; single-transaction workers only update counters and never commit here.
     */
    boolean doCommit(List<ThreadWorkUnitExecutable> workUnitExecutables) {
        if (!singleTransactionWorker) {
            threadWorker.prepareForCommit();

        }
        commitAttempts++;
        int recordCount = 0;
        int recordErrorCount = 0;
        int unitCount = 0;
        int unitErrorCount = 0;

        for (ThreadWorkUnitExecutable workExec : workUnitExecutables) {
            recordCount += workExec.getRecordsProcessed();
            recordErrorCount += workExec.getRecordsInError();
            unitCount++;
            unitErrorCount += workExec.getUnitsInError();
        }
        logger.debug("Issuing commit at workunit " + (unitsProcessed + unitCount));
        // Totals are added before committing so saveRestartDataAndCommit stores counts that
        // include this batch.
        recordsProcessed += recordCount;
        recordsInError += recordErrorCount;
        unitsProcessed += unitCount;
        unitsInError += unitErrorCount;
        updateMBeanOnTheRun(recordsProcessed, recordsInError, unitsProcessed, unitsInError);

        if (!singleTransactionWorker) {
            if (!privateDoCommit(recordCount, recordErrorCount, unitCount, unitErrorCount)) {
                return false;
            }

            threadWorker.afterCommit();
        }

        // The MBean receives successful counts: 100 records with 3 in error report 97.
        updateMBeanAfterCommit(recordsProcessed - recordsInError, unitsProcessed - unitsInError);
        commitAttempts = 0;
        return true;
    }

    /**
     * On any exception the batch's counts are removed again before the error is classified; only
     * REPLAY returns false, any other action aborts the thread.
     */
    private boolean privateDoCommit(int recordCount, int recordErrorCount, int unitCount, int unitErrorCount) {
        try {
            saveRestartDataAndCommit();
            return true;
        } catch (Exception e) {
            recordsProcessed -= recordCount;
            recordsInError -= recordErrorCount;
            unitsProcessed -= unitCount;
            unitsInError -= unitErrorCount;
            RecoveryAction action = ExceptionRecoveryAction.examineOnCommit(e, threadWorker);

            switch (action) {
                case REPLAY:
                    handleReplayableCommit(e);
                    return false;
                default:
                    String msg = "Fatal (non-replayable) error occurred while committing work";
                    logger.error(msg);
                    throw new ThreadAbortedException(e);
            }
        }
    }

    private void handleReplayableCommit(Exception e) {
        // With maxReplays 3, failed attempts 1 to 3 roll back and replay the batch, and a fourth
        // failure aborts the thread.
        int maxReplays = getSubmissionParameters().getMaxReplays().intValue();
        if (commitAttempts > maxReplays) {
            logger.error("Maximum number of replays (" + maxReplays
                    + ") have been exceeded at time of commit.  Aborting this thread");
            throw new ThreadAbortedException(e);
        } else {
            doRollback();
            logger.warn("Commit #" + commitAttempts
                    + " failed - will attempt to replay all units in this database transaction", e);
        }
    }

    /**
     * The worker is told first, then the rollback runs with the in-replay flag set; a rollback
     * error is ignored only when classified IGNORE, otherwise the thread aborts.
     */
    public void doRollback() {
        threadWorker.prepareForRollback();
        if (executionContext.getStrategy() != null) {
            executionContext.getStrategy().setInReplay(true);
        }
        try {
            executionContext.rollback();

        } catch (Exception e) {
            RecoveryAction action = ExceptionRecoveryAction.examineOnRollback(e);

            switch (action) {
                case IGNORE:
                    String msg = "Rollback failed, but will be ignored as a database transaction recovery is already in progress";
                    logger.warn(msg, e);
                    break;
                default:
                    throw new ThreadAbortedException(e);
            }
        } finally {
            if (executionContext.getStrategy() != null) {
                executionContext.getStrategy().setInReplay(false);
            }

            cleanupIfTestRun();
        }

        // Resets the MBean to the committed totals, dropping the uncommitted batch's counts.
        updateMBeanOnTheRun(recordsProcessed, recordsInError, unitsProcessed, unitsInError);

    }

    private void cleanupIfTestRun() {
        if (this.isTestRun && AbstractThreadWorker.CLOSE_MAIN_QUERY_AT_COMMIT) {
            ((AbstractThreadWorker) threadWorker).closeQueryIterator();
        }
    }

    public void saveRestartDataAndCommit() {
        // In mid-run with batches of 50, units 0 to 49 done and unit 50 pending leave
        // nextWorkUnitIndex at 51, so index 50 is saved with the committed record counts.
        updateRestartDataAndCommit(BigInteger.valueOf(this.nextWorkUnitIndex - 1), BigInteger.valueOf(recordsProcessed),
                BigInteger.valueOf(recordsInError));
    }

    /**
     * A nonzero value set before concreteExecuteWork stops the submission parameters from being
     * read.
     */
    void setUnitsToCommit(int unitsToCommit) {
        this.unitsToCommit = unitsToCommit;
    }

    public int getRecordsInError() {
        return recordsInError;
    }

    public int getRecordsProcessed() {
        return recordsProcessed;
    }

}
