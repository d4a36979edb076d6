package com.norritec.base.domain.common.script;

import com.norritec.base.api.BusinessEntity;

/**
 * Generated base of the GroovyWhiteListClassesService page maintenance.
 * Dispatches the list callbacks of the CLASSES list to the list specific methods.
 * 
 */
@SuppressWarnings("unused")
abstract class GroovyWhiteListClassesService_Gen extends com.norritec.base.support.pagemaintenance.AbstractPageMaintenance {
    
    /**
     * Place-holder interface for defaults.
     */
    public interface DEFAULTS {
    
    }
    
    /**
     * Defined elements and lists in this interface
     */
    public interface STRUCTURE {
    
        /**
         * Boolean header switches. Each constant's string must match the header element name in
         * the service definition.
         */
        public interface HEADER {
    
            public static final com.norritec.base.support.service.constants.BooleanHeaderField THIRD_PARTY_SW = new com.norritec.base.support.service.constants.BooleanHeaderField("THIRD_PARTY_SW");
    
            public static final com.norritec.base.support.service.constants.BooleanHeaderField BASE_CLASSES_SW = new com.norritec.base.support.service.constants.BooleanHeaderField("BASE_CLASSES_SW");
        }
    
        /**
         * The CLASSES literal in every dispatcher below must equal this list name. If one is
         * renamed without the other, every callback for the list falls through to invalidList.
         */
        public interface list_CLASSES {
    
            public static final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CLASSES");
    
            public static final com.norritec.base.support.service.constants.StringField JAVA_CLASS_NAME = new com.norritec.base.support.service.constants.StringField("JAVA_CLASS_NAME");
    
        }
    }
    
    /**
     * Each dispatcher is final and routes only the CLASSES list. Any other name goes to
     * invalidList, so subclasses customize behaviour through the _CLASSES hooks, not here.
     */
    protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, String listName, com.norritec.base.api.BusinessEntity sourceEntity) {
        // Calling equals on the literal keeps this null-safe. A null listName reaches invalidList
        // instead of raising a NullPointerException.
        if ("CLASSES".equals(listName)) {
            afterPopulateElement_CLASSES(targetElement, sourceEntity);
            return;
        }
        invalidList(listName);
    }
    
    protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String listName, com.norritec.base.api.DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
        if ("CLASSES".equals(listName)) {
            beforeChangeElement_CLASSES(element, sourceDto, originalEntity);
            return;
        }
        invalidList(listName);
    }
    
    protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.DataTransferObject newDto) {
        if ("CLASSES".equals(listName)) {
            beforeAddElement_CLASSES(sourceElement, newDto);
            return;
        }
        invalidList(listName);
    }
    
    protected final void afterChangeElement(com.norritec.base.api.service.DataElement element, String listName, com.norritec.base.api.BusinessEntity entity) {
        if ("CLASSES".equals(listName)) {
            afterChangeElement_CLASSES(element, entity);
            return;
        }
        invalidList(listName);
    }
    
    protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.BusinessEntity targetEntity) {
        if ("CLASSES".equals(listName)) {
            afterAddElement_CLASSES(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }
    
    protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, String listName, com.norritec.base.api.datatypes.EntityId targetId) {
        if ("CLASSES".equals(listName)) {
            aboutToDeleteElement_CLASSES(sourceElement, targetId);
            return;
        }
        invalidList(listName);
    }
    
    protected final void afterPopulateList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
        if ("CLASSES".equals(listName)) {
            afterPopulateList_CLASSES(targetList, sourceList, sourceListParent);
            return;
        }
        invalidList(listName);
    }
    
    protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
        if ("CLASSES".equals(listName)) {
            bindListQuery_CLASSES(query, parentEntity);
            return;
        }
        invalidList(listName);
    }
    
    protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef, String listName) {
        if ("CLASSES".equals(listName)) {
            copyList_CLASSES(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * The result of the CLASSES hook is handed back unchanged, so an override of
     * copyEntity_CLASSES decides what the framework receives as the copy.
     */
    protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {
        if ("CLASSES".equals(listName)) {
            return copyEntity_CLASSES(original, newIdFields, newId, childDefinition);
        }
        // The null below is reached only if invalidList returns normally. The caller then gets no
        // entity.
        invalidList(listName);
        return null;
    }
    
    /**
     * No list is routed to a hook here. Every call, CLASSES included, goes straight to
     * invalidList.
     */
    protected final void afterSaveList(String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
        invalidList(listName);
    }
    
    protected final void createList(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
        // The list name is taken from the item list rather than passed in, so itemList must not be
        // null.
        String listName = itemList.getName();
        if ("CLASSES".equals(listName)) {
            // Only the overload taking lastInfo is called. The four-argument overload is final and
            // empty, so custom loading belongs in the lastInfo version.
            createList_CLASSES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        invalidList(listName);
    }
    
    protected final void saveList(String listName, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
        if ("CLASSES".equals(listName)) {
            saveList_CLASSES(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        invalidList(listName);
    }
    
    /**
     * This method is called after the list has been populated from its corresponding sourceList in the database.  The purpose of having this method
     * is to provide a place in the code in order to alter the targetList.
     */
    protected void afterPopulateList_CLASSES(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
    
    }
    
    /**
     * This method copies all the elements of the CLASSES list from the original owner to the new owner.
     */
    protected void copyList_CLASSES(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
        // The default copies every element of the list. An override that does not call
        // privateCopyList leaves the new owner without these elements.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }
    
    /**
     * This method is called after an element has been populated from its source entity.
     */
    protected void afterPopulateElement_CLASSES(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
    
    }
    
    /**
     * This method is called before an existing item is being changed with new data.
     */
    protected void beforeChangeElement_CLASSES(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
    
    }
    
    /**
     * This method is called before a new item is added to the list.
     */
    protected void beforeAddElement_CLASSES(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDto) {
    
    }
    
    /**
     * This method is called when an existing item is changed.
     */
    protected void afterChangeElement_CLASSES(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
    
    }
    
    /**
     * This method is called when a new item is added.
     */
    protected void afterAddElement_CLASSES(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
    
    }
    
    /**
     * This method allows the developer to perform custom copy of an entity rather than the system generated one.
     */
    protected <E extends BusinessEntity> E copyEntity_CLASSES(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
        // The default is the system-generated copy. An override must return the copied entity,
        // because copyEntity returns it to the framework as is.
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }
    
    /**
     * This method is called before elements are deleted. This scenario should be considered if some action is required 
     * before deletion of elements. 
     */
    protected void aboutToDeleteElement_CLASSES(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId) {
    
    }
    
    /**
     * Consider overriding this method in case you need to bind query parameters in custom order.
     */
    protected void bindListQuery_CLASSES(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
    
    }
    
    /**
     * This method allows custom loading of the elements in the CLASSES list.
     */
    protected void createList_CLASSES(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
    
    }
    
    /**
     * Deprecated in favour of the overload taking lastInfo.
     */
    @Deprecated
    protected final void createList_CLASSES(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef) {
    
    }
    
    /**
     * This method is called when the CLASSES list is saved.
     */
    protected void saveList_CLASSES(com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
    
    }
    
    
}
