/*
 * Gives the job and its worker typed access to the submitted soft parameters.
 * setSubmissionParameters wraps the submitted values in a JobParameters object, which
 * getParameters then returns, so getParameters yields null until setSubmissionParameters has run.
 * Each getter reads its named soft parameter afresh on every call rather than caching it. The
 * worker base keeps its own ThreadParameters built the same way, so job and worker read the same
 * named values.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;

import java.math.BigInteger;

public abstract class AssignProductionKeysProcess_Gen extends AbstractBatchJob {
	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		 /**
		  * The Table entity is looked up on every call, and validateSoftEntityExists checks it
		  * under the "tableId" name before it is returned.
		  */
		 public final Table getTableId() {
		  final String idValue = this.privateGetSoftParameter("tableId");
		  final Table_Id id = new Table_Id(idValue);
		  final Table tableId = id.getEntity();
		  validateSoftEntityExists("tableId", id, tableId);
		  return tableId;
		 }

		public final String getRunType() {
			final String result = this.privateGetSoftParameter("runType");
			return result;
		}

		public final BigInteger getStartRowNumber() {
			final BigInteger result = this.privateGetIntegerSoftParameter("startRowNumber");
			return result;
		}

		public final String getParentFieldIds() {
			final String result = this.privateGetSoftParameter("parentFieldIds");
			return result;
		}

		public final String getParentFieldDefault() {
			final String result = this.privateGetSoftParameter("parentFieldDefault");
			return result;
		}

		public final BigInteger getOverrideSqlTimeout() {
			final BigInteger result = this.privateGetIntegerSoftParameter("overrideSqlTimeout");
			return result;
		}

		/**
		 * Each getter is called once and its result discarded, so that every getter's own
		 * conversion and entity check runs for all six parameters.
		 */
		@Override
		protected final void validateParameterTypes() {
			this.getTableId();
			this.getRunType();
			this.getStartRowNumber();
			this.getParentFieldIds();
			this.getParentFieldDefault();
			this.getOverrideSqlTimeout();
		}
	}

	public static abstract class AssignProductionKeysProcessWorker_Gen extends AbstractThreadWorker {
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * ThreadParameters adds no members, so a worker sees exactly the getters and checks of
		 * JobParameters.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
