package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Strategy behind the create-deployment batch job. The job and its workers pass each lifecycle
 * step to an instance built by createHelper. Subclasses read the submitted parameters through
 * getParameters.
 */
public abstract class AbstractCreateDeploymentBatchStrategyHelper {
	
	private static final Logger logger = LoggerFactory
			.getLogger(AbstractCreateDeploymentBatchStrategyHelper.class);
	
	private final CreateDeploymentBatchProcess_Gen.JobParameters jobParameters;

	public AbstractCreateDeploymentBatchStrategyHelper(
			CreateDeploymentBatchProcess_Gen.JobParameters jobParameters) {
		this.jobParameters = jobParameters;
	}
	
    protected final CreateDeploymentBatchProcess_Gen.JobParameters getParameters() {return this.jobParameters;}
	
	/**
	    * Create the helper for the job parameters.
	    * 
	    * @param jobParameters
	    *            the job parameters
	    * @return the helper
	    */
	   public static AbstractCreateDeploymentBatchStrategyHelper createHelper(
	            CreateDeploymentBatchProcess_Gen.JobParameters jobParameters) {
		   
		   // A blank or null deployment type skips the check below, and a helper is still
		   // returned.
		   String deploymentType = jobParameters.getDeploymentType();
		   
		   if (!StringUtilities.isBlankOrNull(deploymentType)) {
			   
			   	// A non-blank type must name an existing deployment type. Otherwise the job fails
			   	// here, before any work is selected.
			   	F1DeploymentType_Id deploymentTypeId = new F1DeploymentType_Id(deploymentType);
			   	F1DeploymentType deploymentTypeEntity  = deploymentTypeId.getEntity();
			   	
			   	// getEntity gives null when no record matches the id. That null is the only case
			   	// that raises.
			   	if (NullHelper.isNull(deploymentTypeEntity)) {
			   		
			   		// The message goes to the log once here and again through
			   		// LoggedException.raised, so the same text shows up twice.
			   		logger.error("Incorrect deployment type. Could not find the enitity for given deployment type  " + deploymentType);
			   		
			   		throw LoggedException.raised(logger, "Incorrect deployment type. Could not find the enitity for given deployment type  " + deploymentType);
			   		
			   	}
		   }
		   


	        // The REST implementation is always used.
			return new CreateDeploymentBatchRESTStrategyHelper(jobParameters);
	    
	   }

	/**
	    * Get the job work for the batch process. See {@link AbstractBatchJob#getJobWork()}.
	    * 
	    * @param process
	    *            the job
	    * @return the job work
	    */
	   public abstract JobWork getJobWork(CreateDeploymentBatchProcess process);

	   /**
	    * Initializes the thread work. See
	    * {@link CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker#initializeThreadWork(boolean)}
	    * 
	    * @param work
	    *            the process
	    * @param initializationPreviouslySuccessful
	    *            the flag
	    */
	   public abstract void initializeThreadWork(CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker work,
	            boolean initializationPreviouslySuccessful);

	   /**
	    * Finalize the thread work. See
	    * {@link CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker#finalizeThreadWork()}
	    * 
	    * @param work
	    *            the process.
	    */
	   public abstract void finalizeThreadWork(CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker work);

	   /*
	    * Cleanup the process. See
	    * {@link CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker#cleanupAfterFailure()}
	    * 
	    * @param work
	    *            the process.
	    */
	   public abstract void cleanupAfterFailure(CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker work);

	   /**
	    * Execute the work. See
	    * {@link CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker#executeWorkUnit(ThreadWorkUnit)}
	    * 
	    * @param unit
	    *            the work.
	    * @return true if work completed successfully. False otherwise.
	    */
	   public abstract boolean executeWorkUnit(ThreadWorkUnit unit);

	   /**
	    * Returns the execution strategy of the thread work. See
	    * {@link CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker#createExecutionStrategy()}.
	    * 
	    * @param work
	    *            the work.
	    * @return the strategy
	    */
	   public abstract ThreadExecutionStrategy createExecutionStrategy(
	            CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker work);
	
}
