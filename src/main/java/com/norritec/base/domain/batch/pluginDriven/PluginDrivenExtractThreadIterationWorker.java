package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionWorker;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.SingleFieldId;

/**
 * This worker class is the worker class to be used when the "thread iteration" strategy is used for the PluginDrivenExtractProcess job.
 */
public final class PluginDrivenExtractThreadIterationWorker extends PluginDrivenExtractProcess_Gen.PluginDrivenExtractProcessWorker_Gen
    implements ToDoCreatingThreadWorker, PluginDrivenProcess, SingleTransactionWorker {

  /**
   * Assigned only in initializeThreadWork. The Id, row and iterator callbacks below also depend on
   * it, so initialization must come first.
   */
  private PluginDrivenThreadHelper threadHelper;
  
  /**
   * Creates the execution strategy for this worker.
   * 
   * @see com.norritec.base.api.batch.AbstractBatchJob#createExecutionStrategy()
   */
  @Override
  public ThreadExecutionStrategy createExecutionStrategy() {
    // Thread iteration pairs with thread-level selection, as the job class documentation requires.
    return new ThreadIterationStrategy(this);
  }

  /**
   * Initializes the thread.
   * 
   * @param initializationPreviouslySuccessful
   *            <code>true</code> if any initialization in a previous execution of this program was successful.
   *            
   * @throws ThreadAbortedException
   *             If the thread needs to abort, throw this exception.
   * @throws RunAbortedException
   *             If the program as a whole needs to abort, throw this exception.
   * @see com.norritec.base.api.batch.ThreadWorker#initializeThreadWork(boolean)
   */
  @Override
  public void initializeThreadWork(boolean initializationPreviouslySuccessful)
      throws ThreadAbortedException, RunAbortedException {

    // The third argument is true here and false in the standard commit worker. It is the only
    // difference in how the two extract workers build their helper.
    threadHelper = new PluginDrivenThreadHelper(this, getParameters(), true, true);
    // The rerun flag is ignored, and the helper initializes identically on every run.
    threadHelper.initializeThreadWork();
  }

    /**
     * Creates the Id for the given Id value; the Id is built by the thread helper.
     * @return An Id for the given value.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <E extends SingleFieldId> E createId(Class<? extends SingleFieldId> clazz,
        String idValue) {
      // clazz is ignored, and the helper alone picks the Id type. Because of the unchecked cast, a
      // mismatched E fails only at the caller's assignment, as a ClassCastException.
      return (E) threadHelper.createId(idValue);
    }
    
    @Override
    protected ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
      // Each row from this thread's query becomes a work unit through the helper.
      return threadHelper.getNextWorkUnit(row);
    }
    
    /**
     * Returns a query iterator for the given thread, for use with the ThreadIterationStrategy.
     *
     * @param lowId
     *            the low ID
     * @param highId
     *            the high ID
     * @return a query iterator for the thread.
     *
     * @see com.norritec.base.api.batch.AbstractBatchJob#getQueryIteratorForThread(com.norritec.base.api.datatypes.SingleFieldId,
     *      com.norritec.base.api.datatypes.SingleFieldId)
     */
    @Override
    protected QueryIterator getQueryIteratorForThread(SingleFieldId lowId, SingleFieldId highId) {
      // lowId and highId bound this thread's slice and are passed on unchanged.
      return threadHelper.getQueryIteratorForThread(lowId, highId);
    }

  /**
   * Executes a work unit.
   * 
   * @param unit
   *            The work unit to execute.
   * @return The result.
   * @throws ThreadAbortedException
   *             If the thread needs to abort, throw this exception.
   * @throws RunAbortedException
   *             If the program as a whole needs to abort, throw this exception.
   * @see com.norritec.base.api.batch.AbstractThreadWorker#executeWorkUnit(ThreadWorkUnit)
   */
  @Override
  public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
      throws ThreadAbortedException, RunAbortedException {
    // Work unit execution is identical to the standard commit worker, and only row sourcing
    // differs.
    return threadHelper.executeWorkUnitDetailedResult(unit);
  }

  /**
   * Cleans up after a failure.
   * 
   * @see com.norritec.base.api.batch.AbstractThreadWorker#cleanupAfterFailure()
   */
  @Override
  public void cleanupAfterFailure() {
    // Failure cleanup goes to the same helper instance.
    threadHelper.cleanupAfterFailure();
  }

  /**
   * Performs the after commit logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#afterCommit()
   */
  @Override
  public void afterCommit() {
    // Commit and rollback hooks both go to the helper, which sees every transaction boundary.
    threadHelper.afterCommit();
  }

  /**
   * Performs the prepare for rollback logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#prepareForRollback()
   */
  @Override
  public void prepareForRollback() {
    // Called before rollback, mirroring afterCommit.
    threadHelper.prepareForRollback();
  }

  /**
   * Indicates whether this is a to-do creating worker; that is, whether this worker can create to-do entries.
   * 
   * @return <code>true</code> if the worker can create to-do entries
   * 
   * @see com.norritec.base.api.batch.ToDoCreatingThreadWorker#isToDoCreatingWorker()
   */
  @Override
  public boolean isToDoCreatingWorker() {
    return threadHelper.isToDoCreatingWorker();
  }

  /**
   * Creates the to-do properties for the specified work unit.
   * 
   * @param unit
   *            the work unit for which to create to-do properties
   * @return the created to-do properties
   * 
   * @see com.norritec.base.api.batch.ToDoCreatingThreadWorker#createToDoProperties(com.norritec.base.api.batch.ThreadWorkUnit)
   */
  @Override
  public AbstractToDoProperties createToDoProperties(ThreadWorkUnit unit) {
    return threadHelper.createToDoProperties(unit);
  }

  
	/**
	 * Sets whether the current work unit is the last in the list.
	 * 
	 * @param lastWorkUnit
	 *            <code>true</code> if the work unit is the last one
	 */
	@Override
  public void setLastWorkUnit(boolean lastWorkUnit) {
		// Stored in the helper, so isLastWorkUnit reads it back from there.
		threadHelper.setLastWorkUnit(lastWorkUnit);
	}
	
	/**
	 * Is this work unit the last one.
	 */
	@Override
  public boolean isLastWorkUnit() {
		// Returns the value last set through setLastWorkUnit.
		return threadHelper.isLastWorkUnit();
	}

  /**
   * Performs logic once the thread workers are complete.
   *
   * @throws Exception
   *
   * @see com.norritec.base.api.batch.AbstractBatchJob#finalizeJobWork()
   */
  @Override
  public void finalizeJobWork() throws Exception {
    // Relies on the helper created in initializeThreadWork.
    threadHelper.finalizeJobWork();
  }

  /**
   * Performs logic when the thread is finalizing, called at termination of the thread.
   *
   * @throws ThreadAbortedException
   * @throws RunAbortedException
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#finalizeThreadWork()
   */
  @Override
  public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
    // Thread termination work is handled by the helper.
    threadHelper.finalizeThreadWork();
  }
  
}
