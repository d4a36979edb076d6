package com.norritec.base.api.batch;

import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.shared.common.ApplicationError;

import java.io.Serializable;
import java.util.Map;

/**
 * executeWorkUnitDetailedResult may run several times for the same work unit when its transaction
 * is replayed. A composite primary id then arrives as a fresh serialized copy, so implementations
 * must not rely on the identity of the id object. isReplayableException is asked again once the
 * replay limit is reached: true turns the failure into a logged, skipped unit and false aborts the
 * thread. Session warnings left after a unit runs are logged through AbstractThreadWorker, so a
 * worker that produces warnings must extend it.
 */
public interface ThreadWorker {

  /**
   * Called at the beginning of a batch thread's execution to set up resources needed by the
   * thread.
   *
   * @param inRestartMode Indicates a restart of a batch run is occurring.
   * @throws ThreadAbortedException if the thread cannot continue processing work units
   * @throws RunAbortedException if the entire run must be aborted
   */
  void initializeThreadWork(boolean inRestartMode)
      throws ThreadAbortedException, RunAbortedException;

  /**
   * Called to set up the thread for the given work unit.
   *
   * @param inRestartMode Indicates a restart of a batch run is occurring.
   * @param threadWorkUnit the work unit
   * @throws ThreadAbortedException if the thread cannot continue processing work units
   * @throws RunAbortedException if the entire run must be aborted
   */
  void initializeThreadWork(boolean inRestartMode, ThreadWorkUnit threadWorkUnit)
      throws ThreadAbortedException, RunAbortedException;

  /**
   * Processes the <code>threadWorkUnit</code>.
   *
   * @param threadWorkUnit Information needed to execute the work unit.
   * @return the result of processing the work unit
   * @throws ThreadAbortedException if the thread cannot continue processing work units
   * @throws RunAbortedException if the entire run must be aborted
   */
  WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit threadWorkUnit)
      throws ThreadAbortedException, RunAbortedException;

  /**
   * Called at the end of a batch thread's execution.
   *
   * @throws ThreadAbortedException if the thread cannot complete its work
   * @throws RunAbortedException if the entire run must be aborted
   */
  void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException;

  /**
   * Cleans up after the thread worker encountered a failure.
   */
  void cleanupAfterFailure();

  /**
   * Sets the submission parameters of the run.
   *
   * @param submissionParameters The submission parameters of the run.
   */
  void setSubmissionParameters(SubmissionParameters submissionParameters);

  /**
   * Sets the thread instance id of this thread.
   *
   * @param batchThreadInstanceId
   */
  void setBatchThreadInstanceId(BatchThreadInstance_Id batchThreadInstanceId);

  /**
   * Returns the {@link ThreadExecutionStrategy} used to execute this thread's work.
   */
  ThreadExecutionStrategy createExecutionStrategy();

  /**
   * Sets the <code>supplementalData</code> in this thread for use in
   * {@link #executeWorkUnitDetailedResult(ThreadWorkUnit)}.
   *
   * @param supplementalData the supplemental data to be set in the thread worker.
   */
  void setSupplementalData(Map<Serializable, Serializable> supplementalData);

  /**
   * Checks if a cancel has been issued for the current run.
   *
   * @return true if a cancel has been issued, false otherwise.
   */
  boolean isCancelRequested();

  /**
   * Raises an exception to abort the thread if a cancel has been requested. Otherwise, no action
   * is performed.
   */
  void abortThreadIfCancelRequested() throws ThreadAbortedException;

  /**
   * Allows the application to handle an exception encountered while processing a work unit.
   *
   * @param e The exception encountered.
   * @param workUnit work unit currently being processed.
   * @return true if the exception was handled, otherwise false
   */
  boolean handleThreadError(Exception e, ThreadWorkUnit workUnit);

  /**
   * Handles application errors encountered in the
   * {@link #executeWorkUnitDetailedResult(ThreadWorkUnit)} method.
   *
   * @param e An error that was encountered during the execution of the worker.
   * @param workUnit work unit currently being processed.
   * @return true if thread execution should continue, otherwise false
   * @deprecated Use handleThreadError(Exception, ThreadWorkUnit) instead
   */
  @Deprecated
  boolean handleApplicationError(ApplicationError e, ThreadWorkUnit workUnit);

  /**
   * Determines whether the given exception allows the work unit to be replayed.
   *
   * @param replayableException an exception that occurred in execution of work in the worker.
   * @return true if the work unit should be replayed, otherwise false
   */
  boolean isReplayableException(Exception replayableException);

  /**
   * Returns the next work unit for the thread to process.
   *
   * @param previousWorkUnit the previous work unit given to the thread.
   * @param previousSuccessful whether the previous work unit was successful
   * @return the next work unit to process, or null if unit processing should stop
   */
  ThreadWorkUnit getNextWorkUnit(ThreadWorkUnit previousWorkUnit, boolean previousSuccessful);

  /**
   * Called before a commit.
   */
  void prepareForCommit();

  void afterCommit();

  void prepareForRollback();

  /**
   * Called to finish the job's work.
   *
   * @throws Exception if the work cannot be finished
   */
  void finalizeJobWork() throws Exception;

}
