/*
 * Maintains algorithm types through the page-maintenance framework. Constants name the root,
 * header and list elements, and the framework callbacks that pass untyped entities, DTOs and ids
 * are final here: each casts its arguments to the algorithm-type classes and forwards to a typed
 * hook that a subclass may override. ALG_TYPE_PARM is the only child list this class dispatches.
 * The list callbacks compare the list name with it and pass any other name to invalidList, while
 * createList and saveList pass every name there. Default actions are dispatched by code to three
 * abstract methods, which a subclass in this package must supply along with defaultForAdd.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ScriptTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base of the maintenance of algorithmType: element names, default actions and typed hooks.
 */
abstract class AlgorithmTypeMaintenance_Gen extends EntityPageMaintenance<AlgorithmType> {

	/**
	 * The codes that processDefault compares against. An incoming action must match one exactly,
	 * including case, because String.equals is used.
	 */
	public static interface DEFAULTS {
		public static final String SCRIPT = "SCR";

		public static final String PROGRAM_NAME = "PGM";

		public static final String ALG_ENTITY_FLAG = "AEF";

	}

	/**
	 * Element names as the framework knows them. The nested HEADER and list interfaces keep
	 * same-named constants apart: ALG_TYPE_CD is declared at the root, in HEADER and in
	 * list_ALG_TYPE_PARM, so a reference must name the level it means.
	 */
	public static interface STRUCTURE {

		public static final StringRowField ALG_TYPE_CD = new StringRowField("ALG_TYPE_CD");

		public static final LookupField<ScriptTypeLookup, ScriptTypeLookup> SCR_TYPE_FLG = new LookupField<ScriptTypeLookup, ScriptTypeLookup>("SCR_TYPE_FLG");

		/**
		 * The long description of the algorithm type's script.
		 */
		public static final StringField SCRIPT_INFO = new StringField("SCRIPT_INFO");

		/**
		 * When set, the stored parameters are removed on change and the list sent replaces them.
		 */
		public static final BooleanField DELETE_PARMS_SW = new BooleanField("DELETE_PARMS_SW");

		public static final StringField ALG_OBJ_LONGDESCR = new StringField("ALG_OBJ_LONGDESCR");

		public static final StringField PROG_DESCR = new StringField("PROG_DESCR");

		public static final StringField TRANSLATED_PROGRAM = new StringField("TRANSLATED_PROGRAM");

		public static interface HEADER {

			public static final StringHeaderField ALG_TYPE_CD = new StringHeaderField("ALG_TYPE_CD");
		}

		/**
		 * The name constant holds the same string that the list callbacks below compare
		 * attributeName, listName and listType with. If one is renamed without the other, that
		 * list is sent to invalidList.
		 */
		public static interface list_ALG_TYPE_PARM {

			public static final ServiceListConstant name = new ServiceListConstant("ALG_TYPE_PARM");

			public static final StringRowField ALG_TYPE_CD = new StringRowField("ALG_TYPE_CD");

			public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

			public static final StringRowField PARM_LABEL = new StringRowField("PARM_LABEL");
		}
	}

	/**
	 * Dispatches on the default action code; an unknown or null code goes to invalidDefaultAction.
	 */
	@Override
	protected final void processDefault(String defaultAction, DataElement defaultElement) {
		// Calling equals on the constant rather than on defaultAction means a null action reaches
		// the final else branch instead of throwing NullPointerException.
		if (DEFAULTS.SCRIPT.equals(defaultAction)) {
			defaultForScript(defaultElement);
		} else if (DEFAULTS.PROGRAM_NAME.equals(defaultAction)) {
			defaultForProgramName(defaultElement);
		} else if (DEFAULTS.ALG_ENTITY_FLAG.equals(defaultAction)) {
			defaultForAlgEntityFlag(defaultElement);
		} else {
			invalidDefaultAction(defaultElement, defaultAction);
		}
	}

	/**
	 * These are package-private and abstract, so only a concrete subclass declared in this package
	 * can implement them.
	 */
	abstract void defaultForScript(DataElement defaultElement);

	abstract void defaultForProgramName(DataElement defaultElement);

	abstract void defaultForAlgEntityFlag(DataElement defaultElement);


	/**
	 * Redeclared abstract, so every concrete subclass must build the add default itself rather
	 * than inherit one.
	 */
	@Override
	protected abstract DataElement defaultForAdd(DataElement parentElement);

	/**
	 * The untyped overrides are final so subclasses work only with the typed overloads. A cast
	 * throws ClassCastException if the framework passes an entity or DTO of another type.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (AlgorithmType) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both the new DTO and the original entity are narrowed before the typed hook runs.
		beforeChangeRoot(sourceElement, (AlgorithmType_DTO) newDTO, (AlgorithmType) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (AlgorithmType) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (AlgorithmType_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (AlgorithmType) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (AlgorithmType) targetEntity);
	}

	/**
	 * Only the new id is narrowed here. The id-field map and element definition pass through
	 * unchanged to the typed overload.
	 */
	@Override
	protected final AlgorithmType copyEntityRoot(AlgorithmType originalEntity, Map<String, Object> newIdFields, EntityId<? super AlgorithmType> newId,
			DataElementDefinition elementDef) {
		return copyEntityRoot(originalEntity, newIdFields, (AlgorithmType_Id) newId, elementDef);
	}

	/**
	 * The typed root hooks do nothing by default, so a subclass overrides only the steps it needs.
	 */
	protected void afterReadRoot(DataElement targetElement, AlgorithmType sourceEntity) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, AlgorithmType_DTO newDTO, AlgorithmType originalEntity) {
	}

	protected void afterChangeRoot(DataElement sourceElement, AlgorithmType targetEntity) {
	}

	protected void beforeAddRoot(DataElement sourceElement, AlgorithmType_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, AlgorithmType newEntity) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, AlgorithmType targetEntity) {
	}

	/**
	 * By default this delegates to the framework's privateCopyEntity. An override can wrap that
	 * call to adjust the returned copy.
	 */
	protected AlgorithmType copyEntityRoot(AlgorithmType originalEntity, Map<String, Object> newIdFields, AlgorithmType_Id newId, DataElementDefinition elementDef) {
		return privateCopyEntity(originalEntity, newIdFields, newId, elementDef);
	}

	/**
	 * attributeName here is the child list's name, so only elements of ALG_TYPE_PARM reach a typed
	 * hook.
	 */
	@Override
	protected final void afterPopulateElement(DataElement element, String attributeName, BusinessEntity rootBusinessEntity) {
		if ("ALG_TYPE_PARM".equals(attributeName)) {
			afterPopulateElement_ALG_TYPE_PARM(element, rootBusinessEntity);
		} else {
			invalidList(attributeName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement parent, String attributeName, DataTransferObject changedDto, BusinessEntity original) {
		if ("ALG_TYPE_PARM".equals(attributeName)) {
			beforeChangeElement_ALG_TYPE_PARM(parent, changedDto, original);
		} else {
			invalidList(attributeName);
		}
	}

	@Override
	protected final void beforeAddElement(DataElement parent, String attributeName, DataTransferObject newDto) {
		if ("ALG_TYPE_PARM".equals(attributeName)) {
			beforeAddElement_ALG_TYPE_PARM(parent, newDto);
		} else {
			invalidList(attributeName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement changedDataElement, String attributeName, BusinessEntity changedValueObject) {
		if ("ALG_TYPE_PARM".equals(attributeName)) {
			afterChangeElement_ALG_TYPE_PARM(changedDataElement, changedValueObject);
		} else {
			invalidList(attributeName);
		}
	}

	@Override
	protected final void afterAddElement(DataElement addedDataElement, String attributeName, BusinessEntity addedValueObject) {
		if ("ALG_TYPE_PARM".equals(attributeName)) {
			afterAddElement_ALG_TYPE_PARM(addedDataElement, addedValueObject);
		} else {
			invalidList(attributeName);
		}
	}

	/**
	 * The deleted child arrives as a bare id, not an entity, so the typed hook receives an
	 * AlgorithmTypeParameter_Id.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement element, String attributeName, EntityId id) {
		if ("ALG_TYPE_PARM".equals(attributeName)) {
			aboutToDeleteElement_ALG_TYPE_PARM(element, id);
		} else {
			invalidList(attributeName);
		}
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> dataElementList, SimpleEntityList entityList, BusinessEntity entity) {
		if ("ALG_TYPE_PARM".equals(listName)) {
			afterPopulateList_ALG_TYPE_PARM(dataElementList, entityList, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets a subclass bind values into the query that reads the parameter list for the maintained
	 * algorithm type.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity maintenanceObject) {
		if ("ALG_TYPE_PARM".equals(listName)) {
			bindListQuery_ALG_TYPE_PARM(query, maintenanceObject);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity source, BusinessEntity target, Map<String, Object> oldToNewIds, ListDefinition listDefinition, String listType) {
		if ("ALG_TYPE_PARM".equals(listType)) {
			copyList_ALG_TYPE_PARM(source, target, oldToNewIds, listDefinition);
		} else {
			invalidList(listType);
		}
	}

	/**
	 * For an unknown listType, invalidList runs first. If it returns normally, the method then
	 * returns null.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E from, Map<String, Object> oldToNewIds, EntityId<E> toId, DataElementDefinition entityElementDef, String listType) {
		if ("ALG_TYPE_PARM".equals(listType)) {
			return copyEntity_ALG_TYPE_PARM(from, oldToNewIds, toId, entityElementDef);
		} else {
			invalidList(listType);
		}
		return null;
	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> list, SimpleEntityList relatedItems, BusinessEntity rootPObject) {
		if ("ALG_TYPE_PARM".equals(listName)) {
			afterSaveList_ALG_TYPE_PARM(list, relatedItems, rootPObject);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Every call is routed to invalidList with the list's own name, whatever the list, so no list
	 * of this maintenance is built or saved through this path.
	 */
	@Override
	protected final void createList(ItemList<DataElement> listToPopulate, DataElement rootData, BusinessEntity targetContainer,
			DataElementDefinition listContainerElementDef, ListLastInfo listType) {
		invalidList(listToPopulate.getName());
	}

	/**
	 * Like createList, saveList routes every list name to invalidList.
	 */
	@Override
	protected final void saveList(String listName, DataElement rootData, BusinessEntity targetContainer,
			DataElementDefinition listContainerElementDef, ItemList<DataElement> listToSave) {
		invalidList(listName);
	}

	/**
	 * The private overloads below take the untyped values from the dispatchers and narrow the
	 * list, root and child arguments before calling the protected typed hooks.
	 */
	private void afterPopulateList_ALG_TYPE_PARM(ItemList<DataElement> dataElementList, SimpleEntityList simpleEntityList, BusinessEntity rootBusinessEntity) {
		afterPopulateList_ALG_TYPE_PARM(dataElementList, (AlgorithmTypeParameters) simpleEntityList, (AlgorithmType) rootBusinessEntity);
	}

	private void copyList_ALG_TYPE_PARM(BusinessEntity fromRoot, BusinessEntity toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		copyList_ALG_TYPE_PARM((AlgorithmType) fromRoot, (AlgorithmType) toRoot, oldToNewIds, listDefinition);
	}

	private void afterPopulateElement_ALG_TYPE_PARM(DataElement targetElement, BusinessEntity sourceChild) {
		afterPopulateElement_ALG_TYPE_PARM(targetElement, (AlgorithmTypeParameter) sourceChild);
	}

	private void beforeChangeElement_ALG_TYPE_PARM(DataElement sourceElement, DataTransferObject newChildDto, BusinessEntity originalChildLeaf) {
		beforeChangeElement_ALG_TYPE_PARM(sourceElement, (AlgorithmTypeParameter_DTO) newChildDto, (AlgorithmTypeParameter) originalChildLeaf);
	}

	private void beforeAddElement_ALG_TYPE_PARM(DataElement sourceElement, DataTransferObject newChildDto) {
		beforeAddElement_ALG_TYPE_PARM(sourceElement, (AlgorithmTypeParameter_DTO) newChildDto);
	}

	private void afterChangeElement_ALG_TYPE_PARM(DataElement sourceElement, BusinessEntity changedChildLeaf) {
		afterChangeElement_ALG_TYPE_PARM(sourceElement, (AlgorithmTypeParameter) changedChildLeaf);
	}

	private void afterAddElement_ALG_TYPE_PARM(DataElement sourceElement, BusinessEntity addedChildLeaf) {
		afterAddElement_ALG_TYPE_PARM(sourceElement, (AlgorithmTypeParameter) addedChildLeaf);
	}

	private void aboutToDeleteElement_ALG_TYPE_PARM(DataElement sourceElement, EntityId childId) {
		aboutToDeleteElement_ALG_TYPE_PARM(sourceElement, (AlgorithmTypeParameter_Id) childId);
	}

	private void bindListQuery_ALG_TYPE_PARM(BindableQuery query, BusinessEntity rootBusinessEntity) {
		bindListQuery_ALG_TYPE_PARM(query, (AlgorithmType) rootBusinessEntity);
	}

	private void afterSaveList_ALG_TYPE_PARM(ItemList<DataElement> list, SimpleEntityList relatedItems, BusinessEntity rootPObject) {
		afterSaveList_ALG_TYPE_PARM(list, (AlgorithmTypeParameters) relatedItems, (AlgorithmType) rootPObject);
	}

	/**
	 * The unchecked cast back to E holds for ALG_TYPE_PARM, where E is AlgorithmTypeParameter, the
	 * only type that reaches this method.
	 */
	@SuppressWarnings("unchecked")
	private <E extends BusinessEntity> E copyEntity_ALG_TYPE_PARM(E from, Map<String, Object> overrideIdFields, EntityId<E> toId, DataElementDefinition entityElementDef) {
		return (E) copyEntity_ALG_TYPE_PARM((AlgorithmTypeParameter) from, overrideIdFields, (AlgorithmTypeParameter_Id) toId, entityElementDef);
	}

	/**
	 * The typed list hooks below do nothing by default, except copying, which copies the list.
	 */
	protected void afterPopulateList_ALG_TYPE_PARM(ItemList<DataElement> dataElementList, AlgorithmTypeParameters simpleEntityList, AlgorithmType rootBusinessEntity) {
	}

	/**
	 * The default copies the parameter list with the framework's privateCopyList, using the
	 * old-to-new id map built during the copy.
	 */
	protected void copyList_ALG_TYPE_PARM(AlgorithmType fromRoot, AlgorithmType toRoot, Map<String, Object> oldToNewIds, ListDefinition listDefinition) {
		privateCopyList(fromRoot, toRoot, oldToNewIds, listDefinition);
	}

	protected void afterPopulateElement_ALG_TYPE_PARM(DataElement targetElement, AlgorithmTypeParameter sourceChild) {
	}

	protected void beforeChangeElement_ALG_TYPE_PARM(DataElement sourceElement, AlgorithmTypeParameter_DTO newChildDto, AlgorithmTypeParameter originalChildLeaf) {
	}

	protected void beforeAddElement_ALG_TYPE_PARM(DataElement sourceElement, AlgorithmTypeParameter_DTO newChildDto) {
	}

	protected void afterChangeElement_ALG_TYPE_PARM(DataElement sourceElement, AlgorithmTypeParameter changedChildLeaf) {
	}

	protected void afterAddElement_ALG_TYPE_PARM(DataElement sourceElement, AlgorithmTypeParameter addedChildLeaf) {
	}

	/**
	 * The default copies one parameter with privateCopyEntity. An override can change
	 * overrideIdFields or the result.
	 */
	protected AlgorithmTypeParameter copyEntity_ALG_TYPE_PARM(AlgorithmTypeParameter from, Map<String, Object> overrideIdFields, AlgorithmTypeParameter_Id toId, DataElementDefinition entityElementDef) {
		return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
	}

	protected void aboutToDeleteElement_ALG_TYPE_PARM(DataElement sourceElement, AlgorithmTypeParameter_Id childId) {
	}

	/**
	 * With no override, no values are bound to the list query.
	 */
	protected void bindListQuery_ALG_TYPE_PARM(BindableQuery query, AlgorithmType rootBusinessEntity) {
	}

	protected void afterSaveList_ALG_TYPE_PARM(ItemList<DataElement> list, AlgorithmTypeParameters relatedItems, AlgorithmType rootPObject) {
	}

}
