/*
 * Declares the soft parameters of a batch job that extracts lookup values to a flat file, and the
 * base class of its thread worker. The job and the worker each wrap the submission parameters in a
 * parameter object when setSubmissionParameters is called. Until that call, getParameters returns
 * null. The worker's ThreadParameters reuse every JobParameters accessor. Its To Do properties
 * carry the lookup field id as the drill key and as a sort key.
 */
package com.norritec.base.domain.syncRequest.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.lookup.LookupField_Id;

/**
 * Initial load extract of lookup values: its soft parameters and the base of its thread worker.
 */
public abstract class GenericLookupInitialLoadSyncBatch_Gen extends AbstractBatchJob
{
	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters)
	{
		super.setSubmissionParameters(submissionParameters);
		// This object is replaced on every call, so getParameters always reflects the latest
		// submission.
		this.jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters()
	{
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters
	{
		private JobParameters(SubmissionParameters parms)
		{
			super(parms);
		}

		/**
		 * The lookup field to extract; blank extracts every lookup field.
		 */
		public final String getFieldName()
		{
			return privateGetSoftParameter("fieldName");
		}

		public final String getFlatFileName()
		{
			String result = privateGetSoftParameter("flatFileName");
			// A missing file name goes to reportRequiredParameter; if that call returns, null is
			// still handed back to the caller.
			if (result == null)
				reportRequiredParameter("flatFileName");
			return result;
		}

		public final Bool getIsControlRecordNeeded()
		{
			// Read as a Bool soft parameter, not as a String.
			return privateGetBooleanSoftParameter("isControlRecordNeeded");
		}

		public final String getFilePath()
		{
			return privateGetSoftParameter("filePath");
		}

		public final String getCharEncoding()
		{
			return privateGetSoftParameter("charEncoding");
		}

		public final Bool getIncludeRunDateTimeFlatFileName()
		{
			return privateGetBooleanSoftParameter("includeRunDateTimeFlatFileName");
		}

		protected final void validateParameterTypes()
		{
			// Each getter is called once so that every parameter is read during validation. The
			// results are discarded, and only flatFileName is checked for presence.
			this.getFieldName();
			this.getFlatFileName();
			this.getIsControlRecordNeeded();
			this.getFilePath();
			this.getCharEncoding();
			this.getIncludeRunDateTimeFlatFileName();
		}
	}

	public static abstract class GenericLookupInitialLoadSyncBatchWorker_Gen extends AbstractThreadWorker
	implements ToDoCreatingThreadWorker<GenericLookupInitialLoadSyncBatchWorker_Gen.ToDoProperties>
	{
		/**
		 * Null until setSubmissionParameters runs on this worker.
		 */
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters()
		{
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms)
		{
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Reads the same soft parameters as the job. It can call the private JobParameters
		 * constructor because both classes are nested in the same top-level class.
		 */
		protected static class ThreadParameters extends GenericLookupInitialLoadSyncBatch_Gen.JobParameters
		{
			private ThreadParameters(SubmissionParameters parms)
			{
				super(parms);
			}
		}

		/**
		 * The To Do entry of a failed unit drills into its lookup field and sorts by it.
		 */
		public static final class ToDoProperties extends AbstractToDoProperties
		{
			public ToDoProperties(LookupField_Id drillKeyId)
			{
				// The value 1 and the drill key go straight to the base; sort key 0 is filled
				// separately through setLookupFieldId.
				super(1, drillKeyId);
			}

			public void setLookupFieldId(String value)
			{
				// Stores the value under the name lookupFieldId at sort key position 0.
				addSortKey(0, "lookupFieldId", value);
			}
		}

		/**
		 * The job's failed units become To Do entries (when its batch control names a To Do type).
		 */
		public boolean isToDoCreatingWorker()
		{
			return true;
		}
	}
}
