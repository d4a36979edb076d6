package com.norritec.base.api.batch;

import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * Simple Strategy for handling batch works units.  In this strategy all work units within a thread are
 * handled in a single transaction.  Any work unit error aborts the current thread, so none of its
 * work units are committed.
 */
public class SingleTransactionStrategy extends AbstractExecutionStrategy {

    private static final Logger logger = LoggerFactory.getLogger(SingleTransactionStrategy.class);

    private int unitsProcessed = 0;
    private int recordsProcessed = 0;
    private int recordsInError = 0;

    public SingleTransactionStrategy(ThreadWorker threadWorker) {
        super(threadWorker);
    }

    @Override
    protected void concreteExecuteWork(GridExecutionContext executionContext, List<ThreadWorkUnit> threadWorkUnits,
            BigInteger startingWorkUnitIndex) throws ThreadAbortedException, RunAbortedException {

        // Runs every work unit of the thread in one transaction. If any unit fails, the whole
        // thread is rolled back and aborted.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        BatchMessageLoggingStrategy messageLoggingStrategy = 
        	(BatchMessageLoggingStrategy) session.getMessageLoggingStrategy();
        messageLoggingStrategy.setShouldCommit(true); 

        ThreadWorkUnit threadWorkUnit = null;
        long numRecordsToFlush = getSubmissionParameters().getSoftNumRecordsToFlush();
        // A value of 0 turns periodic flushing off, and the message is then never used.
        String flushMessage = (numRecordsToFlush == 0) ? "" : "Flushing session every " + numRecordsToFlush + 
        		" work units.";

        try {
            // Initialization for the thread worker
            getThreadWorker().initializeThreadWork(getCurrentRestartData().wasInitialProcessingSuccessful());

            FrameworkSession fws = (FrameworkSession) SessionHolder.getSession();
            // Counts down from numRecordsToFlush. With 100, the session is flushed and cleared
            // after every 100 work units counted from startingWorkUnitIndex. This does not commit;
            // the only commit comes after the loop.
            long flushCtr = numRecordsToFlush;

            // Loop through the work units from the starting index and call the thread worker for each one.
            for (int i = startingWorkUnitIndex.intValue(); i < threadWorkUnits.size(); i++) {
                threadWorkUnit = threadWorkUnits.get(i).deepCopy();

                WorkUnitResult workUnitResult = ThreadWorkerExecuteUnitWrapper.executeWrappedWorkUnitDetailedResult(
                    getBatchThreadInstanceId(), 
                    getThreadWorker(), 
                    threadWorkUnit
                );

                logAccumulatedWarnings();
                // Cancellation is checked after every unit, once its warnings are logged.
                getThreadWorker().abortThreadIfCancelRequested();               
                
                unitsProcessed++;
                // unitsProcessed counts work units, while these two counters add the per-unit
                // record counts from the result.
                recordsProcessed += workUnitResult.getUnitsProcessed();
                recordsInError += workUnitResult.getUnitsInError();
                updateMBeanOnTheRun(this.recordsProcessed, this.recordsInError, this.unitsProcessed, 0);
                
                if (numRecordsToFlush > 0) {
                	flushCtr--;
                	if (flushCtr == 0) {
                		flushCtr = numRecordsToFlush;
                		logger.debug(flushMessage);
                		fws.flush("SingleTransaction: releasing resources");
                		fws.clear("SingleTransaction: releasing resources");
                	}
                }
            }

            // Finalization for the thread worker
            getThreadWorker().finalizeThreadWork();
        }
        catch (ApplicationError appError) {
            // The rollback discards the work of every unit, so processed is reported as 0. The
            // failing unit adds one error.
            recordsProcessed = 0;
            recordsInError++;
            this.updateUnitsInSeparateSession(BigInteger.valueOf(recordsProcessed), BigInteger.valueOf(recordsInError));

            // Give the work unit an opportunity to handle the error.
            allowWorkerToHandleError(appError, threadWorkUnit);

            throw new ThreadAbortedException(appError);
        }
        catch (OutOfMemoryError oOME) {
            logger.error("Out of Memory was caught and logged. Performing a subsequent system exit " +
                    "with a return code of -1", oOME);
            // Ends the JVM, so no abort exception or restart update follows.
            System.exit(-1);        // we must exit
        }
        catch (Throwable e) {
            if (e instanceof GridWorkAbortedException) {
                // Rethrown unwrapped. Any other Throwable is wrapped in ThreadAbortedException.
                throw (GridWorkAbortedException)e;
            }
            throw new ThreadAbortedException(e);
        }

        // renew lease in preparation for commit
        executionContext.renewLeaseInTransaction();

        // processing complete
        executionContext.commit();
        
        this.updateRestartDataAndCommit(BigInteger.ZERO, BigInteger.valueOf(this.recordsProcessed), 
                BigInteger.valueOf(this.recordsInError), true, true);
        updateMBeanAfterCommit(this.recordsProcessed, this.unitsProcessed);
    }

    /**
     * Updates the records processed and records in error counts of the current batch thread instance.
     * The update is done and committed in a new session, so that it is kept even though the
     * current session is rolled back after the error.
     */
    private void updateUnitsInSeparateSession(final BigInteger processed, final BigInteger inError) {
        // Captured in a final local so the anonymous class can use it.
        final BatchThreadInstance_Id batchThreadInstanceId = this.getBatchThreadInstanceId();

        SessionExecutable executable = new SessionExecutable() {
            // This is the part that is executed inside a session
            @Override
            public Object execute() throws Exception {
            	// Loaded through the new session, not the one that is being rolled back.
            	BatchThreadInstance batchThreadInstance = getSession().get(batchThreadInstanceId);
            	BatchThreadInstance_DTO dto = batchThreadInstance.getDTO();
            	dto.setRecordsProcessed(processed);
            	dto.setRecordsInError(inError);
            	batchThreadInstance.setDTO(dto);

            	// Commits only this new session, independent of the outer transaction.
            	getSession().commit();
            	return null;
            }
        }; 

        // Runs the update in its own new session.
        executable.doInNewSession(RequestContextHelper.getConnectionName(this.getSubmissionParameters()));
    }
}
