/*
 * Re-assesses each deployment that is active and flagged up to date, then optionally purges old
 * deployment data. getJobWork selects the qualifying ids. Each worker thread disables second-level
 * caching and flushes the context caches. It then runs DeploymentUptoDate for one deployment per
 * work unit and, when the thread finishes, purges only if the day parameter is positive.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.lookup.F1DeploymentExecutionModeLookup;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.services.DeploymentUptoDate;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.hibernate.CacheMode;
import org.hibernate.Session;

public class CheckDeploymentStatus extends CheckDeploymentStatus_Gen {
	
	/**
	 * Public and static so the nested worker can log through it.
	 */
	public final static Logger logger = LoggerFactory
			.getLogger(CheckDeploymentStatus.class);

	@Override
	public JobWork getJobWork() {

		Query<F1Deployment_Id> getDeploymentQuery = null;

		// Deployments that are out of date or in any other status never reach a worker.
		getDeploymentQuery = this
				.createQuery(
						" FROM F1Deployment d "
								+ " WHERE d.f1DeploymentStatus = :status "
								+ " AND d.f1DeploymentUptoDate = :upToDate "
								,
						"Fetches Active up to Date Deployments for checking");

		getDeploymentQuery.bindLookup("status",
				F1DeploymentStatusLookup.constants.ACTIVE);
		getDeploymentQuery.bindLookup("upToDate",
				F1DeploymentUptoDateLookup.constants.YES);
		// The id is the only result column; executeWorkUnit casts each unit's primary id to
		// F1Deployment_Id.
		getDeploymentQuery.addResult("deploymentId", "d.id");

		return this.createJobWorkForEntityIdQuery(getDeploymentQuery);

	}

	@Override
	public Class<CheckDeploymentStatusWorker> getThreadWorkerClass() {
		return CheckDeploymentStatusWorker.class;
	}

	public static class CheckDeploymentStatusWorker extends
			CheckDeploymentStatus_Gen.CheckDeploymentStatusWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful) throws ThreadAbortedException, RunAbortedException {
			
			logger.info("****************** F1-DPUTD BATCH PROCESS START ******************");

			FrameworkSession s = (FrameworkSession) SessionHolder.getSession();

			Session hs = s.getHibernateSession();

			// IGNORE stops this Hibernate session reading from or writing to the second-level
			// cache, so together with the flush below, assessments do not reuse cached entity
			// state.
			hs.setCacheMode(CacheMode.IGNORE);

			ContextHolder.getContext().flushAllCaches();
			
		}
		
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			F1Deployment_Id deploymentId = (F1Deployment_Id) unit.getPrimaryId();

			DeploymentUptoDate deploymentAssessmentProcessor = DeploymentUptoDate.Factory.newInstance();
			deploymentAssessmentProcessor.accessDeployment(deploymentId,
					F1DeploymentExecutionModeLookup.constants.DEFAULT_EXECUTION_MODE);

			// Reads the entity after accessDeployment, so the logged flag is the post-assessment
			// value.
			logger.info("Deployment Id: "+ deploymentId.getIdValue() + " Last Update Date/Time: " + deploymentId.getEntity().getLastUpdateDateTime().toString() + " Upto Date Status: " + deploymentId.getEntity().getF1DeploymentUptoDate());
			
			// Always true; a failed assessment can surface only as an exception.
			return true;
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			
			// Both getters report a required parameter when the value is null.
			int purgeDeploymentDataOlderThanXDays = getParameters().getPurgeDeploymentOlderThanXDays().intValue();
			
			int deploymentsToKeep = getParameters().getDeploymentToKeep().intValue();
			
			// For example, 30 calls cleanOldDeployments(30, deploymentsToKeep), while 0 or less
			// skips purging and leaves deploymentsToKeep unused.
			if (purgeDeploymentDataOlderThanXDays > 0) {
				
				PurgeDeploymentsProcessor purgeDeploymentsProcessor = PurgeDeploymentsProcessor.Factory.newInstance();
				purgeDeploymentsProcessor.cleanOldDeployments(purgeDeploymentDataOlderThanXDays, deploymentsToKeep);
				
			}
			
			logger.info("****************** F1-DPUTD BATCH PROCESS END ******************");
			
		}
	}
}
