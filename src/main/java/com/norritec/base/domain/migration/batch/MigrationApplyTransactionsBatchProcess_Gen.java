package com.norritec.base.domain.migration.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base class of MigrationApplyTransactionsBatchProcess, holding its typed job and thread parameters.
 */
public abstract class MigrationApplyTransactionsBatchProcess_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    jobParameters = new JobParameters(submissionParameters);
  }

  @Override
  protected final JobParameters getParameters() {
    return jobParameters;
  }

  /**
   * Typed parameters of the MigrationApplyTransactionsBatchProcess job.
   */
  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }


    /**
     * Reads every parameter so that a missing required or wrongly typed value is reported.
     */
    @Override
    protected final void validateParameterTypes() {

    }
  }

  public abstract static class MigrationApplyTransactionsBatchProcessWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * The job's parameters as seen by a thread worker.
     */
    protected static class ThreadParameters extends MigrationApplyTransactionsBatchProcess_Gen.JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
