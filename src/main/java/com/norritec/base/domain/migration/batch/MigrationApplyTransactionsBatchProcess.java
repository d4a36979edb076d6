/*
 * Applies migration transactions in a multi-threaded batch run. Each thread selects the
 * transactions in its id range whose data set is applying or cancelled and whose status is tied to
 * this batch control, orders them by id, and auto-transitions each one. The worker hands query
 * building, retries and execution to an iterator built on AbstractRetryableJobQueryIterator. That
 * iterator is created when the thread starts and closed when it ends.
 */
package com.norritec.base.domain.migration.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.AbstractRetryableJobQueryIterator;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.rules.BusinessObjectStateTransitioner;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class MigrationApplyTransactionsBatchProcess extends
		MigrationApplyTransactionsBatchProcess_Gen {

	private static final Logger logger = LoggerFactory
			.getLogger(MigrationApplyTransactionsBatchProcess.class);
	
	
	
	@Override
	public Class<MigrationApplyTransactionsBatchProcessWorker> getThreadWorkerClass() {
		return MigrationApplyTransactionsBatchProcessWorker.class;
	}

	
	public static class MigrationApplyTransactionsBatchProcessWorker extends
	 MigrationApplyTransactionsBatchProcess_Gen.MigrationApplyTransactionsBatchProcessWorker_Gen {
		/**
		 * Set in initializeThreadWork and cleared in finalizeThreadWork; the retry and execute
		 * callbacks rely on it being set.
		 */
		private AbstractRetryableJobQueryIterator<MigrationTransaction_Id> myQueryIterator = null;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new ThreadIterationStrategy(this);
		}

		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {
			// Registers MigrationTransaction_Id as the entity id type for this thread before its
			// low and high ids are read.
			startEntityIdQueryIteratorForThread( MigrationTransaction_Id.class);

	
			//
			// Initialize your iterator / pass it your bindings.
			//

			
			 myQueryIterator = new MigrationTransactionApplyRetryableQueryIterator(
					 getBatchControlId(), 
						(MigrationTransaction_Id) getLowIdForThread(MigrationTransaction_Id.class),
						(MigrationTransaction_Id) getHighIdForThread( MigrationTransaction_Id.class));
		 
	}
		@Override
		protected QueryIterator getQueryIteratorForThread(SingleFieldId retryLowId, SingleFieldId retryHighId) {
				// Rebuilds the query on the same iterator with the restart bounds the framework
				// passes, instead of creating a new iterator.
				myQueryIterator.resetQueryIterator((MigrationTransaction_Id)retryLowId, (MigrationTransaction_Id)retryHighId);	
				return myQueryIterator;
			}

		
		@Override public boolean executeWorkUnit(
				ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException{
			return myQueryIterator.executeWorkUnit(unit);
		}
		
		
		@Override
		public void finalizeThreadWork()
				throws ThreadAbortedException, RunAbortedException {
			
			if (myQueryIterator != null) {
				myQueryIterator.close();
				myQueryIterator = null;
			}
			super.finalizeThreadWork();			
		}
		
		
		/**
		 * If CacheFlushManager does not accept the flush request, caches are flushed directly
		 * through FlushAllCachesHelper when the job ends.
		 */
		@Override
		public void finalizeJobWork() {
			if (!CacheFlushManager.requestFlush()) {
				FlushAllCachesHelper.flushAllTPWs();
			}
		}
		
		/**
		 * Query iterator over the migration transactions to apply
		 *
		 */
		private static class MigrationTransactionApplyRetryableQueryIterator extends
                AbstractRetryableJobQueryIterator<MigrationTransaction_Id> {

	
			private final BatchControl_Id batchCtlId;	
			/**
			 * Maintenance object code used for the auto-transition of every migration transaction.
			 */
			private final MaintenanceObject_Id maintObjId = new MaintenanceObject_Id("F1-MIGRTX");
			
			
			/**
		   	 * Constructor
		   	 */
			public MigrationTransactionApplyRetryableQueryIterator(BatchControl_Id batchCd, MigrationTransaction_Id lowId, MigrationTransaction_Id highId) {
				// The base class keeps the thread's low and high ids, which are read back through
				// getThisLowId and getThisHighId when the query is built.
				super (lowId, highId);	
				this.batchCtlId = batchCd;
			
			}
		
			/*
			 * The query that retrieves the list of Migration Transactions we will process
			 * (non-Javadoc)
			 * @see com.norritec.base.api.batch.AbstractRetryableJobQueryIterator#getQueryOfObjectsToProcess()
			 */
			@Override
			protected Query<MigrationTransaction_Id> getQueryOfObjectsToProcess() { 

						
				// Selects transactions within the id range whose business object status carries
				// this batch control, in data sets whose status is one of the two values bound
				// below.
				String newQuery = "from MigrationTransaction  migTrans, MigrationDataSet mds, BusinessObjectStatus bos where bos.id.businessObject = migTrans.businessObject  and bos.batchControlId = :batchCd and mds.id = migTrans.migrationDataSet.id and migTrans.status = bos.id.status and mds.status in ( :mdsStatus1, :mdsStatus2) and migTrans.id between :lowId and :highId";
			    				
				Query<MigrationTransaction_Id> query = SessionHolder.getSession().createQuery(
						newQuery, this.getClass().getSimpleName());			
			    // Only data sets with status APPLYING or CANCEL qualify.
			    query.bindStringProperty ("mdsStatus1", MigrationDataSet.properties.status, "APPLYING");
			    query.bindStringProperty ("mdsStatus2", MigrationDataSet.properties.status, "CANCEL");
								
				// If we are re-running for an error, change the low value.
				if (null != getRetryLowId()) {
					logger.debug("Binding retry value " + getRetryLowId());
					query.bindId("lowId", (StringId) getRetryLowId());
				} else {
					logger.debug("Binding normal value " + getThisLowId());
					query.bindId("lowId", (StringId) getThisLowId());
				}
		
				// The upper bound is always the thread's own high id, whether or not this is a
				// retry.
				query.bindId ("highId", (StringId) getThisHighId());
				query.bindId ("batchCd", batchCtlId);		
		        // Returns only the transaction id and orders by it, so within one query
		        // transactions are processed in ascending id order.
		        query.addResult ("MIGR_TRANS_ID", "migTrans.id");
		        query.orderBy("MIGR_TRANS_ID");
			   
			    return query;
			}

			
			/*
			 *     Processes the objects returned by the query
			 * (non-Javadoc)
			 * @see com.norritec.base.api.batch.AbstractRetryableJobQueryIterator#processOneWorkUnit(com.norritec.base.api.batch.ThreadWorkUnit)
			 */
			@Override
			protected void processOneWorkUnit(ThreadWorkUnit unit) {
			/* start boiler plate block */
			FrameworkSession session =
                (FrameworkSession) SessionHolder.getSession();

			// Session settings are applied again for every work unit before the transaction is
			// transitioned.
			session.disableCOBOLBatchOptimization();
		
			/* Commit-time flushes unless disabled by property */
			boolean commitFlushesEnabled = 
				!ApplicationProperties.getNullableBooleanProperty(
					"com.oracle.ouaf.cma.disable_commit_flushes");
			
			
			logger.info("CMA Commit-time flush reporting enabled: " + commitFlushesEnabled);
			// Commit-time flushes are queued unless the disable_commit_flushes property is set to
			// true.
			session.enableQueuedFlushes(commitFlushesEnabled);	

            /* end of boiler plate block */
			
			//We are passed a work unit from the query predicate
				
			MigrationTransaction_Id migrTransId = (MigrationTransaction_Id)unit.getPrimaryId();
			logger.debug("Processing Migr Trans Id = " + migrTransId);
			
			// Moves the transaction along its business object lifecycle for the F1-MIGRTX
			// maintenance object under this batch control.
			BusinessObjectStateTransitioner.autoTransition(migrTransId.getEntity(),
			                maintObjId, batchCtlId);
				
				
				}
		}
		
	}
}
