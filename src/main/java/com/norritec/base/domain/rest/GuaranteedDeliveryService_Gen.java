package com.norritec.base.domain.rest;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base page maintenance for the Guaranteed Delivery service. It declares the field and list names
 * and routes each list callback to a per-list hook. CONTEXT_VALUES is the only list, and any other
 * list name goes to invalidList.
 */
abstract class GuaranteedDeliveryService_Gen extends AbstractPageMaintenance {

	/**
	 * Field names used to read the request and write the result. SCHEMA_NAME is read with
	 * getRequired and SCHEMA_TYPE_FLG is also read with getRequired. The other input fields are
	 * read with get and may be null. MAINT_OBJ_CD, BUS_OBJ_CD, PK_VALUE1 to PK_VALUE5 and
	 * XML_RESPONSE are written by the service after the algorithm runs.
	 */
	public interface STRUCTURE {
		// page field M

		/* M Schema Name String */
		public StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");

		// page field O

		/* O Schema Object Type Flag Lookup */
		public LookupField<SchemaTypeLookup,SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupField<>("SCHEMA_TYPE_FLG");

		// page field O

		/* O Business Object Action Flag */
		public LookupField<BusinessObjectActionLookup,BusinessObjectActionLookup> BO_ACTION_FLG = new LookupField<>("BO_ACTION_FLG");

		// page field O

		/* O XML Request Data */
		public StringField XML_REQUEST = new StringField("XML_REQUEST");

		// page field O

		/* O Return Response Document Indicator */
		public BooleanField RETURN_RESPONSE_DOC_SW = new BooleanField("RETURN_RESPONSE_DOC_SW");

		// page field O

		/* O XML Response Data */
		public StringField XML_RESPONSE = new StringField("XML_RESPONSE");

		// page field C

		/* C Maintenance Object String */
		public StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");

		// page field C

		/* C Business Object String */
		public StringField BUS_OBJ_CD = new StringField("BUS_OBJ_CD");

		// page field C

		/* C Primary Key1 String */
		public StringField PK_VALUE1 = new StringField("PK_VALUE1");

		// page field C

		/* C Primary Key2 String */
		public StringField PK_VALUE2 = new StringField("PK_VALUE2");

		// page field C

		/* C Primary Key3 String */
		public StringField PK_VALUE3 = new StringField("PK_VALUE3");

		// page field C

		/* C Primary Key4 String */
		public StringField PK_VALUE4 = new StringField("PK_VALUE4");

		// page field C

		/* C Primary Key5 String */
		public StringField PK_VALUE5 = new StringField("PK_VALUE5");

		// page field O

		/* O Sender Message ID */
		public StringField SENDER_MESSAGE_ID = new StringField("SENDER_MESSAGE_ID");
		
		// page field O

		/* O Related Entity Maintenance Object */
		public StringField REL_ENTITY_MO = new StringField("REL_ENTITY_MO");
		
		// page field O

		/* O Related Entity Primary Key1 */
		public StringField REL_ENTITY_PK1 = new StringField("REL_ENTITY_PK1");
		
		// page field O

		/* O Related Entity Primary Key2 */
		public StringField REL_ENTITY_PK2 = new StringField("REL_ENTITY_PK2");
		
		// page field O

		/* O Related Entity Primary Key3 */
		public StringField REL_ENTITY_PK3 = new StringField("REL_ENTITY_PK3");
		
		// page field O

		/* O Related Entity Primary Key4 */
		public StringField REL_ENTITY_PK4 = new StringField("REL_ENTITY_PK4");
		
		// page field O

		/* O Related Entity Primary Key5 */
		public StringField REL_ENTITY_PK5 = new StringField("REL_ENTITY_PK5");
		
		
		// page field O

				/* O Source ID */
				public StringField SOURCE_ID = new StringField("SOURCE_ID");

		// ------------- structure list M & I ----------

		interface list_CONTEXT_VALUES {
			/**
			 * This name must equal the literal CONTEXT_VALUES tested in every dispatcher below.
			 * The service also reads the context list through it.
			 */
			public static ServiceListConstant name = new ServiceListConstant("CONTEXT_VALUES");

			// page list field M
			/* List M. Context Name */
			public StringField CONTEXT_NAME = new StringField("CONTEXT_NAME");

			// page list field M
			/* List M. Context Value */
			public StringField CONTEXT_VAL = new StringField("CONTEXT_VAL");
		}

		/**
		 * Empty, so the structure declares no header fields.
		 */
		interface HEADER {
		}
	}

	/**
	 * Empty, so no default values are declared for this service.
	 */
	public interface DEFAULTS {

	}

	// B1 Manual protected field element
	// B1 BeforeChange Handler
	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		// Dispatch by list name. A match calls the hook and returns, so invalidList is reached
		// only for names other than CONTEXT_VALUES.
		if ("CONTEXT_VALUES".equals(listName)) {
			// The hook is empty here, so the callback does nothing unless a subclass overrides it.
			beforeChangeElement_CONTEXT_VALUES(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual protected field element
	// B1 BeforeAdd Handler
	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("CONTEXT_VALUES".equals(listName)) {
			beforeAddElement_CONTEXT_VALUES(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual protected field element
	// B1 AfterAdd Handler
	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("CONTEXT_VALUES".equals(listName)) {
			afterAddElement_CONTEXT_VALUES(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual protected field element
	// B1 AfterChange Handler
	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("CONTEXT_VALUES".equals(listName)) {
			afterChangeElement_CONTEXT_VALUES(element, entity);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual protected field element
	// B3 AboutToDelete Handler
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("CONTEXT_VALUES".equals(listName)) {
			aboutToDeleteElement_CONTEXT_VALUES(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual protected field element
	// B1 BeforeAdd Handler
	protected void beforeAddElement_CONTEXT_VALUES(DataElement sourceElement, DataTransferObject newDto) {
	}

	// B1 Manual protected field element
	// B1 BeforeChange Handler
	protected void beforeChangeElement_CONTEXT_VALUES(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	// B2 Manual protected field element
	// B2 AfterAdd Handler
	protected void afterAddElement_CONTEXT_VALUES(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	// B2 Manual protected field element
	// B2 AfterChange Handler
	protected void afterChangeElement_CONTEXT_VALUES(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	// B3 Create entity for new / existing element
	@Deprecated
	protected final void createList_CONTEXT_VALUES(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	// B3 Manual protected field element
	// B3 Create entity for new / existing element
	protected void createList_CONTEXT_VALUES(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	// B3 Manual protected field element
	// B3 Save list
	protected void saveList_CONTEXT_VALUES(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	// B3 Manual protected field element
	// B3 AboutToDelete Handler
	protected void aboutToDeleteElement_CONTEXT_VALUES(DataElement sourceElement, EntityId targetId) {
	}

	// B3 Manual protected field element
	// B3 Query-Bind for list
	protected void bindListQuery_CONTEXT_VALUES(BindableQuery query, BusinessEntity parentEntity) {
	}

	// Manual protected field element
	// B3 Query-Bind for List - entity - list Fields info
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("CONTEXT_VALUES".equals(listName)) {
			bindListQuery_CONTEXT_VALUES(query, parentEntity);
			return;
		}

		invalidList(listName);
	}

	// B1 Manual
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("CONTEXT_VALUES".equals(listName)) {
			afterPopulateElement_CONTEXT_VALUES(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual Handler for element afterPopulate
	protected void afterPopulateElement_CONTEXT_VALUES(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	// B3 Manual Handler for element EntityCreation
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Unlike the other dispatchers, the list name comes from the item list itself, not from a
		// parameter.
		String listName = itemList.getName();
		if ("CONTEXT_VALUES".equals(listName)) {
			// This calls the hook form that takes lastInfo. The deprecated form without lastInfo
			// is final and empty and is never called from here.
			createList_CONTEXT_VALUES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	// B1 Manual Handler for element Population
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("CONTEXT_VALUES".equals(listName)) {
			afterPopulateList_CONTEXT_VALUES(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	// B1 After list population
	protected void afterPopulateList_CONTEXT_VALUES(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	// B3 Manual Handler
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {

		if ("CONTEXT_VALUES".equals(listName)) {
			saveList_CONTEXT_VALUES(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);

	}

	// D2 Method to copy a list from the original owner
	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("CONTEXT_VALUES".equals(listName)) {
			copyList_CONTEXT_VALUES(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}

		invalidList(listName);
	}

	// D3 Method to copy the list from the original owner
	protected void copyList_CONTEXT_VALUES(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Unlike the other per-list hooks, which are empty, the copy hooks default to
		// privateCopyList and privateCopyEntity. A subclass that overrides them takes over copying
		// for this list.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	// D3 Method to delegate copying one entity to another
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("CONTEXT_VALUES".equals(listName)) {
			return copyEntity_CONTEXT_VALUES(original, newIdFields, newId, childDefinition);
		}

		// The null return is reached only if invalidList returns normally. The compiler still
		// needs a value on this path.
		invalidList(listName);
		return null;
	}

	// D3 Protected method to copy one entity to another
	protected <E extends BusinessEntity> E copyEntity_CONTEXT_VALUES(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	// After save list
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// No list has a case here, so every list name, CONTEXT_VALUES included, goes to
		// invalidList.
		invalidList(listName);
	}

}
