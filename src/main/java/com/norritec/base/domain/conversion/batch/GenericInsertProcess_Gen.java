package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.math.BigInteger;

public abstract class GenericInsertProcess_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	/**
	 * @see com.norritec.base.api.batch.AbstractJob#setSubmissionParameters(com.norritec.base.api.batch.SubmissionParameters)
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		// Parameters are rebuilt for every new set of submission parameters; getParameters returns
		// null before the first call.
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * This API should only be called after the JobParameters have been assigned.
	 * @see com.norritec.base.api.batch.AbstractJob#getParameters()
	 */
	@Override
	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * This method should not be called until all parameters have been set. It is up to the programmer to ensure this.
		 * The parameter values should be validated.
		 */
		public final Table getTableId() {
			// Each call re-reads the soft parameter and checks that the table exists.
			String idValue = privateGetSoftParameter("tableId");
			final Table_Id id = new Table_Id(idValue);
			Table tableId = id.getEntity();
			this.validateSoftEntityExists("tableId", id, tableId);
			return tableId;
		}

		/**
		 * This method should not be called until all parameters have been set. It is up to the programmer to ensure this.
		 * The parameter values should be validated.
		 */
		public final BigInteger getCommitCount() {
			// Callers treat null as not supplied.
			BigInteger result = privateGetIntegerSoftParameter("commitCount");
			return result;
		}

		public final BigInteger getOverrideSqlTimeout() {
			BigInteger result = privateGetIntegerSoftParameter("overrideSqlTimeout");
			return result;
		}

		/**
		 * Additional validations can also be placed in this method if desired. This would be done if a complex condition
		 * between parameters needed to be validated.Soft parameter values typically should be validated in the
		 * validateSoftParameter method though.
		 */
		@Override
		protected final void validateParameterTypes() {
			// Ensure that all soft parameters with primitive types are valid.
			getTableId();
			// Called only so that conversion errors surface during parameter validation; the
			// results are discarded.
			getCommitCount();
			getOverrideSqlTimeout();
		}
	}

	public static abstract class GenericInsertProcessWorker_Gen extends AbstractThreadWorker {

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
		 * Reuses the job's parameter accessors so the worker reads the same soft parameters as the
		 * job.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
