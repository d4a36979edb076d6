package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.CompositeId;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * <p>
 * The job of this class is to prepare and wrap work units for execution. The required wrapping involves wrapping the
 * unit of work in a try, catch block where exceptions are logged and where the decision is made whether the batch
 * should abort or the exception should be logged and the unit skipped.
 * </p>
 * <p>
 * During execution, the unit of work may require multiple executions (because the unit being replayed is not the first
 * unit in the database transaction for its batch thread). To accommodate subsequent replays of a unit, it is imperative
 * that drop through code in the thread worker not be relied upon as the exception could occur before the the thread
 * worker completes normally. Statistics must therefore be accumulated at the end of the successful execution and all
 * exception handling is done within the exception handlers and also drop through code where the exception handler does
 * not abort the batch thread.
 * </p>
 * <p>
 * The session is accumulated in the body of this worker and not in the onError because it is possible for an exception
 * to occur in the thread worker before it ends execution normally. If a session were accumulated only when the Error has
 * occurred, then a replay exception that occurs in the first, say, work unit execution will be processed normally and
 * the statistics lost when this throw/catch returns with isInError=false.
 * </p>
 */
public class ThreadWorkUnitExecutable {

    private static final Logger logger = LoggerFactory.getLogger(ThreadWorkUnitExecutable.class);

    private final AbstractExecutionStrategy executionStrategy;
    private final ThreadWorker threadWorker;
    private final ThreadWorkUnit threadWorkUnit;
    private final boolean singleTransactionWorker;

    /** Number of times this unit has been executed. */
    private int executionCount = 0;

    /**
     * Starts at 1 and is replaced by the worker's count after each successful execution.
     */
    private int recordsProcessed = 1;
    private int recordsInError = 0;
    private int unitsInError = 0;
    private boolean isInError = false;
    private boolean replayExecution = false;

    private Exception exception;
    private List<ServerMessage> accumulatedWarnings;
    private Session session;

    /**
     * Constructor.
     *
     * @param executionStrategy
     * @param threadWorker
     * @param threadWorkUnit
     */
    public ThreadWorkUnitExecutable(AbstractExecutionStrategy executionStrategy, ThreadWorker threadWorker, ThreadWorkUnit threadWorkUnit) {
        this.executionStrategy = executionStrategy;
        this.threadWorker = threadWorker;
        this.threadWorkUnit = threadWorkUnit;
        this.singleTransactionWorker = (threadWorker instanceof SingleTransactionWorker);
    }

    /**
     * Wraps execution of threadWorker in an exception handler.
     *
     * @return true when work execution for this unit is complete, false when a replayable or skippable error occurred.
     */
    public boolean execute() {
        // Counts every call, including replays and the final call that only logs a skipped unit.
        executionCount++;

        // we need to copy a java object we use as a batch instance Id before we execute the
        // worker more than once - in case the execution mutates the instance Id. Otherwise
        // the composite could contain data modified in the first execution and the work unit
        // will be read again (if processed unit = current unit) leading to a duplicate processing.
        if (executionCount > 1) {
            Id primaryId = threadWorkUnit.getPrimaryId();
            // Only composite ids are copied, because they are the ids the worker may modify.
            if (primaryId != null && (primaryId instanceof CompositeId || primaryId instanceof EntityCompositeId)) {
                try {
                    Id copiedId = copyId(primaryId);
                    threadWorkUnit.setPrimaryId(copiedId);
                } catch (Exception e) {
                    // If the copy fails, the error is logged and the original id is used for the
                    // replay.
                    logger.error("Could not copy Id: " + primaryId, e);
                }
            }
        }
        
        // Set by handleSkippableException. On the replay the failed unit is not run again; its
        // saved warnings and exception are recorded, and the unit counts as done.
        if (isInError) {
            // Reporting of records in error is not done here because the code is inserted into a
            // thread worker and, as such, any code herein gets executed when the thread worker
            // is successfully executed. The unit in error should only be accounted for on behalf of
            // the unit in error and not the independent successful work unit.

            // An exception occurred. It is logged as ToDo entry or a record of a BATCH_MSG_LOG entry.
            logWarnings(accumulatedWarnings);
            executionStrategy.createToDoOrBatchLogEntry(exception, threadWorkUnit);
            return true;
        }

        // Captured before execution because the error handlers and logWarnings read it.
        session = SessionHolder.getSession();
        try {
            executeAndAccumulateStats();
            
            if (replayExecution) {
                replayExecution = false;
                logger.info("Successfully recovered from previous error for work unit " + threadWorkUnit.getPrimaryId());
            }
            executionStrategy.completeExistingToDo(threadWorkUnit);
        } catch (OutOfMemoryError oOME) {
            logger.error("Out of Memory was caught and logged. Performing a subsequent system exit with a return code of -1", oOME);
            // The JVM exits with -1 instead of continuing after an out-of-memory error.
            System.exit(-1);
        } catch (Throwable e) {
            // Single-transaction workers and any Error always stop the thread. Only Exceptions
            // reach examine, so the cast is safe.
            RecoveryAction action = (singleTransactionWorker) ? RecoveryAction.STOP
                    : (e instanceof Error) ? RecoveryAction.STOP
                            : ExceptionRecoveryAction.examine((Exception) e, threadWorker);

            switch (action) {
                case REPLAY: {
                    handleReplayableException((Exception) e);
                    // Returning false tells the caller to replay the database transaction.
                    return false;
                }
                case SKIP: {
                    handleSkippableException((Exception) e);
                    return false;
                }
                // RecoveryAction.STOP
                default: {
                    if (null != threadWorkUnit) {
                        String msg = "Fatal error occurred while executing work for work unit " + threadWorkUnit.getPrimaryId();
                        logger.error(msg, e);
                    }
                    String unitDescription;
                    // Produces "[null]" when there is no unit or no id to describe.
                    if (threadWorkUnit == null || threadWorkUnit.getPrimaryId() == null) {
                        unitDescription = "[null]";
                    } else {
                        unitDescription = threadWorkUnit.getPrimaryId().toString();
                    }
                    throw new ThreadAbortedException(BatchMessages.errorOnWorkUnit(unitDescription), e);
                }
            }
        }
        return true;
    }

    private void executeAndAccumulateStats() {
        // Statistics are taken only after a successful execution, so a replayed attempt that fails
        // adds nothing.
        WorkUnitResult workUnitResult = ThreadWorkerExecuteUnitWrapper.executeWrappedWorkUnitDetailedResult(executionStrategy.getBatchThreadInstanceId(),
                threadWorker, threadWorkUnit);
        // Log and clear processing messages
        logWarnings(session.getWarnings());
        // Process the results of each work unit
        recordsProcessed = workUnitResult.getUnitsProcessed();

        recordsInError = workUnitResult.getUnitsInError();
        if (recordsInError > 0) {
            // A unit that reports any records in error counts as one unit in error.
            unitsInError = 1;
        }

        // In case we are re-playing because of some previous unit error,
        // we only increment the total errors property by the first 'payloaded' unit in the database transaction.
        // Otherwise, the counter gets doubled in the case of re-play.
        if (executionCount == 1) {
            executionStrategy.incrementTotalErrorsBy(unitsInError);
            executionStrategy.abortIfMaxErrorsExceeded(executionStrategy.getTotalErrors(), null);
        }
    }

    /**
     * Deep copy by Java serialization; the id and its contents must be Serializable.
     */
    private Id copyId(Id primaryId) throws IOException, ClassNotFoundException {
        Id copiedId = null;
        ByteArrayOutputStream bos = null;
        ObjectOutputStream out = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream in = null;
        try {
            bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(primaryId);
            out.flush();
            bis = new ByteArrayInputStream(bos.toByteArray());
            in = new ObjectInputStream(bis);
            copiedId = (Id)in.readObject();
        } finally {
            if (bos != null) { bos.close(); }
            if (out != null) { out.close(); }
            if (bis != null) { bis.close(); }
            if (in != null) { in.close(); }
        }
        return copiedId;
    }

    private void handleReplayableException(Exception e) {
        final int maxReplays = executionStrategy.getSubmissionParameters().getMaxReplays().intValue();
        // For example, with maxReplays 3, failures at executions 1 to 3 replay, and a failure at
        // execution 4 lands here.
        if (executionCount > maxReplays) {
            // Replays the worker itself requested become a skip instead of aborting the thread.
            if (threadWorker.isReplayableException(e)) {
                // treat the replayable exception as a non-replayable exception, unless the number of total errors
                // exceeds the abort limit
                String msg = "Application-requested replay of work unit " + threadWorkUnit.getPrimaryId()
                        + " failed after max replay attempts (" + maxReplays + ")";
                logger.error(msg);

                handleSkippableException(e);
                return;
            }
            String msg = "Maximum number of replays (" + maxReplays
                    + ") have been exceeded at work unit " + threadWorkUnit.getPrimaryId()
                    + " - aborting this batch thread";
            logger.error(msg);
            // Any other exception past the limit aborts the whole batch thread.
            throw new ThreadAbortedException(e);
        }

        // Makes the next successful execution log that it recovered.
        replayExecution = true;
        logger.warn("Exception occurred at execution attempt #" + executionCount + " for work unit " + threadWorkUnit.getPrimaryId()
                + " - will replay all units in this database transaction", e);
    }

    private void handleSkippableException(Exception e) {
        // Any counts from the worker are replaced by exactly one unit and one record in error.
        unitsInError = 1;
        recordsInError = 1;
        executionStrategy.incrementTotalErrorsBy(unitsInError);

        int totalErrors = executionStrategy.getTotalErrors();
        // May abort the thread here, before the unit is marked as skipped.
        executionStrategy.abortIfMaxErrorsExceeded(totalErrors, e);

        // Accumulate the error warnings and the exception
        accumulatedWarnings = session.getWarnings();
        exception = e;

        logger.error("Error #" + totalErrors + " encountered at work unit " + threadWorkUnit.getPrimaryId()
                + " - this error will be logged and the unit skipped during the database transaction replay", e);

        // Makes the next execute call skip the worker for this unit.
        isInError = true;
    }

    /**
     * A null list is ignored. After logging, the session's warnings are cleared so the same
     * messages are not logged twice.
     */
    private void logWarnings(List<ServerMessage> warnings) {
        if (warnings == null) {
            return;
        }
        for (ServerMessage message : warnings) {
            ((AbstractThreadWorker)threadWorker).logWarning(message);
        }
        ((FrameworkSession)session).clearWarnings();
    }

    /**
     * @return the instance of the ThreadWorkUnit that had been passed into execute
     */
    public ThreadWorkUnit getThreadWorkUnit() {
        return threadWorkUnit;
    }

    /**
     * @return number of records processed
     */
    public int getRecordsProcessed() {
        return recordsProcessed;
    }
    
    /**
     * @return number of records in error
     */
    public int getRecordsInError() {
        return recordsInError;
    }

    /**
     * @return number of units in error
     */
    public int getUnitsInError() {
        return unitsInError;
    }

}
