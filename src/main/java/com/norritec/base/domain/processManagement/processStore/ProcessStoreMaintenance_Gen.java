package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * @generated
 */
abstract class ProcessStoreMaintenance_Gen extends EntityPageMaintenance<ProcessStore> {
    /**
     * @generated
     */
    public interface DEFAULTS {
    }

    /**
     * @generated
     */
    public interface STRUCTURE {
        /**
         *
         * bus object status translated code
         */
        public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

        /**
         *
         * bus object status reason translated code
         */
        public static final StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");

        /**
         *
         * bus object xml data area
         */
        public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

        /**
         *
         * bus object
         */
        public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

        /**
         *
         * created date-time
         */
        public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

        /**
         *
         * ILM Archive Indicator
         */
        public static final BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");

        /**
         *
         * ILM date
         */
        public static final DateRowField ILM_DT = new DateRowField("ILM_DT");

        /**
         *
         * last panel name
         */
        public static final StringRowField LAST_PANEL_NAME = new StringRowField("LAST_PANEL_NAME");

        /**
         *
         * process code
         */
        public static final StringRowField PROCESS_CD = new StringRowField("PROCESS_CD");

        /**
         *
         * process store
         */
        public static final StringRowField PROC_STORE_ID = new StringRowField("PROC_STORE_ID");

        /**
         *
         * saved date-time
         */
        public static final DateTimeRowField SAVE_DTTM = new DateTimeRowField("SAVE_DTTM");

        /**
         *
         * status update date-time
         */
        public static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");

        /**
         *
         * user ID
         */
        public static final StringRowField USER_ID = new StringRowField("USER_ID");

        /**
         *
         * version
         */
        public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        /**
         * @generated
         */
        public interface HEADER {
            /**
             * This field appears in the header area of the corresponding
             * maintenance object page.
             * <p />
             *
             * process store
             */
            public static final StringHeaderField PROC_STORE_ID = new StringHeaderField("PROC_STORE_ID");
        }

        /**
         * @generated
         */
        public interface list_PROC_STORE_DTL_ELEMENTS {
            /**
             * @generated
             */
            public static final ServiceListConstant name = new ServiceListConstant("PROC_STORE_DTL_ELEMENTS");

            /**
             *
             * adhoc char val
             */
            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            /**
             *
             * char type
             */
            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            /**
             *
             * char val
             */
            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            /**
             *
             * char val FK 1
             */
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            /**
             *
             * charact FK2
             */
            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            /**
             *
             * char val FK3
             */
            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            /**
             *
             * CHAR val FK4
             */
            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            /**
             *
             * character foreign key 5
             */
            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            /**
             *
             * process store
             */
            public static final StringRowField PROC_STORE_ID = new StringRowField("PROC_STORE_ID");

            /**
             *
             * sequence number
             */
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             *
             * search char val
             */
            public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

            /**
             *
             * version
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * @generated
         */
        public interface list_PROC_STORE_LOG {
            /**
             * @generated
             */
            public static final ServiceListConstant name = new ServiceListConstant("PROC_STORE_LOG");

            /**
             *
             * adhoc char val
             */
            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            /**
             *
             * bus object status translated code
             */
            public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

            /**
             *
             * bus object status reason translated code
             */
            public static final StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");

            /**
             *
             * char type
             */
            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            /**
             *
             * char val
             */
            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            /**
             *
             * char val FK 1
             */
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            /**
             *
             * charact FK2
             */
            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            /**
             *
             * char val FK3
             */
            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            /**
             *
             * CHAR val FK4
             */
            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            /**
             *
             * character foreign key 5
             */
            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            /**
             *
             * descr long
             */
            public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

            /**
             *
             * log date-time
             */
            public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");

            /**
             *
             * log entry type flag
             */
            public static final LookupRowField<LogEntryTypeLookup,LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<LogEntryTypeLookup,LogEntryTypeLookup>("LOG_ENTRY_TYPE_FLG");

            /**
             *
             * message cat nbr
             */
            public static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

            /**
             *
             * message nbr
             */
            public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

            /**
             *
             * process store
             */
            public static final StringRowField PROC_STORE_ID = new StringRowField("PROC_STORE_ID");

            /**
             * Sequence field
             */
            public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

            /**
             *
             * user ID
             */
            public static final StringRowField USER_ID = new StringRowField("USER_ID");

            /**
             *
             * version
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * @generated
         */
        public interface list_PROC_STORE_LOG_PARM {
            /**
             * @generated
             */
            public static final ServiceListConstant name = new ServiceListConstant("PROC_STORE_LOG_PARM");

            /**
             *
             * message parameter translated code
             */
            public static final LookupRowField<MessageParameterTypeLookup,MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<MessageParameterTypeLookup,MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");

            /**
             *
             * message parameter value
             */
            public static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");

            /**
             *
             * parameter sequence
             */
            public static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");

            /**
             *
             * process store
             */
            public static final StringRowField PROC_STORE_ID = new StringRowField("PROC_STORE_ID");

            /**
             * Sequence field
             */
            public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

            /**
             *
             * version
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
    }

    /**
     * @generated
     */
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (ProcessStore) sourceEntity);
    }

    /**
     * @generated
     */
    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
        beforeChangeRoot(sourceElement, (ProcessStore_DTO) newDTO, (ProcessStore) originalEntity);
    }

    /**
     * @generated
     */
    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (ProcessStore) targetEntity);
    }

    /**
     * @generated
     */
    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (ProcessStore_DTO) newDTO);
    }

    /**
     * @generated
     */
    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (ProcessStore) newEntity);
    }

    /**
     * @generated
     */
    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (ProcessStore) targetEntity);
    }

    /**
     * @generated
     */
    @Override
    protected final ProcessStore copyEntityRoot(ProcessStore original, Map<String,Object> newIdFields, EntityId<? super ProcessStore> newId, DataElementDefinition childDefinition) {
        return copyEntityRoot(original, newIdFields, (ProcessStore_Id) newId, childDefinition);
    }

    /**
     * @generated
     */
    protected void afterReadRoot(DataElement targetElement, ProcessStore sourceProcessStore) {}

    /**
     * @generated
     */
    protected void beforeChangeRoot(DataElement sourceElement, ProcessStore_DTO newDTO, ProcessStore originalProcessStore) {}

    /**
     * @generated
     */
    protected void afterChangeRoot(DataElement sourceElement, ProcessStore targetProcessStore) {}

    /**
     * @generated
     */
    protected void beforeAddRoot(DataElement sourceElement, ProcessStore_DTO newDTO) {}

    /**
     * @generated
     */
    protected void afterAddRoot(DataElement sourceElement, ProcessStore newProcessStore) {}

    /**
     * @generated
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, ProcessStore targetProcessStore) {}

    /**
     * @generated
     */
    protected ProcessStore copyEntityRoot(ProcessStore originalProcessStore, Map<String,Object> newIdFields, ProcessStore_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalProcessStore, newIdFields, newId, childDefinition);
    }

    /**
     * @generated
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            afterPopulateElement_PROC_STORE_DTL_ELEMENTS(targetElement, sourceEntity);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            afterPopulateElement_PROC_STORE_LOG(targetElement, sourceEntity);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            afterPopulateElement_PROC_STORE_LOG_PARM(targetElement, sourceEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            beforeChangeElement_PROC_STORE_DTL_ELEMENTS(element, sourceDto, originalEntity);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            beforeChangeElement_PROC_STORE_LOG(element, sourceDto, originalEntity);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            beforeChangeElement_PROC_STORE_LOG_PARM(element, sourceDto, originalEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            beforeAddElement_PROC_STORE_DTL_ELEMENTS(sourceElement, newDto);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            beforeAddElement_PROC_STORE_LOG(sourceElement, newDto);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            beforeAddElement_PROC_STORE_LOG_PARM(sourceElement, newDto);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            afterChangeElement_PROC_STORE_DTL_ELEMENTS(element, entity);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            afterChangeElement_PROC_STORE_LOG(element, entity);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            afterChangeElement_PROC_STORE_LOG_PARM(element, entity);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            afterAddElement_PROC_STORE_DTL_ELEMENTS(sourceElement, targetEntity);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            afterAddElement_PROC_STORE_LOG(sourceElement, targetEntity);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            afterAddElement_PROC_STORE_LOG_PARM(sourceElement, targetEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            aboutToDeleteElement_PROC_STORE_DTL_ELEMENTS(sourceElement, targetId);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            aboutToDeleteElement_PROC_STORE_LOG(sourceElement, targetId);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            aboutToDeleteElement_PROC_STORE_LOG_PARM(sourceElement, targetId);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            afterPopulateList_PROC_STORE_DTL_ELEMENTS(targetList, sourceList, sourceListParent);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            afterPopulateList_PROC_STORE_LOG(targetList, sourceList, sourceListParent);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            afterPopulateList_PROC_STORE_LOG_PARM(targetList, sourceList, sourceListParent);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            bindListQuery_PROC_STORE_DTL_ELEMENTS(query, parentEntity);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            bindListQuery_PROC_STORE_LOG(query, parentEntity);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            bindListQuery_PROC_STORE_LOG_PARM(query, parentEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            copyList_PROC_STORE_DTL_ELEMENTS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            copyList_PROC_STORE_LOG(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            copyList_PROC_STORE_LOG_PARM(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            return copyEntity_PROC_STORE_DTL_ELEMENTS(original, newIdFields, newId, childDefinition);
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            return copyEntity_PROC_STORE_LOG(original, newIdFields, newId, childDefinition);
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            return copyEntity_PROC_STORE_LOG_PARM(original, newIdFields, newId, childDefinition);
        }
        invalidList(listName);
        return null;
    }

    /**
     * @generated
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        if ("PROC_STORE_DTL_ELEMENTS".equals(listName)) {
            afterSaveList_PROC_STORE_DTL_ELEMENTS(sourceList, entityList, parentEntity);
            return;
        }
        if ("PROC_STORE_LOG".equals(listName)) {
            afterSaveList_PROC_STORE_LOG(sourceList, entityList, parentEntity);
            return;
        }
        if ("PROC_STORE_LOG_PARM".equals(listName)) {
            afterSaveList_PROC_STORE_LOG_PARM(sourceList, entityList, parentEntity);
            return;
        }
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName = itemList.getName();
        invalidList(listName);
    }

    /**
     * @generated
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        invalidList(listName);
    }

    /**
     * @generated
     */
    private void afterPopulateList_PROC_STORE_DTL_ELEMENTS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        afterPopulateList_PROC_STORE_DTL_ELEMENTS(targetList, (ProcessStoreProcessStoreDetailElements) sourceList, (ProcessStore) sourceListParent);
    }

    /**
     * @generated
     */
    protected void afterPopulateList_PROC_STORE_DTL_ELEMENTS(ItemList<DataElement> targetList, ProcessStoreProcessStoreDetailElements processStoreDetailElements,
        ProcessStore sourceProcessStore) {
    }

    /**
     * @generated
     */
    private void copyList_PROC_STORE_DTL_ELEMENTS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
        copyList_PROC_STORE_DTL_ELEMENTS((ProcessStore) originalOwner, (ProcessStore) newOwner, parentIdFields, listDef);
    }

    /**
     * @generated
     */
    protected void copyList_PROC_STORE_DTL_ELEMENTS(ProcessStore originalOwner, ProcessStore newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * @generated
     */
    private void afterPopulateElement_PROC_STORE_DTL_ELEMENTS(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_PROC_STORE_DTL_ELEMENTS(targetElement, (ProcessStoreDetailElements) sourceEntity);
    }

    /**
     * @generated
     */
    private void beforeChangeElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
        beforeChangeElement_PROC_STORE_DTL_ELEMENTS(sourceElement, (ProcessStoreDetailElements_DTO) changedDto, (ProcessStoreDetailElements) originalEntity);
    }

    /**
     * @generated
     */
    private void beforeAddElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_PROC_STORE_DTL_ELEMENTS(sourceElement, (ProcessStoreDetailElements_DTO) newDto);
    }

    /**
     * @generated
     */
    private void afterChangeElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_PROC_STORE_DTL_ELEMENTS(sourceElement, (ProcessStoreDetailElements) targetEntity);
    }

    /**
     * @generated
     */
    private void afterAddElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_PROC_STORE_DTL_ELEMENTS(sourceElement, (ProcessStoreDetailElements) targetEntity);
    }

    /**
     * @generated
     */
    private <E extends BusinessEntity> E copyEntity_PROC_STORE_DTL_ELEMENTS(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_PROC_STORE_DTL_ELEMENTS((ProcessStoreDetailElements) original, newIdFields, (ProcessStoreDetailElements_Id) newId, childDefinition);
    }

    /**
     * @generated
     */
    protected void afterPopulateElement_PROC_STORE_DTL_ELEMENTS(DataElement targetDataElement, ProcessStoreDetailElements sourceProcessStoreDetailElements) {}

    /**
     * @generated
     */
    protected void beforeChangeElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceDataElement, ProcessStoreDetailElements_DTO changedDTO, ProcessStoreDetailElements originalProcessStoreDetailElements) {}

    /**
     * @generated
     */
    protected void beforeAddElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceDataElement, ProcessStoreDetailElements_DTO newProcessStoreDetailElementsDTO) {}

    /**
     * @generated
     */
    protected void afterChangeElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceDataElement, ProcessStoreDetailElements targetProcessStoreDetailElements) {}

    /**
     * @generated
     */
    protected void afterAddElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceDataElement, ProcessStoreDetailElements targetProcessStoreDetailElements) {}

    /**
     * @generated
     */
    protected ProcessStoreDetailElements copyEntity_PROC_STORE_DTL_ELEMENTS(ProcessStoreDetailElements originalProcessStoreDetailElements, Map<String,Object> newIdFields, ProcessStoreDetailElements_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalProcessStoreDetailElements, newIdFields, newId, childDefinition);
    }

    /**
     * @generated
     */
    private void aboutToDeleteElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_PROC_STORE_DTL_ELEMENTS(sourceElement, (ProcessStoreDetailElements_Id) targetId);
    }

    /**
     * @generated
     */
    protected void aboutToDeleteElement_PROC_STORE_DTL_ELEMENTS(DataElement sourceElement, ProcessStoreDetailElements_Id targetProcessStoreDetailElementsId) {}

    /**
     * @generated
     */
    private void bindListQuery_PROC_STORE_DTL_ELEMENTS(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_PROC_STORE_DTL_ELEMENTS(query, (ProcessStore) parentEntity);
    }

    /**
     * @generated
     */
    protected void bindListQuery_PROC_STORE_DTL_ELEMENTS(BindableQuery query, ProcessStore parentProcessStore) {}

    /**
     * @generated
     */
    private void afterSaveList_PROC_STORE_DTL_ELEMENTS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        afterSaveList_PROC_STORE_DTL_ELEMENTS(sourceList, (ProcessStoreProcessStoreDetailElements) entityList, (ProcessStore) parentEntity);
    }

    /**
     * @generated
     */
    protected void afterSaveList_PROC_STORE_DTL_ELEMENTS(ItemList<DataElement> sourceList, ProcessStoreProcessStoreDetailElements processStoreDetailElements, ProcessStore parentProcessStore) {}

    /**
     * @generated
     */
    private void afterPopulateList_PROC_STORE_LOG(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        afterPopulateList_PROC_STORE_LOG(targetList, (ProcessStoreLogs) sourceList, (ProcessStore) sourceListParent);
    }

    /**
     * @generated
     */
    protected void afterPopulateList_PROC_STORE_LOG(ItemList<DataElement> targetList, ProcessStoreLogs logs, ProcessStore sourceProcessStore) {}

    /**
     * @generated
     */
    private void copyList_PROC_STORE_LOG(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
        copyList_PROC_STORE_LOG((ProcessStore) originalOwner, (ProcessStore) newOwner, parentIdFields, listDef);
    }

    /**
     * @generated
     */
    protected void copyList_PROC_STORE_LOG(ProcessStore originalOwner, ProcessStore newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * @generated
     */
    private void afterPopulateElement_PROC_STORE_LOG(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_PROC_STORE_LOG(targetElement, (ProcessStoreLog) sourceEntity);
    }

    /**
     * @generated
     */
    private void beforeChangeElement_PROC_STORE_LOG(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
        beforeChangeElement_PROC_STORE_LOG(sourceElement, (ProcessStoreLog_DTO) changedDto, (ProcessStoreLog) originalEntity);
    }

    /**
     * @generated
     */
    private void beforeAddElement_PROC_STORE_LOG(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_PROC_STORE_LOG(sourceElement, (ProcessStoreLog_DTO) newDto);
    }

    /**
     * @generated
     */
    private void afterChangeElement_PROC_STORE_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_PROC_STORE_LOG(sourceElement, (ProcessStoreLog) targetEntity);
    }

    /**
     * @generated
     */
    private void afterAddElement_PROC_STORE_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_PROC_STORE_LOG(sourceElement, (ProcessStoreLog) targetEntity);
    }

    /**
     * @generated
     */
    private <E extends BusinessEntity> E copyEntity_PROC_STORE_LOG(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_PROC_STORE_LOG((ProcessStoreLog) original, newIdFields, (ProcessStoreLog_Id) newId, childDefinition);
    }

    /**
     * @generated
     */
    protected void afterPopulateElement_PROC_STORE_LOG(DataElement targetDataElement, ProcessStoreLog sourceProcessStoreLog) {}

    /**
     * @generated
     */
    protected void beforeChangeElement_PROC_STORE_LOG(DataElement sourceDataElement, ProcessStoreLog_DTO changedDTO, ProcessStoreLog originalProcessStoreLog) {}

    /**
     * @generated
     */
    protected void beforeAddElement_PROC_STORE_LOG(DataElement sourceDataElement, ProcessStoreLog_DTO newProcessStoreLogDTO) {}

    /**
     * @generated
     */
    protected void afterChangeElement_PROC_STORE_LOG(DataElement sourceDataElement, ProcessStoreLog targetProcessStoreLog) {}

    /**
     * @generated
     */
    protected void afterAddElement_PROC_STORE_LOG(DataElement sourceDataElement, ProcessStoreLog targetProcessStoreLog) {}

    /**
     * @generated
     */
    protected ProcessStoreLog copyEntity_PROC_STORE_LOG(ProcessStoreLog originalProcessStoreLog, Map<String,Object> newIdFields, ProcessStoreLog_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalProcessStoreLog, newIdFields, newId, childDefinition);
    }

    /**
     * @generated
     */
    private void aboutToDeleteElement_PROC_STORE_LOG(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_PROC_STORE_LOG(sourceElement, (ProcessStoreLog_Id) targetId);
    }

    /**
     * @generated
     */
    protected void aboutToDeleteElement_PROC_STORE_LOG(DataElement sourceElement, ProcessStoreLog_Id targetProcessStoreLogId) {}

    /**
     * @generated
     */
    private void bindListQuery_PROC_STORE_LOG(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_PROC_STORE_LOG(query, (ProcessStore) parentEntity);
    }

    /**
     * @generated
     */
    protected void bindListQuery_PROC_STORE_LOG(BindableQuery query, ProcessStore parentProcessStore) {}

    /**
     * @generated
     */
    private void afterSaveList_PROC_STORE_LOG(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        afterSaveList_PROC_STORE_LOG(sourceList, (ProcessStoreLogs) entityList, (ProcessStore) parentEntity);
    }

    /**
     * @generated
     */
    protected void afterSaveList_PROC_STORE_LOG(ItemList<DataElement> sourceList, ProcessStoreLogs logs, ProcessStore parentProcessStore) {}

    /**
     * @generated
     */
    private void afterPopulateList_PROC_STORE_LOG_PARM(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        afterPopulateList_PROC_STORE_LOG_PARM(targetList, (ProcessStoreLogParameters) sourceList, (ProcessStoreLog) sourceListParent);
    }

    /**
     * @generated
     */
    protected void afterPopulateList_PROC_STORE_LOG_PARM(ItemList<DataElement> targetList, ProcessStoreLogParameters parameters, ProcessStoreLog sourceProcessStoreLog) {}

    /**
     * @generated
     */
    private void copyList_PROC_STORE_LOG_PARM(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
        copyList_PROC_STORE_LOG_PARM((ProcessStoreLog) originalOwner, (ProcessStoreLog) newOwner, parentIdFields, listDef);
    }

    /**
     * @generated
     */
    protected void copyList_PROC_STORE_LOG_PARM(ProcessStoreLog originalOwner, ProcessStoreLog newOwner, Map<String,Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * @generated
     */
    private void afterPopulateElement_PROC_STORE_LOG_PARM(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_PROC_STORE_LOG_PARM(targetElement, (ProcessStoreLogParameter) sourceEntity);
    }

    /**
     * @generated
     */
    private void beforeChangeElement_PROC_STORE_LOG_PARM(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
        beforeChangeElement_PROC_STORE_LOG_PARM(sourceElement, (ProcessStoreLogParameter_DTO) changedDto, (ProcessStoreLogParameter) originalEntity);
    }

    /**
     * @generated
     */
    private void beforeAddElement_PROC_STORE_LOG_PARM(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_PROC_STORE_LOG_PARM(sourceElement, (ProcessStoreLogParameter_DTO) newDto);
    }

    /**
     * @generated
     */
    private void afterChangeElement_PROC_STORE_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_PROC_STORE_LOG_PARM(sourceElement, (ProcessStoreLogParameter) targetEntity);
    }

    /**
     * @generated
     */
    private void afterAddElement_PROC_STORE_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_PROC_STORE_LOG_PARM(sourceElement, (ProcessStoreLogParameter) targetEntity);
    }

    /**
     * @generated
     */
    private <E extends BusinessEntity> E copyEntity_PROC_STORE_LOG_PARM(E original, Map<String,Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_PROC_STORE_LOG_PARM((ProcessStoreLogParameter) original, newIdFields, (ProcessStoreLogParameter_Id) newId, childDefinition);
    }

    /**
     * @generated
     */
    protected void afterPopulateElement_PROC_STORE_LOG_PARM(DataElement targetDataElement, ProcessStoreLogParameter sourceProcessStoreLogParameter) {}

    /**
     * @generated
     */
    protected void beforeChangeElement_PROC_STORE_LOG_PARM(DataElement sourceDataElement, ProcessStoreLogParameter_DTO changedDTO, ProcessStoreLogParameter originalProcessStoreLogParameter) {}

    /**
     * @generated
     */
    protected void beforeAddElement_PROC_STORE_LOG_PARM(DataElement sourceDataElement, ProcessStoreLogParameter_DTO newProcessStoreLogParameterDTO) {}

    /**
     * @generated
     */
    protected void afterChangeElement_PROC_STORE_LOG_PARM(DataElement sourceDataElement, ProcessStoreLogParameter targetProcessStoreLogParameter) {}

    /**
     * @generated
     */
    protected void afterAddElement_PROC_STORE_LOG_PARM(DataElement sourceDataElement, ProcessStoreLogParameter targetProcessStoreLogParameter) {}

    /**
     * @generated
     */
    protected ProcessStoreLogParameter copyEntity_PROC_STORE_LOG_PARM(ProcessStoreLogParameter originalProcessStoreLogParameter, Map<String,Object> newIdFields, ProcessStoreLogParameter_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalProcessStoreLogParameter, newIdFields, newId, childDefinition);
    }

    /**
     * @generated
     */
    private void aboutToDeleteElement_PROC_STORE_LOG_PARM(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_PROC_STORE_LOG_PARM(sourceElement, (ProcessStoreLogParameter_Id) targetId);
    }

    /**
     * @generated
     */
    protected void aboutToDeleteElement_PROC_STORE_LOG_PARM(DataElement sourceElement, ProcessStoreLogParameter_Id targetProcessStoreLogParameterId) {}

    /**
     * @generated
     */
    private void bindListQuery_PROC_STORE_LOG_PARM(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_PROC_STORE_LOG_PARM(query, (ProcessStoreLog) parentEntity);
    }

    /**
     * @generated
     */
    protected void bindListQuery_PROC_STORE_LOG_PARM(BindableQuery query, ProcessStoreLog parentProcessStoreLog) {}

    /**
     * @generated
     */
    private void afterSaveList_PROC_STORE_LOG_PARM(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        afterSaveList_PROC_STORE_LOG_PARM(sourceList, (ProcessStoreLogParameters) entityList, (ProcessStoreLog) parentEntity);
    }

    /**
     * @generated
     */
    protected void afterSaveList_PROC_STORE_LOG_PARM(ItemList<DataElement> sourceList, ProcessStoreLogParameters parameters, ProcessStoreLog parentProcessStoreLog) {}
}
