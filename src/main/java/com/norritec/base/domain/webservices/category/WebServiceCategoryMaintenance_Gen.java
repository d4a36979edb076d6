/*
 * Adapts the framework's untyped page-maintenance callbacks to typed hooks for a
 * WebServiceCategory root and its single child list, INCLUDEDSERVICES. Each final override casts
 * the BusinessEntity, DataTransferObject or EntityId it receives to the concrete category or
 * included-service type. It then forwards to a protected overload of the same name, which a
 * subclass overrides to add behaviour. List callbacks first compare the list name with
 * "INCLUDEDSERVICES" and pass any other name to invalidList. The STRUCTURE constants give the
 * field and list names that the page data uses for the root row, the header and the list rows.
 */
package com.norritec.base.domain.webservices.category;

/**
 * This an auto-generated superclass for the custom entity maintenance object: WebServiceCategoryMaintenance
 *  This maintenance object represents a conversation with the WebServiceCategory entity.  
 */
abstract class WebServiceCategoryMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<com.norritec.base.domain.webservices.category.WebServiceCategory> {
	
	/**
	 * Field keys for the root element; the generic type of each field class fixes the Java type
	 * read from or written to that field, for example BigInteger for VERSION and String for the
	 * codes.
	 */
	public static interface STRUCTURE {
		public static final com.norritec.base.support.service.constants.StringRowField BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("BUS_OBJ_CD");
		public static final com.norritec.base.support.service.constants.StringRowField DESCR100 = new com.norritec.base.support.service.constants.StringRowField("DESCR100");
		/**
		 * Both type arguments are CustomizationOwnerLookup, so the field is read and written as
		 * that same lookup type.
		 */
		public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup,com.norritec.base.api.lookup.CustomizationOwnerLookup> OWNER_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup,com.norritec.base.api.lookup.CustomizationOwnerLookup>("OWNER_FLG");
		public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
		public static final com.norritec.base.support.service.constants.StringRowField WEB_SVC_CAT_CD = new com.norritec.base.support.service.constants.StringRowField("WEB_SVC_CAT_CD");

		/**
		 * The name constant "INCLUDEDSERVICES" matches the string literal tested in every list
		 * dispatcher below; if one is renamed without the other, that list's callbacks fall
		 * through to invalidList.
		 */
		public static interface list_INCLUDEDSERVICES {
			public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("INCLUDEDSERVICES");
			public static final com.norritec.base.support.service.constants.StringRowField MAINT_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("MAINT_OBJ_CD");
			public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup,com.norritec.base.api.lookup.CustomizationOwnerLookup> OWNER_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup,com.norritec.base.api.lookup.CustomizationOwnerLookup>("OWNER_FLG");
			/**
			 * These keys are scoped to list rows, so OWNER_FLG, VERSION and WEB_SVC_CAT_CD here
			 * are separate constants from the root-level fields with the same names.
			 */
			public static final com.norritec.base.support.service.constants.StringRowField PK_VALUE1 = new com.norritec.base.support.service.constants.StringRowField("PK_VALUE1");
			public static final com.norritec.base.support.service.constants.BigIntegerRowField SEQNO = new com.norritec.base.support.service.constants.BigIntegerRowField("SEQNO");
			public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
			public static final com.norritec.base.support.service.constants.StringRowField WEB_SVC_CAT_CD = new com.norritec.base.support.service.constants.StringRowField("WEB_SVC_CAT_CD");
		}
		/**
		 * The header holds only the category code, declared as a header field rather than a row
		 * field.
		 */
		public static interface HEADER {
			public static final com.norritec.base.support.service.constants.StringHeaderField WEB_SVC_CAT_CD = new com.norritec.base.support.service.constants.StringHeaderField("WEB_SVC_CAT_CD");
		
		}
	}
	
	/**
	 * Final so subclasses cannot override the untyped form; they override the typed overload,
	 * which the cast selects through overload resolution. If a different entity type is passed,
	 * the cast throws ClassCastException before any hook runs.
	 */
	@Override
	protected final void afterReadRoot(com.norritec.base.api.service.DataElement targetElement,
		com.norritec.base.api.BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (com.norritec.base.domain.webservices.category.WebServiceCategory) sourceEntity);
	}

	/**
	 * Casts both the incoming DTO and the stored entity so the typed hook gets the proposed values
	 * and the current values side by side.
	 */
	@Override
	protected final void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (com.norritec.base.domain.webservices.category.WebServiceCategory_DTO) newDTO, (com.norritec.base.domain.webservices.category.WebServiceCategory) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (com.norritec.base.domain.webservices.category.WebServiceCategory) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (com.norritec.base.domain.webservices.category.WebServiceCategory_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (com.norritec.base.domain.webservices.category.WebServiceCategory) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (com.norritec.base.domain.webservices.category.WebServiceCategory) targetEntity);
	}

	/**
	 * The id is cast to WebServiceCategory_Id; the framework must pass an id of that class here,
	 * or the call fails before any copy is made.
	 */
	@Override
	protected final com.norritec.base.domain.webservices.category.WebServiceCategory copyEntityRoot(
		com.norritec.base.domain.webservices.category.WebServiceCategory original, java.util.Map<String,Object> newIdFields,
		com.norritec.base.api.datatypes.EntityId<? super com.norritec.base.domain.webservices.category.WebServiceCategory> newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (com.norritec.base.domain.webservices.category.WebServiceCategory_Id) newId, childDefinition);
	}

	/**
	 * The typed root hooks below are empty by default, so without a subclass override read, add,
	 * change and delete run with no extra steps.
	 */
	protected void afterReadRoot(com.norritec.base.api.service.DataElement targetElement,
		com.norritec.base.domain.webservices.category.WebServiceCategory sourceWebServiceCategory) {
	}

	protected void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.domain.webservices.category.WebServiceCategory_DTO newDTO,
		com.norritec.base.domain.webservices.category.WebServiceCategory originalWebServiceCategory) {
	}

	protected void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.domain.webservices.category.WebServiceCategory targetWebServiceCategory) {
	}

	protected void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.domain.webservices.category.WebServiceCategory_DTO newDTO) {
	}

	protected void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.domain.webservices.category.WebServiceCategory newWebServiceCategory) {
	}

	protected void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.domain.webservices.category.WebServiceCategory targetWebServiceCategory) {
	}

	/**
	 * The default copy delegates to privateCopyEntity with the same arguments; an override that
	 * does not call it must build and return the copy itself, because its return value is the
	 * result of copyEntityRoot.
	 */
	protected com.norritec.base.domain.webservices.category.WebServiceCategory copyEntityRoot(
		com.norritec.base.domain.webservices.category.WebServiceCategory originalWebServiceCategory, java.util.Map<String,Object> newIdFields,
		com.norritec.base.domain.webservices.category.WebServiceCategory_Id newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return privateCopyEntity(originalWebServiceCategory, newIdFields, newId,
			childDefinition);
	}

	/**
	 * Holds no default values, so this class supplies no field defaults.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * The list name is matched exactly, with case, against "INCLUDEDSERVICES"; "IncludedServices",
	 * for example, goes to invalidList. The same check guards each list callback that follows.
	 */
	@Override
	protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, String listName,
		com.norritec.base.api.BusinessEntity sourceEntity) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			afterPopulateElement_INCLUDEDSERVICES(targetElement, sourceEntity);
			return;
		}
		// Any name other than INCLUDEDSERVICES ends here; no typed hook runs for it.
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String listName,
		com.norritec.base.api.DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			beforeChangeElement_INCLUDEDSERVICES(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
		com.norritec.base.api.DataTransferObject newDto) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			beforeAddElement_INCLUDEDSERVICES(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(com.norritec.base.api.service.DataElement element, String listName,
		com.norritec.base.api.BusinessEntity entity) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			afterChangeElement_INCLUDEDSERVICES(element, entity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
		com.norritec.base.api.BusinessEntity targetEntity) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			afterAddElement_INCLUDEDSERVICES(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Unlike the other element callbacks, this one receives only the child's id, not its entity,
	 * so the typed hook can act on the key alone.
	 */
	@Override
	protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, String listName,
		com.norritec.base.api.datatypes.EntityId targetId) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			aboutToDeleteElement_INCLUDEDSERVICES(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
		com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		// For the one known list, the populated page list, the source entity list and its parent
		// category go to the typed hook; its default body is empty.
		if ("INCLUDEDSERVICES".equals(listName)) {
			afterPopulateList_INCLUDEDSERVICES(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query,
		com.norritec.base.api.BusinessEntity parentEntity) {
		// The default typed binder is empty, so this class adds no binding of its own to the list
		// query.
		if ("INCLUDEDSERVICES".equals(listName)) {
			bindListQuery_INCLUDEDSERVICES(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner,
		com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String,Object> parentIdFields,
		com.norritec.shared.environ.ListDefinition listDef, String listName) {
		// listDef and parentIdFields pass through unchanged; the default typed version hands them
		// to privateCopyList.
		if ("INCLUDEDSERVICES".equals(listName)) {
			copyList_INCLUDEDSERVICES(originalOwner, newOwner, parentIdFields,
				listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Generic so one signature covers any child entity type; the element type is tied to newId
	 * through E.
	 */
	@Override
	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original,
		java.util.Map<String,Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			return copyEntity_INCLUDEDSERVICES(original, newIdFields, newId,
				childDefinition);
		}
		// If invalidList returns normally, the method returns null, so a caller must not assume it
		// gets a copy for an unknown list.
		invalidList(listName);
		return null;
	}

	/**
	 * Runs after the list is saved, with the page rows, the saved entity list and the parent for
	 * the typed hook to compare.
	 */
	@Override
	protected final void afterSaveList(String listName,
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
		com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		if ("INCLUDEDSERVICES".equals(listName)) {
			afterSaveList_INCLUDEDSERVICES(sourceList,
				entityList, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * No list name is accepted here: every call goes straight to invalidList, using the name taken
	 * from the item list itself.
	 */
	@Override
	protected final void createList(
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
		com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
		String listName = itemList.getName();
		invalidList(listName);
	}

	/**
	 * Like createList, each call goes to invalidList whatever the list name, so this class
	 * provides no list save through this path.
	 */
	@Override
	protected final void saveList(String listName,
		com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
		com.norritec.shared.environ.DataElementDefinition childElementDef,
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
		invalidList(listName);
	}

	/**
	 * The private adapters keep the casts in one place. They cannot be overridden, so the only
	 * extension points are the protected typed overloads with the same names.
	 */
	private void afterPopulateList_INCLUDEDSERVICES(
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
		com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		// Casts the entity list to WebServiceCategoryIncludedServices and its parent to
		// WebServiceCategory before calling the typed hook.
		afterPopulateList_INCLUDEDSERVICES(targetList,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedServices) sourceList,
			(com.norritec.base.domain.webservices.category.WebServiceCategory) sourceListParent);
	}

	protected void afterPopulateList_INCLUDEDSERVICES(
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedServices sourceList,
		com.norritec.base.domain.webservices.category.WebServiceCategory sourceListParent) {
	}

	private void copyList_INCLUDEDSERVICES(com.norritec.base.api.BusinessEntity originalOwner,
		com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String,Object> parentIdFields,
		com.norritec.shared.environ.ListDefinition listDef) {
		copyList_INCLUDEDSERVICES(
			(com.norritec.base.domain.webservices.category.WebServiceCategory) originalOwner,
			(com.norritec.base.domain.webservices.category.WebServiceCategory) newOwner, parentIdFields,
			listDef);
	}

	/**
	 * The default list copy calls privateCopyList; an override that skips it leaves the new owner
	 * without copied included services unless it copies them itself.
	 */
	protected void copyList_INCLUDEDSERVICES(
		com.norritec.base.domain.webservices.category.WebServiceCategory originalOwner,
		com.norritec.base.domain.webservices.category.WebServiceCategory newOwner,
		java.util.Map<String,Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Each child element is cast to WebServiceCategoryIncludedService, so INCLUDEDSERVICES rows
	 * are expected to come from that entity type.
	 */
	private void afterPopulateElement_INCLUDEDSERVICES(
		com.norritec.base.api.service.DataElement targetElement,
		com.norritec.base.api.BusinessEntity sourceEntity) {
		afterPopulateElement_INCLUDEDSERVICES(targetElement,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService) sourceEntity);
	}

	private void beforeChangeElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_INCLUDEDSERVICES(sourceElement,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_DTO) changedDto,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService) originalEntity);
	}

	private void beforeAddElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.DataTransferObject newDto) {
		beforeAddElement_INCLUDEDSERVICES(sourceElement,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_DTO) newDto);
	}

	private void afterChangeElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_INCLUDEDSERVICES(sourceElement,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService) targetEntity);
	}

	private void afterAddElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_INCLUDEDSERVICES(sourceElement,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService) targetEntity);
	}

	/**
	 * The typed copy returns WebServiceCategoryIncludedService, and the cast back to E is
	 * unchecked, so it only holds when E is that type.
	 */
	private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_INCLUDEDSERVICES(E original,
		java.util.Map<String,Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return (E) copyEntity_INCLUDEDSERVICES(
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService) original,
			newIdFields,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id) newId,
			childDefinition);
	}

	/**
	 * The typed element hooks from here on are empty by default; a subclass overrides only the
	 * ones it needs.
	 */
	protected void afterPopulateElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement targetDataElement,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService sourceWebServiceCategoryIncludedService) {
	}

	protected void beforeChangeElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceDataElement,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_DTO changedDTO,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService originalWebServiceCategoryIncludedService) {
	}

	protected void beforeAddElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceDataElement,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_DTO newWebServiceCategoryIncludedServiceDTO) {
	}

	protected void afterChangeElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceDataElement,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService targetWebServiceCategoryIncludedService) {
	}

	protected void afterAddElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceDataElement,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService targetWebServiceCategoryIncludedService) {
	}

	/**
	 * The default element copy goes through privateCopyEntity, the same helper used for the root
	 * copy.
	 */
	protected com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService copyEntity_INCLUDEDSERVICES(
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService originalWebServiceCategoryIncludedService,
		java.util.Map<String,Object> newIdFields,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id newId,
		com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return privateCopyEntity(originalWebServiceCategoryIncludedService,
			newIdFields, newId, childDefinition);
	}

	/**
	 * Casts the generic EntityId to WebServiceCategoryIncludedService_Id before calling the typed
	 * delete hook.
	 */
	private void aboutToDeleteElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.api.datatypes.EntityId targetId) {
		aboutToDeleteElement_INCLUDEDSERVICES(sourceElement,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id) targetId);
	}

	protected void aboutToDeleteElement_INCLUDEDSERVICES(com.norritec.base.api.service.DataElement sourceElement,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedService_Id targetWebServiceCategoryIncludedServiceId) {
	}

	/**
	 * Casts the parent to WebServiceCategory so a typed binder can read values from the category
	 * when binding the list query.
	 */
	private void bindListQuery_INCLUDEDSERVICES(com.norritec.base.api.BindableQuery query,
		com.norritec.base.api.BusinessEntity parentEntity) {
		bindListQuery_INCLUDEDSERVICES(query,
			(com.norritec.base.domain.webservices.category.WebServiceCategory) parentEntity);
	}

	protected void bindListQuery_INCLUDEDSERVICES(com.norritec.base.api.BindableQuery query,
		com.norritec.base.domain.webservices.category.WebServiceCategory parentWebServiceCategory) {
	}

	/**
	 * Casts the saved entity list and its parent, as afterPopulateList does, before calling the
	 * typed hook.
	 */
	private void afterSaveList_INCLUDEDSERVICES(
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
		com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		afterSaveList_INCLUDEDSERVICES(sourceList,
			(com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedServices) entityList,
			(com.norritec.base.domain.webservices.category.WebServiceCategory) parentEntity);
	}

	/**
	 * Empty by default; it runs only for INCLUDEDSERVICES, after the list is saved.
	 */
	protected void afterSaveList_INCLUDEDSERVICES(
		com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
		com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedServices entityList,
		com.norritec.base.domain.webservices.category.WebServiceCategory parentWebServiceCategory) {
	}
}
