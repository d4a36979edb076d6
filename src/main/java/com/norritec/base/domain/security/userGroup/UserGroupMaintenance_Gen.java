package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Create, delete, and update user groups and the users that belong to them.
 */
abstract class UserGroupMaintenance_Gen extends EntityPageMaintenance<UserGroup> {

    // Default Fields
    public interface DEFAULTS {
    }

    // Default Field Name Constants
    public interface STRUCTURE {

        // ROOT ENTITY
        // -----------
        static final StringRowField USR_GRP_ID = new StringRowField("USR_GRP_ID");

        static final StringRowField DESCR = new StringRowField("DESCR");

        static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        // ************************* HEADER *************************
        interface HEADER {

            static final StringHeaderField USR_GRP_ID = new StringHeaderField("USR_GRP_ID");

            static final StringHeaderField COPY_TO_USR_GRP_ID = new StringHeaderField("COPY_TO_USR_GRP_ID");
        }

        // ************************* LIST *************************
        interface list_UGU {

            static final ServiceListConstant name = new ServiceListConstant("UGU");

            // ROOT ENTITY
            // -----------
            static final StringRowField USR_GRP_ID = new StringRowField("USR_GRP_ID");

            static final StringRowField USER_ID = new StringRowField("USER_ID");

            static final DateRowField EXPIRATION_DT = new DateRowField("EXPIRATION_DT");

            static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

    }

    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     */
    @Override
    protected final void afterReadRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        afterReadRoot(rootElement, (UserGroup) rootBusinessEntity);
    }

    /**
     * Do some work prior to the modification of the BusinessEntity attached to this Maintenance
     * Object
     */
    @Override
    protected final void beforeChangeRoot(DataElement rootElement, DataTransferObject rootDto,
            BusinessEntity rootBusinessEntity) {
        beforeChangeRoot(rootElement, (UserGroup_DTO) rootDto, (UserGroup) rootBusinessEntity);
    }

    /**
     * Do some work after a modification of the BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void afterChangeRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        afterChangeRoot(rootElement, (UserGroup) rootBusinessEntity);
    }

    /**
     * Do some work prior to the creation of a BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void beforeAddRoot(DataElement rootElement, DataTransferObject rootDto) {
        beforeAddRoot(rootElement, (UserGroup_DTO) rootDto);
    }

    /**
     * Do some work after the creation of a BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void afterAddRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        afterAddRoot(rootElement, (UserGroup) rootBusinessEntity);
    }

    /**
     * Do some work prior to the deletion of a BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void aboutToDeleteRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        aboutToDeleteRoot(rootElement, (UserGroup) rootBusinessEntity);
    }

    /**
     * Overriding this method allows us to specify custom copy behavior.
     */
    @Override
    protected final UserGroup copyEntityRoot(UserGroup from, Map<String, Object> overrideIdFields,
            EntityId<? super UserGroup> toId, DataElementDefinition entityElementDef) {
        return copyEntityRoot(from, overrideIdFields, (UserGroup_Id) toId, entityElementDef);
    }

    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     * Default Implementation: Empty
     */
    protected void afterReadRoot(DataElement rootElement, UserGroup rootBusinessEntity) {
    }

    /**
     * Do some work prior to the modification of the BusinessEntity attached to this Maintenance
     * Object Default Implementation: Empty
     */
    protected void beforeChangeRoot(DataElement rootElement, UserGroup_DTO rootDto, UserGroup rootBusinessEntity) {
    }

    /**
     * Do some work after a modification of the BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterChangeRoot(DataElement rootElement, UserGroup rootBusinessEntity) {
    }

    /**
     * Do some work prior to the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void beforeAddRoot(DataElement rootElement, UserGroup_DTO rootDto) {
    }

    /**
     * Do some work after the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterAddRoot(DataElement rootElement, UserGroup rootBusinessEntity) {
    }

    /**
     * Do some work prior to the deletion of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void aboutToDeleteRoot(DataElement rootElement, UserGroup rootBusinessEntity) {
    }

    /**
     * Overriding this method allows us to specify custom copy behavior. Default Implementation:
     * Invoke the default privateCopy operation
     */
    protected UserGroup copyEntityRoot(UserGroup from, Map<String, Object> overrideIdFields, UserGroup_Id toId,
            DataElementDefinition entityElementDef) {
        return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
    }

    // Top level list population hook
    @Override
    protected final void afterPopulateElement(DataElement element, String attributeName,
            BusinessEntity rootBusinessEntity) {
        if ("UGU".equals(attributeName)) {
            afterPopulateElement_UGU(element, rootBusinessEntity);
        }
        else {
            invalidList(attributeName);
        }

    }

    // Top level list hooks
    @Override
    protected final void beforeChangeElement(DataElement parent, String attributeName, DataTransferObject changedDto,
            BusinessEntity original) {
        if ("UGU".equals(attributeName)) {
            beforeChangeElement_UGU(parent, changedDto, original);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void beforeAddElement(DataElement parent, String attributeName, DataTransferObject newDto) {
        if ("UGU".equals(attributeName)) {
            beforeAddElement_UGU(parent, newDto);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void afterChangeElement(DataElement changedDataElement, String attributeName,
            BusinessEntity changedValueObject) {
        if ("UGU".equals(attributeName)) {
            afterChangeElement_UGU(changedDataElement, changedValueObject);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void afterAddElement(DataElement addedDataElement, String attributeName, BusinessEntity addedValueObject) {
        if ("UGU".equals(attributeName)) {
            afterAddElement_UGU(addedDataElement, addedValueObject);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void aboutToDeleteElement(DataElement element, String attributeName, EntityId id) {
        if ("UGU".equals(attributeName)) {
            aboutToDeleteElement_UGU(element, id);
        }
        else {
            invalidList(attributeName);
        }

    }

    // Utility list hooks
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> dataElementList, SimpleEntityList entityList,
            BusinessEntity entity) {
        if ("UGU".equals(listName)) {
            afterPopulateList_UGU(dataElementList, entityList, entity);
        }
        else {
            invalidList(listName);
        }

    }

    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity maintenanceObject) {
        if ("UGU".equals(listName)) {
            bindListQuery_UGU(query, maintenanceObject);
        }
        else {
            invalidList(listName);
        }

    }

    @Override
    protected final void copyList(BusinessEntity source, BusinessEntity target, Map<String, Object> oldToNewIds,
            ListDefinition listDefinition, String listType) {
        if ("UGU".equals(listType)) {
            copyList_UGU(source, target, oldToNewIds, listDefinition);
        }
        else {
            invalidList(listType);
        }

    }

    @Override
    protected final <E extends BusinessEntity> E copyEntity(E from, Map<String, Object> oldToNewIds, EntityId<E> toId,
            DataElementDefinition entityElementDef, String listType) {
        if ("UGU".equals(listType)) {
            return copyEntity_UGU(from, oldToNewIds, toId, entityElementDef);
        }
        else {
            invalidList(listType);
        }

        return null;
    }

    // Top-level list save hooks
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> list, SimpleEntityList relatedItems,
            BusinessEntity rootPObject) {
        if ("UGU".equals(listName)) {
            afterSaveList_UGU(list, relatedItems, rootPObject);
        }
        else {
            invalidList(listName);
        }

    }

    @Override
    protected final void createList(ItemList<DataElement> listToPopulate, DataElement rootData,
            BusinessEntity targetContainer, DataElementDefinition listContainerElementDef, ListLastInfo listType) {
        String listName = listToPopulate.getName();
        invalidList(listName);
    }

    @Override
    protected final void saveList(String listName, DataElement rootData, BusinessEntity targetContainer,
            DataElementDefinition listContainerElementDef, ItemList<DataElement> listToSave) {
        invalidList(listName);
    }

    // Second-level list population hook
    private void afterPopulateList_UGU(ItemList<DataElement> dataElementList, SimpleEntityList simpleEntityList,
            BusinessEntity rootBusinessEntity) {
        afterPopulateList_UGU(dataElementList, (UserGroupUsers) simpleEntityList, (UserGroup) rootBusinessEntity);
    }

    // Second-level list copy hook
    private void copyList_UGU(BusinessEntity fromRoot, BusinessEntity toRoot, Map<String, Object> oldToNewIds,
            ListDefinition listDefinition) {
        copyList_UGU((UserGroup) fromRoot, (UserGroup) toRoot, oldToNewIds, listDefinition);
    }

    // Second-level list population hook
    private void afterPopulateElement_UGU(DataElement targetElement, BusinessEntity sourceChild) {
        afterPopulateElement_UGU(targetElement, (UserGroupUser) sourceChild);
    }

    // Second-level list hooks
    private void beforeChangeElement_UGU(DataElement sourceElement, DataTransferObject newChildDto,
            BusinessEntity originalChildLeaf) {
        beforeChangeElement_UGU(sourceElement, (UserGroupUser_DTO) newChildDto, (UserGroupUser) originalChildLeaf);
    }

    private void beforeAddElement_UGU(DataElement sourceElement, DataTransferObject newChildDto) {
        beforeAddElement_UGU(sourceElement, (UserGroupUser_DTO) newChildDto);
    }

    private void afterChangeElement_UGU(DataElement sourceElement, BusinessEntity changedChildLeaf) {
        afterChangeElement_UGU(sourceElement, (UserGroupUser) changedChildLeaf);
    }

    private void afterAddElement_UGU(DataElement sourceElement, BusinessEntity addedChildLeaf) {
        afterAddElement_UGU(sourceElement, (UserGroupUser) addedChildLeaf);
    }

    private void aboutToDeleteElement_UGU(DataElement sourceElement, EntityId childId) {
        aboutToDeleteElement_UGU(sourceElement, (UserGroupUser_Id) childId);
    }

    // Second-level list query binding hook
    private void bindListQuery_UGU(BindableQuery maintenanceObjectQuery, BusinessEntity rootBusinessEntity) {
        bindListQuery_UGU(maintenanceObjectQuery, (UserGroup) rootBusinessEntity);
    }

    // Second-level list save hooks
    private void afterSaveList_UGU(ItemList<DataElement> list, SimpleEntityList relatedItems,
            BusinessEntity rootPObject) {
        afterSaveList_UGU(list, (UserGroupUsers) relatedItems, (UserGroup) rootPObject);
    }

    // Second-level list copy hook
    private <E extends BusinessEntity> E copyEntity_UGU(E from, Map<String, Object> overrideIdFields, EntityId<E> toId,
            DataElementDefinition entityElementDef) {
        return (E) copyEntity_UGU((UserGroupUser) from, overrideIdFields, (UserGroupUser_Id) toId, entityElementDef);
    }

    // Second-level list population hook Default Implementation
    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     * Default Implementation: Empty
     */
    protected void afterPopulateList_UGU(ItemList<DataElement> dataElementList, UserGroupUsers simpleEntityList,
            UserGroup rootBusinessEntity) {
    }

    // Second-level list copy hook Default Implementation
    protected void copyList_UGU(UserGroup fromRoot, UserGroup toRoot, Map<String, Object> oldToNewIds,
            ListDefinition listDefinition) {
        privateCopyList(fromRoot, toRoot, oldToNewIds, listDefinition);
    }

    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     * Default Implementation: Empty
     */
    protected void afterPopulateElement_UGU(DataElement targetElement, UserGroupUser sourceChild) {
    }

    // Second-level list hook default implementations
    /**
     * Do some work prior to the modification of the BusinessEntity attached to this Maintenance
     * Object Default Implementation: Empty
     */
    protected void beforeChangeElement_UGU(DataElement sourceElement, UserGroupUser_DTO newChildDto,
            UserGroupUser originalChildLeaf) {
    }

    /**
     * Do some work prior to the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void beforeAddElement_UGU(DataElement sourceElement, UserGroupUser_DTO newChildDto) {
    }

    /**
     * Do some work after a modification of the BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterChangeElement_UGU(DataElement sourceElement, UserGroupUser changedChildLeaf) {
    }

    /**
     * Do some work after the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterAddElement_UGU(DataElement sourceElement, UserGroupUser addedChildLeaf) {
    }

    /**
     * Overriding this method allows us to specify custom copy behavior. Default Implementation:
     * Invoke the default privateCopy operation
     */
    protected UserGroupUser copyEntity_UGU(UserGroupUser from, Map<String, Object> overrideIdFields,
            UserGroupUser_Id toId, DataElementDefinition entityElementDef) {
        return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
    }

    /**
     * Do some work prior to the deletion of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void aboutToDeleteElement_UGU(DataElement sourceElement, UserGroupUser_Id childId) {
    }

    // Second-level list query binding hook default implementations
    protected void bindListQuery_UGU(BindableQuery maintenanceObjectQuery, UserGroup rootBusinessEntity) {
    }

    // Second-level list save hooks default implementations
    protected void afterSaveList_UGU(ItemList<DataElement> list, UserGroupUsers relatedItems, UserGroup rootPObject) {
    }

}
