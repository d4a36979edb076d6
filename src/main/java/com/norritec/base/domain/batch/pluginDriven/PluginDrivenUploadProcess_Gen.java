/*
 * Abstract base that gives the upload job and its worker typed access to the job's soft
 * parameters, each read by a fixed name. setSubmissionParameters on the job, and separately on the
 * worker, wraps the incoming submission parameters, and getParameters returns that wrapper, so it
 * is null until submission parameters are set. fileName and filePath are required and reported
 * when absent; the other five parameters are optional and come back as null when not given.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;

/**
 * Soft parameter handling for the plugin-driven upload batch job.
 */
public abstract class PluginDrivenUploadProcess_Gen extends AbstractBatchJob {
   
   // JOB PARAMETERS CLASS
   
   protected static class JobParameters 
         extends StandardJobParameters {

      private final static String FILE_NAME = "fileName";
      private final static String CHAR_ENCODING = "charEncoding";
      private final static String FILE_PATH = "filePath";
      private final static String PROCESSED_FILE_EXTENSION = "processedFileExtension";
      private final static String ERROR_ON_NO_FILES_FOUND = "errorOnNoFilesFound";
      private final static String DECRYPT_INTERNAL_KEY = "decryptInternalKey";
      private final static String DECRYPT_SIGNATURE_KEY = "decryptSignatureKey";
      
      
      private JobParameters(SubmissionParameters parms) {
         super(parms);
      }
      
      public final String getFileName() {
         String result = privateGetSoftParameter(FILE_NAME);
         // A missing value is passed to reportRequiredParameter and, if that call returns, null is
         // still handed to the caller.
         if (result == null)
            reportRequiredParameter(FILE_NAME);
         return result;
      }
      
      public final String getCharEncoding() {
    	  String result = privateGetSoftParameter(CHAR_ENCODING);
    	  return result;
      }
      
      public final String getFilePath() {
    	  String result = privateGetSoftParameter(FILE_PATH);
    	  if (result == null)
              reportRequiredParameter(FILE_PATH);
    	  return result;
      }
      
      public final String getProcessedFileExtension() {
    	  String result = privateGetSoftParameter(PROCESSED_FILE_EXTENSION);
    	  return result;
      }
      
      public final Bool getErrorOnNoFilesFound() {
    	  // Read through the boolean accessor, so an absent flag comes back as null and the job
    	  // defaults it to true.
    	  Bool result = privateGetBooleanSoftParameter(ERROR_ON_NO_FILES_FOUND);
    	  return result;
      }
      public final String getDecryptInternalKey() {
    	  String result = privateGetSoftParameter(DECRYPT_INTERNAL_KEY);
    	  return result;
      }
      
      public final String getDecryptSignatureKey() {
    	  String result = privateGetSoftParameter(DECRYPT_SIGNATURE_KEY);
    	  return result;
      }
      
      /**
       * Calls every getter once, so the required-parameter reports and the boolean read all run
       * for the whole parameter set.
       */
      @Override 
      protected final void validateParameterTypes() {
         getFileName();
         getCharEncoding();
         getFilePath();
         getProcessedFileExtension();
         getErrorOnNoFilesFound();
         getDecryptInternalKey();
         getDecryptSignatureKey();
      } 
   }
   
   private JobParameters jobParameters;
   
   @Override
   public final void setSubmissionParameters (
         SubmissionParameters submissionParameters) {
      super.setSubmissionParameters(submissionParameters);
      // A new wrapper replaces any earlier one each time submission parameters are set.
      jobParameters = new JobParameters(submissionParameters);
   }
   
   @Override
   protected final JobParameters getParameters() {
      return jobParameters;
   }
   
   /**
    * Worker-side base: ThreadParameters reuses every JobParameters getter, and the worker keeps
    * its own wrapper built from the parameters it receives.
    */
   public abstract static class PluginDrivenUploadProcessWorker_Gen 
         extends AbstractThreadWorker {
      
      // THREAD PARAMETERS CLASS
      
      protected static class ThreadParameters extends 
            JobParameters {
         
         private ThreadParameters(SubmissionParameters parms) {
            super(parms);
         }
      }
      
      private ThreadParameters threadParameters;
      
      protected final ThreadParameters getParameters() {
         return threadParameters;
      }
      
      @Override
      public final void setSubmissionParameters (
            SubmissionParameters parms) {
         super.setSubmissionParameters(parms);
         threadParameters = new ThreadParameters(parms);
      }
   }
}
