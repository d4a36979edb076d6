/*
 * Adapts the generic entity page maintenance to the market message type entity and its
 * characteristic list. The final overrides cast the framework's untyped arguments and forward them
 * to typed protected hooks, which are empty by default and are meant for subclasses to override.
 * Callbacks at list level are routed by list name, and "MKT_MSG_TYPE_CHAR" is the only name they
 * accept; every other name goes to invalidList. STRUCTURE names the fields of the root element,
 * the characteristic rows and the header key. Copying of the root, the list and its elements is
 * delegated to privateCopyEntity and privateCopyList.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketMessageFlowLookup;
import com.norritec.base.api.lookup.MarketMessageTypeStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only subclasses in this package, such as the empty concrete
 * maintenance class, can be instantiated.
 */
abstract class F1MarketMessageTypeMaintenance_Gen extends EntityPageMaintenance<F1MarketMessageType> {

    /**
     * Each constant wraps a field name in a wrapper that matches the value kind (XML, string,
     * BigInteger or lookup). The name string has to match the data element field it stands for.
     */
    public interface STRUCTURE {

        static XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
        static StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
        static StringRowField DESCR = new StringRowField("DESCR");
        static StringRowField DESCRLONG = new StringRowField("DESCRLONG");
        static StringRowField F1_MKTMSG_TYPE_CD = new StringRowField("F1_MKTMSG_TYPE_CD");
        /**
         * The two type arguments tie this field's values to the status lookup type.
         * MKTMSG_FLOW_FLG below uses the flow lookup in the same way.
         */
        static LookupRowField<MarketMessageTypeStatusLookup, MarketMessageTypeStatusLookup> MKTMSGTYP_STAT_FLG = new LookupRowField<MarketMessageTypeStatusLookup, MarketMessageTypeStatusLookup>("MKTMSGTYP_STAT_FLG");
        static StringRowField MKTMSG_BUS_OBJ_CD = new StringRowField("MKTMSG_BUS_OBJ_CD");
        static LookupRowField<MarketMessageFlowLookup, MarketMessageFlowLookup> MKTMSG_FLOW_FLG = new LookupRowField<MarketMessageFlowLookup, MarketMessageFlowLookup>("MKTMSG_FLOW_FLG");
        static StringRowField OUTMSG_TYPE_CD = new StringRowField("OUTMSG_TYPE_CD");
        static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        /**
         * The value of name must equal the literal compared in every dispatch method below. If one
         * is renamed without the other, this list ends up in invalidList.
         */
        public interface list_MKT_MSG_TYPE_CHAR {
            static ServiceListConstant name = new ServiceListConstant("MKT_MSG_TYPE_CHAR");

            static StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
            static StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
            static StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
            static StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
            static StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
            static StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
            static StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
            static StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
            static StringRowField F1_MKTMSG_TYPE_CD = new StringRowField("F1_MKTMSG_TYPE_CD");
            static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
            static StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
            static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * The header holds only the market message type code.
         */
        public interface HEADER {
            static StringHeaderField F1_MKTMSG_TYPE_CD = new StringHeaderField("F1_MKTMSG_TYPE_CD");
        }
    }

    /**
     * No default values are declared.
     */
    public interface DEFAULTS {
    }

    /**
     * These root overrides are final, so subclasses customise only the typed overloads and cannot
     * skip the cast. A DTO or entity of any other type throws ClassCastException here.
     */
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (F1MarketMessageType)sourceEntity);
    }

    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
        beforeChangeRoot(sourceElement, (F1MarketMessageType_DTO)newDTO, (F1MarketMessageType)originalEntity);
    }

    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (F1MarketMessageType)targetEntity);
    }

    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (F1MarketMessageType_DTO)newDTO);
    }

    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (F1MarketMessageType)newEntity);
    }

    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (F1MarketMessageType)targetEntity);
    }

    /**
     * Narrows the generic new id to the market message type id before calling the overridable copy
     * hook.
     */
    @Override
    protected final F1MarketMessageType copyEntityRoot(F1MarketMessageType original, Map<String, Object> newIdFields, EntityId<? super F1MarketMessageType> newId, DataElementDefinition childDefinition) {
        return copyEntityRoot(original, newIdFields, (F1MarketMessageType_Id)newId, childDefinition);
    }

    /**
     * Each typed root hook does nothing by default, so the base maintenance runs unchanged unless
     * a subclass overrides the hook.
     */
    protected void afterReadRoot(DataElement targetElement, F1MarketMessageType sourceF1MarketMessageType) {
        
    }

    protected void beforeChangeRoot(DataElement sourceElement, F1MarketMessageType_DTO newDTO, F1MarketMessageType originalF1MarketMessageType) {
        
    }

    protected void afterChangeRoot(DataElement sourceElement, F1MarketMessageType targetF1MarketMessageType) {
        
    }

    protected void beforeAddRoot(DataElement sourceElement, F1MarketMessageType_DTO newDTO) {
        
    }

    protected void afterAddRoot(DataElement sourceElement, F1MarketMessageType newF1MarketMessageType) {
        
    }

    protected void aboutToDeleteRoot(DataElement sourceElement, F1MarketMessageType targetF1MarketMessageType){
    }

    /**
     * The default copy is only privateCopyEntity. An override can change the returned copy, or
     * copy it some other way, before handing it back.
     */
    protected F1MarketMessageType copyEntityRoot(F1MarketMessageType originalF1MarketMessageType, Map<String, Object> newIdFields, F1MarketMessageType_Id newId, DataElementDefinition childDefinition){
        F1MarketMessageType newF1MarketMessageType = privateCopyEntity(originalF1MarketMessageType, newIdFields, newId, childDefinition);

         return newF1MarketMessageType;
    }

    /**
     * The constant is the receiver of equals, so a null listName falls through to invalidList
     * rather than throwing NullPointerException. The return after a match is what keeps a valid
     * list from also reaching invalidList. The dispatch methods below follow the same pattern.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            afterPopulateElement_MKT_MSG_TYPE_CHAR(targetElement, sourceEntity);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            beforeChangeElement_MKT_MSG_TYPE_CHAR(element, sourceDto, originalEntity);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            beforeAddElement_MKT_MSG_TYPE_CHAR(sourceElement, newDto);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            afterChangeElement_MKT_MSG_TYPE_CHAR(element, entity);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            afterAddElement_MKT_MSG_TYPE_CHAR(sourceElement, targetEntity);
            return;
        }
 
        invalidList(listName);
    }
 
    /**
     * Deletion passes only the target's id, not a loaded entity.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            aboutToDeleteElement_MKT_MSG_TYPE_CHAR(sourceElement, targetId);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            afterPopulateList_MKT_MSG_TYPE_CHAR(targetList, sourceList, sourceListParent);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            bindListQuery_MKT_MSG_TYPE_CHAR(query, parentEntity);
            return;
        }
 
        invalidList(listName);
    }
 
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            copyList_MKT_MSG_TYPE_CHAR(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
 
        invalidList(listName);
    }
 
    /**
     * The null return is reached only if invalidList returns normally. Callers then get null for
     * an unknown list name.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            return copyEntity_MKT_MSG_TYPE_CHAR(original, newIdFields, newId, childDefinition);
        }
 
        invalidList(listName);
 
        return null;
    }
 
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        if ("MKT_MSG_TYPE_CHAR".equals(listName)) {
            afterSaveList_MKT_MSG_TYPE_CHAR(sourceList, entityList, parentEntity);
            return;
        }
 
        invalidList(listName);
    }
 
    /**
     * Unlike the dispatchers above, createList and saveList send every name, "MKT_MSG_TYPE_CHAR"
     * included, to invalidList. No list is handled through these two paths here.
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName = itemList.getName();
 
        invalidList(listName);
    }
 
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        invalidList(listName);
    }

    /**
     * Each private bridge casts the framework's base types to the characteristic list, the
     * characteristic entity or DTO, or the market message type, then calls the typed protected
     * overload of the same name.
     */
    private void afterPopulateList_MKT_MSG_TYPE_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        afterPopulateList_MKT_MSG_TYPE_CHAR(targetList, (F1MarketMessageTypeCharacteristics)sourceList, (F1MarketMessageType)sourceListParent);
    }

    /**
     * Runs after the characteristic rows are populated. The default leaves targetList as it was
     * filled.
     */
    protected void afterPopulateList_MKT_MSG_TYPE_CHAR(ItemList<DataElement> targetList, F1MarketMessageTypeCharacteristics characteristics, F1MarketMessageType sourceF1MarketMessageType) {
        
    }

    private void copyList_MKT_MSG_TYPE_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_MKT_MSG_TYPE_CHAR((F1MarketMessageType)originalOwner, (F1MarketMessageType)newOwner, parentIdFields, listDef);
    }
 
    /**
     * The default copies the characteristic list through privateCopyList with the same arguments.
     * Override this to filter or change what is copied to the new owner.
     */
    protected void copyList_MKT_MSG_TYPE_CHAR(F1MarketMessageType originalOwner, F1MarketMessageType newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_MKT_MSG_TYPE_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_MKT_MSG_TYPE_CHAR(targetElement, (F1MarketMessageTypeCharacteristic)sourceEntity);
    }

    private void beforeChangeElement_MKT_MSG_TYPE_CHAR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
        beforeChangeElement_MKT_MSG_TYPE_CHAR(sourceElement, (F1MarketMessageTypeCharacteristic_DTO)changedDto, (F1MarketMessageTypeCharacteristic)originalEntity);
    }

    private void beforeAddElement_MKT_MSG_TYPE_CHAR(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_MKT_MSG_TYPE_CHAR(sourceElement, (F1MarketMessageTypeCharacteristic_DTO)newDto);
    }

    private void afterChangeElement_MKT_MSG_TYPE_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_MKT_MSG_TYPE_CHAR(sourceElement, (F1MarketMessageTypeCharacteristic)targetEntity);
    }

    private void afterAddElement_MKT_MSG_TYPE_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_MKT_MSG_TYPE_CHAR(sourceElement, (F1MarketMessageTypeCharacteristic)targetEntity);
    }

    /**
     * The result is cast back to the caller's type E. This only works when E is the characteristic
     * entity, which the name check in copyEntity is relied on to ensure.
     */
    private <E extends BusinessEntity> E copyEntity_MKT_MSG_TYPE_CHAR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E)copyEntity_MKT_MSG_TYPE_CHAR((F1MarketMessageTypeCharacteristic)original, newIdFields, (F1MarketMessageTypeCharacteristic_Id)newId, childDefinition);
    }

    /**
     * These element hooks are empty by default. The before hooks receive the DTO before it is
     * applied; the after hooks receive the resulting entity.
     */
    protected void afterPopulateElement_MKT_MSG_TYPE_CHAR(DataElement targetDataElement, F1MarketMessageTypeCharacteristic sourceF1MarketMessageTypeCharacteristic) {
        
    }

    protected void beforeChangeElement_MKT_MSG_TYPE_CHAR(DataElement sourceDataElement, F1MarketMessageTypeCharacteristic_DTO changedDTO, F1MarketMessageTypeCharacteristic originalF1MarketMessageTypeCharacteristic) {
        
    }

    protected void beforeAddElement_MKT_MSG_TYPE_CHAR(DataElement sourceDataElement, F1MarketMessageTypeCharacteristic_DTO newF1MarketMessageTypeCharacteristicDTO) {
        
    }

    protected void afterChangeElement_MKT_MSG_TYPE_CHAR(DataElement sourceDataElement, F1MarketMessageTypeCharacteristic targetF1MarketMessageTypeCharacteristic) {
        
    }

    protected void afterAddElement_MKT_MSG_TYPE_CHAR(DataElement sourceDataElement, F1MarketMessageTypeCharacteristic targetF1MarketMessageTypeCharacteristic) {
        
    }

    /**
     * The default copy of a characteristic is only privateCopyEntity with the id narrowed by the
     * bridge above.
     */
    protected F1MarketMessageTypeCharacteristic copyEntity_MKT_MSG_TYPE_CHAR(F1MarketMessageTypeCharacteristic originalF1MarketMessageTypeCharacteristic, Map<String, Object> newIdFields, F1MarketMessageTypeCharacteristic_Id newId, DataElementDefinition childDefinition){
        F1MarketMessageTypeCharacteristic newF1MarketMessageTypeCharacteristic = privateCopyEntity(originalF1MarketMessageTypeCharacteristic, newIdFields, newId, childDefinition);

         return newF1MarketMessageTypeCharacteristic;
    }

    private void aboutToDeleteElement_MKT_MSG_TYPE_CHAR(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_MKT_MSG_TYPE_CHAR(sourceElement, (F1MarketMessageTypeCharacteristic_Id)targetId);
    }

    /**
     * Gets the typed id of the characteristic about to be deleted. The default does nothing.
     */
    protected void aboutToDeleteElement_MKT_MSG_TYPE_CHAR(DataElement sourceElement, F1MarketMessageTypeCharacteristic_Id targetF1MarketMessageTypeCharacteristicId){
    }

    private void bindListQuery_MKT_MSG_TYPE_CHAR(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_MKT_MSG_TYPE_CHAR(query, (F1MarketMessageType)parentEntity);
    }

    /**
     * The default binds nothing and leaves the query as it was received.
     */
    protected void bindListQuery_MKT_MSG_TYPE_CHAR(BindableQuery query, F1MarketMessageType parentF1MarketMessageType){
    }

    private void afterSaveList_MKT_MSG_TYPE_CHAR(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        afterSaveList_MKT_MSG_TYPE_CHAR(sourceList, (F1MarketMessageTypeCharacteristics)entityList, (F1MarketMessageType)parentEntity);
    }

    /**
     * Runs after the characteristic list is saved and receives both the submitted rows and the
     * entity list. The default does nothing.
     */
    protected void afterSaveList_MKT_MSG_TYPE_CHAR(ItemList<DataElement> sourceList, F1MarketMessageTypeCharacteristics characteristics, F1MarketMessageType parentF1MarketMessageType) {
        
    }
}
