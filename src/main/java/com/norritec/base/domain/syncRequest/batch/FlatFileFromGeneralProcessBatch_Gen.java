package com.norritec.base.domain.syncRequest.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.generalProcess.GeneralProcess_Id;

/**
 * Base job class whose parameters object is rebuilt each time submission parameters are set.
 */
public abstract class FlatFileFromGeneralProcessBatch_Gen extends AbstractBatchJob
{
	private JobParameters jobParameters;
	
	public final void setSubmissionParameters(SubmissionParameters submissionParameters)
	{
		super.setSubmissionParameters(submissionParameters);
		// getParameters returns null until this has run.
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
		 * This is an implementation of the job parameter's getFlatFileName() method.
		 * The value is required for the batch to run.
		 * If the value is not entered, an error will be reported.
		 * 
		 * @return The value for parameter flatFileName, if it's provided. Otherwise,
		 *         an error will be reported.
		 */
		public final String getFlatFileName()
		{
			// A missing flatFileName is reported, but null is still returned to the caller.
			String result = privateGetSoftParameter("flatFileName");
			if (result == null)
				reportRequiredParameter("flatFileName");
			return result;
		}
		
		
		/**
		 * This is an implementation of the job parameter's getIsControlRecordNeeded() method.
		 * The value is optional for the batch to run.
		 * If the value is not entered, an error will not be reported.
		 * 
		 * @return The Boolean value for parameter isControlRecordNeeded, if it's provided.
		 */
		public final Bool getIsControlRecordNeeded()
		{
			Bool result = privateGetBooleanSoftParameter("isControlRecordNeeded");
			return result;
		}
		
		
		/**
		 * This is an implementation of the job parameter's getMaxErrors() method.
		 * The value is optional for the batch to run.
		 * If the value is not entered, an error will not be reported.
		 * 
		 * @return The value for parameter maxErrors, if it's provided. Otherwise,
		 *         an error will not be reported.
		 */
		public final String getMaxErrors()
		{
			// Returned as the raw string; it is not parsed here.
			String result = privateGetSoftParameter("maxErrors");
			return result;
		}
		
		
		/**
		 * This is an implementation of the job parameter's getFilePath() method.
		 * The value is optional for the batch to run.
		 * If the value is not entered, an error will not be reported.
		 * 
		 * @return The value for parameter filePath, if it's provided. Otherwise,
		 *         an error will not be reported.
		 */
		public final String getFilePath()
		{
			// Blank or null means the default location and encoding are used, together with
			// charEncoding.
			String result = privateGetSoftParameter("filePath");
			return result;
		}
		
		
		/**
		 * This is an implementation of the job parameter's getCharEncoding() method.
		 * The value is optional for the batch to run.
		 * If the value is not entered, an error will not be reported.
		 * 
		 * @return The value for parameter charEncoding, if it's provided. Otherwise,
		 *         an error will not be reported.
		 */
		public final String getCharEncoding()
		{
			String result = privateGetSoftParameter("charEncoding");
			return result;
		}
		
		
		/**
		 * This is an implementation of the job parameter's getAddColumnHeader() method.
		 * The value is optional for the batch to run.
		 * If the value is not entered, an error will not be reported.
		 * 
		 * @return The Boolean value for parameter addColumnHeader, if it's provided.
		 */
		public final Bool getAddColumnHeader()
		{
			Bool result = privateGetBooleanSoftParameter("addColumnHeader");
			return result;
		}
		
		
		/**
		 * This is an implementation of the job parameter's getIncludeRunDateTimeFlatFileName() method.
		 * The value is optional for the batch to run.
		 * If the value is not entered, an error will not be reported.
		 * 
		 * @return The Boolean value for parameter includeRunDateTimeFlatFileName, if it's provided.
		 */
		public final Bool getIncludeRunDateTimeFlatFileName()
		{
			Bool result = privateGetBooleanSoftParameter("includeRunDateTimeFlatFileName");
			return result;
		}
		
		
		
		/**
		 * Calls every getter so that required and type errors surface during validation. The
		 * values are discarded.
		 */
		protected final void validateParameterTypes()
		{
			this.getFlatFileName();
			this.getIsControlRecordNeeded();
			this.getMaxErrors();
			this.getFilePath();
			this.getCharEncoding();
			this.getAddColumnHeader();
			this.getIncludeRunDateTimeFlatFileName();
		}
	}
	
	public static abstract class FlatFileFromGeneralProcessBatchWorker_Gen extends AbstractThreadWorker
	implements ToDoCreatingThreadWorker<FlatFileFromGeneralProcessBatchWorker_Gen.ToDoProperties>
	{
		private ThreadParameters threadParameters;
		
		protected final ThreadParameters getParameters()
		{
			return this.threadParameters;
		}
		
		public final void setSubmissionParameters(SubmissionParameters parms)
		{
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameters from the same submission.
			this.threadParameters = new ThreadParameters(parms);
		}
		
		/**
		 * Thread parameters reuse the job parameter getters unchanged.
		 */
		protected static class ThreadParameters extends FlatFileFromGeneralProcessBatch_Gen.JobParameters
		{
			private ThreadParameters(SubmissionParameters parms)
			{
				super(parms);
			}
		}
		
		public static final class ToDoProperties extends AbstractToDoProperties
		{
			/**
			 * @param drillKeyId - the general process the To Do is created on.
			 */
			public ToDoProperties(GeneralProcess_Id drillKeyId)
			{
				super(1, drillKeyId);
			}
			
			
			public void setGeneralProcessId(String value)
			{
				// Fills sort key position 0 with the general process id.
				addSortKey(0,"generalProcessId",value);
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
