/*
 * Adapts the generic page-maintenance hooks of EntityPageMaintenance to entity tag records and
 * their characteristic rows, and is meant to be extended by a concrete page service. The framework
 * calls the final overrides with base types. Each one casts its arguments to EntityTag,
 * EntityTag_DTO, EntityTagCharacteristic or the related id and list types, then forwards to a
 * same-named protected overload, which is empty by default or delegates to privateCopyEntity or
 * privateCopyList. List-level hooks route on the list name, and only "ENTITY_TAG_CHARS" reaches a
 * typed hook. The STRUCTURE constants name the root, header and characteristics fields the page
 * exchanges.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TagClassLookup;
import com.norritec.base.api.lookup.TagStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Defines the EntityTag page service.
 */
abstract class EntityTagMaintenance_Gen extends
		EntityPageMaintenance<EntityTag> {
	/** Defines all the elements in the root level of the entity tag object. */
	public interface STRUCTURE {
		/** Field that contains the data area of the selected Business Object. */
		StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");

		/** Field that contains the id of the related Business Object. */
		StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

		/** Field that defines the 100 char description of the entity tag. */
		StringRowField DESCR100 = new StringRowField("DESCR100");

		/** Field that defines the long description of the entity tag. */
		StringRowField DESCRLONG = new StringRowField("DESCRLONG");

		/** Field that contains the tag id that is to be created. */
		StringRowField ENTITY_TAG = new StringRowField("ENTITY_TAG");

		/** The field that defines the class of the entity tag. */
		LookupRowField<TagClassLookup, TagClassLookup> ENTITY_TAG_CLASS_FLG = new LookupRowField<TagClassLookup, TagClassLookup>(
				"ENTITY_TAG_CLASS_FLG");

		/** Field that contains the id of the related Maintenance Object. */
		StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");

		/** The customization owner of the entity. */
		LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
				"OWNER_FLG");

		/** Field that defines the status of the entity tag. */
		LookupRowField<TagStatusLookup, TagStatusLookup> TAG_STATUS_FLG = new LookupRowField<TagStatusLookup, TagStatusLookup>(
				"TAG_STATUS_FLG");

		/** The field that is used for optimistic concurrency check. */
		BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		/** Defines all the elements in the header level. */
		interface HEADER {
			/** Key field for an entity tag record. */
			StringHeaderField ENTITY_TAG = new StringHeaderField("ENTITY_TAG");
		}

		/**
		 * Defines all the elements in the ENTITY_TAG_CHARS collection. Entity Tag Characteristics.
		 */
		interface list_ENTITY_TAG_CHARS {
			/** The name of this collection. */
			ServiceListConstant name = new ServiceListConstant("ENTITY_TAG_CHARS");

			/** An ad hoc value. */
			StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

			/** The characteristic type. */
			StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

			/** The characteristic value. */
			StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

			/** The foreign key to the first related table. */
			StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

			/** The foreign key to the second related table. */
			StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

			/** The foreign key to the third related table. */
			StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

			/** The foreign key to the fourth related table. */
			StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

			/** The foreign key to the fifth related table. */
			StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

			/**
			 * Key field for an entity tag characteristics record.
			 * */
			StringRowField ENTITY_TAG = new StringRowField("ENTITY_TAG");

			/** The system owner of the entity. */
			LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
					"OWNER_FLG");

			/** Key field for an entity tag characteristics field. */
			BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

			/** The value to be used in table searches. */
			StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

			/** The version field for the collection entity. */
			BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
	}

	public interface DEFAULTS {

	}

	/**
	 * Declared final, so subclasses customise reading through the EntityTag-typed overload
	 * instead; the same holds for every root hook that follows.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast makes overload resolution pick the protected EntityTag version rather than this
		// method again, and a source entity of any other class fails here with a
		// ClassCastException.
		afterReadRoot(targetElement, (EntityTag) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both the DTO and the original entity are narrowed, so a subclass sees the proposed
		// values and the stored record side by side before the change is applied.
		beforeChangeRoot(sourceElement, (EntityTag_DTO) newDTO, (EntityTag) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// Runs once the change has been applied, with the updated entity rather than a DTO.
		afterChangeRoot(sourceElement, (EntityTag) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		// Only the DTO is available before an add, since no entity exists yet for the new tag.
		beforeAddRoot(sourceElement, (EntityTag_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		// After the add, the newly created EntityTag is passed on in place of the DTO.
		afterAddRoot(sourceElement, (EntityTag) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards with the entity that is about to be removed.
		aboutToDeleteRoot(sourceElement, (EntityTag) targetEntity);
	}

	@Override
	protected final EntityTag copyEntityRoot(EntityTag original, Map<String, Object> newIdFields, EntityId<? super EntityTag> newId,
			DataElementDefinition childDefinition) {
		// newId is declared as an EntityId of any supertype of EntityTag and is narrowed to
		// EntityTag_Id here, so an id of another class raises ClassCastException.
		return copyEntityRoot(original, newIdFields, (EntityTag_Id) newId, childDefinition);
	}

	/**
	 * Empty hook run after the root entity has been read into the target element; override it to
	 * add or adjust displayed values.
	 */
	protected void afterReadRoot(DataElement targetElement, EntityTag sourceEntityTag) {

	}

	/**
	 * Empty by default; receives the incoming DTO and the unchanged entity before a change.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, EntityTag_DTO newDTO, EntityTag originalEntityTag) {

	}

	protected void afterChangeRoot(DataElement sourceElement, EntityTag targetEntityTag) {

	}

	protected void beforeAddRoot(DataElement sourceElement, EntityTag_DTO newDTO) {

	}

	protected void afterAddRoot(DataElement sourceElement, EntityTag newEntityTag) {

	}

	/**
	 * Empty by default, so deleting a tag takes no extra step unless a subclass adds one.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, EntityTag targetEntityTag) {

	}

	/**
	 * The default copy defers to privateCopyEntity, and whatever this returns becomes the result
	 * of the final copyEntityRoot above.
	 */
	protected EntityTag copyEntityRoot(EntityTag originalEntityTag, Map<String, Object> newIdFields, EntityTag_Id newId,
			DataElementDefinition childDefinition) {
		return privateCopyEntity(originalEntityTag, newIdFields, newId, childDefinition);
	}

	/**
	 * Every list hook compares the constant first, so a null listName takes the else branch
	 * instead of throwing NullPointerException.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// This literal must stay equal to the value of STRUCTURE.list_ENTITY_TAG_CHARS.name, or
		// the collection would be routed to invalidList.
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			afterPopulateElement_ENTITY_TAG_CHARS(targetElement, sourceEntity);
		}
		else {
			// Any list name other than ENTITY_TAG_CHARS goes to invalidList, as in each
			// name-checked list hook below.
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			beforeChangeElement_ENTITY_TAG_CHARS(element, sourceDto, originalEntity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			// The DTO stays untyped here and is narrowed inside the private bridge.
			beforeAddElement_ENTITY_TAG_CHARS(sourceElement, newDto);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			afterChangeElement_ENTITY_TAG_CHARS(element, entity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			afterAddElement_ENTITY_TAG_CHARS(sourceElement, targetEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Only an EntityId is given for the row being removed, and it is narrowed later to
	 * EntityTagCharacteristic_Id.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			aboutToDeleteElement_ENTITY_TAG_CHARS(sourceElement, targetId);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			// Passes the whole entity list and its parent so the typed hook can work on the
			// collection as a unit.
			afterPopulateList_ENTITY_TAG_CHARS(targetList, sourceList, sourceListParent);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Lets a subclass add values to the query that loads the characteristics of a parent tag.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			bindListQuery_ENTITY_TAG_CHARS(query, parentEntity);
		}
		else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			// The list definition is passed through unchanged to the copy helper.
			copyList_ENTITY_TAG_CHARS(originalOwner, newOwner, parentIdFields, listDef);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Generic over E so one signature serves any child list; the characteristics branch returns
	 * its typed copy cast back to E.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			return copyEntity_ENTITY_TAG_CHARS(original, newIdFields, newId, childDefinition);
		}
		else {
			// invalidList is called first. If it returns normally instead of throwing, the caller
			// receives null as the copied entity.
			invalidList(listName);
			return null;
		}

	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		if ("ENTITY_TAG_CHARS".equals(listName)) {
			// Receives both the submitted element list and the saved entity list for the
			// characteristics.
			afterSaveList_ENTITY_TAG_CHARS(sourceList, entityList, parentEntity);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * Unlike the hooks above, no list name is matched, so every call goes straight to invalidList.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The name is read from the item list because this hook has no separate listName argument.
		String listName = itemList.getName();
		invalidList(listName);
	}

	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		// Also unconditional: any list name is passed to invalidList.
		invalidList(listName);
	}

	/**
	 * Private bridge sharing its name with the protected hook below. The casts in its body select
	 * the typed overload, and without them the call would resolve back to this method and recurse.
	 */
	private void afterPopulateList_ENTITY_TAG_CHARS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		afterPopulateList_ENTITY_TAG_CHARS(targetList, (EntityTagCharacteristics) sourceList, (EntityTag) sourceListParent);
	}

	/**
	 * Empty hook run after the characteristics list has been populated, with the list and its
	 * parent tag already narrowed.
	 */
	protected void afterPopulateList_ENTITY_TAG_CHARS(ItemList<DataElement> targetList,
			EntityTagCharacteristics characteristics, EntityTag sourceEntityTag) {

	}

	private void copyList_ENTITY_TAG_CHARS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Both owners are narrowed to EntityTag, so copying characteristics between any other
		// entity types fails with a ClassCastException.
		copyList_ENTITY_TAG_CHARS((EntityTag) originalOwner, (EntityTag) newOwner, parentIdFields, listDef);
	}

	protected void copyList_ENTITY_TAG_CHARS(EntityTag originalOwner, EntityTag newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copies the collection through privateCopyList, passing parentIdFields and
		// listDef through unchanged.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_ENTITY_TAG_CHARS(DataElement targetElement, BusinessEntity sourceEntity) {
		// Narrows one populated row to EntityTagCharacteristic.
		afterPopulateElement_ENTITY_TAG_CHARS(targetElement, (EntityTagCharacteristic) sourceEntity);
	}

	private void beforeChangeElement_ENTITY_TAG_CHARS(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// Narrows both the changed DTO and the stored row so the typed hook can compare them.
		beforeChangeElement_ENTITY_TAG_CHARS(sourceElement, (EntityTagCharacteristic_DTO) changedDto,
				(EntityTagCharacteristic) originalEntity);
	}

	private void beforeAddElement_ENTITY_TAG_CHARS(DataElement sourceElement, DataTransferObject newDto) {
		// Before an add only the new row's DTO exists, so that is all that is narrowed.
		beforeAddElement_ENTITY_TAG_CHARS(sourceElement, (EntityTagCharacteristic_DTO) newDto);
	}

	private void afterChangeElement_ENTITY_TAG_CHARS(DataElement sourceElement, BusinessEntity targetEntity) {
		// Runs with the row after the change has been applied.
		afterChangeElement_ENTITY_TAG_CHARS(sourceElement, (EntityTagCharacteristic) targetEntity);
	}

	private void afterAddElement_ENTITY_TAG_CHARS(DataElement sourceElement, BusinessEntity targetEntity) {
		// Runs with the row that has just been created.
		afterAddElement_ENTITY_TAG_CHARS(sourceElement, (EntityTagCharacteristic) targetEntity);
	}

	/**
	 * Type-parameterised bridge used by copyEntity so the characteristic-specific overload can
	 * keep concrete parameter types.
	 */
	private <E extends BusinessEntity> E copyEntity_ENTITY_TAG_CHARS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		// The cast to E is unchecked after erasure, so the caller relies on the typed overload
		// returning an EntityTagCharacteristic.
		return (E) copyEntity_ENTITY_TAG_CHARS((EntityTagCharacteristic) original, newIdFields,
				(EntityTagCharacteristic_Id) newId, childDefinition);
	}

	/**
	 * Empty hook run after one characteristic row has been populated into its element.
	 */
	protected void afterPopulateElement_ENTITY_TAG_CHARS(DataElement targetDataElement,
			EntityTagCharacteristic sourceEntityTagCharacteristic) {

	}

	/**
	 * Empty hook run before a characteristic row is changed; it receives the changed DTO and the
	 * original row.
	 */
	protected void beforeChangeElement_ENTITY_TAG_CHARS(DataElement sourceDataElement, EntityTagCharacteristic_DTO changedDTO,
			EntityTagCharacteristic originalEntityTagCharacteristic) {

	}

	/**
	 * Empty hook run before a new characteristic row is added.
	 */
	protected void beforeAddElement_ENTITY_TAG_CHARS(DataElement sourceDataElement,
			EntityTagCharacteristic_DTO newEntityTagCharacteristicDTO) {

	}

	protected void afterChangeElement_ENTITY_TAG_CHARS(DataElement sourceDataElement,
			EntityTagCharacteristic targetEntityTagCharacteristic) {

	}

	protected void afterAddElement_ENTITY_TAG_CHARS(DataElement sourceDataElement,
			EntityTagCharacteristic targetEntityTagCharacteristic) {

	}

	/**
	 * The default delegates to privateCopyEntity; override it to change how one characteristic row
	 * is copied.
	 */
	protected EntityTagCharacteristic copyEntity_ENTITY_TAG_CHARS(EntityTagCharacteristic originalEntityTagCharacteristic,
			Map<String, Object> newIdFields, EntityTagCharacteristic_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalEntityTagCharacteristic, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_ENTITY_TAG_CHARS(DataElement sourceElement, EntityId targetId) {
		// Only the id is narrowed, since a row being deleted is identified by its key alone.
		aboutToDeleteElement_ENTITY_TAG_CHARS(sourceElement, (EntityTagCharacteristic_Id) targetId);
	}

	protected void aboutToDeleteElement_ENTITY_TAG_CHARS(DataElement sourceElement,
			EntityTagCharacteristic_Id targetEntityTagCharacteristicId) {

	}

	private void bindListQuery_ENTITY_TAG_CHARS(BindableQuery query, BusinessEntity parentEntity) {
		bindListQuery_ENTITY_TAG_CHARS(query, (EntityTag) parentEntity);
	}

	/**
	 * Empty by default, so no extra values are bound to the characteristics query.
	 */
	protected void bindListQuery_ENTITY_TAG_CHARS(BindableQuery query, EntityTag parentEntityTag) {

	}

	private void afterSaveList_ENTITY_TAG_CHARS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// Narrows the saved entity list and its parent tag after the characteristics have been
		// saved.
		afterSaveList_ENTITY_TAG_CHARS(sourceList, (EntityTagCharacteristics) entityList, (EntityTag) parentEntity);
	}

	/**
	 * Empty hook that receives the submitted elements, the saved characteristics and the parent
	 * tag.
	 */
	protected void afterSaveList_ENTITY_TAG_CHARS(ItemList<DataElement> sourceList, EntityTagCharacteristics characteristics,
			EntityTag parentEntityTag) {

	}

}
