/*
 * Runs the deployment-creation batch by passing each job and thread lifecycle step to a strategy
 * helper. createHelper rejects a deployment type that names no entity and otherwise returns the
 * REST helper.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;

public class CreateDeploymentBatchProcess extends
		CreateDeploymentBatchProcess_Gen {

	@Override
	public Class<CreateDeploymentBatchProcessWorker> getThreadWorkerClass() {
		return CreateDeploymentBatchProcessWorker.class;
	}

	@Override
	public JobWork getJobWork() {
		// The job builds its own helper; workers build separate ones from their thread parameters.
		final AbstractCreateDeploymentBatchStrategyHelper helper = AbstractCreateDeploymentBatchStrategyHelper
				.createHelper(getParameters());
		return helper.getJobWork(this);
	}



	public static class CreateDeploymentBatchProcessWorker extends
			CreateDeploymentBatchProcess_Gen.CreateDeploymentBatchProcessWorker_Gen {
		
		/**
		 * Created lazily once, then reused for this worker's remaining steps.
		 */
		private AbstractCreateDeploymentBatchStrategyHelper batchHelper;

		@Override
        public ThreadExecutionStrategy createExecutionStrategy() {
            // Whichever of this method and initializeThreadWork runs first creates the helper.
            initializeHelper();
            return batchHelper.createExecutionStrategy(this);
        }

        private void initializeHelper() {
            if (this.batchHelper == null) {
                this.batchHelper = AbstractCreateDeploymentBatchStrategyHelper.createHelper(getParameters());
            }
        }
        
        
        @Override
        public void initializeThreadWork(boolean initializationPreviouslySuccessful) throws ThreadAbortedException,
                RunAbortedException {
            initializeHelper();
            this.batchHelper.initializeThreadWork(this, initializationPreviouslySuccessful);
        }
        
        @Override
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
            // No initializeHelper call here, so this needs createExecutionStrategy or
            // initializeThreadWork to have run first; the same applies to finalizeThreadWork and
            // cleanupAfterFailure.
            return this.batchHelper.executeWorkUnit(unit);
        }
        
        @Override
        public void finalizeThreadWork() {
            this.batchHelper.finalizeThreadWork(this);
        }
        
        /**
         * Delegates to {@link AbstractCreateDeploymentBatchStrategyHelper#cleanupAfterFailure(CreateDeploymentBatchProcessWorker)}.
         */
        @Override
        public void cleanupAfterFailure() {
            this.batchHelper.cleanupAfterFailure(this);
        }
        
	
	}



}
