/*
 * Maps a MigrationRequest and its child rows between the page's DataElement form and the business
 * entities, as an abstract base of EntityPageMaintenance. It holds the field-name constants for
 * the root row, the header and three child lists, and turns each untyped superclass hook into a
 * typed one: a final override casts its BusinessEntity, DataTransferObject or EntityId arguments
 * to the concrete classes and forwards them. List-level hooks first choose a handler by comparing
 * the list name with "ENTITIES", "INCLUDED_REQUESTS" or "INSTRUCTIONS", then cast and forward the
 * same way. The typed hooks are empty, except the copy hooks, which delegate to the inherited
 * privateCopyEntity or privateCopyList, so a subclass overrides only the hooks it needs.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package can be instantiated. The type
 * argument MigrationRequest lets copyEntityRoot take and return that class directly, while every
 * other root hook still has to cast from BusinessEntity.
 */
abstract class MigrationRequestMaintenance_Gen extends EntityPageMaintenance<MigrationRequest> {

    /**
     * Groups the field names a page reads and writes. Root-row fields sit directly here, header
     * fields in HEADER, and each child list has its own nested interface with a name constant.
     * Every constant wraps only its column name string; the wrapper class differs by kind of
     * value: plain string, lookup or big integer.
     */
    public interface STRUCTURE {

        /**
         * Business Object Code
         */
        public static final com.norritec.base.support.service.constants.StringRowField BUS_OBJ_CD =
            new com.norritec.base.support.service.constants.StringRowField("BUS_OBJ_CD");

        /**
         * Description
         */
        public static final com.norritec.base.support.service.constants.StringRowField DESCR =
            new com.norritec.base.support.service.constants.StringRowField("DESCR");

        /**
         * Long Description
         */
        public static final com.norritec.base.support.service.constants.StringRowField DESCRLONG =
            new com.norritec.base.support.service.constants.StringRowField("DESCRLONG");

        /**
         * Migration Request Category
         */
        public static final com.norritec.base.support.service.constants.StringRowField MIGR_REQ_CAT_XFLG =
            new com.norritec.base.support.service.constants.StringRowField("MIGR_REQ_CAT_XFLG");

        /**
         * Migration Request Code
         */
        public static final com.norritec.base.support.service.constants.StringRowField MIGR_REQ_CD =
            new com.norritec.base.support.service.constants.StringRowField("MIGR_REQ_CD");

        /**
         * Classification
         */
        public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.MigrationRequestClassificationLookup, com.norritec.base.api.lookup.MigrationRequestClassificationLookup> MIGR_REQ_CLASS_FLG =
            new com.norritec.base.support.service.constants.LookupRowField<>("MIGR_REQ_CLASS_FLG");

        /**
         * Owner Flag
         */
        public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup, com.norritec.base.api.lookup.CustomizationOwnerLookup> OWNER_FLG =
            new com.norritec.base.support.service.constants.LookupRowField<>("OWNER_FLG");

        /**
         * Version
         */
        public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION =
            new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

        /**
         * MIGR_REQ_CD appears both here, as a StringHeaderField, and above, as a StringRowField.
         * The column name is the same in both, but the field class differs, so a header and a row
         * value are addressed through different constants.
         */
        public static interface HEADER {

            /**
             * Migration Request Code
             */
            public static final com.norritec.base.support.service.constants.StringHeaderField MIGR_REQ_CD =
                new com.norritec.base.support.service.constants.StringHeaderField("MIGR_REQ_CD");

        }

        /**
         * Fields of one ENTITIES row. The handlers below cast this list's parent to
         * MigrationRequestInstruction rather than MigrationRequest, so these rows belong to an
         * instruction. REQ_INSTR_SEQ also appears among the INSTRUCTIONS fields, next to
         * ENTITY_SEQ here.
         */
        public interface list_ENTITIES {

            /**
             * The string ENTITIES wrapped here is the same literal each dispatcher compares
             * listName against. If only one of them changes, this list no longer matches its
             * branch and falls to invalidList.
             */
            public static final com.norritec.shared.environ.ServiceListConstant name =
                new com.norritec.shared.environ.ServiceListConstant("ENTITIES");

            /**
             * Comment
             */
            public static final com.norritec.base.support.service.constants.StringRowField COMMENT_LONG =
                new com.norritec.base.support.service.constants.StringRowField("COMMENT_LONG");

            /**
             * Sequence Number
             */
            public static final com.norritec.base.support.service.constants.BigIntegerRowField ENTITY_SEQ =
                new com.norritec.base.support.service.constants.BigIntegerRowField("ENTITY_SEQ");

            /**
             * Reference Id
             */
            public static final com.norritec.base.support.service.constants.StringRowField EXT_REFERENCE_ID =
                new com.norritec.base.support.service.constants.StringRowField("EXT_REFERENCE_ID");

            /**
             * Maintenance Object
             */
            public static final com.norritec.base.support.service.constants.StringRowField MAINT_OBJ_CD =
                new com.norritec.base.support.service.constants.StringRowField("MAINT_OBJ_CD");

            /**
             * Migration Request Code
             */
            public static final com.norritec.base.support.service.constants.StringRowField MIGR_REQ_CD =
                new com.norritec.base.support.service.constants.StringRowField("MIGR_REQ_CD");

            /**
             * Owner Flag
             */
            public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup, com.norritec.base.api.lookup.CustomizationOwnerLookup> OWNER_FLG =
                new com.norritec.base.support.service.constants.LookupRowField<>("OWNER_FLG");

            /**
             * Primary Key Value 1
             */
            public static final com.norritec.base.support.service.constants.StringRowField PK_VALUE1 =
                new com.norritec.base.support.service.constants.StringRowField("PK_VALUE1");

            /**
             * Primary Key Value 2
             */
            public static final com.norritec.base.support.service.constants.StringRowField PK_VALUE2 =
                new com.norritec.base.support.service.constants.StringRowField("PK_VALUE2");

            /**
             * Primary Key Value 3
             */
            public static final com.norritec.base.support.service.constants.StringRowField PK_VALUE3 =
                new com.norritec.base.support.service.constants.StringRowField("PK_VALUE3");

            /**
             * Primary Key Value 4
             */
            public static final com.norritec.base.support.service.constants.StringRowField PK_VALUE4 =
                new com.norritec.base.support.service.constants.StringRowField("PK_VALUE4");

            /**
             * Primary Key Value 5
             */
            public static final com.norritec.base.support.service.constants.StringRowField PK_VALUE5 =
                new com.norritec.base.support.service.constants.StringRowField("PK_VALUE5");

            /**
             * Sequence
             */
            public static final com.norritec.base.support.service.constants.BigIntegerRowField REQ_INSTR_SEQ =
                new com.norritec.base.support.service.constants.BigIntegerRowField("REQ_INSTR_SEQ");

            /**
             * Version
             */
            public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION =
                new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

        }

        /**
         * Fields of one INCLUDED_REQUESTS row. The handlers cast the list to
         * MigrationRequestIncludedRequests, its parent to MigrationRequest and each row to
         * IncludedMigrationRequest.
         */
        public interface list_INCLUDED_REQUESTS {

            /**
             * Must match the INCLUDED_REQUESTS literal in every dispatcher below, or rows of this
             * list reach invalidList.
             */
            public static final com.norritec.shared.environ.ServiceListConstant name =
                new com.norritec.shared.environ.ServiceListConstant("INCLUDED_REQUESTS");

            /**
             * Included Migration Request
             */
            public static final com.norritec.base.support.service.constants.StringRowField INCL_MIGR_REQ_CD =
                new com.norritec.base.support.service.constants.StringRowField("INCL_MIGR_REQ_CD");

            /**
             * Migration Request Code
             */
            public static final com.norritec.base.support.service.constants.StringRowField MIGR_REQ_CD =
                new com.norritec.base.support.service.constants.StringRowField("MIGR_REQ_CD");

            /**
             * Owner Flag
             */
            public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup, com.norritec.base.api.lookup.CustomizationOwnerLookup> OWNER_FLG =
                new com.norritec.base.support.service.constants.LookupRowField<>("OWNER_FLG");

            /**
             * Version
             */
            public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION =
                new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

        }

        /**
         * Fields of one INSTRUCTIONS row. The parent is cast to MigrationRequest and each row to
         * MigrationRequestInstruction, which is in turn the parent class that the ENTITIES
         * handlers expect.
         */
        public interface list_INSTRUCTIONS {

            /**
             * Must match the INSTRUCTIONS literal in every dispatcher, or this list's rows go to
             * invalidList.
             */
            public static final com.norritec.shared.environ.ServiceListConstant name =
                new com.norritec.shared.environ.ServiceListConstant("INSTRUCTIONS");

            /**
             * Algorithm
             */
            public static final com.norritec.base.support.service.constants.StringRowField ALG_CD =
                new com.norritec.base.support.service.constants.StringRowField("ALG_CD");

            /**
             * Description
             */
            public static final com.norritec.base.support.service.constants.StringRowField DESCR =
                new com.norritec.base.support.service.constants.StringRowField("DESCR");

            /**
             * Migration Plan
             */
            public static final com.norritec.base.support.service.constants.StringRowField MIGR_PLAN_CD =
                new com.norritec.base.support.service.constants.StringRowField("MIGR_PLAN_CD");

            /**
             * Migration Request Code
             */
            public static final com.norritec.base.support.service.constants.StringRowField MIGR_REQ_CD =
                new com.norritec.base.support.service.constants.StringRowField("MIGR_REQ_CD");

            /**
             * Owner Flag
             */
            public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CustomizationOwnerLookup, com.norritec.base.api.lookup.CustomizationOwnerLookup> OWNER_FLG =
                new com.norritec.base.support.service.constants.LookupRowField<>("OWNER_FLG");

            /**
             * Primary Key Selection
             */
            public static final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.PkSelectTypeLookup, com.norritec.base.api.lookup.PkSelectTypeLookup> PK_SELECT_TYPE_FLG =
                new com.norritec.base.support.service.constants.LookupRowField<>("PK_SELECT_TYPE_FLG");

            /**
             * Sequence Number
             */
            public static final com.norritec.base.support.service.constants.BigIntegerRowField REQ_INSTR_SEQ =
                new com.norritec.base.support.service.constants.BigIntegerRowField("REQ_INSTR_SEQ");

            /**
             * SQL Statement Text
             */
            public static final com.norritec.base.support.service.constants.StringRowField SQL_STMT_TEXT =
                new com.norritec.base.support.service.constants.StringRowField("SQL_STMT_TEXT");

            /**
             * Version
             */
            public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION =
                new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

        }

    }

    /**
     * Declares no members, so it supplies no default values.
     */
    public interface DEFAULTS {

    }

    /**
     * Final, so a subclass cannot skip the cast and can only override the typed overload below. A
     * sourceEntity of any other class throws ClassCastException here, before subclass code runs. A
     * null passes the cast and reaches the typed hook as null.
     */
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (MigrationRequest) sourceEntity);
    }

    /**
     * Empty default: reading the root adds nothing to targetElement until a subclass overrides
     * this.
     */
    protected void afterReadRoot(DataElement targetElement, MigrationRequest sourceMigrationRequest) {
    }

    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
        BusinessEntity originalEntity) {
        // Both arguments are narrowed. A DTO that is not a MigrationRequest_DTO fails at the first
        // cast, before originalEntity is checked.
        beforeChangeRoot(sourceElement, (MigrationRequest_DTO) newDTO, (MigrationRequest) originalEntity);
    }

    /**
     * No-op by default. An override receives the incoming DTO and the stored entity side by side,
     * so it can compare old and new values before the change.
     */
    protected void beforeChangeRoot(DataElement sourceElement, MigrationRequest_DTO newDTO,
        MigrationRequest originalMigrationRequest) {
    }

    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // The entity is cast only after the superclass passes it in. A wrong class fails here
        // rather than inside the subclass hook.
        afterChangeRoot(sourceElement, (MigrationRequest) targetEntity);
    }

    /**
     * Empty default; an override sees the MigrationRequest as the superclass handed it after the
     * change.
     */
    protected void afterChangeRoot(DataElement sourceElement, MigrationRequest targetMigrationRequest) {
    }

    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        // Only the DTO is cast, because no entity exists yet for a new root.
        beforeAddRoot(sourceElement, (MigrationRequest_DTO) newDTO);
    }

    /**
     * No-op unless overridden; the DTO is the only view of the new root's values at this point.
     */
    protected void beforeAddRoot(DataElement sourceElement, MigrationRequest_DTO newDTO) {
    }

    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        // Casts the newly built entity so the typed hook can use MigrationRequest members
        // directly.
        afterAddRoot(sourceElement, (MigrationRequest) newEntity);
    }

    /**
     * Empty default; overriding it is the typed way to act on a root the superclass has just
     * added.
     */
    protected void afterAddRoot(DataElement sourceElement, MigrationRequest newMigrationRequest) {
    }

    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        // Receives the entity itself, not an id as the list-level delete hook does, and narrows it
        // to MigrationRequest.
        aboutToDeleteRoot(sourceElement, (MigrationRequest) targetEntity);
    }

    /**
     * No-op by default, so deleting the root runs no extra step here unless a subclass adds one.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, MigrationRequest targetMigrationRequest) {
    }

    @Override
    protected final MigrationRequest copyEntityRoot(MigrationRequest original, Map<String, Object> newIdFields,
        EntityId<? super MigrationRequest> newId, DataElementDefinition childDefinition) {
        // The superclass passes the id as EntityId<? super MigrationRequest>. Here it is narrowed
        // to MigrationRequest_Id, so an id of another class throws ClassCastException before the
        // copy starts.
        return copyEntityRoot(original, newIdFields, (MigrationRequest_Id) newId, childDefinition);
    }

    /**
     * Overridable root copy. By default it returns whatever the inherited privateCopyEntity yields
     * for the same four arguments, passed on unchanged.
     */
    protected MigrationRequest copyEntityRoot(MigrationRequest originalMigrationRequest, Map<String, Object> newIdFields,
        MigrationRequest_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalMigrationRequest, newIdFields, newId, childDefinition);
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // The literal sits on the left of equals, so a null listName compares false on every
        // branch and falls through to invalidList instead of raising NullPointerException.
        if ("ENTITIES".equals(listName)) {
            afterPopulateElement_ENTITIES(targetElement, sourceEntity);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            afterPopulateElement_INCLUDED_REQUESTS(targetElement, sourceEntity);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            afterPopulateElement_INSTRUCTIONS(targetElement, sourceEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
        BusinessEntity originalEntity) {
        // The DTO and the original entity stay untyped here; the list's private helper performs
        // both casts.
        if ("ENTITIES".equals(listName)) {
            beforeChangeElement_ENTITIES(element, sourceDto, originalEntity);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            beforeChangeElement_INCLUDED_REQUESTS(element, sourceDto, originalEntity);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            beforeChangeElement_INSTRUCTIONS(element, sourceDto, originalEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        // Only a DTO is passed on, because a new row has no stored entity yet.
        if ("ENTITIES".equals(listName)) {
            beforeAddElement_ENTITIES(sourceElement, newDto);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            beforeAddElement_INCLUDED_REQUESTS(sourceElement, newDto);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            beforeAddElement_INSTRUCTIONS(sourceElement, newDto);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        // Same three-way choice as the other dispatchers; the literals must stay in step with the
        // name constants in STRUCTURE.
        if ("ENTITIES".equals(listName)) {
            afterChangeElement_ENTITIES(element, entity);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            afterChangeElement_INCLUDED_REQUESTS(element, entity);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            afterChangeElement_INSTRUCTIONS(element, entity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        // targetEntity stays a BusinessEntity here; each helper narrows it to that list's row
        // class.
        if ("ENTITIES".equals(listName)) {
            afterAddElement_ENTITIES(sourceElement, targetEntity);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            afterAddElement_INCLUDED_REQUESTS(sourceElement, targetEntity);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            afterAddElement_INSTRUCTIONS(sourceElement, targetEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        // targetId arrives as a raw EntityId; each helper casts it to that list's id class, such
        // as MigrationRequestInstruction_Id for INSTRUCTIONS.
        if ("ENTITIES".equals(listName)) {
            aboutToDeleteElement_ENTITIES(sourceElement, targetId);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            aboutToDeleteElement_INCLUDED_REQUESTS(sourceElement, targetId);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            aboutToDeleteElement_INSTRUCTIONS(sourceElement, targetId);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
        SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        // The helper casts both the list and its parent. For ENTITIES the parent is an
        // instruction; for the other two lists it is the request.
        if ("ENTITIES".equals(listName)) {
            afterPopulateList_ENTITIES(targetList, sourceList, sourceListParent);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            afterPopulateList_INCLUDED_REQUESTS(targetList, sourceList, sourceListParent);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            afterPopulateList_INSTRUCTIONS(targetList, sourceList, sourceListParent);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        // parentEntity is forwarded so a handler can bind values taken from the owner of the list
        // into the query.
        if ("ENTITIES".equals(listName)) {
            bindListQuery_ENTITIES(query, parentEntity);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            bindListQuery_INCLUDED_REQUESTS(query, parentEntity);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            bindListQuery_INSTRUCTIONS(query, parentEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        // listDef travels down to privateCopyList, but listName is dropped, since each handler
        // already serves exactly one list.
        if ("ENTITIES".equals(listName)) {
            copyList_ENTITIES(originalOwner, newOwner, parentIdFields, listDef);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            copyList_INCLUDED_REQUESTS(originalOwner, newOwner, parentIdFields, listDef);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            copyList_INSTRUCTIONS(originalOwner, newOwner, parentIdFields, listDef);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected and yield {@code null}.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
        EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        // E is carried through unchanged: each handler casts its typed result back to E before
        // returning it.
        if ("ENTITIES".equals(listName)) {
            return copyEntity_ENTITIES(original, newIdFields, newId, childDefinition);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            return copyEntity_INCLUDED_REQUESTS(original, newIdFields, newId, childDefinition);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            return copyEntity_INSTRUCTIONS(original, newIdFields, newId, childDefinition);
        }
        else {
            // For an unknown name nothing is copied.
            invalidList(listName);
            // Reached only if invalidList returns normally. The caller then gets null instead of a
            // copy.
            return null;
        }
    }

    /**
     * Dispatches to the handler of the named list; unknown list names are rejected.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        // The page-side list and the saved entity list are both forwarded; the helper narrows the
        // entity list and its parent.
        if ("ENTITIES".equals(listName)) {
            afterSaveList_ENTITIES(sourceList, entityList, parentEntity);
        }
        else if ("INCLUDED_REQUESTS".equals(listName)) {
            afterSaveList_INCLUDED_REQUESTS(sourceList, entityList, parentEntity);
        }
        else if ("INSTRUCTIONS".equals(listName)) {
            afterSaveList_INSTRUCTIONS(sourceList, entityList, parentEntity);
        }
        else {
            invalidList(listName);
        }
    }

    /**
     * No list is created here; every list name is rejected.
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
        BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // This override has no listName parameter, so the name is taken from the item list itself
        // for invalidList.
        String listName = itemList.getName();
        // No name matches here, not even the three lists served by the other hooks, so every call
        // ends in invalidList.
        invalidList(listName);
    }

    /**
     * No list is saved here; every list name is rejected.
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
        DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        // As in createList, listName is not compared with any known list before being passed on.
        invalidList(listName);
    }

    /**
     * Narrows the list to MigrationRequestInstructionEntities and its parent to
     * MigrationRequestInstruction, because ENTITIES rows hang under an instruction, not under the
     * request.
     */
    private void afterPopulateList_ENTITIES(ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
        afterPopulateList_ENTITIES(targetList, (MigrationRequestInstructionEntities) sourceList,
            (MigrationRequestInstruction) sourceListParent);
    }

    /**
     * Empty default; an override sees the filled target list next to its entity list and the
     * owning instruction.
     */
    protected void afterPopulateList_ENTITIES(ItemList<DataElement> targetList,
        MigrationRequestInstructionEntities entities,
        MigrationRequestInstruction sourceMigrationRequestInstruction) {
    }

    private void copyList_ENTITIES(BusinessEntity originalOwner, BusinessEntity newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // Both owners must be instructions. Copying ENTITIES under a MigrationRequest owner fails
        // at this cast.
        copyList_ENTITIES((MigrationRequestInstruction) originalOwner, (MigrationRequestInstruction) newOwner,
            parentIdFields, listDef);
    }

    protected void copyList_ENTITIES(MigrationRequestInstruction originalOwner, MigrationRequestInstruction newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The casts above only narrow what an override sees; the default hands the same objects to
        // privateCopyList.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_ENTITIES(DataElement targetElement, BusinessEntity sourceEntity) {
        // A row that is not a MigrationRequestInstructionEntity throws ClassCastException here.
        afterPopulateElement_ENTITIES(targetElement, (MigrationRequestInstructionEntity) sourceEntity);
    }

    private void beforeChangeElement_ENTITIES(DataElement sourceElement, DataTransferObject changedDto,
        BusinessEntity originalEntity) {
        // Narrows the DTO to MigrationRequestInstructionEntity_DTO and the stored row to its
        // entity class, in that order.
        beforeChangeElement_ENTITIES(sourceElement, (MigrationRequestInstructionEntity_DTO) changedDto,
            (MigrationRequestInstructionEntity) originalEntity);
    }

    private void beforeAddElement_ENTITIES(DataElement sourceElement, DataTransferObject newDto) {
        // Only the new DTO is cast, since a new row has no entity yet.
        beforeAddElement_ENTITIES(sourceElement, (MigrationRequestInstructionEntity_DTO) newDto);
    }

    private void afterChangeElement_ENTITIES(DataElement sourceElement, BusinessEntity targetEntity) {
        // Casts the saved row so the typed hook can use its own accessors.
        afterChangeElement_ENTITIES(sourceElement, (MigrationRequestInstructionEntity) targetEntity);
    }

    private void afterAddElement_ENTITIES(DataElement sourceElement, BusinessEntity targetEntity) {
        // Same cast as for a changed row, but routed to the add hook.
        afterAddElement_ENTITIES(sourceElement, (MigrationRequestInstructionEntity) targetEntity);
    }

    private <E extends BusinessEntity> E copyEntity_ENTITIES(E original, Map<String, Object> newIdFields,
        EntityId<E> newId, DataElementDefinition childDefinition) {
        // The (E) cast is unchecked under erasure and adds no runtime check; the result's class is
        // verified only where the caller uses it as E.
        return (E) copyEntity_ENTITIES((MigrationRequestInstructionEntity) original, newIdFields,
            (MigrationRequestInstructionEntity_Id) newId, childDefinition);
    }

    /**
     * No-op by default; an override can add values to the element built from one ENTITIES row.
     */
    protected void afterPopulateElement_ENTITIES(DataElement targetDataElement,
        MigrationRequestInstructionEntity sourceMigrationRequestInstructionEntity) {
    }

    /**
     * Receives the incoming DTO and the stored row together; empty unless overridden.
     */
    protected void beforeChangeElement_ENTITIES(DataElement sourceDataElement,
        MigrationRequestInstructionEntity_DTO changedDTO,
        MigrationRequestInstructionEntity originalMigrationRequestInstructionEntity) {
    }

    /**
     * Empty default for a new ENTITIES row, seen only through its DTO.
     */
    protected void beforeAddElement_ENTITIES(DataElement sourceDataElement,
        MigrationRequestInstructionEntity_DTO newMigrationRequestInstructionEntityDTO) {
    }

    /**
     * No-op after a changed ENTITIES row; a subclass adds any follow-up step here.
     */
    protected void afterChangeElement_ENTITIES(DataElement sourceDataElement,
        MigrationRequestInstructionEntity targetMigrationRequestInstructionEntity) {
    }

    /**
     * No-op after a new ENTITIES row has become an entity.
     */
    protected void afterAddElement_ENTITIES(DataElement sourceDataElement,
        MigrationRequestInstructionEntity targetMigrationRequestInstructionEntity) {
    }

    protected MigrationRequestInstructionEntity copyEntity_ENTITIES(
        MigrationRequestInstructionEntity originalMigrationRequestInstructionEntity,
        Map<String, Object> newIdFields, MigrationRequestInstructionEntity_Id newId,
        DataElementDefinition childDefinition) {
        // Default copy of one ENTITIES row: the four arguments go unchanged to privateCopyEntity,
        // and its result is returned.
        return privateCopyEntity(originalMigrationRequestInstructionEntity, newIdFields, newId, childDefinition);
    }

    private void aboutToDeleteElement_ENTITIES(DataElement sourceElement, EntityId targetId) {
        // The raw EntityId is narrowed to MigrationRequestInstructionEntity_Id; an id of another
        // list's class fails here.
        aboutToDeleteElement_ENTITIES(sourceElement, (MigrationRequestInstructionEntity_Id) targetId);
    }

    /**
     * Gets only the id of the row, not the entity; empty by default.
     */
    protected void aboutToDeleteElement_ENTITIES(DataElement sourceElement,
        MigrationRequestInstructionEntity_Id targetMigrationRequestInstructionEntityId) {
    }

    private void bindListQuery_ENTITIES(BindableQuery query, BusinessEntity parentEntity) {
        // The parent must be an instruction, matching the other ENTITIES helpers.
        bindListQuery_ENTITIES(query, (MigrationRequestInstruction) parentEntity);
    }

    /**
     * Empty default, so nothing extra is bound to the ENTITIES query; the parent passed is the
     * owning instruction.
     */
    protected void bindListQuery_ENTITIES(BindableQuery query,
        MigrationRequestInstruction parentMigrationRequestInstruction) {
    }

    private void afterSaveList_ENTITIES(ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        // Narrows the saved list and its instruction parent, the same pair
        // afterPopulateList_ENTITIES receives.
        afterSaveList_ENTITIES(sourceList, (MigrationRequestInstructionEntities) entityList,
            (MigrationRequestInstruction) parentEntity);
    }

    /**
     * No-op unless overridden; an override sees the page list and the saved entity list together.
     */
    protected void afterSaveList_ENTITIES(ItemList<DataElement> sourceList, MigrationRequestInstructionEntities entities,
        MigrationRequestInstruction parentMigrationRequestInstruction) {
    }

    private void afterPopulateList_INCLUDED_REQUESTS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
        // Narrows the list to MigrationRequestIncludedRequests and its parent to MigrationRequest.
        afterPopulateList_INCLUDED_REQUESTS(targetList, (MigrationRequestIncludedRequests) sourceList,
            (MigrationRequest) sourceListParent);
    }

    /**
     * Empty default, called once the INCLUDED_REQUESTS list has been filled.
     */
    protected void afterPopulateList_INCLUDED_REQUESTS(ItemList<DataElement> targetList,
        MigrationRequestIncludedRequests includedRequests,
        MigrationRequest sourceMigrationRequest) {
    }

    private void copyList_INCLUDED_REQUESTS(BusinessEntity originalOwner, BusinessEntity newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // Both owners are cast to MigrationRequest before the typed copy hook runs.
        copyList_INCLUDED_REQUESTS((MigrationRequest) originalOwner, (MigrationRequest) newOwner, parentIdFields,
            listDef);
    }

    protected void copyList_INCLUDED_REQUESTS(MigrationRequest originalOwner, MigrationRequest newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The default passes the same owners, id fields and definition on to privateCopyList.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_INCLUDED_REQUESTS(DataElement targetElement, BusinessEntity sourceEntity) {
        // Each row must be an IncludedMigrationRequest, or ClassCastException is thrown here.
        afterPopulateElement_INCLUDED_REQUESTS(targetElement, (IncludedMigrationRequest) sourceEntity);
    }

    private void beforeChangeElement_INCLUDED_REQUESTS(DataElement sourceElement, DataTransferObject changedDto,
        BusinessEntity originalEntity) {
        // Narrows the DTO first, then the stored row.
        beforeChangeElement_INCLUDED_REQUESTS(sourceElement, (IncludedMigrationRequest_DTO) changedDto,
            (IncludedMigrationRequest) originalEntity);
    }

    private void beforeAddElement_INCLUDED_REQUESTS(DataElement sourceElement, DataTransferObject newDto) {
        // New rows arrive only as IncludedMigrationRequest_DTO.
        beforeAddElement_INCLUDED_REQUESTS(sourceElement, (IncludedMigrationRequest_DTO) newDto);
    }

    private void afterChangeElement_INCLUDED_REQUESTS(DataElement sourceElement, BusinessEntity targetEntity) {
        // Cast so the typed after-change hook sees the included request itself.
        afterChangeElement_INCLUDED_REQUESTS(sourceElement, (IncludedMigrationRequest) targetEntity);
    }

    private void afterAddElement_INCLUDED_REQUESTS(DataElement sourceElement, BusinessEntity targetEntity) {
        // Same narrowing as for a changed row, routed to the add hook.
        afterAddElement_INCLUDED_REQUESTS(sourceElement, (IncludedMigrationRequest) targetEntity);
    }

    private <E extends BusinessEntity> E copyEntity_INCLUDED_REQUESTS(E original, Map<String, Object> newIdFields,
        EntityId<E> newId, DataElementDefinition childDefinition) {
        // Unchecked (E) cast: no runtime check happens here, only where the caller uses the
        // result.
        return (E) copyEntity_INCLUDED_REQUESTS((IncludedMigrationRequest) original, newIdFields,
            (IncludedMigrationRequest_Id) newId, childDefinition);
    }

    /**
     * No-op by default for one populated INCLUDED_REQUESTS row.
     */
    protected void afterPopulateElement_INCLUDED_REQUESTS(DataElement targetDataElement,
        IncludedMigrationRequest sourceIncludedMigrationRequest) {
    }

    /**
     * Empty default; it sees the changed DTO and the stored row together.
     */
    protected void beforeChangeElement_INCLUDED_REQUESTS(DataElement sourceDataElement,
        IncludedMigrationRequest_DTO changedDTO, IncludedMigrationRequest originalIncludedMigrationRequest) {
    }

    /**
     * Empty default for a row that exists only as its DTO.
     */
    protected void beforeAddElement_INCLUDED_REQUESTS(DataElement sourceDataElement,
        IncludedMigrationRequest_DTO newIncludedMigrationRequestDTO) {
    }

    /**
     * No-op after an included request has been changed.
     */
    protected void afterChangeElement_INCLUDED_REQUESTS(DataElement sourceDataElement,
        IncludedMigrationRequest targetIncludedMigrationRequest) {
    }

    /**
     * No-op after an included request has been added.
     */
    protected void afterAddElement_INCLUDED_REQUESTS(DataElement sourceDataElement,
        IncludedMigrationRequest targetIncludedMigrationRequest) {
    }

    protected IncludedMigrationRequest copyEntity_INCLUDED_REQUESTS(
        IncludedMigrationRequest originalIncludedMigrationRequest, Map<String, Object> newIdFields,
        IncludedMigrationRequest_Id newId, DataElementDefinition childDefinition) {
        // Returns whatever privateCopyEntity yields for the unchanged arguments.
        return privateCopyEntity(originalIncludedMigrationRequest, newIdFields, newId, childDefinition);
    }

    private void aboutToDeleteElement_INCLUDED_REQUESTS(DataElement sourceElement, EntityId targetId) {
        // The id is narrowed to IncludedMigrationRequest_Id before the typed hook runs.
        aboutToDeleteElement_INCLUDED_REQUESTS(sourceElement, (IncludedMigrationRequest_Id) targetId);
    }

    /**
     * Empty by default; only the row's id is available here.
     */
    protected void aboutToDeleteElement_INCLUDED_REQUESTS(DataElement sourceElement,
        IncludedMigrationRequest_Id targetIncludedMigrationRequestId) {
    }

    /**
     * The parent of this list is the request itself.
     */
    private void bindListQuery_INCLUDED_REQUESTS(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_INCLUDED_REQUESTS(query, (MigrationRequest) parentEntity);
    }

    /**
     * No extra values are bound to the INCLUDED_REQUESTS query unless overridden.
     */
    protected void bindListQuery_INCLUDED_REQUESTS(BindableQuery query, MigrationRequest parentMigrationRequest) {
    }

    private void afterSaveList_INCLUDED_REQUESTS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        // Narrows the saved entity list and its MigrationRequest parent.
        afterSaveList_INCLUDED_REQUESTS(sourceList, (MigrationRequestIncludedRequests) entityList,
            (MigrationRequest) parentEntity);
    }

    /**
     * Empty default after the INCLUDED_REQUESTS list is saved.
     */
    protected void afterSaveList_INCLUDED_REQUESTS(ItemList<DataElement> sourceList,
        MigrationRequestIncludedRequests includedRequests,
        MigrationRequest parentMigrationRequest) {
    }

    private void afterPopulateList_INSTRUCTIONS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
        BusinessEntity sourceListParent) {
        // Narrows the list to MigrationRequestInstructions and its parent to MigrationRequest.
        afterPopulateList_INSTRUCTIONS(targetList, (MigrationRequestInstructions) sourceList,
            (MigrationRequest) sourceListParent);
    }

    /**
     * No-op by default once the INSTRUCTIONS list is filled.
     */
    protected void afterPopulateList_INSTRUCTIONS(ItemList<DataElement> targetList,
        MigrationRequestInstructions instructions,
        MigrationRequest sourceMigrationRequest) {
    }

    private void copyList_INSTRUCTIONS(BusinessEntity originalOwner, BusinessEntity newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // Both owners are cast to MigrationRequest; these instructions are the owners the ENTITIES
        // copy hook later receives.
        copyList_INSTRUCTIONS((MigrationRequest) originalOwner, (MigrationRequest) newOwner, parentIdFields, listDef);
    }

    protected void copyList_INSTRUCTIONS(MigrationRequest originalOwner, MigrationRequest newOwner,
        Map<String, Object> parentIdFields, ListDefinition listDef) {
        // The default hands the owners unchanged to privateCopyList.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    private void afterPopulateElement_INSTRUCTIONS(DataElement targetElement, BusinessEntity sourceEntity) {
        // Each row must be a MigrationRequestInstruction, the same class the ENTITIES helpers use
        // as parent.
        afterPopulateElement_INSTRUCTIONS(targetElement, (MigrationRequestInstruction) sourceEntity);
    }

    private void beforeChangeElement_INSTRUCTIONS(DataElement sourceElement, DataTransferObject changedDto,
        BusinessEntity originalEntity) {
        // DTO first, then the stored instruction.
        beforeChangeElement_INSTRUCTIONS(sourceElement, (MigrationRequestInstruction_DTO) changedDto,
            (MigrationRequestInstruction) originalEntity);
    }

    private void beforeAddElement_INSTRUCTIONS(DataElement sourceElement, DataTransferObject newDto) {
        // New instructions arrive only as MigrationRequestInstruction_DTO.
        beforeAddElement_INSTRUCTIONS(sourceElement, (MigrationRequestInstruction_DTO) newDto);
    }

    private void afterChangeElement_INSTRUCTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
        // Cast so the typed hook can read the changed instruction.
        afterChangeElement_INSTRUCTIONS(sourceElement, (MigrationRequestInstruction) targetEntity);
    }

    private void afterAddElement_INSTRUCTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
        // Same narrowing, routed to the add hook.
        afterAddElement_INSTRUCTIONS(sourceElement, (MigrationRequestInstruction) targetEntity);
    }

    private <E extends BusinessEntity> E copyEntity_INSTRUCTIONS(E original, Map<String, Object> newIdFields,
        EntityId<E> newId, DataElementDefinition childDefinition) {
        // Unchecked (E) cast, as in the other list copy helpers.
        return (E) copyEntity_INSTRUCTIONS((MigrationRequestInstruction) original, newIdFields,
            (MigrationRequestInstruction_Id) newId, childDefinition);
    }

    /**
     * No-op by default for one populated instruction row.
     */
    protected void afterPopulateElement_INSTRUCTIONS(DataElement targetDataElement,
        MigrationRequestInstruction sourceMigrationRequestInstruction) {
    }

    /**
     * Empty default; the changed DTO and stored instruction come together.
     */
    protected void beforeChangeElement_INSTRUCTIONS(DataElement sourceDataElement,
        MigrationRequestInstruction_DTO changedDTO, MigrationRequestInstruction originalMigrationRequestInstruction) {
    }

    /**
     * Empty default for a new instruction seen only as its DTO.
     */
    protected void beforeAddElement_INSTRUCTIONS(DataElement sourceDataElement,
        MigrationRequestInstruction_DTO newMigrationRequestInstructionDTO) {
    }

    /**
     * No-op after an instruction has been changed.
     */
    protected void afterChangeElement_INSTRUCTIONS(DataElement sourceDataElement,
        MigrationRequestInstruction targetMigrationRequestInstruction) {
    }

    /**
     * No-op after an instruction has been added.
     */
    protected void afterAddElement_INSTRUCTIONS(DataElement sourceDataElement,
        MigrationRequestInstruction targetMigrationRequestInstruction) {
    }

    protected MigrationRequestInstruction copyEntity_INSTRUCTIONS(
        MigrationRequestInstruction originalMigrationRequestInstruction, Map<String, Object> newIdFields,
        MigrationRequestInstruction_Id newId, DataElementDefinition childDefinition) {
        // Returns the result of privateCopyEntity for the unchanged arguments.
        return privateCopyEntity(originalMigrationRequestInstruction, newIdFields, newId, childDefinition);
    }

    private void aboutToDeleteElement_INSTRUCTIONS(DataElement sourceElement, EntityId targetId) {
        // Narrows the raw id to MigrationRequestInstruction_Id.
        aboutToDeleteElement_INSTRUCTIONS(sourceElement, (MigrationRequestInstruction_Id) targetId);
    }

    /**
     * Empty by default; only the instruction's id is passed.
     */
    protected void aboutToDeleteElement_INSTRUCTIONS(DataElement sourceElement,
        MigrationRequestInstruction_Id targetMigrationRequestInstructionId) {
    }

    private void bindListQuery_INSTRUCTIONS(BindableQuery query, BusinessEntity parentEntity) {
        // The parent of INSTRUCTIONS is the request.
        bindListQuery_INSTRUCTIONS(query, (MigrationRequest) parentEntity);
    }

    /**
     * Nothing extra is bound to the INSTRUCTIONS query unless overridden.
     */
    protected void bindListQuery_INSTRUCTIONS(BindableQuery query, MigrationRequest parentMigrationRequest) {
    }

    private void afterSaveList_INSTRUCTIONS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
        BusinessEntity parentEntity) {
        // Narrows the saved list and its MigrationRequest parent.
        afterSaveList_INSTRUCTIONS(sourceList, (MigrationRequestInstructions) entityList,
            (MigrationRequest) parentEntity);
    }

    /**
     * Empty default after the INSTRUCTIONS list is saved.
     */
    protected void afterSaveList_INSTRUCTIONS(ItemList<DataElement> sourceList,
        MigrationRequestInstructions instructions,
        MigrationRequest parentMigrationRequest) {
    }

}
