package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @generated
 */
public abstract class CreateDeploymentBatchProcess_Gen extends AbstractBatchJob {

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
    public final String getDeploymentLanguage() {
      String result = this.privateGetSoftParameter("DeploymentLanguage");
      if (result == null) this.reportRequiredParameter("DeploymentLanguage");
      return result;
    }

    /**
     * @generated
     */
    public final String getDeploymentType() {
      String result = this.privateGetSoftParameter("DeploymentType");
      if (result == null) this.reportRequiredParameter("DeploymentType");
      return result;
    }

    /**
     * @generated
     */
    public final String getActivateDeployment() {
      String result = this.privateGetSoftParameter("ActivateDeployment");

      return result;
    }

    /**
     * @generated
     */
    @Override
    protected final void validateParameterTypes() {
      this.getDeploymentLanguage();
      this.getDeploymentType();
      this.getActivateDeployment();
    }

  }

  public abstract static class CreateDeploymentBatchProcessWorker_Gen extends
      AbstractThreadWorker {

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
