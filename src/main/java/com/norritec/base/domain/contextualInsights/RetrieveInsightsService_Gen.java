/*
 * Defines the field and list name constants for a page-maintenance service that carries insight
 * data, and routes each per-list lifecycle callback from AbstractPageMaintenance to a hook named
 * after that list. The nested STRUCTURE interface holds typed field constants for three header
 * values and four lists: context entries, insights, insight navigation actions and navigation
 * context pairs. Each final override compares its list name with four literal names in a fixed
 * order, calls the matching hook and returns, and passes any other name to invalidList. The hooks
 * are protected and mostly empty, so a subclass overrides only those it needs; the copy hooks
 * default to the base class's privateCopyList and privateCopyEntity. The class declares no
 * instance fields, so all data flows through the callback arguments.
 */
package com.norritec.base.domain.contextualInsights;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InsightActionClassLookup;
import com.norritec.base.api.lookup.InsightActionDisplayTypeLookup;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.api.lookup.InsightModeLookup;
import com.norritec.base.api.lookup.InsightVisualSettingTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, and every dispatcher here is final, so the per-list protected hooks below are the
 * points where a subclass changes how each list is handled.
 */
abstract class RetrieveInsightsService_Gen extends AbstractPageMaintenance {
    
    /**
     * Being an interface, all its fields are implicitly public static final; each nested list_
     * interface pairs one list name constant with the field constants of that list's rows.
     */
    public static interface STRUCTURE {
        
        /**
         * Header-level fields sit directly in STRUCTURE, outside any list; both lookup fields give
         * the same lookup type for both type parameters.
         */
        public static final LookupField<InsightModeLookup, InsightModeLookup> F1_INSIGHT_MODE_FLG = new LookupField<>("F1_INSIGHT_MODE_FLG"); //$NON-NLS-1$
        public static final LookupField<InsightClassLookup, InsightClassLookup> INSIGHT_CLASS_FLG = new LookupField<>("INSIGHT_CLASS_FLG"); //$NON-NLS-1$
        /**
         * A separate constant with the same name also exists inside list_INSIGHTS_LIST; they are
         * distinct objects, so qualify the reference with its enclosing interface to choose the
         * header field or the list field.
         */
        public static final StringField INSIGHT_TYPE_CD                        = new StringField("INSIGHT_TYPE_CD"); //$NON-NLS-1$
        
        public static interface list_CONTEXT_ENTRY_LIST {
            /**
             * This string must equal the CONTEXT_ENTRY_LIST literal tested in every dispatcher
             * below, because the dispatchers compare string literals and never read this constant;
             * renaming one without the other sends the list to invalidList.
             */
            public static final ServiceListConstant name                       = new ServiceListConstant("CONTEXT_ENTRY_LIST");
            /**
             * Each context entry row is a name and value pair, both held as strings.
             */
            public static final StringField CONTEXT_NAME                       = new StringField("CONTEXT_NAME"); //$NON-NLS-1$
            public static final StringField CONTEXT_VALUE                      = new StringField("CONTEXT_VALUE"); //$NON-NLS-1$
        }
        
        public static interface list_INSIGHTS_LIST {
            /**
             * Same rule as the other list names: the string must stay equal to the INSIGHTS_LIST
             * literal used in the dispatch checks.
             */
            public static final ServiceListConstant name                       = new ServiceListConstant("INSIGHTS_LIST");
            public static final StringField DISP_ICON_CD                       = new StringField("DISP_ICON_CD"); //$NON-NLS-1$
            public static final StringField DISP_ICON_URL                      = new StringField("DISP_ICON_URL"); //$NON-NLS-1$
            /**
             * Colour settings come in groups for the header, the icon and the insight body, each
             * with a colour option code plus background and foreground hex code strings.
             */
            public static final StringField HEADER_BACKGROUND_HEXCODE          = new StringField("HEADER_BACKGROUND_HEXCODE"); //$NON-NLS-1$
            public static final StringField HEADER_CAT_FLG                     = new StringField("HEADER_CAT_FLG"); //$NON-NLS-1$
            public static final StringField HEADER_COLOR_OPT_CD                = new StringField("HEADER_COLOR_OPT_CD"); //$NON-NLS-1$
            public static final StringField HEADER_FOREGROUND_HEXCODE          = new StringField("HEADER_FOREGROUND_HEXCODE"); //$NON-NLS-1$
            public static final StringField ICON_BACKGROUND_HEXCODE            = new StringField("ICON_BACKGROUND_HEXCODE"); //$NON-NLS-1$
            public static final StringField ICON_COLOR_OPT_CD                  = new StringField("ICON_COLOR_OPT_CD"); //$NON-NLS-1$
            public static final StringField ICON_FOREGROUND_HEXCODE            = new StringField("ICON_FOREGROUND_HEXCODE"); //$NON-NLS-1$
            public static final StringField INSIGHT_BACKGROUND_HEXCODE         = new StringField("INSIGHT_BACKGROUND_HEXCODE"); //$NON-NLS-1$
            public static final StringField INSIGHT_COLOR_OPT_CD               = new StringField("INSIGHT_COLOR_OPT_CD"); //$NON-NLS-1$
            public static final StringField INSIGHT_FOREGROUND_HEXCODE         = new StringField("INSIGHT_FOREGROUND_HEXCODE"); //$NON-NLS-1$
            public static final StringField INSIGHT_TYPE_CD                    = new StringField("INSIGHT_TYPE_CD"); //$NON-NLS-1$
            public static final StringField MAINT_OBJ_CD                       = new StringField("MAINT_OBJ_CD"); //$NON-NLS-1$
            /**
             * PK_VALUE1 to PK_VALUE5 are five separate string fields, not a repeated list, so one
             * insight row holds at most five key values.
             */
            public static final StringField PK_VALUE1                          = new StringField("PK_VALUE1"); //$NON-NLS-1$
            public static final StringField PK_VALUE2                          = new StringField("PK_VALUE2"); //$NON-NLS-1$
            public static final StringField PK_VALUE3                          = new StringField("PK_VALUE3"); //$NON-NLS-1$
            public static final StringField PK_VALUE4                          = new StringField("PK_VALUE4"); //$NON-NLS-1$
            public static final StringField PK_VALUE5                          = new StringField("PK_VALUE5"); //$NON-NLS-1$
            public static final StringField PRIMARY_MSG                        = new StringField("PRIMARY_MSG"); //$NON-NLS-1$
            public static final StringField SECONDARY_MSG                      = new StringField("SECONDARY_MSG"); //$NON-NLS-1$
            /**
             * SEQ_NUM and SEVERITY_VAL are the only fields in this list typed with
             * BigIntegerField; all others are strings or, below, a lookup.
             */
            public static final BigIntegerField SEQ_NUM                        = new BigIntegerField("SEQ_NUM"); //$NON-NLS-1$
            public static final BigIntegerField SEVERITY_VAL                   = new BigIntegerField("SEVERITY_VAL"); //$NON-NLS-1$
            /**
             * The visual setting type is a typed lookup field, unlike the string colour codes
             * above.
             */
            public static final LookupField<InsightVisualSettingTypeLookup, InsightVisualSettingTypeLookup> VISUAL_SETTING_TYPE_FLG = new LookupField<>("VISUAL_SETTING_TYPE_FLG"); //$NON-NLS-1$
        }
        
        public static interface list_INSIGHT_NAVIGATION_LIST {
            /**
             * This string must equal the INSIGHT_NAVIGATION_LIST literal in the dispatchers.
             */
            public static final ServiceListConstant name                       = new ServiceListConstant("INSIGHT_NAVIGATION_LIST");
            public static final StringField DESCR                              = new StringField("DESCR"); //$NON-NLS-1$
            public static final StringField F1_USERACTIONALG_SW                = new StringField("F1_USERACTIONALG_SW"); //$NON-NLS-1$
            public static final StringField INSIGHT_ACT_CD                     = new StringField("INSIGHT_ACT_CD"); //$NON-NLS-1$
            /**
             * The action class and the display type are typed lookups; the remaining action fields
             * are strings.
             */
            public static final LookupField<InsightActionClassLookup, InsightActionClassLookup> INSIGHT_ACT_CLASS_FLG = new LookupField<>("INSIGHT_ACT_CLASS_FLG"); //$NON-NLS-1$
            public static final LookupField<InsightActionDisplayTypeLookup, InsightActionDisplayTypeLookup> INSIGHT_ACT_DISP_TYPE = new LookupField<>("INSIGHT_ACT_DISP_TYPE"); //$NON-NLS-1$
            public static final StringField NAV_OPT_CD                         = new StringField("NAV_OPT_CD"); //$NON-NLS-1$
            public static final StringField SCR_CD                             = new StringField("SCR_CD"); //$NON-NLS-1$
        }
        
        public static interface list_NAVIGATION_CONTEXT_LIST {
            /**
             * This string must equal the NAVIGATION_CONTEXT_LIST literal in the dispatchers; each
             * row is one PK_NAME and PK_VAL string pair.
             */
            public static final ServiceListConstant name                       = new ServiceListConstant("NAVIGATION_CONTEXT_LIST");
            public static final StringField PK_NAME                            = new StringField("PK_NAME"); //$NON-NLS-1$
            public static final StringField PK_VAL                             = new StringField("PK_VAL"); //$NON-NLS-1$
        }
        
        /**
         * HEADER and DEFAULTS below declare no members, so the header fields live directly in
         * STRUCTURE and no default values are declared here.
         */
        public static interface HEADER {
        }
        
    }
    
    public static interface DEFAULTS {
    }
    
    /**
     * Called after the base class fills one list element from an entity. Checks run in a fixed
     * order and each match returns at once; without that return, control would fall through to
     * invalidList. Example: INSIGHT_NAVIGATION_LIST fails the first two checks, matches the third,
     * calls its hook and returns.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String elementListName,
            BusinessEntity sourceEntity) {
        // The literal is the receiver of equals, so a null list name fails every check without a
        // NullPointerException and reaches invalidList; matching is exact and case-sensitive, so
        // insights_list also reaches invalidList.
        if ("CONTEXT_ENTRY_LIST".equals(elementListName)) {
            afterPopulateElement_CONTEXT_ENTRY_LIST(targetElement, sourceEntity);
            return;
        }

        if ("INSIGHTS_LIST".equals(elementListName)) {
            afterPopulateElement_INSIGHTS_LIST(targetElement, sourceEntity);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(elementListName)) {
            afterPopulateElement_INSIGHT_NAVIGATION_LIST(targetElement, sourceEntity);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(elementListName)) {
            afterPopulateElement_NAVIGATION_CONTEXT_LIST(targetElement, sourceEntity);
            return;
        }

        // Reached only when none of the four literals matched; the same fallback closes every
        // dispatcher in this class.
        invalidList(elementListName);
    }
    
    /**
     * Called before a changed DTO is applied to an existing entity; the hook receives the element,
     * the changed DTO and the original entity, and the list name is dropped because each hook's
     * name already fixes it.
     */
    @Override
    protected final void beforeChangeElement(DataElement sourceElement, String elementListName,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
        if ("CONTEXT_ENTRY_LIST".equals(elementListName)) {
            beforeChangeElement_CONTEXT_ENTRY_LIST(sourceElement, changedDto, originalEntity);
            return;
        }

        if ("INSIGHTS_LIST".equals(elementListName)) {
            beforeChangeElement_INSIGHTS_LIST(sourceElement, changedDto, originalEntity);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(elementListName)) {
            beforeChangeElement_INSIGHT_NAVIGATION_LIST(sourceElement, changedDto, originalEntity);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(elementListName)) {
            beforeChangeElement_NAVIGATION_CONTEXT_LIST(sourceElement, changedDto, originalEntity);
            return;
        }

        invalidList(elementListName);
    }
    
    /**
     * Called before a new DTO for a list row is added; the hook receives the element and the new
     * DTO, with no entity argument.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String elementListName,
            DataTransferObject newDto) {
        if ("CONTEXT_ENTRY_LIST".equals(elementListName)) {
            beforeAddElement_CONTEXT_ENTRY_LIST(sourceElement, newDto);
            return;
        }

        if ("INSIGHTS_LIST".equals(elementListName)) {
            beforeAddElement_INSIGHTS_LIST(sourceElement, newDto);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(elementListName)) {
            beforeAddElement_INSIGHT_NAVIGATION_LIST(sourceElement, newDto);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(elementListName)) {
            beforeAddElement_NAVIGATION_CONTEXT_LIST(sourceElement, newDto);
            return;
        }

        invalidList(elementListName);
    }
    
    /**
     * Called after a change has been applied; the hook receives the element and the updated
     * entity, using the same check order as the other dispatchers.
     */
    @Override
    protected final void afterChangeElement(DataElement sourceElement, String elementListName,
            BusinessEntity targetEntity) {
        if ("CONTEXT_ENTRY_LIST".equals(elementListName)) {
            afterChangeElement_CONTEXT_ENTRY_LIST(sourceElement, targetEntity);
            return;
        }

        if ("INSIGHTS_LIST".equals(elementListName)) {
            afterChangeElement_INSIGHTS_LIST(sourceElement, targetEntity);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(elementListName)) {
            afterChangeElement_INSIGHT_NAVIGATION_LIST(sourceElement, targetEntity);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(elementListName)) {
            afterChangeElement_NAVIGATION_CONTEXT_LIST(sourceElement, targetEntity);
            return;
        }

        invalidList(elementListName);
    }
    
    /**
     * Counterpart of afterChangeElement for added rows: the hook receives the element and the
     * newly added entity.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String elementListName,
            BusinessEntity targetEntity) {
        if ("CONTEXT_ENTRY_LIST".equals(elementListName)) {
            afterAddElement_CONTEXT_ENTRY_LIST(sourceElement, targetEntity);
            return;
        }

        if ("INSIGHTS_LIST".equals(elementListName)) {
            afterAddElement_INSIGHTS_LIST(sourceElement, targetEntity);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(elementListName)) {
            afterAddElement_INSIGHT_NAVIGATION_LIST(sourceElement, targetEntity);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(elementListName)) {
            afterAddElement_NAVIGATION_CONTEXT_LIST(sourceElement, targetEntity);
            return;
        }

        invalidList(elementListName);
    }
    
    /**
     * Called before a row is deleted; the hook receives the element and only the id of the entity
     * to delete, not the entity itself.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String elementListName,
            EntityId targetEntityId) {
        if ("CONTEXT_ENTRY_LIST".equals(elementListName)) {
            aboutToDeleteElement_CONTEXT_ENTRY_LIST(sourceElement, targetEntityId);
            return;
        }

        if ("INSIGHTS_LIST".equals(elementListName)) {
            aboutToDeleteElement_INSIGHTS_LIST(sourceElement, targetEntityId);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(elementListName)) {
            aboutToDeleteElement_INSIGHT_NAVIGATION_LIST(sourceElement, targetEntityId);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(elementListName)) {
            aboutToDeleteElement_NAVIGATION_CONTEXT_LIST(sourceElement, targetEntityId);
            return;
        }

        invalidList(elementListName);
    }
    
    /**
     * Called after a whole list has been populated, giving the hook the built items, the source
     * entity list and the parent entity.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> items,
            SimpleEntityList entities, BusinessEntity parent) {
        if ("CONTEXT_ENTRY_LIST".equals(listName)) {
            afterPopulateList_CONTEXT_ENTRY_LIST(items, entities, parent);
            return;
        }

        if ("INSIGHTS_LIST".equals(listName)) {
            afterPopulateList_INSIGHTS_LIST(items, entities, parent);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(listName)) {
            afterPopulateList_INSIGHT_NAVIGATION_LIST(items, entities, parent);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(listName)) {
            afterPopulateList_NAVIGATION_CONTEXT_LIST(items, entities, parent);
            return;
        }

        invalidList(listName);
    }
    
    /**
     * Routes the query for a list, together with the entity being listed, to the matching bind
     * hook; every default bind hook here leaves the query untouched.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity objectToList) {
        if ("CONTEXT_ENTRY_LIST".equals(listName)) {
            bindListQuery_CONTEXT_ENTRY_LIST(query, objectToList);
            return;
        }

        if ("INSIGHTS_LIST".equals(listName)) {
            bindListQuery_INSIGHTS_LIST(query, objectToList);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(listName)) {
            bindListQuery_INSIGHT_NAVIGATION_LIST(query, objectToList);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(listName)) {
            bindListQuery_NAVIGATION_CONTEXT_LIST(query, objectToList);
            return;
        }

        invalidList(listName);
    }
    
    /**
     * Copies one list from the original entity to the new one with field overrides; every default
     * copyList hook delegates to privateCopyList, so with no overrides all four lists are copied
     * the same way.
     */
    @Override
    protected final void copyList(BusinessEntity originalEntity, BusinessEntity newEntity,
            Map<String, Object> newFields, ListDefinition listDef, String listName) {
        if ("CONTEXT_ENTRY_LIST".equals(listName)) {
            copyList_CONTEXT_ENTRY_LIST(originalEntity, newEntity, newFields, listDef);
            return;
        }

        if ("INSIGHTS_LIST".equals(listName)) {
            copyList_INSIGHTS_LIST(originalEntity, newEntity, newFields, listDef);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(listName)) {
            copyList_INSIGHT_NAVIGATION_LIST(originalEntity, newEntity, newFields, listDef);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(listName)) {
            copyList_NAVIGATION_CONTEXT_LIST(originalEntity, newEntity, newFields, listDef);
            return;
        }

        invalidList(listName);
    }
    
    /**
     * Unlike the other dispatchers this one returns a value, so each match returns the hook's
     * result directly; the type E flows from originalEntity through newId to the result.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E originalEntity,
            Map<String, Object> newFields, EntityId<E> newId, DataElementDefinition listDef,
            String listName) {

        if ("CONTEXT_ENTRY_LIST".equals(listName)) {
            return copyEntity_CONTEXT_ENTRY_LIST(originalEntity, newFields, newId, listDef);
        }

        if ("INSIGHTS_LIST".equals(listName)) {
            return copyEntity_INSIGHTS_LIST(originalEntity, newFields, newId, listDef);
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(listName)) {
            return copyEntity_INSIGHT_NAVIGATION_LIST(originalEntity, newFields, newId, listDef);
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(listName)) {
            return copyEntity_NAVIGATION_CONTEXT_LIST(originalEntity, newFields, newId, listDef);
        }

        // The method must still return something after invalidList, so an unknown list name yields
        // null whenever invalidList returns normally.
        invalidList(listName);
        return null;
    }
    
    /**
     * No list name is tested here: a call for any name, including the four known lists, goes
     * straight to invalidList, and there are no per-list afterSaveList hooks.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> existingItems,
            SimpleEntityList newEntities, BusinessEntity parent) {

        invalidList(listName);
    }
    
    /**
     * Builds the items of one list; the list name comes from targetItems rather than from a
     * parameter, so the ItemList must already carry its name when this is called.
     */
    @Override
    protected final void createList(ItemList<DataElement> targetItems,
            DataElement parentElement, BusinessEntity parent,
            DataElementDefinition listDef, ListLastInfo lastInfo) {
        // If getName() returns null, every check fails and the call reaches invalidList.
        String listName = targetItems.getName();

        if ("CONTEXT_ENTRY_LIST".equals(listName)) {
            createList_CONTEXT_ENTRY_LIST(targetItems, parentElement,
                    parent, listDef, lastInfo);
            return;
        }

        if ("INSIGHTS_LIST".equals(listName)) {
            createList_INSIGHTS_LIST(targetItems, parentElement,
                    parent, listDef, lastInfo);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(listName)) {
            createList_INSIGHT_NAVIGATION_LIST(targetItems, parentElement,
                    parent, listDef, lastInfo);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(listName)) {
            createList_NAVIGATION_CONTEXT_LIST(targetItems, parentElement,
                    parent, listDef, lastInfo);
            return;
        }

        invalidList(listName);
    }
    
    /**
     * Routes a list save to its hook with the parent element, parent entity, list definition and
     * items; every default saveList hook does nothing.
     */
    @Override
    protected final void saveList(String listName, DataElement parentElement,
            BusinessEntity parent, DataElementDefinition listDef, ItemList<DataElement> items) {

        if ("CONTEXT_ENTRY_LIST".equals(listName)) {
            saveList_CONTEXT_ENTRY_LIST(parentElement, parent, listDef, items);
            return;
        }

        if ("INSIGHTS_LIST".equals(listName)) {
            saveList_INSIGHTS_LIST(parentElement, parent, listDef, items);
            return;
        }

        if ("INSIGHT_NAVIGATION_LIST".equals(listName)) {
            saveList_INSIGHT_NAVIGATION_LIST(parentElement, parent, listDef, items);
            return;
        }

        if ("NAVIGATION_CONTEXT_LIST".equals(listName)) {
            saveList_NAVIGATION_CONTEXT_LIST(parentElement, parent, listDef, items);
            return;
        }

        invalidList(listName);
    }
    
    /**
     * Empty by default; an override can adjust targetList after it has been populated from
     * sourceList for queryObject.
     */
    protected void afterPopulateList_CONTEXT_ENTRY_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity queryObject) {
    }

    /**
     * Hands the original entity, the new entity, the overrides and the definition unchanged to the
     * base class's privateCopyList; an override that omits this call stops context entries from
     * being copied along this route.
     */
    protected void copyList_CONTEXT_ENTRY_LIST(BusinessEntity originalObject, BusinessEntity newObject, Map<String, Object> fieldOverrides, ListDefinition listDefinition) {
        privateCopyList(originalObject, newObject, fieldOverrides, listDefinition);
    }

    /**
     * Empty by default; targetElement has already been filled from objectToCopy when this runs, so
     * an override can add or adjust values.
     */
    protected void afterPopulateElement_CONTEXT_ENTRY_LIST(DataElement targetElement, BusinessEntity objectToCopy) {
    }
    
    /**
     * Empty by default; an override can inspect or alter the changes DTO before it is applied to
     * existingBO.
     */
    protected void beforeChangeElement_CONTEXT_ENTRY_LIST(DataElement toProcess, DataTransferObject changes, BusinessEntity existingBO) {
    }
    
    /**
     * Empty by default; an override can set values on newDTO before the row is added.
     */
    protected void beforeAddElement_CONTEXT_ENTRY_LIST(DataElement toProcess, DataTransferObject newDTO) {
    }
    
    /**
     * Empty by default; receives the element and the entity after the change has been applied.
     */
    protected void afterChangeElement_CONTEXT_ENTRY_LIST(DataElement backup, BusinessEntity changedObject) {
    }
    
    /**
     * Empty by default; receives the element and the entity once the row has been added.
     */
    protected void afterAddElement_CONTEXT_ENTRY_LIST(DataElement backup, BusinessEntity addedObject) {
    }

    /**
     * Delegates to privateCopyEntity and returns its result unchanged; an override must still
     * return an E, since copyEntity passes this value straight back to its caller.
     */
    protected <E extends BusinessEntity> E copyEntity_CONTEXT_ENTRY_LIST(E originalObject, Map<String, Object> fieldOverrides, EntityId<E> newId, DataElementDefinition listDefinition) {
        return privateCopyEntity(originalObject, fieldOverrides, newId, listDefinition);
    }
    
    /**
     * Empty by default; only the id is passed, so an override that needs the entity's data must
     * obtain it from the id.
     */
    protected void aboutToDeleteElement_CONTEXT_ENTRY_LIST(DataElement toProcess, EntityId toDeleteId) {
    }

    /**
     * Empty by default, so this class adds no bindings to the context entry query.
     */
    protected void bindListQuery_CONTEXT_ENTRY_LIST(BindableQuery bindableQuery, BusinessEntity objectToList) {
    }

    /**
     * Empty by default; this five-argument form, with listInfo, is the one the createList
     * dispatcher calls.
     */
    protected void createList_CONTEXT_ENTRY_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition,
            ListLastInfo listInfo) {

    }

    /**
     * Final and empty, so a subclass cannot override this four-argument form; to build the list,
     * override the form with ListLastInfo above.
     */
    @Deprecated
    protected final void createList_CONTEXT_ENTRY_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition) {
    }

    /**
     * Empty by default, so saving the context entry list does nothing here unless a subclass
     * overrides it.
     */
    protected void saveList_CONTEXT_ENTRY_LIST(DataElement parentElement, BusinessEntity parent, DataElementDefinition elemDef, ItemList<DataElement> items) {
    }

    /**
     * Empty by default; same role as the context entry version, applied to the populated insights
     * list.
     */
    protected void afterPopulateList_INSIGHTS_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity queryObject) {
    }

    /**
     * Default insights copy, delegating unchanged to privateCopyList like the other lists.
     */
    protected void copyList_INSIGHTS_LIST(BusinessEntity originalObject, BusinessEntity newObject, Map<String, Object> fieldOverrides, ListDefinition listDefinition) {
        privateCopyList(originalObject, newObject, fieldOverrides, listDefinition);
    }

    protected void afterPopulateElement_INSIGHTS_LIST(DataElement targetElement, BusinessEntity objectToCopy) {
    }
    
    protected void beforeChangeElement_INSIGHTS_LIST(DataElement toProcess, DataTransferObject changes, BusinessEntity existingBO) {
    }
    
    protected void beforeAddElement_INSIGHTS_LIST(DataElement toProcess, DataTransferObject newDTO) {
    }
    
    protected void afterChangeElement_INSIGHTS_LIST(DataElement backup, BusinessEntity changedObject) {
    }
    
    protected void afterAddElement_INSIGHTS_LIST(DataElement backup, BusinessEntity addedObject) {
    }

    /**
     * Delegates to privateCopyEntity; an override must return an entity of type E because
     * copyEntity returns it directly.
     */
    protected <E extends BusinessEntity> E copyEntity_INSIGHTS_LIST(E originalObject, Map<String, Object> fieldOverrides, EntityId<E> newId, DataElementDefinition listDefinition) {
        return privateCopyEntity(originalObject, fieldOverrides, newId, listDefinition);
    }
    
    protected void aboutToDeleteElement_INSIGHTS_LIST(DataElement toProcess, EntityId toDeleteId) {
    }

    protected void bindListQuery_INSIGHTS_LIST(BindableQuery bindableQuery, BusinessEntity objectToList) {
    }

    /**
     * Empty by default; the createList dispatcher calls this form, with listInfo, for
     * INSIGHTS_LIST.
     */
    protected void createList_INSIGHTS_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition,
            ListLastInfo listInfo) {

    }

    /**
     * Final and empty, so it cannot be overridden; the overload with ListLastInfo above is the one
     * to override.
     */
    @Deprecated
    protected final void createList_INSIGHTS_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition) {
    }

    /**
     * Empty by default, so saving the insights list does nothing here unless overridden.
     */
    protected void saveList_INSIGHTS_LIST(DataElement parentElement, BusinessEntity parent, DataElementDefinition elemDef, ItemList<DataElement> items) {
    }

    /**
     * Empty by default; called once the navigation action list has been populated from sourceList.
     */
    protected void afterPopulateList_INSIGHT_NAVIGATION_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity queryObject) {
    }

    /**
     * Default navigation list copy, delegating unchanged to privateCopyList.
     */
    protected void copyList_INSIGHT_NAVIGATION_LIST(BusinessEntity originalObject, BusinessEntity newObject, Map<String, Object> fieldOverrides, ListDefinition listDefinition) {
        privateCopyList(originalObject, newObject, fieldOverrides, listDefinition);
    }

    protected void afterPopulateElement_INSIGHT_NAVIGATION_LIST(DataElement targetElement, BusinessEntity objectToCopy) {
    }
    
    protected void beforeChangeElement_INSIGHT_NAVIGATION_LIST(DataElement toProcess, DataTransferObject changes, BusinessEntity existingBO) {
    }
    
    protected void beforeAddElement_INSIGHT_NAVIGATION_LIST(DataElement toProcess, DataTransferObject newDTO) {
    }
    
    protected void afterChangeElement_INSIGHT_NAVIGATION_LIST(DataElement backup, BusinessEntity changedObject) {
    }
    
    protected void afterAddElement_INSIGHT_NAVIGATION_LIST(DataElement backup, BusinessEntity addedObject) {
    }

    /**
     * Delegates to privateCopyEntity and returns its result; an override must return the same type
     * E.
     */
    protected <E extends BusinessEntity> E copyEntity_INSIGHT_NAVIGATION_LIST(E originalObject, Map<String, Object> fieldOverrides, EntityId<E> newId, DataElementDefinition listDefinition) {
        return privateCopyEntity(originalObject, fieldOverrides, newId, listDefinition);
    }
    
    protected void aboutToDeleteElement_INSIGHT_NAVIGATION_LIST(DataElement toProcess, EntityId toDeleteId) {
    }

    protected void bindListQuery_INSIGHT_NAVIGATION_LIST(BindableQuery bindableQuery, BusinessEntity objectToList) {
    }

    /**
     * Empty by default; the createList dispatcher calls this form, with listInfo, for
     * INSIGHT_NAVIGATION_LIST.
     */
    protected void createList_INSIGHT_NAVIGATION_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition,
            ListLastInfo listInfo) {

    }

    /**
     * Final and empty, so it cannot be overridden; override the overload with ListLastInfo
     * instead.
     */
    @Deprecated
    protected final void createList_INSIGHT_NAVIGATION_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition) {
    }

    /**
     * Empty by default, so saving the navigation action list does nothing here unless overridden.
     */
    protected void saveList_INSIGHT_NAVIGATION_LIST(DataElement parentElement, BusinessEntity parent, DataElementDefinition elemDef, ItemList<DataElement> items) {
    }

    /**
     * Empty by default; called once the navigation context pairs have been populated.
     */
    protected void afterPopulateList_NAVIGATION_CONTEXT_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity queryObject) {
    }

    /**
     * Default navigation context copy, delegating unchanged to privateCopyList.
     */
    protected void copyList_NAVIGATION_CONTEXT_LIST(BusinessEntity originalObject, BusinessEntity newObject, Map<String, Object> fieldOverrides, ListDefinition listDefinition) {
        privateCopyList(originalObject, newObject, fieldOverrides, listDefinition);
    }

    protected void afterPopulateElement_NAVIGATION_CONTEXT_LIST(DataElement targetElement, BusinessEntity objectToCopy) {
    }
    
    protected void beforeChangeElement_NAVIGATION_CONTEXT_LIST(DataElement toProcess, DataTransferObject changes, BusinessEntity existingBO) {
    }
    
    protected void beforeAddElement_NAVIGATION_CONTEXT_LIST(DataElement toProcess, DataTransferObject newDTO) {
    }
    
    protected void afterChangeElement_NAVIGATION_CONTEXT_LIST(DataElement backup, BusinessEntity changedObject) {
    }
    
    protected void afterAddElement_NAVIGATION_CONTEXT_LIST(DataElement backup, BusinessEntity addedObject) {
    }

    /**
     * Delegates to privateCopyEntity and returns its result; an override must return the same type
     * E.
     */
    protected <E extends BusinessEntity> E copyEntity_NAVIGATION_CONTEXT_LIST(E originalObject, Map<String, Object> fieldOverrides, EntityId<E> newId, DataElementDefinition listDefinition) {
        return privateCopyEntity(originalObject, fieldOverrides, newId, listDefinition);
    }
    
    protected void aboutToDeleteElement_NAVIGATION_CONTEXT_LIST(DataElement toProcess, EntityId toDeleteId) {
    }

    protected void bindListQuery_NAVIGATION_CONTEXT_LIST(BindableQuery bindableQuery, BusinessEntity objectToList) {
    }

    /**
     * Empty by default; the createList dispatcher calls this form, with listInfo, for
     * NAVIGATION_CONTEXT_LIST.
     */
    protected void createList_NAVIGATION_CONTEXT_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition,
            ListLastInfo listInfo) {

    }

    /**
     * Final and empty, so it cannot be overridden; override the overload with ListLastInfo
     * instead.
     */
    @Deprecated
    protected final void createList_NAVIGATION_CONTEXT_LIST(ItemList<DataElement> targetItems, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition listDefinition) {
    }

    /**
     * Empty by default, so saving the navigation context list does nothing here unless a subclass
     * overrides it.
     */
    protected void saveList_NAVIGATION_CONTEXT_LIST(DataElement parentElement, BusinessEntity parent, DataElementDefinition elemDef, ItemList<DataElement> items) {
    }
}
