/*
 * Routes the page-maintenance callbacks for one service to list-specific hooks, where the list
 * name chooses the target and only "ENTRIES" is recognised. Every other name is passed to
 * invalidList. The dispatchers are final, so a subclass changes behaviour only by overriding the
 * protected _ENTRIES hooks. Those hooks do nothing by default, except the copy hooks, which hand
 * off to privateCopyList and privateCopyEntity. The nested STRUCTURE interfaces hold the field
 * constants for the header and for the ENTRIES list rows.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so a concrete service in this package has to extend it before the
 * hooks can be reached.
 */
abstract class DBMSListService_Gen extends AbstractPageMaintenance {
	/**
	 * The string comparison is written as "ENTRIES".equals(listName), so a null list name goes to
	 * invalidList instead of raising a NullPointerException; every dispatcher below follows the
	 * same pattern.
	 */
	protected final void afterPopulateElement(final DataElement targetElement, final String listName,
			final BusinessEntity sourceEntity) {
		if ("ENTRIES".equals(listName)) {
			afterPopulateElement_ENTRIES(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Receives both the incoming DTO and the entity as it was before the change, so an overriding
	 * hook can compare old and new values before anything is applied.
	 */
	protected final void beforeChangeElement(final DataElement element, final String listName,
			final DataTransferObject sourceDto, final com.norritec.base.api.BusinessEntity originalEntity) {
		if ("ENTRIES".equals(listName)) {
			beforeChangeElement_ENTRIES(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Called with the new DTO before it is turned into an entity, which lets the hook adjust or
	 * check the values first.
	 */
	protected final void beforeAddElement(final DataElement sourceElement, final String listName,
			final DataTransferObject newDto) {
		if ("ENTRIES".equals(listName)) {
			beforeAddElement_ENTRIES(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(final DataElement element, final String listName,
			final BusinessEntity entity) {
		if ("ENTRIES".equals(listName)) {
			afterChangeElement_ENTRIES(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(final DataElement sourceElement, final String listName,
			final com.norritec.base.api.BusinessEntity targetEntity) {
		if ("ENTRIES".equals(listName)) {
			afterAddElement_ENTRIES(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Only the id of the row being deleted is passed on, not the entity.
	 */
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
			final EntityId targetId) {
		if ("ENTRIES".equals(listName)) {
			aboutToDeleteElement_ENTRIES(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets the hook adjust the ENTRIES item list after it has been filled, with the source entity
	 * list and its parent entity available.
	 */
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		if ("ENTRIES".equals(listName)) {
			afterPopulateList_ENTRIES(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets the hook bind parameters on the query that loads the ENTRIES rows, for example values
	 * taken from the parent entity.
	 */
	protected final void bindListQuery(final String listName, final BindableQuery query,
			final BusinessEntity parentEntity) {
		if ("ENTRIES".equals(listName)) {
			bindListQuery_ENTRIES(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The parentIdFields map carries the id values of the new owner into the copied rows of the
	 * list.
	 */
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		if ("ENTRIES".equals(listName)) {
			copyList_ENTRIES(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Generic in E, so the copy comes back as the same entity type as the original and needs no
	 * cast.
	 */
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		if ("ENTRIES".equals(listName)) {
			return copyEntity_ENTRIES(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
		}

		// Reached only when the list name is not "ENTRIES" and invalidList returns normally; in
		// that case the caller receives null instead of a copy.
		return null;
	}

	/**
	 * Has no "ENTRIES" branch, so every list name, "ENTRIES" included, is reported through
	 * invalidList.
	 */
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
			final SimpleEntityList entityList, final BusinessEntity parentEntity) {
		invalidList(listName);
	}

	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef,
			final ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one reads the list name from the item list itself
		// rather than taking it as a parameter, so itemList must not be null.
		final String listName = itemList.getName();

		if ("ENTRIES".equals(listName)) {
			createList_ENTRIES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * @deprecated Use the version that takes ListLastInfo.
	 */
	@Deprecated
	protected final void createList_ENTRIES(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition elementDef) {
	}

	/**
	 * Passes the item list of edited rows on to saveList_ENTRIES, which does nothing by default.
	 */
	protected final void saveList(final String listName, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		if ("ENTRIES".equals(listName)) {
			saveList_ENTRIES(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * An empty default; the hooks from here on are the extension points that a subclass overrides.
	 */
	protected void afterPopulateList_ENTRIES(final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
			final BusinessEntity sourceListParent) {
	}

	/**
	 * By default the rows are copied through the inherited privateCopyList; an override that does
	 * not call it replaces that copying.
	 */
	protected void copyList_ENTRIES(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_ENTRIES(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_ENTRIES(final DataElement sourceElement, final DataTransferObject changedDto,
			final BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_ENTRIES(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	protected void afterChangeElement_ENTRIES(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected void afterAddElement_ENTRIES(final DataElement sourceElement,
			final com.norritec.base.api.BusinessEntity targetEntity) {
	}

	/**
	 * By default each row is copied through the inherited privateCopyEntity, using the new id and
	 * the id fields supplied by copyList.
	 */
	protected <E extends BusinessEntity> E copyEntity_ENTRIES(final E original,
			final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_ENTRIES(final DataElement sourceElement, final EntityId targetId) {
	}

	protected void bindListQuery_ENTRIES(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	protected void createList_ENTRIES(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
	}

	protected void saveList_ENTRIES(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
			final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
	}

	/**
	 * Field constants for this service, so that code can refer to fields through typed objects
	 * rather than bare strings.
	 */
	public interface STRUCTURE {
		public interface HEADER {
			/**
			 * A header field typed to DbmsObjectTypeLookup, which means its values are held as
			 * lookup values and not as free text.
			 */
			public LookupHeaderField<DbmsObjectTypeLookup, DbmsObjectTypeLookup> DBMS_OBJ_TYPE_FLG = new LookupHeaderField<DbmsObjectTypeLookup, DbmsObjectTypeLookup>(
					"DBMS_OBJ_TYPE_FLG");

			public StringHeaderField DBMS_OBJ_NAME = new StringHeaderField("DBMS_OBJ_NAME");
		}

		/**
		 * The name constant matches the "ENTRIES" literal that the dispatchers compare against, so
		 * the two have to be kept in step.
		 */
		public interface list_ENTRIES {
			public ServiceListConstant name = new ServiceListConstant("ENTRIES");

			/**
			 * Declared without public, but fields in an interface are implicitly public, static
			 * and final, so its access is the same as DESCR254's.
			 */
			StringField DBMS_OBJ_NAME = new StringField("DBMS_OBJ_NAME");

			public StringField DESCR254 = new StringField("DESCR254");
		}
	}

	/**
	 * Declares no members.
	 */
	public interface DEFAULTS {
	}
}
