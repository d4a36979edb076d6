/*
 * Runs one unit of grid batch work inside a framework session. It starts a transaction for the
 * submitting user and language, and may override the session's process date. It then either
 * records the work as poison, when no execution attempts remain, or calls the subclass's
 * doBatchWorkInSession, and finally removes the work and commits. On any throwable it rolls back;
 * unless the throwable is a GridWorkInstanceFailureException, it then removes the work as failed,
 * with the stack trace as the message, and commits. The finally block releases the sessions,
 * logging setup, JMS sender and log writer.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.domain.batch.batchRun.MessageRepository;
import com.norritec.base.support.batch.logging.BatchLogWriter;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class BatchWorkInSessionExecutable implements Runnable {

  private static final Logger logger = LoggerFactory.getLogger(BatchWorkInSessionExecutable.class);

  private final GridWork gridWork;

  private final GridExecutionContext executionContext;

  private final SubmissionParameters submissionParameters;

  public BatchWorkInSessionExecutable(GridWork gridWork, GridExecutionContext executionContext,
      SubmissionParameters submissionParameters) {

    this.gridWork = gridWork;
    this.executionContext = executionContext;
    this.submissionParameters = submissionParameters;
  }

  @Override
  public void run() {
    String connectionName = RequestContextHelper.getConnectionName(submissionParameters);
    executionContext.startTransaction(submissionParameters.getUserId(),
        submissionParameters.getLanguageId(), connectionName);

    Date processDate = submissionParameters.getProcessDate();

    // A submitted process date is joined with the current system time, so the session's process
    // date-time keeps today's clock but the submitted day.
    if (processDate != null) {
      Time systemTime = SessionHolder.getSession().getSystemDateTime().getTime();
      ((FrameworkSession) SessionHolder.getSession()).setProcessDateTime(new DateTime(processDate,
          systemTime));
    }

    // Set up before the try block, so the finally block can call configureThreadEnd on a non-null
    // helper.
    ThreadLoggingHelper loggingHelper = ThreadLoggingHelper
        .configureThreadStart(submissionParameters);
    // Stays null if open fails, which is why the finally block checks for null before closing.
    BatchLogWriter batchLogWriter = null;

    try {
      batchLogWriter = BatchLogWriter.open(submissionParameters.getBatchControlId(),
          getThreadDescriptionForLogFile(), SessionHolder.getSession().getSystemDateTime());

      boolean success = true;
      String errorMessage = null;

      // Poison work is not executed; it is removed as unsuccessful, with the max-attempts message
      // as the error text.
      if (gridWork.noMoreExecutionAttempts()) {
        errorMessage = handlePoisonWork();
        success = false;
      } else {
        doBatchWorkInSession();
        success = true;
      }

      logger.info("Preparing to remove work.");

      executionContext.removeWork(gridWork, success, errorMessage);
      getExecutionContext().commit();
    } catch (Throwable e) {
      logger.warn("Exception trapped while executing batch work ", e);

      // For an instance failure, handleException and the failure removal are both skipped, so only
      // the rollback happens here.
      boolean isInstanceFailure = e instanceof GridWorkInstanceFailureException;

      if (!isInstanceFailure) {
        logger.info("Handling trapped error");
        executionContext.handleException(e);
      }

      logger.info("Rolling back");
      executionContext.rollback();

      if (!isInstanceFailure) {
        /*
         * Now report error as work failure, passing the stack trace as the error message.
         */
        boolean success = false;
        logger.info("Removing work");
        // The removal and its commit come after the rollback, so the failure record is not undone
        // with the rolled-back work.
        executionContext.removeWork(gridWork, success, printTraceToString(e));
        logger.info("Commit");
        getExecutionContext().commit();
      }
    } finally {

      logger.info("Configuring the end of batch tread execution");
      ContextHolder.getContext().releaseHoldableSession();

      loggingHelper.configureThreadEnd();

      // A JMS sender helper may have been stored on this thread by the batch work; it is closed
      // only if one exists.
      if (ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper() != null) {
        ThreadlocalStorage.getLinkedStorage().getJmsSenderHelper().close();
      }

      logger.info("Closing log writer");
      if (batchLogWriter != null) {
        batchLogWriter.close();
      }

      executionContext.releaseThreadBoundSession();
    }
  }

  protected abstract String getThreadDescriptionForLogFile();

  private String handlePoisonWork() {
    // Passes one less than the current submission attempt, e.g. current attempt 4 gives 3 in the
    // message.
    ServerMessage message = MessageRepository.maxWorkSumbissionAttemptsReached(gridWork
        .getCurrentSubmissionAttempt() - 1L);

    logger.error(message);
    logPoisonWorkMessage(message);
    return message.toString();
  }

  /**
   * Allows for the specific batch thread's ability to log the occurrence of a poison work
   * encountered.
   * 
   * @param message ServerMessage
   */
  protected void logPoisonWorkMessage(ServerMessage message) {
  }

  protected abstract void doBatchWorkInSession();

  protected final GridExecutionContext getExecutionContext() {
    return executionContext;
  }

  /**
   * Captures the full stack trace as text for the error message passed to removeWork.
   */
  private String printTraceToString(Throwable e) {
    StringWriter errorStringWriter = new StringWriter();
    PrintWriter errorPrintWriter = new PrintWriter(errorStringWriter);
    e.printStackTrace(new PrintWriter(errorPrintWriter));
    errorPrintWriter.flush();
    errorPrintWriter.close();
    String errorString = errorStringWriter.toString();
    return errorString;
  }
}
