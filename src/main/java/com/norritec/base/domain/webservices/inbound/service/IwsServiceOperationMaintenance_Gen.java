/*
 * Maps a web-service operation record and its three child lists (schemas, operation options and
 * operation parameters) onto a page-maintenance data structure, with a hook at every read, add,
 * change, delete, copy and list step. The framework base class calls the final methods with
 * generic entities, DTOs and ids plus a list name. Each of those methods casts the arguments to
 * the concrete types and forwards them to a typed protected method. A subclass changes behaviour
 * by overriding those typed methods. Nearly all of them are empty by default; the copy methods
 * fall back to the base class's private copy helpers.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.api.lookup.OperationParameterTypeLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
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
 * Abstract, so a concrete subclass supplies any real behaviour; every method whose name ends in a
 * list name is reached only through the matching list-name branch of a final dispatcher below.
 */
abstract class IwsServiceOperationMaintenance_Gen extends
		EntityPageMaintenance<IwsServiceOperation> {
	/**
	 * Field constants that name the columns of the maintained structure; each constructor argument
	 * is the column key used in the data elements, so it must match the column name exactly.
	 */
	public static interface STRUCTURE {
		public static final StringRowField DESCR = new StringRowField("DESCR");
		public static final StringRowField DESCRLONG = new StringRowField(
				"DESCRLONG");
		public static final StringRowField IN_SVC_NAME = new StringRowField(
				"IN_SVC_NAME");
		public static final StringRowField MAINT_OBJ_CD = new StringRowField(
				"MAINT_OBJ_CD");
		public static final StringRowField OPERATION_NAME = new StringRowField(
				"OPERATION_NAME");
		/**
		 * Lookup-backed fields take the lookup class as both type arguments, so reads and writes
		 * of OWNER_FLG are typed as CustomizationOwnerLookup values rather than raw strings.
		 */
		public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
				"OWNER_FLG");
		public static final StringRowField REQUEST_SCHEMA = new StringRowField(
				"REQUEST_SCHEMA");
		public static final StringRowField REQUEST_XSL = new StringRowField(
				"REQUEST_XSL");
		public static final StringRowField RESOURCE_URI = new StringRowField(
				"RESOURCE_URI");
		public static final StringRowField RESPONSE_SCHEMA = new StringRowField(
				"RESPONSE_SCHEMA");
		public static final StringRowField RESPONSE_XSL = new StringRowField(
				"RESPONSE_XSL");
		public static final LookupRowField<RestHTTPMethodLookup, RestHTTPMethodLookup> REST_HTTP_METHOD_FLG = new LookupRowField<RestHTTPMethodLookup, RestHTTPMethodLookup>(
				"REST_HTTP_METHOD_FLG");
		public static final StringRowField SCHEMA_NAME = new StringRowField(
				"SCHEMA_NAME");
		public static final LookupRowField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupRowField<SchemaTypeLookup, SchemaTypeLookup>(
				"SCHEMA_TYPE_FLG");
		public static final LookupRowField<SearchTypeLookup, SearchTypeLookup> SEARCH_TYPE_FLG = new LookupRowField<SearchTypeLookup, SearchTypeLookup>(
				"SEARCH_TYPE_FLG");
		/**
		 * Numeric columns such as SEQ_NUM and VERSION use BigIntegerRowField, so callers read them
		 * as BigInteger and not as int or long.
		 */
		public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
				"SEQ_NUM");
		public static final LookupRowField<TransactionTypeLookup, TransactionTypeLookup> TRANS_TYPE_FLG = new LookupRowField<TransactionTypeLookup, TransactionTypeLookup>(
				"TRANS_TYPE_FLG");
		public static final BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");

		/**
		 * The name constant "SCHEMA" is the same string the dispatchers compare against, so
		 * renaming it here without changing the literals below sends the list to invalidList.
		 */
		public static interface list_SCHEMA {
			public static final ServiceListConstant name = new ServiceListConstant(
					"SCHEMA");
			public static final StringRowField IN_SVC_NAME = new StringRowField(
					"IN_SVC_NAME");
			public static final StringRowField IWS_SCHEMA_DEFN = new StringRowField(
					"IWS_SCHEMA_DEFN");
			public static final StringRowField IWS_SCHEMA_NAME = new StringRowField(
					"IWS_SCHEMA_NAME");
			public static final LookupRowField<IwsSchemaTypeLookup, IwsSchemaTypeLookup> IWS_SCHEMA_TYPE_FLG = new LookupRowField<IwsSchemaTypeLookup, IwsSchemaTypeLookup>(
					"IWS_SCHEMA_TYPE_FLG");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
					"OWNER_FLG");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}

		/**
		 * List constants for OPERATION_OPTIONS; its rows carry both IN_SVC_NAME and OPERATION_NAME
		 * together with SEQ_NUM, so each option row names the operation it belongs to.
		 */
		public static interface list_OPERATION_OPTIONS {
			public static final ServiceListConstant name = new ServiceListConstant(
					"OPERATION_OPTIONS");
			public static final StringRowField IN_SVC_NAME = new StringRowField(
					"IN_SVC_NAME");
			public static final LookupRowField<IwsOperationOptionFlagLookup, IwsOperationOptionFlagLookup> IWS_OPR_OPT_FLG = new LookupRowField<IwsOperationOptionFlagLookup, IwsOperationOptionFlagLookup>(
					"IWS_OPR_OPT_FLG");
			public static final StringRowField IWS_OPR_OPT_VAL = new StringRowField(
					"IWS_OPR_OPT_VAL");
			public static final StringRowField OPERATION_NAME = new StringRowField(
					"OPERATION_NAME");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
					"OWNER_FLG");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
					"SEQ_NUM");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}

		/**
		 * List constants for OPERATION_PARAMETERS, whose name string must also match the literal
		 * used in every dispatcher branch for parameters.
		 */
		public static interface list_OPERATION_PARAMETERS {
			public static final ServiceListConstant name = new ServiceListConstant(
					"OPERATION_PARAMETERS");
			public static final StringRowField IN_SVC_NAME = new StringRowField(
					"IN_SVC_NAME");
			public static final StringRowField OPERATION_NAME = new StringRowField(
					"OPERATION_NAME");
			public static final LookupRowField<OperationParameterTypeLookup, OperationParameterTypeLookup> OPER_PARM_TYPE_FLG = new LookupRowField<OperationParameterTypeLookup, OperationParameterTypeLookup>(
					"OPER_PARM_TYPE_FLG");
			public static final StringRowField OPER_PARM_XPATH = new StringRowField(
					"OPER_PARM_XPATH");
			public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
					"OWNER_FLG");
			public static final StringRowField PARM_EXT_REF = new StringRowField(
					"PARM_EXT_REF");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}

		/**
		 * Header fields are StringHeaderField rather than row fields; these two keys identify
		 * which operation the page is showing.
		 */
		public static interface HEADER {
			public static final StringHeaderField IN_SVC_NAME = new StringHeaderField(
					"IN_SVC_NAME");
			public static final StringHeaderField OPERATION_NAME = new StringHeaderField(
					"OPERATION_NAME");
		}
	}

	/**
	 * No default values are declared for this structure.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Root bridge: the framework passes a generic BusinessEntity, and this cast picks the typed
	 * overload below; an entity of any other class throws ClassCastException before a subclass
	 * hook runs.
	 */
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (IwsServiceOperation) sourceEntity);
	}

	/**
	 * The DTO and the original entity are cast separately, so both must belong to this operation
	 * type; the typed hook sees the new values and the stored entity side by side before the
	 * change is applied.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (IwsServiceOperation_DTO) newDTO,
				(IwsServiceOperation) originalEntity);
	}

	/**
	 * Runs after a change with the updated entity, as distinct from beforeChangeRoot, which
	 * receives both the DTO and the original.
	 */
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (IwsServiceOperation) targetEntity);
	}

	/**
	 * Before an add there is only a DTO and no entity yet, so the typed hook receives just the
	 * DTO.
	 */
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (IwsServiceOperation_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (IwsServiceOperation) newEntity);
	}

	/**
	 * Deletion hook for the root; it receives the entity that is about to be removed.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (IwsServiceOperation) targetEntity);
	}

	/**
	 * Casts the id of the wildcard type EntityId<? super IwsServiceOperation> to
	 * IwsServiceOperation_Id; because the id parameter types differ, this call resolves to the
	 * overridable copyEntityRoot below and not back to itself.
	 */
	protected final IwsServiceOperation copyEntityRoot(
			IwsServiceOperation originalIwsServiceOperation,
			Map<String, Object> newIdFields,
			EntityId<? super IwsServiceOperation> newId,
			DataElementDefinition elementDef) {
		return copyEntityRoot(originalIwsServiceOperation, newIdFields,
				(IwsServiceOperation_Id) newId, elementDef);
	}

	/**
	 * Empty by default; override it to adjust the data element after the root entity has been read
	 * into it.
	 */
	protected void afterReadRoot(DataElement sourceElement,
			IwsServiceOperation targetIwsServiceOperation) {
	}

	/**
	 * Default copy of the root delegates to the base class's privateCopyEntity with the new id and
	 * its id fields; an override can return a changed copy instead.
	 */
	protected IwsServiceOperation copyEntityRoot(
			IwsServiceOperation originalIwsServiceOperation,
			Map<String, Object> newIdFields,
			IwsServiceOperation_Id newIwsServiceOperationId,
			DataElementDefinition elementDef) {
		return privateCopyEntity(originalIwsServiceOperation, newIdFields,
				newIwsServiceOperationId, elementDef);
	}

	/**
	 * Empty by default; changedDTO holds the incoming values and originalIwsServiceOperation the
	 * stored ones, so an override can compare the two or adjust the DTO.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			IwsServiceOperation_DTO changedDTO,
			IwsServiceOperation originalIwsServiceOperation) {
	}

	protected void beforeAddRoot(DataElement sourceElement,
			IwsServiceOperation_DTO newIwsServiceOperationDTO) {
	}

	protected void afterChangeRoot(DataElement sourceElement,
			IwsServiceOperation targetIwsServiceOperation) {
	}

	protected void afterAddRoot(DataElement sourceElement,
			IwsServiceOperation targetIwsServiceOperation) {
	}

	/**
	 * Empty by default; it runs before the root entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			IwsServiceOperation targetIwsServiceOperation) {
	}

	/**
	 * Dispatches on the list name. The literal is on the left of equals, so a null listName does
	 * not throw NullPointerException; it matches no branch and reaches invalidList, as any unknown
	 * name does.
	 */
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		// Matching is exact and case-sensitive: "operation_options" fails all three tests and ends
		// in invalidList.
		if ("OPERATION_OPTIONS".equals(listName)) {
			afterPopulateElement_OPERATION_OPTIONS(targetElement,
					(IwsServiceOperationOption) sourceEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterPopulateElement_OPERATION_PARAMETERS(targetElement,
					(IwsServiceOperationParameter) sourceEntity);
		} else if ("SCHEMA".equals(listName)) {
			afterPopulateElement_SCHEMA(targetElement,
					(IwsServiceSchema) sourceEntity);
		} else {
			// Any name other than the three known lists is handed to the base class's invalidList.
			invalidList(listName);
		}
	}

	/**
	 * Same three-way dispatch as above; the DTO and the original entity are cast to the child type
	 * of the chosen list, so a list name paired with another list's objects throws
	 * ClassCastException.
	 */
	protected final void beforeChangeElement(DataElement sourceElement,
			String listName, DataTransferObject dto,
			BusinessEntity originalEntity) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			beforeChangeElement_OPERATION_OPTIONS(sourceElement,
					(IwsServiceOperationOption_DTO) dto,
					(IwsServiceOperationOption) originalEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			beforeChangeElement_OPERATION_PARAMETERS(sourceElement,
					(IwsServiceOperationParameter_DTO) dto,
					(IwsServiceOperationParameter) originalEntity);
		} else if ("SCHEMA".equals(listName)) {
			beforeChangeElement_SCHEMA(sourceElement,
					(IwsServiceSchema_DTO) dto,
					(IwsServiceSchema) originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Add dispatch: only a DTO exists at this point, so each branch casts just the DTO to the
	 * child DTO type.
	 */
	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			beforeAddElement_OPERATION_OPTIONS(sourceElement,
					(IwsServiceOperationOption_DTO) newDto);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			beforeAddElement_OPERATION_PARAMETERS(sourceElement,
					(IwsServiceOperationParameter_DTO) newDto);
		} else if ("SCHEMA".equals(listName)) {
			beforeAddElement_SCHEMA(sourceElement,
					(IwsServiceSchema_DTO) newDto);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * After-change dispatch per child list; it receives the updated child entity.
	 */
	protected final void afterChangeElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			afterChangeElement_OPERATION_OPTIONS(sourceElement,
					(IwsServiceOperationOption) targetEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterChangeElement_OPERATION_PARAMETERS(sourceElement,
					(IwsServiceOperationParameter) targetEntity);
		} else if ("SCHEMA".equals(listName)) {
			afterChangeElement_SCHEMA(sourceElement,
					(IwsServiceSchema) targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * After-add dispatch per child list; it receives the newly created child entity.
	 */
	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			afterAddElement_OPERATION_OPTIONS(sourceElement,
					(IwsServiceOperationOption) targetEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterAddElement_OPERATION_PARAMETERS(sourceElement,
					(IwsServiceOperationParameter) targetEntity);
		} else if ("SCHEMA".equals(listName)) {
			afterAddElement_SCHEMA(sourceElement,
					(IwsServiceSchema) targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Delete dispatch passes only the child id, cast to the id type of that list, since the hook
	 * runs before removal.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			aboutToDeleteElement_OPERATION_OPTIONS(sourceElement,
					(IwsServiceOperationOption_Id) targetId);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			aboutToDeleteElement_OPERATION_PARAMETERS(sourceElement,
					(IwsServiceOperationParameter_Id) targetId);
		} else if ("SCHEMA".equals(listName)) {
			aboutToDeleteElement_SCHEMA(sourceElement,
					(IwsServiceSchema_Id) targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Generic copy for a child row: the branch for the list name casts the source and id to that
	 * child's types, and the result is cast back to E without a check, so the list name must fit
	 * the actual entity class.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E sourceEntity,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition elementDef, String listName) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			return (E) copyEntity_OPERATION_OPTIONS(
					(IwsServiceOperationOption) sourceEntity, newIdFields,
					(IwsServiceOperationOption_Id) newId, elementDef);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			return (E) copyEntity_OPERATION_PARAMETERS(
					(IwsServiceOperationParameter) sourceEntity, newIdFields,
					(IwsServiceOperationParameter_Id) newId, elementDef);
		} else if ("SCHEMA".equals(listName)) {
			return (E) copyEntity_SCHEMA((IwsServiceSchema) sourceEntity,
					newIdFields, (IwsServiceSchema_Id) newId, elementDef);
		} else {
			// invalidList is called first; null is returned only when that call returns normally.
			invalidList(listName);
			return null;
		}
	}

	/**
	 * Copies one child list from the original owner to the target owner; both owners are cast to
	 * the root operation type in every branch, and newParentIdFields carries the parent's new id
	 * values.
	 */
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity targetOwner, Map<String, Object> newParentIdFields,
			ListDefinition listDef, String listName) {

		if ("OPERATION_OPTIONS".equals(listName)) {
			copyList_OPERATION_OPTIONS((IwsServiceOperation) originalOwner,
					(IwsServiceOperation) targetOwner, newParentIdFields,
					listDef);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			copyList_OPERATION_PARAMETERS((IwsServiceOperation) originalOwner,
					(IwsServiceOperation) targetOwner, newParentIdFields,
					listDef);
		} else if ("SCHEMA".equals(listName)) {
			copyList_SCHEMA((IwsServiceOperation) originalOwner,
					(IwsServiceOperation) targetOwner, newParentIdFields,
					listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs after a list has been filled from the entities; the options and parameters lists are
	 * cast to their typed list classes.
	 */
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList,
			SimpleEntityList sourceEntityList,
			BusinessEntity parentEntity) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			afterPopulateList_OPERATION_OPTIONS(targetList,
					(IwsServiceOperationOperationOptions) sourceEntityList,
					(IwsServiceOperation) parentEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterPopulateList_OPERATION_PARAMETERS(targetList,
					(IwsServiceOperationOperationParameters) sourceEntityList,
					(IwsServiceOperation) parentEntity);
		} else if ("SCHEMA".equals(listName)) {
			// The schema list is passed on as a plain SimpleEntityList with no cast, so
			// afterPopulateList_SCHEMA receives the generic type.
			afterPopulateList_SCHEMA(targetList, sourceEntityList,
					(IwsServiceOperation) parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Only the SCHEMA list has a save branch here; a save for OPERATION_OPTIONS or
	 * OPERATION_PARAMETERS reaches invalidList.
	 */
	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity parentEntity,
			DataElementDefinition sourceChildDef,
			ItemList<DataElement> sourceList) {
		if ("SCHEMA".equals(listName)) {
			saveList_SCHEMA(sourceParentElement,
					(IwsServiceOperation) parentEntity, sourceChildDef,
					sourceList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The mirror of saveList: only OPERATION_OPTIONS and OPERATION_PARAMETERS have after-save
	 * hooks, so passing "SCHEMA" ends in invalidList.
	 */
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList,
			SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			afterSaveList_OPERATION_OPTIONS(sourceList,
					(IwsServiceOperationOperationOptions) entityList,
					(IwsServiceOperation) parentEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			afterSaveList_OPERATION_PARAMETERS(sourceList,
					(IwsServiceOperationOperationParameters) entityList,
					(IwsServiceOperation) parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Lets each child list bind values into its query; the parent entity is passed so that an
	 * override can bind parent keys.
	 */
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("OPERATION_OPTIONS".equals(listName)) {
			bindListQuery_OPERATION_OPTIONS(query,
					(IwsServiceOperation) parentEntity);
		} else if ("OPERATION_PARAMETERS".equals(listName)) {
			bindListQuery_OPERATION_PARAMETERS(query,
					(IwsServiceOperation) parentEntity);
		} else if ("SCHEMA".equals(listName)) {
			bindListQuery_SCHEMA(query, (IwsServiceOperation) parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Unlike the other dispatchers, the list name comes from the ItemList itself via getName
	 * rather than from a separate argument.
	 */
	protected final void createList(ItemList<DataElement> dataElementList,
			DataElement dataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDef, ListLastInfo listLastInfo) {
		String listName = dataElementList.getName();

		// Only SCHEMA is built through createList; any other list name reaches invalidList.
		if ("SCHEMA".equals(listName)) {
			createList_SCHEMA(dataElementList, dataElement,
					(IwsServiceOperation) parentEntity, elementDef,
					listLastInfo);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Hooks for OPERATION_OPTIONS start here; each does nothing unless a subclass overrides it.
	 */
	protected void afterPopulateList_OPERATION_OPTIONS(
			ItemList<DataElement> targetList,
			IwsServiceOperationOperationOptions operationOptions,
			IwsServiceOperation parentEntity) {
	}

	protected void afterPopulateElement_OPERATION_OPTIONS(
			DataElement dataElement,
			IwsServiceOperationOption iwsServiceOperationOption) {
	}

	protected void beforeChangeElement_OPERATION_OPTIONS(
			DataElement sourceElement,
			IwsServiceOperationOption_DTO changedDTO,
			IwsServiceOperationOption originalIwsServiceOperationOption) {
	}

	protected void beforeAddElement_OPERATION_OPTIONS(
			DataElement dataElement,
			IwsServiceOperationOption_DTO newIwsServiceOperationOptionDTO) {
	}

	/**
	 * Default option copy delegates to privateCopyEntity with the new option id, just as the root
	 * and the other lists do.
	 */
	protected IwsServiceOperationOption copyEntity_OPERATION_OPTIONS(
			IwsServiceOperationOption originalIwsServiceOperationOption,
			Map<String, Object> newIdFields,
			IwsServiceOperationOption_Id newIwsServiceOperationOptionId,
			DataElementDefinition elementDef) {
		return privateCopyEntity(originalIwsServiceOperationOption, newIdFields,
				newIwsServiceOperationOptionId, elementDef);
	}

	/**
	 * Default list copy uses privateCopyList with the owners and the new parent id fields; an
	 * override can filter or change the copied rows.
	 */
	protected void copyList_OPERATION_OPTIONS(
			IwsServiceOperation originalOwner, IwsServiceOperation targetOwner,
			Map<String, Object> newParentIdFields, ListDefinition listDef) {

		privateCopyList(originalOwner, targetOwner, newParentIdFields, listDef);
	}

	protected void afterSaveList_OPERATION_OPTIONS(
			ItemList<DataElement> sourceList,
			IwsServiceOperationOperationOptions operationOptions,
			IwsServiceOperation parentEntity) {
	}

	protected void afterChangeElement_OPERATION_OPTIONS(
			DataElement sourceElement,
			IwsServiceOperationOption targetIwsServiceOperationOption) {
	}

	protected void afterAddElement_OPERATION_OPTIONS(
			DataElement sourceElement,
			IwsServiceOperationOption targetIwsServiceOperationOption) {
	}

	protected void aboutToDeleteElement_OPERATION_OPTIONS(
			DataElement sourceElement,
			IwsServiceOperationOption_Id targetIwsServiceOperationOptionId) {
	}

	/**
	 * No binding by default, so the query runs with whatever the base class has bound.
	 */
	protected void bindListQuery_OPERATION_OPTIONS(
			BindableQuery query,
			IwsServiceOperation parentIwsServiceOperation) {
	}

	/**
	 * Hooks for OPERATION_PARAMETERS follow, with the same shape and defaults as the options
	 * hooks.
	 */
	protected void afterPopulateList_OPERATION_PARAMETERS(
			ItemList<DataElement> targetList,
			IwsServiceOperationOperationParameters operationParameters,
			IwsServiceOperation parentEntity) {
	}

	protected void afterPopulateElement_OPERATION_PARAMETERS(
			DataElement dataElement,
			IwsServiceOperationParameter iwsServiceOperationParameter) {
	}

	protected void beforeChangeElement_OPERATION_PARAMETERS(
			DataElement sourceElement,
			IwsServiceOperationParameter_DTO changedDTO,
			IwsServiceOperationParameter originalIwsServiceOperationParameter) {
	}

	protected void beforeAddElement_OPERATION_PARAMETERS(
			DataElement dataElement,
			IwsServiceOperationParameter_DTO newIwsServiceOperationParameterDTO) {
	}

	/**
	 * Default parameter copy delegates to privateCopyEntity with the new parameter id.
	 */
	protected IwsServiceOperationParameter copyEntity_OPERATION_PARAMETERS(
			IwsServiceOperationParameter originalIwsServiceOperationParameter,
			Map<String, Object> newIdFields,
			IwsServiceOperationParameter_Id newIwsServiceOperationParameterId,
			DataElementDefinition elementDef) {
		return privateCopyEntity(originalIwsServiceOperationParameter,
				newIdFields, newIwsServiceOperationParameterId, elementDef);
	}

	/**
	 * Default parameter list copy, routed the same way as the options list.
	 */
	protected void copyList_OPERATION_PARAMETERS(
			IwsServiceOperation originalOwner, IwsServiceOperation targetOwner,
			Map<String, Object> newParentIdFields, ListDefinition listDef) {

		privateCopyList(originalOwner, targetOwner, newParentIdFields, listDef);
	}

	protected void afterSaveList_OPERATION_PARAMETERS(
			ItemList<DataElement> sourceList,
			IwsServiceOperationOperationParameters operationParameters,
			IwsServiceOperation parentEntity) {
	}

	protected void afterChangeElement_OPERATION_PARAMETERS(
			DataElement sourceElement,
			IwsServiceOperationParameter targetIwsServiceOperationParameter) {
	}

	protected void afterAddElement_OPERATION_PARAMETERS(
			DataElement sourceElement,
			IwsServiceOperationParameter targetIwsServiceOperationParameter) {
	}

	protected void aboutToDeleteElement_OPERATION_PARAMETERS(
			DataElement sourceElement,
			IwsServiceOperationParameter_Id targetIwsServiceOperationParameterId) {
	}

	protected void bindListQuery_OPERATION_PARAMETERS(
			BindableQuery query,
			IwsServiceOperation parentIwsServiceOperation) {
	}

	/**
	 * Schema hooks follow; this one takes the generic SimpleEntityList, matching the uncast
	 * argument from afterPopulateList.
	 */
	protected void afterPopulateList_SCHEMA(
			ItemList<DataElement> targetList,
			SimpleEntityList sourceEntityList,
			IwsServiceOperation parentEntity) {
	}

	protected void afterPopulateElement_SCHEMA(DataElement dataElement,
			IwsServiceSchema iwsServiceSchema) {
	}

	protected void beforeChangeElement_SCHEMA(DataElement sourceElement,
			IwsServiceSchema_DTO changedDTO,
			IwsServiceSchema originalIwsServiceSchema) {
	}

	protected void beforeAddElement_SCHEMA(DataElement dataElement,
			IwsServiceSchema_DTO newIwsServiceSchemaDTO) {
	}

	/**
	 * Default schema copy delegates to privateCopyEntity with the new schema id.
	 */
	protected IwsServiceSchema copyEntity_SCHEMA(
			IwsServiceSchema originalIwsServiceSchema,
			Map<String, Object> newIdFields,
			IwsServiceSchema_Id newIwsServiceSchemaId,
			DataElementDefinition elementDef) {
		return privateCopyEntity(originalIwsServiceSchema, newIdFields,
				newIwsServiceSchemaId, elementDef);
	}

	/**
	 * Default schema list copy through privateCopyList.
	 */
	protected void copyList_SCHEMA(IwsServiceOperation originalOwner,
			IwsServiceOperation targetOwner,
			Map<String, Object> newParentIdFields, ListDefinition listDef) {

		privateCopyList(originalOwner, targetOwner, newParentIdFields, listDef);
	}

	protected void afterChangeElement_SCHEMA(DataElement sourceElement,
			IwsServiceSchema targetIwsServiceSchema) {
	}

	protected void afterAddElement_SCHEMA(DataElement sourceElement,
			IwsServiceSchema targetIwsServiceSchema) {
	}

	protected void aboutToDeleteElement_SCHEMA(DataElement sourceElement,
			IwsServiceSchema_Id targetIwsServiceSchemaId) {
	}

	protected void bindListQuery_SCHEMA(BindableQuery query,
			IwsServiceOperation parentIwsServiceOperation) {
	}

	/**
	 * Takes the parent as a BusinessEntity; the cast picks the overridable IwsServiceOperation
	 * overload below, as it is the more specific match.
	 */
	protected final void createList_SCHEMA(
			ItemList<DataElement> dataElementList, DataElement dataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		createList_SCHEMA(dataElementList, dataElement,
				(IwsServiceOperation) parentEntity, elementDefinition,
				listLastInfo);
	}

	/**
	 * Empty by default; createList calls this overload directly, and listLastInfo is passed on
	 * untouched for an override to use.
	 */
	protected void createList_SCHEMA(ItemList<DataElement> dataElementList,
			DataElement dataElement, IwsServiceOperation parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
	}

	/**
	 * Deprecated four-argument form without listLastInfo; it is final and empty, so it cannot be
	 * overridden and does nothing when called.
	 */
	@Deprecated
	protected final void createList_SCHEMA(
			ItemList<DataElement> dataElementList, DataElement dataElement,
			IwsServiceOperation parentEntity,
			DataElementDefinition elementDefinition) {
	}

	/**
	 * Empty by default; saveList routes SCHEMA saves here, so the schema list is written only if a
	 * subclass implements this.
	 */
	protected void saveList_SCHEMA(DataElement sourceParentDataElement,
			IwsServiceOperation parentEntity,
			DataElementDefinition sourceChildDef,
			ItemList<DataElement> sourceList) {
	}

}
