package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * base - Plug-in Driven Generic Process Job
 *
 * Selection SQL/Class can be defined:
 *    a) At thread-level and the commit-strategy must be Thread Iteration;
 *    b) At job-level and the commit-strategy must be Standard Commit.
 * Its soft parameters are those the batch control defines.
 */
public abstract class PluginDrivenGenericProcess_Gen
  extends AbstractBatchJob {

  private PluginDrivenGenericProcess_Gen.JobParameters jobParameters;

  /**
   * Sets the submission parameters and creates the job parameters from them.
   */
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    jobParameters = new PluginDrivenGenericProcess_Gen.JobParameters(submissionParameters);
  }

  /**
   * Returns the parameters.
   * @see com.norritec.base.api.batch.AbstractBatchJob#getParameters()
   */
  @Override
  protected final PluginDrivenGenericProcess_Gen.JobParameters getParameters() {
    return jobParameters;
  }

  /**
   * Parameters.
   */
  protected static class JobParameters
    extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }
  }

  /**
   * This is the abstract superclass of all thread worker classes for instances
   * of the PluginDrivenGenericProcess batch process.
   */
  public static abstract class PluginDrivenGenericProcessWorker_Gen
    extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    /**
     * Returns the parameters.
     */
    protected final PluginDrivenGenericProcessWorker_Gen.ThreadParameters getParameters() {
      return threadParameters;
    }

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * The same parameters as the job's.
     */
    protected static class ThreadParameters
      extends PluginDrivenGenericProcess_Gen.JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
