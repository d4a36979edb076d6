/*
 * Base class that routes the list callbacks of the page-maintenance framework to hook methods for
 * its single list, DEPLOYMENT_DATA. STRUCTURE holds the field keys: the request inputs (terminal
 * id, language, user id) and the fields of each DEPLOYMENT_DATA element, which
 * GetDeploymentListService uses to read input and build its result. Each final dispatcher compares
 * the list name with "DEPLOYMENT_DATA" and calls the matching hook; any other name is passed to
 * invalidList. The hooks do nothing by default, except the two copy hooks, which delegate to the
 * framework's privateCopyList and privateCopyEntity. A subclass changes behaviour by overriding
 * these hooks, since the dispatchers themselves are final.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

@SuppressWarnings("all")
abstract class GetDeploymentListService_Gen extends AbstractPageMaintenance {
	
    /**
     * Field keys used with DataElement get and put; each key's string is the name under which the
     * value is stored.
     */
    public interface STRUCTURE {
        
        interface HEADER {
        }
        
        /**
         * Request inputs read at the start of the subclass's change method.
         */
        StringField F1_MDT_ID = new StringField("F1_MDT_ID");
        
        StringField LANGUAGE_CD = new StringField("LANGUAGE_CD");
        
        StringField USER_ID = new StringField("USER_ID");
        
        /**
         * Groups the list's name constant with the keys for each list element.
         */
        interface list_DEPLOYMENT_DATA {
            /**
             * This string must equal the "DEPLOYMENT_DATA" literal the dispatchers test, or every
             * callback for the list would go to invalidList.
             */
            ServiceListConstant name = new ServiceListConstant("DEPLOYMENT_DATA");
            
            StringField DESCR = new StringField("DESCR");
            
            StringField F1_DEPLOYMENT_ID = new StringField("F1_DEPLOYMENT_ID");
            
            StringField F1_DEPLOYMENT_TYPE_CD = new StringField("F1_DEPLOYMENT_TYPE_CD");
            
            /**
             * Typed lookup key, so a value read through it comes back as an
             * F1DeploymentUptoDateLookup.
             */
            LookupField<F1DeploymentUptoDateLookup, F1DeploymentUptoDateLookup> F1_DEPLOYMENT_UPTO_DATE_FLG = new LookupField<>("F1_DEPLOYMENT_UPTO_DATE_FLG");
            
        }    }
    
    /**
     * Declares no default values.
     */
    public interface DEFAULTS {
    }
	
    /**
     * Only DEPLOYMENT_DATA reaches its hook; after the hook returns, the method ends without
     * reaching invalidList.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            afterPopulateElement_DEPLOYMENT_DATA(targetElement, sourceEntity);
            return;
        }
        // Any list name other than DEPLOYMENT_DATA ends here.
        invalidList(listName);
    }
    
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            beforeChangeElement_DEPLOYMENT_DATA(element, sourceDto, originalEntity);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            beforeAddElement_DEPLOYMENT_DATA(sourceElement, newDto);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            afterChangeElement_DEPLOYMENT_DATA(element, entity);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            afterAddElement_DEPLOYMENT_DATA(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            aboutToDeleteElement_DEPLOYMENT_DATA(sourceElement, targetId);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            afterPopulateList_DEPLOYMENT_DATA(targetList, sourceList, sourceListParent);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * The default hook binds nothing, so the framework's list query gets no extra parameters
     * unless a subclass overrides it.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            bindListQuery_DEPLOYMENT_DATA(query, parentEntity);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            copyList_DEPLOYMENT_DATA(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Returns the hook's copy for DEPLOYMENT_DATA; for any other name, null is returned only if
     * invalidList returns normally.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            return copyEntity_DEPLOYMENT_DATA(original, newIdFields, newId, childDefinition);
        }
        invalidList(listName);
        return null;
    }
    
    /**
     * No list is routed here, so every name, DEPLOYMENT_DATA included, is passed to invalidList.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        invalidList(listName);
    }
    
    /**
     * Unlike the other dispatchers, this one takes the list name from the item list itself.
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName = itemList.getName();
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            createList_DEPLOYMENT_DATA(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        invalidList(listName);
    }
    
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if("DEPLOYMENT_DATA".equals(listName)) { //$NON-NLS-1$
            saveList_DEPLOYMENT_DATA(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * Empty default hooks: the framework's own handling stands unless a subclass overrides them.
     */
    protected void afterPopulateList_DEPLOYMENT_DATA(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }
    
    /**
     * Default copy hands the whole list to the framework's privateCopyList.
     */
    protected void copyList_DEPLOYMENT_DATA(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList( originalOwner,  newOwner,  parentIdFields, listDef);
    }
    
    protected void afterPopulateElement_DEPLOYMENT_DATA(DataElement targetElement, BusinessEntity sourceEntity) {
    }
    
    protected void beforeChangeElement_DEPLOYMENT_DATA(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }
    
    protected void beforeAddElement_DEPLOYMENT_DATA(DataElement sourceElement, DataTransferObject newDto) {
    }
    
    protected void afterChangeElement_DEPLOYMENT_DATA(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    protected void afterAddElement_DEPLOYMENT_DATA(DataElement sourceElement, BusinessEntity targetEntity) {
    }
    
    /**
     * Default copy of a single element delegates to privateCopyEntity with the new id fields and
     * id.
     */
    protected <E extends BusinessEntity> E copyEntity_DEPLOYMENT_DATA(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return privateCopyEntity( original,  newIdFields,  newId, childDefinition);
    }
    
    protected void aboutToDeleteElement_DEPLOYMENT_DATA(DataElement sourceElement, EntityId targetId) {
    }
    
    protected void bindListQuery_DEPLOYMENT_DATA(BindableQuery query, BusinessEntity parentEntity) {
    }
    
    protected void createList_DEPLOYMENT_DATA(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }
    
    /**
     * Older overload without ListLastInfo; it is final and empty, and the dispatcher never calls
     * it.
     */
    @Deprecated
    protected final void createList_DEPLOYMENT_DATA(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }
    
    /**
     * Empty by default, so nothing in the list is saved unless a subclass overrides this hook.
     */
    protected void saveList_DEPLOYMENT_DATA(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }
    
}
