/*
 * Gives the Groovy compile batch job and its thread worker their typed parameter objects. Each
 * overrides setSubmissionParameters as final: it lets the base class take the parameters first,
 * then wraps them, so getParameters returns null before that call. The worker's parameter class
 * extends the job's, and neither adds or checks any parameter.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base of the batch job that compiles the Groovy scripts, one script per work unit. It has no soft
 * parameters.
 */
public abstract class CompileAllGroovyScriptsBatchProcess_Gen extends AbstractBatchJob {

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		@Override
		protected final void validateParameterTypes() {
		}
	}

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters parms) {
		super.setSubmissionParameters(parms);
		// Built after the base class has taken the same parameters; a later call replaces it.
		jobParameters = new JobParameters(parms);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	public static abstract class CompileAllGroovyScriptsBatchProcessWorker_Gen extends AbstractThreadWorker {

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}
	}
}
