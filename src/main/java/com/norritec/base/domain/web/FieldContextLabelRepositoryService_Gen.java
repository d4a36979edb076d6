/*
 * Supplies the structure constants and list callbacks for the field context label page service.
 * STRUCTURE holds the header inputs and the FIELD_CONTEXT_LABELS_LIST definition that the concrete
 * subclass reads and fills through these constants. Each list callback from
 * AbstractPageMaintenance is overridden as a final dispatcher: it compares the list name with that
 * one list, forwards a match to a per-list hook, and passes any other name to invalidList. The
 * hooks do nothing by default except the two copy hooks, which delegate to privateCopyList and
 * privateCopyEntity, so a subclass changes behaviour by overriding hooks, not dispatchers.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ContextLabelTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class FieldContextLabelRepositoryService_Gen extends AbstractPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		/**
		 * These are the input keys read from the page header. CONTEXT_LABEL_TYPE_FLG is typed as a
		 * lookup field, so the subclass receives a ContextLabelTypeLookup instead of a plain
		 * string.
		 */
		public interface HEADER {
			public static final StringHeaderField LANGUAGE_CD = new StringHeaderField("LANGUAGE_CD");
			public static final StringHeaderField FLD_NAME = new StringHeaderField("FLD_NAME");

			/**
			 * Both type parameters are the same lookup class, matching how the subclass reads it
			 * back with header.get.
			 */
			public static final LookupHeaderField<ContextLabelTypeLookup, ContextLabelTypeLookup> CONTEXT_LABEL_TYPE_FLG
			= new LookupHeaderField<ContextLabelTypeLookup, ContextLabelTypeLookup>("CONTEXT_LABEL_TYPE_FLG");
		}

		/**
		 * This defines the output list: name is the key passed to newList, and each item holds one
		 * label and its type flag.
		 */
		public interface list_FIELD_CONTEXT_LABELS_LIST {
			public static final ServiceListConstant name = new ServiceListConstant("FIELD_CONTEXT_LABELS_LIST");
			public static final LookupField<ContextLabelTypeLookup, ContextLabelTypeLookup> CONTEXT_LABEL_TYPE_FLG
			= new LookupField<ContextLabelTypeLookup, ContextLabelTypeLookup>("CONTEXT_LABEL_TYPE_FLG");
			public static final StringField CONTEXT_LBL = new StringField("CONTEXT_LBL");
		}
	}

	/**
	 * Called after an element has been filled from an entity. Any list name other than the one
	 * handled here goes to invalidList.
	 */
	@Override
	protected final void afterPopulateElement(final DataElement targetElement, final String listName,
			final BusinessEntity sourceEntity) {
		// This literal must stay equal to the name constant in STRUCTURE. If they differ, every
		// callback for the list is sent to invalidList.
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			afterPopulateElement_FIELD_CONTEXT_LABELS_LIST(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(final DataElement element, final String listName,
			final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			beforeChangeElement_FIELD_CONTEXT_LABELS_LIST(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(final DataElement sourceElement, final String listName, final DataTransferObject newDto) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			beforeAddElement_FIELD_CONTEXT_LABELS_LIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(final DataElement element, final String listName, final BusinessEntity entity) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			afterChangeElement_FIELD_CONTEXT_LABELS_LIST(element, entity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(final DataElement sourceElement, final String listName, final BusinessEntity targetEntity) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			afterAddElement_FIELD_CONTEXT_LABELS_LIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName, final EntityId targetId) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			aboutToDeleteElement_FIELD_CONTEXT_LABELS_LIST(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Called once the whole list has been populated, with the source entity list and its parent
	 * entity.
	 */
	@Override
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			afterPopulateList_FIELD_CONTEXT_LABELS_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void bindListQuery(final String listName, final BindableQuery query, final BusinessEntity parentEntity) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			bindListQuery_FIELD_CONTEXT_LABELS_LIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			copyList_FIELD_CONTEXT_LABELS_LIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * E is carried through, so the caller gets back an entity of the same type it passed in.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			return copyEntity_FIELD_CONTEXT_LABELS_LIST(original, newIdFields, newId, childDefinition);
		}
		// If invalidList returns instead of throwing, the caller receives null.
		invalidList(listName);
		return null;
	}

	@Override
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList, final SimpleEntityList entityList,
			final BusinessEntity parentEntity) {
		// No list is matched here, so every name, FIELD_CONTEXT_LABELS_LIST included, is passed to
		// invalidList.
		invalidList(listName);
	}

	@Override
	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
		// Unlike the other dispatchers, this one takes the list name from the item list itself
		// rather than from a parameter.
		final String listName = itemList.getName();
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			// This forwards to the five-argument hook; the deprecated four-argument overload below
			// is not called from here.
			createList_FIELD_CONTEXT_LABELS_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void saveList(final String listName, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		if ("FIELD_CONTEXT_LABELS_LIST".equals(listName)) {
			saveList_FIELD_CONTEXT_LABELS_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	/**
	 * The hooks below do nothing unless a subclass overrides them. The concrete service in this
	 * package overrides none of them and builds its list inside read instead.
	 */
	protected void afterPopulateList_FIELD_CONTEXT_LABELS_LIST(final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

	protected void copyList_FIELD_CONTEXT_LABELS_LIST(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// By default the whole list is copied through the inherited privateCopyList, using the new
		// owner and the parent id fields.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_FIELD_CONTEXT_LABELS_LIST(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_FIELD_CONTEXT_LABELS_LIST(final DataElement sourceElement, final DataTransferObject changedDto,
			final BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_FIELD_CONTEXT_LABELS_LIST(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	protected void afterChangeElement_FIELD_CONTEXT_LABELS_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected void afterAddElement_FIELD_CONTEXT_LABELS_LIST(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity> E copyEntity_FIELD_CONTEXT_LABELS_LIST(final E original,
			final Map<String, Object> newIdFields, final EntityId<E> newId,
			final DataElementDefinition childDefinition) {
		// By default the entity is copied through the inherited privateCopyEntity with the new id
		// and id fields, and returned unchanged.
		final E entity = privateCopyEntity(original, newIdFields, newId, childDefinition);
		return entity;
	}

	protected void aboutToDeleteElement_FIELD_CONTEXT_LABELS_LIST(final DataElement sourceElement,
			final EntityId targetId) {
	}

	/**
	 * Binds nothing by default, so any parameters of the list query are left for a subclass to
	 * bind.
	 */
	protected void bindListQuery_FIELD_CONTEXT_LABELS_LIST(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	protected void createList_FIELD_CONTEXT_LABELS_LIST(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
	}

	/**
	 * This overload is final and empty, so subclasses cannot hook into it. Override the
	 * five-argument version instead, which also receives ListLastInfo.
	 */
	@Deprecated
	protected final void createList_FIELD_CONTEXT_LABELS_LIST(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement, final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
	}

	/**
	 * Empty by default; saveList hands FIELD_CONTEXT_LABELS_LIST to this hook and to nothing else.
	 */
	protected void saveList_FIELD_CONTEXT_LABELS_LIST(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}
}
