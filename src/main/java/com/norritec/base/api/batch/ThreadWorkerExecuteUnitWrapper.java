package com.norritec.base.api.batch;

import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.batch.GenericCobolBatchProgram;
import com.norritec.base.support.batch.JavaRestartData;
import com.norritec.base.support.batch.SerializableThreadWork;
import com.norritec.base.support.grid.node.GridExecutionContext;

import javax.annotation.Nullable;

/**
 * Class which allows tools to inject functionality into the batch and thread execution processes. Implements
 * the singleton pattern with an OUAF extendable instance.
 * 
 */
public class ThreadWorkerExecuteUnitWrapper {

    /**
     * The single instance comes from the extendable factory under this key. When no extension is
     * registered, the supplier builds this base class, whose methods only call straight through.
     * Every static entry point delegates here, so overriding a protected method changes behaviour
     * for all callers.
     */
    private static final ThreadWorkerExecuteUnitWrapper INSTANCE = (new ExtendableInstanceFactory<>(
            "com.oracle.ouaf.batch.threadWorkerExecuteUnitWrapper",
            ThreadWorkerExecuteUnitWrapper.class,
            () -> {
                return new ThreadWorkerExecuteUnitWrapper();
            })).getInstance();
    
    /**
     * Mutable flag handed to the session worker so it can record a failure. Each session gets a
     * new instance, starting as not failed.
     */
    public static class BatchSessionStatus {
        
        private boolean failed = false;

        public boolean isFailed() {

            return failed;
        }
        
        public void setFailed(boolean failed) {

            this.failed = failed;
        }
    }

    /**
     * Interface for the batch session wrapper
     * 
     * @see #executeBatchSession(String, SubmissionParameters, BatchSessionWrapper)
     */
    public interface BatchSessionWrapper<T> {

        /**
         * The runnable is assumed to be a method with the same signature as the executeBatchSession method since critical
         * items like session context, transactions, etc. needs to be handled.
         * 
         * @return The object.
         */
        public T execute(BatchSessionStatus status);

    }

    /**
     * Unlike BatchSessionWrapper, this receives no status and may throw InterruptedException,
     * which executeWrappedBatchProcess passes on unchanged.
     */
    public interface BatchContextWrapper<T> {

        /**
         * Callable is assumed to be a method with the same signature as the executeBatchProcess method since critical items
         * like session context, transactions, etc. need to be handled.
         * 
         * @return The object.
         * @throws InterruptedException if the current thread was interrupted while waiting
         */
        public T execute() throws InterruptedException;

    }

    /**
     * Allows wrapper implementations to wrap an entire work unit with anything that needs to be done before or after the
     * execute method (for example, keeping track of current thread state, batch progress frameworks, etc.).
     * 
     * @param batchThreadInstanceId the batch thread instance id
     * @param worker the worker
     * @param unit the unit
     * @return the work unit result
     */
    public static WorkUnitResult executeWrappedWorkUnitDetailedResult(
            BatchThreadInstance_Id batchThreadInstanceId, ThreadWorker worker, ThreadWorkUnit unit) {

        // The thread instance id is passed only so overrides can use it; the default
        // implementation ignores it.
        return INSTANCE.executeWorkUnitDetailedResult(batchThreadInstanceId, worker, unit);
    }

    /**
     * Allows wrapper implementations to wrap an entire thread work set with anything that needs to be done before or after
     * the execute method (for example, setting up a DB thread pool).
     * 
     * @param threadExecutionStrategy The thread execution strategy
     * @param executionContext The execution context
     * @param threadWork The thread work
     * @param restartData The JavaRestartData
     * @param batchThreadInstance The BatchThreadInstance
     */
    public static void executeWrappedWork(ThreadExecutionStrategy threadExecutionStrategy,
            GridExecutionContext executionContext, SerializableThreadWork threadWork, JavaRestartData restartData,
            BatchThreadInstance batchThreadInstance) {

        INSTANCE.executeWork(threadExecutionStrategy, executionContext, threadWork, restartData, batchThreadInstance);
    }

    /**
     * Allows wrapper implementations to wrap an entire GenericBatchCobolProgram with anything that needs to be done before
     * or after the execute method.
     * 
     * @param genericThreadWorker Wrapper which will execute an instance of a batch cobol program
     * @param parmInfo Parameters for the batch cobol program
     * @param batchProgram Program to be executed
     * @param batchThreadInstanceId ID of the thread running this code
     */
    public static void executeWrappedBatchWork(GenericCobolBatchProgram genericThreadWorker,
            SubmissionParameters parmInfo, String batchProgram, BatchThreadInstance_Id batchThreadInstanceId) {

        INSTANCE.executeWork(genericThreadWorker, parmInfo, batchProgram, batchThreadInstanceId);
    }

    /**
     * Allows wrapper implementations to wrap initializing the batch context with anything that needs to be done before or
     * after the method.
     * 
     * @param initializeBatchContextWorker Wrapper which will run the batch context initialization
     */
    public static void initializeWrappedBatchContext(Runnable initializeBatchContextWorker) {

        INSTANCE.initializeBatchContext(initializeBatchContextWorker);
    }

    /**
     * Allows wrapper implementations to wrap executing the batch session with anything that needs to be done before or
     * after the method.
     * 
     * @param name The name of the batch, if called from within a batch job, or the name of the project, if called
     *            otherwise.
     * @param submissionParameters The submission parameters used for the batch job that called, if called from within a
     *            batch job, or <code>null</code> otherwise.
     * @param batchSessionWorker Wrapper which will run the batch session setup/teardown methods
     */
    public static <T> T executeWrappedBatchSession(String name, @Nullable SubmissionParameters submissionParameters,
            BatchSessionWrapper<T> batchSessionWorker) {

        return INSTANCE.executeBatchSession(name, submissionParameters, batchSessionWorker);
    }

    /**
     * Allows wrapper implementations to wrap an entire batch or post-processing job with anything that needs to be done
     * before or after the execute method (for example, setting up a DB thread pool).
     * 
     * @param name The name of the batch, if called from within a batch job, or the name of the project, if called
     *            otherwise.
     * @param processWorker The batch/post-processing job to run.
     * @return the result of the process worker.
     * @throws InterruptedException if the current thread was interrupted while waiting
     */
    public static <T> T executeWrappedBatchProcess(String name, BatchContextWrapper<T> processWorker)
            throws InterruptedException {

        return INSTANCE.executeBatchProcess(name, processWorker);
    }

    /**
     * Allows wrapper implementations to wrap an entire batch or post-processing daemon iteration with anything that
     * needs to be done before or after the execute method.
     * 
     * @param name The name of the batch, if called from within a batch job, or the name of the project, if called
     *            otherwise.
     * @param runnable The batch/post-processing daemon to run.
     * @param currentIterationNum The current iteration of the daemon.
     */
    public static void executeWrappedBatchDaemonIteration(String name, Runnable runnable, long currentIterationNum) {

        INSTANCE.executeBatchDaemonIteration(name, runnable, currentIterationNum);
    }

    /**
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#executeWrappedBatchDaemonIteration(String, Runnable,
     *      long)
     */
    protected void executeBatchDaemonIteration(String name, Runnable runnable, long currentIterationNum) {

        // Default behaviour adds nothing before or after the run. The name and iteration number
        // are ignored here and exist only for overriding implementations.
        runnable.run();
    }

    /**
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#executeWrappedBatchProcess(String,
     *      BatchContextWrapper)
     * @throws InterruptedException if the current thread was interrupted while waiting
     */
    protected <T> T executeBatchProcess(String name, BatchContextWrapper<T> processWorker) throws InterruptedException {

        // Any InterruptedException from the worker propagates straight to the caller.
        return processWorker.execute();
    }

    /**
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#initializeWrappedBatchContext(Runnable)
     */
    protected void initializeBatchContext(Runnable initializeBatchContextWorker) {

        initializeBatchContextWorker.run();
    }

    /**
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#executeWrappedBatchWork
     */
    protected void executeWork(GenericCobolBatchProgram genericThreadWorker, SubmissionParameters parmInfo,
            String batchProgram, BatchThreadInstance_Id batchThreadInstanceId) {

        // batchThreadInstanceId is not used by default; it is available only to overrides.
        genericThreadWorker.execute(parmInfo, batchProgram);
    }

    /**
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#executeWrappedWork
     */
    protected void executeWork(ThreadExecutionStrategy threadExecutionStrategy, GridExecutionContext executionContext,
            SerializableThreadWork threadWork, JavaRestartData restartData, BatchThreadInstance batchThreadInstance) {

        // Execution resumes at the work unit index held in the restart data rather than at the
        // first unit, so restartData is required here.
        threadExecutionStrategy.executeWork(executionContext, threadWork.getThreadWorkUnits(),
                restartData.getWorkUnitIndex(), batchThreadInstance);

    }

    /**
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#executeWrappedWorkUnitDetailedResult
     */
    protected WorkUnitResult executeWorkUnitDetailedResult(BatchThreadInstance_Id batchinstanceId, ThreadWorker worker,
            ThreadWorkUnit unit) {

        // batchinstanceId is unused by default and reaches only overriding implementations.
        return worker.executeWorkUnitDetailedResult(unit);
    }

    /**
     * 
     * @see com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper#executeWrappedBatchSession
     */
    protected <T> T executeBatchSession(String name, @Nullable SubmissionParameters submissionParameters,
            BatchSessionWrapper<T> batchSessionWorker) {

        // A new status is created for every call, so a failure flagged in one session never
        // carries over to the next.
        BatchSessionStatus status = new BatchSessionStatus();
        // The status is not inspected afterwards; only the worker's return value goes back to the
        // caller.
        return batchSessionWorker.execute(status);
    }

}
