/*
 * Routes each list callback of AbstractPageMaintenance to a per-list hook for the five lists
 * BADGE, NAVIGATION_CONTEXT, NODE, NODE_CONTEXT and PARENT_CONTEXT. The STRUCTURE interface holds
 * the name constants for the top-level NODE_NAME and TREE_CD fields and for each list's name and
 * columns. Each final dispatcher except afterSaveList compares the incoming list name with the
 * five literals in turn, calls the matching suffixed hook and stops, and passes any other name to
 * invalidList. The overridable hooks are empty, except copyList_ and copyEntity_, which delegate
 * to the inherited privateCopyList and privateCopyEntity, so a subclass changes one list's
 * behaviour by overriding only that list's hook.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, so it is only used through a subclass; because every dispatcher below is final, that
 * subclass can customise list handling only by overriding the suffixed hook methods, never the
 * routing itself.
 */
abstract class PrepareTreeNodeService_Gen extends AbstractPageMaintenance {
  /**
   * Declares no constants; it exists so callers can refer to a DEFAULTS type for this maintenance
   * even though there are no default values.
   */
  public interface DEFAULTS {

  }

  /**
   * Name constants for the data this maintenance reads and writes: two top-level string fields,
   * plus one nested interface per list holding that list's ServiceListConstant name and its column
   * fields.
   */
  public static interface STRUCTURE {

    /**
     * The string passed to each field constant is the exact field name, so renaming it changes the
     * name the field is looked up by, not just the Java identifier.
     */
    public static final com.norritec.base.support.service.constants.StringField NODE_NAME = new com.norritec.base.support.service.constants.StringField("NODE_NAME");

    public static final com.norritec.base.support.service.constants.StringField TREE_CD = new com.norritec.base.support.service.constants.StringField("TREE_CD");

    /**
     * Columns of the BADGE list; all four are declared as string fields.
     */
    public static interface list_BADGE {
      /**
       * The text given here must stay equal to the "BADGE" literal the dispatchers compare
       * against, because the dispatchers test string literals rather than this constant; changing
       * one without the other sends the list to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("BADGE");

      public static final com.norritec.base.support.service.constants.StringField BACKGROUND_COLOR_XFLG = new com.norritec.base.support.service.constants.StringField("BACKGROUND_COLOR_XFLG");

      public static final com.norritec.base.support.service.constants.StringField FOREGROUND_COLOR_XFLG = new com.norritec.base.support.service.constants.StringField("FOREGROUND_COLOR_XFLG");

      public static final com.norritec.base.support.service.constants.StringField INSIGHT_COLOR_OPT_CD = new com.norritec.base.support.service.constants.StringField("INSIGHT_COLOR_OPT_CD");

      public static final com.norritec.base.support.service.constants.StringField PRIMARY_MSG = new com.norritec.base.support.service.constants.StringField("PRIMARY_MSG");
    }

    /**
     * Columns of the NAVIGATION_CONTEXT list, a FIELD_NAME and PK_VAL pair; NODE_CONTEXT and
     * PARENT_CONTEXT declare the same two column names in their own interfaces.
     */
    public static interface list_NAVIGATION_CONTEXT {
      public static final ServiceListConstant name = new ServiceListConstant("NAVIGATION_CONTEXT");

      public static final com.norritec.base.support.service.constants.StringField FIELD_NAME = new com.norritec.base.support.service.constants.StringField("FIELD_NAME");

      public static final com.norritec.base.support.service.constants.StringField PK_VAL = new com.norritec.base.support.service.constants.StringField("PK_VAL");
    }

    /**
     * Columns of the NODE list, the widest list here: one boolean switch, several string
     * attributes, and five numbered key-name and key-value column pairs.
     */
    public static interface list_NODE {
      public static final ServiceListConstant name = new ServiceListConstant("NODE");

      /**
       * The only BooleanField in STRUCTURE; every other column constant is a StringField.
       */
      public static final com.norritec.base.support.service.constants.BooleanField BROADCAST_SW = new com.norritec.base.support.service.constants.BooleanField("BROADCAST_SW");

      public static final com.norritec.base.support.service.constants.StringField CONTEXT_MENU_NAME = new com.norritec.base.support.service.constants.StringField("CONTEXT_MENU_NAME");

      public static final com.norritec.base.support.service.constants.StringField DISP_ICON_CD = new com.norritec.base.support.service.constants.StringField("DISP_ICON_CD");

      public static final com.norritec.base.support.service.constants.StringField ICON_URL = new com.norritec.base.support.service.constants.StringField("ICON_URL");

      public static final com.norritec.base.support.service.constants.StringField MAINT_OBJ_CD = new com.norritec.base.support.service.constants.StringField("MAINT_OBJ_CD");

      public static final com.norritec.base.support.service.constants.StringField NAV_OPT_CD = new com.norritec.base.support.service.constants.StringField("NAV_OPT_CD");

      public static final com.norritec.base.support.service.constants.StringField NODE_TEXT = new com.norritec.base.support.service.constants.StringField("NODE_TEXT");

      /**
       * PK_FLD_NAME1 through PK_FLD_NAME5 pair by their number with PK_VALUE1 through PK_VALUE5
       * below, giving room for up to five name and value pairs per NODE row.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME1 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME1");

      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME2 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME2");

      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME3 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME3");

      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME4 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME4");

      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME5 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME5");

      /**
       * Matched to PK_FLD_NAME1 by its number; the same holds for values 2 to 5 and their names.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_VALUE1 = new com.norritec.base.support.service.constants.StringField("PK_VALUE1");

      public static final com.norritec.base.support.service.constants.StringField PK_VALUE2 = new com.norritec.base.support.service.constants.StringField("PK_VALUE2");

      public static final com.norritec.base.support.service.constants.StringField PK_VALUE3 = new com.norritec.base.support.service.constants.StringField("PK_VALUE3");

      public static final com.norritec.base.support.service.constants.StringField PK_VALUE4 = new com.norritec.base.support.service.constants.StringField("PK_VALUE4");

      public static final com.norritec.base.support.service.constants.StringField PK_VALUE5 = new com.norritec.base.support.service.constants.StringField("PK_VALUE5");
    }

    /**
     * Same FIELD_NAME and PK_VAL column names as NAVIGATION_CONTEXT; the constants are separate
     * objects, so each list is referred to through its own interface.
     */
    public static interface list_NODE_CONTEXT {
      public static final ServiceListConstant name = new ServiceListConstant("NODE_CONTEXT");

      public static final com.norritec.base.support.service.constants.StringField FIELD_NAME = new com.norritec.base.support.service.constants.StringField("FIELD_NAME");

      public static final com.norritec.base.support.service.constants.StringField PK_VAL = new com.norritec.base.support.service.constants.StringField("PK_VAL");
    }

    /**
     * Third list with the FIELD_NAME and PK_VAL pair; its name must match the "PARENT_CONTEXT"
     * literal in the dispatchers.
     */
    public static interface list_PARENT_CONTEXT {
      public static final ServiceListConstant name = new ServiceListConstant("PARENT_CONTEXT");

      public static final com.norritec.base.support.service.constants.StringField FIELD_NAME = new com.norritec.base.support.service.constants.StringField("FIELD_NAME");

      public static final com.norritec.base.support.service.constants.StringField PK_VAL = new com.norritec.base.support.service.constants.StringField("PK_VAL");
    }

    /**
     * Declares no header constants; the top-level fields sit directly in STRUCTURE instead.
     */
    public static interface HEADER {

    }
  }

  /**
   * Runs once per element after it is filled from its entity; routes on listName to the list's
   * hook and returns at once, so at most one hook runs per call.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is the receiver of equals, so a null listName never throws here; it fails all
    // five tests and reaches invalidList.
    if ("BADGE".equals(listName)) {
      afterPopulateElement_BADGE(targetElement, sourceEntity);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      afterPopulateElement_NAVIGATION_CONTEXT(targetElement, sourceEntity);
      return;
    }

    if ("NODE".equals(listName)) {
      afterPopulateElement_NODE(targetElement, sourceEntity);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      afterPopulateElement_NODE_CONTEXT(targetElement, sourceEntity);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      afterPopulateElement_PARENT_CONTEXT(targetElement, sourceEntity);
      return;
    }

    // Reached only when listName matches none of the five names, including null or a name
    // differing only in letter case, since equals is case-sensitive.
    invalidList(listName);
  }

  /**
   * Routes the pre-change callback; each hook receives the changed DTO and the entity as it was
   * before the change, letting an override compare old and new values.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("BADGE".equals(listName)) {
      beforeChangeElement_BADGE(element, sourceDto, originalEntity);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      beforeChangeElement_NAVIGATION_CONTEXT(element, sourceDto, originalEntity);
      return;
    }

    if ("NODE".equals(listName)) {
      beforeChangeElement_NODE(element, sourceDto, originalEntity);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      beforeChangeElement_NODE_CONTEXT(element, sourceDto, originalEntity);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      beforeChangeElement_PARENT_CONTEXT(element, sourceDto, originalEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the pre-add callback with the new DTO, before any entity exists for it, which is why no
   * BusinessEntity is passed on.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("BADGE".equals(listName)) {
      beforeAddElement_BADGE(sourceElement, newDto);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      beforeAddElement_NAVIGATION_CONTEXT(sourceElement, newDto);
      return;
    }

    if ("NODE".equals(listName)) {
      beforeAddElement_NODE(sourceElement, newDto);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      beforeAddElement_NODE_CONTEXT(sourceElement, newDto);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      beforeAddElement_PARENT_CONTEXT(sourceElement, newDto);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the post-change callback with the entity after the change; the list name itself is
   * dropped, since each hook is specific to one list.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("BADGE".equals(listName)) {
      afterChangeElement_BADGE(element, entity);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      afterChangeElement_NAVIGATION_CONTEXT(element, entity);
      return;
    }

    if ("NODE".equals(listName)) {
      afterChangeElement_NODE(element, entity);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      afterChangeElement_NODE_CONTEXT(element, entity);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      afterChangeElement_PARENT_CONTEXT(element, entity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the post-add callback with the entity created for the element.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("BADGE".equals(listName)) {
      afterAddElement_BADGE(sourceElement, targetEntity);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      afterAddElement_NAVIGATION_CONTEXT(sourceElement, targetEntity);
      return;
    }

    if ("NODE".equals(listName)) {
      afterAddElement_NODE(sourceElement, targetEntity);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      afterAddElement_NODE_CONTEXT(sourceElement, targetEntity);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      afterAddElement_PARENT_CONTEXT(sourceElement, targetEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the pre-delete callback; the hooks get only the target id, not an entity.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("BADGE".equals(listName)) {
      aboutToDeleteElement_BADGE(sourceElement, targetId);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      aboutToDeleteElement_NAVIGATION_CONTEXT(sourceElement, targetId);
      return;
    }

    if ("NODE".equals(listName)) {
      aboutToDeleteElement_NODE(sourceElement, targetId);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      aboutToDeleteElement_NODE_CONTEXT(sourceElement, targetId);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      aboutToDeleteElement_PARENT_CONTEXT(sourceElement, targetId);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the callback made after a whole list is filled, giving the hook the item list, the
   * entity list it came from and the parent entity.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("BADGE".equals(listName)) {
      afterPopulateList_BADGE(targetList, sourceList, sourceListParent);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      afterPopulateList_NAVIGATION_CONTEXT(targetList, sourceList, sourceListParent);
      return;
    }

    if ("NODE".equals(listName)) {
      afterPopulateList_NODE(targetList, sourceList, sourceListParent);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      afterPopulateList_NODE_CONTEXT(targetList, sourceList, sourceListParent);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      afterPopulateList_PARENT_CONTEXT(targetList, sourceList, sourceListParent);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes the query-binding callback; the default hooks bind nothing, so a list's query is left
   * as the caller built it unless that list's hook is overridden.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("BADGE".equals(listName)) {
      bindListQuery_BADGE(query, parentEntity);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      bindListQuery_NAVIGATION_CONTEXT(query, parentEntity);
      return;
    }

    if ("NODE".equals(listName)) {
      bindListQuery_NODE(query, parentEntity);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      bindListQuery_NODE_CONTEXT(query, parentEntity);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      bindListQuery_PARENT_CONTEXT(query, parentEntity);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes list copying for a new owner; every list's default hook forwards unchanged to
   * privateCopyList, so without overrides all five lists copy the same way.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("BADGE".equals(listName)) {
      copyList_BADGE(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      copyList_NAVIGATION_CONTEXT(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("NODE".equals(listName)) {
      copyList_NODE(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      copyList_NODE_CONTEXT(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      copyList_PARENT_CONTEXT(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    invalidList(listName);
  }

  /**
   * Generic over the entity type: the hook called returns the same E, so the caller gets a typed
   * copy with no cast.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("BADGE".equals(listName)) {
      return (copyEntity_BADGE(original, newIdFields, newId, childDefinition));
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      return (copyEntity_NAVIGATION_CONTEXT(original, newIdFields, newId, childDefinition));
    }

    if ("NODE".equals(listName)) {
      return (copyEntity_NODE(original, newIdFields, newId, childDefinition));
    }

    if ("NODE_CONTEXT".equals(listName)) {
      return (copyEntity_NODE_CONTEXT(original, newIdFields, newId, childDefinition));
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      return (copyEntity_PARENT_CONTEXT(original, newIdFields, newId, childDefinition));
    }

    // Any name other than the five falls through to here; unlike the void dispatchers, a value
    // must still be returned afterwards.
    invalidList(listName);

    // Returned only if invalidList returns normally, so a caller passing an unknown list name
    // receives null rather than a copy.
    return null;
  }

  /**
   * Does not look at listName at all: every call, for any of the five lists as well, goes straight
   * to invalidList, and no per-list afterSaveList hook exists.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * The only dispatcher that takes the list name from an argument rather than a parameter; it
   * reads it from itemList, so itemList must not be null.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

    // For example, an item list named "NODE" skips the first two tests and reaches createList_NODE
    // with all five arguments, including lastInfo.
    String listName = itemList.getName();

    if ("BADGE".equals(listName)) {
      createList_BADGE(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      createList_NAVIGATION_CONTEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("NODE".equals(listName)) {
      createList_NODE(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      createList_NODE_CONTEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      createList_PARENT_CONTEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    invalidList(listName);
  }

  /**
   * Routes saving of a child list; the hooks receive the parent element and entity together with
   * the child element definition and the list to save.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("BADGE".equals(listName)) {
      saveList_BADGE(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("NAVIGATION_CONTEXT".equals(listName)) {
      saveList_NAVIGATION_CONTEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("NODE".equals(listName)) {
      saveList_NODE(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("NODE_CONTEXT".equals(listName)) {
      saveList_NODE_CONTEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    if ("PARENT_CONTEXT".equals(listName)) {
      saveList_PARENT_CONTEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    invalidList(listName);
  }

  /**
   * Hooks for BADGE follow; each one is called only by the dispatcher of the same name when
   * listName is "BADGE".
   */
  protected void afterPopulateList_BADGE(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Default copy for BADGE; an override that does not call privateCopyList replaces the inherited
   * copying for this list entirely.
   */
  protected void copyList_BADGE(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    // Passes all four arguments unchanged; the list name is not passed on, since listDef carries
    // the list definition.
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected void afterPopulateElement_BADGE(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_BADGE(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_BADGE(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_BADGE(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_BADGE(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Default copy of a single BADGE entity, returned to copyEntity as is; an override must return
   * an E built from newIdFields and newId to keep the new key.
   */
  protected <E extends BusinessEntity> E copyEntity_BADGE(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_BADGE(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_BADGE(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * The createList dispatcher calls this five-argument form, so overrides that need lastInfo go
   * here.
   */
  protected void createList_BADGE(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final and empty, so it can't be overridden, and the dispatcher never calls it; code placed in
   * an override of this signature would not compile.
   */
  @Deprecated
  protected final void createList_BADGE(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty by default, so saving the BADGE list does nothing here unless a subclass overrides it.
   */
  protected void saveList_BADGE(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks for NAVIGATION_CONTEXT follow, the same set as for BADGE and reached only when listName
   * is "NAVIGATION_CONTEXT".
   */
  protected void afterPopulateList_NAVIGATION_CONTEXT(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Same default as the other copyList_ hooks: forwards to privateCopyList with its arguments
   * unchanged.
   */
  protected void copyList_NAVIGATION_CONTEXT(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected void afterPopulateElement_NAVIGATION_CONTEXT(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_NAVIGATION_CONTEXT(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_NAVIGATION_CONTEXT(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_NAVIGATION_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_NAVIGATION_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Default single-entity copy for NAVIGATION_CONTEXT, delegating to privateCopyEntity and
   * returning its result unchanged.
   */
  protected <E extends BusinessEntity> E copyEntity_NAVIGATION_CONTEXT(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_NAVIGATION_CONTEXT(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_NAVIGATION_CONTEXT(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_NAVIGATION_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final empty four-argument form; the dispatcher uses the five-argument overload above.
   */
  @Deprecated
  protected final void createList_NAVIGATION_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void saveList_NAVIGATION_CONTEXT(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks for NODE follow; NODE is the list carrying the numbered key columns declared in
   * STRUCTURE.
   */
  protected void afterPopulateList_NODE(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Default NODE list copy through privateCopyList; overriding it changes copying for NODE only,
   * since each list has its own hook.
   */
  protected void copyList_NODE(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected void afterPopulateElement_NODE(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_NODE(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_NODE(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_NODE(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_NODE(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Default single NODE entity copy; the returned object is what copyEntity hands back to its
   * caller.
   */
  protected <E extends BusinessEntity> E copyEntity_NODE(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_NODE(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_NODE(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_NODE(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final empty four-argument form, kept beside the five-argument createList_NODE the dispatcher
   * calls.
   */
  @Deprecated
  protected final void createList_NODE(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void saveList_NODE(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks for NODE_CONTEXT follow, reached only when listName is "NODE_CONTEXT".
   */
  protected void afterPopulateList_NODE_CONTEXT(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_NODE_CONTEXT(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected void afterPopulateElement_NODE_CONTEXT(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_NODE_CONTEXT(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_NODE_CONTEXT(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_NODE_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_NODE_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Default single-entity copy for NODE_CONTEXT through privateCopyEntity.
   */
  protected <E extends BusinessEntity> E copyEntity_NODE_CONTEXT(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_NODE_CONTEXT(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_NODE_CONTEXT(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_NODE_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final empty four-argument form; not reached from the createList dispatcher.
   */
  @Deprecated
  protected final void createList_NODE_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void saveList_NODE_CONTEXT(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks for PARENT_CONTEXT follow, the last of the five lists the dispatchers test.
   */
  protected void afterPopulateList_PARENT_CONTEXT(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Default PARENT_CONTEXT list copy; like the other four it forwards straight to privateCopyList.
   */
  protected void copyList_PARENT_CONTEXT(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);

  }

  protected void afterPopulateElement_PARENT_CONTEXT(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_PARENT_CONTEXT(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_PARENT_CONTEXT(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_PARENT_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_PARENT_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Default single-entity copy for PARENT_CONTEXT, returning privateCopyEntity's result.
   */
  protected <E extends BusinessEntity> E copyEntity_PARENT_CONTEXT(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return this.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_PARENT_CONTEXT(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_PARENT_CONTEXT(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_PARENT_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final empty four-argument form; the dispatcher calls the five-argument overload.
   */
  @Deprecated
  protected final void createList_PARENT_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty by default, so a subclass must override this to save anything for PARENT_CONTEXT.
   */
  protected void saveList_PARENT_CONTEXT(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

}
