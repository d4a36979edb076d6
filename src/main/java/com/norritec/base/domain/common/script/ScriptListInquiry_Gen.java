/*
 * Routes the base class's list-maintenance callbacks to per-list hooks for the single list "SCR",
 * and declares static field constants for the inquiry header and for that list's rows. Apart from
 * afterSaveList, each callback compares the incoming list name with "SCR", calls the matching
 * protected _SCR hook and returns early. Any other name goes to invalidList. Every _SCR hook is
 * empty by default, and filterMappedList_SCR passes its input through, so a concrete subclass
 * changes behavior by overriding only the hooks it needs. The class itself keeps no instance
 * state.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.EligibilityResultLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.listmaintenance.AbstractListMaintenance;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Collection;

/**
 * Has one ListMaintenance, "SCR"
 */
abstract class ScriptListInquiry_Gen extends AbstractListMaintenance {

    // ===================================================================================================
    // ATTRIBUTES
    // ===================================================================================================

    interface STRUCTURE {
        // ----------------------------------------------------------------------------------------------------
        // HEADER fields class
        // ----------------------------------------------------------------------------------------------------
        interface HEADER {
            /**
             * Each constant in HEADER and list_SCR is built from a string equal to its own Java
             * name, so a new field should follow the same rule.
             */
            static final BooleanHeaderField FAVORITES_SW = new BooleanHeaderField("FAVORITES_SW");
            static final BooleanHeaderField ELIGIBLE_ONLY_SW = new BooleanHeaderField("ELIGIBLE_ONLY_SW");
            static final StringHeaderField DESCR254 = new StringHeaderField("DESCR254");
            /**
             * This is the one lookup-typed header field, with EligibilityResultLookup given for
             * both type parameters.
             */
            static final LookupHeaderField<EligibilityResultLookup, EligibilityResultLookup> ELIG_RSLT_FLG = new LookupHeaderField<EligibilityResultLookup, EligibilityResultLookup> ("ELIG_RSLT_FLG");
            /**
             * Context slots come in 25 numbered triples: a name, a current value and a PREV_ value
             * with the same number, for example CONTEXT_NAME3, CONTEXT_VALUE3 and
             * PREV_CONTEXT_VALUE3. A new slot needs all three fields.
             */
            static final StringHeaderField CONTEXT_NAME1 = new StringHeaderField("CONTEXT_NAME1");
            static final StringHeaderField CONTEXT_VALUE1 = new StringHeaderField("CONTEXT_VALUE1");
            static final StringHeaderField PREV_CONTEXT_VALUE1 = new StringHeaderField("PREV_CONTEXT_VALUE1");
            static final StringHeaderField CONTEXT_NAME2 = new StringHeaderField("CONTEXT_NAME2");
            static final StringHeaderField CONTEXT_VALUE2 = new StringHeaderField("CONTEXT_VALUE2");
            static final StringHeaderField PREV_CONTEXT_VALUE2 = new StringHeaderField("PREV_CONTEXT_VALUE2");
            static final StringHeaderField CONTEXT_NAME3 = new StringHeaderField("CONTEXT_NAME3");
            static final StringHeaderField CONTEXT_VALUE3 = new StringHeaderField("CONTEXT_VALUE3");
            static final StringHeaderField PREV_CONTEXT_VALUE3 = new StringHeaderField("PREV_CONTEXT_VALUE3");
            static final StringHeaderField CONTEXT_NAME4 = new StringHeaderField("CONTEXT_NAME4");
            static final StringHeaderField CONTEXT_VALUE4 = new StringHeaderField("CONTEXT_VALUE4");
            static final StringHeaderField PREV_CONTEXT_VALUE4 = new StringHeaderField("PREV_CONTEXT_VALUE4");
            static final StringHeaderField CONTEXT_NAME5 = new StringHeaderField("CONTEXT_NAME5");
            static final StringHeaderField CONTEXT_VALUE5 = new StringHeaderField("CONTEXT_VALUE5");
            static final StringHeaderField PREV_CONTEXT_VALUE5 = new StringHeaderField("PREV_CONTEXT_VALUE5");
            static final StringHeaderField CONTEXT_NAME6 = new StringHeaderField("CONTEXT_NAME6");
            static final StringHeaderField CONTEXT_VALUE6 = new StringHeaderField("CONTEXT_VALUE6");
            static final StringHeaderField PREV_CONTEXT_VALUE6 = new StringHeaderField("PREV_CONTEXT_VALUE6");
            static final StringHeaderField CONTEXT_NAME7 = new StringHeaderField("CONTEXT_NAME7");
            static final StringHeaderField CONTEXT_VALUE7 = new StringHeaderField("CONTEXT_VALUE7");
            static final StringHeaderField PREV_CONTEXT_VALUE7 = new StringHeaderField("PREV_CONTEXT_VALUE7");
            static final StringHeaderField CONTEXT_NAME8 = new StringHeaderField("CONTEXT_NAME8");
            static final StringHeaderField CONTEXT_VALUE8 = new StringHeaderField("CONTEXT_VALUE8");
            static final StringHeaderField PREV_CONTEXT_VALUE8 = new StringHeaderField("PREV_CONTEXT_VALUE8");
            static final StringHeaderField CONTEXT_NAME9 = new StringHeaderField("CONTEXT_NAME9");
            static final StringHeaderField CONTEXT_VALUE9 = new StringHeaderField("CONTEXT_VALUE9");
            static final StringHeaderField PREV_CONTEXT_VALUE9 = new StringHeaderField("PREV_CONTEXT_VALUE9");
            static final StringHeaderField CONTEXT_NAME10 = new StringHeaderField("CONTEXT_NAME10");
            static final StringHeaderField CONTEXT_VALUE10 = new StringHeaderField("CONTEXT_VALUE10");
            static final StringHeaderField PREV_CONTEXT_VALUE10 = new StringHeaderField("PREV_CONTEXT_VALUE10");
            static final StringHeaderField CONTEXT_NAME11 = new StringHeaderField("CONTEXT_NAME11");
            static final StringHeaderField CONTEXT_VALUE11 = new StringHeaderField("CONTEXT_VALUE11");
            static final StringHeaderField PREV_CONTEXT_VALUE11 = new StringHeaderField("PREV_CONTEXT_VALUE11");
            static final StringHeaderField CONTEXT_NAME12 = new StringHeaderField("CONTEXT_NAME12");
            static final StringHeaderField CONTEXT_VALUE12 = new StringHeaderField("CONTEXT_VALUE12");
            static final StringHeaderField PREV_CONTEXT_VALUE12 = new StringHeaderField("PREV_CONTEXT_VALUE12");
            static final StringHeaderField CONTEXT_NAME13 = new StringHeaderField("CONTEXT_NAME13");
            static final StringHeaderField CONTEXT_VALUE13 = new StringHeaderField("CONTEXT_VALUE13");
            static final StringHeaderField PREV_CONTEXT_VALUE13 = new StringHeaderField("PREV_CONTEXT_VALUE13");
            static final StringHeaderField CONTEXT_NAME14 = new StringHeaderField("CONTEXT_NAME14");
            static final StringHeaderField CONTEXT_VALUE14 = new StringHeaderField("CONTEXT_VALUE14");
            static final StringHeaderField PREV_CONTEXT_VALUE14 = new StringHeaderField("PREV_CONTEXT_VALUE14");
            static final StringHeaderField CONTEXT_NAME15 = new StringHeaderField("CONTEXT_NAME15");
            static final StringHeaderField CONTEXT_VALUE15 = new StringHeaderField("CONTEXT_VALUE15");
            static final StringHeaderField PREV_CONTEXT_VALUE15 = new StringHeaderField("PREV_CONTEXT_VALUE15");
            static final StringHeaderField CONTEXT_NAME16 = new StringHeaderField("CONTEXT_NAME16");
            static final StringHeaderField CONTEXT_VALUE16 = new StringHeaderField("CONTEXT_VALUE16");
            static final StringHeaderField PREV_CONTEXT_VALUE16 = new StringHeaderField("PREV_CONTEXT_VALUE16");
            static final StringHeaderField CONTEXT_NAME17 = new StringHeaderField("CONTEXT_NAME17");
            static final StringHeaderField CONTEXT_VALUE17 = new StringHeaderField("CONTEXT_VALUE17");
            static final StringHeaderField PREV_CONTEXT_VALUE17 = new StringHeaderField("PREV_CONTEXT_VALUE17");
            static final StringHeaderField CONTEXT_NAME18 = new StringHeaderField("CONTEXT_NAME18");
            static final StringHeaderField CONTEXT_VALUE18 = new StringHeaderField("CONTEXT_VALUE18");
            static final StringHeaderField PREV_CONTEXT_VALUE18 = new StringHeaderField("PREV_CONTEXT_VALUE18");
            static final StringHeaderField CONTEXT_NAME19 = new StringHeaderField("CONTEXT_NAME19");
            static final StringHeaderField CONTEXT_VALUE19 = new StringHeaderField("CONTEXT_VALUE19");
            static final StringHeaderField PREV_CONTEXT_VALUE19 = new StringHeaderField("PREV_CONTEXT_VALUE19");
            static final StringHeaderField CONTEXT_NAME20 = new StringHeaderField("CONTEXT_NAME20");
            static final StringHeaderField CONTEXT_VALUE20 = new StringHeaderField("CONTEXT_VALUE20");
            static final StringHeaderField PREV_CONTEXT_VALUE20 = new StringHeaderField("PREV_CONTEXT_VALUE20");
            static final StringHeaderField CONTEXT_NAME21 = new StringHeaderField("CONTEXT_NAME21");
            static final StringHeaderField CONTEXT_VALUE21 = new StringHeaderField("CONTEXT_VALUE21");
            static final StringHeaderField PREV_CONTEXT_VALUE21 = new StringHeaderField("PREV_CONTEXT_VALUE21");
            static final StringHeaderField CONTEXT_NAME22 = new StringHeaderField("CONTEXT_NAME22");
            static final StringHeaderField CONTEXT_VALUE22 = new StringHeaderField("CONTEXT_VALUE22");
            static final StringHeaderField PREV_CONTEXT_VALUE22 = new StringHeaderField("PREV_CONTEXT_VALUE22");
            static final StringHeaderField CONTEXT_NAME23 = new StringHeaderField("CONTEXT_NAME23");
            static final StringHeaderField CONTEXT_VALUE23 = new StringHeaderField("CONTEXT_VALUE23");
            static final StringHeaderField PREV_CONTEXT_VALUE23 = new StringHeaderField("PREV_CONTEXT_VALUE23");
            static final StringHeaderField CONTEXT_NAME24 = new StringHeaderField("CONTEXT_NAME24");
            static final StringHeaderField CONTEXT_VALUE24 = new StringHeaderField("CONTEXT_VALUE24");
            static final StringHeaderField PREV_CONTEXT_VALUE24 = new StringHeaderField("PREV_CONTEXT_VALUE24");
            static final StringHeaderField CONTEXT_NAME25 = new StringHeaderField("CONTEXT_NAME25");
            static final StringHeaderField CONTEXT_VALUE25 = new StringHeaderField("CONTEXT_VALUE25");
            static final StringHeaderField PREV_CONTEXT_VALUE25 = new StringHeaderField("PREV_CONTEXT_VALUE25");
        }

        // ----------------------------------------------------------------------------------------------------
        // list "list_SCR" definition
        // ----------------------------------------------------------------------------------------------------
        interface list_SCR {
            /**
             * The list name "SCR" is the same literal every dispatcher below compares against. If
             * one changes without the others, calls for the list fall through to invalidList.
             */
            static final ServiceListConstant name = new ServiceListConstant("SCR");
            /**
             * This row field is a separate StringField from the header's DESCR254
             * StringHeaderField, even though both are built from the same string.
             */
            static final StringField DESCR254 = new StringField("DESCR254");
            static final StringField ELIG_DESCR = new StringField("ELIG_DESCR");
            static final StringField SCR_CD = new StringField("SCR_CD");
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Has one ListMaintenance
    // ----------------------------------------------------------------------------------------------------
    //
    //  list name: SCR
    //
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // The literal sits on the left, so a null listName gives false and reaches invalidList
        // instead of throwing. For "SCR" the hook runs, and the early return skips invalidList.
        if ("SCR".equals(listName)) {
            this.afterPopulateElement_SCR(targetElement, sourceEntity);
            return;
        }
        // Reached for any name other than "SCR". For example, "scr" also lands here because equals
        // is case-sensitive.
        this.invalidList(listName);
    }

    /**
     * Passes element and entity through in the same order to afterChangeElement_SCR.
     */
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("SCR".equals(listName)) {
            this.afterChangeElement_SCR(element, entity);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * Routes element additions for "SCR" to afterAddElement_SCR and sends any other name to
     * invalidList.
     */
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("SCR".equals(listName)) {
            this.afterAddElement_SCR(sourceElement, targetEntity);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * The hook receives only the EntityId of the row, not the entity, so an override that needs
     * the entity must obtain it from that id.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("SCR".equals(listName)) {
            this.aboutToDeleteElement_SCR(sourceElement, targetId);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * Hands the item list, the source entity list and their parent entity to
     * afterPopulateList_SCR.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
                                           BusinessEntity sourceListParent) {
        if ("SCR".equals(listName)) {
            this.afterPopulateList_SCR(targetList, sourceList, sourceListParent);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * bindListQuery_SCR receives the query and the parent entity; its default adds nothing to the
     * query.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("SCR".equals(listName)) {
            this.bindListQuery_SCR(query, parentEntity);
            return;
        }
        this.invalidList(listName);
    }

    protected final Collection filterMappedList(String listName, SimpleEntityList sourceList, BusinessEntity parentEntity) {
        if ("SCR".equals(listName)) {
            // Returns whatever the SCR hook returns, which by default is the source list itself.
            return this.filterMappedList_SCR(sourceList, parentEntity);
        }
        this.invalidList(listName);
        // null is returned only if invalidList returns normally for a name other than "SCR".
        return null;
    }

    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
                                       BusinessEntity parentEntity) {
        invalidList(listName);
    }

    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
                                DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, the list name is read from the item list rather than
        // passed in, so a null name from getName also reaches invalidList.
        String listName = itemList.getName();
        if ("SCR".equals(listName)) {
            this.createList_SCR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * The list name is dropped, and the other four arguments go to saveList_SCR in the same order.
     */
    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
                                  DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("SCR".equals(listName)) {
            this.saveList_SCR(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * Default hooks for "SCR" are not final, unlike the dispatchers above, so subclasses override
     * these and not the routing.
     */
    protected void afterPopulateList_SCR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
                                   BusinessEntity sourceListParent) {
    }

    /**
     * Called for each populated "SCR" element with its source entity; the default does nothing.
     */
    protected void afterPopulateElement_SCR(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    /**
     * Called after an "SCR" element changes; the default leaves the entity untouched.
     */
    protected void afterChangeElement_SCR(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Called after an "SCR" element is added; the default does nothing with the target entity.
     */
    protected void afterAddElement_SCR(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    /**
     * Called before an "SCR" element is deleted; the default takes no action on the id.
     */
    protected void aboutToDeleteElement_SCR(DataElement sourceElement, EntityId targetId) {
    }

    /**
     * An override can add bindings to the query using the parent entity; the default adds none.
     */
    protected void bindListQuery_SCR(BindableQuery query, BusinessEntity parentEntity) {
    }

    /**
     * The default keeps every entity: the entity list is cast to Collection and returned as is. An
     * override can return a subset instead.
     */
    protected Collection filterMappedList_SCR(SimpleEntityList entityList, BusinessEntity parentEntity) {
        return (Collection) entityList;
    }

    /**
     * Empty by default, so createList for "SCR" adds nothing to itemList unless this is
     * overridden.
     */
    protected void createList_SCR(ItemList<DataElement> itemList, DataElement sourceParentElement,
                          BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    /**
     * Empty by default, so saveList for "SCR" writes nothing from theList unless this is
     * overridden.
     */
    protected void saveList_SCR(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
                        DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }
}
