package com.norritec.base.domain.spml.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Gives the job and its worker threads typed access to the filePath and user parameters.
 */
public abstract class CSVExtractBatch_Gen extends AbstractBatchJob {

	/**
	 * <p>
	 * This method will store the submission parameters in a local variable.
	 * </p>
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The parameters are rebuilt from each submission. getParameters returns null until this
		// runs.
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * This method will return the job parameters.
	 *
	 * @return The job parameters.
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	private JobParameters jobParameters;

	/**
	 * JobParameters class containing the parameters that this job can use.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * @param parms
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		
		/**
		 * <p>
		 * This method is used to retrieve the value of the filePath parameter, a 
		 * soft parameter of type string. This can return <code>null</code> in the
		 * case that no value was specified.
		 * 
		 * @return 
		 *		The value for this parameter.
		 */
		public final java.lang.String getFilePath() {
			// Returns null when filePath was not given. The files are then written in the working
			// directory.
			String result = privateGetSoftParameter("filePath");
			return result;
		}

		/**
		 * <p>
		 * This method is used to retrieve the value of the user parameter, a 
		 * soft parameter of type string. If the parameter is missing then 
		 * it is reported as a required parameter.
		 * 
		 * @return 
		 *		The value for this parameter.
		 */
		public final java.lang.String getUser() {
			String result = privateGetSoftParameter("user");
			if (result == null) {
				// A missing user is reported as required. The method still returns null
				// afterwards.
				reportRequiredParameter("user");
			}
			return result;
		}

		/**
		 * Reading both parameters here makes a missing user show up during validation rather than
		 * in getJobWork.
		 */
		protected final void validateParameterTypes() {
			getFilePath();
			getUser();
		}
	}

	/**
	 * The base class for the Worker Thread.
	 */
	public abstract static class CSVExtractBatchWorker_Gen extends
			AbstractThreadWorker {

		/**
		 * <p>
		 * This method will store the submission parameters in a local variable.
		 * </p>
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// The worker builds its own ThreadParameters from the same submission parameters. It
			// exposes the same getters as the job.
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * This method will return the thread parameters.
		 *
		 * @return The thread parameters.
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * Parameters for the CSV Extract Batch worker.
		 */
		protected static class ThreadParameters
				extends
				com.norritec.base.domain.spml.batch.CSVExtractBatch_Gen.JobParameters {
			/**
			 * @param parms
			 */
			private ThreadParameters(SubmissionParameters parms) {
				// ThreadParameters adds nothing. It only gives the worker the JobParameters
				// getters.
				super(parms);
			}
		}
		
		private ThreadParameters threadParameters;
	}
	
}
