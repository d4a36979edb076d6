/*
 * Carries one batch thread's identity and submission parameters as grid work that is run on the
 * grid. The constructor takes the grid work id and thread id from the BatchThread, then rewrites
 * the extra submission parameters by filling in placeholders, and only then sets the execution
 * properties. Subclasses call initializeThreadWorker to put a batch logging strategy into the
 * current session and to hand the parameters and instance id to their worker. logThreadStart and
 * logThreadEnd frame a thread run with aggregating log entries that share logAction and startTime,
 * so a start call must come before any end call.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.messageLogging.BatchMessageLoggingStrategy;
import com.norritec.base.api.messageLogging.DefaultMessageLoggingStrategy;
import com.norritec.base.api.messageLogging.MessageLoggingStrategy;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.AbstractGridWork;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.AggregatingLogger;

import java.util.Enumeration;
import java.util.Properties;

public abstract class AbstractBatchWork extends AbstractGridWork {

    /**
     * Initializes the worker <code>GridWork</code> with the specified values.
     * 
     */
    public AbstractBatchWork(DateTime submitSystemTime, BatchThread thread,
            SubmissionParameters submissionParameters) {
        super(submitSystemTime);
        setGridWorkId(thread.getGridWorkId());
        // Both fields must be set before substituteLocalVariables runs, because it reads the extra
        // parameters and the thread number from them.
        this.batchThreadId = thread.getId();
        this.submissionParameters = submissionParameters;
        substituteLocalVariables();
        setExecutionPropertiesFromSubmissionParameters(submissionParameters);
    }

    protected final String getThreadDescriptionForLogFile() {
        // The padding width is the number of digits in the thread count. For example, a thread
        // count of 12 and thread number 3 give "THD03", so the labels sort in order.
        int charsToUse = submissionParameters.getThreadCount().toString().length();
        String threadString = StringUtilities.leftPadWithZeros(
                submissionParameters.getBatchThreadNumber().toString(), charsToUse);
        return "THD" + threadString;
    }

    public BatchThread_Id getBatchThreadId() {
        return batchThreadId;
    }

    public SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    protected final void initializeThreadWorker(ThreadWorker threadWorker,
            BatchThreadInstance_Id batchThreadInstanceId) {
        // The logging strategy is set up before the worker gets its parameters and instance id.
        initializeLoggingStrategy(batchThreadInstanceId);
        threadWorker.setSubmissionParameters(submissionParameters);
        threadWorker.setBatchThreadInstanceId(batchThreadInstanceId);
    }

    /**
     * If a child wishes to use its own Message Logging behavior it can override this. If you
     * override, super.initializeLoggingStrategy() MUST be called first and passed
     * batchThreadInstanceId, then do your own thing.
     */
    protected void initializeLoggingStrategy(BatchThreadInstance_Id batchThreadInstanceId) {
        // If the session still has the default strategy, a batch strategy replaces it and is
        // stored back on the session. A batch strategy that is already there is reused. The cast
        // below expects the session to hold a BatchMessageLoggingStrategy at that point; any other
        // kind throws ClassCastException.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        MessageLoggingStrategy messageLoggingStrategy = session.getMessageLoggingStrategy();
        if (messageLoggingStrategy instanceof DefaultMessageLoggingStrategy) {
            messageLoggingStrategy = new BatchMessageLoggingStrategy();
            session.setMessageLoggingStrategy(messageLoggingStrategy);
        }
        ((BatchMessageLoggingStrategy) messageLoggingStrategy)
                .setBatchThreadInstanceId(batchThreadInstanceId);
    }

    @Override
    public boolean leaseOnlyOnce() {
        return false;
    }

    private void substituteLocalVariables() {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        Properties extraProperties = submissionParameters.getExtraParameters();
        // Placeholders are replaced in both the names and the values of the extra properties.
        Enumeration propEnum = extraProperties.propertyNames();
        while (propEnum.hasMoreElements()) {
            String orgPropName = (String) propEnum.nextElement();
            String orgPropValue = extraProperties.getProperty(orgPropName);
            String newPropName = replaceLocalVariables(orgPropName, session);
            String newPropValue = replaceLocalVariables(orgPropValue, session);
            // When substitution changes a name, the old key is removed so only the new one stays.
            // For example, "out{threadNumber}" on thread 2 becomes "out2".
            if (!orgPropName.equals(newPropName)) {
                extraProperties.remove(orgPropName);
            }
            extraProperties.setProperty(newPropName, newPropValue);
        }
    }

    /**
     * Handles three placeholders. "{processDate}" is not a substring of "{processDateTime}", so
     * the order of the replacements does not change the result. The date placeholder gets only the
     * date part of the session's process date-time.
     */
    private String replaceLocalVariables(String orgString, FrameworkSession session) {
        String results = orgString.replace("{threadNumber}", batchThreadId.getBatchThreadNumber()
                .toString());
        results = results.replace("{processDate}", session.getProcessDateTime().getDate()
                .toString());
        results = results.replace("{processDateTime}", session.getProcessDateTime().toString());
        return results;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.norritec.base.support.grid.GridWork#stopNow(com.norritec.base.support.grid.GridWorkAbortedException)
     */
    @Override
    public void stopNow(GridWorkAbortedException exceptionToThrow) {
        // Both stopNow overloads pass the exception to abortCurrentContext.
        abortCurrentContext(exceptionToThrow);
    }

    /**
     * Stops the thread immediately. Technically this asks the thread to stop processing and to
     * throw the specified <code>RuntimeException</code> when it is in a safe place to do so.
     * 
     */
    public void stopNow(RuntimeException exceptionToThrow) {
        abortCurrentContext(exceptionToThrow);
    }

    /**
     * Writes the start of this thread to the log.
     * 
     */
    void logThreadStart() {
        
        // The label names the batch control, run number and thread number, for example "Batch X,
        // Run 5, Thread 2". It is kept in a field so the matching end entry uses the same text.
        logAction = String.format("Batch %s, Run %d, Thread %d", batchThreadId.getBatchRunId()
                .getBatchControlId().getIdValue(), batchThreadId.getBatchRunId().getBatchNumber()
                .intValue(), batchThreadId.getBatchThreadNumber().intValue());
        // The value returned here is passed back to logCallCompletion when the thread ends.
        startTime = AggregatingLogger.logCallStart(null, logAction);
    }

    /**
     * Writes the end of this thread to the log.
     * 
     */
    void logThreadEnd() {
        AggregatingLogger.logCallCompletion(null, logAction, startTime);
    }

    void logThreadEnd(Throwable e) {
        // Same as logThreadEnd(), but the completion entry also records the throwable that ended
        // the thread.
        AggregatingLogger.logCallCompletion(null, logAction, startTime, e);
    }

    private BatchThread_Id batchThreadId;

    private SubmissionParameters submissionParameters;

    private String logAction;

    private long startTime;

}
