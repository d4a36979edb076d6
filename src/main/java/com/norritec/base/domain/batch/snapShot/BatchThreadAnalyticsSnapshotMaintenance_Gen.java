package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for BatchThreadAnalyticsSnapshot. The final overrides take the framework's
 * untyped hooks and forward them to typed overloads. The typed overloads do nothing by default, so
 * a subclass changes behaviour by overriding only those.
 */
abstract class BatchThreadAnalyticsSnapshotMaintenance_Gen
    extends
    	EntityPageMaintenance<BatchThreadAnalyticsSnapshot> {

	/**
	 * Declares no defaults, so the page supplies no preset field values.
	 */
	public interface DEFAULTS {
		
	}

	/**
	 * Each string must match the field name exactly as it appears in the page's data element. A
	 * mismatch means the framework cannot find that field in the data element.
	 */
	public interface STRUCTURE {

		public static final DateRowField BATCH_BUS_DT =
				new DateRowField("BATCH_BUS_DT");

		public static final StringRowField BATCH_CD =
				new StringRowField("BATCH_CD");

		public static final StringRowField BATCH_JOB_ID =
				new StringRowField("BATCH_JOB_ID");

		public static final BigIntegerRowField BATCH_NBR =
				new BigIntegerRowField("BATCH_NBR");

		public static final BigIntegerRowField BATCH_RERUN_NBR =
				new BigIntegerRowField("BATCH_RERUN_NBR");

		public static final BigIntegerRowField BATCH_THREAD_NBR =
				new BigIntegerRowField("BATCH_THREAD_NBR");

		public static final DateTimeRowField CRE_DTTM =
				new DateTimeRowField("CRE_DTTM");

		public static final DateRowField END_DT =
				new DateRowField("END_DT");

		public static final DateTimeRowField END_DTTM =
				new DateTimeRowField("END_DTTM");

		public static final BigIntegerRowField REC_ERR_CNT =
				new BigIntegerRowField("REC_ERR_CNT");

		public static final BigIntegerRowField REC_PROC_CNT =
				new BigIntegerRowField("REC_PROC_CNT");

		public static final LookupRowField<RunStatusLookup, RunStatusLookup> RUN_STATUS = 
				new LookupRowField<RunStatusLookup, RunStatusLookup>("RUN_STATUS");

		public static final BigIntegerRowField SCHEDULER_ID =
				new BigIntegerRowField("SCHEDULER_ID");

		public static final DateRowField START_DT =
				new DateRowField("START_DT");

		public static final DateTimeRowField START_DTTM =
				new DateTimeRowField("START_DTTM");

		public static final LookupRowField<BatchJobSubmissionMethodLookup, BatchJobSubmissionMethodLookup> SUBMIT_METH_FLG = 
				new LookupRowField<BatchJobSubmissionMethodLookup, BatchJobSubmissionMethodLookup>("SUBMIT_METH_FLG");

		public static final StringRowField SUBMIT_USER_ID =
				new StringRowField("SUBMIT_USER_ID");

		public static final BigIntegerRowField THD_RETRY_CNT =
				new BigIntegerRowField("THD_RETRY_CNT");

		public static final StringRowField THREADPOOL =
				new StringRowField("THREADPOOL");

		public static final LookupRowField<ThreadStatusLookup, ThreadStatusLookup> THREAD_STATUS = 
				new LookupRowField<ThreadStatusLookup, ThreadStatusLookup>("THREAD_STATUS");

		public static final BigIntegerRowField VERSION =
				new BigIntegerRowField("VERSION");

		/**
		 * These five header fields are the same names as the Id's constructor fields, so the
		 * header alone is enough to build a BatchThreadAnalyticsSnapshot_Id.
		 */
		public interface HEADER {

			public static final StringHeaderField BATCH_CD =
					new StringHeaderField("BATCH_CD");

			public static final BigIntegerHeaderField BATCH_NBR =
					new BigIntegerHeaderField("BATCH_NBR");

			public static final BigIntegerHeaderField BATCH_RERUN_NBR =
					new BigIntegerHeaderField("BATCH_RERUN_NBR");

			public static final BigIntegerHeaderField BATCH_THREAD_NBR =
					new BigIntegerHeaderField("BATCH_THREAD_NBR");

			public static final BigIntegerHeaderField SCHEDULER_ID =
					new BigIntegerHeaderField("SCHEDULER_ID");

		}

	}

	
	/**
	 * Override of <code>afterReadRoot(DataElement, BusinessEntity)</code> that casts the entities to the appropriate classes.  
	 * @param targetElement The data element to which the data has already been read.
	 * @param sourceEntity The entity from which data was read.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		// The cast throws ClassCastException if the framework ever passes another entity type.
		// Because this method is final, a subclass cannot skip the typed hook.
		afterReadRoot(targetElement, (BatchThreadAnalyticsSnapshot) sourceEntity);
	}

	/**
	 * Override of <code>beforeChangeRoot(DataElement, DataTransferObject, BusinessEntity)</code> that casts the entities to the appropriate classes.  
	 * @param sourceElement The data element from which the data is used to change the entity.
	 * @param originalEntity Contains the original entity to which the data will be applied.
	 * @param newDTO Contains the DTO that will be applied to the original entity.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		// The DTO is cast to BatchThreadAnalyticsSnapshot_DTO before the entity is changed. A DTO
		// of any other class fails here, before any change is applied.
		beforeChangeRoot(sourceElement, (BatchThreadAnalyticsSnapshot_DTO) newDTO, (BatchThreadAnalyticsSnapshot) originalEntity);
	}

	/**
	 * Override of <code>afterChangeRoot(DataElement, BusinessEntity)</code> that casts the entities to the appropriate classes.  
	 * @param sourceElement The data element that was applied to the entity.
	 * @param targetEntity Contains the resulting entity that was changed.
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		// This runs after the change, so the entity passed on already holds the new values.
		afterChangeRoot(sourceElement, (BatchThreadAnalyticsSnapshot) targetEntity);
	}

	/**
	 * Override of <code>beforeAddRoot(DataElement, DataTransferObject)</code> that casts the entities to the appropriate classes.  
	 * @param sourceElement The data element from which the data is used to build new entity.
	 * @param newDTO Contains the DTO that will be used in validation of an add.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		// No entity exists yet at this point, so only the DTO can be checked or adjusted.
		beforeAddRoot(sourceElement, (BatchThreadAnalyticsSnapshot_DTO) newDTO);
	}

	/**
	 * Override of <code>afterAddRoot(DataElement, BusinessEntity)</code> that casts the entities to the appropriate classes.  
	 * @param sourceElement The data element from which the data is used to build new entity.
	 * @param newEntity Contains the new root entity that was added.
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (BatchThreadAnalyticsSnapshot) newEntity);
	}

	/**
	 * Override of <code>aboutToDeleteRoot(DataElement, BusinessEntity)</code> that casts the entities to the appropriate classes.  
	 * @param sourceElement The data element that is triggering the delete.
	 * @param targetEntity Contains the entity that is about to be deleted.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		// This is the last typed hook before the delete, while the entity can still be read.
		aboutToDeleteRoot(sourceElement, (BatchThreadAnalyticsSnapshot) targetEntity);
	}

	/**
	 * Override of <code>copyEntityRoot(BatchThreadAnalyticsSnapshot, Map, EntityId, DataElementDefinition)</code> that casts the ID to the appropriate class.  
	 * @param newIdFields The <code>Map</code> containing the ID fields.
	 * @param newId The ID of the copied entity.
	 * @param original Contains the original entity whose values will be copied.
	 * @param childDefinition The DataElementDefinition of the maintenance object
	 */
	@Override
	protected final BatchThreadAnalyticsSnapshot copyEntityRoot(
			BatchThreadAnalyticsSnapshot original, Map<String, Object> newIdFields, EntityId<? super BatchThreadAnalyticsSnapshot> newId,
			DataElementDefinition childDefinition) {
		// The incoming id must be a BatchThreadAnalyticsSnapshot_Id; any other EntityId subtype
		// throws ClassCastException.
		return copyEntityRoot(original, newIdFields, (BatchThreadAnalyticsSnapshot_Id) newId, childDefinition);
	}

	/**
	 * This is called after the entity has been read and all its fields have been moved to the DataElement.
	 * @param targetElement contains the data element that is mapping and will be returned from the service.
	 * @param sourceBatchThreadAnalyticsSnapshot contains the entity from which the values were read out of the database.
	 */
	protected void afterReadRoot(DataElement targetElement,
			BatchThreadAnalyticsSnapshot sourceBatchThreadAnalyticsSnapshot) {
	}

	/**
	 * This is called just before the change of an entity occurs.
	 * @param sourceElement contains the data element containing the changed field values.
	 * @param newDTO contains a DTO that contains the new values of the changed fields.  It will
	 * be applied to the <code>originalBatchThreadAnalyticsSnapshot</code>.
	 * @param originalBatchThreadAnalyticsSnapshot contains the original entity.  It has yet to be modified.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			BatchThreadAnalyticsSnapshot_DTO newDTO,
			BatchThreadAnalyticsSnapshot originalBatchThreadAnalyticsSnapshot) {
	}

	/**
	 * This is called just after the change of an entity occurs.
	 * @param sourceElement contains the data element containing the changed field values.
	 * @param targetBatchThreadAnalyticsSnapshot contains the entity after all it's values have been updated.
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			BatchThreadAnalyticsSnapshot targetBatchThreadAnalyticsSnapshot) {
	}

	/**
	 * This is called just before the adding of an entity occurs.
	 * @param sourceElement contains the data element containing the new field values.
	 * @param newDTO contains a DTO that will be inserted into the database.
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			BatchThreadAnalyticsSnapshot_DTO newDTO) {
	}

	/**
	 * This is called just after the addition of an entity occurs.
	 * @param sourceElement contains the data element containing the new field values.
	 * @param newBatchThreadAnalyticsSnapshot contains the new entity after it has been inserted into the database.
	 */
	protected void afterAddRoot(DataElement sourceElement,
			BatchThreadAnalyticsSnapshot newBatchThreadAnalyticsSnapshot) {
	}

	/**
	 * This is called just before the deletion of an entity occurs.
	 * @param sourceElement contains the data element initiating the delete.
	 * @param targetBatchThreadAnalyticsSnapshot contains the entity that is about to be deleted from the database.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			BatchThreadAnalyticsSnapshot targetBatchThreadAnalyticsSnapshot) {
	}

	/**
	 * Copies all the information from the <code>originalBatchThreadAnalyticsSnapshot</code> to the new entity instance    
	 * containing primary key, <code>newIdFields</code>.
	 * 
	 * @param originalBatchThreadAnalyticsSnapshot contains the entity to be copied.
	 * @param newIdFields The <code>Map</code> containing the fields and values used to construct the
	 * entity's ID.
	 * @param newId contains the ID of the copied entity.
	 * @return Returns a new persistent entity of type BatchThreadAnalyticsSnapshot.
	 */
	protected BatchThreadAnalyticsSnapshot copyEntityRoot(
			BatchThreadAnalyticsSnapshot originalBatchThreadAnalyticsSnapshot, Map<String, Object> newIdFields,
			BatchThreadAnalyticsSnapshot_Id newId, DataElementDefinition childDefinition) {
		// By default this copies everything through privateCopyEntity. Override it to change
		// selected values on the copy.
		return privateCopyEntity(originalBatchThreadAnalyticsSnapshot, newIdFields, newId, childDefinition);
	}
}
