package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionWorker;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;

/**
 * This worker class is the worker class to be used when the "standard commit" strategy is used for the PluginDrivenExtractProcess job.
 */
public final class PluginDrivenExtractStandardCommitWorker extends PluginDrivenExtractProcess_Gen.PluginDrivenExtractProcessWorker_Gen
    implements ToDoCreatingThreadWorker, PluginDrivenProcess, SingleTransactionWorker {

  /**
   * Assigned only in initializeThreadWork. Every other method delegates to it and would
   * dereference null if called before initialization.
   */
  private PluginDrivenThreadHelper threadHelper;
  
  /**
   * Creates the execution strategy for this worker.
   * 
   * @see com.norritec.base.api.batch.AbstractBatchJob#createExecutionStrategy()
   */
  @Override
  public ThreadExecutionStrategy createExecutionStrategy() {
    // Standard commit pairs with job-level record selection, as the job class documentation
    // requires.
    return new StandardCommitStrategy(this);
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

    // The third argument is false here and true in the thread iteration worker. Both extract
    // workers pass true as a fourth argument, which the generic workers omit.
    threadHelper = new PluginDrivenThreadHelper(this, getParameters(), false, true);
    // initializationPreviouslySuccessful is not passed on, so a rerun initializes the helper the
    // same way as a first run.
    threadHelper.initializeThreadWork();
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
    // All per-unit processing and its detailed result come from the helper.
    return threadHelper.executeWorkUnitDetailedResult(unit);
  }

  /**
   * Cleans up after a failure.
   * 
   * @see com.norritec.base.api.batch.AbstractThreadWorker#cleanupAfterFailure()
   */
  @Override
  public void cleanupAfterFailure() {
    // Extract workers forward failure cleanup to the helper. The generic workers do not override
    // this method.
    threadHelper.cleanupAfterFailure();
  }

  /**
   * Performs the after commit logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#afterCommit()
   */
  @Override
  public void afterCommit() {
    threadHelper.afterCommit();
  }

  /**
   * Performs the prepare for rollback logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#prepareForRollback()
   */
  @Override
  public void prepareForRollback() {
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
    // The last-unit flag lives in the helper, so the setter and the getter must reach the same
    // helper instance.
    threadHelper.setLastWorkUnit(lastWorkUnit);
  }

  /**
   * Is this work unit the last one.
   */
  @Override
  public boolean isLastWorkUnit() {
    // Reflects only what setLastWorkUnit last stored in the helper.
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
    // Uses the helper created in initializeThreadWork on this instance.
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
    // Thread termination work is also handled by the helper.
    threadHelper.finalizeThreadWork();
  }

}
