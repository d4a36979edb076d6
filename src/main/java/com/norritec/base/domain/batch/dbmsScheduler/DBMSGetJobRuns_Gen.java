/*
 * Declares the header and JOBS-list field constants for a job-runs page and routes each list
 * callback from AbstractPageMaintenance to a JOBS-specific hook. Each final override forwards only
 * when the list name is "JOBS" and otherwise calls invalidList; afterSaveList forwards nothing.
 * The hooks are empty by default except the copy hooks, which use the inherited privateCopyList
 * and privateCopyEntity. The concrete subclass fills the JOBS list directly in read, using the
 * header constants for its inputs and the list_JOBS constants for each row.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Auto-generated base class for DBMSGetJobRuns.
 */
abstract class DBMSGetJobRuns_Gen extends AbstractPageMaintenance {

	/**
	 * Structure fields.
	 */
	public static interface STRUCTURE {

		/**
		 * Header fields.
		 */
		public static interface HEADER {
			/**
			 * Job name filter read by the subclass. An empty value lists runs of all jobs, and a
			 * leading or trailing % turns it into a LIKE pattern.
			 */
			StringHeaderField JOB_NAME = new StringHeaderField("JOB_NAME");
			/**
			 * Requested row count. The subclass treats 0, or anything above its limit of 100, as
			 * 100.
			 */
			BigIntegerHeaderField NUMBER_OF_RUNS = new BigIntegerHeaderField("NUMBER_OF_RUNS");
		}

		/**
		 * The "JOBS" list.
		 */
		public static interface list_JOBS {
			/**
			 * Returns the corresponding ServiceListConstant for the list JOBS.
			 */
			ServiceListConstant name = new ServiceListConstant("JOBS");
			/**
			 * Fields written for each run row: job name, status, and a duration string formatted
			 * from a TimeInterval.
			 */
			StringField JOB_NAME = new StringField("JOB_NAME");
			StringField JOB_STATUS = new StringField("JOB_STATUS");
			StringField RUN_DURATION = new StringField("RUN_DURATION");
		}
	}

	/**
	 * Defaults.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Each dispatcher matches only the literal "JOBS". The early return keeps a matched call from
	 * also reaching invalidList.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("JOBS".equals(listName)) {
			afterPopulateElement_JOBS(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("JOBS".equals(listName)) {
			beforeChangeElement_JOBS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("JOBS".equals(listName)) {
			beforeAddElement_JOBS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("JOBS".equals(listName)) {
			afterChangeElement_JOBS(element, entity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("JOBS".equals(listName)) {
			afterAddElement_JOBS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("JOBS".equals(listName)) {
			aboutToDeleteElement_JOBS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("JOBS".equals(listName)) {
			afterPopulateList_JOBS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Forwards the query and parent entity so a subclass can bind values for the JOBS list query.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("JOBS".equals(listName)) {
			bindListQuery_JOBS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("JOBS".equals(listName)) {
			copyList_JOBS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Only JOBS yields a copied entity. Other names call invalidList, and null is returned if that
	 * call returns normally.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("JOBS".equals(listName)) {
			return copyEntity_JOBS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	/**
	 * Has no JOBS branch, so every list name is reported through invalidList.
	 */
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Taken from the item list because createList has no listName parameter.
		String listName = itemList.getName();
		if ("JOBS".equals(listName)) {
			createList_JOBS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Saving is forwarded with the parent element, parent entity, child definition and the item
	 * list.
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("JOBS".equals(listName)) {
			saveList_JOBS(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	/**
	 * This method does not need to be overridden. To customize the copying of the list use {@link #copyList_JOBS(BusinessEntity, BusinessEntity, Map, ListDefinition)}
	 */
	protected void afterPopulateList_JOBS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}
	
	/**
	 * The default copy uses privateCopyList from the base class. An override that skips super
	 * replaces the copy.
	 */
	protected void copyList_JOBS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * This method does not need to be overridden.
	 */
	protected void afterPopulateElement_JOBS(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	/**
	 * Empty default hook for a changed JOBS row. It receives the row, the changed DTO and the
	 * original entity.
	 */
	protected void beforeChangeElement_JOBS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	/**
	 * Empty default hook for a new JOBS row and its DTO.
	 */
	protected void beforeAddElement_JOBS(DataElement sourceElement, DataTransferObject newDto) {
	}
	/**
	 * This method does not need to be overridden.
	 */
	protected void afterChangeElement_JOBS(DataElement sourceElement, BusinessEntity targetEntity) {
	}
	/**
	 * This method does not need to be overridden.
	 */
	protected void afterAddElement_JOBS(DataElement sourceElement, BusinessEntity targetEntity) {
	}
	/**
	 * This method does not need to be overridden. To customize the copying of the entity use {@link #copyEntity_JOBS(BusinessEntity, Map, EntityId, DataElementDefinition)}
	 */
	protected  <E extends BusinessEntity> E copyEntity_JOBS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// The default entity copy comes from the inherited privateCopyEntity, using the new id
		// fields, id and child definition.
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * This method does not need to be overridden.
	 */
	protected void aboutToDeleteElement_JOBS(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Use this method to bind values to the list based query. The parent entity id values can be obtained from the given parent entity.
	 */
	protected void bindListQuery_JOBS(BindableQuery query, BusinessEntity parentEntity) {
	}


	/**
	 * Use this method to populate the elements.  The parent entity id values can be obtained from the given list last info (<code>lastInfo</code>).
	 */
	protected void createList_JOBS(ItemList<DataElement> itemList, DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Final and empty. createList dispatches only to the five-argument overload above, which adds
	 * lastInfo.
	 */
	@Deprecated
	protected final void createList_JOBS(ItemList<DataElement> itemList, DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * This method does not need to be overridden.
	 */
	protected void saveList_JOBS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
