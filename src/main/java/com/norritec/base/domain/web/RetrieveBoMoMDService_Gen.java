package com.norritec.base.domain.web;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Retrieves a bo for an MO MD. The MO MD is provided and the service
is expected to find the related BO
 */
abstract class RetrieveBoMoMDService_Gen
extends
AbstractPageMaintenance
{

    /**
     * Publicly accessible string constants that can be used to retrieve defaults for this service.
    Use like this:
     
    {@code
    String value = getDefaultOfPageField(DEFAULTS.noDefaultGroup, DEFAULTS.singleStringOption);
    }
     */
    public interface DEFAULTS {
    }



    /**
     * Publicly accessible string constants that can be used to find fields within the various elements,
    fields, lists, queries, etc. available within this service interface.
    Use like this:
     
    {@code
    DataElement element = ...;
    BigDecimalField amtField = element.getBigDecimalField( STRUCTURE.amount );
    BigDecimal amount = amtField.getValue();
    }
     */
    public interface STRUCTURE {
        /** Access Mode */
        public static final LookupField<AccessModeLookup, AccessModeLookup> ACCESS_MODE = new LookupField<AccessModeLookup, AccessModeLookup>( "ACCESS_MODE" );
        /** Application service */
        public static final StringField APP_SVC_ID = new StringField( "APP_SVC_ID" );
        /** Alert Status */
        public static final LookupField<BusinessObjectStatusAlertLookup, BusinessObjectStatusAlertLookup> BO_ALERT_FLG = new LookupField<BusinessObjectStatusAlertLookup, BusinessObjectStatusAlertLookup>( "BO_ALERT_FLG" );
        /** Status Condition */
        public static final LookupField<BusinessObjectStatusConditionLookup, BusinessObjectStatusConditionLookup> BO_STATUS_COND_FLG = new LookupField<BusinessObjectStatusConditionLookup, BusinessObjectStatusConditionLookup>( "BO_STATUS_COND_FLG" );
        /** BO Transitory */
        public static final LookupField<BusinessObjectStatusTransitoryLookup, BusinessObjectStatusTransitoryLookup> BO_TRANSITORY_FLG = new LookupField<BusinessObjectStatusTransitoryLookup, BusinessObjectStatusTransitoryLookup>( "BO_TRANSITORY_FLG" );
        /** Business Object */
        public static final StringField BUS_OBJ_CD = new StringField( "BUS_OBJ_CD" );
        /** Description */
        public static final StringField DESCR = new StringField( "DESCR" );
        /** Maint. Object */
        public static final StringField MAINT_OBJ_CD = new StringField( "MAINT_OBJ_CD" );
        /** Parent Business Object */
        public static final StringField PARENT_BO_CD = new StringField( "PARENT_BO_CD" );
        /** Shadow Sort Sequence 5 */
        public static final BigIntegerField SORT_SEQ5 = new BigIntegerField( "SORT_SEQ5" );


        /**
         * Member types of an interface are implicitly public and static, so HEADER can be used as
         * STRUCTURE.HEADER outside the package even though it has no modifier. Its BUS_OBJ_CD is a
         * StringHeaderField, separate from the StringField of the same key at the top level of
         * STRUCTURE.
         */
        interface HEADER {
            /** Business Object */
            public static final StringHeaderField BUS_OBJ_CD = new StringHeaderField( "BUS_OBJ_CD" );
            /** Status */
            public static final StringHeaderField BO_STATUS_CD = new StringHeaderField( "BO_STATUS_CD" );
            /** User Id */
            public static final StringHeaderField USER_ID = new StringHeaderField( "USER_ID" );
        }


        /**
         * The name constant must equal the literal "BO_OPTIONS" used by every dispatcher in this
         * class. A mismatch routes this list to invalidList. SEQ_NUM here has the same key as in
         * BO_STAT_OPT and MO_OPTIONS, so read it through the interface of the list being handled.
         */
        interface list_BO_OPTIONS {
            /** BO Options */
            public static final ServiceListConstant name = new ServiceListConstant( "BO_OPTIONS" );
            /** Business Obj Options Flag */
            public static final LookupField<BusinessObjectOptionLookup, BusinessObjectOptionLookup> BUS_OBJ_OPT_FLG = new LookupField<BusinessObjectOptionLookup, BusinessObjectOptionLookup>( "BUS_OBJ_OPT_FLG" );
            /** Business Object Options Value */
            public static final StringField BUS_OBJ_OPT_VAL = new StringField( "BUS_OBJ_OPT_VAL" );
            /** Sequence */
            public static final BigIntegerField SEQ_NUM = new BigIntegerField( "SEQ_NUM" );
        }


        /**
         * The name constant must equal the literal "BO_STAT_OPT" in the dispatchers. Its option
         * flag is F1_BO_OPT_FLG, a different field from BUS_OBJ_OPT_FLG in BO_OPTIONS.
         */
        interface list_BO_STAT_OPT {
            /** BO Stat Opt */
            public static final ServiceListConstant name = new ServiceListConstant( "BO_STAT_OPT" );
            /** Business Object Option Value */
            public static final StringField BO_OPT_VAL = new StringField( "BO_OPT_VAL" );
            /** Business Object Status Options Type Flag */
            public static final LookupField<BusinessObjectStatusOptionTypeLookup, BusinessObjectStatusOptionTypeLookup> F1_BO_OPT_FLG = new LookupField<BusinessObjectStatusOptionTypeLookup, BusinessObjectStatusOptionTypeLookup>( "F1_BO_OPT_FLG" );
            /** Sequence */
            public static final BigIntegerField SEQ_NUM = new BigIntegerField( "SEQ_NUM" );
        }


        /**
         * The name constant must equal the literal "MO_CHILDTABLES" in the dispatchers. This list
         * holds only two string fields and has no sequence field.
         */
        interface list_MO_CHILDTABLES {
            /** MO Table List */
            public static final ServiceListConstant name = new ServiceListConstant( "MO_CHILDTABLES" );
            /** Service List Name */
            public static final StringField SERVICE_LIST_NAME = new StringField( "SERVICE_LIST_NAME" );
            /** Table Name */
            public static final StringField TABLE_NAME = new StringField( "TABLE_NAME" );
        }


        /**
         * The name constant must equal the literal "MO_OPTIONS" in the dispatchers. Like the other
         * option lists, it carries a SEQ_NUM under the same key.
         */
        interface list_MO_OPTIONS {
            /** MO Options */
            public static final ServiceListConstant name = new ServiceListConstant( "MO_OPTIONS" );
            /** Maint. Object Options Flag */
            public static final LookupField<MaintenanceObjectOptionTypeLookup, MaintenanceObjectOptionTypeLookup> MAINT_OBJ_OPT_FLG = new LookupField<MaintenanceObjectOptionTypeLookup, MaintenanceObjectOptionTypeLookup>( "MAINT_OBJ_OPT_FLG" );
            /** Maintenance Object Options Value */
            public static final StringField MAINT_OBJ_OPT_VAL = new StringField( "MAINT_OBJ_OPT_VAL" );
            /** Sequence */
            public static final BigIntegerField SEQ_NUM = new BigIntegerField( "SEQ_NUM" );
        }


        /**
         * The name constant must equal the literal "NEXT_STATES" in the dispatchers. SORT_SEQ5
         * uses the same key as the top-level STRUCTURE.SORT_SEQ5, so pick the constant for the
         * element actually being read.
         */
        interface list_NEXT_STATES {
            /** Next States */
            public static final ServiceListConstant name = new ServiceListConstant( "NEXT_STATES" );
            /** Access Role Exists */
            public static final BooleanField ACCESS_SW = new BooleanField( "ACCESS_SW" );
            /** Status Label */
            public static final StringField BO_NEXT_STATUS_LBL = new StringField( "BO_NEXT_STATUS_LBL" );
            /** Transition Condition */
            public static final LookupField<BusinessObjectStatusTransitionConditionLookup, BusinessObjectStatusTransitionConditionLookup> BO_TR_COND_FLG = new LookupField<BusinessObjectStatusTransitionConditionLookup, BusinessObjectStatusTransitionConditionLookup>( "BO_TR_COND_FLG" );
            /** Transition Role */
            public static final LookupField<BusinessObjectStatusTransitionRoleLookup, BusinessObjectStatusTransitionRoleLookup> BO_TR_ROLE_FLG = new LookupField<BusinessObjectStatusTransitionRoleLookup, BusinessObjectStatusTransitionRoleLookup>( "BO_TR_ROLE_FLG" );
            /** Next Status */
            public static final StringField F1_BO_NEXT_STATUS = new StringField( "F1_BO_NEXT_STATUS" );
            /** Shadow Sort Sequence 5 */
            public static final BigIntegerField SORT_SEQ5 = new BigIntegerField( "SORT_SEQ5" );
        }
    }


    /**
     * Event handler called after an element was populated with data from the business entity.
     *
     * @param targetElement The newly populated element.
     * @param listName The name of the list the element was added to, if applicable, otherwise null.
     * @param sourceEntity The business entity from which the element was populated.
     */
    @Override
    protected final void afterPopulateElement( DataElement targetElement, String listName, BusinessEntity sourceEntity ) {
        // The literal is on the left, so a null listName does not throw. The javadoc allows null
        // for an element outside any list; such a call falls through every branch. Each literal
        // must equal the matching STRUCTURE.list_*.name constant. Renaming a list in only one
        // place sends that list to invalidList.
        if ("BO_OPTIONS".equals(listName)) {
            // The five names are distinct, so branch order has no effect and at most one hook runs
            // per call. The hook no longer receives listName because the branch has already fixed
            // it.
            afterPopulateElement_BO_OPTIONS(targetElement, sourceEntity);
        } else if ("BO_STAT_OPT".equals(listName)) {
            afterPopulateElement_BO_STAT_OPT(targetElement, sourceEntity);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            afterPopulateElement_MO_CHILDTABLES(targetElement, sourceEntity);
        } else if ("MO_OPTIONS".equals(listName)) {
            afterPopulateElement_MO_OPTIONS(targetElement, sourceEntity);
        } else if ("NEXT_STATES".equals(listName)) {
            afterPopulateElement_NEXT_STATES(targetElement, sourceEntity);
        } else {
            // Reached for null and for any name other than the five declared lists. An element
            // that belongs to no list is therefore handed to invalidList rather than to a per-list
            // hook.
            invalidList(listName);
        }
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
    in the data transfer object or entity. Implementations of this method must be careful to only change
    elements of the containers that are populated in those data transfer objects or entities; otherwise
    data may be lost if it was removed from the screen.
     *
     * @param element The element to change. The containers within this element are attached as a copy to
    the entity/document/dto specified in the next 2 parameters. Changes to values within the containers must
    be made directly to these containers.
     * @param listName The name of the list within which the element exists, if applicable, otherwise null.
     * @param sourceDto The data transfer object whose values were put into the element prior to calling
    this method.
     * @param originalEntity The original entity to use to copy values into the element.
     */
    @Override
    protected final void beforeChangeElement( DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity ) {
        // Uses the same five names and the same null handling as afterPopulateElement. sourceDto
        // is passed to the hook as its changedDto parameter, and originalEntity is passed
        // unchanged.
        if ("BO_OPTIONS".equals(listName)) {
            // The element argument becomes the hook's sourceElement. The per-list hooks in this
            // class are empty, so nothing changes unless a subclass overrides the one for this
            // list.
            beforeChangeElement_BO_OPTIONS(element, sourceDto, originalEntity);
        } else if ("BO_STAT_OPT".equals(listName)) {
            beforeChangeElement_BO_STAT_OPT(element, sourceDto, originalEntity);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            beforeChangeElement_MO_CHILDTABLES(element, sourceDto, originalEntity);
        } else if ("MO_OPTIONS".equals(listName)) {
            beforeChangeElement_MO_OPTIONS(element, sourceDto, originalEntity);
        } else if ("NEXT_STATES".equals(listName)) {
            beforeChangeElement_NEXT_STATES(element, sourceDto, originalEntity);
        } else {
            // Any name without a branch, null included, goes to invalidList and no
            // beforeChangeElement_* hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called immediately before application data is added to new element within the
    data for this page.
     *
     * @param sourceElement The element to which the entity or document will be placed. Changes to
    this element must be made directly to its containers.
     * @param listName The name of the list the element will be added to (if not applicable, null).
     * @param newDto The data transfer object/entity which will be used to put data into the element.
     */
    @Override
    protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject newDto ) {
        // newDto is forwarded unchanged and listName is dropped. Every beforeAddElement_* hook in
        // this class is empty.
        if ("BO_OPTIONS".equals(listName)) {
            beforeAddElement_BO_OPTIONS(sourceElement, newDto);
        } else if ("BO_STAT_OPT".equals(listName)) {
            beforeAddElement_BO_STAT_OPT(sourceElement, newDto);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            beforeAddElement_MO_CHILDTABLES(sourceElement, newDto);
        } else if ("MO_OPTIONS".equals(listName)) {
            beforeAddElement_MO_OPTIONS(sourceElement, newDto);
        } else if ("NEXT_STATES".equals(listName)) {
            beforeAddElement_NEXT_STATES(sourceElement, newDto);
        } else {
            // Null or unknown names end here, so no beforeAddElement_* hook runs for them.
            invalidList(listName);
        }
    }

    /**
     * Event handler called immediately after a data element has been changed with data from an application entity.
     * @param element The element to change.
     * @param listName The name of the list the element exists in, if any, otherwise null.
     * @param entity The data transfer object whose values were put into the element prior to calling this method.
     */
    @Override
    protected final void afterChangeElement( DataElement element, String listName, BusinessEntity entity ) {
        // The entity argument becomes the hook's targetEntity and the element becomes its
        // sourceElement. In the hook signatures the element comes first, even though their javadoc
        // lists targetEntity first.
        if ("BO_OPTIONS".equals(listName)) {
            afterChangeElement_BO_OPTIONS(element, entity);
        } else if ("BO_STAT_OPT".equals(listName)) {
            afterChangeElement_BO_STAT_OPT(element, entity);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            afterChangeElement_MO_CHILDTABLES(element, entity);
        } else if ("MO_OPTIONS".equals(listName)) {
            afterChangeElement_MO_OPTIONS(element, entity);
        } else if ("NEXT_STATES".equals(listName)) {
            afterChangeElement_NEXT_STATES(element, entity);
        } else {
            // Null or unknown names end here and no afterChangeElement_* hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called immediately after a data element has been added to the document.
     * @param sourceElement The element to which the entity will be placed. Changes to this element must
    be made directly to its containers.
     * @param listName The name of the list to which the element is added (if any), otherwise null.
     * @param targetEntity The DTO/entity used to put data into the element prior to calling this method.
     */
    @Override
    protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity ) {
        // The element and entity are forwarded in the same order, as sourceElement then
        // targetEntity.
        if ("BO_OPTIONS".equals(listName)) {
            afterAddElement_BO_OPTIONS(sourceElement, targetEntity);
        } else if ("BO_STAT_OPT".equals(listName)) {
            afterAddElement_BO_STAT_OPT(sourceElement, targetEntity);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            afterAddElement_MO_CHILDTABLES(sourceElement, targetEntity);
        } else if ("MO_OPTIONS".equals(listName)) {
            afterAddElement_MO_OPTIONS(sourceElement, targetEntity);
        } else if ("NEXT_STATES".equals(listName)) {
            afterAddElement_NEXT_STATES(sourceElement, targetEntity);
        } else {
            // Null or unknown names end here and no afterAddElement_* hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called after the element was marked as deleted from the document instance. This is called
    only when the UI contains elements for the list. Note that this may be called even if the element
    was in a newly added state--the implementation may therefore determine its behavior on the returned
    element's deleted state.
     * @param sourceElement The deleted element.
     * @param listName The name of the list from which the element was deleted.
     * @param targetId The ID of the entity corresponding to the deleted element, as read into the element when
    it was added.
     */
    @Override
    protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId ) {
        // targetId is a raw EntityId and is forwarded as is. A hook that needs a typed id must
        // cast it itself.
        if ("BO_OPTIONS".equals(listName)) {
            aboutToDeleteElement_BO_OPTIONS(sourceElement, targetId);
        } else if ("BO_STAT_OPT".equals(listName)) {
            aboutToDeleteElement_BO_STAT_OPT(sourceElement, targetId);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            aboutToDeleteElement_MO_CHILDTABLES(sourceElement, targetId);
        } else if ("MO_OPTIONS".equals(listName)) {
            aboutToDeleteElement_MO_OPTIONS(sourceElement, targetId);
        } else if ("NEXT_STATES".equals(listName)) {
            aboutToDeleteElement_NEXT_STATES(sourceElement, targetId);
        } else {
            // Null or unknown names end here and no aboutToDeleteElement_* hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called immediately after the list data from the business entity has been populated
    into the given list of the document.
     *
     * @param listName The name of the service list to which the elements will be placed.
     * @param targetList The list to which all elements are added.
     * @param sourceList The list previously populated with the entity data that will be used to populate
    each element of the document list.
     * @param sourceListParent The (optional) parent of the simple list. Would be null if the list belongs
    to an entity prior to "hydration"; otherwise, it would be the previously hydrated parent entity. If
    there was a parent entity passed in to the Page, this will be the same instance as the "sourceEntity"
    parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    @Override
    protected final void afterPopulateList( String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent ) {
        // sourceListParent may be null and is passed on unchanged, so every afterPopulateList_*
        // override has to cope with a null parent.
        if ("BO_OPTIONS".equals(listName)) {
            afterPopulateList_BO_OPTIONS(targetList, sourceList, sourceListParent);
        } else if ("BO_STAT_OPT".equals(listName)) {
            afterPopulateList_BO_STAT_OPT(targetList, sourceList, sourceListParent);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            afterPopulateList_MO_CHILDTABLES(targetList, sourceList, sourceListParent);
        } else if ("MO_OPTIONS".equals(listName)) {
            afterPopulateList_MO_OPTIONS(targetList, sourceList, sourceListParent);
        } else if ("NEXT_STATES".equals(listName)) {
            afterPopulateList_NEXT_STATES(targetList, sourceList, sourceListParent);
        } else {
            // Null or unknown names end here and no afterPopulateList_* hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called when the list is to be populated using the input query.
     *
     * @param listName The name of the service list to which the elements will be placed.
     * @param query The query that was built using the simple query as the basis.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will be the same instance as the "sourceEntity" parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    @Override
    protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity ) {
        // The bindListQuery_* hooks in this class are empty. Unless a subclass overrides the one
        // for a list, the query is returned to the caller with nothing bound beyond what it was
        // built with.
        if ("BO_OPTIONS".equals(listName)) {
            // parentEntity may be null when no parent entity was passed to the page. An override
            // that binds values from it must check for that.
            bindListQuery_BO_OPTIONS(query, parentEntity);
        } else if ("BO_STAT_OPT".equals(listName)) {
            bindListQuery_BO_STAT_OPT(query, parentEntity);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            bindListQuery_MO_CHILDTABLES(query, parentEntity);
        } else if ("MO_OPTIONS".equals(listName)) {
            bindListQuery_MO_OPTIONS(query, parentEntity);
        } else if ("NEXT_STATES".equals(listName)) {
            bindListQuery_NEXT_STATES(query, parentEntity);
        } else {
            // Null or unknown names end here, and the query is left as it was built.
            invalidList(listName);
        }
    }

    /**
     * Event handler called to populate the new entity child list from the original list.
     *
     * @param originalOwner The original entity that owns the original list. This will be populated with the
    list data.
     * @param newOwner The new entity that should also have this list. Will be null when copying this list
    for an instance entity to a static entity. This is because static entities cannot have children.
     * @param parentIdFields This contains the map of the data copied for ID fields in the owning entity
    or any of its ancestors.
     * @param listDef The definition of the list, returned from the entity populating the original list.
     */
    @Override
    protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName ) {
        // Here and in copyEntity, listName is the last parameter, unlike the other dispatchers.
        // newOwner may be null and is forwarded as is.
        if ("BO_OPTIONS".equals(listName)) {
            // All five copyList_* hooks delegate to privateCopyList by default. A list is copied
            // that way unless a subclass overrides its hook without delegating.
            copyList_BO_OPTIONS(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("BO_STAT_OPT".equals(listName)) {
            copyList_BO_STAT_OPT(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            copyList_MO_CHILDTABLES(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("MO_OPTIONS".equals(listName)) {
            copyList_MO_OPTIONS(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("NEXT_STATES".equals(listName)) {
            copyList_NEXT_STATES(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            // Null or unknown names end here, and no copyList_* hook or privateCopyList call is
            // made for them.
            invalidList(listName);
        }
    }

    /**
     * Event handler called to create a copy of the entity. This is called once for each element in the
    list that is to be copied.
     *
     * @param original The original entity from whose list this came.
     * @param newIdFields This will be populated with the new ID element values for each ID field in this
    entity. The map will already contain the entries for the parent IDs. Do not remove the parent ID values
    from the map.
     * @param newId The new ID to use when creating this entity.
     * @param childDefinition The definition of the entity's children (may be null if none).
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity( E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName ) {
        // The type parameter E ties original, newId and the returned copy together, so each hook
        // has to return the same entity type it was given.
        if ("BO_OPTIONS".equals(listName)) {
            // The hook's result is returned directly. newIdFields is the same map instance the
            // caller passed in and already holds the parent ID entries, which the hook must leave
            // in place.
            return copyEntity_BO_OPTIONS(original, newIdFields, newId, childDefinition);
        } else if ("BO_STAT_OPT".equals(listName)) {
            return copyEntity_BO_STAT_OPT(original, newIdFields, newId, childDefinition);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            return copyEntity_MO_CHILDTABLES(original, newIdFields, newId, childDefinition);
        } else if ("MO_OPTIONS".equals(listName)) {
            return copyEntity_MO_OPTIONS(original, newIdFields, newId, childDefinition);
        } else if ("NEXT_STATES".equals(listName)) {
            return copyEntity_NEXT_STATES(original, newIdFields, newId, childDefinition);
        } else {
            // Reached for null and for any name other than the five declared lists, so no
            // copyEntity_* hook runs for such a name.
            invalidList(listName);
            // The method has to return an E, so if invalidList returns instead of throwing, the
            // caller gets null rather than a copy. A caller passing an unrecognised list name
            // should not expect a non-null result.
            return null;
        }
    }

    /**
     * Event handler called after the list has been processed for any merge/add/delete action during
    the before save phase.
     * @param listName The name of the service list from which the entity list originates.
     * @param sourceList The list to which all elements were added.
     * @param entityList The list previously populated with the instances to save (if any). This may
    contain fewer elements than the sourceList.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent
    entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will
    be the same instance as the "targetEntity" parameter of the afterAddElement/afterChangeElement methods
    of the parent (or non-existent grandparent) element.
     */
    @Override
    protected final void afterSaveList( String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity ) {
        // Unlike the other dispatchers, this one has no per-list branch. Every name, including the
        // five declared lists, goes straight to invalidList, and sourceList, entityList and
        // parentEntity are never read.
        invalidList(listName);
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
    to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @param elementDef Element definition for Input Container.  Used to access metadata during processing of the ListDefinition. (Ex. Used in database list services where the child element definition may contain a sortable lookup to for each list search result.)
     * @param lastInfo Holds information regarding the last element processed at the last save/update call.
     */
    @Override
    protected final void createList( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo ) {
        // Unlike the other dispatchers, the list name comes from the item list itself rather than
        // from a parameter, so itemList must not be null here. A null name from getName falls
        // through every branch to invalidList like any other unknown name.
        String listName = itemList.getName();
        if ("BO_OPTIONS".equals(listName)) {
            // Only the five-argument overload taking ListLastInfo is called. The deprecated
            // four-argument createList_BO_OPTIONS is final and empty, so list-building code must
            // go in the five-argument version to be reached from here.
            createList_BO_OPTIONS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("BO_STAT_OPT".equals(listName)) {
            // As with BO_OPTIONS, only the overload that takes ListLastInfo is dispatched to. The
            // final four-argument variant is never called from this method.
            createList_BO_STAT_OPT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            createList_MO_CHILDTABLES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("MO_OPTIONS".equals(listName)) {
            createList_MO_OPTIONS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("NEXT_STATES".equals(listName)) {
            createList_NEXT_STATES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            // Null or unknown names, taken from itemList.getName(), end here and no createList_*
            // hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called during the before save phase to save the list data into the business entity list
    member associated with this container.
     *
     * @param listName The name of the service list from which the entity list originates.
     * @param sourceParentElement The parent from which the business entity/list is populated. Will be
    null if the list is populated into the service definition's top level entity (for business service list
    support).
     * @param sourceParentEntity The parent into which the business entity/list is populated. Or if null,
    then the list will exist on the service definition's top level entity (for business service list
    support).
     * @param childElementDef Element definition for element contained in the itemlist. Used to access metadata during processing of the ListDefinition.
     * @param theList The simple list from which all elements are extracted.
     */
    @Override
    protected final void saveList( String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList ) {
        // The saveList_* hooks in this class are empty, so this call does nothing with a list
        // unless a subclass overrides that list's hook. sourceParentElement and sourceParentEntity
        // may be null for the top-level entity and are forwarded unchanged.
        if ("BO_OPTIONS".equals(listName)) {
            // childElementDef is passed on as the hook's elementDef parameter.
            saveList_BO_OPTIONS(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("BO_STAT_OPT".equals(listName)) {
            saveList_BO_STAT_OPT(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("MO_CHILDTABLES".equals(listName)) {
            saveList_MO_CHILDTABLES(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("MO_OPTIONS".equals(listName)) {
            saveList_MO_OPTIONS(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("NEXT_STATES".equals(listName)) {
            saveList_NEXT_STATES(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            // Null or unknown names end here and no saveList_* hook runs.
            invalidList(listName);
        }
    }

    /**
     * Event handler called immediately after the list data from the business entity has been populated
into the given list of the document.
     *
     * @param targetList The list to which all elements are added.
     * @param sourceList The list previously populated with the entity data that will be used to populate
each element of the document list.
     * @param sourceListParent The (optional) parent of the simple list. Would be null if the list belongs
to an entity prior to "hydration"; otherwise, it would be the previously hydrated parent entity. If
there was a parent entity passed in to the Page, this will be the same instance as the "sourceEntity"
parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    protected void afterPopulateList_BO_OPTIONS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Event handler called to populate the new entity child list from the original list.
     *
     * @param originalOwner The original entity that owns the original list. This will be populated with the
list data.
     * @param newOwner The new entity that should also have this list. Will be null when copying this list
for an instance entity to a static entity. This is because static entities cannot have children.
     * @param parentIdFields This contains the map of the data copied for ID fields in the owning entity
or any of its ancestors.
     * @param listDef The definition of the list, returned from the entity populating the original list.
     */
    protected void copyList_BO_OPTIONS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // newOwner may be null and is handed to privateCopyList unchanged. Overriding this method
        // without calling privateCopyList replaces the default copy of the BO_OPTIONS list.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Event handler called after an element was populated with data from the business entity.
     * @param targetElement The newly populated element.
     * @param sourceEntity The business entity from which the element was populated.
     */
    protected void afterPopulateElement_BO_OPTIONS(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     * @param sourceElement The element to which the changes will be made. Its containers are the same
as the ones in the next parameters.
     * @param changedDto The input instance document, data transfer object, or entity.
     * @param originalEntity The entity, if any, corresponding to the changedDto parameter. Applications
should never modify this entity. This parameter is useful for accessing the original data that
was retrieved into the UI prior to any changes made. It also has the same values as the changedDto
parameter plus any values that were not copied onto the UI. For best results and performance, do not
read this entity in here--use beforeAddElement/afterAddElement or the populate event handlers instead.
     */
    protected void beforeChangeElement_BO_OPTIONS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    /**
     * Event handler called immediately before application data is added to new element within the
data for this page.
     * @param sourceElement The element to which the data will be populated. Its containers are the same
as the ones in the next parameters.
     * @param newDto The domain data as an instance document, data transfer object, or entity. See the
method you override for clarification of this parameter.
     */
    protected void beforeAddElement_BO_OPTIONS(DataElement sourceElement, DataTransferObject newDto) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     *
     * @param targetEntity The entity to change.
     * @param sourceElement The element from which the entity was populated.
     */
    protected void afterChangeElement_BO_OPTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called immediately after a data element has been added to the document.
     * @param sourceElement The element from which the entity was populated.
     * @param targetEntity The entity to which the element was added.
     */
    protected void afterAddElement_BO_OPTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called to create a copy of the entity. This is called once for each element in the
list that is to be copied.
     *
     * @param original The original entity from whose list this came.
     * @param newIdFields This will be populated with the new ID element values for each ID field in this
entity. The map will already contain the entries for the parent IDs. Do not remove the parent ID values
from the map.
     * @param newId The new ID to use when creating this entity.
     * @param childDefinition The definition of the entity's children (may be null if none).
     */
    protected <E extends BusinessEntity> E copyEntity_BO_OPTIONS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // This is the default copy for one BO_OPTIONS entry. The same newIdFields map is passed
        // through, so the parent ID entries it already holds reach privateCopyEntity.
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Event handler called after the element was marked as deleted from the document instance. This is called
only when the UI contains elements for the list. Note that this may be called even if the element
was in a newly added state--the implementation may therefore determine its behavior on the returned
element's deleted state.
     * @param targetElement The deleted element.
     * @param targetId The ID of the entity corresponding to the deleted element, as read into the element when
it was added. This entity was not deleted at the time this method is invoked. This method may be used
to delete any other entities (children or other non-children) as needed.
     */
    protected void aboutToDeleteElement_BO_OPTIONS(DataElement targetElement, EntityId targetId) {
    }

    /**
     * Event handler called when the list is to be populated using the input query.
     *
     * @param query The query that was built using the simpleQueryCriteria as the basis. It is not
a named query, but unique to this call. It may be updated with data as necessary.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent
entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will
be the same instance as the "sourceEntity" parameter of the afterPopulateElement method of the parent
(or non-existent grandparent) element.
     */
    protected void bindListQuery_BO_OPTIONS(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @param lastInfo Holds information regarding the last element processed at the last save/update call.
     */
    protected void createList_BO_OPTIONS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
    to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @deprecated Use {@link #createList_BO_OPTIONS } that includes ListLastInfo
     */
    @Deprecated
    protected final void createList_BO_OPTIONS( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
    }

    /**
     * Event handler called during the before save phase to save the list data into the business entity list
member associated with this container.
     *
     * @param sourceParentElement The parent from which the business entity/list is populated. Will be
null if the list is populated into the service definition's top level entity (for business service list
support).
     * @param sourceParentEntity The parent into which the business entity/list is populated. Or if null,
then the list will exist on the service definition's top level entity (for business service list
support).
     * @param elementDef The element definition of the child elements
     * @param theList The simple list from which all elements are extracted.
     */
    protected void saveList_BO_OPTIONS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList) {
    }

    /**
     * Event handler called immediately after the list data from the business entity has been populated
into the given list of the document.
     *
     * @param targetList The list to which all elements are added.
     * @param sourceList The list previously populated with the entity data that will be used to populate
each element of the document list.
     * @param sourceListParent The (optional) parent of the simple list. Would be null if the list belongs
to an entity prior to "hydration"; otherwise, it would be the previously hydrated parent entity. If
there was a parent entity passed in to the Page, this will be the same instance as the "sourceEntity"
parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    protected void afterPopulateList_BO_STAT_OPT(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Event handler called to populate the new entity child list from the original list.
     *
     * @param originalOwner The original entity that owns the original list. This will be populated with the
list data.
     * @param newOwner The new entity that should also have this list. Will be null when copying this list
for an instance entity to a static entity. This is because static entities cannot have children.
     * @param parentIdFields This contains the map of the data copied for ID fields in the owning entity
or any of its ancestors.
     * @param listDef The definition of the list, returned from the entity populating the original list.
     */
    protected void copyList_BO_STAT_OPT(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This is the default copy of the BO_STAT_OPT list. newOwner may be null and is passed
        // through unchanged. An override that skips privateCopyList replaces this behaviour.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Event handler called after an element was populated with data from the business entity.
     * @param targetElement The newly populated element.
     * @param sourceEntity The business entity from which the element was populated.
     */
    protected void afterPopulateElement_BO_STAT_OPT(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     * @param sourceElement The element to which the changes will be made. Its containers are the same
as the ones in the next parameters.
     * @param changedDto The input instance document, data transfer object, or entity.
     * @param originalEntity The entity, if any, corresponding to the changedDto parameter. Applications
should never modify this entity. This parameter is useful for accessing the original data that
was retrieved into the UI prior to any changes made. It also has the same values as the changedDto
parameter plus any values that were not copied onto the UI. For best results and performance, do not
read this entity in here--use beforeAddElement/afterAddElement or the populate event handlers instead.
     */
    protected void beforeChangeElement_BO_STAT_OPT(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    /**
     * Event handler called immediately before application data is added to new element within the
data for this page.
     * @param sourceElement The element to which the data will be populated. Its containers are the same
as the ones in the next parameters.
     * @param newDto The domain data as an instance document, data transfer object, or entity. See the
method you override for clarification of this parameter.
     */
    protected void beforeAddElement_BO_STAT_OPT(DataElement sourceElement, DataTransferObject newDto) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     *
     * @param targetEntity The entity to change.
     * @param sourceElement The element from which the entity was populated.
     */
    protected void afterChangeElement_BO_STAT_OPT(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called immediately after a data element has been added to the document.
     * @param sourceElement The element from which the entity was populated.
     * @param targetEntity The entity to which the element was added.
     */
    protected void afterAddElement_BO_STAT_OPT(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called to create a copy of the entity. This is called once for each element in the
list that is to be copied.
     *
     * @param original The original entity from whose list this came.
     * @param newIdFields This will be populated with the new ID element values for each ID field in this
entity. The map will already contain the entries for the parent IDs. Do not remove the parent ID values
from the map.
     * @param newId The new ID to use when creating this entity.
     * @param childDefinition The definition of the entity's children (may be null if none).
     */
    protected <E extends BusinessEntity> E copyEntity_BO_STAT_OPT(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // This is the default copy for one BO_STAT_OPT entry. newIdFields keeps its parent ID
        // entries because the same map is passed on.
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Event handler called after the element was marked as deleted from the document instance. This is called
only when the UI contains elements for the list. Note that this may be called even if the element
was in a newly added state--the implementation may therefore determine its behavior on the returned
element's deleted state.
     * @param targetElement The deleted element.
     * @param targetId The ID of the entity corresponding to the deleted element, as read into the element when
it was added. This entity was not deleted at the time this method is invoked. This method may be used
to delete any other entities (children or other non-children) as needed.
     */
    protected void aboutToDeleteElement_BO_STAT_OPT(DataElement targetElement, EntityId targetId) {
    }

    /**
     * Event handler called when the list is to be populated using the input query.
     *
     * @param query The query that was built using the simpleQueryCriteria as the basis. It is not
a named query, but unique to this call. It may be updated with data as necessary.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent
entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will
be the same instance as the "sourceEntity" parameter of the afterPopulateElement method of the parent
(or non-existent grandparent) element.
     */
    protected void bindListQuery_BO_STAT_OPT(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @param lastInfo Holds information regarding the last element processed at the last save/update call.
     */
    protected void createList_BO_STAT_OPT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
    to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @deprecated Use {@link #createList_BO_STAT_OPT } that includes ListLastInfo
     */
    @Deprecated
    protected final void createList_BO_STAT_OPT( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
    }

    /**
     * Event handler called during the before save phase to save the list data into the business entity list
member associated with this container.
     *
     * @param sourceParentElement The parent from which the business entity/list is populated. Will be
null if the list is populated into the service definition's top level entity (for business service list
support).
     * @param sourceParentEntity The parent into which the business entity/list is populated. Or if null,
then the list will exist on the service definition's top level entity (for business service list
support).
     * @param elementDef The element definition of the child elements
     * @param theList The simple list from which all elements are extracted.
     */
    protected void saveList_BO_STAT_OPT(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList) {
    }

    /**
     * Event handler called immediately after the list data from the business entity has been populated
into the given list of the document.
     *
     * @param targetList The list to which all elements are added.
     * @param sourceList The list previously populated with the entity data that will be used to populate
each element of the document list.
     * @param sourceListParent The (optional) parent of the simple list. Would be null if the list belongs
to an entity prior to "hydration"; otherwise, it would be the previously hydrated parent entity. If
there was a parent entity passed in to the Page, this will be the same instance as the "sourceEntity"
parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    protected void afterPopulateList_MO_CHILDTABLES(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Event handler called to populate the new entity child list from the original list.
     *
     * @param originalOwner The original entity that owns the original list. This will be populated with the
list data.
     * @param newOwner The new entity that should also have this list. Will be null when copying this list
for an instance entity to a static entity. This is because static entities cannot have children.
     * @param parentIdFields This contains the map of the data copied for ID fields in the owning entity
or any of its ancestors.
     * @param listDef The definition of the list, returned from the entity populating the original list.
     */
    protected void copyList_MO_CHILDTABLES(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This is the default copy of the MO_CHILDTABLES list, with a possibly null newOwner
        // passed straight through. An override that skips privateCopyList replaces it.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Event handler called after an element was populated with data from the business entity.
     * @param targetElement The newly populated element.
     * @param sourceEntity The business entity from which the element was populated.
     */
    protected void afterPopulateElement_MO_CHILDTABLES(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     * @param sourceElement The element to which the changes will be made. Its containers are the same
as the ones in the next parameters.
     * @param changedDto The input instance document, data transfer object, or entity.
     * @param originalEntity The entity, if any, corresponding to the changedDto parameter. Applications
should never modify this entity. This parameter is useful for accessing the original data that
was retrieved into the UI prior to any changes made. It also has the same values as the changedDto
parameter plus any values that were not copied onto the UI. For best results and performance, do not
read this entity in here--use beforeAddElement/afterAddElement or the populate event handlers instead.
     */
    protected void beforeChangeElement_MO_CHILDTABLES(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    /**
     * Event handler called immediately before application data is added to new element within the
data for this page.
     * @param sourceElement The element to which the data will be populated. Its containers are the same
as the ones in the next parameters.
     * @param newDto The domain data as an instance document, data transfer object, or entity. See the
method you override for clarification of this parameter.
     */
    protected void beforeAddElement_MO_CHILDTABLES(DataElement sourceElement, DataTransferObject newDto) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     *
     * @param targetEntity The entity to change.
     * @param sourceElement The element from which the entity was populated.
     */
    protected void afterChangeElement_MO_CHILDTABLES(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called immediately after a data element has been added to the document.
     * @param sourceElement The element from which the entity was populated.
     * @param targetEntity The entity to which the element was added.
     */
    protected void afterAddElement_MO_CHILDTABLES(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called to create a copy of the entity. This is called once for each element in the
list that is to be copied.
     *
     * @param original The original entity from whose list this came.
     * @param newIdFields This will be populated with the new ID element values for each ID field in this
entity. The map will already contain the entries for the parent IDs. Do not remove the parent ID values
from the map.
     * @param newId The new ID to use when creating this entity.
     * @param childDefinition The definition of the entity's children (may be null if none).
     */
    protected <E extends BusinessEntity> E copyEntity_MO_CHILDTABLES(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // This is the default copy for one MO_CHILDTABLES entry. childDefinition may be null when
        // the entity has no children and is forwarded as is.
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Event handler called after the element was marked as deleted from the document instance. This is called
only when the UI contains elements for the list. Note that this may be called even if the element
was in a newly added state--the implementation may therefore determine its behavior on the returned
element's deleted state.
     * @param targetElement The deleted element.
     * @param targetId The ID of the entity corresponding to the deleted element, as read into the element when
it was added. This entity was not deleted at the time this method is invoked. This method may be used
to delete any other entities (children or other non-children) as needed.
     */
    protected void aboutToDeleteElement_MO_CHILDTABLES(DataElement targetElement, EntityId targetId) {
    }

    /**
     * Event handler called when the list is to be populated using the input query.
     *
     * @param query The query that was built using the simpleQueryCriteria as the basis. It is not
a named query, but unique to this call. It may be updated with data as necessary.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent
entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will
be the same instance as the "sourceEntity" parameter of the afterPopulateElement method of the parent
(or non-existent grandparent) element.
     */
    protected void bindListQuery_MO_CHILDTABLES(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @param lastInfo Holds information regarding the last element processed at the last save/update call.
     */
    protected void createList_MO_CHILDTABLES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
    to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @deprecated Use {@link #createList_MO_CHILDTABLES } that includes ListLastInfo
     */
    @Deprecated
    protected final void createList_MO_CHILDTABLES( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
    }

    /**
     * Event handler called during the before save phase to save the list data into the business entity list
member associated with this container.
     *
     * @param sourceParentElement The parent from which the business entity/list is populated. Will be
null if the list is populated into the service definition's top level entity (for business service list
support).
     * @param sourceParentEntity The parent into which the business entity/list is populated. Or if null,
then the list will exist on the service definition's top level entity (for business service list
support).
     * @param elementDef The element definition of the child elements
     * @param theList The simple list from which all elements are extracted.
     */
    protected void saveList_MO_CHILDTABLES(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList) {
    }

    /**
     * Event handler called immediately after the list data from the business entity has been populated
into the given list of the document.
     *
     * @param targetList The list to which all elements are added.
     * @param sourceList The list previously populated with the entity data that will be used to populate
each element of the document list.
     * @param sourceListParent The (optional) parent of the simple list. Would be null if the list belongs
to an entity prior to "hydration"; otherwise, it would be the previously hydrated parent entity. If
there was a parent entity passed in to the Page, this will be the same instance as the "sourceEntity"
parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    protected void afterPopulateList_MO_OPTIONS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Event handler called to populate the new entity child list from the original list.
     *
     * @param originalOwner The original entity that owns the original list. This will be populated with the
list data.
     * @param newOwner The new entity that should also have this list. Will be null when copying this list
for an instance entity to a static entity. This is because static entities cannot have children.
     * @param parentIdFields This contains the map of the data copied for ID fields in the owning entity
or any of its ancestors.
     * @param listDef The definition of the list, returned from the entity populating the original list.
     */
    protected void copyList_MO_OPTIONS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This is the default copy of the MO_OPTIONS list. newOwner may be null and parentIdFields
        // is passed through unchanged.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Event handler called after an element was populated with data from the business entity.
     * @param targetElement The newly populated element.
     * @param sourceEntity The business entity from which the element was populated.
     */
    protected void afterPopulateElement_MO_OPTIONS(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     * @param sourceElement The element to which the changes will be made. Its containers are the same
as the ones in the next parameters.
     * @param changedDto The input instance document, data transfer object, or entity.
     * @param originalEntity The entity, if any, corresponding to the changedDto parameter. Applications
should never modify this entity. This parameter is useful for accessing the original data that
was retrieved into the UI prior to any changes made. It also has the same values as the changedDto
parameter plus any values that were not copied onto the UI. For best results and performance, do not
read this entity in here--use beforeAddElement/afterAddElement or the populate event handlers instead.
     */
    protected void beforeChangeElement_MO_OPTIONS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    /**
     * Event handler called immediately before application data is added to new element within the
data for this page.
     * @param sourceElement The element to which the data will be populated. Its containers are the same
as the ones in the next parameters.
     * @param newDto The domain data as an instance document, data transfer object, or entity. See the
method you override for clarification of this parameter.
     */
    protected void beforeAddElement_MO_OPTIONS(DataElement sourceElement, DataTransferObject newDto) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     *
     * @param targetEntity The entity to change.
     * @param sourceElement The element from which the entity was populated.
     */
    protected void afterChangeElement_MO_OPTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called immediately after a data element has been added to the document.
     * @param sourceElement The element from which the entity was populated.
     * @param targetEntity The entity to which the element was added.
     */
    protected void afterAddElement_MO_OPTIONS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called to create a copy of the entity. This is called once for each element in the
list that is to be copied.
     *
     * @param original The original entity from whose list this came.
     * @param newIdFields This will be populated with the new ID element values for each ID field in this
entity. The map will already contain the entries for the parent IDs. Do not remove the parent ID values
from the map.
     * @param newId The new ID to use when creating this entity.
     * @param childDefinition The definition of the entity's children (may be null if none).
     */
    protected <E extends BusinessEntity> E copyEntity_MO_OPTIONS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // This is the default copy for one MO_OPTIONS entry. The returned entity is what
        // copyEntity hands back to its caller.
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Event handler called after the element was marked as deleted from the document instance. This is called
only when the UI contains elements for the list. Note that this may be called even if the element
was in a newly added state--the implementation may therefore determine its behavior on the returned
element's deleted state.
     * @param targetElement The deleted element.
     * @param targetId The ID of the entity corresponding to the deleted element, as read into the element when
it was added. This entity was not deleted at the time this method is invoked. This method may be used
to delete any other entities (children or other non-children) as needed.
     */
    protected void aboutToDeleteElement_MO_OPTIONS(DataElement targetElement, EntityId targetId) {
    }

    /**
     * Event handler called when the list is to be populated using the input query.
     *
     * @param query The query that was built using the simpleQueryCriteria as the basis. It is not
a named query, but unique to this call. It may be updated with data as necessary.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent
entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will
be the same instance as the "sourceEntity" parameter of the afterPopulateElement method of the parent
(or non-existent grandparent) element.
     */
    protected void bindListQuery_MO_OPTIONS(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @param lastInfo Holds information regarding the last element processed at the last save/update call.
     */
    protected void createList_MO_OPTIONS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
    to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @deprecated Use {@link #createList_MO_OPTIONS } that includes ListLastInfo
     */
    @Deprecated
    protected final void createList_MO_OPTIONS( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
    }

    /**
     * Event handler called during the before save phase to save the list data into the business entity list
member associated with this container.
     *
     * @param sourceParentElement The parent from which the business entity/list is populated. Will be
null if the list is populated into the service definition's top level entity (for business service list
support).
     * @param sourceParentEntity The parent into which the business entity/list is populated. Or if null,
then the list will exist on the service definition's top level entity (for business service list
support).
     * @param elementDef The element definition of the child elements
     * @param theList The simple list from which all elements are extracted.
     */
    protected void saveList_MO_OPTIONS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList) {
    }

    /**
     * Event handler called immediately after the list data from the business entity has been populated
into the given list of the document.
     *
     * @param targetList The list to which all elements are added.
     * @param sourceList The list previously populated with the entity data that will be used to populate
each element of the document list.
     * @param sourceListParent The (optional) parent of the simple list. Would be null if the list belongs
to an entity prior to "hydration"; otherwise, it would be the previously hydrated parent entity. If
there was a parent entity passed in to the Page, this will be the same instance as the "sourceEntity"
parameter of the afterPopulateElement method of the parent (or non-existent grandparent) element.
     */
    protected void afterPopulateList_NEXT_STATES(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Event handler called to populate the new entity child list from the original list.
     *
     * @param originalOwner The original entity that owns the original list. This will be populated with the
list data.
     * @param newOwner The new entity that should also have this list. Will be null when copying this list
for an instance entity to a static entity. This is because static entities cannot have children.
     * @param parentIdFields This contains the map of the data copied for ID fields in the owning entity
or any of its ancestors.
     * @param listDef The definition of the list, returned from the entity populating the original list.
     */
    protected void copyList_NEXT_STATES(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // This is the default copy of the NEXT_STATES list, with a possibly null newOwner
        // forwarded. An override that skips privateCopyList replaces this behaviour.
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Event handler called after an element was populated with data from the business entity.
     * @param targetElement The newly populated element.
     * @param sourceEntity The business entity from which the element was populated.
     */
    protected void afterPopulateElement_NEXT_STATES(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     * @param sourceElement The element to which the changes will be made. Its containers are the same
as the ones in the next parameters.
     * @param changedDto The input instance document, data transfer object, or entity.
     * @param originalEntity The entity, if any, corresponding to the changedDto parameter. Applications
should never modify this entity. This parameter is useful for accessing the original data that
was retrieved into the UI prior to any changes made. It also has the same values as the changedDto
parameter plus any values that were not copied onto the UI. For best results and performance, do not
read this entity in here--use beforeAddElement/afterAddElement or the populate event handlers instead.
     */
    protected void beforeChangeElement_NEXT_STATES(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    /**
     * Event handler called immediately before application data is added to new element within the
data for this page.
     * @param sourceElement The element to which the data will be populated. Its containers are the same
as the ones in the next parameters.
     * @param newDto The domain data as an instance document, data transfer object, or entity. See the
method you override for clarification of this parameter.
     */
    protected void beforeAddElement_NEXT_STATES(DataElement sourceElement, DataTransferObject newDto) {
    }

    /**
     * Event handler called immediately after the elements in the given containers are changed with the values
in the data transfer object or entity. Implementations of this method must be careful to only change
elements of the containers that are populated in those data transfer objects or entities; otherwise
data may be lost if it was removed from the screen.
     *
     * @param targetEntity The entity to change.
     * @param sourceElement The element from which the entity was populated.
     */
    protected void afterChangeElement_NEXT_STATES(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called immediately after a data element has been added to the document.
     * @param sourceElement The element from which the entity was populated.
     * @param targetEntity The entity to which the element was added.
     */
    protected void afterAddElement_NEXT_STATES(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Event handler called to create a copy of the entity. This is called once for each element in the
list that is to be copied.
     *
     * @param original The original entity from whose list this came.
     * @param newIdFields This will be populated with the new ID element values for each ID field in this
entity. The map will already contain the entries for the parent IDs. Do not remove the parent ID values
from the map.
     * @param newId The new ID to use when creating this entity.
     * @param childDefinition The definition of the entity's children (may be null if none).
     */
    protected <E extends BusinessEntity> E copyEntity_NEXT_STATES(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // This is the default copy for one NEXT_STATES entry. The same newIdFields map and newId
        // are passed on, so the copy uses the caller's new ID.
        return privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Event handler called after the element was marked as deleted from the document instance. This is called
only when the UI contains elements for the list. Note that this may be called even if the element
was in a newly added state--the implementation may therefore determine its behavior on the returned
element's deleted state.
     * @param targetElement The deleted element.
     * @param targetId The ID of the entity corresponding to the deleted element, as read into the element when
it was added. This entity was not deleted at the time this method is invoked. This method may be used
to delete any other entities (children or other non-children) as needed.
     */
    protected void aboutToDeleteElement_NEXT_STATES(DataElement targetElement, EntityId targetId) {
    }

    /**
     * Event handler called when the list is to be populated using the input query.
     *
     * @param query The query that was built using the simpleQueryCriteria as the basis. It is not
a named query, but unique to this call. It may be updated with data as necessary.
     * @param parentEntity The (optional) parent of the simple list. Will be null if there was no parent
entity passed into the Page, otherwise it would be the previously hydrated parent entity. This will
be the same instance as the "sourceEntity" parameter of the afterPopulateElement method of the parent
(or non-existent grandparent) element.
     */
    protected void bindListQuery_NEXT_STATES(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @param lastInfo Holds information regarding the last element processed at the last save/update call.
     */
    protected void createList_NEXT_STATES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Event handler called to create a simple list for processing for this child that can be attached
    to the business entity.
     *
     * @param itemList List includes all the direct children of this container in the service.
     * @param sourceParentElement The element from which the list is populated.
     * @param sourceParentEntity The entity from which the child container is populated.
     * @deprecated Use {@link #createList_NEXT_STATES } that includes ListLastInfo
     */
    @Deprecated
    protected final void createList_NEXT_STATES( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
    }

    /**
     * Event handler called during the before save phase to save the list data into the business entity list
member associated with this container.
     *
     * @param sourceParentElement The parent from which the business entity/list is populated. Will be
null if the list is populated into the service definition's top level entity (for business service list
support).
     * @param sourceParentEntity The parent into which the business entity/list is populated. Or if null,
then the list will exist on the service definition's top level entity (for business service list
support).
     * @param elementDef The element definition of the child elements
     * @param theList The simple list from which all elements are extracted.
     */
    protected void saveList_NEXT_STATES(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ItemList<DataElement> theList) {
    }
}
