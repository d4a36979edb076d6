package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AllowDeleteLookup;
import com.norritec.base.api.lookup.AutoSaveLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PanelTypeLookup;
import com.norritec.base.api.lookup.ProcessDefinitionStatusLookup;
import com.norritec.base.api.lookup.RetainLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Process Definition
 */
abstract class ProcessDefinitionMaintenance_Gen extends EntityPageMaintenance<ProcessDefinition> {
    /**
     * The defaults group.
     */
    public interface DEFAULTS { }

    /**
     * The structure group.
     */
    public interface STRUCTURE {
        /**
         * Allow Delete
         */
        LookupRowField<AllowDeleteLookup, AllowDeleteLookup> ALLOW_DELETE_FLG =
            new LookupRowField("ALLOW_DELETE_FLG");

        /**
         * Autosave
         */
        LookupRowField<AutoSaveLookup, AutoSaveLookup> AUTOSAVE_FLG =
            new LookupRowField("AUTOSAVE_FLG");

        /**
         * Business Object XML
         */
        XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

        /**
         * Business Object Code
         */
        StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

        /**
         * Description
         */
        StringRowField DESCR100 = new StringRowField("DESCR100");

        /**
         * Long Description
         */
        StringRowField DESCRLONG = new StringRowField("DESCRLONG");

        /**
         * Owner
         */
        LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
            new LookupRowField("OWNER_FLG");

        /**
         * Process
         */
        StringRowField PROCESS_CD = new StringRowField("PROCESS_CD");

        /**
         * Process BPA XML
         */
        StringRowField PROC_BPA = new StringRowField("PROC_BPA");

        /**
         * Status
         */
        LookupRowField<ProcessDefinitionStatusLookup, ProcessDefinitionStatusLookup> PROC_DEFN_STATUS_FLG =
            new LookupRowField("PROC_DEFN_STATUS_FLG");

        /**
         * Process Store Manager Name
         */
        StringRowField PROC_STORE_MGR_SS = new StringRowField("PROC_STORE_MGR_SS");

        /**
         * Process Storage Business Object
         */
        StringRowField PROC_STR_BUS_OBJ_CD = new StringRowField("PROC_STR_BUS_OBJ_CD");

        /**
         * Retain
         */
        LookupRowField<RetainLookup, RetainLookup> RETAIN_FLG =
            new LookupRowField("RETAIN_FLG");

        /**
         * Version
         */
        BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        /**
         * The header fields group.
         */
        public interface HEADER {
            /**
             * Process
             */
            StringHeaderField PROCESS_CD = new StringHeaderField("PROCESS_CD");
        }

        /**
         * Next Panels
         */
        public interface list_NEXT_PANELS {
            /**
             * The list name.
             */
            ServiceListConstant name = new ServiceListConstant("NEXT_PANELS");

            /**
             * Next Panel Button Label
             */
            StringRowField BUTTON_LABEL_FLD = new StringRowField("BUTTON_LABEL_FLD");

            /**
             * Next Panel Name
             */
            StringRowField NEXT_PANEL_NAME = new StringRowField("NEXT_PANEL_NAME");

            /**
             * Owner
             */
            LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
                new LookupRowField("OWNER_FLG");

            /**
             * Panel Name
             */
            StringRowField PANEL_NAME = new StringRowField("PANEL_NAME");

            /**
             * Process
             */
            StringRowField PROCESS_CD = new StringRowField("PROCESS_CD");

            /**
             * Version
             */
            BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Panels
         */
        public interface list_PROCESS_PANELS {
            /**
             * The list name.
             */
            ServiceListConstant name = new ServiceListConstant("PROCESS_PANELS");

            /**
             * BPA Xml Data Area
             */
            StringRowField DATA_AREA_CD = new StringRowField("DATA_AREA_CD");

            /**
             * Display Sequence
             */
            BigIntegerRowField DISP_SEQ = new BigIntegerRowField("DISP_SEQ");

            /**
             * Final Panel
             */
            BooleanRowField FINAL_PANEL_SW = new BooleanRowField("FINAL_PANEL_SW");

            /**
             * Initial Panel
             */
            BooleanRowField INITIAL_PANEL_SW = new BooleanRowField("INITIAL_PANEL_SW");

            /**
             * Owner
             */
            LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
                new LookupRowField("OWNER_FLG");

            /**
             * Panel Label
             */
            StringRowField PANEL_LABEL_FLD = new StringRowField("PANEL_LABEL_FLD");

            /**
             * Panel Name
             */
            StringRowField PANEL_NAME = new StringRowField("PANEL_NAME");

            /**
             * Panel Title
             */
            StringRowField PANEL_TITLE_FLD = new StringRowField("PANEL_TITLE_FLD");

            /**
             * Panel Type
             */
            LookupRowField<PanelTypeLookup, PanelTypeLookup> PANEL_TYPE_FLG =
                new LookupRowField("PANEL_TYPE_FLG");

            /**
             * Parent Panel Name
             */
            StringRowField PARENT_PANEL_NAME = new StringRowField("PARENT_PANEL_NAME");

            /**
             * Postprocessing
             */
            StringRowField POST_PROC = new StringRowField("POST_PROC");

            /**
             * Preprocessing
             */
            StringRowField PRE_PROC = new StringRowField("PRE_PROC");

            /**
             * Process
             */
            StringRowField PROCESS_CD = new StringRowField("PROCESS_CD");

            /**
             * Page Map
             */
            StringRowField UI_MAP_CD = new StringRowField("UI_MAP_CD");

            /**
             * Version
             */
            BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
    }


    /**
     * Called by super class after reading the entity and populating this root level of the DataElement. When reading
     * display data, only limited fields are populated. This method can be used to populate additional fields in the
     * element by reading other entities. This method is called before processing XSLTs, if any.
     */
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        // The cast is what selects the typed overload below. Without it, the call resolves back to
        // this same method and recurses until the stack overflows. A source entity that is not a
        // ProcessDefinition fails here with a ClassCastException before any subclass hook runs.
        // The other root and element forwarders depend on their casts in the same way.
        afterReadRoot(targetElement, ((ProcessDefinition) sourceEntity));
    }

    /**
     * Called by super class before copying fields from DTO into the entity, just before the field copying or any XSLTs
     * are applied. This method can be used to process before copy XSLTs that are contained in the DTO.
     */
    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
        BusinessEntity originalEntity) {
        // Both arguments are narrowed. Java evaluates them left to right, so a DTO that is not a
        // ProcessDefinition_DTO fails before the entity cast is tried.
        beforeChangeRoot(sourceElement, ((ProcessDefinition_DTO) newDTO),
            ((ProcessDefinition) originalEntity));
    }

    /**
     * Called by super class after populating the element with values from the entity. This method can be used to
     * populate additional fields in the element by reading other entities. This method is called before processing
     * XSLTs, if any.
     */
    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, ((ProcessDefinition) targetEntity));
    }

    /**
     * Called by super class before copying fields from DTO into the entity, just before the field copying or any XSLTs
     * are applied. This method can be used to process before copy XSLTs that are contained in the DTO.
     */
    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, ((ProcessDefinition_DTO) newDTO));
    }

    /**
     * Called by super class after populating the element with values from the entity. This method can be used to
     * populate additional fields in the element by reading other entities. This method is called before processing
     * XSLTs, if any.
     */
    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        // The new entity must be a ProcessDefinition for the typed afterAddRoot hook to run.
        afterAddRoot(sourceElement, ((ProcessDefinition) newEntity));
    }

    /**
     * This method is called just before the business object is deleted. The objects of the business object, its children
     * and lists, will have been set up as per the current version. However, the business object has not been deleted.
     * Called by super class just prior to deleting business object. Method is called after the data in the form has had
     * the pre-delete XSLT applied.
     */
    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // The entity about to be deleted must be a ProcessDefinition, or the typed hook is never
        // reached.
        aboutToDeleteRoot(sourceElement, ((ProcessDefinition) targetEntity));
    }

    /**
     * This method is called when an instance is copied. Copy the original object and return the new object. Objects in
     * child lists and collections or child objects have already been copied. Called by super class.
     */
    @Override
    protected final ProcessDefinition copyEntityRoot(ProcessDefinition original,
        Map<String, Object> newIdFields, EntityId<? super ProcessDefinition> newId, DataElementDefinition childDefinition) {
        // The declared type EntityId<? super ProcessDefinition> also admits ids of supertypes.
        // Only a ProcessDefinition_Id survives this cast.
        return copyEntityRoot(original, newIdFields, ((ProcessDefinition_Id) newId),
            childDefinition);
    }

    /**
     * Called by super class after reading the entity and populating this root level of the DataElement. When reading
     * display data, only limited fields are populated.
     * <p>This method can be used to populate additional fields in the element by reading other entities.
     * <p>This method is called before processing XSLTs, if any.
     */
    protected void afterReadRoot(DataElement targetElement, ProcessDefinition sourceProcessDefinition) {
    }

    /**
     * Called by super class before copying fields from DTO into the entity, just before the field copying or any XSLTs
     * are applied. This method can be used to process before copy XSLTs that are contained in the DTO.
     */
    protected void beforeChangeRoot(DataElement sourceElement, ProcessDefinition_DTO newDTO,
        ProcessDefinition originalProcessDefinition) {
    }

    /**
     * Called by super class after populating the element with values from the entity. This method can be used to
     * populate additional fields in the element by reading other entities. This method is called before processing
     * XSLTs, if any.
     */
    protected void afterChangeRoot(DataElement sourceElement, ProcessDefinition targetProcessDefinition) {
    }

    /**
     * Called by super class before copying fields from DTO into the entity, just before the field copying or any XSLTs
     * are applied. This method can be used to process before copy XSLTs that are contained in the DTO.
     */
    protected void beforeAddRoot(DataElement sourceElement, ProcessDefinition_DTO newDTO) {
    }

    /**
     * Called by super class after populating the element with values from the entity. This method can be used to
     * populate additional fields in the element by reading other entities. This method is called before processing
     * XSLTs, if any.
     */
    protected void afterAddRoot(DataElement sourceElement, ProcessDefinition newProcessDefinition) {
    }

    /**
     * This method is called just before the business object is deleted. The objects of the business object, its children
     * and lists, will have been set up as per the current version. However, the business object has not been deleted.
     * Called by super class just prior to deleting business object. Method is called after the data in the form has had
     * the pre-delete XSLT applied.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, ProcessDefinition targetProcessDefinition) {
    }

    /**
     * This method is called when an instance is copied. Copy the original object and return the new object. Objects in
     * child lists and collections or child objects have already been copied. Called by super class.
     */
    protected ProcessDefinition copyEntityRoot(ProcessDefinition originalProcessDefinition,
        Map<String, Object> newIdFields, ProcessDefinition_Id newId, DataElementDefinition childDefinition) {
        // The default copy delegates to privateCopyEntity. An override that does not call it must
        // build and return the new ProcessDefinition itself.
        return privateCopyEntity(originalProcessDefinition, newIdFields, newId, childDefinition);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // List names are compared exactly and case-sensitively. The literals repeat the values
        // held by list_NEXT_PANELS.name and list_PROCESS_PANELS.name, so renaming a list in one
        // place only sends it to invalidList. Because equals is called on the literal, a null list
        // name does not throw here and also ends in invalidList.
        if ("NEXT_PANELS".equals(listName)) {
            afterPopulateElement_NEXT_PANELS(targetElement, sourceEntity);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            afterPopulateElement_PROCESS_PANELS(targetElement, sourceEntity);
            return;
        }

        // Any name other than the two known lists reaches this line, including null and names that
        // differ only in case.
        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName,
        DataTransferObject sourceDto, BusinessEntity originalEntity) {
        // Uses the same dispatch as afterPopulateElement. The first match returns, and both the
        // DTO and the original entity are narrowed to the NextPanel or ProcessPanel types before
        // the hook runs.
        if ("NEXT_PANELS".equals(listName)) {
            beforeChangeElement_NEXT_PANELS(element, sourceDto, originalEntity);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            beforeChangeElement_PROCESS_PANELS(element, sourceDto, originalEntity);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        // Only NextPanel_DTO or ProcessPanel_DTO instances are valid here. A DTO of another type
        // throws in the private forwarder before the hook is called.
        if ("NEXT_PANELS".equals(listName)) {
            beforeAddElement_NEXT_PANELS(sourceElement, newDto);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            beforeAddElement_PROCESS_PANELS(sourceElement, newDto);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("NEXT_PANELS".equals(listName)) {
            afterChangeElement_NEXT_PANELS(element, entity);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            afterChangeElement_PROCESS_PANELS(element, entity);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("NEXT_PANELS".equals(listName)) {
            afterAddElement_NEXT_PANELS(sourceElement, targetEntity);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            afterAddElement_PROCESS_PANELS(sourceElement, targetEntity);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
        EntityId targetId) {
        // The target id is narrowed to NextPanel_Id or ProcessPanel_Id to match the list. An id of
        // the wrong entity type throws a ClassCastException before the delete hook sees it.
        if ("NEXT_PANELS".equals(listName)) {
            aboutToDeleteElement_NEXT_PANELS(sourceElement, targetId);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            aboutToDeleteElement_PROCESS_PANELS(sourceElement, targetId);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
        // The source list and its parent are cast differently per list. NEXT_PANELS expects a
        // panel parent and PROCESS_PANELS expects the definition.
        if ("NEXT_PANELS".equals(listName)) {
            afterPopulateList_NEXT_PANELS(targetList, sourceList, sourceListParent);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            afterPopulateList_PROCESS_PANELS(targetList, sourceList, sourceListParent);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("NEXT_PANELS".equals(listName)) {
            bindListQuery_NEXT_PANELS(query, parentEntity);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            bindListQuery_PROCESS_PANELS(query, parentEntity);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        // The owners passed in must match the list. NEXT_PANELS is copied between panels and
        // PROCESS_PANELS between definitions.
        if ("NEXT_PANELS".equals(listName)) {
            copyList_NEXT_PANELS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            copyList_PROCESS_PANELS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
        EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        // Each branch returns the copied entity directly, so no later branch or invalidList runs
        // after a match.
        if ("NEXT_PANELS".equals(listName)) {
            return copyEntity_NEXT_PANELS(original, newIdFields, newId, childDefinition);
        }

        if ("PROCESS_PANELS".equals(listName)) {
            return copyEntity_PROCESS_PANELS(original, newIdFields, newId, childDefinition);
        }

        invalidList(listName);

        // This line is reached only when the list name matched neither branch. The return is there
        // for the compiler. If invalidList returns normally, the caller receives null instead of a
        // copied entity.
        return null;
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        // The entity list type differs per list: ProcessPanelNextPanels for NEXT_PANELS and
        // ProcessDefinitionProcessPanels for PROCESS_PANELS.
        if ("NEXT_PANELS".equals(listName)) {
            afterSaveList_NEXT_PANELS(sourceList, entityList, parentEntity);
            return;
        }

        if ("PROCESS_PANELS".equals(listName)) {
            afterSaveList_PROCESS_PANELS(sourceList, entityList, parentEntity);
            return;
        }

        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
        BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The name is read from the item list rather than passed in, so a null itemList fails on
        // this line. Every name, including NEXT_PANELS and PROCESS_PANELS, goes to invalidList, so
        // neither list is ever created through this method.
        String listName = itemList.getName();
        invalidList(listName);
    }

    /**
     * Called by super class to verify list name in the XML exists on the entity.
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement,
        BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
        ItemList<DataElement> theList) {
        // As in createList, no list name is accepted. Every call goes to invalidList, whatever the
        // name.
        invalidList(listName);
    }

    private void afterPopulateList_NEXT_PANELS(ItemList<DataElement> targetList,
        SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
        // NEXT_PANELS belongs to a ProcessPanel, not to the ProcessDefinition root. The list is
        // therefore cast to ProcessPanelNextPanels and its parent to ProcessPanel. Passing the
        // definition as parent throws a ClassCastException.
        afterPopulateList_NEXT_PANELS(targetList,
            ((ProcessPanelNextPanels) sourceList),
            ((ProcessPanel) sourceListParent));
    }

    /**
     * Called by super class for list-based pages to populate the list with the list data. The sourceList is the actual
     * list instance queried from the database for the purpose of populating the list. Perform any necessary tooltips,
     * etc. and add members to the targetList.
     */
    protected void afterPopulateList_NEXT_PANELS(ItemList<DataElement> targetList,
        ProcessPanelNextPanels nextPanels,
        ProcessPanel sourceProcessPanel) {
    }

    private void copyList_NEXT_PANELS(BusinessEntity originalOwner,
        BusinessEntity newOwner, Map<String, Object> parentIdFields,
        ListDefinition listDef) {
        // Both owners must be ProcessPanel instances. The root ProcessDefinition is not a valid
        // owner for this list, unlike for PROCESS_PANELS.
        copyList_NEXT_PANELS(((ProcessPanel) originalOwner),
            ((ProcessPanel) newOwner), parentIdFields, listDef);
    }

    /**
     * Called by super class for list-based pages to perform the standard copy for the list.
     */
    protected void copyList_NEXT_PANELS(ProcessPanel originalOwner,
        ProcessPanel newOwner, Map<String, Object> parentIdFields,
        ListDefinition listDef) {
        // This is the default copy for NEXT_PANELS. An override that does not call privateCopyList
        // skips the standard copy of this list for the new panel.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_NEXT_PANELS(DataElement targetElement,
        BusinessEntity sourceEntity) {
        // A populated NEXT_PANELS element must come from a NextPanel entity. Any other type fails
        // on this cast.
        afterPopulateElement_NEXT_PANELS(targetElement, ((NextPanel) sourceEntity));
    }

    private void beforeChangeElement_NEXT_PANELS(DataElement sourceElement,
        DataTransferObject changedDto, BusinessEntity originalEntity) {
        beforeChangeElement_NEXT_PANELS(sourceElement, ((NextPanel_DTO) changedDto),
            ((NextPanel) originalEntity));
    }

    private void beforeAddElement_NEXT_PANELS(DataElement sourceElement,
        DataTransferObject newDto) {
        beforeAddElement_NEXT_PANELS(sourceElement, ((NextPanel_DTO) newDto));
    }

    private void afterChangeElement_NEXT_PANELS(DataElement sourceElement,
        BusinessEntity targetEntity) {
        afterChangeElement_NEXT_PANELS(sourceElement, ((NextPanel) targetEntity));
    }

    private void afterAddElement_NEXT_PANELS(DataElement sourceElement,
        BusinessEntity targetEntity) {
        afterAddElement_NEXT_PANELS(sourceElement, ((NextPanel) targetEntity));
    }

    private <E extends BusinessEntity> E copyEntity_NEXT_PANELS(E original,
        Map<String, Object> newIdFields, EntityId<E> newId,
        DataElementDefinition childDefinition) {
        // This cast to E is unchecked because of erasure, so nothing is verified at this point. If
        // the typed hook returns an entity of another type, the failure appears only where the
        // caller uses the result as E.
        return (E) copyEntity_NEXT_PANELS(((NextPanel) original), newIdFields,
            ((NextPanel_Id) newId), childDefinition);
    }

    /**
     * Called by super class after populating the element from the entity.
     */
    protected void afterPopulateElement_NEXT_PANELS(DataElement targetDataElement,
        NextPanel sourceNextPanel) {
    }

    /**
     * Called by super class before saving the element to the database. Method called after applying the DataElement.
     */
    protected void beforeChangeElement_NEXT_PANELS(DataElement sourceDataElement,
        NextPanel_DTO changedDTO, NextPanel originalNextPanel) {
    }

    /**
     * Called by super class before saving the element to the database. Method called after applying the DataElement.
     */
    protected void beforeAddElement_NEXT_PANELS(DataElement sourceDataElement,
        NextPanel_DTO newNextPanelDTO) {
    }

    /**
     * Called by super class after the element has been changed.
     */
    protected void afterChangeElement_NEXT_PANELS(DataElement sourceDataElement,
        NextPanel targetNextPanel) {
    }

    /**
     * Called by super class after the element has been added.
     */
    protected void afterAddElement_NEXT_PANELS(DataElement sourceDataElement,
        NextPanel targetNextPanel) {
    }

    /**
     * Called by the super class during the copy operation. Copy the original entity.
     */
    protected NextPanel copyEntity_NEXT_PANELS(NextPanel originalNextPanel,
        Map<String, Object> newIdFields, NextPanel_Id newId,
        DataElementDefinition childDefinition) {
        // The default NEXT_PANELS copy delegates to privateCopyEntity with the new NextPanel_Id.
        // Overrides replace this result entirely.
        return privateCopyEntity(originalNextPanel, newIdFields, newId, childDefinition);
    }

    private void aboutToDeleteElement_NEXT_PANELS(DataElement sourceElement, EntityId targetId) {
        // The id must be a NextPanel_Id. An id belonging to a ProcessPanel fails here, even though
        // both lists share this delete dispatch.
        aboutToDeleteElement_NEXT_PANELS(sourceElement, ((NextPanel_Id) targetId));
    }

    /**
     * Called by super class just prior to deleting target element from the business object.
     *
     * <p>The objects of the business object, its children and lists, will have been set up as per the current version.
     * However, the entity has not been deleted.
     *
     * <p>Called by super class just prior to deleting business object.
     *
     * <p>Method is called after the data in the form has had the pre-delete XSLT applied.
     */
    protected void aboutToDeleteElement_NEXT_PANELS(DataElement sourceElement, NextPanel_Id targetNextPanelId) {
    }

    private void bindListQuery_NEXT_PANELS(BindableQuery query, BusinessEntity parentEntity) {
        // The NEXT_PANELS query is bound against its owning ProcessPanel. Any key a subclass binds
        // must therefore come from the panel, not from the definition.
        bindListQuery_NEXT_PANELS(query, ((ProcessPanel) parentEntity));
    }

    /**
     * Called by super class for list-based pages to bind parameters in the query used for populating the list.
     */
    protected void bindListQuery_NEXT_PANELS(BindableQuery query, ProcessPanel parentProcessPanel) {
    }

    private void afterSaveList_NEXT_PANELS(ItemList<DataElement> sourceList,
        SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        // The saved list must be a ProcessPanelNextPanels under a ProcessPanel parent. The
        // definition is not accepted as parent for this list.
        afterSaveList_NEXT_PANELS(sourceList, ((ProcessPanelNextPanels) entityList),
            ((ProcessPanel) parentEntity));
    }

    /**
     * Called by super class after saving the list to the database. Method called after applying the DataElement.
     */
    protected void afterSaveList_NEXT_PANELS(ItemList<DataElement> sourceList,
        ProcessPanelNextPanels nextPanels,
        ProcessPanel parentProcessPanel) {
    }

    private void afterPopulateList_PROCESS_PANELS(ItemList<DataElement> targetList,
        SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        // PROCESS_PANELS sits directly under the root, so its parent is cast to ProcessDefinition
        // rather than ProcessPanel.
        afterPopulateList_PROCESS_PANELS(targetList,
            ((ProcessDefinitionProcessPanels) sourceList),
            ((ProcessDefinition) sourceListParent));
    }

    /**
     * Called by super class for list-based pages to populate the list with the list data. The sourceList is the actual
     * list instance queried from the database for the purpose of populating the list. Perform any necessary tooltips,
     * etc. and add members to the targetList.
     */
    protected void afterPopulateList_PROCESS_PANELS(ItemList<DataElement> targetList,
        ProcessDefinitionProcessPanels processPanels, ProcessDefinition sourceProcessDefinition) {
    }

    private void copyList_PROCESS_PANELS(BusinessEntity originalOwner, BusinessEntity newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_PROCESS_PANELS(((ProcessDefinition) originalOwner),
            ((ProcessDefinition) newOwner), parentIdFields, listDef);
    }

    /**
     * Called by super class for list-based pages to perform the standard copy for the list.
     */
    protected void copyList_PROCESS_PANELS(ProcessDefinition originalOwner, ProcessDefinition newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This is the default copy for PROCESS_PANELS. Owners here are ProcessDefinition
        // instances, while NEXT_PANELS is copied between ProcessPanel owners.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_PROCESS_PANELS(DataElement targetElement,
        BusinessEntity sourceEntity) {
        afterPopulateElement_PROCESS_PANELS(targetElement, ((ProcessPanel) sourceEntity));
    }

    private void beforeChangeElement_PROCESS_PANELS(DataElement sourceElement,
        DataTransferObject changedDto, BusinessEntity originalEntity) {
        beforeChangeElement_PROCESS_PANELS(sourceElement, ((ProcessPanel_DTO) changedDto),
            ((ProcessPanel) originalEntity));
    }

    private void beforeAddElement_PROCESS_PANELS(DataElement sourceElement,
        DataTransferObject newDto) {
        beforeAddElement_PROCESS_PANELS(sourceElement, ((ProcessPanel_DTO) newDto));
    }

    private void afterChangeElement_PROCESS_PANELS(DataElement sourceElement,
        BusinessEntity targetEntity) {
        afterChangeElement_PROCESS_PANELS(sourceElement, ((ProcessPanel) targetEntity));
    }

    private void afterAddElement_PROCESS_PANELS(DataElement sourceElement,
        BusinessEntity targetEntity) {
        afterAddElement_PROCESS_PANELS(sourceElement, ((ProcessPanel) targetEntity));
    }

    private <E extends BusinessEntity> E copyEntity_PROCESS_PANELS(E original,
        Map<String, Object> newIdFields, EntityId<E> newId,
        DataElementDefinition childDefinition) {
        // Unchecked as in the NEXT_PANELS copy. A ProcessPanel returned where the caller expects
        // some other E fails only at the caller's use site, not here.
        return (E) copyEntity_PROCESS_PANELS(((ProcessPanel) original), newIdFields,
            ((ProcessPanel_Id) newId), childDefinition);
    }

    /**
     * Called by super class after populating the element from the entity.
     */
    protected void afterPopulateElement_PROCESS_PANELS(DataElement targetDataElement,
        ProcessPanel sourceProcessPanel) {
    }

    /**
     * Called by super class before saving the element to the database. Method called after applying the DataElement.
     */
    protected void beforeChangeElement_PROCESS_PANELS(DataElement sourceDataElement,
        ProcessPanel_DTO changedDTO, ProcessPanel originalProcessPanel) {
    }

    /**
     * Called by super class before saving the element to the database. Method called after applying the DataElement.
     */
    protected void beforeAddElement_PROCESS_PANELS(DataElement sourceDataElement,
        ProcessPanel_DTO newProcessPanelDTO) {
    }

    /**
     * Called by super class after the element has been changed.
     */
    protected void afterChangeElement_PROCESS_PANELS(DataElement sourceDataElement,
        ProcessPanel targetProcessPanel) {
    }

    /**
     * Called by super class after the element has been added.
     */
    protected void afterAddElement_PROCESS_PANELS(DataElement sourceDataElement,
        ProcessPanel targetProcessPanel) {
    }

    /**
     * Called by the super class during the copy operation. Copy the original entity.
     */
    protected ProcessPanel copyEntity_PROCESS_PANELS(ProcessPanel originalProcessPanel,
        Map<String, Object> newIdFields, ProcessPanel_Id newId,
        DataElementDefinition childDefinition) {
        // The default PROCESS_PANELS copy delegates to privateCopyEntity with the new
        // ProcessPanel_Id. Overrides replace this result entirely.
        return privateCopyEntity(originalProcessPanel, newIdFields, newId, childDefinition);
    }

    private void aboutToDeleteElement_PROCESS_PANELS(DataElement sourceElement, EntityId targetId) {
        // The id must be a ProcessPanel_Id. A NextPanel_Id passed under this list name throws
        // here.
        aboutToDeleteElement_PROCESS_PANELS(sourceElement, ((ProcessPanel_Id) targetId));
    }

    /**
     * Called by super class just prior to deleting target element from the business object.
     *
     * <p>The objects of the business object, its children and lists, will have been set up as per the current version.
     * However, the entity has not been deleted.
     *
     * <p>Called by super class just prior to deleting business object.
     *
     * <p>Method is called after the data in the form has had the pre-delete XSLT applied.
     */
    protected void aboutToDeleteElement_PROCESS_PANELS(DataElement sourceElement,
        ProcessPanel_Id targetProcessPanelId) {
    }

    private void bindListQuery_PROCESS_PANELS(BindableQuery query, BusinessEntity parentEntity) {
        // The PROCESS_PANELS query is bound against the ProcessDefinition that owns the panels.
        bindListQuery_PROCESS_PANELS(query, ((ProcessDefinition) parentEntity));
    }

    /**
     * Called by super class for list-based pages to bind parameters in the query used for populating the list.
     */
    protected void bindListQuery_PROCESS_PANELS(BindableQuery query,
        ProcessDefinition parentProcessDefinition) {
    }

    private void afterSaveList_PROCESS_PANELS(ItemList<DataElement> sourceList,
        SimpleEntityList entityList, BusinessEntity parentEntity) {
        // The list must be a ProcessDefinitionProcessPanels whose parent is the root
        // ProcessDefinition.
        afterSaveList_PROCESS_PANELS(sourceList, ((ProcessDefinitionProcessPanels) entityList),
            ((ProcessDefinition) parentEntity));
    }

    /**
     * Called by super class after saving the list to the database. Method called after applying the DataElement.
     */
    protected void afterSaveList_PROCESS_PANELS(ItemList<DataElement> sourceList,
        ProcessDefinitionProcessPanels processPanels,
        ProcessDefinition parentProcessDefinition) {
    }
}
