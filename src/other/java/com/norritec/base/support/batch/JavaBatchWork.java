/*
 * Runs the Java work of one batch thread, restarting from the point its last saved state records.
 * Inside a session it takes the thread's last instance, reads that instance's restart data, and
 * loads the saved persistent state under the key that data holds. It then creates the worker class
 * from that state and hands the work units to the worker's execution strategy, starting at the
 * restart work unit index. On any failure the execution context is rolled back and the error
 * becomes a GridWorkAbortedException. That exception is passed to the strategy's abortThread and
 * then rethrown.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadThreadInstances;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Executes the Java thread work of a batch thread. There is an instance of this class for each executing Batch Thread.
 */
public class JavaBatchWork extends AbstractBatchWork {
    private static final Logger logger = LoggerFactory.getLogger(JavaBatchWork.class);

    /**
     * Constructor for JavaBatchWork.
     * 
     * @param submitSystemTime
     * @param thread
     * @param submissionParameters
     */
    public JavaBatchWork(DateTime submitSystemTime, BatchThread thread, SubmissionParameters submissionParameters) {
        super(submitSystemTime, thread, submissionParameters);

    }

    /**
     * @see com.norritec.base.support.batch.AbstractBatchWork#doExecuteWork(com.norritec.base.support.grid.node.GridExecutionContext)
     */
    protected void doExecuteWork(GridExecutionContext executionContext) {
        // The abort check happens before any session or state lookup is done.
        checkIfExecutionAborted();

        DoExecuteWorkInSession doExecuteWorkInSession = new DoExecuteWorkInSession(executionContext,
                getSubmissionParameters());
        // run is invoked directly, so the session work executes on the current thread.
        doExecuteWorkInSession.run();

    }

    private class DoExecuteWorkInSession extends BatchWorkInSessionExecutable {

        private final Logger theLogger = logger;

        public DoExecuteWorkInSession(GridExecutionContext executionContext,
                SubmissionParameters submissionParameters) {
            super(JavaBatchWork.this, executionContext, submissionParameters);
        }

        /**
         * Loads the saved thread work referenced by the restart data of the last batch thread instance and executes it
         * from the restart work unit index.
         * 
         * @see com.norritec.base.support.batch.BatchWorkInSessionExecutable#doBatchWorkInSession()
         */
        protected void doBatchWorkInSession() {
            Session session = SessionHolder.getSession();

            BatchThreadInstance batchThreadInstance = getLastBatchThreadInstance(session);
            // The instance's raw restart data provides both the persistent state key and the work
            // unit index used below.
            JavaRestartData restartData = new JavaRestartData(batchThreadInstance.getRestartData());

            @SuppressWarnings("unchecked")
            BatchPersistentState batchPersistentState = (BatchPersistentState) getExecutionContext()
                    .readPersistentState(restartData.getPersistentStateKey());
            // Without the saved state there is no thread work to rebuild, so the restart is
            // refused.
            if (batchPersistentState == null) {
                throw LoggedException.raised(theLogger,
                        "Could not load saved off persistent state as referenced by restart data.  This job cannot restart.");
            }
            SerializableThreadWork threadWork = batchPersistentState.getThreadWork();
            Class<? extends ThreadWorker> threadWorkerClass = threadWork.getThreadWorkerClass();
            ThreadWorker threadWorker = createThreadWorker(threadWorkerClass);
            // Supplemental data is set before initializeThreadWorker so initialization can see it.
            threadWorker.setSupplementalData(threadWork.getSupplementalData());
            initializeThreadWorker(threadWorker, batchThreadInstance.getId());

            ThreadExecutionStrategy threadExecutionStrategy = threadWorker.createExecutionStrategy();

            executeThreadWork(getExecutionContext(), batchThreadInstance, restartData, threadWork,
                    threadExecutionStrategy);
        }

        @Override
        protected String getThreadDescriptionForLogFile() {
            return JavaBatchWork.this.getThreadDescriptionForLogFile();
        }

    }

    private void executeThreadWork(GridExecutionContext executionContext, BatchThreadInstance batchThreadInstance,
            JavaRestartData restartData, SerializableThreadWork threadWork,
            ThreadExecutionStrategy threadExecutionStrategy) {
        // Submission parameters are handed to the strategy before executeWork so the work can use
        // them.
        threadExecutionStrategy.setSubmissionParameters(getSubmissionParameters());
        try {
            threadExecutionStrategy.executeWork(executionContext, threadWork.getThreadWorkUnits(),
                    restartData.getWorkUnitIndex(), batchThreadInstance);
        } catch (Throwable e) {
            // Rollback comes before the abort handling, so abortThread runs after the uncommitted
            // work has been undone.
            executionContext.rollback();

            GridWorkAbortedException gridWorkAbortedException = null;
            if (e instanceof GridWorkAbortedException) {
                gridWorkAbortedException = (GridWorkAbortedException) e;
            } else {
                gridWorkAbortedException = new GridWorkAbortedException(e);
            }

            // Every abort is flagged complete-in-error except a GridWorkInstanceFailureException,
            // which keeps its own flag.
            if (!(gridWorkAbortedException instanceof GridWorkInstanceFailureException)) {
                gridWorkAbortedException.setCompleteInError(true);
            }

            // Allow the work to perform any abort logic.
            threadExecutionStrategy.abortThread(gridWorkAbortedException);
            // The original exception is rethrown when it is already a GridWorkAbortedException;
            // otherwise the wrapper is thrown.
            throw gridWorkAbortedException;
        }
    }

    private BatchThreadInstance getLastBatchThreadInstance(Session session) {
        BatchThread batchThread = session.get(getBatchThreadId());
        BatchThreadThreadInstances instances = batchThread.getThreadInstances();
        BatchThreadInstance batchThreadInstance = null;
        // The loop keeps only the final element, so the "last" instance is whatever the
        // collection's iteration order puts at the end.
        for (Iterator iter = instances.iterator(); iter.hasNext();) {
            batchThreadInstance = (BatchThreadInstance) iter.next();
        }
        // An empty instance collection leaves the value null and ends in this exception.
        if (batchThreadInstance == null) {
            throw LoggedException.raised(logger, "No batch instance can be found for batch thread " + getBatchThreadId());
        }
        return batchThreadInstance;
    }

    @SuppressWarnings("deprecation")
    private ThreadWorker createThreadWorker(Class<? extends ThreadWorker> threadWorkerClass) {
        ThreadWorker workerObject = null;
        try {
            // newInstance needs an accessible no-argument constructor; any failure to create the
            // worker is wrapped with the class and batch thread id.
            workerObject = threadWorkerClass.newInstance();
        } catch (Exception e) {
            throw LoggedException.wrap(logger,
                    "Cannot instantiate class " + threadWorkerClass.getName() + " referenced on batch thread "
                            + getBatchThreadId(), e);
        }
        return workerObject;
    }

}
