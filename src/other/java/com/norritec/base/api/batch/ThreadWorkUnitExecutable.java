/*
 * Runs one batch work unit through its ThreadWorker and decides, on failure, whether the unit is
 * replayed, skipped or the thread aborted. The same object is executed repeatedly within a
 * database transaction: execute returns false when the caller must replay, and the fields
 * executionCount, isInError, replayExecution, exception and accumulatedWarnings carry state
 * between attempts. A skipped unit is not run again; its next execute call only logs its saved
 * warnings and exception and reports success.
 */
package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.CompositeId;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWorkAbortedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.List;

public class ThreadWorkUnitExecutable {
  private static final Logger logger =
      LoggerFactory.getLogger(ThreadWorkUnitExecutable.class);

  private final AbstractExecutionStrategy executionStrategy;

  private final ThreadWorker threadWorker;

  private final ThreadWorkUnit threadWorkUnit;

  /**
   * Number of execute calls so far; 1 marks the first attempt, the only one whose worker results
   * add to the strategy's error total.
   */
  private int executionCount = 0;

  private int recordsProcessed = 1;

  private int recordsInError = 0;

  private int unitsInError = 0;

  private boolean isInError = false;

  private boolean replayExecution = false;

  private Exception exception;

  private List<ServerMessage> accumulatedWarnings;

  private Session session;

  public ThreadWorkUnitExecutable(AbstractExecutionStrategy executionStrategy,
      ThreadWorker threadWorker, ThreadWorkUnit threadWorkUnit) {
    this.executionStrategy = executionStrategy;
    this.threadWorker = threadWorker;
    this.threadWorkUnit = threadWorkUnit;
  }

  /**
   * Return true if the execution was successful; false if a replay is necessary
   */
  public boolean execute() {

    executionCount++;

    // On each re-execution a composite primary id is replaced by a serialized copy, so the unit no
    // longer holds the instance used by the earlier attempt; if copying fails the old id is kept
    // and only an error is logged.
    if (executionCount > 1) {
      Id primaryId = threadWorkUnit.getPrimaryId();
      if (primaryId != null && (primaryId instanceof CompositeId
          || primaryId instanceof EntityCompositeId)) {
        try {
          Id copiedId = copyId(primaryId);
          // Overwrite with a fresh copy of the composite id
          threadWorkUnit.setPrimaryId(copiedId);
        } catch (Exception e) {
          // Log the problem and move on
          logger.error("Could not copy Id: " + primaryId, e);
        }
      }
    }

    // A unit already found in error is not re-executed, so as not to re-encounter the error;
    // it is only logged.
    if (isInError) {
      logWarnings(accumulatedWarnings);
      executionStrategy.createToDoOrBatchLogEntry(exception, threadWorkUnit);

      return true;
    }

    // Hold on to the session for use in the error handling below
    session = SessionHolder.getSession();

    try {
      executeAndAccumulateStats();

      if (replayExecution) {
        replayExecution = false; // Replay no longer necessary
        logger.info("Successfully recovered from previous error for work unit "
            + threadWorkUnit.getPrimaryId());
      }
      executionStrategy.completeExistingToDo(threadWorkUnit);
      return true;
    } catch (Exception e) {
      // The exception is classified with the worker's help; REPLAY and SKIP both return false so
      // the caller replays, while any other action is fatal.
      RecoveryAction action = ExceptionRecoveryAction.examine(e, threadWorker);

      switch (action) {
        case REPLAY:
          handleReplayableException(e);
          return false;
        case SKIP:
          handleSkippableException(e);
          return false;
        default:
          String msg = "Fatal error occurred while executing work for work unit "
              + threadWorkUnit.getPrimaryId();
          logger.error(msg);

          // The three abort exceptions are rethrown unchanged so callers can tell a thread abort
          // from a run or grid abort; any other exception is wrapped in a ThreadAbortedException.
          if (e instanceof ThreadAbortedException) {
            throw (ThreadAbortedException) e;
          } else if (e instanceof RunAbortedException) {
            throw (RunAbortedException) e;
          } else if (e instanceof GridWorkAbortedException) {
            throw (GridWorkAbortedException) e;
          } else {
            throw new ThreadAbortedException(e);
          }
      }
    }
  }

  /**
   * Requires session to have been captured by execute, since the warnings the worker left in it
   * are logged straight after the call.
   */
  private void executeAndAccumulateStats() {

    WorkUnitResult workUnitResult = threadWorker.executeWorkUnitDetailedResult(threadWorkUnit);
    logWarnings(session.getWarnings());
    recordsProcessed = workUnitResult.getUnitsProcessed();
    recordsInError = workUnitResult.getUnitsInError();
    if (recordsInError > 0) {
      // Any record in error counts the whole unit as in error
      unitsInError = 1;
    }

    // Error totals and the max-errors check run only on the first attempt, so a replayed unit is
    // not counted twice; for example a result of 5 processed and 2 in error sets the record counts
    // to 5 and 2 and the unit count to 1.
    if (executionCount == 1) {
      executionStrategy.incrementTotalErrorsBy(unitsInError);
      executionStrategy.abortIfMaxErrorsExceeded(executionStrategy.getTotalErrors(), null);
    }
  }

  /**
   * Deep-copies the id by writing it to an in-memory object stream and reading it back, so the id
   * and everything it references must be serializable.
   */
  private Id copyId(Id primaryId) throws IOException, ClassNotFoundException {
    Id copiedId = null;

    ByteArrayOutputStream bos = null;
    ObjectOutputStream out = null;

    ByteArrayInputStream bis = null;
    ObjectInputStream in = null;

    try {
      bos = new ByteArrayOutputStream();
      out = new ObjectOutputStream(bos);
      out.writeObject(primaryId);
      out.flush();

      bis = new ByteArrayInputStream(bos.toByteArray());
      in = new ObjectInputStream(bis);

      copiedId = (Id) in.readObject();
    } finally {
      if (bos != null) {
        bos.close();
      }
      if (out != null) {
        out.close();
      }
      if (bis != null) {
        bis.close();
      }
      if (in != null) {
        in.close();
      }

    }

    return copiedId;
  }

  private void handleReplayableException(Exception e) {
    int maxReplays = executionStrategy.getSubmissionParameters().getMaxReplays().intValue();
    // With a maximum of 3, attempts 1 to 3 only flag a replay; a fourth failing attempt is skipped
    // when the worker itself asked for the replay, and aborts the thread otherwise.
    if (executionCount > maxReplays) {
      String msg;
      if (threadWorker.isReplayableException(e)) {
        msg = "Application-requested replay of work unit " + threadWorkUnit.getPrimaryId()
            + " failed after max replay attempts (" + maxReplays + ")";

        logger.error(msg);
        handleSkippableException(e);
      } else {
        msg = "Maximum number of replays (" + maxReplays + ") have been exceeded at"
            + " work unit " + threadWorkUnit.getPrimaryId() + " - aborting this batch thread";

        logger.error(msg);
        throw new ThreadAbortedException(e);
      }
    } else {
      replayExecution = true;
      logger.warn(("Exception occurred at execution attempt #" + executionCount)
          + (" for work unit " + threadWorkUnit.getPrimaryId())
          + " - will replay all units in this database transaction", e);
    }
  }

  /**
   * Counts the unit and one record as in error, checks the strategy's error limit with the
   * exception, then keeps the session warnings and the exception for the logging-only pass that
   * execute makes on the next attempt.
   */
  private void handleSkippableException(Exception e) {
    // Count this unit as in error
    unitsInError = 1;
    recordsInError = 1;
    executionStrategy.incrementTotalErrorsBy(unitsInError);

    int totalErrors = executionStrategy.getTotalErrors();

    // Abort if the error count limit is exceeded
    executionStrategy.abortIfMaxErrorsExceeded(totalErrors, e);

    accumulatedWarnings = session.getWarnings();

    // Keep the exception and flag the unit, so the replay logs it instead of executing it again
    exception = e;

    String msg = "Error #" + totalErrors + " encountered at work unit "
        + threadWorkUnit.getPrimaryId()
        + " - this error will be logged and the unit skipped during the database transaction"
        + " replay";
    logger.error(msg, e);

    isInError = true;
  }

  /**
   * A null list is ignored; each warning goes to the worker's logWarning, which requires the
   * worker to be an AbstractThreadWorker.
   */
  private void logWarnings(List<ServerMessage> warnings) {
    if (warnings == null) {
      return;
    }
    ServerMessage message;
    for (Iterator<ServerMessage> it = warnings.iterator(); it.hasNext();) {
      message = it.next();
      ((AbstractThreadWorker) threadWorker).logWarning(message);
    }

  }

  public ThreadWorkUnit getThreadWorkUnit() {
    return threadWorkUnit;
  }

  public int getRecordsProcessed() {
    return recordsProcessed;
  }

  public int getRecordsInError() {
    return recordsInError;
  }

  public int getUnitsInError() {
    return unitsInError;
  }

}
