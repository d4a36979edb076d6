package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.PluginDrivenProcess;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;

/**
 * This worker class is the worker class to be used when the "standard commit" strategy is used for the PluginDrivenGenericProcess job.
 * 
 * @see com.norritec.base.domain.batch.pluginDriven.PluginDrivenGenericProcess
 */
public final class PluginDrivenGenericStandardCommitWorker extends PluginDrivenGenericProcess_Gen.PluginDrivenGenericProcessWorker_Gen
    implements ToDoCreatingThreadWorker, PluginDrivenProcess {

  /**
   * Assigned only in initializeThreadWork, and all other methods assume it is set.
   */
  private PluginDrivenThreadHelper threadHelper;
  
  /**
   * Creates the execution strategy for this worker.
   * 
   * @see com.norritec.base.api.batch.AbstractBatchJob#createExecutionStrategy()
   */
  @Override
  public ThreadExecutionStrategy createExecutionStrategy() {
    // Used when selection happens at job level, as chosen in
    // PluginDrivenGenericProcess.getThreadWorkerClass.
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

    // Uses the three-argument constructor with false. This worker overrides no cleanupAfterFailure
    // and does not implement SingleTransactionWorker.
    threadHelper = new PluginDrivenThreadHelper(this, getParameters(), false);
    // The rerun flag is not passed, so initialization is the same on every run.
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
    // The helper processes each unit from the job-level list and returns the detailed result.
    return threadHelper.executeWorkUnitDetailedResult(unit);
  }

  /**
   * Performs the after commit logic.
   *
   * @see com.norritec.base.api.batch.AbstractThreadWorker#afterCommit()
   */
  @Override
  public void afterCommit() {
    // Commit handling is delegated so the helper sees each transaction boundary.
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
    // Whether to-do entries can be created is decided by the helper, not by this class.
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
    // To-do properties for a failed unit come from the helper.
    return threadHelper.createToDoProperties(unit);
  }
}
