/*
 * Defines an abstract batch job that wraps its submission parameters in a typed JobParameters
 * object and a nested abstract worker that does the same with ThreadParameters. Each getter reads
 * its named soft parameter when called rather than caching it. ThreadParameters adds nothing of
 * its own, so worker threads see exactly the job's getters. The wrappers exist only after
 * setSubmissionParameters runs, and getParameters returns null before that.
 */
package com.norritec.base.domain.dataExport.initiatorBatch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class DataExportControlInitiatorBatchProcess_Gen extends
		AbstractBatchJob {
	private JobParameters jobParameters;

	/**
	 * Sets the job parameters.
	 */
	@Override
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The superclass is given the parameters first, then a fresh wrapper replaces any earlier
		// one, so a second submission discards the old values.
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * Returns the parameters.
	 */
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * Its constructor is private, so instances are created only inside this class: by the job
	 * setter and by ThreadParameters.
	 */
	protected static class JobParameters extends StandardJobParameters {
		/**
		 * Job Parameters
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * File Name Prefix
		 */
		public final String getFileNamePrefix() {
			// The value may be null when the parameter is absent, as the null check in getFilePath
			// shows; callers of the unchecked getters must allow for that.
			String result = privateGetSoftParameter("fileNamePrefix");

			return result;
		}

		/**
		 * File Path
		 */
		public final String getFilePath() {
			String result = privateGetSoftParameter("filePath");

			// filePath is the only parameter here that is reported as required when it is missing.
			if (result == null) {
				reportRequiredParameter("filePath");
			}

			return result;
		}

		/**
		 * Records per File
		 */
		public final java.math.BigInteger getRecordsFile() {
			// Unlike the String getters, this one reads the value through the integer accessor and
			// returns it as a BigInteger.
			BigInteger result = privateGetIntegerSoftParameter("recordsFile");

			return result;
		}

		/**
		 * Override number of threads
		 */
		public final String getOverrideNumberOfThreads() {
			String result = privateGetSoftParameter("overrideNumberOfThreads");

			return result;
		}

		/**
		 * Manifest File Option?
		 */
		public final String getManifestOption() {
			String result = privateGetSoftParameter("manifestOption");

			return result;
		}

		/**
		 * Copy file to Oracle Object Store
		 */
		public final String getCopyToOracle() {
			String result = privateGetSoftParameter("copyToOracle");

			return result;
		}

		/**
		 * External Key Pair for Encryption
		 */
		public final String getEncryptExternalKey() {
			String result = privateGetSoftParameter("encryptExternalKey");

			return result;
		}

		/**
		 * Signature Key Pair for Encryption
		 */
		public final String getEncryptSignatureKey() {
			String result = privateGetSoftParameter("encryptSignatureKey");

			return result;
		}

		@Override
		protected final void validateParameterTypes() {
			// Calling every getter makes any check inside them run during validation, including
			// the required-parameter report for filePath.
			getFileNamePrefix();
			getFilePath();
			getRecordsFile();
			getOverrideNumberOfThreads();
			getManifestOption();
			getCopyToOracle();
			getEncryptExternalKey();
			getEncryptSignatureKey();
		}

	}

	/**
	 * Worker threads get their own parameter wrapper, built from the parameters passed to this
	 * worker.
	 */
	public static abstract class DataExportControlInitiatorBatchProcessWorker_Gen
			extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * Sets the parameters.
		 */
		@Override
		public final void setSubmissionParameters(
				SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Extends JobParameters only to reuse its getters and validation.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}
	}

}
