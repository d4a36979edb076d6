/*
 * Routes each list-maintenance callback of a page maintenance to a per-list hook for the one list
 * TIMEZONE_NAMES, so a subclass customises that list by overriding the suffixed hooks instead of
 * the final dispatchers. Each dispatcher compares the incoming list name with the literal
 * TIMEZONE_NAMES and forwards the remaining arguments to the matching hook. Any other name goes to
 * invalidList. Most hooks are empty by default, while the two copy hooks fall through to the
 * parent's privateCopyList and privateCopyEntity. The STRUCTURE constants supply the list name and
 * its single string field name.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class TimeZoneNameFieldService_Gen extends AbstractPageMaintenance {

	public static interface DEFAULTS {

	}
	
	/**
	 * Name constants for callers; the dispatchers below test the literal string instead, so
	 * renaming the list constant alone would not change which name gets routed to the hooks.
	 */
	public static interface STRUCTURE {
		public static interface list_TIMEZONE_NAMES {
			public static ServiceListConstant name = new ServiceListConstant("TIMEZONE_NAMES");
			/**
			 * The only field declared for an element of this list; HEADER declares no header
			 * fields.
			 */
			public static StringField F1_TIMEZONE_NAME = new StringField("F1_TIMEZONE_NAME");
		}
		
		public static interface HEADER {
		}
		
	}

	@Override
	protected final void afterPopulateElement(DataElement targetElement, 
			String listName, BusinessEntity sourceEntity){
	
		// With the constant on the left the comparison is null-safe: a null listName evaluates
		// false here and reaches invalidList instead of throwing.
		if("TIMEZONE_NAMES".equals(listName)){
			afterPopulateElement_TIMEZONE_NAMES(targetElement, sourceEntity);
			return;
		}
		
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(DataElement sourceElement, 
			String listName, DataTransferObject changedDTO, BusinessEntity originalEntity){
	
		if("TIMEZONE_NAMES".equals(listName)){
			beforeChangeElement_TIMEZONE_NAMES(sourceElement, changedDTO, originalEntity);
			return;
		}
		
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDTO){
	
		if("TIMEZONE_NAMES".equals(listName)){
			beforeAddElement_TIMEZONE_NAMES(sourceElement, newDTO);
			return;
		}
		
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement sourceElement, 
			String listName, BusinessEntity targetEntity){
	
		if("TIMEZONE_NAMES".equals(listName)){
			afterChangeElement_TIMEZONE_NAMES(sourceElement, targetEntity);
			return;
		}
		
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, 
			String listName, BusinessEntity targetEntity){
	
		if("TIMEZONE_NAMES".equals(listName)){
			afterAddElement_TIMEZONE_NAMES(sourceElement, targetEntity);
			return;
		}
		
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, 
			String listName, EntityId targetId){
	
		if("TIMEZONE_NAMES".equals(listName)){
			aboutToDeleteElement_TIMEZONE_NAMES(sourceElement, targetId);
			return;
		}
		
		invalidList(listName);
	}


	/**
	 * Called with the whole populated target list as well as its source entities and parent,
	 * unlike the per-element hooks above that see one element at a time.
	 */
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, 
			SimpleEntityList sourceList, BusinessEntity sourceListParent){
		
		if("TIMEZONE_NAMES".equals(listName)){
			afterPopulateList_TIMEZONE_NAMES(targetList, sourceList, sourceListParent);
			return;
		}

		invalidList(listName);
	}
	
	@Override
	protected final void bindListQuery(String listName, BindableQuery bindableQuery, 
			BusinessEntity parentEntity){
		
		if("TIMEZONE_NAMES".equals(listName)){
			bindListQuery_TIMEZONE_NAMES(bindableQuery, parentEntity);
			return;
		}
		
		invalidList(listName);
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, 
			Map<String, Object> parentIdFields, ListDefinition listDefinition, String listName){
		
		if("TIMEZONE_NAMES".equals(listName)){
			copyList_TIMEZONE_NAMES(originalOwner, newOwner, parentIdFields, listDefinition);
			return;
		}
		
		invalidList(listName);	
	}
	
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E 
			originalEntity, Map<String, Object> newIdFields, 
			EntityId<E> id, DataElementDefinition childListElementDefinition, 
			String listName){
		
		if("TIMEZONE_NAMES".equals(listName)){
			return copyEntity_TIMEZONE_NAMES(originalEntity, newIdFields, id, childListElementDefinition);
		}
		
		invalidList(listName);
		
		// If invalidList returns instead of throwing, callers receive null for an unrecognised
		// list name.
		return null;
	}
	
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> detailList, 
			SimpleEntityList allEntities, BusinessEntity listParent) {
		
		// No list name is dispatched here, so every call, including one for TIMEZONE_NAMES, goes
		// straight to invalidList.
		invalidList(listName);
		
	}
	
	@Override
	protected final void createList(ItemList<DataElement> targetList, 
			DataElement sourceElement, BusinessEntity sourceEntity, DataElementDefinition listElementType, ListLastInfo lastInfo){
		
		// The name is read from the target list itself rather than passed in, so the list must
		// already carry its name when this runs.
		String listName = targetList.getName();
		
		if("TIMEZONE_NAMES".equals(listName)){
			createList_TIMEZONE_NAMES(targetList, sourceElement, sourceEntity, listElementType, lastInfo);
			return;
		}

		invalidList(listName);
	}

	@Override
	protected final void saveList(String listName, 
			DataElement rootElement, BusinessEntity rootEntity, 
			DataElementDefinition listElementType, 
			ItemList<DataElement> changedDataElementList) {
		
		if("TIMEZONE_NAMES".equals(listName)){
			saveList_TIMEZONE_NAMES(rootElement, rootEntity, listElementType, changedDataElementList);
			return;
		}
		
		invalidList(listName);
	}
	
	
	/**
	 * Subclasses override the hooks from here down; unless a hook says otherwise below, its
	 * default body is empty and the list step adds nothing beyond what the parent class does.
	 */
	protected void afterPopulateList_TIMEZONE_NAMES(ItemList<DataElement> targetList, 
			SimpleEntityList sourceList, BusinessEntity sourceListParent){
	}
	
	protected void copyList_TIMEZONE_NAMES(BusinessEntity originalOwner, 
			BusinessEntity newOwner, Map<String, Object> parentIdFields,  ListDefinition listDefinition){
		// The default copy delegates to the parent's privateCopyList, so an override that does not
		// call super skips that copying.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDefinition);
	}

	protected void afterPopulateElement_TIMEZONE_NAMES(
			DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_TIMEZONE_NAMES(DataElement sourceElement, 
			DataTransferObject changedDTO, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_TIMEZONE_NAMES(
			DataElement sourceElement, DataTransferObject newDTO) {
	}
	
	protected void afterChangeElement_TIMEZONE_NAMES(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}
	
	protected void afterAddElement_TIMEZONE_NAMES(
			DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected <E extends BusinessEntity> E copyEntity_TIMEZONE_NAMES(E originalEntity, Map<String, Object> newIdFields, EntityId<E> id, DataElementDefinition childListElementDefinition) {
		// Same pattern as copyList_TIMEZONE_NAMES: the default result is whatever
		// privateCopyEntity builds from the original entity, the new id fields and the id.
		return privateCopyEntity(originalEntity, newIdFields, id, childListElementDefinition);
	}
	
	protected void aboutToDeleteElement_TIMEZONE_NAMES(DataElement sourceElement, EntityId targetId) {
	}
	
	protected void bindListQuery_TIMEZONE_NAMES(BindableQuery bindableQuery, BusinessEntity parentEntity){
	}
	
	/**
	 * This five-argument form is the one createList dispatches to; the deprecated four-argument
	 * overload below is final and empty and is not reached from here.
	 */
	protected void createList_TIMEZONE_NAMES(ItemList<DataElement> targetList, 
			DataElement sourceElement, BusinessEntity sourceEntity, DataElementDefinition listElementType, ListLastInfo lastInfo) {
	}
	
	/**
	 *  Please Override {@link #createList_TIMEZONE_NAMES(ItemList<DataElement>, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo)}.
	 */
	@Deprecated
	protected final void createList_TIMEZONE_NAMES(ItemList<DataElement> targetList, 
			DataElement sourceElement, BusinessEntity sourceEntity, DataElementDefinition listElementType) {
	}
	
	/**
	 * Empty by default, so changedDataElementList is not acted on by this class unless a subclass
	 * overrides the hook.
	 */
	protected void saveList_TIMEZONE_NAMES(DataElement rootElement, BusinessEntity rootEntity, DataElementDefinition listElementType, ItemList<DataElement> changedDataElementList) {
	}
	
}
