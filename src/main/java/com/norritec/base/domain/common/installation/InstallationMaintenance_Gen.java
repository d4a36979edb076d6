/*
 * Routes the page-maintenance framework's untyped hooks for the Installation entity to typed hooks
 * that a subclass can override. Every generic hook is overridden as final. Root hooks cast their
 * entity, DTO or id arguments to the Installation types. List and element hooks compare the list
 * name against INSTALL_ALG, INSTALL_MSG and INSTALL_PROD, then go through a private forwarder that
 * casts to that list's entity, DTO, id or list type before calling the protected typed hook. Names
 * that match no branch go to invalidList, the MODULE list is handled only by createList, and
 * default actions follow the same pattern with the single ALG code.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ModuleLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base of the maintenance of installation: element names, default actions and typed hooks.
 */
public abstract class InstallationMaintenance_Gen extends EntityPageMaintenance<Installation> {

	/**
	 * Holds the default action codes that processDefault recognises; ALG_CD is the only one, and
	 * it is compared with equals, so an incoming code must match it exactly, including case.
	 */
	public static interface DEFAULTS {
		public static final String ALG_CD = "ALG";

	}

	/**
	 * Field constants wrap the element names used in the page's data; INSTALL_OPT_ID appears both
	 * as a row field here and as a header field in HEADER, and each list_ interface pairs a list
	 * name with the row fields of that list.
	 */
	public static interface STRUCTURE {

		public static final StringRowField INSTALL_OPT_ID = new StringRowField("INSTALL_OPT_ID");

		public static final StringRowField TIME_ZONE_CD = new StringRowField("TIME_ZONE_CD");

		/**
		 * Only INSTALL_OPT_ID is declared as a header field, typed as StringHeaderField rather
		 * than StringRowField.
		 */
		public static interface HEADER {

			public static final StringHeaderField INSTALL_OPT_ID = new StringHeaderField("INSTALL_OPT_ID");
		}

		public static interface list_INSTALL_ALG {

			/**
			 * This name is the same string the list dispatchers below compare against, so renaming
			 * one without the other sends the list to invalidList.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("INSTALL_ALG");

			public static final StringRowField ALG_CD = new StringRowField("ALG_CD");

			public static final StringRowField DESCR50 = new StringRowField("DESCR50");
		}

		/**
		 * Declares only the list name; no row fields of INSTALL_MSG are named here, unlike
		 * INSTALL_ALG and INSTALL_PROD.
		 */
		public static interface list_INSTALL_MSG {

			public static final ServiceListConstant name = new ServiceListConstant("INSTALL_MSG");
		}

		public static interface list_INSTALL_PROD {

			public static final ServiceListConstant name = new ServiceListConstant("INSTALL_PROD");

			public static final StringRowField DESCR = new StringRowField("DESCR");
		}

		/**
		 * The modules of the system, each with a label when its module configuration turns it off.
		 * The list is built by createList_MODULE, not read from an entity list.
		 */
		public static interface list_MODULE {

			/**
			 * createList matches this name against the item list's own name to route it to
			 * createList_MODULE.
			 */
			public static final ServiceListConstant name = new ServiceListConstant("MODULE");

			/**
			 * Row field whose value is a ModuleLookup, read and written as a lookup rather than as
			 * a plain string.
			 */
			public static final LookupRowField<ModuleLookup, ModuleLookup> MODULE_FLG = new LookupRowField<ModuleLookup, ModuleLookup>("MODULE_FLG");

			public static final StringRowField MODULE_DESCR = new StringRowField("MODULE_DESCR");

			public static final StringRowField TURNED_OFF_LBL = new StringRowField("TURNED_OFF_LBL");
		}
	}

	/**
	 * Dispatches on the default action code; an unknown or null code goes to invalidDefaultAction.
	 */
	@Override
	protected final void processDefault(String defaultAction, DataElement defaultElement) {
		if (DEFAULTS.ALG_CD.equals(defaultAction)) {
			defaultForALG_CD(defaultElement);
		} else {
			invalidDefaultAction(defaultElement, defaultAction);
		}
	}

	/**
	 * Abstract and package-private, so a concrete subclass must implement it and must sit in this
	 * same package; it receives the element for which the ALG_CD default was requested.
	 */
	abstract void defaultForALG_CD(DataElement defaultElement);


	/**
	 * Each final root hook below narrows its generic arguments to Installation, Installation_DTO
	 * or Installation_Id and calls the same-named typed overload; Java picks that overload from
	 * the cast static types, so the call does not recurse, and an argument of another type fails
	 * with ClassCastException.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (Installation) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (Installation_DTO) newDTO, (Installation) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (Installation) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (Installation_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (Installation) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (Installation) targetEntity);
	}

	/**
	 * Only the id is narrowed here; the id field map and the element definition pass unchanged to
	 * the typed copy.
	 */
	@Override
	protected final Installation copyEntityRoot(Installation originalEntity, Map<String, Object> newIdFields, EntityId<? super Installation> newId,
			DataElementDefinition elementDef) {
		return copyEntityRoot(originalEntity, newIdFields, (Installation_Id) newId, elementDef);
	}

	/**
	 * The typed root hooks do nothing by default, so a subclass overrides only the steps it needs.
	 */
	protected void afterReadRoot(DataElement targetElement, Installation sourceEntity) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, Installation_DTO newDTO, Installation originalEntity) {
	}

	protected void afterChangeRoot(DataElement sourceElement, Installation targetEntity) {
	}

	protected void beforeAddRoot(DataElement sourceElement, Installation_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, Installation newEntity) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, Installation targetEntity) {
	}

	protected Installation copyEntityRoot(Installation originalEntity, Map<String, Object> newIdFields, Installation_Id newId, DataElementDefinition elementDef) {
		// The default copy delegates to the base class's privateCopyEntity, so a subclass override
		// that still wants the standard copy must call super or privateCopyEntity itself.
		return privateCopyEntity(originalEntity, newIdFields, newId, elementDef);
	}

	/**
	 * Each list dispatcher below checks the three child lists in the same order and calls equals
	 * on the string literal, so a null name falls through to invalidList instead of throwing;
	 * MODULE is not among the branches, so its name reaches invalidList here.
	 */
	@Override
	protected final void afterPopulateElement(DataElement element, String attributeName, BusinessEntity rootBusinessEntity) {
		if ("INSTALL_ALG".equals(attributeName)) {
			afterPopulateElement_INSTALL_ALG(element, rootBusinessEntity);
		} else if ("INSTALL_MSG".equals(attributeName)) {
			afterPopulateElement_INSTALL_MSG(element, rootBusinessEntity);
		} else if ("INSTALL_PROD".equals(attributeName)) {
			afterPopulateElement_INSTALL_PROD(element, rootBusinessEntity);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * Hands both the changed DTO and the original entity to the list's hook, where the forwarder
	 * casts them to that list's DTO and entity types.
	 */
	@Override
	protected final void beforeChangeElement(DataElement parent, String attributeName, DataTransferObject changedDto, BusinessEntity original) {
		if ("INSTALL_ALG".equals(attributeName)) {
			beforeChangeElement_INSTALL_ALG(parent, changedDto, original);
		} else if ("INSTALL_MSG".equals(attributeName)) {
			beforeChangeElement_INSTALL_MSG(parent, changedDto, original);
		} else if ("INSTALL_PROD".equals(attributeName)) {
			beforeChangeElement_INSTALL_PROD(parent, changedDto, original);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * No original entity is passed on for an added element; the typed hook receives only the
	 * parent element and the new DTO.
	 */
	@Override
	protected final void beforeAddElement(DataElement parent, String attributeName, DataTransferObject newDto) {
		if ("INSTALL_ALG".equals(attributeName)) {
			beforeAddElement_INSTALL_ALG(parent, newDto);
		} else if ("INSTALL_MSG".equals(attributeName)) {
			beforeAddElement_INSTALL_MSG(parent, newDto);
		} else if ("INSTALL_PROD".equals(attributeName)) {
			beforeAddElement_INSTALL_PROD(parent, newDto);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * Unlike beforeChangeElement, this passes the changed entity rather than a DTO, and the
	 * element given is the changed one, not its parent.
	 */
	@Override
	protected final void afterChangeElement(DataElement changedDataElement, String attributeName, BusinessEntity changedValueObject) {
		if ("INSTALL_ALG".equals(attributeName)) {
			afterChangeElement_INSTALL_ALG(changedDataElement, changedValueObject);
		} else if ("INSTALL_MSG".equals(attributeName)) {
			afterChangeElement_INSTALL_MSG(changedDataElement, changedValueObject);
		} else if ("INSTALL_PROD".equals(attributeName)) {
			afterChangeElement_INSTALL_PROD(changedDataElement, changedValueObject);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * Mirrors afterChangeElement for additions: the added entity is cast to the list's entity
	 * type, such as InstallationProduct for INSTALL_PROD.
	 */
	@Override
	protected final void afterAddElement(DataElement addedDataElement, String attributeName, BusinessEntity addedValueObject) {
		if ("INSTALL_ALG".equals(attributeName)) {
			afterAddElement_INSTALL_ALG(addedDataElement, addedValueObject);
		} else if ("INSTALL_MSG".equals(attributeName)) {
			afterAddElement_INSTALL_MSG(addedDataElement, addedValueObject);
		} else if ("INSTALL_PROD".equals(attributeName)) {
			afterAddElement_INSTALL_PROD(addedDataElement, addedValueObject);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * Only the child's EntityId is passed on; the private forwarder casts it to the list's id
	 * type, for example InstallationAlgorithm_Id for INSTALL_ALG.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement element, String attributeName, EntityId id) {
		if ("INSTALL_ALG".equals(attributeName)) {
			aboutToDeleteElement_INSTALL_ALG(element, id);
		} else if ("INSTALL_MSG".equals(attributeName)) {
			aboutToDeleteElement_INSTALL_MSG(element, id);
		} else if ("INSTALL_PROD".equals(attributeName)) {
			aboutToDeleteElement_INSTALL_PROD(element, id);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * Keyed by listName rather than by an attribute name; the SimpleEntityList is cast per list to
	 * InstallationAlgorithms, InstallationMessages or InstallationProducts.
	 */
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> dataElementList, SimpleEntityList entityList, BusinessEntity entity) {
		if ("INSTALL_ALG".equals(listName)) {
			afterPopulateList_INSTALL_ALG(dataElementList, entityList, entity);
		} else if ("INSTALL_MSG".equals(listName)) {
			afterPopulateList_INSTALL_MSG(dataElementList, entityList, entity);
		} else if ("INSTALL_PROD".equals(listName)) {
			afterPopulateList_INSTALL_PROD(dataElementList, entityList, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets a subclass bind values from the root entity into the list's query; every typed default
	 * is empty, so nothing is bound from this class unless a subclass overrides it.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity maintenanceObject) {
		if ("INSTALL_ALG".equals(listName)) {
			bindListQuery_INSTALL_ALG(query, maintenanceObject);
		} else if ("INSTALL_MSG".equals(listName)) {
			bindListQuery_INSTALL_MSG(query, maintenanceObject);
		} else if ("INSTALL_PROD".equals(listName)) {
			bindListQuery_INSTALL_PROD(query, maintenanceObject);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Keyed by listType; the typed defaults copy the whole list with privateCopyList and pass
	 * oldToNewIds on unchanged.
	 */
	@Override
	protected final void copyList(BusinessEntity source, BusinessEntity target, Map<String, Object> oldToNewIds, ListDefinition listDefinition, String listType) {
		if ("INSTALL_ALG".equals(listType)) {
			copyList_INSTALL_ALG(source, target, oldToNewIds, listDefinition);
		} else if ("INSTALL_MSG".equals(listType)) {
			copyList_INSTALL_MSG(source, target, oldToNewIds, listDefinition);
		} else if ("INSTALL_PROD".equals(listType)) {
			copyList_INSTALL_PROD(source, target, oldToNewIds, listDefinition);
		} else {
			invalidList(listType);
		}
	}

	/**
	 * Returns the copied child typed as the caller's E; each private forwarder makes the unchecked
	 * cast back from the list's own entity type.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E from, Map<String, Object> oldToNewIds, EntityId<E> toId, DataElementDefinition entityElementDef, String listType) {
		if ("INSTALL_ALG".equals(listType)) {
			return copyEntity_INSTALL_ALG(from, oldToNewIds, toId, entityElementDef);
		} else if ("INSTALL_MSG".equals(listType)) {
			return copyEntity_INSTALL_MSG(from, oldToNewIds, toId, entityElementDef);
		} else if ("INSTALL_PROD".equals(listType)) {
			return copyEntity_INSTALL_PROD(from, oldToNewIds, toId, entityElementDef);
		} else {
			invalidList(listType);
		}
		// Reached only when no list type matched and invalidList returned without throwing, in
		// which case the caller gets null.
		return null;
	}

	/**
	 * Receives both the saved data elements and the related entity list; the entity list is cast
	 * per list to its typed list class and the root to Installation.
	 */
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> list, SimpleEntityList relatedItems, BusinessEntity rootPObject) {
		if ("INSTALL_ALG".equals(listName)) {
			afterSaveList_INSTALL_ALG(list, relatedItems, rootPObject);
		} else if ("INSTALL_MSG".equals(listName)) {
			afterSaveList_INSTALL_MSG(list, relatedItems, rootPObject);
		} else if ("INSTALL_PROD".equals(listName)) {
			afterSaveList_INSTALL_PROD(list, relatedItems, rootPObject);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The module list is the only list built rather than read from the installation's lists.
	 */
	@Override
	protected final void createList(ItemList<DataElement> listToPopulate, DataElement rootData, BusinessEntity targetContainer,
			DataElementDefinition listContainerElementDef, ListLastInfo listType) {
		// The list is chosen by the item list's own name, and the container is cast to
		// Installation before createList_MODULE receives it; any other name goes to invalidList.
		if ("MODULE".equals(listToPopulate.getName())) {
			createList_MODULE(listToPopulate, rootData, (Installation) targetContainer, listContainerElementDef, listType);
		} else {
			invalidList(listToPopulate.getName());
		}
	}

	/**
	 * Empty by default, so the item list is left as passed in unless a subclass fills it, using
	 * the row fields declared in STRUCTURE.list_MODULE.
	 */
	protected void createList_MODULE(ItemList<DataElement> itemList, DataElement sourceParentElement,
			Installation sourceInstallation, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Override
	protected final void saveList(String listName, DataElement rootData, BusinessEntity targetContainer,
			DataElementDefinition listContainerElementDef, ItemList<DataElement> listToSave) {
		// Every list name goes to invalidList, MODULE included, so no list is saved through this
		// method.
		invalidList(listName);
	}

	/**
	 * The private INSTALL_ALG forwarders below only cast: the entity list to
	 * InstallationAlgorithms, a child to InstallationAlgorithm, a DTO to
	 * InstallationAlgorithm_DTO, an id to InstallationAlgorithm_Id and the root to Installation.
	 */
	private void afterPopulateList_INSTALL_ALG(ItemList<DataElement> dataElementList, SimpleEntityList simpleEntityList, BusinessEntity rootBusinessEntity) {
		afterPopulateList_INSTALL_ALG(dataElementList, (InstallationAlgorithms) simpleEntityList, (Installation) rootBusinessEntity);
	}

	private void copyList_INSTALL_ALG(BusinessEntity fromRoot, BusinessEntity toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		copyList_INSTALL_ALG((Installation) fromRoot, (Installation) toRoot, oldToNewIds, listDefinition);
	}

	private void afterPopulateElement_INSTALL_ALG(DataElement targetElement, BusinessEntity sourceChild) {
		afterPopulateElement_INSTALL_ALG(targetElement, (InstallationAlgorithm) sourceChild);
	}

	private void beforeChangeElement_INSTALL_ALG(DataElement sourceElement, DataTransferObject newChildDto, BusinessEntity originalChildLeaf) {
		beforeChangeElement_INSTALL_ALG(sourceElement, (InstallationAlgorithm_DTO) newChildDto, (InstallationAlgorithm) originalChildLeaf);
	}

	private void beforeAddElement_INSTALL_ALG(DataElement sourceElement, DataTransferObject newChildDto) {
		beforeAddElement_INSTALL_ALG(sourceElement, (InstallationAlgorithm_DTO) newChildDto);
	}

	private void afterChangeElement_INSTALL_ALG(DataElement sourceElement, BusinessEntity changedChildLeaf) {
		afterChangeElement_INSTALL_ALG(sourceElement, (InstallationAlgorithm) changedChildLeaf);
	}

	private void afterAddElement_INSTALL_ALG(DataElement sourceElement, BusinessEntity addedChildLeaf) {
		afterAddElement_INSTALL_ALG(sourceElement, (InstallationAlgorithm) addedChildLeaf);
	}

	private void aboutToDeleteElement_INSTALL_ALG(DataElement sourceElement, EntityId childId) {
		aboutToDeleteElement_INSTALL_ALG(sourceElement, (InstallationAlgorithm_Id) childId);
	}

	private void bindListQuery_INSTALL_ALG(BindableQuery query, BusinessEntity rootBusinessEntity) {
		bindListQuery_INSTALL_ALG(query, (Installation) rootBusinessEntity);
	}

	private void afterSaveList_INSTALL_ALG(ItemList<DataElement> list, SimpleEntityList relatedItems, BusinessEntity rootPObject) {
		afterSaveList_INSTALL_ALG(list, (InstallationAlgorithms) relatedItems, (Installation) rootPObject);
	}

	/**
	 * The cast back to E is unchecked, so it holds only when the caller's E is
	 * InstallationAlgorithm; copyEntity routes here only for the INSTALL_ALG list type.
	 */
	@SuppressWarnings("unchecked")
	private <E extends BusinessEntity> E copyEntity_INSTALL_ALG(E from, Map<String, Object> overrideIdFields, EntityId<E> toId, DataElementDefinition entityElementDef) {
		return (E) copyEntity_INSTALL_ALG((InstallationAlgorithm) from, overrideIdFields, (InstallationAlgorithm_Id) toId, entityElementDef);
	}

	/**
	 * The typed list hooks below do nothing by default, except copying, which copies the list.
	 */
	protected void afterPopulateList_INSTALL_ALG(ItemList<DataElement> dataElementList, InstallationAlgorithms simpleEntityList, Installation rootBusinessEntity) {
	}

	/**
	 * Copies the algorithm list between the two installations, passing oldToNewIds unchanged to
	 * privateCopyList; an override replaces this copy unless it calls super.
	 */
	protected void copyList_INSTALL_ALG(Installation fromRoot, Installation toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		privateCopyList(fromRoot, toRoot, oldToNewIds, listDefinition);
	}

	protected void afterPopulateElement_INSTALL_ALG(DataElement targetElement, InstallationAlgorithm sourceChild) {
	}

	protected void beforeChangeElement_INSTALL_ALG(DataElement sourceElement, InstallationAlgorithm_DTO newChildDto, InstallationAlgorithm originalChildLeaf) {
	}

	protected void beforeAddElement_INSTALL_ALG(DataElement sourceElement, InstallationAlgorithm_DTO newChildDto) {
	}

	protected void afterChangeElement_INSTALL_ALG(DataElement sourceElement, InstallationAlgorithm changedChildLeaf) {
	}

	protected void afterAddElement_INSTALL_ALG(DataElement sourceElement, InstallationAlgorithm addedChildLeaf) {
	}

	/**
	 * The default copy uses privateCopyEntity with the given override id fields and target id, and
	 * returns the copy typed as InstallationAlgorithm.
	 */
	protected InstallationAlgorithm copyEntity_INSTALL_ALG(InstallationAlgorithm from, Map<String, Object> overrideIdFields, InstallationAlgorithm_Id toId, DataElementDefinition entityElementDef) {
		return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
	}

	protected void aboutToDeleteElement_INSTALL_ALG(DataElement sourceElement, InstallationAlgorithm_Id childId) {
	}

	/**
	 * Empty, so the INSTALL_ALG query gets no bindings from this class.
	 */
	protected void bindListQuery_INSTALL_ALG(BindableQuery query, Installation rootBusinessEntity) {
	}

	protected void afterSaveList_INSTALL_ALG(ItemList<DataElement> list, InstallationAlgorithms relatedItems, Installation rootPObject) {
	}

	/**
	 * The INSTALL_MSG forwarders cast to InstallationMessages, InstallationMessage,
	 * InstallationMessage_DTO and InstallationMessage_Id, following the same pattern as
	 * INSTALL_ALG above.
	 */
	private void afterPopulateList_INSTALL_MSG(ItemList<DataElement> dataElementList, SimpleEntityList simpleEntityList, BusinessEntity rootBusinessEntity) {
		afterPopulateList_INSTALL_MSG(dataElementList, (InstallationMessages) simpleEntityList, (Installation) rootBusinessEntity);
	}

	private void copyList_INSTALL_MSG(BusinessEntity fromRoot, BusinessEntity toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		copyList_INSTALL_MSG((Installation) fromRoot, (Installation) toRoot, oldToNewIds, listDefinition);
	}

	private void afterPopulateElement_INSTALL_MSG(DataElement targetElement, BusinessEntity sourceChild) {
		afterPopulateElement_INSTALL_MSG(targetElement, (InstallationMessage) sourceChild);
	}

	private void beforeChangeElement_INSTALL_MSG(DataElement sourceElement, DataTransferObject newChildDto, BusinessEntity originalChildLeaf) {
		beforeChangeElement_INSTALL_MSG(sourceElement, (InstallationMessage_DTO) newChildDto, (InstallationMessage) originalChildLeaf);
	}

	private void beforeAddElement_INSTALL_MSG(DataElement sourceElement, DataTransferObject newChildDto) {
		beforeAddElement_INSTALL_MSG(sourceElement, (InstallationMessage_DTO) newChildDto);
	}

	private void afterChangeElement_INSTALL_MSG(DataElement sourceElement, BusinessEntity changedChildLeaf) {
		afterChangeElement_INSTALL_MSG(sourceElement, (InstallationMessage) changedChildLeaf);
	}

	private void afterAddElement_INSTALL_MSG(DataElement sourceElement, BusinessEntity addedChildLeaf) {
		afterAddElement_INSTALL_MSG(sourceElement, (InstallationMessage) addedChildLeaf);
	}

	private void aboutToDeleteElement_INSTALL_MSG(DataElement sourceElement, EntityId childId) {
		aboutToDeleteElement_INSTALL_MSG(sourceElement, (InstallationMessage_Id) childId);
	}

	private void bindListQuery_INSTALL_MSG(BindableQuery query, BusinessEntity rootBusinessEntity) {
		bindListQuery_INSTALL_MSG(query, (Installation) rootBusinessEntity);
	}

	private void afterSaveList_INSTALL_MSG(ItemList<DataElement> list, SimpleEntityList relatedItems, BusinessEntity rootPObject) {
		afterSaveList_INSTALL_MSG(list, (InstallationMessages) relatedItems, (Installation) rootPObject);
	}

	/**
	 * Unchecked cast back to E, valid only when E is InstallationMessage, as copyEntity routes
	 * here only for INSTALL_MSG.
	 */
	@SuppressWarnings("unchecked")
	private <E extends BusinessEntity> E copyEntity_INSTALL_MSG(E from, Map<String, Object> overrideIdFields, EntityId<E> toId, DataElementDefinition entityElementDef) {
		return (E) copyEntity_INSTALL_MSG((InstallationMessage) from, overrideIdFields, (InstallationMessage_Id) toId, entityElementDef);
	}

	/**
	 * The typed list hooks below do nothing by default, except copying, which copies the list.
	 */
	protected void afterPopulateList_INSTALL_MSG(ItemList<DataElement> dataElementList, InstallationMessages simpleEntityList, Installation rootBusinessEntity) {
	}

	/**
	 * Same whole-list copy as for INSTALL_ALG, applied to the message list.
	 */
	protected void copyList_INSTALL_MSG(Installation fromRoot, Installation toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		privateCopyList(fromRoot, toRoot, oldToNewIds, listDefinition);
	}

	protected void afterPopulateElement_INSTALL_MSG(DataElement targetElement, InstallationMessage sourceChild) {
	}

	protected void beforeChangeElement_INSTALL_MSG(DataElement sourceElement, InstallationMessage_DTO newChildDto, InstallationMessage originalChildLeaf) {
	}

	protected void beforeAddElement_INSTALL_MSG(DataElement sourceElement, InstallationMessage_DTO newChildDto) {
	}

	protected void afterChangeElement_INSTALL_MSG(DataElement sourceElement, InstallationMessage changedChildLeaf) {
	}

	protected void afterAddElement_INSTALL_MSG(DataElement sourceElement, InstallationMessage addedChildLeaf) {
	}

	/**
	 * Default message copy through privateCopyEntity; the target id arrives already cast to
	 * InstallationMessage_Id, the key of installation, message type and sequence.
	 */
	protected InstallationMessage copyEntity_INSTALL_MSG(InstallationMessage from, Map<String, Object> overrideIdFields, InstallationMessage_Id toId, DataElementDefinition entityElementDef) {
		return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
	}

	protected void aboutToDeleteElement_INSTALL_MSG(DataElement sourceElement, InstallationMessage_Id childId) {
	}

	protected void bindListQuery_INSTALL_MSG(BindableQuery query, Installation rootBusinessEntity) {
	}

	protected void afterSaveList_INSTALL_MSG(ItemList<DataElement> list, InstallationMessages relatedItems, Installation rootPObject) {
	}

	/**
	 * The INSTALL_PROD forwarders cast to InstallationProducts, InstallationProduct,
	 * InstallationProduct_DTO and InstallationProduct_Id before calling the typed hooks.
	 */
	private void afterPopulateList_INSTALL_PROD(ItemList<DataElement> dataElementList, SimpleEntityList simpleEntityList, BusinessEntity rootBusinessEntity) {
		afterPopulateList_INSTALL_PROD(dataElementList, (InstallationProducts) simpleEntityList, (Installation) rootBusinessEntity);
	}

	private void copyList_INSTALL_PROD(BusinessEntity fromRoot, BusinessEntity toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		copyList_INSTALL_PROD((Installation) fromRoot, (Installation) toRoot, oldToNewIds, listDefinition);
	}

	private void afterPopulateElement_INSTALL_PROD(DataElement targetElement, BusinessEntity sourceChild) {
		afterPopulateElement_INSTALL_PROD(targetElement, (InstallationProduct) sourceChild);
	}

	private void beforeChangeElement_INSTALL_PROD(DataElement sourceElement, DataTransferObject newChildDto, BusinessEntity originalChildLeaf) {
		beforeChangeElement_INSTALL_PROD(sourceElement, (InstallationProduct_DTO) newChildDto, (InstallationProduct) originalChildLeaf);
	}

	private void beforeAddElement_INSTALL_PROD(DataElement sourceElement, DataTransferObject newChildDto) {
		beforeAddElement_INSTALL_PROD(sourceElement, (InstallationProduct_DTO) newChildDto);
	}

	private void afterChangeElement_INSTALL_PROD(DataElement sourceElement, BusinessEntity changedChildLeaf) {
		afterChangeElement_INSTALL_PROD(sourceElement, (InstallationProduct) changedChildLeaf);
	}

	private void afterAddElement_INSTALL_PROD(DataElement sourceElement, BusinessEntity addedChildLeaf) {
		afterAddElement_INSTALL_PROD(sourceElement, (InstallationProduct) addedChildLeaf);
	}

	private void aboutToDeleteElement_INSTALL_PROD(DataElement sourceElement, EntityId childId) {
		aboutToDeleteElement_INSTALL_PROD(sourceElement, (InstallationProduct_Id) childId);
	}

	private void bindListQuery_INSTALL_PROD(BindableQuery query, BusinessEntity rootBusinessEntity) {
		bindListQuery_INSTALL_PROD(query, (Installation) rootBusinessEntity);
	}

	private void afterSaveList_INSTALL_PROD(ItemList<DataElement> list, SimpleEntityList relatedItems, BusinessEntity rootPObject) {
		afterSaveList_INSTALL_PROD(list, (InstallationProducts) relatedItems, (Installation) rootPObject);
	}

	/**
	 * Unchecked cast back to E, valid only when E is InstallationProduct.
	 */
	@SuppressWarnings("unchecked")
	private <E extends BusinessEntity> E copyEntity_INSTALL_PROD(E from, Map<String, Object> overrideIdFields, EntityId<E> toId, DataElementDefinition entityElementDef) {
		return (E) copyEntity_INSTALL_PROD((InstallationProduct) from, overrideIdFields, (InstallationProduct_Id) toId, entityElementDef);
	}

	/**
	 * The typed list hooks below do nothing by default, except copying, which copies the list.
	 */
	protected void afterPopulateList_INSTALL_PROD(ItemList<DataElement> dataElementList, InstallationProducts simpleEntityList, Installation rootBusinessEntity) {
	}

	/**
	 * Whole-list copy of the products through privateCopyList, as for the other two lists.
	 */
	protected void copyList_INSTALL_PROD(Installation fromRoot, Installation toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		privateCopyList(fromRoot, toRoot, oldToNewIds, listDefinition);
	}

	protected void afterPopulateElement_INSTALL_PROD(DataElement targetElement, InstallationProduct sourceChild) {
	}

	protected void beforeChangeElement_INSTALL_PROD(DataElement sourceElement, InstallationProduct_DTO newChildDto, InstallationProduct originalChildLeaf) {
	}

	protected void beforeAddElement_INSTALL_PROD(DataElement sourceElement, InstallationProduct_DTO newChildDto) {
	}

	protected void afterChangeElement_INSTALL_PROD(DataElement sourceElement, InstallationProduct changedChildLeaf) {
	}

	protected void afterAddElement_INSTALL_PROD(DataElement sourceElement, InstallationProduct addedChildLeaf) {
	}

	/**
	 * Default product copy through privateCopyEntity, returned typed as InstallationProduct.
	 */
	protected InstallationProduct copyEntity_INSTALL_PROD(InstallationProduct from, Map<String, Object> overrideIdFields, InstallationProduct_Id toId, DataElementDefinition entityElementDef) {
		return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
	}

	protected void aboutToDeleteElement_INSTALL_PROD(DataElement sourceElement, InstallationProduct_Id childId) {
	}

	protected void bindListQuery_INSTALL_PROD(BindableQuery query, Installation rootBusinessEntity) {
	}

	/**
	 * Like the other afterSaveList hooks, this one does nothing unless a subclass overrides it.
	 */
	protected void afterSaveList_INSTALL_PROD(ItemList<DataElement> list, InstallationProducts relatedItems, Installation rootPObject) {
	}

}
