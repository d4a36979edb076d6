package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.SingleFieldId;

/**
 * This worker class is the worker class to be used when the "thread iteration" strategy is used for the PluginDrivenGenericProcess job.
 * 
 * @see com.norritec.base.domain.batch.pluginDriven.PluginDrivenGenericProcess
 */
public final class PluginDrivenGenericThreadIterationWorker extends PluginDrivenGenericProcess_Gen.PluginDrivenGenericProcessWorker_Gen
    implements ToDoCreatingThreadWorker, PluginDrivenProcess {

  /**
   * Assigned only in initializeThreadWork. The Id, row and iterator callbacks below also read it.
   */
  private PluginDrivenThreadHelper threadHelper;
  
  /**
   * Creates the execution strategy for this worker.
   * 
   * @see com.norritec.base.api.batch.AbstractBatchJob#createExecutionStrategy()
   */
  @Override
  public ThreadExecutionStrategy createExecutionStrategy() {
    // Used when selection happens at thread level, as chosen in
    // PluginDrivenGenericProcess.getThreadWorkerClass.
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

    // Uses the three-argument constructor with true, unlike the false passed by the generic
    // standard commit worker.
    threadHelper = new PluginDrivenThreadHelper(this, getParameters(), true);
    // The rerun flag is not passed, so initialization is identical on reruns.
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
      // clazz is ignored, and the helper decides the Id type. A mismatched E fails only at the
      // caller's assignment, as a ClassCastException.
      return (E) threadHelper.createId(idValue);
    }
    
    @Override
    protected ThreadWorkUnit getNextWorkUnit(QueryResultRow row) {
      // Each row of this thread's query is turned into a work unit by the helper.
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
    // Execution is shared with the standard commit worker through the helper.
    return threadHelper.executeWorkUnitDetailedResult(unit);
  }

  /**
   * Performs the after commit logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#afterCommit()
   */
  @Override
  public void afterCommit() {
    // Commit handling is delegated so the helper sees every transaction boundary.
    threadHelper.afterCommit();
  }

  /**
   * Performs the prepare for rollback logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#prepareForRollback()
   */
  @Override
  public void prepareForRollback() {
    // Rollback preparation goes to the same helper as afterCommit.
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
    // The helper decides whether to-do entries can be created.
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
}
