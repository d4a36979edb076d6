/*
 * Declares the field constants for a job-details page and routes each list-level callback from
 * AbstractPageMaintenance to a STEPS-specific hook. The page has top-level job fields, header
 * fields and a STEPS child list. Each final override compares the list name with the literal
 * "STEPS" and calls the matching protected hook; any other name is passed to invalidList. The
 * hooks are empty by default except the two copy hooks, which delegate to the inherited
 * privateCopyList and privateCopyEntity, so a subclass overrides only what it needs. afterSaveList
 * has no STEPS branch, so every name it receives goes to invalidList.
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
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Auto-generated base class for DBMSGetJobDetails.
 */
abstract class DBMSGetJobDetails_Gen extends AbstractPageMaintenance {

	/**
	 * Structure fields.
	 */
	public static interface STRUCTURE {
		/**
		 * Top-level element fields. JOB_NAME, JOB_STATUS and RUN_DURATION reappear in HEADER or
		 * list_STEPS as separate constants, so the enclosing interface decides which part of the
		 * page a value belongs to.
		 */
		StringField CHAIN_NAME = new StringField("CHAIN_NAME");
		StringField JOB_NAME = new StringField("JOB_NAME");
		StringField JOB_STATUS = new StringField("JOB_STATUS");
		StringField PROGRAM_NAME = new StringField("PROGRAM_NAME");
		StringField RUN_DURATION = new StringField("RUN_DURATION");
		/**
		 * The only date-time field here; every other top-level field is a string.
		 */
		DateTimeField RUN_START_DATE = new DateTimeField("RUN_START_DATE");

		/**
		 * Header fields.
		 */
		public static interface HEADER {
			/**
			 * Header constants are typed as header fields, and a subclass reads them through the
			 * page header rather than the element body.
			 */
			StringHeaderField JOB_NAME = new StringHeaderField("JOB_NAME");
			/**
			 * A boolean flag, and the only header field that is not a string.
			 */
			BooleanHeaderField F1_IS_IN_PROGRESS_SW = new BooleanHeaderField("F1_IS_IN_PROGRESS_SW");
		}

		/**
		 * The "STEPS" list.
		 */
		public static interface list_STEPS {
			/**
			 * Returns the corresponding ServiceListConstant for the list STEPS.
			 */
			ServiceListConstant name = new ServiceListConstant("STEPS");
			/**
			 * Per-row fields of the STEPS list, which is addressed through list_STEPS.name.
			 */
			StringField BATCH_CD = new StringField("BATCH_CD");
			/**
			 * The batch number and the rerun number are big-integer fields, unlike the
			 * string-valued rest of the row.
			 */
			BigIntegerField BATCH_NBR = new BigIntegerField("BATCH_NBR");
			BigIntegerField BATCH_RERUN_NBR = new BigIntegerField("BATCH_RERUN_NBR");
			StringField DBMS_ERROR_DTL = new StringField("DBMS_ERROR_DTL");
			StringField JOB_STATUS = new StringField("JOB_STATUS");
			StringField RUN_DURATION = new StringField("RUN_DURATION");
			StringField STEP_NAME = new StringField("STEP_NAME");
		}
	}

	/**
	 * Defaults.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Every dispatcher below follows one pattern. A match on "STEPS" forwards to the hook and
	 * returns, so invalidList is reached only for an unrecognised name.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("STEPS".equals(listName)) {
			afterPopulateElement_STEPS(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("STEPS".equals(listName)) {
			beforeChangeElement_STEPS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("STEPS".equals(listName)) {
			beforeAddElement_STEPS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("STEPS".equals(listName)) {
			afterChangeElement_STEPS(element, entity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("STEPS".equals(listName)) {
			afterAddElement_STEPS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("STEPS".equals(listName)) {
			aboutToDeleteElement_STEPS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("STEPS".equals(listName)) {
			afterPopulateList_STEPS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Forwards the query and parent entity so a subclass can bind values for the STEPS list query.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("STEPS".equals(listName)) {
			bindListQuery_STEPS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("STEPS".equals(listName)) {
			copyList_STEPS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Only STEPS yields a copied entity. Any other name calls invalidList, and null is the result
	 * if that call returns normally.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("STEPS".equals(listName)) {
			return copyEntity_STEPS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	/**
	 * Has no STEPS branch, so every list name, STEPS included, is reported through invalidList.
	 */
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * The list name is taken from the item list itself because this callback has no listName
	 * parameter.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("STEPS".equals(listName)) {
			createList_STEPS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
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
		if ("STEPS".equals(listName)) {
			saveList_STEPS(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	/**
	 * This method does not need to be overridden. To customize the copying of the list use {@link #copyList_STEPS(BusinessEntity, BusinessEntity, Map, ListDefinition)}
	 */
	protected void afterPopulateList_STEPS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}
	
	/**
	 * The default copy uses the inherited privateCopyList. An override that does not call super
	 * replaces the copy entirely.
	 */
	protected void copyList_STEPS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * This method does not need to be overridden.
	 */
	protected void afterPopulateElement_STEPS(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	/**
	 * Empty default hook. It receives the STEPS row, the DTO passed to beforeChangeElement and the
	 * original entity.
	 */
	protected void beforeChangeElement_STEPS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	/**
	 * Empty default hook. It receives the STEPS row and the new DTO passed to beforeAddElement.
	 */
	protected void beforeAddElement_STEPS(DataElement sourceElement, DataTransferObject newDto) {
	}
	/**
	 * This method does not need to be overridden.
	 */
	protected void afterChangeElement_STEPS(DataElement sourceElement, BusinessEntity targetEntity) {
	}
	/**
	 * This method does not need to be overridden.
	 */
	protected void afterAddElement_STEPS(DataElement sourceElement, BusinessEntity targetEntity) {
	}
	/**
	 * This method does not need to be overridden. To customize the copying of the entity use {@link #copyEntity_STEPS(BusinessEntity, Map, EntityId, DataElementDefinition)}
	 */
	protected  <E extends BusinessEntity> E copyEntity_STEPS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// The default result is whatever the inherited privateCopyEntity produces for the given
		// new id fields, id and child definition.
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * This method does not need to be overridden.
	 */
	protected void aboutToDeleteElement_STEPS(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Use this method to bind values to the list based query. The parent entity id values can be obtained from the given parent entity.
	 */
	protected void bindListQuery_STEPS(BindableQuery query, BusinessEntity parentEntity) {
	}


	/**
	 * Use this method to populate the elements.  The parent entity id values can be obtained from the given list last info (<code>lastInfo</code>).
	 */
	protected void createList_STEPS(ItemList<DataElement> itemList, DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * This four-argument overload is final and empty. createList dispatches only to the
	 * five-argument version, which also receives lastInfo.
	 */
	@Deprecated
	protected final void createList_STEPS(ItemList<DataElement> itemList, DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * This method does not need to be overridden.
	 */
	protected void saveList_STEPS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
