/*
 * Adapts the generic list-maintenance hooks of AbstractListMaintenance to a service with one
 * header field, SCHEDULER_ID, and one list, MSG_LOG. Each final hook compares the list name with
 * "MSG_LOG" and forwards to the matching overridable _MSG_LOG method, passing the remaining
 * arguments through unchanged. Any other name goes to invalidList. The _MSG_LOG methods do nothing
 * by default, except the filter, which passes the entity list straight through, so a subclass
 * overrides only the steps it needs.
 */
package com.norritec.base.domain.batch.batchRun;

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

abstract class ThreadMessageListInquiry_Gen extends AbstractListMaintenance {

    /**
     * Field constants for the service layout: HEADER holds the top-level key, and list_MSG_LOG
     * holds the list's name and its column fields, each built from its element name string.
     */
    interface STRUCTURE {
        interface HEADER {
            public static BigIntegerHeaderField SCHEDULER_ID = new BigIntegerHeaderField("SCHEDULER_ID");
        }

        interface list_MSG_LOG {
            /**
             * Holds the same name, MSG_LOG, that every dispatcher below compares against as a
             * literal, so renaming the list means changing both places.
             */
            public static ServiceListConstant name = new ServiceListConstant("MSG_LOG");

            public static StringField CALL_SEQ = new StringField("CALL_SEQ");
            public static BigIntegerField MESSAGE_CAT_NBR = new BigIntegerField("MESSAGE_CAT_NBR");
            public static BigIntegerField MESSAGE_NBR = new BigIntegerField("MESSAGE_NBR");
            public static StringField MSG_DESCR_SHORT = new StringField("MSG_DESCR_SHORT");
            public static StringField MSG_SEVERITY_DESCR = new StringField("MSG_SEVERITY_DESCR");
            public static StringField PROGRAM_NAME = new StringField("PROGRAM_NAME");
        }

    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ThreadMessageListInquiry_Gen() {
    }

    /**
     * The comparison is exact and case-sensitive, and calling equals on the literal means a null
     * listName goes to invalidList instead of throwing.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("MSG_LOG".equals(listName))
            afterPopulateElement_MSG_LOG(targetElement, sourceEntity);
        else
            invalidList(listName);
    }

    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("MSG_LOG".equals(listName))
            afterChangeElement_MSG_LOG(element, entity);
        else
            invalidList(listName);
    }

    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("MSG_LOG".equals(listName))
            afterAddElement_MSG_LOG(sourceElement, targetEntity);
        else
            invalidList(listName);
    }

    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("MSG_LOG".equals(listName))
            aboutToDeleteElement_MSG_LOG(sourceElement, targetId);
        else
            invalidList(listName);
    }

    /**
     * Same dispatch as the element hooks: the list name is dropped and the other three arguments
     * are forwarded in order.
     */
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        if ("MSG_LOG".equals(listName))
            afterPopulateList_MSG_LOG(targetList, sourceList, sourceListParent);
        else
            invalidList(listName);
    }

    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("MSG_LOG".equals(listName))
            bindListQuery_MSG_LOG(query, parentEntity);
        else
            invalidList(listName);
    }

    /**
     * For MSG_LOG, returns whatever filterMappedList_MSG_LOG returns. For any other name,
     * invalidList is called and, if it returns, the result is null.
     */
    protected final Collection filterMappedList(String listName, SimpleEntityList sourceList, BusinessEntity parentEntity) {

        if ("MSG_LOG".equals(listName))
            return filterMappedList_MSG_LOG(sourceList, parentEntity);
        else
            invalidList(listName);
        return null;
    }

    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        // No list here has an after-save hook, so every name, MSG_LOG included, is handed to
        // invalidList.
        invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, this one reads the list name from the ItemList itself, so
        // the list must already carry its name when this is called.
        String listName = itemList.getName();
        if ("MSG_LOG".equals(listName))
            createList_MSG_LOG(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        else
            invalidList(listName);
    }

    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("MSG_LOG".equals(listName))
            saveList_MSG_LOG(sourceParentElement, sourceParentEntity, childElementDef, theList);
        else
            invalidList(listName);
    }

    /**
     * Default no-op; the element and list hooks below are likewise empty until a subclass
     * overrides them.
     */
    protected void afterPopulateElement_MSG_LOG(DataElement targetElement, BusinessEntity sourceEntity) {

    }

    protected void afterChangeElement_MSG_LOG(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    protected void afterAddElement_MSG_LOG(DataElement sourceElement, BusinessEntity targetEntity) {

    }

    protected void aboutToDeleteElement_MSG_LOG(DataElement sourceElement, EntityId targetId) {

    }

    protected void afterPopulateList_MSG_LOG(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {

    }

    protected void bindListQuery_MSG_LOG(BindableQuery query, BusinessEntity parentEntity) {

    }

    protected void createList_MSG_LOG(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    protected void saveList_MSG_LOG(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    }

    /**
     * The default filter keeps every entity: the same list object comes back cast to Collection,
     * which throws ClassCastException if the runtime list is not a Collection.
     */
    protected Collection filterMappedList_MSG_LOG(SimpleEntityList entityList, BusinessEntity parentEntity) {
        return (Collection) entityList;
    }
}
