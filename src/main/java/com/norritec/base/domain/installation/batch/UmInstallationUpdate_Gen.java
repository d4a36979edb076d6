package com.norritec.base.domain.installation.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base class of UmInstallationUpdate, holding its typed job and thread parameters.
 */
public abstract class UmInstallationUpdate_Gen extends AbstractBatchJob {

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
   * Typed parameters of the UmInstallationUpdate job.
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

  public abstract static class UmInstallationUpdateWorker_Gen extends AbstractThreadWorker {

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
    protected static class ThreadParameters extends UmInstallationUpdate_Gen.JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
