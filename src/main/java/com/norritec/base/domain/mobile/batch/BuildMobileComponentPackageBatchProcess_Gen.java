/*
 * Generated base of the mobile component packaging batch job and its thread worker. Each one gets
 * its submission parameters through a final setter that first passes them to the superclass and
 * then wraps them in a parameter holder, which getParameters returns afterwards. The worker's
 * holder extends the job's holder, so both read the same standard parameters, and neither declares
 * extra parameter types to check.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Generated base of the mobile component packaging batch. The job has no soft parameters of its
 * own.
 */
public abstract class BuildMobileComponentPackageBatchProcess_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // getParameters returns null until this setter has run.
    this.jobParameters = new JobParameters(submissionParameters);
  }

  @Override
  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    @Override
    protected final void validateParameterTypes() {
    }
  }

  public abstract static class BuildMobileComponentPackageBatchProcessWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    /**
     * Extending JobParameters means a worker reads and validates exactly the job's parameters.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }

    /**
     * The job's failed units become To Do entries (when its batch control names a To Do type).
     */
    public boolean isToDoCreatingWorker() {
      return true;
    }
  }
}
