package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.F1DeploymentExecutionModeLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This is generated superclass for maintenance scripts for the service.
 * It contains special methods for certain list maintenance object types and customers may
 * (in limited cases) wish to override these method(s) to achieve some specific customer
 * requirement.
 */
@SuppressWarnings("all")

abstract class DeploymentUptoDateService_Gen extends AbstractPageMaintenance {

    /**
	 * This interface defines all the fields and lists of the service.
	 */
	public interface STRUCTURE {

    	/**
    	 * The string passed to each constructor is the service field name. Renaming the Java
    	 * constant leaves that name unchanged.
    	 */
    	public static StringField F1_CLIENT_VERSION = new StringField("F1_CLIENT_VERSION");
    	public static BooleanField F1_CVER_FLG_SW = new BooleanField("F1_CVER_FLG_SW");
    	public static StringField F1_DEPLOYMENT_ID = new StringField("F1_DEPLOYMENT_ID");
    	/**
    	 * These two lookup fields use the same lookup types the implementation uses: one for the
    	 * up-to-date flag, one for the DEFAULT or DETAILED check mode.
    	 */
    	public static LookupField<F1DeploymentUptoDateLookup,F1DeploymentUptoDateLookup> F1_DEPLOYMENT_UPTO_DATE_FLG =
    			new LookupField<F1DeploymentUptoDateLookup,F1DeploymentUptoDateLookup>("F1_DEPLOYMENT_UPTO_DATE_FLG");
    	public static LookupField<F1DeploymentExecutionModeLookup,F1DeploymentExecutionModeLookup> F1_DPUTD_MODE_FLG =
    			new LookupField<F1DeploymentExecutionModeLookup,F1DeploymentExecutionModeLookup>("F1_DPUTD_MODE_FLG");

    	/**
    	 * The name constant below holds the same text as the literal each dispatcher in this class
    	 * compares against. If that literal changes without the others, this list goes to
    	 * invalidList.
    	 */
    	public static interface list_OUT_OF_DATE_ITEM_LIST {

        	public static ServiceListConstant name = new ServiceListConstant("OUT_OF_DATE_ITEM_LIST");
        	/**
        	 * Each row names one out-of-date item by a maintenance object code plus up to five
        	 * primary key values. These match the six values passed to OutOfDateMaintenanceObject.
        	 */
        	public static StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
        	public static StringField PK_VALUE1 = new StringField("PK_VALUE1");
        	public static StringField PK_VALUE2 = new StringField("PK_VALUE2");
        	public static StringField PK_VALUE3 = new StringField("PK_VALUE3");
        	public static StringField PK_VALUE4 = new StringField("PK_VALUE4");
        	public static StringField PK_VALUE5 = new StringField("PK_VALUE5");

		}

		/**
		 * HEADER declares no fields; the header fields sit directly in STRUCTURE.
		 */
		public interface HEADER {

		}

	}

	/**
	 * This interface defines all the defaults for the service
	 */
	public interface DEFAULTS {

	}

	/*
	 *  Main Methods
	 */

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String elementListName, BusinessEntity dataElementEntity) {
		// The literal is on the left, so a null list name is never dereferenced and goes to
		// invalidList like any other unknown name. The dispatchers are final: behaviour for this
		// list changes by overriding the per-list method, not the dispatcher.
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			afterPopulateElement_OUT_OF_DATE_ITEM_LIST(targetElement, dataElementEntity);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void beforeChangeElement(DataElement targetElement, String elementListName,
			DataTransferObject dataElementDto, BusinessEntity dataElementEntity) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			beforeChangeElement_OUT_OF_DATE_ITEM_LIST(targetElement, dataElementDto,
				dataElementEntity);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void beforeAddElement(DataElement targetElement, String elementListName, DataTransferObject dataElementDto) {
		// Add and change each have a before hook that may adjust the DTO and an after hook that
		// sees the applied entity. All four default to doing nothing.
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			beforeAddElement_OUT_OF_DATE_ITEM_LIST(targetElement, dataElementDto);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void afterChangeElement(DataElement targetElement, String elementListName, BusinessEntity dataElementEntity) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			afterChangeElement_OUT_OF_DATE_ITEM_LIST(targetElement, dataElementEntity);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void afterAddElement(DataElement targetElement, String elementListName, BusinessEntity dataElementEntity) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			afterAddElement_OUT_OF_DATE_ITEM_LIST(targetElement, dataElementEntity);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement targetElement, String elementListName, EntityId elementEntityId) {
		// This is the only hook for deleting a row of this list. By default it does nothing, so no
		// deletion is vetoed here.
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			aboutToDeleteElement_OUT_OF_DATE_ITEM_LIST(targetElement, elementEntityId);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void afterPopulateList(String elementListName,
		ItemList<DataElement> targetElementList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			afterPopulateList_OUT_OF_DATE_ITEM_LIST(targetElementList, sourceList, sourceListParent);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void bindListQuery(String elementListName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			// Without an override, this class adds no binding to the query.
			bindListQuery_OUT_OF_DATE_ITEM_LIST(query, parentEntity);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void copyList(BusinessEntity originalParentEntity, BusinessEntity newParentEntity,
			Map<String, Object> idFields, ListDefinition listDef, String elementListName) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			// Copying is dispatched per list here and per entity in copyEntity. Both default to
			// the framework's private copy methods.
			copyList_OUT_OF_DATE_ITEM_LIST(originalParentEntity, newParentEntity, idFields,
				listDef);
		}
		else {
			invalidList(elementListName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E sourceEntity, Map<String, Object> idFields,
			EntityId<E> newEntityId, DataElementDefinition dataElementDef, String elementListName) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			// The type E passes through unchanged, so an override must return an entity of the
			// same type as sourceEntity.
			return copyEntity_OUT_OF_DATE_ITEM_LIST(sourceEntity, idFields,
				newEntityId, dataElementDef);
		}
		else {
			invalidList(elementListName);
		}

		// This is reached only for an unknown list name when invalidList returns normally; the
		// caller then receives null instead of a copy.
		return null;
	}

	/**
	 * This method rejects every list name, as no list of this service is saved here.
	 */
	@Override
	protected final void afterSaveList(String elementListName,
		ItemList<DataElement> targetElementList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// Unlike the other hooks, this one has no OUT_OF_DATE_ITEM_LIST branch, so even that name
		// goes to invalidList. Saving that list is routed through saveList.
		invalidList(elementListName);
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void createList(ItemList<DataElement> sourceElementList,
			DataElement targetElementParent, BusinessEntity elementParentEntity,
			DataElementDefinition elementListDef, ListLastInfo listLastInfo) {
		// The list name is read from the element list itself, because no separate name is passed
		// to this hook.
		String listName = sourceElementList.getName();
		if ("OUT_OF_DATE_ITEM_LIST".equals(listName)) {
			// Only the five-argument form with ListLastInfo is reached. The deprecated
			// four-argument overload is final and is never called from here.
			createList_OUT_OF_DATE_ITEM_LIST(sourceElementList, targetElementParent,
				elementParentEntity, elementListDef, listLastInfo);
		}
		else {
			invalidList(listName);
		}
	}

	/**
	 * This method selects the correct method to invoke depending on list name.
	 */
	@Override
	protected final void saveList(String elementListName, DataElement targetElementParent,
			BusinessEntity elementParentEntity, DataElementDefinition childElementDefinition,
			ItemList<DataElement> elementList) {
		if ("OUT_OF_DATE_ITEM_LIST".equals(elementListName)) {
			// saveList_OUT_OF_DATE_ITEM_LIST is empty by default, so list rows are not written
			// here unless a subclass overrides it.
			saveList_OUT_OF_DATE_ITEM_LIST(targetElementParent, elementParentEntity,
				childElementDefinition, elementList);
		}
		else {
			invalidList(elementListName);
		}
	}

	/*
	 * Methods for list: 'OUT_OF_DATE_ITEM_LIST'
	 */


	/**
	 * This method is invoked by the framework after the framework has itself
	 * populated a list.
	 * It passes an ItemList, containing all the data element's data 
	 * that it has just populated from the source list passed in. 
	 */
	protected void afterPopulateList_OUT_OF_DATE_ITEM_LIST(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
				BusinessEntity sourceListParent) {
}

	/**
	 * This method is responsible for copying the source list to the target list.
	 * Framework will carry out the normal copy process unless overridden.
	 */
	protected void copyList_OUT_OF_DATE_ITEM_LIST(BusinessEntity originalEntity,
			BusinessEntity newEntity, Map<String, Object> idFields,
				ListDefinition listDef) {
		// By default this hands the same arguments to privateCopyList; override it to copy the
		// list differently.
		privateCopyList(originalEntity, newEntity, idFields, listDef);
	}

	/**
	 * This method is invoked by the framework after the framework has itself
	 * populated a data element in the list.
	 * It passes a data element, containing all the elements data 
	 * that it has just populated from the source entity passed in. 
	 */
	protected void afterPopulateElement_OUT_OF_DATE_ITEM_LIST(
			DataElement maintenanceElement, BusinessEntity sourceEntity) {
}

	/**
	 * This method is invoked by the framework before a data element in the list is saved.
	 * It passes a data element and the details of the data element's data 
	 * that it is about to apply to the data element's underlying business entity. 
	 * This allows custom processing such as conversion of 'friendly' values to 'system' 
	 * form to be carried out before the data element's data is applied to the business entity.
	 * Use this for modification of the DTO.
	 */
	protected void beforeChangeElement_OUT_OF_DATE_ITEM_LIST(
			DataElement maintenanceElement, DataTransferObject dataElementDto, BusinessEntity sourceEntity) {
}

	/**
	 * This method is invoked by the framework before a data element is added to the list.
	 * It passes a data element and the details of the data element's data 
	 * that it is about to apply to the data element's underlying business entity. 
	 * This allows custom processing such as conversion of 'friendly' values to 'system' 
	 * form to be carried out before the data element's data is applied to the business entity.
	 * Use this for modification of the DTO.
	 */
	protected void beforeAddElement_OUT_OF_DATE_ITEM_LIST(
			DataElement maintenanceElement, DataTransferObject dataElementDto) {
	}

	/**
	 * This method is invoked by the framework after a data element in the list is saved.
	 * It passes a data element and the data element's underlying data 
	 * after the framework has applied the data element's data that it 
	 * previously passed to the underlying business entity. 
	 * No data element data is modifiable in this method.
	 */
	protected void afterChangeElement_OUT_OF_DATE_ITEM_LIST(DataElement maintenanceElement,
			BusinessEntity sourceEntity) {
}

	/**
	 * This method is invoked by the framework after the new element is added to the list.
	 * It passes a data element and the data element's underlying data 
	 * after the framework has applied the data element's data that it 
	 * previously passed to the underlying business entity. 
	 * No data element data is modifiable in this method.
	 */
	protected void afterAddElement_OUT_OF_DATE_ITEM_LIST(DataElement maintenanceElement,
			BusinessEntity sourceEntity) {
}


	/**
	 * This method is responsible for copying the source entity to the target entity.
	 * Framework will carry out the normal copy process unless overridden.
	 */
	protected <E extends BusinessEntity> E copyEntity_OUT_OF_DATE_ITEM_LIST(
			E originalEntity, Map<String, Object> idFields, EntityId<E> newEntityId, DataElementDefinition childDefinition) {
		// By default this hands the same arguments to privateCopyEntity; the entity it returns is
		// passed back to the dispatcher.
		return privateCopyEntity(originalEntity, idFields, newEntityId, childDefinition);
	}

	/**
	 * This method is aimed at authorization and data validation. The framework calls the method when the 
	 * element is about to be deleted. The element and its Id are passed to this method and they
	 * can be used to validate the deletion. 
	 */
	protected void aboutToDeleteElement_OUT_OF_DATE_ITEM_LIST(DataElement maintenanceElement,
			EntityId elementEntityId) {
}

	/**
	 * This method is used to bind the predicate query to the parent entity to indicate 
	 * what list elements need to be fetched. Does nothing unless overridden.
	 */
	protected void bindListQuery_OUT_OF_DATE_ITEM_LIST( BindableQuery query, BusinessEntity parentEntity) {
}

	/**
	 * This method is used to build the list's elements. Does nothing unless overridden.
	 */
	protected void createList_OUT_OF_DATE_ITEM_LIST(ItemList<DataElement> sourceList,
			DataElement targetElementParent, BusinessEntity parentEntity, DataElementDefinition elementDef, ListLastInfo listData) {
	}

	/**
	 * Older form of the list builder without list position information; does nothing.
	 */
	@Deprecated
	protected final void createList_OUT_OF_DATE_ITEM_LIST(ItemList<DataElement> sourceList,
			DataElement targetElementParent, BusinessEntity parentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * This method is used to save the list's elements. Does nothing unless overridden.
	 */
	protected void saveList_OUT_OF_DATE_ITEM_LIST(DataElement targetElementParent,
			BusinessEntity parentEntity, DataElementDefinition elementDef,
				ItemList<DataElement> listData) {
	}

}
