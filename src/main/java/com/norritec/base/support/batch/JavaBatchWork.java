/*
 * Runs one batch thread's Java work on a grid node and turns any failure into a thread abort.
 * doExecuteWork logs the thread start, checks for an abort, and then runs DoExecuteWorkInSession.
 * Inside a session, that class finds the newest instance of the thread and parses its restart
 * data. It uses the key held there to reload persisted thread work, creates the worker class by
 * reflection, and passes the worker's execution strategy to executeThreadWork. executeThreadWork
 * runs the wrapped work and, on failure, removes the thread from the cluster run map if that is
 * enabled and rolls back. It then either rethrows interruptions unchanged or aborts the strategy
 * with a GridWorkAbortedException; cleanUpThread always runs last.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.ThreadWorkerExecuteUnitWrapper;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.batch.batchRun.BatchThreadThreadInstances;
import com.norritec.base.support.cluster.BatchClusterCache;
import com.norritec.base.support.cluster.BatchInterruptionHelper;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Represents a chunk of Java batch work that can be executed by a service thread.
 */
public class JavaBatchWork extends AbstractBatchWork {

	private static final Logger logger = LoggerFactory.getLogger(JavaBatchWork.class);

	public JavaBatchWork(DateTime submitSystemTime, BatchThread thread, SubmissionParameters submissionParameters) {
		super(submitSystemTime, thread, submissionParameters);
	}
	
	@Override
	protected void doExecuteWork(GridExecutionContext executionContext) {
		logThreadStart();
		try{
			// The abort check runs before any session work is built, so an aborted thread never
			// loads its restart data or persisted state.
			checkIfExecutionAborted();
		    DoExecuteWorkInSession doExecuteWorkInSession = new DoExecuteWorkInSession(executionContext, getSubmissionParameters());
		    doExecuteWorkInSession.run();
		    logThreadEnd();
		}
		catch (Throwable e){
			logThreadEnd(e);
			throw e;
		}
	}
	
	private class DoExecuteWorkInSession extends BatchWorkInSessionExecutable{
		private final Logger theLogger = JavaBatchWork.logger;
		
		public DoExecuteWorkInSession(GridExecutionContext executionContext,
				SubmissionParameters submissionParameters) {
			super(JavaBatchWork.this, executionContext, submissionParameters);
		}


		@Override
		protected void doBatchWorkInSession(){
			   Session session = SessionHolder.getSession();
		       BatchThreadInstance batchThreadInstance = getLastBatchThreadInstance(session);
		       JavaRestartData restartData = new JavaRestartData( batchThreadInstance.getRestartData() );
		       BatchPersistentState batchPersistentState = (BatchPersistentState) getExecutionContext().readPersistentState(restartData.getPersistentStateKey());
		       if (batchPersistentState == null){
		    	   throw LoggedException.raised(theLogger, "Could not load saved off persistent state as referenced by restart data.  This job cannot be restarted as restart data is not found for thread instance " + batchThreadInstance);
		       }
		       
		       SerializableThreadWork threadWork = batchPersistentState.getThreadWork();
			   Class<? extends ThreadWorker> threadWorkerClass = threadWork.getThreadWorkerClass();
		       ThreadWorker threadWorker = createThreadWorker(threadWorkerClass);
		       // Supplemental data is set before initializeThreadWorker and
		       // createExecutionStrategy are called on the worker.
		       threadWorker.setSupplementalData(threadWork.getSupplementalData());
		       initializeThreadWorker(threadWorker, batchThreadInstance.getId());
			   ThreadExecutionStrategy threadExecutionStrategy = threadWorker.createExecutionStrategy();
			   executeThreadWork(getExecutionContext(), batchThreadInstance, restartData, threadWork, threadExecutionStrategy);	
		}
	
		@Override
		protected String getThreadDescriptionForLogFile() {
			return JavaBatchWork.this.getThreadDescriptionForLogFile();
		}
		
	}
	
	private void executeThreadWork(GridExecutionContext executionContext, BatchThreadInstance batchThreadInstance, JavaRestartData restartData, SerializableThreadWork threadWork, ThreadExecutionStrategy threadExecutionStrategy)
	{
		threadExecutionStrategy.setSubmissionParameters(getSubmissionParameters());
		try{
			ThreadWorkerExecuteUnitWrapper.executeWrappedWork(threadExecutionStrategy, executionContext, threadWork, restartData, batchThreadInstance);
		}
		catch (OutOfMemoryError oOME){
			logger.error("Out of Memory was caught and logged. Performing a subsequent system exit with a return code of -1", oOME);
			System.exit(-1);
		}
		catch (Throwable e){
			if (shouldUseCacheMap()){
				BatchClusterCache.removeFromRunMap(batchThreadInstance.getId().getBatchThreadId());
			}
			executionContext.rollback();
			if (BatchInterruptionHelper.shouldInterruptException(e)){
				//rethrow the interruption exception we received as is
				throw e;
			}
			GridWorkAbortedException gridWorkAbortedException = null;
			if (e instanceof GridWorkAbortedException){
			    gridWorkAbortedException = (GridWorkAbortedException) e;
			}
			else{
			    gridWorkAbortedException = new GridWorkAbortedException(e);
			}
			// A GridWorkInstanceFailureException keeps its complete-in-error flag as it is; every
			// other abort exception, including a newly wrapped one, is marked complete in error.
			if (!(gridWorkAbortedException instanceof GridWorkInstanceFailureException)){
				gridWorkAbortedException.setCompleteInError(true);
			}
			// abortThread receives the same exception object that is then thrown.
			threadExecutionStrategy.abortThread(gridWorkAbortedException);
			throw gridWorkAbortedException;
		}
		finally{
			// Runs after success, interruption and abort alike.
			threadExecutionStrategy.cleanUpThread();
		}
	}
		
	/**
	 * Enabled only in clustered execution mode and when the quick end-of-thread updates property
	 * is not true.
	 */
	private boolean shouldUseCacheMap(){
		return GridNodeConfiguration.isClusteredExecutionMode && !ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.batch.quickEndOfThreadUpdatesDisabled");
	}
	
    /**
     * Returns the instance whose batch instance number is highest, using compareTo. For example,
     * instances 1, 3 and 2 yield 3, and on a tie the first one met is kept. An empty set throws a
     * logged exception.
     */
    private BatchThreadInstance getLastBatchThreadInstance(Session session) {
        BatchThread batchThread = session.get(getBatchThreadId());
    	BatchThreadThreadInstances instances = batchThread.getThreadInstances();
    	BatchThreadInstance batchThreadInstance = null;
    	Iterator iter = instances.iterator();
    	while(iter.hasNext()){
    		BatchThreadInstance tempInstance = (BatchThreadInstance) iter.next();
    		
    		if (batchThreadInstance == null){
    			batchThreadInstance = tempInstance;
    		}
    		else{
    			if (tempInstance.getId().getBatchInstance().compareTo(batchThreadInstance.getId().getBatchInstance()) > 0){
    				batchThreadInstance = tempInstance;
    			}
    		}
    	}
    	
    	if (batchThreadInstance == null){
    		throw LoggedException.raised(logger, "No batch instance can be found for batch thread " + getBatchThreadId());
    	}
    	
		return batchThreadInstance;
	}

	/**
	 * Uses the public no-argument constructor; any exception it raises is wrapped with the class
	 * name and batch thread id.
	 */
	private ThreadWorker createThreadWorker(Class<? extends ThreadWorker> threadWorkerClass) {
        ThreadWorker workerObject = null;
        try {
			workerObject = threadWorkerClass.newInstance();
			return workerObject;            
        }
        catch (Exception e) {
			throw LoggedException.wrap(logger, "Cannot instantiate class " + threadWorkerClass.getName()
					+ " referenced on batch thread " + getBatchThreadId(), e);
		}
	}

}
