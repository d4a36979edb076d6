/*
 * Maps each framework maintenance hook onto per-list extension methods for a page service with two
 * row lists, fixes and products, plus one header lookup field. STRUCTURE holds the list and field
 * constants that GetInstalledPatchesService.read uses to read the owner-flag filter and to build
 * both result lists. Each overridden hook is final and branches on the list name, calling its
 * _INSTALLED_FIXES or _INSTALLED_PRODUCTS variant, while any other name goes to invalidList. The
 * per-list variants do nothing by default, except the copy methods, which forward to
 * privateCopyList and privateCopyEntity, so a subclass changes behaviour only by overriding those
 * variants.
 */
package com.norritec.base.domain.patchManagement;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Definition of the extension points for the GetInstalledPatchesService service.
 */
abstract class GetInstalledPatchesService_Gen extends AbstractPageMaintenance {

	/**
	 * Definitions of the elements of the service structure.
	 */
	public static interface STRUCTURE {
		/**
		 * Row fields of the fixes list; getInstalledFixes fills the bug number, owner lookup,
		 * product version, NLS kit and the install time parsed from text in the yyyy-MM-dd-HHmm
		 * form.
		 */
		public static interface list_INSTALLED_FIXES {
			/**
			 * A field in an interface is implicitly public static final; this string must stay
			 * equal to the "INSTALLED_FIXES" literal tested in every dispatch below, or rows of
			 * this list fall through to invalidList.
			 */
			static final ServiceListConstant name = new ServiceListConstant("INSTALLED_FIXES");
			public static final StringField BUG_NUMBER = new StringField("BUG_NUMBER");
			/**
			 * Typed on CustomizationOwnerLookup because each row value is built by
			 * LookupHelper.getLookupInstance from the owner flag padded with two spaces.
			 */
			public static final LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final StringField PRODUCT_VERSION = new StringField("PRODUCT_VERSION");
			public static final StringField NLS_KIT = new StringField("NLS_KIT");
			public static final DateTimeField DATETIME = new DateTimeField("DATETIME");
		}

		/**
		 * Row fields of the products list: only the owner lookup and the product version, one row
		 * for each PRODUCT.txt line that passes the owner filter.
		 */
		public static interface list_INSTALLED_PRODUCTS {
			static final ServiceListConstant name = new ServiceListConstant("INSTALLED_PRODUCTS");
			public static final LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
			public static final StringField PRODUCT_VERSION = new StringField("PRODUCT_VERSION");
		}

		/**
		 * The single header input; read takes its lookup value and trims the id field, and a
		 * non-blank value narrows the products kept and therefore the fixes that match them.
		 */
		public static interface HEADER {
			public static final LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");
		}
	}

	/**
	 * Definitions of the default values of the various maintenance objects used in the service.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Every dispatch below tests the fixes name first, then the products name; equals is called on
	 * the literal, so a null list name reaches invalidList instead of throwing.
	 */
	@Override
	protected final void afterPopulateElement(DataElement target, String inListName, BusinessEntity source){
		if ("INSTALLED_FIXES".equals(inListName)) {
			afterPopulateElement_INSTALLED_FIXES(target, source);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			afterPopulateElement_INSTALLED_PRODUCTS(target, source);
		}

		else {
			// Any name other than the two list constants ends here, with no per-list method
			// called.
			invalidList(inListName);
		}

	}

	/**
	 * The DataTransferObject and the entity are passed on unchanged to the per-list method, in the
	 * same order.
	 */
	@Override
	protected final void beforeChangeElement(DataElement target, String inListName, DataTransferObject source, BusinessEntity entity){
		if ("INSTALLED_FIXES".equals(inListName)) {
			beforeChangeElement_INSTALLED_FIXES(target, source, entity);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			beforeChangeElement_INSTALLED_PRODUCTS(target, source, entity);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * Same shape as the hooks above; only the source object is forwarded, as there is no parent
	 * entity yet for an added row.
	 */
	@Override
	protected final void beforeAddElement(DataElement target, String inListName, DataTransferObject source){
		if ("INSTALLED_FIXES".equals(inListName)) {
			beforeAddElement_INSTALLED_FIXES(target, source);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			beforeAddElement_INSTALLED_PRODUCTS(target, source);
		}

		else {
			invalidList(inListName);
		}

	}

	@Override
	protected final void afterChangeElement(DataElement target, String inListName, BusinessEntity source){
		if ("INSTALLED_FIXES".equals(inListName)) {
			afterChangeElement_INSTALLED_FIXES(target, source);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			afterChangeElement_INSTALLED_PRODUCTS(target, source);
		}

		else {
			invalidList(inListName);
		}

	}

	@Override
	protected final void afterAddElement(DataElement target, String inListName, BusinessEntity source){
		if ("INSTALLED_FIXES".equals(inListName)) {
			afterAddElement_INSTALLED_FIXES(target, source);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			afterAddElement_INSTALLED_PRODUCTS(target, source);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * EntityId is used as a raw type here and in both per-list delete hooks, so no entity type is
	 * checked on this path.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement target, String inListName, EntityId entityId){
		if ("INSTALLED_FIXES".equals(inListName)) {
			aboutToDeleteElement_INSTALLED_FIXES(target, entityId);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			aboutToDeleteElement_INSTALLED_PRODUCTS(target, entityId);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * The outer list name is dropped; the per-list method receives the target list, the source
	 * entity list and the parent entity.
	 */
	@Override
	protected final void afterPopulateList(String inListName, ItemList<DataElement> target, SimpleEntityList source, BusinessEntity entity){
		if ("INSTALLED_FIXES".equals(inListName)) {
			afterPopulateList_INSTALLED_FIXES(target, source, entity);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			afterPopulateList_INSTALLED_PRODUCTS(target, source, entity);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * The query is passed to the per-list binder, which binds nothing by default.
	 */
	@Override
	protected final void bindListQuery(String inListName, BindableQuery target, BusinessEntity entity){
		if ("INSTALLED_FIXES".equals(inListName)) {
			bindListQuery_INSTALLED_FIXES(target, entity);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			bindListQuery_INSTALLED_PRODUCTS(target, entity);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * The idFields map is forwarded under the name idMap to the per-list copy methods.
	 */
	@Override
	protected final void copyList(BusinessEntity child, BusinessEntity parent, Map<String,Object> idFields, ListDefinition list, String inListName){
		if ("INSTALLED_FIXES".equals(inListName)) {
			copyList_INSTALLED_FIXES(child, parent, idFields, list);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			copyList_INSTALLED_PRODUCTS(child, parent, idFields, list);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * The only dispatch that returns a value; the per-list result is returned directly, typed by
	 * the caller's E.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String,Object> changedDto, EntityId<E> id, DataElementDefinition definitionAnnotation, String inListName){
		if ("INSTALLED_FIXES".equals(inListName)) {
			return copyEntity_INSTALLED_FIXES(original, changedDto, id, definitionAnnotation);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			return copyEntity_INSTALLED_PRODUCTS(original, changedDto, id, definitionAnnotation);
		}

		else {
			// invalidList is called first; if it returns normally, the result is null, so callers
			// reaching this branch must accept a null entity.
			invalidList(inListName);
			return null;
		}

	}

	/**
	 * No name is dispatched here: every call, INSTALLED_FIXES and INSTALLED_PRODUCTS included,
	 * goes to invalidList, and no per-list afterSaveList variant exists.
	 */
	@Override
	protected final void afterSaveList(String inListName, ItemList<DataElement> source, SimpleEntityList target, BusinessEntity targetParent){
		invalidList(inListName);
	}

	/**
	 * Unlike the other hooks, the list name is not a parameter; it is read from the source list,
	 * so routing follows the name the ItemList was created with.
	 */
	@Override
	protected final void createList(ItemList<DataElement> source, DataElement target, BusinessEntity targetParent, DataElementDefinition definitionAnnotation, ListLastInfo lastRunValues){
		String inListName = source.getName();
		if ("INSTALLED_FIXES".equals(inListName)) {
			createList_INSTALLED_FIXES(source, target, targetParent, definitionAnnotation, lastRunValues);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			createList_INSTALLED_PRODUCTS(source, target, targetParent, definitionAnnotation, lastRunValues);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * The forwarded argument order differs from this signature: the name is dropped and the source
	 * list moves to the end.
	 */
	@Override
	protected final void saveList(String inListName, DataElement target, BusinessEntity parentEntity, DataElementDefinition definitionAnnotation, ItemList<DataElement> source){
		if ("INSTALLED_FIXES".equals(inListName)) {
			saveList_INSTALLED_FIXES(target, parentEntity, definitionAnnotation, source);
		}

		else if ("INSTALLED_PRODUCTS".equals(inListName)) {
			saveList_INSTALLED_PRODUCTS(target, parentEntity, definitionAnnotation, source);
		}

		else {
			invalidList(inListName);
		}

	}

	/**
	 * Extension method for manipulating the list root list_INSTALLED_FIXES
	 * after the list is populated.
	 */
	protected void afterPopulateList_INSTALLED_FIXES(ItemList<DataElement> target , SimpleEntityList source , BusinessEntity parent) {
	}

	/**
	 * Extension method for copying the list root list_INSTALLED_FIXES.
	 */
	protected void copyList_INSTALLED_FIXES(BusinessEntity child, BusinessEntity parent, Map<String,Object> idMap, ListDefinition list) {
		// The default copy for the fixes list hands the same four arguments to the base helper; an
		// override replaces this unless it calls super.
		privateCopyList(child, parent, idMap, list);
	}

	/**
	 * Extension method for manipulating the list root list_INSTALLED_FIXES child element
	 * after it is populated.
	 */
	protected void afterPopulateElement_INSTALLED_FIXES(DataElement target, BusinessEntity source) {

	}

	/**
	 * Extension method for manipulating the list root list_INSTALLED_FIXES child entity
	 * before the element is changed.
	 * */
	protected void beforeChangeElement_INSTALLED_FIXES(DataElement target, DataTransferObject source, BusinessEntity parent) {
	}

	/**
	 * Extension method for manipulating entities in the list root list_INSTALLED_FIXES before
	 * the element is added.
	 */
	protected void beforeAddElement_INSTALLED_FIXES(DataElement target, DataTransferObject source) {
	}

	/**
	 * Extension method for manipulating entities in the list root list_INSTALLED_FIXES
	 * after the element is updated.
	 */
	protected void afterChangeElement_INSTALLED_FIXES(DataElement target, BusinessEntity source) {
	}

	/**
	 * Extension method for manipulating entities in the list root list_INSTALLED_FIXES
	 * after the element is added.
	 */
	protected void afterAddElement_INSTALLED_FIXES(DataElement target, BusinessEntity source) {
	}

	/**
	 * The default entity copy forwards all four arguments to privateCopyEntity and returns its
	 * result unchanged.
	 */
	protected <E extends BusinessEntity> E copyEntity_INSTALLED_FIXES(E original,Map<String,Object> changedDto, EntityId<E> maintenanceObjectKey, DataElementDefinition definitionAnnotation) {
		return privateCopyEntity(original, changedDto, maintenanceObjectKey, definitionAnnotation);
	}

	/**
	 * Extension method for manipulating entities in the list root list_INSTALLED_FIXES
	 * before deletion takes place on the entity.
	 */
	protected void aboutToDeleteElement_INSTALLED_FIXES(DataElement target, EntityId entityId){
	}

	/**
	 * Extension method for binding a query for fetching the root entity in list root list_INSTALLED_FIXES.
	 */
	protected void bindListQuery_INSTALLED_FIXES(BindableQuery query, BusinessEntity parentEntity){
	}

	/**
	 * Extension method for creating the list root list_INSTALLED_FIXES.
	 */
	protected void createList_INSTALLED_FIXES(ItemList<DataElement> source, DataElement target, BusinessEntity targetParent, DataElementDefinition definitionAnnotation, ListLastInfo lastRunValues){
	}

	/**
	 * Extension method for creating the list root list_INSTALLED_FIXES.
	 */
	@Deprecated
	protected final void createList_INSTALLED_FIXES(ItemList<DataElement> source, DataElement target, BusinessEntity targetParent, DataElementDefinition definitionAnnotation) {
	}

	/**
	 * Extension method for saving the list root list_INSTALLED_FIXES.
	 */
	protected void saveList_INSTALLED_FIXES(DataElement target, BusinessEntity parentEntity, DataElementDefinition definitionAnnotation, ItemList<DataElement> source){
	}

	/**
	 * The products hooks from here mirror the fixes hooks one for one, with the same defaults.
	 */
	protected void afterPopulateList_INSTALLED_PRODUCTS(ItemList<DataElement> target , SimpleEntityList source , BusinessEntity parent) {
	}

	/**
	 * The default copy for the products list, delegating to the same base helper as the fixes
	 * list.
	 */
	protected void copyList_INSTALLED_PRODUCTS(BusinessEntity child, BusinessEntity parent, Map<String,Object> idMap, ListDefinition list) {
		privateCopyList(child, parent, idMap, list);
	}

	protected void afterPopulateElement_INSTALLED_PRODUCTS(DataElement target, BusinessEntity source) {

	}

	protected void beforeChangeElement_INSTALLED_PRODUCTS(DataElement target, DataTransferObject source, BusinessEntity parent) {
	}

	protected void beforeAddElement_INSTALLED_PRODUCTS(DataElement target, DataTransferObject source) {
	}

	protected void afterChangeElement_INSTALLED_PRODUCTS(DataElement target, BusinessEntity source) {
	}

	protected void afterAddElement_INSTALLED_PRODUCTS(DataElement target, BusinessEntity source) {
	}

	/**
	 * The default entity copy for product rows, identical in behaviour to the fixes version.
	 */
	protected <E extends BusinessEntity> E copyEntity_INSTALLED_PRODUCTS(E original,Map<String,Object> changedDto, EntityId<E> maintenanceObjectKey, DataElementDefinition definitionAnnotation) {
		return privateCopyEntity(original, changedDto, maintenanceObjectKey, definitionAnnotation);
	}

	protected void aboutToDeleteElement_INSTALLED_PRODUCTS(DataElement target, EntityId entityId){
	}

	protected void bindListQuery_INSTALLED_PRODUCTS(BindableQuery query, BusinessEntity parentEntity){
	}

	/**
	 * This five-argument form is the one createList calls, so an override that changes how
	 * products rows are created belongs here.
	 */
	protected void createList_INSTALLED_PRODUCTS(ItemList<DataElement> source, DataElement target, BusinessEntity targetParent, DataElementDefinition definitionAnnotation, ListLastInfo lastRunValues){
	}

	/**
	 * This four-argument overload is final and empty, so it cannot be overridden; createList above
	 * calls the five-argument form instead.
	 */
	@Deprecated
	protected final void createList_INSTALLED_PRODUCTS(ItemList<DataElement> source, DataElement target, BusinessEntity targetParent, DataElementDefinition definitionAnnotation) {
	}

	/**
	 * The save hook for products does nothing by default; an override receives the list itself as
	 * its last argument.
	 */
	protected void saveList_INSTALLED_PRODUCTS(DataElement target, BusinessEntity parentEntity, DataElementDefinition definitionAnnotation, ItemList<DataElement> source){
	}


}
