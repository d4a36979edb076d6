package com.norritec.base.api.batch;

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

/**
 * Commit processing where thread work unit executables are "packaged" up for thread work units in
 * such a way that the number of units before commit is either specified in submission parameters or defaulted to 10
 * thread work units.
 */
public abstract class AbstractCommitStrategy extends AbstractExecutionStrategy {
    private static final Logger logger = LoggerFactory.getLogger(AbstractCommitStrategy.class);
    private static final BigInteger DEFAULT_MAX_COMMIT_RECORDS = BigInteger.valueOf(10L);
    
    /**
     * Committed totals, updated only in doCommit and taken back there if the commit fails.
     */
    private int unitsProcessed; // pertains to committed work units only
    private int unitsInError; // pertains to committed work units only
    private int recordsProcessed; // pertains to committed work units only
    private int recordsInError; // pertains to committed work units only
	private int unitsToCommit = 0;
	private int commitAttempts; // number of consecutive commit operations that required a replay, not counting
                                 // retries - i.e. will be zero in "success" scenario
    private ThreadWorkUnitExecutable workUnitExecutable; // This is, overall speaking, the 'current' work exec.
    private ThreadWorker threadWorker;
    private GridExecutionContext executionContext; // for transaction management (commit / roll-back)
    private List<ThreadWorkUnit> threadWorkUnits;
    /**
     * Position in threadWorkUnits of the next unit to wrap; it advances only on fresh fetches,
     * never during replays.
     */
    private int nextWorkUnitIndex;
    private boolean isTestRun;
    
    public AbstractCommitStrategy(ThreadWorker threadWorker) {
        super(threadWorker);
        this.threadWorker = threadWorker;
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        isTestRun = session.getMessageLoggingStrategy() instanceof TestMessageLoggingStrategy;
        DbExceptionRecoveryStrategy.Factory.initialize();
    }

    /**
     * Process all work units in this thread execution
     * @param execContext
     * @param units
     * @param startingWorkUnitIndex
     */
    @Override
    protected void concreteExecuteWork(GridExecutionContext execContext, List<ThreadWorkUnit> units, BigInteger startingWorkUnitIndex) throws ThreadAbortedException, RunAbortedException {
        executionContext = execContext;
        threadWorkUnits = units;
        nextWorkUnitIndex = startingWorkUnitIndex.intValue();
        // This is computed once per strategy. Zero means unset, so a value given through
        // setUnitsToCommit is kept.
        if (unitsToCommit == 0) {
            BigInteger maximumCommitRecords = getSubmissionParameters().getMaximumCommitRecords();
            // Null or zero falls back to 10, which is written back so the submission parameters
            // show the value in use.
            if (maximumCommitRecords == null || maximumCommitRecords.intValue() == 0) {
                getSubmissionParameters().setMaximumCommitRecords(DEFAULT_MAX_COMMIT_RECORDS);
                unitsToCommit = DEFAULT_MAX_COMMIT_RECORDS.intValue();
            } else {
                unitsToCommit = maximumCommitRecords.intValue();
            }	
        }
        
        doInitialization();
        
        Iterator<ThreadWorkUnitExecutable> workExecIter = null;
        // A null iterator means fresh units are taken from the list.
        workUnitExecutable = getNextWorkUnitExecutable(workExecIter);
        ThreadWorkUnitExecutable savedWorkUnitExecutable = null;
        boolean isReplayOfCommit = false;

        while (workUnitExecutable != null) {
            // On return, workUnitExecutable holds the first unit beyond this batch, already
            // fetched, or null at the end.
            List<ThreadWorkUnitExecutable> workUnitExecutables = executeWorkUntilCommitOrEnd(workExecIter);
            if (doCommit(workUnitExecutables)) {
                //get next unprocessed work unit
                if (isReplayOfCommit) {
                    workUnitExecutable = savedWorkUnitExecutable;
                    isReplayOfCommit = false;
                }
                workExecIter = null;
            } else {
                //get the first work unit in this replay set
                if (! isReplayOfCommit) {
                    savedWorkUnitExecutable = workUnitExecutable;
                    isReplayOfCommit = true;
                }
                // The same batch is replayed in the same order; the next loop pass executes and
                // commits it again.
                workExecIter = workUnitExecutables.iterator();
                workUnitExecutable = getNextWorkUnitExecutable(workExecIter);
            }
        }

        doFinalization();
    }
    
    void doInitialization() {
        threadWorker.initializeThreadWork(getCurrentRestartData().wasInitialProcessingSuccessful());
        commitAfterInitialProcessing();
    }
    void doFinalization() {
	    if (executionContext.getStrategy() != null) {
	        executionContext.getStrategy().setInReplay(true);
	    }
	    try {
	        BigInteger maxReplays = getSubmissionParameters().getMaxReplays();
			// Restart data is committed before finalization runs. These methods and doRollback are
			// passed by name, so they must stay public under these names.
			BatchReplayExecuter.execute(this, "saveRestartDataAndCommit", new Object[] { }, maxReplays, "saving restart data at end of thread execution", "doRollback");
            BatchReplayExecuter.execute(this, "execFinalization", new Object[] { }, maxReplays, "finalizing thread work", "doRollback");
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
     * @return List of work unit executables for all units executed since previous commit
     */
    private List<ThreadWorkUnitExecutable> executeWorkUntilCommitOrEnd(Iterator<ThreadWorkUnitExecutable> workExecIter) {
        // These local copies start from the committed totals and feed only the progress MBean; the
        // fields themselves change only at commit.
        int recordCount = recordsProcessed;
        int recordErrorCount = recordsInError;
        int unitCount = unitsProcessed;
        int unitErrorCount = unitsInError;
        List<ThreadWorkUnitExecutable> workUnitExecutables = new ArrayList<ThreadWorkUnitExecutable>();        
        while (workUnitExecutable != null) {
            // A batch closes at unitsToCommit executables, and the unit fetched last stays in
            // workUnitExecutable for the next batch.
            if (workUnitExecutables.size() < unitsToCommit) {
                workUnitExecutables.add(workUnitExecutable);
                setLastProcessedWorkUnit(workUnitExecutable.getThreadWorkUnit());
                boolean goodExecution = workUnitExecutable.execute(); // may raise ThreadAbortedException or RunAbortedException
                getThreadWorker().abortThreadIfCancelRequested(); // check for cancel request during every loop iteration
                recordCount += workUnitExecutable.getRecordsProcessed();
                recordErrorCount += workUnitExecutable.getRecordsInError();
                unitCount++;
                unitErrorCount += workUnitExecutable.getUnitsInError();
                updateMBeanOnTheRun(recordCount, recordErrorCount, unitCount, unitErrorCount);
                if (! goodExecution) {
                    // just ensure everything is rolled-back, as any work executable that had performed updates might be "open"
                    doRollback();
                    // now 'replay' each execution and stop when there is a good execution
                    Iterator<ThreadWorkUnitExecutable> replayExecIter = workUnitExecutables.iterator();
                    workUnitExecutable = getNextWorkUnitExecutable(replayExecIter);
                    // The returned list is discarded, because the outer list already holds the
                    // same executables and is what gets committed. The recursion consumes
                    // replayExecIter, so it ends once the batch has been re-run.
                    executeWorkUntilCommitOrEnd(replayExecIter);
                    // above call will recursively deal with re-processing all work execs up to where current execution stops
                }
                workUnitExecutable = getNextWorkUnitExecutable(workExecIter);
            } else {
                break;
            }
        } // end while - either done with work for this thread or is time to commit
        return workUnitExecutables;
    }
    
    // hook for subclasses; does nothing here
    void setLastProcessedWorkUnit(ThreadWorkUnit unit) {
    }
    
    ThreadWorkUnitExecutable getNextWorkUnitExecutable(Iterator<ThreadWorkUnitExecutable> workExecIter) {
        if (workExecIter != null) {
            return workExecIter.hasNext() ? workExecIter.next() : null;
        } else {
            // The index advances even when null is returned. Example: 20 units from index 0 fetch
            // 0..19, and the failed fetch leaves the index at 21.
            ThreadWorkUnitExecutable result = nextWorkUnitIndex + 1 > threadWorkUnits.size() ? null : new ThreadWorkUnitExecutable(this, threadWorker, threadWorkUnits.get(nextWorkUnitIndex));
            nextWorkUnitIndex++;
            return result;
        }
    }
    
    /**
     * @param workUnitExecutables
     * @return boolean indicating whether or not commit was successful
     */
    boolean doCommit(List<ThreadWorkUnitExecutable> workUnitExecutables) {
        // Counts consecutive commit attempts and is reset only on success.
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
        // Totals are added before committing because saveRestartDataAndCommit writes
        // recordsProcessed and recordsInError into the restart data; they are taken back if the
        // commit throws.
        recordsProcessed += recordCount;
        recordsInError += recordErrorCount;
        unitsProcessed += unitCount;
        unitsInError += unitErrorCount;
        updateMBeanOnTheRun(recordsProcessed, recordsInError, unitsProcessed, unitsInError);
        
        try {
            saveRestartDataAndCommit();
        } catch (Exception e) {
            // deduct for failure in units + records counters
            recordsProcessed -= recordCount;
            recordsInError -= recordErrorCount;
            unitsProcessed -= unitCount;
            unitsInError -= unitErrorCount;
            RecoveryAction action = ExceptionRecoveryAction.examineOnCommit(e, threadWorker);
            switch(action) {
                case REPLAY:
                    handleReplayableCommit(e);
                    return false;
                default:
                    String msg = "Fatal (non-replayable) error occurred while committing work";
                    logger.error(msg);
                    throw new ThreadAbortedException(e);
            }
        }
        // The good counts passed here are processed minus in error.
        updateMBeanAfterCommit(recordsProcessed - recordsInError, unitsProcessed - unitsInError);
        commitAttempts = 0;
        return true;
    }

    private void handleReplayableCommit(Exception e) {
        int maxReplays = getSubmissionParameters().getMaxReplays().intValue();
        // Example: with maxReplays 3, the fourth consecutive failed commit aborts the thread.
        if (commitAttempts > maxReplays) {
            logger.error("Maximum number of replays (" + maxReplays + ") have been exceeded at time of commit.  Aborting this thread");
            throw new ThreadAbortedException(e);
        }
        doRollback();
        logger.warn("Commit #" + commitAttempts + " failed - will attempt to replay all units in this database transaction", e);
    }
    
    /**
     * Roll-back transaction.
     */
    public void doRollback() {
        if (executionContext.getStrategy() != null) {
            // The replay flag is set only for the rollback; the finally block clears it even when
            // the rollback throws.
            executionContext.getStrategy().setInReplay(true);
        }
        try {
            executionContext.rollback();  
        } catch (Exception e) {
            RecoveryAction action = ExceptionRecoveryAction.examineOnRollback(e);
            switch(action) {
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
        // The progress display is reset to the committed totals, dropping counts from rolled-back
        // units.
        updateMBeanOnTheRun(recordsProcessed, recordsInError, unitsProcessed, unitsInError);
    }
    
    private void cleanupIfTestRun() {
        if (isTestRun && AbstractThreadWorker.CLOSE_MAIN_QUERY_AT_COMMIT) {
            ((AbstractThreadWorker)threadWorker).closeQueryIterator();
        }
    }
    
    /**
     * Save restart data for the last processed work unit and commit.
     */
    public void saveRestartDataAndCommit() {
        // nextWorkUnitIndex is one past the last fetched executable, and that one is the
        // look-ahead not yet executed, so this saves the index of the first uncommitted unit.
        // Example: starting at 0 with batches of 10, units 0..10 have been fetched, the index is
        // 11 and 10 is saved. With 20 units, the end leaves the index at 21 and saves 20.
        updateRestartDataAndCommit(BigInteger.valueOf(nextWorkUnitIndex-1), BigInteger.valueOf(recordsProcessed), BigInteger.valueOf(recordsInError));
    }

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
