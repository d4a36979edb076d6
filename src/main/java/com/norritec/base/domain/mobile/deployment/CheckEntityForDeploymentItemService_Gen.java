/*
 * Maps the F1_ENTITY_LIST page list onto the list hooks of AbstractPageMaintenance. Each
 * overridden framework callback compares the list name with F1_ENTITY_LIST and forwards to the
 * matching per-list protected method; any other name goes to invalidList. The per-list methods are
 * empty by default, except the copy pair, which delegate to the framework's private copy helpers.
 * A subclass such as CheckEntityForDeploymentItemService therefore overrides only what it needs.
 * STRUCTURE holds the field constants the service reads and writes.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CheckEntityForDeploymentItemService_Gen extends AbstractPageMaintenance {
	/**
	 * Empty; no field defaults are declared for this page.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Field names used with DataElement get and put. The top-level PK fields carry the request's
	 * key filter, and the two booleans carry the count-only switch in and the existence result
	 * out.
	 */
	public interface STRUCTURE {
		public interface HEADER {
		}

		/** Maintenance Object */
		public static final StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
		/** {{F1_ENTITY_LIST.PK_VAL1}}Primary Key Value1 */
		public static final StringField PK_VAL1 = new StringField("PK_VAL1");
		/** {{F1_ENTITY_LIST.PK_VAL2}}Primary Key Value2 */
		public static final StringField PK_VAL2 = new StringField("PK_VAL2");
		/** {{F1_ENTITY_LIST.PK_VAL3}}Primary Key Value3 */
		public static final StringField PK_VAL3 = new StringField("PK_VAL3");
		/** {{F1_ENTITY_LIST.PK_VAL4}}Primary Key Value4 */
		public static final StringField PK_VAL4 = new StringField("PK_VAL4");
		/** {{F1_ENTITY_LIST.PK_VAL5}}Primary Key Value5 */
		public static final StringField PK_VAL5 = new StringField("PK_VAL5");
		/** Does Entity Exist */
		public static final BooleanField F1_DEP_ENTITY_EXISTS = new BooleanField("F1_DEP_ENTITY_EXISTS");
		/** Fetch Only Count Ind */
		public static final BooleanField F1_FETCH_ONLY_CNT_SW = new BooleanField("F1_FETCH_ONLY_CNT_SW");

		/**
		 * Separate constants for the F1_ENTITY_LIST elements. They reuse the header field names,
		 * and the service writes list rows with these.
		 */
		public interface list_F1_ENTITY_LIST {
			/**
			 * The list name as a ServiceListConstant. The string it wraps has to match the literal
			 * each dispatcher below compares against, or no call is routed to the per-list hooks.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("F1_ENTITY_LIST");

			/** {{F1_ENTITY_LIST.PK_VAL1}}Primary Key Value1 */
			public static final StringField PK_VAL1 = new StringField("PK_VAL1");
			/** {{F1_ENTITY_LIST.PK_VAL2}}Primary Key Value2 */
			public static final StringField PK_VAL2 = new StringField("PK_VAL2");
			/** {{F1_ENTITY_LIST.PK_VAL3}}Primary Key Value3 */
			public static final StringField PK_VAL3 = new StringField("PK_VAL3");
			/** {{F1_ENTITY_LIST.PK_VAL4}}Primary Key Value4 */
			public static final StringField PK_VAL4 = new StringField("PK_VAL4");
			/** {{F1_ENTITY_LIST.PK_VAL5}}Primary Key Value5 */
			public static final StringField PK_VAL5 = new StringField("PK_VAL5");
		}
	}

	@Override
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		// The comparison is made on the literal, so a null listName falls through to invalidList
		// instead of throwing.
		if ("F1_ENTITY_LIST".equals(listName)) {
			afterPopulateList_F1_ENTITY_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same routing rule as the other hooks: only F1_ENTITY_LIST reaches the per-list method, and
	 * any other name goes to invalidList.
	 */
	@Override
	protected final void saveList(final String listName, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			saveList_F1_ENTITY_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		// Routing reaches copyList_F1_ENTITY_LIST, which by default calls privateCopyList, so list
		// copying keeps the framework's behaviour unless a subclass overrides it.
		if ("F1_ENTITY_LIST".equals(listName)) {
			copyList_F1_ENTITY_LIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterPopulateElement(final DataElement targetElement, final String listName,
			final BusinessEntity sourceEntity) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			afterPopulateElement_F1_ENTITY_LIST(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(final DataElement element, final String listName,
			final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			beforeChangeElement_F1_ENTITY_LIST(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(final DataElement sourceElement, final String listName,
			final DataTransferObject newDto) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			beforeAddElement_F1_ENTITY_LIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		if ("F1_ENTITY_LIST".equals(listName))
			return copyEntity_F1_ENTITY_LIST(original, newIdFields, newId, childDefinition);
		// An unknown list name reaches invalidList and then yields null, since no copy is made.
		invalidList(listName);
		return null;
	}

	@Override
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
			final SimpleEntityList entityList, final BusinessEntity parentEntity) {
		// There is no name check here. Every call, including one for F1_ENTITY_LIST, goes to
		// invalidList, and no afterSaveList_F1_ENTITY_LIST hook exists.
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(final DataElement element, final String listName,
			final BusinessEntity entity) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			afterChangeElement_F1_ENTITY_LIST(element, entity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(final DataElement sourceElement, final String listName,
			final BusinessEntity targetEntity) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			afterAddElement_F1_ENTITY_LIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
			final EntityId targetId) {
		// Deleting an F1_ENTITY_LIST element passes only the element and the target id to the
		// hook, not a loaded entity.
		if ("F1_ENTITY_LIST".equals(listName)) {
			aboutToDeleteElement_F1_ENTITY_LIST(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void bindListQuery(final String listName, final BindableQuery query,
			final BusinessEntity parentEntity) {
		if ("F1_ENTITY_LIST".equals(listName)) {
			bindListQuery_F1_ENTITY_LIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
		// Unlike the other hooks, this one takes the list name from the ItemList itself rather
		// than from a parameter.
		String listName = itemList.getName();
		if ("F1_ENTITY_LIST".equals(listName)) {
			// Calls the five-argument overload; the deprecated four-argument one is never reached
			// from here.
			createList_F1_ENTITY_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Per-list hooks from here down do nothing by default. A subclass overrides only the ones it
	 * needs, while the final dispatchers above cannot be overridden.
	 */
	protected void afterPopulateList_F1_ENTITY_LIST(final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

	protected void saveList_F1_ENTITY_LIST(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}

	protected void copyList_F1_ENTITY_LIST(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// Keeps the framework's default list copy; an override that does not call privateCopyList
		// skips that copying.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_F1_ENTITY_LIST(final DataElement targetElement,
			final BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_F1_ENTITY_LIST(final DataElement sourceElement,
			final DataTransferObject changedDto, final BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_F1_ENTITY_LIST(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	protected <E extends BusinessEntity> E copyEntity_F1_ENTITY_LIST(final E original,
			final Map<String, Object> newIdFields, final EntityId<E> newId,
			final DataElementDefinition childDefinition) {
		// Default entity copy through privateCopyEntity, returning the copy it builds for the new
		// id.
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void afterChangeElement_F1_ENTITY_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected void afterAddElement_F1_ENTITY_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected void aboutToDeleteElement_F1_ENTITY_LIST(final DataElement sourceElement, final EntityId targetId) {
	}

	/**
	 * The default binds nothing, so the list query runs with only the bindings it already has.
	 */
	protected void bindListQuery_F1_ENTITY_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	/**
	 * Final and empty, so it cannot be overridden and does nothing; the routing in createList uses
	 * the five-argument version instead.
	 */
	@Deprecated
	protected final void createList_F1_ENTITY_LIST(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef) {
	}

	/**
	 * Override point for building the list, with paging details in lastInfo; empty by default.
	 */
	protected void createList_F1_ENTITY_LIST(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef, final ListLastInfo lastInfo) {

	}
}
