package com.norritec.base.domain.common.fileIntegrationRecord;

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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Routes each list callback of the page maintenance to a hook named after RECORD_LAYOUT_LIST or
 * SECTION_LAYOUT_LIST. The routing methods are final, so subclasses change behaviour only by
 * overriding those per-list hooks. Any other list name goes to invalidList.
 */
abstract class FileIntegrationRecordSchemaStructureRetrieverService_Gen extends
		AbstractPageMaintenance {
	/**
	 * Field and list name constants for this service, grouped by where each value sits: header,
	 * body, or one of the two lists.
	 */
	public interface STRUCTURE {
		public interface HEADER {
			/**
			 * Header field, kept apart from the body field SCHEMA_NAME and from the list fields.
			 */
			public static StringHeaderField DATA_AREA_CD = new StringHeaderField("DATA_AREA_CD");
		}

		public static StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");

		public interface list_RECORD_LAYOUT_LIST {
			/**
			 * Must equal the literal checked in every routing method. Changing one without the
			 * other sends this list to invalidList.
			 */
			public static ServiceListConstant name = new ServiceListConstant("RECORD_LAYOUT_LIST");

			public static StringField SECTION_NAME = new StringField("SECTION_NAME");
		}

		public interface list_SECTION_LAYOUT_LIST {
			/**
			 * Must equal the literal checked in every routing method. Changing one without the
			 * other sends this list to invalidList.
			 */
			public static ServiceListConstant name = new ServiceListConstant("SECTION_LAYOUT_LIST");

			public static StringField ADDITIONAL_INFO = new StringField("ADDITIONAL_INFO");

			public static StringField DEFAULT_VALUE = new StringField("DEFAULT_VALUE");

			public static StringField ELEM = new StringField("ELEM");

			public static StringField FIELD_NAME = new StringField("FIELD_NAME");

			public static StringField FORMAT = new StringField("FORMAT");

			/**
			 * INDEX and LEVEL are the only numeric fields in this list. All others are strings.
			 */
			public static BigIntegerField INDEX = new BigIntegerField("INDEX");

			public static BigIntegerField LEVEL = new BigIntegerField("LEVEL");

			public static StringField NAME = new StringField("NAME");
		}

	}

	/**
	 * Empty, so this service declares no default values.
	 */
	public interface DEFAULTS {
	}


	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// The literal is compared first so that a null list name falls through to invalidList
		// without a NullPointerException. Both literals must stay equal to the name constants in
		// STRUCTURE, or that list never reaches its hooks.
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			afterPopulateElement_RECORD_LAYOUT_LIST(targetElement, sourceEntity);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			afterPopulateElement_SECTION_LAYOUT_LIST(targetElement, sourceEntity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			beforeChangeElement_RECORD_LAYOUT_LIST(element, sourceDto, originalEntity);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			beforeChangeElement_SECTION_LAYOUT_LIST(element, sourceDto, originalEntity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			beforeAddElement_RECORD_LAYOUT_LIST(sourceElement, newDto);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			beforeAddElement_SECTION_LAYOUT_LIST(sourceElement, newDto);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			afterChangeElement_RECORD_LAYOUT_LIST(element, entity);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			afterChangeElement_SECTION_LAYOUT_LIST(element, entity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			afterAddElement_RECORD_LAYOUT_LIST(sourceElement, targetEntity);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			afterAddElement_SECTION_LAYOUT_LIST(sourceElement, targetEntity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			aboutToDeleteElement_RECORD_LAYOUT_LIST(sourceElement, targetId);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			aboutToDeleteElement_SECTION_LAYOUT_LIST(sourceElement, targetId);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			afterPopulateList_RECORD_LAYOUT_LIST(targetList, sourceList, sourceListParent);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			afterPopulateList_SECTION_LAYOUT_LIST(targetList, sourceList, sourceListParent);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			bindListQuery_RECORD_LAYOUT_LIST(query, parentEntity);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			bindListQuery_SECTION_LAYOUT_LIST(query, parentEntity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			copyList_RECORD_LAYOUT_LIST(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			copyList_SECTION_LAYOUT_LIST(originalOwner, newOwner, parentIdFields, listDef);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			return copyEntity_RECORD_LAYOUT_LIST(original, newIdFields, newId, childDefinition);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			return copyEntity_SECTION_LAYOUT_LIST(original, newIdFields, newId, childDefinition);
		}
		else {
			invalidList(listName);
			// Reached only if invalidList returns normally. The method must return a value, so the
			// caller then gets null instead of a copied entity.
			return null;
		}
	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// This service has no after-save hook for any list, so every list name, including the two
		// routed by the other methods, is passed to invalidList.
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Unlike the other routing methods, this one takes the list name from the item list
		// itself, not from a parameter.
		final String listName = itemList.getName();

		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			// Only the overload that takes a ListLastInfo is called here. The deprecated overload
			// is final and empty, so logic placed there can never run.
			createList_RECORD_LAYOUT_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			createList_SECTION_LAYOUT_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("RECORD_LAYOUT_LIST".equals(listName)) {
			saveList_RECORD_LAYOUT_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else if ("SECTION_LAYOUT_LIST".equals(listName)) {
			saveList_SECTION_LAYOUT_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else {
			invalidList(listName);
		}
	}


	// RECORD_LAYOUT_LIST


	/**
	 * Override this method to provide logic that should be executed after
	 * multiple entities have been retrieved and are ready to be added to the
	 * collection.
	 *
	 * @param targetList
	 *            Supply an implementation of this interface to publish values
	 *            into the collection.
	 * @param sourceList
	 *            This collection of entities are those that exist in the system
	 *            for the collection.
	 * @param sourceListParent
	 *            This entity is the one that holds (or can navigate to the
	 *            entities) the collection that is being populated in this
	 *            method. Use this to retrieve sub entity or
	 *            other information for post processing after the entities are
	 *            populated into the collection.
	 */
	protected void afterPopulateList_RECORD_LAYOUT_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

	}

	/**
	 * By default this delegates to privateCopyList. Override it to change how this list is carried
	 * over to a new owner.
	 */
	protected void copyList_RECORD_LAYOUT_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Override this method to provide logic that should be executed after a
	 * single entity has been retrieved and is ready to populate into an
	 * element.
	 *
	 * @param targetElement
	 *            Supply an implementation of this interface to publish values
	 *            into the element.
	 * @param sourceEntity
	 *            This entity is the one that holds (or can navigate to the
	 *            sub-entity) that should be published into the element.
	 */
	protected void afterPopulateElement_RECORD_LAYOUT_LIST(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	/**
	 * Empty default. Called by beforeChangeElement only for this list, with the element and the
	 * DTO about to be applied to the original entity.
	 */
	protected void beforeChangeElement_RECORD_LAYOUT_LIST(DataElement sourceElement,
			DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	/**
	 * Empty default. Called by beforeAddElement only for this list, before the new DTO is added.
	 */
	protected void beforeAddElement_RECORD_LAYOUT_LIST(DataElement sourceElement,
			DataTransferObject newDto) {
	}

	/**
	 * Empty default. Called by afterChangeElement once the change has reached the entity.
	 */
	protected void afterChangeElement_RECORD_LAYOUT_LIST(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	protected void afterAddElement_RECORD_LAYOUT_LIST(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * An override must still return the copied entity, because copyEntity passes this result
	 * straight back to its caller.
	 */
	protected <E extends BusinessEntity> E copyEntity_RECORD_LAYOUT_LIST(E original,
			Map<String, Object> newIdFields,
			EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Empty default. Called by aboutToDeleteElement with the id of the entity about to be removed.
	 */
	protected void aboutToDeleteElement_RECORD_LAYOUT_LIST(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Override this method to specify the query criteria for parent entity that
	 * owns the list .
	 *
	 * @param query
	 *            Allows the implementation to set query field(s) to apply the
	 *            appropriate query conditions.
	 * @param parentEntity
	 *            This entity is the one that holds (or can navigate to the
	 *            entities) the collection that is being populated in this
	 *            method. Use this to retrieve sub entity
	 *            information to be used while creating the query.
	 */
	protected void bindListQuery_RECORD_LAYOUT_LIST(BindableQuery query, BusinessEntity parentEntity) {
		
	}

	/**
	 * Override this method for lists that are editable and allow adding of
	 * new elements.
	 */
	protected void createList_RECORD_LAYOUT_LIST(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {
	}

	/**
	 * Deprecated. Override the overload that also takes a ListLastInfo
	 * instead.
	 */
	@Deprecated
	protected final void createList_RECORD_LAYOUT_LIST(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * Empty default. Called by saveList only for this list.
	 */
	protected void saveList_RECORD_LAYOUT_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
	// SECTION_LAYOUT_LIST


	/**
	 * Override this method to provide logic that should be executed after
	 * multiple entities have been retrieved and are ready to be added to the
	 * collection.
	 *
	 * @param targetList
	 *            Supply an implementation of this interface to publish values
	 *            into the collection.
	 * @param sourceList
	 *            This collection of entities are those that exist in the system
	 *            for the collection.
	 * @param sourceListParent
	 *            This entity is the one that holds (or can navigate to the
	 *            entities) the collection that is being populated in this
	 *            method. Use this to retrieve sub entity or
	 *            other information for post processing after the entities are
	 *            populated into the collection.
	 */
	protected void afterPopulateList_SECTION_LAYOUT_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {

	}

	/**
	 * By default this delegates to privateCopyList. Override it to change how this list is carried
	 * over to a new owner.
	 */
	protected void copyList_SECTION_LAYOUT_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Override this method to provide logic that should be executed after a
	 * single entity has been retrieved and is ready to populate into an
	 * element.
	 *
	 * @param targetElement
	 *            Supply an implementation of this interface to publish values
	 *            into the element.
	 * @param sourceEntity
	 *            This entity is the one that holds (or can navigate to the
	 *            sub-entity) that should be published into the element.
	 */
	protected void afterPopulateElement_SECTION_LAYOUT_LIST(DataElement targetElement, BusinessEntity sourceEntity) {

	}

	/**
	 * Empty default. Called by beforeChangeElement only for this list, with the element and the
	 * DTO about to be applied to the original entity.
	 */
	protected void beforeChangeElement_SECTION_LAYOUT_LIST(DataElement sourceElement,
			DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	/**
	 * Empty default. Called by beforeAddElement only for this list, before the new DTO is added.
	 */
	protected void beforeAddElement_SECTION_LAYOUT_LIST(DataElement sourceElement,
			DataTransferObject newDto) {
	}

	protected void afterChangeElement_SECTION_LAYOUT_LIST(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	protected void afterAddElement_SECTION_LAYOUT_LIST(DataElement sourceElement,
			BusinessEntity targetEntity) {
	}

	/**
	 * An override must still return the copied entity, because copyEntity passes this result
	 * straight back to its caller.
	 */
	protected <E extends BusinessEntity> E copyEntity_SECTION_LAYOUT_LIST(E original,
			Map<String, Object> newIdFields,
			EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Empty default. Called by aboutToDeleteElement with the id of the entity about to be removed.
	 */
	protected void aboutToDeleteElement_SECTION_LAYOUT_LIST(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Override this method to specify the query criteria for parent entity that
	 * owns the list .
	 *
	 * @param query
	 *            Allows the implementation to set query field(s) to apply the
	 *            appropriate query conditions.
	 * @param parentEntity
	 *            This entity is the one that holds (or can navigate to the
	 *            entities) the collection that is being populated in this
	 *            method. Use this to retrieve sub entity
	 *            information to be used while creating the query.
	 */
	protected void bindListQuery_SECTION_LAYOUT_LIST(BindableQuery query, BusinessEntity parentEntity) {
		
	}

	/**
	 * Override this method for lists that are editable and allow adding of
	 * new elements.
	 */
	protected void createList_SECTION_LAYOUT_LIST(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo) {
	}

	/**
	 * Deprecated. Override the overload that also takes a ListLastInfo
	 * instead.
	 */
	@Deprecated
	protected final void createList_SECTION_LAYOUT_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef) {
	}

	/**
	 * Empty default. Called by saveList only for this list.
	 */
	protected void saveList_SECTION_LAYOUT_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
