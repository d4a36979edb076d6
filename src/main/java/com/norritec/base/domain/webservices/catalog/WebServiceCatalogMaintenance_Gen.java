package com.norritec.base.domain.webservices.catalog;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base for the catalog page maintenance. The names SERVICES and WEB_SVC_CAT_IDS appear three
 * times: as the ServiceListConstant values in STRUCTURE, as string literals in every dispatcher
 * below, and as the names the subclass reads. Renaming one place alone sends that list to
 * invalidList. In this class every per-list hook is empty or only forwards to the framework
 * default until a subclass overrides it.
 */
abstract class WebServiceCatalogMaintenance_Gen extends AbstractPageMaintenance {

	/**
	 * Constants representing the fields in the format
	 * <pre>
	 * interface STRUCTURE {
	 *	interface HEADER {
	 *		StringField header1 = new StringField("HEADER1");
	 *	}
	 *	interface list_LIST1 {
	 *		ServiceListConstant name = new ServiceListConstant("LIST1");
	 *		StringField container1Cd = new StringField("LIST1_CONTAINER1_CD");
	 *	}
	 *	interface list_LIST2 {
	 *		ServiceListConstant name = new ServiceListConstant("LIST2");
	 *		StringField container2Cd = new StringField("LIST2_CONTAINER2_CD");
	 *	}
	 * }
	 * </pre>
	 */
	public static interface STRUCTURE {
		/**
		 * Fields for the SERVICES list.
		 */
		public static interface list_SERVICES {
			/**
			 * Name of the list.
			 */
			ServiceListConstant name = new ServiceListConstant("SERVICES");
			/**
			 * Mappable name: MAINT_OBJ_CD
			 */
			StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
			/**
			 * Mappable name: PK_VALUE1
			 */
			StringField PK_VALUE1 = new StringField("PK_VALUE1");
			/**
			 * Mappable name: WEB_SVC_CLASS_FLG
			 */
			LookupField<WebSvcClassFlgLookup,WebSvcClassFlgLookup> WEB_SVC_CLASS_FLG = new LookupField<WebSvcClassFlgLookup,WebSvcClassFlgLookup>("WEB_SVC_CLASS_FLG");
		}

		/**
		 * Fields for the WEB_SVC_CAT_IDS list.
		 */
		public static interface list_WEB_SVC_CAT_IDS {
			/**
			 * Name of the list.
			 */
			ServiceListConstant name = new ServiceListConstant("WEB_SVC_CAT_IDS");
			/**
			 * Mappable name: WEB_SVC_CAT_ID
			 */
			StringField WEB_SVC_CAT_ID = new StringField("WEB_SVC_CAT_ID");
		}

		/**
		 * Fields for the outer level of this.
		 */
		public static interface HEADER {
		}

	}

	/**
	 * Constants representing the fields in the format
	 * <pre>
	 * interface STRUCTURE {
	 *	interface DEFAULTS {
	 *		StringField defaults1 = new StringField("DEFAULTS1");
	 *	}
	 * }
	 * </pre>
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Every final dispatcher below follows one pattern. It compares the literal against the list
	 * name with equals, so a null name falls through to invalidList instead of throwing here, and
	 * calls the matching per-list hook. Being final, the dispatchers cannot be overridden;
	 * behaviour changes only through the per-list methods.
	 */
	@Override
	protected final void afterPopulateElement(final DataElement targetElement, final String listName,
			final BusinessEntity sourceEntity) {
		if ("SERVICES".equals(listName)) {
			afterPopulateElement_SERVICES(targetElement, sourceEntity);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			afterPopulateElement_WEB_SVC_CAT_IDS(targetElement, sourceEntity);
		} else {
			// Any name other than the two declared lists ends here, and no hook runs for it.
			invalidList(listName);
		}
	}

	/**
	 * The transient DTO and the entity read from the database go to the per-list hook unchanged.
	 * The DTO is null when the element carried no version information.
	 */
	@Override
	protected final void beforeChangeElement(final DataElement element, final String listName,
			final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
		if ("SERVICES".equals(listName)) {
			beforeChangeElement_SERVICES(element, sourceDto, originalEntity);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			beforeChangeElement_WEB_SVC_CAT_IDS(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs before the element becomes a new entity; the per-list hook is where the new DTO
	 * receives its values.
	 */
	@Override
	protected final void beforeAddElement(final DataElement sourceElement, final String listName,
			final DataTransferObject newDto) {
		if ("SERVICES".equals(listName)) {
			beforeAddElement_SERVICES(sourceElement, newDto);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			beforeAddElement_WEB_SVC_CAT_IDS(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs after the element has been applied to an existing entity, with its ID values present.
	 */
	@Override
	protected final void afterChangeElement(final DataElement element, final String listName,
			final BusinessEntity entity) {
		if ("SERVICES".equals(listName)) {
			afterChangeElement_SERVICES(element, entity);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			afterChangeElement_WEB_SVC_CAT_IDS(element, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs after the entity exists, so the per-list hook can rely on its ID values being present.
	 */
	@Override
	protected final void afterAddElement(final DataElement sourceElement, final String listName,
			final BusinessEntity targetEntity) {
		if ("SERVICES".equals(listName)) {
			afterAddElement_SERVICES(sourceElement, targetEntity);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			afterAddElement_WEB_SVC_CAT_IDS(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The hook receives only the ID of the row about to be deleted, not the entity.
	 */
	@Override
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
			final EntityId targetId) {
		if ("SERVICES".equals(listName)) {
			aboutToDeleteElement_SERVICES(sourceElement, targetId);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			aboutToDeleteElement_WEB_SVC_CAT_IDS(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs once per list after all of its elements are populated, with the source entity list and
	 * its parent.
	 */
	@Override
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		if ("SERVICES".equals(listName)) {
			afterPopulateList_SERVICES(targetList, sourceList, sourceListParent);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			afterPopulateList_WEB_SVC_CAT_IDS(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Query binding is chosen per list; both defaults bind nothing.
	 */
	@Override
	protected final void bindListQuery(final String listName, final BindableQuery query,
			final BusinessEntity parentEntity) {
		if ("SERVICES".equals(listName)) {
			bindListQuery_SERVICES(query, parentEntity);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			bindListQuery_WEB_SVC_CAT_IDS(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The map of old and new parent keys is passed unchanged to the per-list copy, whose default
	 * is privateCopyList.
	 */
	@Override
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		if ("SERVICES".equals(listName)) {
			copyList_SERVICES(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			copyList_WEB_SVC_CAT_IDS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Unlike the void dispatchers, this one must hand back the copy, so each known list returns
	 * directly from its branch.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		if ("SERVICES".equals(listName)) {
			return copyEntity_SERVICES(original, newIdFields, newId, childDefinition);
		}
		else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			return copyEntity_WEB_SVC_CAT_IDS(original, newIdFields, newId, childDefinition);
		}
		// Reached only for an unknown list name. The null return is used only if invalidList
		// returns normally.
		invalidList(listName);
		return null;
	}

	@Override
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
			final SimpleEntityList entityList, final BusinessEntity parentEntity) {
		// Runs for every list name, including SERVICES and WEB_SVC_CAT_IDS. No list of this page
		// has an after-save step, so reaching here always ends in invalidList.
		invalidList(listName);
	}

	@Override
	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef,
			final ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one takes the list name from the item list itself
		// rather than from a parameter.
		final String listName = itemList.getName();
		if ("SERVICES".equals(listName)) {
			createList_SERVICES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			createList_WEB_SVC_CAT_IDS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Both per-list saves are empty by default, so this path stores nothing unless a subclass
	 * overrides them.
	 */
	@Override
	protected final void saveList(final String listName, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		if ("SERVICES".equals(listName)) {
			saveList_SERVICES(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("WEB_SVC_CAT_IDS".equals(listName)) {
			saveList_WEB_SVC_CAT_IDS(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This method is called after the SERVICES list
	 * is populated from its source entities.
	 * @param targetList SERVICES list that was populated
	 * @param sourceList the source entity list
	 * @param sourceListParent parent entity of the current SERVICES
	 */
	protected void afterPopulateList_SERVICES(final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

	/**
	 * Copy the list.
	 * The default implementation of this method calls privateCopyList.
	 * If entries should be created even for an empty list,
	 * or if the entries do not map 1:1 to a child entity, this should be overridden.
	 * @param newOwner the destination of the copy
	 * @param parentIdFields A map of binary fields that is populated with the previous and new parent keys
	 * @param listDef definition of the list
	 */
	protected void copyList_SERVICES(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// Both the original owner and the new owner go through unchanged, so an override can read
		// entries from the source while building under the destination.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * This method is invoked after each SERVICES element is created
	 * from its corresponding entity.
	 * The original entity is given so additional attributes can be added to the element.
	 * @param targetElement The SERVICES new element
	 * @param sourceEntity entity to copy from.
	 */
	protected void afterPopulateElement_SERVICES(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

	/** 
	 * This method is invoked before each SERVICES element is changed into its entity.
	 * If the element sent the version information as well, then changedDto is not null.
	 * If implemented, the subclass should use the version information to provide
	 * transient field data to the persistent DTO.
	 *
	 * @param sourceElement SERVICES element to copy from
	 * @param changedDto The transient DTO
	 * @param originalEntity The entity fetched from the database.
	 */
	protected void beforeChangeElement_SERVICES(final DataElement sourceElement, final DataTransferObject changedDto,
			final BusinessEntity originalEntity) {
	}

	/** 
	 * This method is invoked before each SERVICES element is added as an entity.
	 * If implemented, the new DTO should be populated from the data.
	 *
	 * @param sourceElement SERVICES element to copy from
	 * @param newDto The newly requested DTO
	 */
	protected void beforeAddElement_SERVICES(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	/**
	 * This method is invoked after each SERVICES element is changed into its entity.
	 * Required ID values will exist.
	 * This method is normally overridden in order to copy the fields from the
	 * entry to the entity, and should suffice for a majority of the custom cases.
	 * @param sourceElement SERVICES element to copy from
	 * @param targetEntity the entity
	 */
	protected void afterChangeElement_SERVICES(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	/**
	 * This method is invoked after each SERVICES element is added as an entity.
	 * Required ID values will exist.
	 * This method is normally overridden in order to copy the fields from the
	 * entry to the entity, and should suffice for a majority of the custom cases.
	 * @param sourceElement SERVICES element to copy from
	 * @param targetEntity the entity
	 */
	protected void afterAddElement_SERVICES(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	/**
	 * Copy entity.
	 * The default implementation of this method calls privateCopyEntity.
	 * 
	 * @param original the entity to be copied
	 * @param newIdFields A map of binary fields that is populated with the previous and new keys for this entity
	 * @param newId the expected ID of the entity
	 * @param childDefinition the definition of this entity
	 * @return entity
	 */
	protected <E extends BusinessEntity> E copyEntity_SERVICES(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition) {
		// The expected new ID and the key map are passed straight to privateCopyEntity; an
		// override that builds the copy itself should return an entity with that ID.
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * This method is invoked before the entity of each SERVICES element
	 * is deleted.
	 *
	 * @param sourceElement SERVICES element being deleted
	 * @param targetId the Id of the row being deleted.
	 */
	protected void aboutToDeleteElement_SERVICES(final DataElement sourceElement, final EntityId targetId) {
	}

	/**
	 * Bind the query for the SERVICES list.
	 * @param query query to bind to
	 * @param parentEntity the parent entity
	 */
	protected void bindListQuery_SERVICES(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	/**
	 * Read the DB and provide a new list of objects with data source dependent data.
	 * This method is called only if no list was provided as part of the live data
	 * (i.e. the data was dehydrated).
	 * If the definition of the list begins to contain entries where there is no
	 * 1:1 mapping with an entry in the entity list (if there is no entity) then this method 
	 * should be overriden and the entries manually created on the list.
	 * @param itemList (empty) list to be filled
	 * @param sourceParentElement service element from which the list originates
	 * @param sourceParentEntity entity from which the list originates
	 * @param elementDef definition of the element structure
	 * @param lastInformation information about the last list created
	 */
	protected void createList_SERVICES(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef, final ListLastInfo lastInformation) {
	}

	/**
	 * Final and empty. The createList dispatcher only calls the five-argument overload that takes
	 * ListLastInfo, so this overload has no effect; filling the list is done by overriding the
	 * other one.
	 */
	@Deprecated
	protected final void createList_SERVICES(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef) {
	}

	/**
	 * Saves the SERVICES list.
	 *
	 * @param sourceParentElement parent element of the SERVICES list
	 * @param sourceParentEntity the parent entity
	 * @param childElementDef definition of the list elements
	 * @param theList the entire list.
	 */
	protected void saveList_SERVICES(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}

	/**
	 * This method is called after the WEB_SVC_CAT_IDS list
	 * is populated from its source entities.
	 * @param targetList WEB_SVC_CAT_IDS list that was populated
	 * @param sourceList the source entity list
	 * @param sourceListParent parent entity of the current WEB_SVC_CAT_IDS
	 */
	protected void afterPopulateList_WEB_SVC_CAT_IDS(final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

	/**
	 * Copy the list.
	 * The default implementation of this method calls privateCopyList.
	 * If entries should be created even for an empty list,
	 * or if the entries do not map 1:1 to a child entity, this should be overridden.
	 * @param newOwner the destination of the copy
	 * @param parentIdFields A map of binary fields that is populated with the previous and new parent keys
	 * @param listDef definition of the list
	 */
	protected void copyList_WEB_SVC_CAT_IDS(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// Both the original owner and the new owner go through unchanged, so an override can read
		// entries from the source while building under the destination.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * This method is invoked after each WEB_SVC_CAT_IDS element is created
	 * from its corresponding entity.
	 * The original entity is given so additional attributes can be added to the element.
	 * @param targetElement The WEB_SVC_CAT_IDS new element
	 * @param sourceEntity entity to copy from.
	 */
	protected void afterPopulateElement_WEB_SVC_CAT_IDS(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

	/** 
	 * This method is invoked before each WEB_SVC_CAT_IDS element is changed into its entity.
	 * If the element sent the version information as well, then changedDto is not null.
	 * If implemented, the subclass should use the version information to provide
	 * transient field data to the persistent DTO.
	 *
	 * @param sourceElement WEB_SVC_CAT_IDS element to copy from
	 * @param changedDto The transient DTO
	 * @param originalEntity The entity fetched from the database.
	 */
	protected void beforeChangeElement_WEB_SVC_CAT_IDS(final DataElement sourceElement, final DataTransferObject changedDto,
			final BusinessEntity originalEntity) {
	}

	/** 
	 * This method is invoked before each WEB_SVC_CAT_IDS element is added as an entity.
	 * If implemented, the new DTO should be populated from the data.
	 *
	 * @param sourceElement WEB_SVC_CAT_IDS element to copy from
	 * @param newDto The newly requested DTO
	 */
	protected void beforeAddElement_WEB_SVC_CAT_IDS(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	/**
	 * This method is invoked after each WEB_SVC_CAT_IDS element is changed into its entity.
	 * Required ID values will exist.
	 * This method is normally overridden in order to copy the fields from the
	 * entry to the entity, and should suffice for a majority of the custom cases.
	 * @param sourceElement WEB_SVC_CAT_IDS element to copy from
	 * @param targetEntity the entity
	 */
	protected void afterChangeElement_WEB_SVC_CAT_IDS(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	/**
	 * This method is invoked after each WEB_SVC_CAT_IDS element is added as an entity.
	 * Required ID values will exist.
	 * This method is normally overridden in order to copy the fields from the
	 * entry to the entity, and should suffice for a majority of the custom cases.
	 * @param sourceElement WEB_SVC_CAT_IDS element to copy from
	 * @param targetEntity the entity
	 */
	protected void afterAddElement_WEB_SVC_CAT_IDS(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	/**
	 * Copy entity.
	 * The default implementation of this method calls privateCopyEntity.
	 * 
	 * @param original the entity to be copied
	 * @param newIdFields A map of binary fields that is populated with the previous and new keys for this entity
	 * @param newId the expected ID of the entity
	 * @param childDefinition the definition of this entity
	 * @return entity
	 */
	protected <E extends BusinessEntity> E copyEntity_WEB_SVC_CAT_IDS(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition) {
		// The expected new ID and the key map are passed straight to privateCopyEntity; an
		// override that builds the copy itself should return an entity with that ID.
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * This method is invoked before the entity of each WEB_SVC_CAT_IDS element
	 * is deleted.
	 *
	 * @param sourceElement WEB_SVC_CAT_IDS element being deleted
	 * @param targetId the Id of the row being deleted.
	 */
	protected void aboutToDeleteElement_WEB_SVC_CAT_IDS(final DataElement sourceElement, final EntityId targetId) {
	}

	/**
	 * Bind the query for the WEB_SVC_CAT_IDS list.
	 * @param query query to bind to
	 * @param parentEntity the parent entity
	 */
	protected void bindListQuery_WEB_SVC_CAT_IDS(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	/**
	 * Read the DB and provide a new list of objects with data source dependent data.
	 * This method is called only if no list was provided as part of the live data
	 * (i.e. the data was dehydrated).
	 * If the definition of the list begins to contain entries where there is no
	 * 1:1 mapping with an entry in the entity list (if there is no entity) then this method 
	 * should be overriden and the entries manually created on the list.
	 * @param itemList (empty) list to be filled
	 * @param sourceParentElement service element from which the list originates
	 * @param sourceParentEntity entity from which the list originates
	 * @param elementDef definition of the element structure
	 * @param lastInformation information about the last list created
	 */
	protected void createList_WEB_SVC_CAT_IDS(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef, final ListLastInfo lastInformation) {
	}

	/**
	 * Final and empty. The createList dispatcher only calls the five-argument overload that takes
	 * ListLastInfo, so this overload has no effect; filling the list is done by overriding the
	 * other one.
	 */
	@Deprecated
	protected final void createList_WEB_SVC_CAT_IDS(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef) {
	}

	/**
	 * Saves the WEB_SVC_CAT_IDS list.
	 *
	 * @param sourceParentElement parent element of the WEB_SVC_CAT_IDS list
	 * @param sourceParentEntity the parent entity
	 * @param childElementDef definition of the list elements
	 * @param theList the entire list.
	 */
	protected void saveList_WEB_SVC_CAT_IDS(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}

}
