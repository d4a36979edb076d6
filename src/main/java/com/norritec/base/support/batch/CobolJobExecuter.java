/*
 * Runs a COBOL batch program through the distributed grid executer. The inherited submission flow
 * creates or joins a BatchRun, and each thread becomes a CobolBatchWork that carries the program
 * name and that thread's own submission parameters. Starting or joining a run is wrapped so that a
 * BatchRunLogWriter is opened for the run and closed again before the call returns. Any failure is
 * rethrown as a logged exception that names the batch control.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.support.batch.logging.BatchRunLogWriter;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.node.GridWorkAdder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Special job executer to manage COBOL batch programs executed in Java batch.
 */
public class CobolJobExecuter extends DistributedJobExecuter {
  private final static Logger logger = LoggerFactory.getLogger(CobolJobExecuter.class);
  private String programName = null;
  private SubmissionParameters submissionParameters = null;

  /**
   * @param submissionParameters
   *          Submission parameters.
   * @param programName
   *          COBOL program name to be executed by the job.
   */
  public CobolJobExecuter(SubmissionParameters submissionParameters, String programName) {
    // The parent constructor runs first, so a blank or null program name is rejected only after
    // the base executer has been built.
    super(submissionParameters);
    this.programName = programName;
    this.submissionParameters = submissionParameters;
    if (StringUtilities.isBlankOrNull(programName)) {
      throw LoggedException.raised(logger, "Input COBOL program name is required.");
    }
  }

  /**
   * The parent adds the run first, because the log writer is opened against the new run id. The
   * finally block closes the writer on success and on failure alike. If the failure happens before
   * the writer opens, the writer stays null and close is skipped.
   */
  @Override
  protected BatchRun_Id startNewRun(BigInteger batchNumber, BigInteger rerunNumber, GridWorkAdder grid) {
    BatchRun_Id batchRunId = null;
    BatchRunLogWriter batchRunLogWriter = null;
    try {
      batchRunId = super.startNewRun(batchNumber, rerunNumber, grid);
      batchRunLogWriter =
          BatchRunLogWriter.open(submissionParameters, batchRunId, SessionHolder.getSession().getSystemDateTime());
      return batchRunId;
    } catch (Throwable e) {
      throw LoggedException.wrap(logger,
          "Error while batch execution referenced on batch control " + submissionParameters.getBatchControlId(), e);
    } finally {
      logger.info("Closing batch run log writer");
      if (batchRunLogWriter != null) {
        batchRunLogWriter.close();
      }
    }
  }

  /**
   * The steps run in the opposite order to startNewRun. The run already exists, so the writer is
   * opened before the parent marks the run in progress and sets up its MBean.
   */
  @Override
  protected void joinExistingRun(BatchRun_Id runIdBeingJoined, boolean jobWorkStillNeeded, GridWorkAdder grid) {
    BatchRunLogWriter batchRunLogWriter = null;
    try {
      batchRunLogWriter =
          BatchRunLogWriter.open(submissionParameters, runIdBeingJoined, SessionHolder.getSession()
              .getSystemDateTime());
      super.joinExistingRun(runIdBeingJoined, jobWorkStillNeeded, grid);
    } catch (Throwable e) {
      throw LoggedException.wrap(logger, "Error while batch execution referenced on batch control "
          + runIdBeingJoined.getBatchControlId(), e);
    } finally {
      logger.info("Closing batch run log writer");
      if (batchRunLogWriter != null) {
        batchRunLogWriter.close();
      }
    }
  }

  @Override
  protected GridWork createBatchWork(DateTime submitSystemTime, BatchThread batchThread) {
    // The program name is the same for every thread, while the parameters are per thread, so each
    // work unit carries its own thread number.
    return new CobolBatchWork(programName, submitSystemTime, batchThread,
        createSubmissionParametersForThread(batchThread));
  }
}
