package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ExtractFileFormatLookup;

/**
 * base - Plug-in Driven Extract Process Job
 *
 * Selection SQL/Class can be defined:
 *    a) At thread-level and the commit-strategy must be Thread Iteration;
 *    b) At job-level and the commit-strategy must be Standard Commit.
 */
public abstract class PluginDrivenExtractProcess_Gen
  extends AbstractBatchJob {

  /**
   * Stays null until setSubmissionParameters runs, so getParameters returns null before that call.
   */
  private PluginDrivenExtractProcess_Gen.JobParameters jobParameters;

  /**
   * Sets the submission parameters and creates the job parameters from them.
   */
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    // The superclass receives the submission parameters first. The typed wrapper built next reads
    // from the same object.
    super.setSubmissionParameters(submissionParameters);
    jobParameters = new PluginDrivenExtractProcess_Gen.JobParameters(submissionParameters);
  }

  /**
   * Returns the parameters.
   * @see com.norritec.base.api.batch.AbstractBatchJob#getParameters()
   */
  @Override
  protected final PluginDrivenExtractProcess_Gen.JobParameters getParameters() {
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

    /**
     * File Name
     * <p>
     * Short Description: File name to use
     */
    public final String getFileName() {
      String result;

      // fileName is the only parameter here that reports itself as required when absent.
      result = privateGetSoftParameter("fileName");

      if (result == null) {
        // If reporting returns normally, the method still returns null.
        reportRequiredParameter("fileName");
      }

      return result;
    }

    /**
     * File Path
     * <p>
     * Short Description: File path to use
     */
    public final String getFilePath() {
      String result;
      // Optional. Null when not supplied, with no check here.
      result = privateGetSoftParameter("filePath");
      return result;
    }

    /**
     * File Format
     * <p>
     * Short Description: File format to use
     */
    public final ExtractFileFormatLookup getFileFormat() {
      String raw;
      ExtractFileFormatLookup result;

      raw = privateGetSoftParameter("fileFormat");
      // The raw code is turned into a lookup before validation, so an unrecognized code is
      // reported under the "fileFormat" name.
      result = LookupHelper.getLookupInstance(ExtractFileFormatLookup.class, raw);
      validateSoftLookup("fileFormat", result);
      return result;
    }

    /**
     * Concatenate Files
     * <p>
     * Short Description: Do we concatenate results from multiple workers?
     */
    public final Bool getConcatFiles() {
      Bool result;
      // Read through the boolean accessor, so callers get a Bool rather than the raw text.
      result = privateGetBooleanSoftParameter("concatFiles");
      return result;
    }

    /**
     * XML Root Name
     * <p>
     * Short Description: Name to use for XML root node
     */
    public final String getXmlRootName() {
      String result;
      result = privateGetSoftParameter("xmlRootName");
      return result;
    }

    /**
     * Csv Delimiter
     * <p>
     * Short Description: Character to use when delimiting CSV fields.
     */
    public final String getCsvDelim() {
      String result;
      result = privateGetSoftParameter("csvDelim");
      return result;
    }

    /**
     * Char Encoding
     * <p>
     * Short Description: Character encoding to use.
     */
    public final String getCharEncoding() {
      String result;
      result = privateGetSoftParameter("charEncoding");
      return result;
    }

    /**
     * Date Time Format
     * <p>
     * Short Description: Format to use for dates and times.
     */
    public final String getDateTimeFormat() {
      String result;
      result = privateGetSoftParameter("dateTimeFormat");
      return result;
    }

    /**
     * Generate Manifest
     * <p>
     * Short Description: Do we create a file manifest?
     */
    public final String getManifestOption() {
      String result;
      // Returned as plain text. No boolean or lookup conversion is applied, unlike concatFiles.
      result = privateGetSoftParameter("manifestOption");
      return result;
    }

    /**
     * Encrypt Key - External
     * <p>
     * Short Description: Encrypt Key - External.
     */
    public final String getEncryptExternalKey() {
      String result;
      result = privateGetSoftParameter("encryptExternalKey");
      return result;
    }

    /**
     * Encrypt Signature Key
     * <p>
     * Short Description: Encrypt Signature Key
     */
    public final String getEncryptSignatureKey() {
      String result;
      result = privateGetSoftParameter("encryptSignatureKey");
      return result;
    }

    // Calling each method will force the value to be loaded/validated

    @Override
    protected final void validateParameterTypes() {
      // Each getter is called only for its checks, and the results are discarded. A new parameter
      // needs its getter added here to be validated up front.
      getFileName();
      getFilePath();
      getFileFormat();
      getConcatFiles();
      getXmlRootName();
      getCsvDelim();
      getCharEncoding();
      getDateTimeFormat();
      getManifestOption();
      getEncryptExternalKey();
      getEncryptSignatureKey();
    }
  }

  /**
   * This is the abstract superclass of all thread worker classes for instances
   * of the PluginDrivenExtractProcess batch process.
   */
  public static abstract class PluginDrivenExtractProcessWorker_Gen
    extends AbstractThreadWorker {
    /**
     * Stays null until setSubmissionParameters runs on this worker.
     */
    private ThreadParameters threadParameters;

    /**
     * Returns the parameters.
     * @see com.norritec.base.api.batch.AbstractThreadWorker#getParameters()
     */
    protected final PluginDrivenExtractProcessWorker_Gen.ThreadParameters getParameters() {
      return threadParameters;
    }

    /**
     * Final, so every worker subclass always builds its ThreadParameters from the submitted
     * parameters.
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Adds nothing to JobParameters, so threads read exactly the same parameter names and checks
     * as the job.
     */
    protected static class ThreadParameters
      extends PluginDrivenExtractProcess_Gen.JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }

  }

}
