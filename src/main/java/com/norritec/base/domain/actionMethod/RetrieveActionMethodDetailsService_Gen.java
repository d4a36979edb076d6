/*
 * Routes each list-level maintenance callback inherited from AbstractPageMaintenance to a per-list
 * hook for the two lists this service knows, ACTION_DETAILS and CRITERIA_PARAMETERS. It also
 * declares the field and list constants that RetrieveActionMethodDetailsService uses to read its
 * request and write its results. Each final dispatcher compares the list name against the two
 * literals and hands any other name to invalidList. The hooks are protected and, apart from the
 * copy hooks, empty, so a subclass changes behaviour for one list by overriding only that list's
 * hook. The copy hooks delegate to the inherited privateCopyList and privateCopyEntity.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Being abstract and package-private, it is used through a subclass in this package such as
 * RetrieveActionMethodDetailsService, which overrides change rather than any of these hooks.
 */
abstract class RetrieveActionMethodDetailsService_Gen extends AbstractPageMaintenance {
    /**
     * The literal is the receiver of equals, so a null listName matches neither branch and reaches
     * invalidList instead of throwing; the same holds for every dispatcher below.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.afterPopulateElement_ACTION_DETAILS(targetElement, sourceEntity);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.afterPopulateElement_CRITERIA_PARAMETERS(targetElement, sourceEntity);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Passes the incoming DTO and the entity as it stood before the change to the list's hook. The
     * literals match the names given to the ServiceListConstant values in STRUCTURE, so renaming
     * one without the other sends that list to invalidList.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.beforeChangeElement_ACTION_DETAILS(element, sourceDto, originalEntity);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.beforeChangeElement_CRITERIA_PARAMETERS(element, sourceDto, originalEntity);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Same three-way routing for an element about to be added; the hook receives the source
     * element and the new DTO but no entity yet.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.beforeAddElement_ACTION_DETAILS(sourceElement, newDto);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.beforeAddElement_CRITERIA_PARAMETERS(sourceElement, newDto);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Routes after a change with the resulting entity; both default hooks do nothing.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.afterChangeElement_ACTION_DETAILS(element, entity);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.afterChangeElement_CRITERIA_PARAMETERS(element, entity);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Routes after an add with the target entity; both default hooks do nothing.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.afterAddElement_ACTION_DETAILS(sourceElement, targetEntity);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.afterAddElement_CRITERIA_PARAMETERS(sourceElement, targetEntity);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Deletion is routed with only the target entity id, not a loaded entity, so a hook that needs
     * the entity must obtain it from the id.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.aboutToDeleteElement_ACTION_DETAILS(sourceElement, targetId);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.aboutToDeleteElement_CRITERIA_PARAMETERS(sourceElement, targetId);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Routes after a whole list has been populated, passing the target item list, the source
     * entity list and its parent entity.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.afterPopulateList_ACTION_DETAILS(targetList, sourceList, sourceListParent);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.afterPopulateList_CRITERIA_PARAMETERS(targetList, sourceList, sourceListParent);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Lets a per-list hook bind parameters on the query used for that list, given the parent
     * entity; both default hooks leave the query untouched.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.bindListQuery_ACTION_DETAILS(query, parentEntity);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.bindListQuery_CRITERIA_PARAMETERS(query, parentEntity);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Both per-list hooks default to privateCopyList, so overriding one list's hook replaces the
     * inherited copy for that list only.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.copyList_ACTION_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.copyList_CRITERIA_PARAMETERS(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * The only dispatcher with a result: the else branch returns null after invalidList, so a
     * caller receives null for an unknown name only if invalidList returns normally.
     */
    @Override
    protected final <E extends BusinessEntity>E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("ACTION_DETAILS".equals(listName)) {
            return this.copyEntity_ACTION_DETAILS(original, newIdFields, newId, childDefinition);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            return this.copyEntity_CRITERIA_PARAMETERS(original, newIdFields, newId, childDefinition);
        } else {
            this.invalidList(listName);
            return null;
        }
    }

    /**
     * Has no per-list branch: every name, ACTION_DETAILS and CRITERIA_PARAMETERS included, is
     * passed straight to invalidList.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        this.invalidList(listName);
    }

    /**
     * Unlike the other dispatchers, it reads the list name from the item list itself and calls the
     * five-argument hooks that take ListLastInfo, so the deprecated four-argument overloads below
     * are never reached from here.
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        String listName = itemList.getName();
        if ("ACTION_DETAILS".equals(listName)) {
            this.createList_ACTION_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.createList_CRITERIA_PARAMETERS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Routes the save of one list with the parent element, parent entity, child element definition
     * and the item list; both default hooks save nothing.
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("ACTION_DETAILS".equals(listName)) {
            this.saveList_ACTION_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else if ("CRITERIA_PARAMETERS".equals(listName)) {
            this.saveList_CRITERIA_PARAMETERS(sourceParentElement, sourceParentEntity, childElementDef, theList);
        } else {
            this.invalidList(listName);
        }

    }

    /**
     * Empty default; override to adjust the ACTION_DETAILS item list once it has been filled from
     * the source entity list.
     */
    @SuppressWarnings("unused")
	protected void afterPopulateList_ACTION_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Default copy of the ACTION_DETAILS list from the original owner to the new one through the
     * inherited privateCopyList.
     */
    protected void copyList_ACTION_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

    }

    /**
     * Empty default; runs per ACTION_DETAILS element after it has been populated from its source
     * entity.
     */
    @SuppressWarnings("unused")
	protected void afterPopulateElement_ACTION_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    @SuppressWarnings("unused")
	protected void beforeChangeElement_ACTION_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    @SuppressWarnings("unused")
	protected void beforeAddElement_ACTION_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
    }

    @SuppressWarnings("unused")
	protected void afterChangeElement_ACTION_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    @SuppressWarnings("unused")
	protected void afterAddElement_ACTION_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Default copy of one ACTION_DETAILS entity through privateCopyEntity; an override must still
     * return the copy, because the dispatcher passes it back to its caller.
     */
    protected <E extends BusinessEntity>E copyEntity_ACTION_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    @SuppressWarnings("unused")
	protected void aboutToDeleteElement_ACTION_DETAILS(DataElement sourceElement, EntityId targetId) {
    }

    @SuppressWarnings("unused")
	protected void bindListQuery_ACTION_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Empty by default, so no ACTION_DETAILS entries are created through this path; the service
     * builds that list itself inside change.
     */
    @SuppressWarnings("unused")
	protected void createList_ACTION_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Final and empty, so subclasses cannot override it and it does nothing; override the
     * five-argument version instead.
     */
    @Deprecated
    protected final void createList_ACTION_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * Empty default, so saving ACTION_DETAILS writes nothing unless a subclass overrides it.
     */
    @SuppressWarnings("unused")
	protected void saveList_ACTION_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }

    /**
     * The CRITERIA_PARAMETERS hooks below mirror the ACTION_DETAILS ones: empty except for the two
     * copy hooks.
     */
    @SuppressWarnings("unused")
	protected void afterPopulateList_CRITERIA_PARAMETERS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    /**
     * Default copy of the CRITERIA_PARAMETERS list through privateCopyList.
     */
    protected void copyList_CRITERIA_PARAMETERS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

    }

    @SuppressWarnings("unused")
	protected void afterPopulateElement_CRITERIA_PARAMETERS(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    @SuppressWarnings("unused")
	protected void beforeChangeElement_CRITERIA_PARAMETERS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    @SuppressWarnings("unused")
	protected void beforeAddElement_CRITERIA_PARAMETERS(DataElement sourceElement, DataTransferObject newDto) {
    }

    @SuppressWarnings("unused")
	protected void afterChangeElement_CRITERIA_PARAMETERS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    @SuppressWarnings("unused")
	protected void afterAddElement_CRITERIA_PARAMETERS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Default copy of one CRITERIA_PARAMETERS entity through privateCopyEntity; the returned value
     * is what copyEntity hands back.
     */
    protected <E extends BusinessEntity>E copyEntity_CRITERIA_PARAMETERS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    @SuppressWarnings("unused")
	protected void aboutToDeleteElement_CRITERIA_PARAMETERS(DataElement sourceElement, EntityId targetId) {
    }

    @SuppressWarnings("unused")
	protected void bindListQuery_CRITERIA_PARAMETERS(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * Empty by default; this is the overload the createList dispatcher calls for
     * CRITERIA_PARAMETERS.
     */
    @SuppressWarnings("unused")
	protected void createList_CRITERIA_PARAMETERS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Final and empty like its ACTION_DETAILS counterpart, and never called by the createList
     * dispatcher.
     */
    @Deprecated
    protected final void createList_CRITERIA_PARAMETERS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * Empty default, so saving CRITERIA_PARAMETERS writes nothing unless overridden.
     */
    @SuppressWarnings("unused")
	protected void saveList_CRITERIA_PARAMETERS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }

    public interface DEFAULTS {
    }

    /**
     * Field and list constants describing the service's request and response layout: the service
     * reads ACTION_METHOD_CD and the CRITERIA_PARAMETERS rows, and writes the ACTION_DETAILS rows.
     */
    public interface STRUCTURE {
        /**
         * Top-level field whose value the service resolves, through getRequiredEntity, to the
         * ActionMethod it queries.
         */
        StringField ACTION_METHOD_CD = new StringField("ACTION_METHOD_CD");

        /**
         * Input rows: a name plus five string values, each copied one-to-one into an
         * ActionMethodCriteriaData.
         */
        public interface list_CRITERIA_PARAMETERS {
            ServiceListConstant name = new ServiceListConstant("CRITERIA_PARAMETERS");

            StringField NAME = new StringField("NAME");

            StringField VALUE1 = new StringField("VALUE1");

            StringField VALUE2 = new StringField("VALUE2");

            StringField VALUE3 = new StringField("VALUE3");

            StringField VALUE4 = new StringField("VALUE4");

            StringField VALUE5 = new StringField("VALUE5");

        }

        /**
         * Output rows with the same six field names as the criteria list; the constants are
         * separate objects, so renaming a field in one list leaves the other unchanged.
         */
        public interface list_ACTION_DETAILS {
            ServiceListConstant name = new ServiceListConstant("ACTION_DETAILS");

            StringField NAME = new StringField("NAME");

            StringField VALUE1 = new StringField("VALUE1");

            StringField VALUE2 = new StringField("VALUE2");

            StringField VALUE3 = new StringField("VALUE3");

            StringField VALUE4 = new StringField("VALUE4");

            StringField VALUE5 = new StringField("VALUE5");

        }

        public interface HEADER {
        }
    }
}
