package com.norritec.base.domain.dataExport.ongoingExportBatch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * Generated base of the ongoing export batch: the typed accessors of its soft parameters.
 */
public abstract class OngoingExportBatchProcess_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  /**
   * Parameters are rebuilt from every submission; getParameters returns null until this has run.
   */
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    this.jobParameters = new JobParameters(submissionParameters);
  }

  @Override
  protected final JobParameters getParameters() {
    return jobParameters;
  }

  /**
   * Type-safe accessors for the job parameters.
   */
  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * Accessor for the parameter &lsquo;File Path Location&rsquo;; required.
     */
    public final String getFilePath() {
      String result = privateGetSoftParameter("filePath");
      if (result == null) reportRequiredParameter("filePath");
      return result;
    }

    /**
     * Accessor for the parameter &lsquo;Records per File&rsquo;.
     */
    public final BigInteger getRecordsFile() {
      return privateGetIntegerSoftParameter("recordsFile");
    }

    /**
     * Accessor for the parameter &lsquo;Process Limit&rsquo;.
     */
    public final BigInteger getProcessLimit() {
      return privateGetIntegerSoftParameter("processLimit");
    }

    /**
     * Accessor for the parameter &lsquo;Automatic Backlog Clearance&rsquo; (Y or N).
     */
    public final String getAutomaticBacklogClearance() {
      return privateGetSoftParameter("automaticBacklogClearance");
    }

    /**
     * Accessor for the parameter &lsquo;Manifest Option&rsquo;.
     */
    public final String getManifestOption() {
      return privateGetSoftParameter("manifestOption");
    }

    /**
     * Accessor for the parameter &lsquo;Encryption Key Ring&rsquo;.
     */
    public final String getEncryptExternalKey() {
      return privateGetSoftParameter("encryptExternalKey");
    }

    /**
     * Accessor for the parameter &lsquo;Signature Key Ring&rsquo;.
     */
    public final String getEncryptSignatureKey() {
      return privateGetSoftParameter("encryptSignatureKey");
    }

    /**
     * Calls every accessor so that type errors and missing required values show up during
     * parameter validation.
     */
    @Override
    protected final void validateParameterTypes() {
      getFilePath();
      getRecordsFile();
      getProcessLimit();
      getAutomaticBacklogClearance();
      getManifestOption();
      getEncryptExternalKey();
      getEncryptSignatureKey();
    }
  }

  /**
   * Generated base of the thread worker of the ongoing export batch.
   */
  public static abstract class OngoingExportBatchProcessWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    /**
     * Thread workers read the same soft parameters through the same accessors as the job.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
