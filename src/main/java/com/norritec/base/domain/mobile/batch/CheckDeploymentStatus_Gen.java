package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * @generated
 */
public abstract class CheckDeploymentStatus_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters)
  {
    super.setSubmissionParameters(submissionParameters);
    this.jobParameters = new JobParameters(submissionParameters);
  }

  @Override
  protected final JobParameters getParameters() {return this.jobParameters;}

  /**
   * @generated
   */
  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {super(parms);}

    /**
     * @generated
     */
    public final BigInteger getPurgeDeploymentOlderThanXDays() {
      BigInteger result = this.privateGetIntegerSoftParameter("PurgeDeploymentOlderThanXDays");
      if (result == null) this.reportRequiredParameter("PurgeDeploymentOlderThanXDays");
      return result;
    }

    /**
     * @generated
     */
    public final BigInteger getDeploymentToKeep() {
      BigInteger result = this.privateGetIntegerSoftParameter("DeploymentToKeep");
      if (result == null) this.reportRequiredParameter("DeploymentToKeep");
      return result;
    }

    /**
     * @generated
     */
    @Override
    protected final void validateParameterTypes()
    {
      this.getPurgeDeploymentOlderThanXDays();
      this.getDeploymentToKeep();
    }

  }

  public abstract static class CheckDeploymentStatusWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {return this.threadParameters;}

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms)
    {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    /**
     * @generated
     */
    protected static class ThreadParameters extends JobParameters {

      /**
       * @generated
       */
      private ThreadParameters(SubmissionParameters parms) {super(parms);}

    }

  }

}
