/*
 * Adapts the untyped callbacks of EntityPageMaintenance to typed hooks for a MarketProcessType
 * root and its two child lists, "MKTPROC_TYPE_CHAR" and "MKTPROC_TYPE_EVT". Each final override
 * casts its BusinessEntity, DataTransferObject, EntityId or SimpleEntityList arguments to the
 * concrete types and forwards them to a protected overload of the same name that subclasses can
 * override. List-level callbacks first pick a branch by comparing the list name, and any other
 * name goes to invalidList. The hooks do nothing by default, except the copy hooks, which delegate
 * to privateCopyEntity or privateCopyList. STRUCTURE holds the field-name constants for the root
 * row, each list's rows and the header.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketProcessTypeCategoryLookup;
import com.norritec.base.api.lookup.MarketProcessTypeStatusLookup;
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
 * Abstract, so a concrete subclass is needed. Every base callback is overridden here as final, so
 * subclasses customize behaviour only through the typed protected overloads, which already have
 * defaults.
 */
abstract class MarketProcessTypeMaintenance_Gen extends
	EntityPageMaintenance<MarketProcessType> {

	/**
	 * Forwards to the typed overload below. The cast picks that overload. Without it, the call
	 * would resolve back to this method and recurse until the stack overflows. A source entity
	 * that is not a MarketProcessType fails with ClassCastException before any hook runs.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
		BusinessEntity sourceEntity) {
		this.afterReadRoot(targetElement, (MarketProcessType) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
		DataTransferObject newDTO, BusinessEntity originalEntity) {
		// The DTO carrying the new values and the entity still holding the old values are both
		// cast, so the hook can compare them field by field.
		this.beforeChangeRoot(sourceElement, (MarketProcessType_DTO) newDTO,
			(MarketProcessType) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		this.afterChangeRoot(sourceElement, (MarketProcessType) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
		DataTransferObject newDTO) {
		this.beforeAddRoot(sourceElement, (MarketProcessType_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement,
		BusinessEntity newEntity) {
		this.afterAddRoot(sourceElement, (MarketProcessType) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		this.aboutToDeleteRoot(sourceElement, (MarketProcessType) targetEntity);
	}

	/**
	 * The base signature already supplies a MarketProcessType, but the id is only an EntityId.
	 * Casting it to MarketProcessType_Id makes Java choose the more specific overload below
	 * instead of this method itself.
	 */
	@Override
	protected final MarketProcessType copyEntityRoot(
		MarketProcessType original, Map<String, Object> newIdFields,
		EntityId<? super MarketProcessType> newId,
		DataElementDefinition childDefinition) {
		return this.copyEntityRoot(original, newIdFields,
			(MarketProcessType_Id) newId, childDefinition);
	}

	/**
	 * No-op default, called with the same element and entity that afterReadRoot received. Override
	 * it to adjust targetElement from the entity.
	 */
	protected void afterReadRoot(DataElement targetElement,
		MarketProcessType sourceMarketProcessType) {
	}

	/**
	 * No-op default. It receives both the incoming DTO and the unchanged original, so changes can
	 * be inspected before they are applied.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
		MarketProcessType_DTO newDTO,
		MarketProcessType originalMarketProcessType) {
	}

	protected void afterChangeRoot(DataElement sourceElement,
		MarketProcessType targetMarketProcessType) {
	}

	/**
	 * No-op default. For an add there is no existing entity, only the DTO.
	 */
	protected void beforeAddRoot(DataElement sourceElement,
		MarketProcessType_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement,
		MarketProcessType newMarketProcessType) {
	}

	/**
	 * No-op default, given the root entity itself rather than only its id, unlike the
	 * element-level delete hooks.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
		MarketProcessType targetMarketProcessType) {
	}

	/**
	 * By default returns whatever privateCopyEntity produces for the same four arguments. An
	 * override must still return the copied root.
	 */
	protected MarketProcessType copyEntityRoot(
		MarketProcessType originalMarketProcessType,
		Map<String, Object> newIdFields, MarketProcessType_Id newId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(originalMarketProcessType, newIdFields, newId,
			childDefinition);
	}

	/**
	 * Matches the list name by equals on the literal, so a null or differently cased name such as
	 * "mktproc_type_char" fails both tests and reaches invalidList instead of throwing
	 * NullPointerException.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement,
		String listName, BusinessEntity sourceEntity) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.afterPopulateElement_MKTPROC_TYPE_CHAR(targetElement,
				sourceEntity);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.afterPopulateElement_MKTPROC_TYPE_EVT(targetElement,
				sourceEntity);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Same dispatch as afterPopulateElement. The per-list private overload then casts the DTO and
	 * the original to that list's types.
	 */
	@Override
	protected final void beforeChangeElement(DataElement element,
		String listName, DataTransferObject sourceDto,
		BusinessEntity originalEntity) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.beforeChangeElement_MKTPROC_TYPE_CHAR(element, sourceDto,
				originalEntity);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.beforeChangeElement_MKTPROC_TYPE_EVT(element, sourceDto,
				originalEntity);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Add-side dispatch. Only the new DTO is passed on, because no child entity exists yet.
	 */
	@Override
	protected final void beforeAddElement(DataElement sourceElement,
		String listName, DataTransferObject newDto) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.beforeAddElement_MKTPROC_TYPE_CHAR(sourceElement, newDto);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.beforeAddElement_MKTPROC_TYPE_EVT(sourceElement, newDto);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Change-side dispatch after the child entity has been updated. The entity is cast per list
	 * further down.
	 */
	@Override
	protected final void afterChangeElement(DataElement element,
		String listName, BusinessEntity entity) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.afterChangeElement_MKTPROC_TYPE_CHAR(element, entity);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.afterChangeElement_MKTPROC_TYPE_EVT(element, entity);
		} else {
			this.invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement,
		String listName, BusinessEntity targetEntity) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.afterAddElement_MKTPROC_TYPE_CHAR(sourceElement, targetEntity);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.afterAddElement_MKTPROC_TYPE_EVT(sourceElement, targetEntity);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Delete dispatch. Only the child's id is available here, not the entity, so the typed hooks
	 * receive a list-specific id type.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
		String listName, EntityId targetId) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.aboutToDeleteElement_MKTPROC_TYPE_CHAR(sourceElement, targetId);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.aboutToDeleteElement_MKTPROC_TYPE_EVT(sourceElement, targetId);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Forwards the whole populated list together with its parent. The private overload casts the
	 * entity list to the collection type for that list name.
	 */
	@Override
	protected final void afterPopulateList(String listName,
		ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.afterPopulateList_MKTPROC_TYPE_CHAR(targetList, sourceList,
				sourceListParent);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.afterPopulateList_MKTPROC_TYPE_EVT(targetList, sourceList,
				sourceListParent);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Gives each list a chance to add bindings to the query that loads its rows for the given
	 * parent. The defaults add none.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query,
		BusinessEntity parentEntity) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.bindListQuery_MKTPROC_TYPE_CHAR(query, parentEntity);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.bindListQuery_MKTPROC_TYPE_EVT(query, parentEntity);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Routes copying of a child list, while an owner is being copied, to the per-list copy method.
	 * Both defaults end in privateCopyList.
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner,
		BusinessEntity newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef, String listName) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.copyList_MKTPROC_TYPE_CHAR(originalOwner, newOwner,
				parentIdFields, listDef);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.copyList_MKTPROC_TYPE_EVT(originalOwner, newOwner,
				parentIdFields, listDef);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * For "MKTPROC_TYPE_CHAR" the entity is cast to MarketProcessTypeCharacteristic and the id to
	 * MarketProcessTypeCharacteristic_Id, copied, and cast back to E. "MKTPROC_TYPE_EVT" works the
	 * same with the event types.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
		Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition, String listName) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			return this.copyEntity_MKTPROC_TYPE_CHAR(original, newIdFields,
				newId, childDefinition);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			return this.copyEntity_MKTPROC_TYPE_EVT(original, newIdFields,
				newId, childDefinition);
		} else {
			this.invalidList(listName);
			// Required so the method compiles. If invalidList returns normally, the caller
			// receives null for an unrecognized list.
			return null;
		}
	}

	@Override
	protected final void afterSaveList(String listName,
		ItemList<DataElement> sourceList, SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		if ("MKTPROC_TYPE_CHAR".equals(listName)) {
			this.afterSaveList_MKTPROC_TYPE_CHAR(sourceList, entityList,
				parentEntity);
		} else if ("MKTPROC_TYPE_EVT".equals(listName)) {
			this.afterSaveList_MKTPROC_TYPE_EVT(sourceList, entityList,
				parentEntity);
		} else {
			this.invalidList(listName);
		}
	}

	/**
	 * Neither child list is built through this path. Every call, including one for the two known
	 * list names, is passed to invalidList using the name read from itemList.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		this.invalidList(listName);
	}

	/**
	 * Like createList, no list is saved here, and every name is handed to invalidList.
	 */
	@Override
	protected final void saveList(String listName,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		this.invalidList(listName);
	}

	/**
	 * The private bridge and the protected hook share a name. The casts to
	 * MarketProcessTypeCharacteristics and MarketProcessType select the protected one; without
	 * them the call would resolve to this method again.
	 */
	private void afterPopulateList_MKTPROC_TYPE_CHAR(
		ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_MKTPROC_TYPE_CHAR(targetList,
			(MarketProcessTypeCharacteristics) sourceList,
			(MarketProcessType) sourceListParent);
	}

	/**
	 * No-op default, given the typed characteristic collection and its owning MarketProcessType
	 * after the list has been populated.
	 */
	protected void afterPopulateList_MKTPROC_TYPE_CHAR(
		ItemList<DataElement> targetList,
		MarketProcessTypeCharacteristics sourceList,
		MarketProcessType sourceListParent) {
	}

	private void copyList_MKTPROC_TYPE_CHAR(BusinessEntity originalOwner,
		BusinessEntity newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_MKTPROC_TYPE_CHAR((MarketProcessType) originalOwner,
			(MarketProcessType) newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy of the characteristic list from originalOwner to newOwner. parentIdFields
	 * carries the identifying values for the new owner's children.
	 */
	protected void copyList_MKTPROC_TYPE_CHAR(MarketProcessType originalOwner,
		MarketProcessType newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * The remaining CHAR bridges follow one pattern: cast the generic argument to
	 * MarketProcessTypeCharacteristic, its DTO or its id, then call the protected hook of the same
	 * name.
	 */
	private void afterPopulateElement_MKTPROC_TYPE_CHAR(
		DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MKTPROC_TYPE_CHAR(targetElement,
			(MarketProcessTypeCharacteristic) sourceEntity);
	}

	private void beforeChangeElement_MKTPROC_TYPE_CHAR(
		DataElement sourceElement, DataTransferObject changedDto,
		BusinessEntity originalEntity) {
		beforeChangeElement_MKTPROC_TYPE_CHAR(sourceElement,
			(MarketProcessTypeCharacteristic_DTO) changedDto,
			(MarketProcessTypeCharacteristic) originalEntity);
	}

	private void beforeAddElement_MKTPROC_TYPE_CHAR(DataElement sourceElement,
		DataTransferObject newDto) {
		beforeAddElement_MKTPROC_TYPE_CHAR(sourceElement,
			(MarketProcessTypeCharacteristic_DTO) newDto);
	}

	private void afterChangeElement_MKTPROC_TYPE_CHAR(
		DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_TYPE_CHAR(sourceElement,
			(MarketProcessTypeCharacteristic) targetEntity);
	}

	private void afterAddElement_MKTPROC_TYPE_CHAR(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_TYPE_CHAR(sourceElement,
			(MarketProcessTypeCharacteristic) targetEntity);
	}

	/**
	 * The cast back to E is unchecked. It is correct only when the caller's E is
	 * MarketProcessTypeCharacteristic, which the "MKTPROC_TYPE_CHAR" branch in copyEntity is meant
	 * to ensure.
	 */
	private <E extends BusinessEntity> E copyEntity_MKTPROC_TYPE_CHAR(
		E original, Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_MKTPROC_TYPE_CHAR(
			(MarketProcessTypeCharacteristic) original, newIdFields,
			(MarketProcessTypeCharacteristic_Id) newId, childDefinition);
	}

	/**
	 * No-op default, called for each characteristic element after it has been filled from its
	 * entity.
	 */
	protected void afterPopulateElement_MKTPROC_TYPE_CHAR(
		DataElement targetDataElement,
		MarketProcessTypeCharacteristic sourceMarketProcessTypeCharacteristic) {
	}

	/**
	 * No-op default, receiving the changed DTO and the characteristic as it was before the change.
	 */
	protected void beforeChangeElement_MKTPROC_TYPE_CHAR(
		DataElement sourceDataElement,
		MarketProcessTypeCharacteristic_DTO changedDTO,
		MarketProcessTypeCharacteristic originalMarketProcessTypeCharacteristic) {
	}

	protected void beforeAddElement_MKTPROC_TYPE_CHAR(
		DataElement sourceDataElement,
		MarketProcessTypeCharacteristic_DTO newMarketProcessTypeCharacteristicDTO) {
	}

	protected void afterChangeElement_MKTPROC_TYPE_CHAR(
		DataElement sourceDataElement,
		MarketProcessTypeCharacteristic targetMarketProcessTypeCharacteristic) {
	}

	protected void afterAddElement_MKTPROC_TYPE_CHAR(
		DataElement sourceDataElement,
		MarketProcessTypeCharacteristic targetMarketProcessTypeCharacteristic) {
	}

	/**
	 * Default copy delegates to privateCopyEntity. An override must return the new characteristic
	 * that belongs under the copied owner.
	 */
	protected MarketProcessTypeCharacteristic copyEntity_MKTPROC_TYPE_CHAR(
		MarketProcessTypeCharacteristic originalMarketProcessTypeCharacteristic,
		Map<String, Object> newIdFields,
		MarketProcessTypeCharacteristic_Id newId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(originalMarketProcessTypeCharacteristic,
			newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_MKTPROC_TYPE_CHAR(
		DataElement sourceElement, EntityId targetId) {
		aboutToDeleteElement_MKTPROC_TYPE_CHAR(sourceElement,
			(MarketProcessTypeCharacteristic_Id) targetId);
	}

	/**
	 * No-op default, called with only the id of the characteristic about to be deleted.
	 */
	protected void aboutToDeleteElement_MKTPROC_TYPE_CHAR(
		DataElement sourceElement,
		MarketProcessTypeCharacteristic_Id targetMarketProcessTypeCharacteristicId) {
	}

	private void bindListQuery_MKTPROC_TYPE_CHAR(BindableQuery query,
		BusinessEntity parentEntity) {
		bindListQuery_MKTPROC_TYPE_CHAR(query, (MarketProcessType) parentEntity);
	}

	/**
	 * No-op default, so the characteristic list query is used with nothing extra bound to it.
	 */
	protected void bindListQuery_MKTPROC_TYPE_CHAR(BindableQuery query,
		MarketProcessType parentMarketProcessType) {
	}

	private void afterSaveList_MKTPROC_TYPE_CHAR(
		ItemList<DataElement> sourceList, SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_MKTPROC_TYPE_CHAR(sourceList,
			(MarketProcessTypeCharacteristics) entityList,
			(MarketProcessType) parentEntity);
	}

	/**
	 * No-op default, called with the submitted element list, the typed characteristic collection
	 * and the parent.
	 */
	protected void afterSaveList_MKTPROC_TYPE_CHAR(
		ItemList<DataElement> sourceList,
		MarketProcessTypeCharacteristics entityList,
		MarketProcessType parentEntity) {
	}

	/**
	 * The EVT bridges mirror the CHAR ones, casting to MarketProcessTypeEvents,
	 * MarketProcessTypeEvent, MarketProcessTypeEvent_DTO or MarketProcessTypeEvent_Id.
	 */
	private void afterPopulateList_MKTPROC_TYPE_EVT(
		ItemList<DataElement> targetList, SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_MKTPROC_TYPE_EVT(targetList,
			(MarketProcessTypeEvents) sourceList,
			(MarketProcessType) sourceListParent);
	}

	protected void afterPopulateList_MKTPROC_TYPE_EVT(
		ItemList<DataElement> targetList, MarketProcessTypeEvents sourceList,
		MarketProcessType sourceListParent) {
	}

	private void copyList_MKTPROC_TYPE_EVT(BusinessEntity originalOwner,
		BusinessEntity newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		copyList_MKTPROC_TYPE_EVT((MarketProcessType) originalOwner,
			(MarketProcessType) newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy of the event list, using the same privateCopyList call as the characteristic
	 * list.
	 */
	protected void copyList_MKTPROC_TYPE_EVT(MarketProcessType originalOwner,
		MarketProcessType newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_MKTPROC_TYPE_EVT(
		DataElement targetElement, BusinessEntity sourceEntity) {
		afterPopulateElement_MKTPROC_TYPE_EVT(targetElement,
			(MarketProcessTypeEvent) sourceEntity);
	}

	private void beforeChangeElement_MKTPROC_TYPE_EVT(
		DataElement sourceElement, DataTransferObject changedDto,
		BusinessEntity originalEntity) {
		beforeChangeElement_MKTPROC_TYPE_EVT(sourceElement,
			(MarketProcessTypeEvent_DTO) changedDto,
			(MarketProcessTypeEvent) originalEntity);
	}

	private void beforeAddElement_MKTPROC_TYPE_EVT(DataElement sourceElement,
		DataTransferObject newDto) {
		beforeAddElement_MKTPROC_TYPE_EVT(sourceElement,
			(MarketProcessTypeEvent_DTO) newDto);
	}

	private void afterChangeElement_MKTPROC_TYPE_EVT(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_MKTPROC_TYPE_EVT(sourceElement,
			(MarketProcessTypeEvent) targetEntity);
	}

	private void afterAddElement_MKTPROC_TYPE_EVT(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterAddElement_MKTPROC_TYPE_EVT(sourceElement,
			(MarketProcessTypeEvent) targetEntity);
	}

	/**
	 * The unchecked cast back to E holds only when E is MarketProcessTypeEvent, as selected by the
	 * "MKTPROC_TYPE_EVT" branch.
	 */
	private <E extends BusinessEntity> E copyEntity_MKTPROC_TYPE_EVT(E original,
		Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition) {
		return (E) copyEntity_MKTPROC_TYPE_EVT(
			(MarketProcessTypeEvent) original, newIdFields,
			(MarketProcessTypeEvent_Id) newId, childDefinition);
	}

	/**
	 * No-op default, called for each event element after it has been filled from its entity.
	 */
	protected void afterPopulateElement_MKTPROC_TYPE_EVT(
		DataElement targetDataElement,
		MarketProcessTypeEvent sourceMarketProcessTypeEvent) {
	}

	protected void beforeChangeElement_MKTPROC_TYPE_EVT(
		DataElement sourceDataElement, MarketProcessTypeEvent_DTO changedDTO,
		MarketProcessTypeEvent originalMarketProcessTypeEvent) {
	}

	protected void beforeAddElement_MKTPROC_TYPE_EVT(
		DataElement sourceDataElement,
		MarketProcessTypeEvent_DTO newMarketProcessTypeEventDTO) {
	}

	protected void afterChangeElement_MKTPROC_TYPE_EVT(
		DataElement sourceDataElement,
		MarketProcessTypeEvent targetMarketProcessTypeEvent) {
	}

	protected void afterAddElement_MKTPROC_TYPE_EVT(
		DataElement sourceDataElement,
		MarketProcessTypeEvent targetMarketProcessTypeEvent) {
	}

	/**
	 * Default event copy through privateCopyEntity with the same new id fields and definition.
	 */
	protected MarketProcessTypeEvent copyEntity_MKTPROC_TYPE_EVT(
		MarketProcessTypeEvent originalMarketProcessTypeEvent,
		Map<String, Object> newIdFields, MarketProcessTypeEvent_Id newId,
		DataElementDefinition childDefinition) {
		return privateCopyEntity(originalMarketProcessTypeEvent, newIdFields,
			newId, childDefinition);
	}

	private void aboutToDeleteElement_MKTPROC_TYPE_EVT(DataElement sourceElement,
		EntityId targetId) {
		aboutToDeleteElement_MKTPROC_TYPE_EVT(sourceElement,
			(MarketProcessTypeEvent_Id) targetId);
	}

	/**
	 * No-op default, receiving only the event's id before its deletion.
	 */
	protected void aboutToDeleteElement_MKTPROC_TYPE_EVT(DataElement sourceElement,
		MarketProcessTypeEvent_Id targetMarketProcessTypeEventId) {
	}

	private void bindListQuery_MKTPROC_TYPE_EVT(BindableQuery query,
		BusinessEntity parentEntity) {
		bindListQuery_MKTPROC_TYPE_EVT(query, (MarketProcessType) parentEntity);
	}

	/**
	 * No-op default, so the event list query gets no extra bindings.
	 */
	protected void bindListQuery_MKTPROC_TYPE_EVT(BindableQuery query,
		MarketProcessType parentMarketProcessType) {
	}

	private void afterSaveList_MKTPROC_TYPE_EVT(ItemList<DataElement> sourceList,
		SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_MKTPROC_TYPE_EVT(sourceList,
			(MarketProcessTypeEvents) entityList, (MarketProcessType) parentEntity);
	}

	/**
	 * No-op default, called once the event list has been saved for the parent.
	 */
	protected void afterSaveList_MKTPROC_TYPE_EVT(ItemList<DataElement> sourceList,
		MarketProcessTypeEvents entityList, MarketProcessType parentEntity) {
	}

	/**
	 * Each constant wraps the exact string passed to its constructor. The field class fixes the
	 * value type: string, BigInteger, lookup or XML.
	 */
	public interface STRUCTURE {
		/**
		 * An XmlTypeRowField, unlike the other root fields, which are string, lookup or BigInteger
		 * fields.
		 */
		public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField(
			"BO_XML_DATA_AREA");

		public static final StringRowField BUS_OBJ_CD = new StringRowField(
			"BUS_OBJ_CD");

		public static final StringRowField DESCR100 = new StringRowField(
			"DESCR100");

		/**
		 * Typed by MarketProcessTypeStatusLookup in both type parameters, so values are read and
		 * written as that lookup type.
		 */
		public static final LookupRowField<MarketProcessTypeStatusLookup, MarketProcessTypeStatusLookup> MKTPROCTYP_STAT_FLG = new LookupRowField<MarketProcessTypeStatusLookup, MarketProcessTypeStatusLookup>(
			"MKTPROCTYP_STAT_FLG");

		public static final StringRowField MKTPROC_BUS_OBJ_CD = new StringRowField(
			"MKTPROC_BUS_OBJ_CD");

		/**
		 * Category flag, typed by MarketProcessTypeCategoryLookup the same way the status flag is
		 * typed by its lookup.
		 */
		public static final LookupRowField<MarketProcessTypeCategoryLookup, MarketProcessTypeCategoryLookup> MKTPROC_TYPE_CAT_FLG = new LookupRowField<MarketProcessTypeCategoryLookup, MarketProcessTypeCategoryLookup>(
			"MKTPROC_TYPE_CAT_FLG");

		/**
		 * The same column name also appears in each list and in HEADER, as separate constants of
		 * different field classes.
		 */
		public static final StringRowField MKTPROC_TYPE_CD = new StringRowField(
			"MKTPROC_TYPE_CD");

		/**
		 * A BigIntegerRowField. Each list row that needs one has its own VERSION constant.
		 */
		public static final BigIntegerRowField VERSION = new BigIntegerRowField(
			"VERSION");

		/**
		 * The name constant carries the same string that the dispatch methods compare against.
		 * Changing one without the other sends calls to invalidList.
		 */
		public interface list_MKTPROC_TYPE_CHAR {
			public static final ServiceListConstant name = new ServiceListConstant(
				"MKTPROC_TYPE_CHAR");

			/**
			 * Characteristic value columns: an ad hoc value, a plain value and five foreign-key
			 * parts, plus a search value.
			 */
			public static final StringRowField ADHOC_CHAR_VAL = new StringRowField(
				"ADHOC_CHAR_VAL");

			public static final StringRowField CHAR_TYPE_CD = new StringRowField(
				"CHAR_TYPE_CD");

			public static final StringRowField CHAR_VAL = new StringRowField(
				"CHAR_VAL");

			public static final StringRowField CHAR_VAL_FK1 = new StringRowField(
				"CHAR_VAL_FK1");

			public static final StringRowField CHAR_VAL_FK2 = new StringRowField(
				"CHAR_VAL_FK2");

			public static final StringRowField CHAR_VAL_FK3 = new StringRowField(
				"CHAR_VAL_FK3");

			public static final StringRowField CHAR_VAL_FK4 = new StringRowField(
				"CHAR_VAL_FK4");

			public static final StringRowField CHAR_VAL_FK5 = new StringRowField(
				"CHAR_VAL_FK5");

			public static final StringRowField MKTPROC_TYPE_CD = new StringRowField(
				"MKTPROC_TYPE_CD");

			/**
			 * This list names its sequence field SEQ_NUM, while the event list uses SEQNO. The two
			 * constants are not interchangeable.
			 */
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
				"SEQ_NUM");

			public static final StringRowField SRCH_CHAR_VAL = new StringRowField(
				"SRCH_CHAR_VAL");

			public static final BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");

		}

		/**
		 * Event list fields: the owning type code, two business object codes and a sequence
		 * number.
		 */
		public interface list_MKTPROC_TYPE_EVT {
			public static final ServiceListConstant name = new ServiceListConstant(
				"MKTPROC_TYPE_EVT");

			public static final StringRowField MKTPROC_BO_STATUS_CD = new StringRowField(
				"MKTPROC_BO_STATUS_CD");

			public static final StringRowField MKTPROC_EVT_BO_CD = new StringRowField(
				"MKTPROC_EVT_BO_CD");

			public static final StringRowField MKTPROC_TYPE_CD = new StringRowField(
				"MKTPROC_TYPE_CD");

			public static final BigIntegerRowField SEQNO = new BigIntegerRowField(
				"SEQNO");

		}

		/**
		 * A header field rather than a row field, holding the type code outside the row structure.
		 */
		public interface HEADER {
			public static final StringHeaderField MKTPROC_TYPE_CD = new StringHeaderField(
				"MKTPROC_TYPE_CD");

		}

	}

	/**
	 * Declares no defaults.
	 */
	public interface DEFAULTS {
	}

}
