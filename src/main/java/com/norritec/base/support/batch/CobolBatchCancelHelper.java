/*
 * Cancels a Cobol batch thread in two ways. The first overload writes a cancel marker into the
 * Cobol SQL common area and logs a cancel message without throwing. The second checks whether
 * cancellation was requested, either through the thread-local flag or, in clustered mode, through
 * the pending-cancel flag on the cluster cache's job submission entry; if so, it logs the message
 * and throws ThreadAbortedException. The cancel message is logged only when the session's logging
 * strategy is a BatchMessageLoggingStrategy and the batch thread, read in a separate session, is
 * not already in error.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.messageLogging.MessageLoggingStrategy;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.cobol.host.CobolSQLCommonArea;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.ThreadlocalStorage;

import java.math.BigInteger;

public final class CobolBatchCancelHelper {

    private CobolBatchCancelHelper() {
    }

    /**
     * Sets a fixed SQL code, clears the SQL state and stores a cancel error message in the common
     * area. The batch thread keeps running, because this overload never throws.
     */
    public static void cancelCobolBatchThread(CobolSQLCommonArea commonArea, ThreadlocalStorage threadLocal) {
        commonArea.setSQLCode(999999998L);
        commonArea.setSQLState(null);
        commonArea.setErrorMessage("Cancel batch requested");
        
        FrameworkSession session = (FrameworkSession) threadLocal.getSession();
        MessageLoggingStrategy log = session.getMessageLoggingStrategy();
        if (log != null && log instanceof BatchMessageLoggingStrategy) {
            /*
             * The cancel message is only logged while the thread is not yet in error,
             * see logMessage()
             */
            BatchMessageLoggingStrategy batchLog = (BatchMessageLoggingStrategy) session.getMessageLoggingStrategy();
            logMessage(batchLog, session);
        }
    }

    /**
     * Returns normally when no cancel is requested. The local flag is checked first, so the
     * cluster cache is consulted only when that flag is off.
     */
    public static void cancelCobolBatchThread(ThreadlocalStorage threadLocal) {
        FrameworkSession session = (FrameworkSession) threadLocal.getSession();
        if (threadLocal.isCancelBatchThreadRequested()) {
            abortThread(session);
        } else if (isCanceledRequestedFromOnline(threadLocal)) {
            abortThread(session);
        }
    }

    /**
     * The message is logged before the exception is thrown, so the log entry exists even though
     * the thread stops here. The current thread's name is used as the canceller.
     */
    private static void abortThread(FrameworkSession session) {
        MessageLoggingStrategy log = session.getMessageLoggingStrategy();
        if (log != null && log instanceof BatchMessageLoggingStrategy) {
            BatchMessageLoggingStrategy batchLog = (BatchMessageLoggingStrategy) session.getMessageLoggingStrategy();
            logMessage(batchLog, session);
        }
        String canceledBy = Thread.currentThread().getName();
        throw new ThreadAbortedException(StandardMessages.cancelledByUserRequest(canceledBy));
    }
    
    /**
     * Returns true only when callback submission parameters exist, the node runs in clustered
     * execution mode, and the cache holds an entry for the submission key that is pending
     * cancellation. Any missing piece gives false.
     */
    private static boolean isCanceledRequestedFromOnline(ThreadlocalStorage threadLocal) {
        boolean defalutResult = false;
        SubmissionParameters submissionParameters = threadLocal.getCallbackFromCIPBTPNParameters();
        if (submissionParameters == null) {
            return false;
        }
        if (!GridNodeConfiguration.isClusteredExecutionMode) {
            return false;
        }
        JobSubmissionEntry jobSubmissionEntry = BatchClusterCache.getJobSubmissionEntry(submissionParameters.getSubmissionKey());
        if(jobSubmissionEntry == null) {
            return false;
        }
        if (jobSubmissionEntry.isJobPendingCancelled()) {
            return true;
        }
        
        return defalutResult;
    }

    private static void logMessage(BatchMessageLoggingStrategy log, FrameworkSession session) {
        // The BatchThread is read in a new session to determine if the thread is in error or not
    	BatchThread batchThread = readBatchThreadInNewSession(log.getBatchThreadInstanceId().getBatchThreadId());
        // A thread already in error gets no cancel message, so repeated cancel checks on a failed
        // thread add nothing.
        if (!batchThread.getThreadStatus().isError()) {
            // Commit is switched on only for this one message and switched off afterwards, even
            // when logging fails, because any exception is caught inside.
            log.setShouldCommit(true);
            BigInteger nextSeqNum = session.getNextMessageSequence(); // reserve 10 message sequence numbers
            try {
                // The message is written while the session's sequence is moved ten past
                // nextSeqNum. The finally block then restores the sequence to nextSeqNum whether
                // or not logging succeeded.
                session.setMessageSequence(nextSeqNum.add(BigInteger.TEN));
                log.logMessage(MessageRepository.cancelBatchThreadRequested(), MessageSeverityLookup.constants.ERROR);
            } catch (Exception e) {
                // Catch any issues. Not urgent.
            } finally {
                // Put the original value back
                session.setMessageSequence(nextSeqNum);
            }
            log.setShouldCommit(false);
        }
    }

    private static BatchThread readBatchThreadInNewSession(BatchThread_Id id) {

    	SessionExecutable readBatchThreadExecutable = new SessionExecutable() {

            public BatchThread execute() throws Exception {
                return (BatchThread) id.getEntity();
            }
        };
        // Runs the entity read through doInNewSession with a fresh RequestContext, so the lookup
        // does not use the calling thread's session.
        return (BatchThread) readBatchThreadExecutable
			.doInNewSession(CobolBatchCancelHelper.class.getSimpleName(), new RequestContext());
    }

}
