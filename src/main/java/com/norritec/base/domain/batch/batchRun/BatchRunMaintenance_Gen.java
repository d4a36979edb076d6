/*
 * Adapts the generic EntityPageMaintenance hooks to batch-run types. Each final override casts the
 * untyped entity, DTO or id to BatchRun, BatchRun_DTO or BatchRun_Id and forwards to a protected
 * typed hook of the same name. Subclasses override the typed hooks, and `final` keeps them from
 * bypassing the casts. The typed hooks do nothing by default, except copyEntityRoot, which
 * delegates to privateCopyEntity. STRUCTURE declares the data-element fields the page exchanges:
 * the key parts in HEADER, row fields for stored columns, and plain StringFields for text computed
 * in BatchRunMaintenance.afterReadRoot.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class BatchRunMaintenance_Gen extends EntityPageMaintenance<BatchRun> {
	/**
	 * No default values are declared for this page.
	 */
	public interface DEFAULTS {
	} // interface DEFAULTS

	/**
	 * Field Definitions
	 */
	public interface STRUCTURE {
	
		/**
		 * PK Composite Field --> Header Field Definition
		 */
		interface HEADER {
			/**
			 * The three header fields mirror the parts of BatchRun_Id. BATCH_CD, BATCH_NBR and
			 * BATCH_RERUN_NBR also appear below as row fields with the same names.
			 */
			StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");
			BigIntegerHeaderField BATCH_NBR = new BigIntegerHeaderField("BATCH_NBR");
			BigIntegerHeaderField BATCH_RERUN_NBR = new BigIntegerHeaderField("BATCH_RERUN_NBR");
		} 
	
		DateRowField BATCH_BUS_DT = new DateRowField("BATCH_BUS_DT");
		/**
		 * The _STR, DESCR and DESCR-like StringFields are display text written by afterReadRoot,
		 * not copies of stored columns.
		 */
		StringField BATCH_BUS_DT_STR = new StringField("BATCH_BUS_DT_STR");
		StringRowField BATCH_CD = new StringRowField("BATCH_CD");
		BigIntegerRowField BATCH_NBR = new BigIntegerRowField("BATCH_NBR");
		BigIntegerRowField BATCH_RERUN_NBR = new BigIntegerRowField("BATCH_RERUN_NBR");
		// Batch control description
		StringField DESCR = new StringField("DESCR");
		/**
		 * The names of both DLOAD fields double as Field ids when BatchRunMaintenance looks up
		 * their long labels.
		 */
		StringField DLOAD_RUN_STDERR = new StringField("DLOAD_RUN_STDERR");
		StringField DLOAD_RUN_STDOUT = new StringField("DLOAD_RUN_STDOUT");
		BooleanRowField DO_NOT_RESTART_SW = new BooleanRowField("DO_NOT_RESTART_SW");
		DateTimeRowField END_DTTM = new DateTimeRowField("END_DTTM");
		StringField END_DTTM_STR = new StringField("END_DTTM_STR");
		DateTimeField LAST_UPDATE_DTTM = new DateTimeField("LAST_UPDATE_DTTM");
		StringRowField LOG_FILE_NAME = new StringRowField("LOG_FILE_NAME");
		StringField LOG_FILE_NAME_STR = new StringField("LOG_FILE_NAME_STR");
		/**
		 * Both type arguments are RunStatusLookup, matching the lookup type of the entity's
		 * runStatus property.
		 */
		LookupRowField<RunStatusLookup, RunStatusLookup> RUN_STATUS = new LookupRowField<RunStatusLookup, RunStatusLookup>("RUN_STATUS");
		StringField RUN_STATUS_DESCR = new StringField("RUN_STATUS_DESCR");
		DateTimeRowField START_DTTM = new DateTimeRowField("START_DTTM");
		StringField START_DTTM_STR = new StringField("START_DTTM_STR");
		BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
	} 

	/**
	 * The cast throws ClassCastException if the framework passes an entity that is not a BatchRun.
	 * The same holds for each forwarding method below.
	 */
	@Override
	final protected void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (BatchRun)sourceEntity);
	} 
	
	/**
	 * Both the new DTO and the original entity are cast before the typed hook runs, so a subclass
	 * sees the proposed values alongside the stored ones.
	 */
	@Override
	final protected void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (BatchRun_DTO)newDTO, (BatchRun)originalEntity);
	} 
	
	@Override
	final protected void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (BatchRun)targetEntity);
	} 
	
	@Override
	final protected void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (BatchRun_DTO)newDTO);
	} 
	
	@Override
	final protected void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (BatchRun)newEntity);
	} 
	
	@Override
	final protected void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (BatchRun)targetEntity);
	} 
	
	/**
	 * Only the id is cast here, since the original is already typed as BatchRun by the generic
	 * parameter.
	 */
	@Override
	final protected BatchRun copyEntityRoot(BatchRun original, Map<String,Object> newIdFields, EntityId<? super BatchRun> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (BatchRun_Id)newId, childDefinition);
	}
	
	/**
	 * Perform processing after all transient properties are restored when a business entity has been read.
	 */
	protected void afterReadRoot(DataElement targetElement, BatchRun sourceBatchRun) {
	} 
	
	/**
	 * Perform processing after an entity has been added on a root level.
	 */
	protected void afterAddRoot(DataElement sourceElement, BatchRun newBatchRun) {
	} 
	
	/**
	 * Copy the entity on a root level.
	 */
	protected BatchRun copyEntityRoot(BatchRun originalBatchRun, Map<String,Object> newIdFields, BatchRun_Id newId, DataElementDefinition childDefinition) {
		// Default copy behaviour. An override that still wants the standard copy can call
		// privateCopyEntity itself.
		return privateCopyEntity(originalBatchRun, newIdFields, newId, childDefinition);
	}
	
	/**
	 * Perform processing after all database entity modifications performed on a root level.
	 */
	protected void afterChangeRoot(DataElement sourceElement, BatchRun targetBatchRun) {
	} 
	
	/**
	 * Perform processing before any other entity modifications occur.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, BatchRun_DTO newDTO, BatchRun originalBatchRun) {
	} 
	
	/**
	 * Perform processing before an entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, BatchRun targetBatchRun) {
	} 
	
	/**
	 * Perform processing before any other entity modifications occur.
	 */
	protected void beforeAddRoot(DataElement sourceElement, BatchRun_DTO newDTO) {
	} 
}
