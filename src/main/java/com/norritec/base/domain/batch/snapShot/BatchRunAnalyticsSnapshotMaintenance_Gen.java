package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Abstract base of the BatchRunAnalyticsSnapshot maintenance object.
 * It casts the generic hooks to the entity's types; the concrete
 * maintenance class overrides the typed hooks.
 */
abstract class BatchRunAnalyticsSnapshotMaintenance_Gen
	extends EntityPageMaintenance<BatchRunAnalyticsSnapshot> {

	/**
	 * Final bridge: the framework calls the untyped hook, and this casts to the entity type and
	 * forwards to the typed overload. Subclasses override only the typed form. An entity of
	 * another type fails here with ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (BatchRunAnalyticsSnapshot) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement,
		DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both the DTO and the entity are cast. A DTO that is not BatchRunAnalyticsSnapshot_DTO
		// throws ClassCastException before the typed hook runs.
		beforeChangeRoot(sourceElement, (BatchRunAnalyticsSnapshot_DTO) newDTO,
			(BatchRunAnalyticsSnapshot) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (BatchRunAnalyticsSnapshot) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement,
		DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (BatchRunAnalyticsSnapshot_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement,
		BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (BatchRunAnalyticsSnapshot) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (BatchRunAnalyticsSnapshot) targetEntity);
	}

	/**
	 * The bound EntityId<? super BatchRunAnalyticsSnapshot> admits other id types. Only a
	 * BatchRunAnalyticsSnapshot_Id survives the cast below.
	 */
	protected final BatchRunAnalyticsSnapshot copyEntityRoot(
		BatchRunAnalyticsSnapshot original, Map<String,Object> newIdFields, EntityId<? super BatchRunAnalyticsSnapshot> newId,
		DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (BatchRunAnalyticsSnapshot_Id) newId, childDefinition);
	}

	/**
	 * Override this method to perform some action after an entity is read but just before it is set in the DataElement.
	 * Note that in case of a copy, this method is called on the source (to-be-copied) entity.
	 */
	protected void afterReadRoot(DataElement targetElement,
		BatchRunAnalyticsSnapshot sourceBatchRunAnalyticsSnapshot) {
	}

	/**
	 * Override this method to perform some action after the non-artificial properties have been copied
	 * from the DataElement to the entity but before that entity is saved.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, BatchRunAnalyticsSnapshot_DTO newDTO,
		BatchRunAnalyticsSnapshot originalBatchRunAnalyticsSnapshot) {
	}

	/**
	 * Override this method to perform some action after the non-artificial properties have been copied
	 * from the DataElement to the entity and after that entity is saved.
	 */
	protected void afterChangeRoot(DataElement sourceElement, BatchRunAnalyticsSnapshot targetBatchRunAnalyticsSnapshot) {
	}

	/**
	 * Override this method to perform some action after the non-artificial properties have been copied
	 * from the DataElement to the entity but before that entity is saved.
	 */
	protected void beforeAddRoot(DataElement sourceElement, BatchRunAnalyticsSnapshot_DTO newDTO) {
	}

	/**
	 * Override this method to perform some action after the non-artificial properties have been copied
	 * from the DataElement to the entity and after that entity is saved.
	 */
	protected void afterAddRoot(DataElement sourceElement, BatchRunAnalyticsSnapshot newBatchRunAnalyticsSnapshot) {
	}

	/**
	 * Override this method to perform some action before the entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, BatchRunAnalyticsSnapshot targetBatchRunAnalyticsSnapshot) {
	}

	/**
	 * Override this method to explicitly copy the desired properties of the original entity
	 * to a new empty one.  Invoke the same method on your superclass to get the properties
	 * of that class copied over.
	 */
	protected BatchRunAnalyticsSnapshot copyEntityRoot(BatchRunAnalyticsSnapshot originalBatchRunAnalyticsSnapshot, Map<String,Object> newIdFields,
		BatchRunAnalyticsSnapshot_Id newId, DataElementDefinition childDefinition) {
		// Default copy. Overrides should call this through super so the standard properties are
		// still copied.
		return privateCopyEntity(originalBatchRunAnalyticsSnapshot, newIdFields, newId, childDefinition);
	}

	/**
	 * No default field values are declared.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Field names match the column names used in the entity metadata and are listed
	 * alphabetically. BATCH_CD, BATCH_NBR and BATCH_RERUN_NBR have no entity getter.
	 */
	public interface STRUCTURE {

		public static final DateRowField BATCH_BUS_DT =
			new DateRowField("BATCH_BUS_DT");
		public static final StringRowField BATCH_CD =
			new StringRowField("BATCH_CD");
		public static final StringRowField BATCH_JOB_ID =
			new StringRowField("BATCH_JOB_ID");
		public static final LookupRowField<BatchJobStatusLookup, BatchJobStatusLookup>
			BATCH_JOB_STAT_FLG = new LookupRowField<BatchJobStatusLookup, BatchJobStatusLookup>("BATCH_JOB_STAT_FLG");
		public static final BigIntegerRowField BATCH_NBR =
			new BigIntegerRowField("BATCH_NBR");
		public static final BigIntegerRowField BATCH_RERUN_NBR =
			new BigIntegerRowField("BATCH_RERUN_NBR");
		public static final DateTimeRowField CRE_DTTM =
			new DateTimeRowField("CRE_DTTM");
		public static final BooleanRowField DO_NOT_RESTART_SW =
			new BooleanRowField("DO_NOT_RESTART_SW");
		public static final BigIntegerRowField ELAPSED_SECS =
			new BigIntegerRowField("ELAPSED_SECS");
		public static final DateTimeRowField END_DTTM =
			new DateTimeRowField("END_DTTM");
		public static final DateRowField PROCESS_DT =
			new DateRowField("PROCESS_DT");
		public static final BigIntegerRowField REC_ERR_CNT =
			new BigIntegerRowField("REC_ERR_CNT");
		public static final BigIntegerRowField REC_PROC_CNT =
			new BigIntegerRowField("REC_PROC_CNT");
		public static final LookupRowField<RunStatusLookup, RunStatusLookup>
			RUN_STATUS = new LookupRowField<RunStatusLookup, RunStatusLookup>("RUN_STATUS");
		public static final DateTimeRowField START_DTTM =
			new DateTimeRowField("START_DTTM");
		public static final LookupRowField<BatchJobSubmissionMethodLookup, BatchJobSubmissionMethodLookup>
			SUBMIT_METH_FLG = new LookupRowField<BatchJobSubmissionMethodLookup, BatchJobSubmissionMethodLookup>("SUBMIT_METH_FLG");
		public static final StringRowField SUBMIT_USER_ID =
			new StringRowField("SUBMIT_USER_ID");
		public static final StringRowField THREADPOOL =
			new StringRowField("THREADPOOL");
		public static final StringRowField USER_ID =
			new StringRowField("USER_ID");
		public static final BigIntegerRowField VERSION =
			new BigIntegerRowField("VERSION");

		/**
		 * Repeats three row fields as header fields under the same names.
		 */
		interface HEADER {
			public static final StringHeaderField BATCH_CD =
				new StringHeaderField("BATCH_CD");
			public static final BigIntegerHeaderField BATCH_NBR =
				new BigIntegerHeaderField("BATCH_NBR");
			public static final BigIntegerHeaderField BATCH_RERUN_NBR =
				new BigIntegerHeaderField("BATCH_RERUN_NBR");
		}
	}
}
