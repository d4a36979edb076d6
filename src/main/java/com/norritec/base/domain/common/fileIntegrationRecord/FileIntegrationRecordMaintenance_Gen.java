/*
 * Adapts the generic page-maintenance callbacks of EntityPageMaintenance to the File Integration
 * Record and its ALGORITHMS child list. Each final override narrows its BusinessEntity, DTO or
 * EntityId arguments to the concrete record, algorithm, DTO and id types, then calls a same-named
 * protected overload that a subclass overrides. The typed hooks do nothing by default, except the
 * copy hooks, which delegate to privateCopyEntity and privateCopyList. The STRUCTURE constants
 * name the columns, header fields and list that the page's data elements carry. Because the
 * generic hooks are final, subclass behaviour can only enter through the typed overloads.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordStatusLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Page maintenance base for the File Integration Record. Its final generic hooks
 * cast their arguments and dispatch to typed, overridable hooks; list hooks are
 * dispatched by list name, and unknown lists are rejected.
 */
abstract class FileIntegrationRecordMaintenance_Gen
	extends EntityPageMaintenance<FileIntegrationRecord> {

	/**
	 * Declares no constants, so this maintenance supplies no default field values through it.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Row field constants for the root element; each wraps the column name string under which the
	 * value is read from or written to a DataElement, so the string must match the element
	 * definition exactly.
	 */
	public interface STRUCTURE {
		public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
		public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
		public static final StringRowField DATA_AREA_CD = new StringRowField("DATA_AREA_CD");
		public static final StringRowField DESCR100 = new StringRowField("DESCR100");
		public static final StringRowField DESCR4000 = new StringRowField("DESCR4000");
		public static final StringRowField FILE_INT_REC_CD = new StringRowField("FILE_INT_REC_CD");
		/**
		 * The lookup type parameters tie values of this column to
		 * FileIntegrationRecordStatusLookup, so callers get that lookup type rather than a raw
		 * string.
		 */
		public static final LookupRowField<FileIntegrationRecordStatusLookup, FileIntegrationRecordStatusLookup> FILE_INT_REC_STATUS_FLG = new LookupRowField<FileIntegrationRecordStatusLookup, FileIntegrationRecordStatusLookup>("FILE_INT_REC_STATUS_FLG");
		public static final StringRowField FILE_INT_TYPE_CD = new StringRowField("FILE_INT_TYPE_CD");
		public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
		/**
		 * PRNT_SEQ, SEQNO and VERSION are read as BigInteger, so there is no fixed int or long
		 * range on these columns at this level.
		 */
		public static final BigIntegerRowField PRNT_SEQ = new BigIntegerRowField("PRNT_SEQ");
		public static final StringRowField ROOT_ELEM = new StringRowField("ROOT_ELEM");
		public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		/**
		 * Header versions of the two code columns that also appear as row fields; they are
		 * StringHeaderField rather than StringRowField, so the two sets of constants are not
		 * interchangeable.
		 */
		interface HEADER {
			public static final StringHeaderField FILE_INT_TYPE_CD = new StringHeaderField("FILE_INT_TYPE_CD");
			public static final StringHeaderField FILE_INT_REC_CD = new StringHeaderField("FILE_INT_REC_CD");
		}

		/**
		 * The name constant wraps the same literal "ALGORITHMS" that every list dispatcher below
		 * compares against; changing one without the other would send that list to invalidList.
		 */
		interface list_ALGORITHMS {
			public static final ServiceListConstant name = new ServiceListConstant("ALGORITHMS");
			public static final StringRowField ALG_CD = new StringRowField("ALG_CD");
			public static final StringRowField FILE_INT_REC_CD = new StringRowField("FILE_INT_REC_CD");
			/**
			 * Typed by FileIntegrationRecordSystemEventLookup, the system event under which each
			 * algorithm row is registered.
			 */
			public static final LookupRowField<FileIntegrationRecordSystemEventLookup, FileIntegrationRecordSystemEventLookup> FILE_INT_REC_SEVT_FLG = new LookupRowField<FileIntegrationRecordSystemEventLookup, FileIntegrationRecordSystemEventLookup>("FILE_INT_REC_SEVT_FLG");
			public static final StringRowField FILE_INT_TYPE_CD = new StringRowField("FILE_INT_TYPE_CD");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
	}

	/**
	 * A sourceEntity that is not a FileIntegrationRecord fails the cast with a ClassCastException
	 * before the typed hook runs; the other root bridges below behave the same way.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		this.afterReadRoot(targetElement, (FileIntegrationRecord) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both the new DTO and the stored entity are narrowed, so an override can compare proposed
		// values against the persisted record before the change is applied.
		this.beforeChangeRoot(sourceElement, (FileIntegrationRecord_DTO) newDTO,
				(FileIntegrationRecord) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterChangeRoot(sourceElement, (FileIntegrationRecord) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		this.beforeAddRoot(sourceElement, (FileIntegrationRecord_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		this.afterAddRoot(sourceElement, (FileIntegrationRecord) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		this.aboutToDeleteRoot(sourceElement, (FileIntegrationRecord) targetEntity);
	}

	/**
	 * Only newId needs narrowing here, because the generic signature already fixes the original
	 * entity as FileIntegrationRecord.
	 */
	@Override
	protected final FileIntegrationRecord copyEntityRoot(FileIntegrationRecord original,
			Map<String, Object> newIdFields, EntityId<? super FileIntegrationRecord> newId,
			DataElementDefinition childDefinition) {
		return this.copyEntityRoot(original, newIdFields, (FileIntegrationRecord_Id) newId, childDefinition);
	}

	/**
	 * The typed root hooks are empty, so without an override reading, changing, adding and
	 * deleting the root run with no extra step.
	 */
	protected void afterReadRoot(DataElement targetElement,
			FileIntegrationRecord sourceFileIntegrationRecord) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, FileIntegrationRecord_DTO newDTO,
			FileIntegrationRecord originalFileIntegrationRecord) {
	}

	protected void afterChangeRoot(DataElement sourceElement,
			FileIntegrationRecord targetFileIntegrationRecord) {
	}

	protected void beforeAddRoot(DataElement sourceElement, FileIntegrationRecord_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, FileIntegrationRecord newFileIntegrationRecord) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,
			FileIntegrationRecord targetFileIntegrationRecord) {
	}

	/**
	 * The default copy delegates to privateCopyEntity with the narrowed id; an override can adjust
	 * the copy or return a different instance.
	 */
	protected FileIntegrationRecord copyEntityRoot(FileIntegrationRecord originalFileIntegrationRecord,
			Map<String, Object> newIdFields, FileIntegrationRecord_Id newId,
			DataElementDefinition childDefinition) {
		return this.privateCopyEntity(originalFileIntegrationRecord, newIdFields, newId, childDefinition);
	}

	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		// Calling equals on the literal keeps a null listName from throwing NullPointerException
		// here; null, like any other unknown name, goes to invalidList.
		if ("ALGORITHMS".equals(listName)) {
			this.afterPopulateElement_ALGORITHMS(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("ALGORITHMS".equals(listName)) {
			this.beforeChangeElement_ALGORITHMS(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName,
			DataTransferObject newDto) {
		if ("ALGORITHMS".equals(listName)) {
			this.beforeAddElement_ALGORITHMS(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("ALGORITHMS".equals(listName)) {
			this.afterChangeElement_ALGORITHMS(element, entity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("ALGORITHMS".equals(listName)) {
			this.afterAddElement_ALGORITHMS(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("ALGORITHMS".equals(listName)) {
			this.aboutToDeleteElement_ALGORITHMS(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("ALGORITHMS".equals(listName)) {
			this.afterPopulateList_ALGORITHMS(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("ALGORITHMS".equals(listName)) {
			this.bindListQuery_ALGORITHMS(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("ALGORITHMS".equals(listName)) {
			this.copyList_ALGORITHMS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		// The bridge takes a generic E and returns E, so this dispatcher can return the copy
		// without a cast of its own.
		if ("ALGORITHMS".equals(listName)) {
			return this.copyEntity_ALGORITHMS(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
			// Reached only if invalidList returns normally; the caller then receives null instead
			// of a copied entity.
			return null;
		}
	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		if ("ALGORITHMS".equals(listName)) {
			this.afterSaveList_ALGORITHMS(sourceList, entityList, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	// No list of this maintenance is created or saved here, so every name is rejected.
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		invalidList(listName);
	}

	/**
	 * Every list name is passed to invalidList, as in createList.
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		invalidList(listName);
	}

	/**
	 * The private bridge and the protected overload share a name; the casts make the call resolve
	 * to the more specific protected signature. Without them it would resolve to this method
	 * itself and recurse without end.
	 */
	private void afterPopulateList_ALGORITHMS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		this.afterPopulateList_ALGORITHMS(targetList, (FileIntegrationRecordAlgorithms) sourceList,
				(FileIntegrationRecord) sourceListParent);
	}

	/**
	 * Receives the list as the FileIntegrationRecordAlgorithms collection type after the parent's
	 * algorithms have been placed into targetList.
	 */
	protected void afterPopulateList_ALGORITHMS(ItemList<DataElement> targetList,
			FileIntegrationRecordAlgorithms algorithms,
			FileIntegrationRecord sourceFileIntegrationRecord) {
	}

	private void copyList_ALGORITHMS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		this.copyList_ALGORITHMS((FileIntegrationRecord) originalOwner, (FileIntegrationRecord) newOwner,
				parentIdFields, listDef);
	}

	/**
	 * The default copies the whole algorithm list through privateCopyList; parentIdFields carries
	 * the new owner's key values for the copied rows.
	 */
	protected void copyList_ALGORITHMS(FileIntegrationRecord originalOwner,
			FileIntegrationRecord newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_ALGORITHMS(DataElement targetElement, BusinessEntity sourceEntity) {
		this.afterPopulateElement_ALGORITHMS(targetElement,
				(FileIntegrationRecordAlgorithm) sourceEntity);
	}

	private void beforeChangeElement_ALGORITHMS(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		this.beforeChangeElement_ALGORITHMS(sourceElement, (FileIntegrationRecordAlgorithm_DTO) changedDto,
				(FileIntegrationRecordAlgorithm) originalEntity);
	}

	private void beforeAddElement_ALGORITHMS(DataElement sourceElement, DataTransferObject newDto) {
		this.beforeAddElement_ALGORITHMS(sourceElement, (FileIntegrationRecordAlgorithm_DTO) newDto);
	}

	private void afterChangeElement_ALGORITHMS(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterChangeElement_ALGORITHMS(sourceElement,
				(FileIntegrationRecordAlgorithm) targetEntity);
	}

	private void afterAddElement_ALGORITHMS(DataElement sourceElement, BusinessEntity targetEntity) {
		this.afterAddElement_ALGORITHMS(sourceElement,
				(FileIntegrationRecordAlgorithm) targetEntity);
	}

	/**
	 * The result of the typed overload is cast back to E without a runtime check. This holds only
	 * because the ALGORITHMS branch is entered with E being FileIntegrationRecordAlgorithm; any
	 * other entity type fails on the argument casts first.
	 */
	private <E extends BusinessEntity> E copyEntity_ALGORITHMS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) this.copyEntity_ALGORITHMS((FileIntegrationRecordAlgorithm) original,
				newIdFields, (FileIntegrationRecordAlgorithm_Id) newId, childDefinition);
	}

	/**
	 * All typed element hooks default to no action, so a subclass overrides only the stages it
	 * needs.
	 */
	protected void afterPopulateElement_ALGORITHMS(DataElement targetDataElement,
			FileIntegrationRecordAlgorithm sourceFileIntegrationRecordAlgorithm) {
	}

	/**
	 * Receives the changed DTO together with the stored algorithm, so an override can compare old
	 * and new values for one row.
	 */
	protected void beforeChangeElement_ALGORITHMS(DataElement sourceDataElement,
			FileIntegrationRecordAlgorithm_DTO changedDTO,
			FileIntegrationRecordAlgorithm originalFileIntegrationRecordAlgorithm) {
	}

	protected void beforeAddElement_ALGORITHMS(DataElement sourceDataElement,
			FileIntegrationRecordAlgorithm_DTO newFileIntegrationRecordAlgorithmDTO) {
	}

	protected void afterChangeElement_ALGORITHMS(DataElement sourceDataElement,
			FileIntegrationRecordAlgorithm targetFileIntegrationRecordAlgorithm) {
	}

	protected void afterAddElement_ALGORITHMS(DataElement sourceDataElement,
			FileIntegrationRecordAlgorithm targetFileIntegrationRecordAlgorithm) {
	}

	/**
	 * Default per-row copy through privateCopyEntity, used when the list copy duplicates each
	 * algorithm under the new owner id.
	 */
	protected FileIntegrationRecordAlgorithm copyEntity_ALGORITHMS(FileIntegrationRecordAlgorithm originalFileIntegrationRecordAlgorithm,
			Map<String, Object> newIdFields, FileIntegrationRecordAlgorithm_Id newId,
			DataElementDefinition childDefinition) {
		return this.privateCopyEntity(originalFileIntegrationRecordAlgorithm, newIdFields, newId,
				childDefinition);
	}

	private void aboutToDeleteElement_ALGORITHMS(DataElement sourceElement, EntityId targetId) {
		this.aboutToDeleteElement_ALGORITHMS(sourceElement,
				(FileIntegrationRecordAlgorithm_Id) targetId);
	}

	/**
	 * Called before an algorithm row is removed; nothing is done by default.
	 */
	protected void aboutToDeleteElement_ALGORITHMS(DataElement sourceElement,
			FileIntegrationRecordAlgorithm_Id targetFileIntegrationRecordAlgorithmId) {
	}

	private void bindListQuery_ALGORITHMS(BindableQuery query, BusinessEntity parentEntity) {
		this.bindListQuery_ALGORITHMS(query, (FileIntegrationRecord) parentEntity);
	}

	/**
	 * The default leaves the query as given, so the algorithm list is read with no extra bind
	 * values beyond those already on the query.
	 */
	protected void bindListQuery_ALGORITHMS(BindableQuery query,
			FileIntegrationRecord parentFileIntegrationRecord) {
	}

	private void afterSaveList_ALGORITHMS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		this.afterSaveList_ALGORITHMS(sourceList, (FileIntegrationRecordAlgorithms) entityList,
				(FileIntegrationRecord) parentEntity);
	}

	/**
	 * Receives both the submitted element list and the saved entity collection, so an override can
	 * reconcile the two after the save.
	 */
	protected void afterSaveList_ALGORITHMS(ItemList<DataElement> sourceList,
			FileIntegrationRecordAlgorithms algorithms,
			FileIntegrationRecord parentFileIntegrationRecord) {
	}
}
