package com.norritec.base.domain.common.utilities.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

public abstract class UpgradeBatchThreadInstanceDateTime_Gen extends
		AbstractBatchJob {
	
    /**
     * Job parameter specialized for this job.
     */
	protected static class JobParameters extends StandardJobParameters {

	    /**
	     * Built only in setSubmissionParameters, so getParameters returns null before that call.
	     */
	    private JobParameters(SubmissionParameters parms) {
	        super(parms);
	    }

	    /**
	     * Get the value of the 'selectionStartDate' parameter.
	     * @return Returns the value of the parameter or null if the parameter has not been set.
	     */
	    public final Date getSelectionStartDate() {
	    	// A missing start date is reported as a required parameter, and the worker also checks
	    	// for null itself.
	    	Date result = privateGetDateSoftParameter("selectionStartDate");
	    	if (result == null) reportRequiredParameter("selectionStartDate");
	    	return result;
	    }
	    
	    /**
	     * Get the value of the 'selectionEndDate' parameter.
	     * @return Returns the value of the parameter or null if the parameter has not been set.
	     */
	    public final Date getSelectionEndDate() {
	    	// Optional. When it is null, the worker substitutes the system date.
	    	Date result = privateGetDateSoftParameter("selectionEndDate");
	    	return result;
	    }
	    
	    /**
	     * Get the value of the 'batchControl' parameter.
	     * @return Returns the value of the parameter.
	     */
	    public final String getBatchControl() {
	    	String result = privateGetSoftParameter("batchControl");
	    	return result;
	    }
	    
	    /**
	     * Reads every parameter once so type and required-value problems surface at validation
	     * rather than mid-run.
	     */
	    @Override
	    protected final void validateParameterTypes() {
	    	getSelectionStartDate();
	    	getSelectionEndDate();
	    	getBatchControl();
	    }
	}
	
	private JobParameters jobParameters;
	
	@Override
	public final void setSubmissionParameters(SubmissionParameters parms) {
		super.setSubmissionParameters(parms);
		jobParameters = new JobParameters(parms);
	}
	
    /**
     * Get the parameters of the current submission.
     */
	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}
	
    /**
     * Worker part of the batch job. Used only by threads.
     */
    public static abstract class UpgradeBatchThreadInstanceDateTimeWorker_Gen extends AbstractThreadWorker {
    	
    	protected static class ThreadParameters extends JobParameters {
    		
    	    /**
    	     * The worker keeps its own instance, built from the same submission parameters, so it
    	     * reads the same values as the job.
    	     */
    	    private ThreadParameters(SubmissionParameters parms) {
    	        super(parms);
    	    }
    	}
   	
    	private ThreadParameters threadParameters;
    	
		/**
		 * Get the parameters of the current submission.
		 */
    	protected final ThreadParameters getParameters() {
    		return threadParameters;
    	}
    	
    	@Override
    	public  final void setSubmissionParameters(SubmissionParameters parms) {
    		super.setSubmissionParameters(parms);
    		threadParameters = new ThreadParameters(parms);
    	}
	}
}
