/*
 * Base class for a list inquiry with one header field, NT_UP_ID, and one list, WF_PROC_INFO, whose
 * rows carry WF_PROC_ID and WFPROC_INFO. Every final callback except afterSaveList takes a list
 * name, forwards WF_PROC_INFO to its matching per-list hook, and passes any other name to
 * invalidList. afterSaveList passes every name to invalidList. The hooks are empty except
 * filterMappedList_WF_PROC_INFO, which returns the entity list unchanged. Because the dispatchers
 * are final, a subclass changes behaviour only by overriding hooks.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.listmaintenance.AbstractListMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Collection;

/**
 * Field names and list callbacks of the inquiry listing the workflow processes of an uploaded
 * notification.
 */
abstract class NotificationUploadWFProcessListInquiry_Gen extends AbstractListMaintenance {

    /**
     * Field constants of the inquiry, grouped into a header group and one group per list.
     */
    interface STRUCTURE {
        interface HEADER {
            /**
             * The upload key in the header, a BigInteger field.
             */
            public static BigIntegerHeaderField NT_UP_ID = new BigIntegerHeaderField("NT_UP_ID");
        }

        interface list_WF_PROC_INFO {
            /**
             * Its string has to stay equal to the WF_PROC_INFO literal that each dispatcher
             * compares against, or every call ends in invalidList.
             */
            public static ServiceListConstant name = new ServiceListConstant("WF_PROC_INFO");

            public static BigIntegerField WF_PROC_ID = new BigIntegerField("WF_PROC_ID");
            public static StringField WFPROC_INFO = new StringField("WFPROC_INFO");
        }

    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    NotificationUploadWFProcessListInquiry_Gen() {
    }

    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // The literal is compared first, so a null list name goes to invalidList instead of
        // throwing.
        if ("WF_PROC_INFO".equals(listName))
            afterPopulateElement_WF_PROC_INFO(targetElement, sourceEntity);
        else
            invalidList(listName);
    }

    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        // The element and entity are passed on in the same order.
        if ("WF_PROC_INFO".equals(listName))
            afterChangeElement_WF_PROC_INFO(element, entity);
        else
            invalidList(listName);
    }

    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("WF_PROC_INFO".equals(listName))
            afterAddElement_WF_PROC_INFO(sourceElement, targetEntity);
        else
            invalidList(listName);
    }

    /**
     * Receives only the target id, not the entity, because the row is about to be deleted.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("WF_PROC_INFO".equals(listName))
            aboutToDeleteElement_WF_PROC_INFO(sourceElement, targetId);
        else
            invalidList(listName);
    }

    /**
     * Runs for the whole list, with the parent entity passed alongside the source list.
     */
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        if ("WF_PROC_INFO".equals(listName))
            afterPopulateList_WF_PROC_INFO(targetList, sourceList, sourceListParent);
        else
            invalidList(listName);
    }

    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        // Forwards the query with the parent entity so the hook can bind values taken from it.
        if ("WF_PROC_INFO".equals(listName))
            bindListQuery_WF_PROC_INFO(query, parentEntity);
        else
            invalidList(listName);
    }

    /**
     * The only dispatcher that returns a value; for WF_PROC_INFO it returns the hook's collection.
     */
    protected final Collection filterMappedList(String listName, SimpleEntityList sourceList, BusinessEntity parentEntity) {

        if ("WF_PROC_INFO".equals(listName))
            return filterMappedList_WF_PROC_INFO(sourceList, parentEntity);
        else
            invalidList(listName);
        // Reached only for an unknown list name, and only if invalidList returns.
        return null;
    }

    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        // No list is saved through this hook, so every name goes to invalidList.
        invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The list name comes from the item list itself, not from a parameter.
        String listName = itemList.getName();
        if ("WF_PROC_INFO".equals(listName))
            createList_WF_PROC_INFO(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        else
            invalidList(listName);
    }

    /**
     * The argument order differs from the hook, which takes the item list last.
     */
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("WF_PROC_INFO".equals(listName))
            saveList_WF_PROC_INFO(sourceParentElement, sourceParentEntity, childElementDef, theList);
        else
            invalidList(listName);
    }

    /**
     * The per-list hooks below do nothing by default; subclasses override only those they need.
     */
    protected void afterPopulateElement_WF_PROC_INFO(DataElement targetElement, BusinessEntity sourceEntity) {

    }

    /**
     * Empty by default.
     */
    protected void afterChangeElement_WF_PROC_INFO(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    /**
     * Empty by default.
     */
    protected void afterAddElement_WF_PROC_INFO(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    /**
     * Empty by default.
     */
    protected void aboutToDeleteElement_WF_PROC_INFO(DataElement sourceElement, EntityId targetId) {

    }

    /**
     * Empty by default.
     */
    protected void afterPopulateList_WF_PROC_INFO(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }

    /**
     * Empty by default, so no query value is bound unless a subclass overrides it.
     */
    protected void bindListQuery_WF_PROC_INFO(BindableQuery query, BusinessEntity parentEntity) {

    }

    /**
     * Empty by default, so nothing is added to the item list.
     */
    protected void createList_WF_PROC_INFO(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Empty by default, so saving this list changes nothing.
     */
    protected void saveList_WF_PROC_INFO(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    }

    /**
     * By default nothing is filtered out: the mapped entity list is returned as it is.
     */
    protected Collection filterMappedList_WF_PROC_INFO(SimpleEntityList entityList, BusinessEntity parentEntity) {
        // The cast requires the entity list to be a Collection; otherwise it throws
        // ClassCastException.
        return (Collection) entityList;
    }
}
