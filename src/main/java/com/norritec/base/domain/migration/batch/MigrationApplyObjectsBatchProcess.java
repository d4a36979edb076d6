/*
 * Applies migration objects in a multi-threaded batch run. Each thread walks the migration objects
 * in its id range whose data set is ready to apply or cancelled and whose status is tied to this
 * batch control, and auto-transitions each one. The worker passes every framework callback to a
 * private iterator that runs the SQL, turns rows into work units and processes them. When the
 * query is used up, the iterator reruns it as long as the last pass processed something; a pass
 * with no rows ends the thread.
 */
package com.norritec.base.domain.migration.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadIterationStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.rules.BusinessObjectStateTransitioner;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class MigrationApplyObjectsBatchProcess extends MigrationApplyObjectsBatchProcess_Gen {

	private static final Logger logger =
            LoggerFactory.getLogger(MigrationApplyObjectsBatchProcess.class);
	
	
	/**
	 * Worker class that executes the work units within the threads
	 */
	@Override
	public Class<MigrationApplyObjectsBatchProcessWorker> getThreadWorkerClass() {
		return MigrationApplyObjectsBatchProcessWorker.class;
	}

	

	public static class MigrationApplyObjectsBatchProcessWorker extends
	 MigrationApplyObjectsBatchProcess_Gen.MigrationApplyObjectsBatchProcessWorker_Gen {

		
		/**
		 * Created in initializeThreadWork and released in finalizeThreadWork; every other callback
		 * dereferences it, so they must run in between.
		 */
		private MigrationObjectApplyRetryableQueryIterator myQueryIterator = null; 
		
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			
			return new ThreadIterationStrategy(this);
		}

		@Override
		public void initializeThreadWork(
				 boolean initializationPreviouslySuccessful) throws ThreadAbortedException, RunAbortedException {
			startResultRowQueryIteratorForThread(MigrationObject_Id.class);

	
			//
			// Initialize your iterator / pass it your bindings.
			//
	
			 myQueryIterator = new MigrationObjectApplyRetryableQueryIterator(
					 getBatchControlId(), 
						(MigrationObject_Id) getLowIdForThread(MigrationObject_Id.class),
						(MigrationObject_Id) getHighIdForThread(MigrationObject_Id.class));
		 
		}

		
		/**
		 * On a retry the framework passes restart bounds, and the same iterator is reopened with
		 * retryLowId as its lower bound instead of a new one being built.
		 */
		@Override
		protected QueryIterator getQueryIteratorForThread(SingleFieldId retryLowId, SingleFieldId retryHighId) {

			// Use retryLowId to start the query iterator for the thread.
			myQueryIterator.resetQueryIterator((MigrationObject_Id)retryLowId, (MigrationObject_Id)retryHighId);
			
			return myQueryIterator;
		}

		/**
		 * Each row carries only MIGR_OBJ_ID, which becomes the work unit's primary id.
		 */
		@Override
		public ThreadWorkUnit getNextWorkUnit(
				QueryResultRow row){

			// Delegates to the query iterator
			return myQueryIterator.getNextWorkUnit(row);
		}

		@Override
		public boolean executeWorkUnit(
				ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException{

			
			// Returns true whenever processing returns normally, which also marks the current pass
			// as productive for the rerun check in hasNext.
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
		 * through FlushAllCachesHelper once the job ends.
		 */
		@Override
		public void finalizeJobWork() {
			if (!CacheFlushManager.requestFlush()) {
				FlushAllCachesHelper.flushAllTPWs();
			}
		}


		/**
		 * Wraps a SQL result iterator and adds two behaviours: a row fetched by nextRow but not
		 * yet executed is returned again instead of being skipped, and an exhausted query is rerun
		 * until a pass processes nothing. next and remove are refused, so rows are read only
		 * through nextRow.
		 */
		private static class MigrationObjectApplyRetryableQueryIterator implements QueryIterator {
			
			private QueryIterator<SQLResultRow> myQueryIterator = null;

			// Flag to track if anything has been processed during a run.
			private boolean wasAnythingProcessed = false;
			
			/**
			 * Set by nextRow and cleared by executeWorkUnit; while true, nextRow repeats
			 * previouslyGottenId and hasNext reports more work even when the query is exhausted.
			 */
			private boolean gotNextWithoutProcessing = false;
		
			private SQLResultRow previouslyGottenId; 
	
		
			/**
			 * These are the fixed thread bounds; the retry bounds below only hold values from
			 * resetQueryIterator until the query is rebuilt.
			 */
			private MigrationObject_Id thisLowId = null;
			private MigrationObject_Id thisHighId = null;
			private MigrationObject_Id retryLowId = null;	
			private MigrationObject_Id retryHighId = null;
			
			private final BatchControl_Id batchCtlId ;		
			/**
			 * Maintenance object code passed to the auto-transition of every migration object.
			 */
			private final MaintenanceObject_Id maintObjId = new MaintenanceObject_Id("F1-MIGROBJ");

		
			/**
		   	 * Constructor
		   	 */
			public MigrationObjectApplyRetryableQueryIterator(BatchControl_Id batchCd, MigrationObject_Id lowId, MigrationObject_Id highId) {
				this.thisLowId = lowId;
				this.thisHighId = highId;
				this.wasAnythingProcessed = false;
				this.gotNextWithoutProcessing = false;
				this.batchCtlId = batchCd;			
			}

		
			protected PreparedStatement getQueryOfObjectsToProcess() {			
				
				// The CTE gives each maintenance object a processing sequence from the import
				// processing order lookup, and gives 99999 to any maintenance object not listed
				// there. For example, lookup entries with sequences 10 and 20 are applied before
				// all unlisted types. Rows with the same sequence have no order set by the query.
				// trim on both sides makes the codes match regardless of padding.
				String newQuery = "with mosProcOrder as ( select q.F1_EXT_LOOKUP_VALUE as maint_obj_cd, " + 
									"to_number(adhoc_char_val,99999) as seq " + 
									"from F1_EXT_LOOKUP_VAL q, F1_EXT_LOOKUP_VAL_CHAR qchar " +
										   "where q.bus_obj_cd = 'F1-MigrImportProcessingOrder' " + 
										   "and q.bus_obj_cd = qchar.bus_obj_cd " +
										   "and char_type_cd = 'F1-MIGPO' " + 
										   "and q.F1_EXT_LOOKUP_VALUE = qchar.F1_EXT_LOOKUP_VALUE " + 
									"union all " + 
									   "select maint_obj_cd, 99999 seq " + 
									   "from ci_md_mo " + 
									   "where trim(maint_obj_cd) not in (select F1_EXT_LOOKUP_VALUE " +
									   									"from F1_EXT_LOOKUP_VAL " +
									   									"where bus_obj_cd = 'F1-MigrImportProcessingOrder')) " +
								"select migObj.MIGR_OBJ_ID as MIGR_OBJ_ID from F1_MIGR_OBJ migObj, F1_MIGR_DATA_ST mds, f1_bus_obj_status bos, mosProcOrder " + 
								"where bos.BUS_OBJ_CD = migObj.BUS_OBJ_CD and " +
							       "bos.BATCH_CD = :batchCd and mds.MIGR_DATA_SET_ID = migObj.MIGR_DATA_SET_ID " + 
								   "and migObj.BO_STATUS_CD = bos.BO_STATUS_CD " +
								   "and mds.BO_STATUS_CD in ( :mdsStatus1, :mdsStatus2) " + 
								   "and migObj.MIGR_OBJ_ID between :lowId and :highId " +
								   "and trim(migObj.maint_obj_cd) = trim(mosProcOrder.maint_obj_cd) " +
								   "order by mosProcOrder.seq asc";
								   	
								
				
			 	PreparedStatement ps = SessionHolder.getSession().createPreparedStatement(
			 			newQuery, this.getClass().getSimpleName());
			 	  // Only objects in data sets with status READY2APPLY or CANCEL are selected.
			 	  ps.bindStringProperty ("mdsStatus1", MigrationDataSet.properties.status, "READY2APPLY");
			 	  ps.bindStringProperty ("mdsStatus2", MigrationDataSet.properties.status, "CANCEL");			 	 
			 	// A retry low id replaces the thread's own low id so the rerun starts where the
			 	// framework asks; the high id is always the thread's own.
			 	if (null != getRetryLowId()) {
					logger.debug("Binding retry value " + getRetryLowId());
					ps.bindId("lowId", getRetryLowId());
				} else {
					logger.debug("Binding normal value " + getThisLowId());
					ps.bindId("lowId", getThisLowId());
				}
		
				ps.bindId ("highId", getThisHighId());
				ps.bindId ("batchCd", batchCtlId);			
			       
			    return ps;
			}

			
			/**
			 * Session settings are applied again for every work unit before the object is
			 * transitioned.
			 */
			protected void processOneWorkUnit(ThreadWorkUnit unit) {
			/* start boiler plate block */
				FrameworkSession session =
	                (FrameworkSession) SessionHolder.getSession();

				session.disableCOBOLBatchOptimization();
			
				/* Commit-time flushes unless disabled by property */
				boolean commitFlushesEnabled = 
					!ApplicationProperties.getNullableBooleanProperty(
						"com.oracle.ouaf.cma.disable_commit_flushes");
				
				
				logger.info("CMA Commit-time flush reporting enabled: " + commitFlushesEnabled);
				// Commit-time flushes are queued unless the disable_commit_flushes property is set
				// to true.
				session.enableQueuedFlushes(commitFlushesEnabled);	

			
            /* end of boiler plate block */
	
		//We are passed a work unit from the query predicates
			
		MigrationObject_Id migrObjId = (MigrationObject_Id)unit.getPrimaryId();
		logger.debug("Processing Migr Obj Id = " + migrObjId);
		
		// If the object ends in a status still linked to this batch control, the next pass started
		// by hasNext finds it again.
		BusinessObjectStateTransitioner.autoTransition(migrObjId.getEntity(),
		                maintObjId, batchCtlId);
			
			
			}
	
			
			/**
			 * Opens a fresh query whose lower bound is lowId. The retry fields are cleared
			 * afterwards, so later reopenings from hasNext go back to the thread's own low id.
			 */
			public void resetQueryIterator(MigrationObject_Id lowId, MigrationObject_Id highId) {
				this.retryLowId = lowId;
	            this.retryHighId = highId;		
	            closeAndReopenIterator();
				this.retryLowId = null;
				this.retryHighId = null;
			}
		 
			
			public ThreadWorkUnit getNextWorkUnit(QueryResultRow row){
			    MigrationObject_Id entityId =
			             new MigrationObject_Id(row.getString("MIGR_OBJ_ID"));
			       return new ThreadWorkUnit(entityId);
				
			}

		
			public boolean executeWorkUnit(
					ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException{
				// The flag is cleared before processing, so if processing throws, nextRow does not
				// hand the same row out again.
				this.gotNextWithoutProcessing = false;
				processOneWorkUnit(unit);
				
				wasAnythingProcessed = true;	
				
				return true;
			}




			/**
			 * Every reopening starts a new pass, and wasAnythingProcessed is reset so hasNext can
			 * tell whether this pass did any work.
			 */
			private void closeAndReopenIterator() {
			
				logger.debug("closing and reopening iterator");
				
				if (null != myQueryIterator ) {
					myQueryIterator.close();				
				}
				this.wasAnythingProcessed = false;
				PreparedStatement myQuery =  getQueryOfObjectsToProcess();
				// Once we use retry values, then throw them away.
				this.retryLowId = null;
				this.retryHighId = null;		

				this.myQueryIterator = myQuery.iterate();
			}
		
			/**
			 * Checks in this order: rows left in the current pass, then a fetched row not yet
			 * executed that nextRow will return again, then a stop if the finished pass did
			 * nothing. Otherwise it reruns the query and reports whether the new pass has rows.
			 * Example: pass one returns objects 5 and 9 and both are processed, so the query is
			 * rerun; pass two returns nothing and hasNext returns false.
			 */
			@Override		
			public boolean hasNext() {								
				if(myQueryIterator.hasNext()){
					return true;
				}
				
				if (this.gotNextWithoutProcessing) {
					return true;
				}
							
				if (this.wasAnythingProcessed == false) {
					logger.debug("Nothing was processed successfully during the run - ending the query iterator");
					return false;
				}
				
				closeAndReopenIterator();
				
				return myQueryIterator.hasNext();

			}

			@Override
			public Object next() {				
				throw LoggedException.raised(
						logger, "No one should call next on this query iterator.");
			}

			
			@Override
			/**
			Removal is not supported by this query iterator.
			**/
			public void remove() {
				
				throw LoggedException.raised(
						logger, "No one should call remove on this query iterator.");
			}


			@Override
			public void close() {
				if (myQueryIterator != null) {
					myQueryIterator.close();
					myQueryIterator = null;
				}
			}

			/**
			 * Null after close, otherwise the text of the current pass's query.
			 */
			@Override
			public String getQueryText () {
			
				if (myQueryIterator == null) {
					return null;
				}
			
				return myQueryIterator.getQueryText();
			}

			/**
			 * Hands out the next row and marks it pending until executeWorkUnit runs. A second
			 * call without an execution in between returns the same row rather than advancing.
			 */
			@Override
			public QueryResultRow nextRow() {
				 if (this.gotNextWithoutProcessing ) {
					  
					  logger.debug("Previously got next() without processing it.  Returning same one again.");
					  return this.previouslyGottenId;					  
				  }
				  this.gotNextWithoutProcessing = true;
				  this.previouslyGottenId = myQueryIterator.next();
				  
				  return this.previouslyGottenId;
	
			}			
			
			protected MigrationObject_Id getRetryLowId() {
				return retryLowId;
			}

			protected MigrationObject_Id getRetryHighId() {
				return retryHighId;
			}
	
			protected MigrationObject_Id getThisLowId() {
				return thisLowId;
			}
	
			protected MigrationObject_Id getThisHighId() {
				return thisHighId;
			}
		}
		
		
	}

	
}
