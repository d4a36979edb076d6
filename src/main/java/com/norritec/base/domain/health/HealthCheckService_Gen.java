package com.norritec.base.domain.health;

/**
 * Page-maintenance base for the health check service. Every list hook the framework calls is
 * routed by list name to a per-list method. Only two names are recognised:
 * HEALTH_CHECK_DETAILS_LIST and HEALTH_CHECK_RESULTS. Any other name goes to invalidList.
 * Subclasses override the per-list methods, not the routers, which are final.
 */
abstract class HealthCheckService_Gen extends com.norritec.base.support.pagemaintenance.AbstractPageMaintenance //SUPPRESS CHECKSTYLE Generated
{

  /**
   * Router for the after-populate hook. A third list needs a branch here and in every other router
   * below, or its name falls through to invalidList.
   */
  protected final void afterPopulateElement(
    com.norritec.base.api.service.DataElement targetElement,
    String listName,
    com.norritec.base.api.BusinessEntity sourceEntity)
  {
    // The literal sits on the left, so a null listName does not throw here; it matches neither
    // branch and reaches invalidList. Matching is exact and case-sensitive.
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      afterPopulateElement_HEALTH_CHECK_DETAILS_LIST(targetElement, sourceEntity);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      afterPopulateElement_HEALTH_CHECK_RESULTS(targetElement, sourceEntity);
      return;
    }
    else
    {
      // Reached for a null or unrecognised list name.
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  /**
   * The default is a no-op; override it to adjust the element after it is filled from the source
   * entity.
   */
  protected void afterPopulateElement_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement targetElement,
    com.norritec.base.api.BusinessEntity sourceEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterPopulateElement_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement targetElement,
    com.norritec.base.api.BusinessEntity sourceEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for the before-change hook, with the same two names and the same fallback to
   * invalidList.
   */
  protected final void beforeChangeElement(
    com.norritec.base.api.service.DataElement sourceElement,
    String listName,
    com.norritec.base.api.DataTransferObject changedDto,
    com.norritec.base.api.BusinessEntity originalEntity)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      beforeChangeElement_HEALTH_CHECK_DETAILS_LIST(sourceElement, changedDto, originalEntity);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      beforeChangeElement_HEALTH_CHECK_RESULTS(sourceElement, changedDto, originalEntity);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void beforeChangeElement_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject changedDto,
    com.norritec.base.api.BusinessEntity originalEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void beforeChangeElement_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject changedDto,
    com.norritec.base.api.BusinessEntity originalEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for the before-add hook; newDto is passed to the per-list method as received.
   */
  protected final void beforeAddElement(
    com.norritec.base.api.service.DataElement sourceElement,
    String listName,
    com.norritec.base.api.DataTransferObject newDto)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      beforeAddElement_HEALTH_CHECK_DETAILS_LIST(sourceElement, newDto);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      beforeAddElement_HEALTH_CHECK_RESULTS(sourceElement, newDto);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void beforeAddElement_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject newDto)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void beforeAddElement_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.DataTransferObject newDto)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for the after-change hook. The per-list methods name their parameters sourceElement and
   * targetEntity, but they receive element and entity, in that order.
   */
  protected final void afterChangeElement(
    com.norritec.base.api.service.DataElement element,
    String listName,
    com.norritec.base.api.BusinessEntity entity)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      afterChangeElement_HEALTH_CHECK_DETAILS_LIST(element, entity);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      afterChangeElement_HEALTH_CHECK_RESULTS(element, entity);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterChangeElement_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterChangeElement_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for the after-add hook; the per-list method gets the source element and the entity it
   * produced.
   */
  protected final void afterAddElement(
    com.norritec.base.api.service.DataElement sourceElement,
    String listName,
    com.norritec.base.api.BusinessEntity targetEntity)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      afterAddElement_HEALTH_CHECK_DETAILS_LIST(sourceElement, targetEntity);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      afterAddElement_HEALTH_CHECK_RESULTS(sourceElement, targetEntity);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterAddElement_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterAddElement_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.BusinessEntity targetEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for the delete hook. It receives only the id of the entity about to be deleted, not the
   * entity itself.
   */
  protected final void aboutToDeleteElement(
    com.norritec.base.api.service.DataElement sourceElement,
    String listName,
    com.norritec.base.api.datatypes.EntityId targetId)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      aboutToDeleteElement_HEALTH_CHECK_DETAILS_LIST(sourceElement, targetId);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      aboutToDeleteElement_HEALTH_CHECK_RESULTS(sourceElement, targetId);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void aboutToDeleteElement_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.datatypes.EntityId targetId)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void aboutToDeleteElement_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement sourceElement,
    com.norritec.base.api.datatypes.EntityId targetId)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for the after-populate-list hook. The per-list methods see the filled target list, the
   * source entity list and that list's parent entity.
   */
  protected final void afterPopulateList(
    String listName,
    final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
    com.norritec.base.api.SimpleEntityList sourceList,
    com.norritec.base.api.BusinessEntity sourceListParent)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      afterPopulateList_HEALTH_CHECK_DETAILS_LIST(targetList, sourceList, sourceListParent);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      afterPopulateList_HEALTH_CHECK_RESULTS(targetList, sourceList, sourceListParent);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterPopulateList_HEALTH_CHECK_DETAILS_LIST(
    final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
    com.norritec.base.api.SimpleEntityList sourceList,
    com.norritec.base.api.BusinessEntity sourceListParent)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void afterPopulateList_HEALTH_CHECK_RESULTS(
    final com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
    com.norritec.base.api.SimpleEntityList sourceList,
    com.norritec.base.api.BusinessEntity sourceListParent)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for list query binding. Unlike most routers it has no early returns, but behaviour is
   * the same because the branches are exclusive.
   */
  protected final void bindListQuery(
    String listName,
    com.norritec.base.api.BindableQuery query,
    com.norritec.base.api.BusinessEntity parentEntity)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      bindListQuery_HEALTH_CHECK_DETAILS_LIST(query, parentEntity);
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      bindListQuery_HEALTH_CHECK_RESULTS(query, parentEntity);
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  /**
   * The default binds nothing; an override receives the query together with the parent entity the
   * list belongs to.
   */
  protected void bindListQuery_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.BindableQuery query,
    com.norritec.base.api.BusinessEntity parentEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void bindListQuery_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.BindableQuery query,
    com.norritec.base.api.BusinessEntity parentEntity)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for list copying; parentIdFields and listDef pass straight through to the per-list
   * method.
   */
  protected final void copyList(
    com.norritec.base.api.BusinessEntity originalOwner,
    com.norritec.base.api.BusinessEntity newOwner,
    java.util.Map<String, Object> parentIdFields,
    com.norritec.shared.environ.ListDefinition listDef,
    String listName)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      copyList_HEALTH_CHECK_DETAILS_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      copyList_HEALTH_CHECK_RESULTS(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void copyList_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.BusinessEntity originalOwner,
    com.norritec.base.api.BusinessEntity newOwner,
    java.util.Map<String, Object> parentIdFields,
    com.norritec.shared.environ.ListDefinition listDef)
  { //END-SUPPRESS RedundantModifier
    // Unlike the other per-list defaults, this one is not empty: it delegates to privateCopyList.
    // An override that does not call privateCopyList replaces that default copy.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void copyList_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.BusinessEntity originalOwner,
    com.norritec.base.api.BusinessEntity newOwner,
    java.util.Map<String, Object> parentIdFields,
    com.norritec.shared.environ.ListDefinition listDef)
  { //END-SUPPRESS RedundantModifier
    // Same default copy as the details list; the same rule applies to an override.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Router for copying one child entity. The type parameter E ties the returned entity to the
   * types of original and newId.
   */
  protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(
    E original,
    java.util.Map<String, Object> newIdFields,
    com.norritec.base.api.datatypes.EntityId<E> newId,
    com.norritec.shared.environ.DataElementDefinition childDefinition,
    String listName)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      return copyEntity_HEALTH_CHECK_DETAILS_LIST(original, newIdFields, newId, childDefinition);
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      return copyEntity_HEALTH_CHECK_RESULTS(original, newIdFields, newId, childDefinition);
    }
    else
    {
      // invalidList is called first. The null return exists so the method compiles, and a caller
      // sees null only if invalidList returns normally.
      invalidList(listName);
      return null;
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_HEALTH_CHECK_DETAILS_LIST(
    E original,
    java.util.Map<String, Object> newIdFields,
    com.norritec.base.api.datatypes.EntityId<E> newId,
    com.norritec.shared.environ.DataElementDefinition childDefinition)
  { //END-SUPPRESS RedundantModifier
    // The default delegates to privateCopyEntity, so an override replaces that copy unless it
    // calls privateCopyEntity itself.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_HEALTH_CHECK_RESULTS(
    E original,
    java.util.Map<String, Object> newIdFields,
    com.norritec.base.api.datatypes.EntityId<E> newId,
    com.norritec.shared.environ.DataElementDefinition childDefinition)
  { //END-SUPPRESS RedundantModifier
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected final void afterSaveList(
    String listName,
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
    com.norritec.base.api.SimpleEntityList entityList,
    com.norritec.base.api.BusinessEntity parentEntity)
  {
    // There is no per-list hook here: every name, including the two recognised lists, goes to
    // invalidList.
    invalidList(listName);
  }

  protected final void createList(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef,
    com.norritec.base.api.service.ListLastInfo lastInfo)
  {
    // The list name is read from itemList itself, so itemList must not be null.
    String listName = itemList.getName();
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      createList_HEALTH_CHECK_DETAILS_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      createList_HEALTH_CHECK_RESULTS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  /**
   * This five-argument form is the one to override. The four-argument overload below is
   * deprecated, final and empty, so it cannot be overridden and calling it does nothing.
   */
  protected void createList_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef,
    com.norritec.base.api.service.ListLastInfo lastInfo)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * @deprecated {@link #createList_HEALTH_CHECK_DETAILS_LIST(com.norritec.base.api.service.ItemList, com.norritec.base.api.service.DataElement, com.norritec.base.api.BusinessEntity, com.norritec.shared.environ.DataElementDefinition, com.norritec.base.api.service.ListLastInfo)} instead
   */ //BEGIN-SUPPRESS RedundantModifier - generated code
  @Deprecated 
  protected final void createList_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  /**
   * Same pairing as the details list: override this form, not the final four-argument overload.
   */
  protected void createList_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef,
    com.norritec.base.api.service.ListLastInfo lastInfo)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * @deprecated {@link #createList_HEALTH_CHECK_RESULTS(com.norritec.base.api.service.ItemList, com.norritec.base.api.service.DataElement, com.norritec.base.api.BusinessEntity, com.norritec.shared.environ.DataElementDefinition, com.norritec.base.api.service.ListLastInfo)} instead
   */ //BEGIN-SUPPRESS RedundantModifier - generated code
  @Deprecated 
  protected final void createList_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition elementDef)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }

  /**
   * Router for saving a list; theList carries the elements to be saved.
   */
  protected final void saveList(
    String listName,
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition childElementDef,
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
  {
    if ("HEALTH_CHECK_DETAILS_LIST".equals(listName))
    {
      saveList_HEALTH_CHECK_DETAILS_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    else if ("HEALTH_CHECK_RESULTS".equals(listName))
    {
      saveList_HEALTH_CHECK_RESULTS(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    else
    {
      invalidList(listName);
    }
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  /**
   * The default does nothing with theList.
   */
  protected void saveList_HEALTH_CHECK_DETAILS_LIST(
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition childElementDef,
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  } //BEGIN-SUPPRESS RedundantModifier - generated code

  protected void saveList_HEALTH_CHECK_RESULTS(
    com.norritec.base.api.service.DataElement sourceParentElement,
    com.norritec.base.api.BusinessEntity sourceParentEntity,
    com.norritec.shared.environ.DataElementDefinition childElementDef,
    com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList)
  { //END-SUPPRESS RedundantModifier
    //Hook for future use by subclasses
  }
  /**
   * Field-name constants for the service. Each constructor string is the element name, and it is
   * kept identical to the Java constant name.
   */
  public interface STRUCTURE
  {
    /**
     * HEALTH OVERALL RESPONSE
     */ //BEGIN-SUPPRESS RedundantModifier - generated code
    public static final com.norritec.base.support.service.constants.BigIntegerField HEALTH_OVERALL_RESPONSE = new com.norritec.base.support.service.constants.BigIntegerField("HEALTH_OVERALL_RESPONSE"); //SUPPRESS CHECKSTYLE Generated
    /**
     * Fields of the results list. HEALTH_COMP_RESPONSE is a BigIntegerField here, while
     * ResponseDetailsList holds the response as an int.
     */
    public static interface list_HEALTH_CHECK_RESULTS
    {
      /**
       * Holds the same string the routers compare against for this list.
       */
      com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("HEALTH_CHECK_RESULTS"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP DETAIL
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_DETAIL = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_DETAIL"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP FLG
       */
      public static final com.norritec.base.support.service.constants.LookupField<com.norritec.base.api.lookup.HealthComponentLookup, com.norritec.base.api.lookup.HealthComponentLookup> HEALTH_COMP_FLG = new com.norritec.base.support.service.constants.LookupField<>("HEALTH_COMP_FLG"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP RESPONSE
       */
      public static final com.norritec.base.support.service.constants.BigIntegerField HEALTH_COMP_RESPONSE = new com.norritec.base.support.service.constants.BigIntegerField("HEALTH_COMP_RESPONSE"); //SUPPRESS CHECKSTYLE Generated
      /**
       * DESCRIPTION
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_STATUS_DESCR = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_STATUS_DESCR"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP STATUS FLG
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_STATUS_FLG = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_STATUS_FLG"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP STATUS REASON
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_STATUS_REASON = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_STATUS_REASON"); //SUPPRESS CHECKSTYLE Generated
      /**
       * MAINT OBJ
       */
      public static final com.norritec.base.support.service.constants.StringField MAINT_OBJ_CD = new com.norritec.base.support.service.constants.StringField("MAINT_OBJ_CD"); //SUPPRESS CHECKSTYLE Generated
      /**
       * NAV OPT
       */
      public static final com.norritec.base.support.service.constants.StringField NAV_OPT_CD = new com.norritec.base.support.service.constants.StringField("NAV_OPT_CD"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK NAME 1
       */
      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME1 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME1"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK NAME 2
       */
      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME2 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME2"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK NAME 3
       */
      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME3 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME3"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK NAME 4
       */
      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME4 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME4"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK NAME 5
       */
      public static final com.norritec.base.support.service.constants.StringField PK_FLD_NAME5 = new com.norritec.base.support.service.constants.StringField("PK_FLD_NAME5"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK VALUE 1 - Data is dumped in string format.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_VALUE1 = new com.norritec.base.support.service.constants.StringField("PK_VALUE1"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK VALUE 2 - Data is dumped in string format.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_VALUE2 = new com.norritec.base.support.service.constants.StringField("PK_VALUE2"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK VALUE 3 - Data is dumped in string format.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_VALUE3 = new com.norritec.base.support.service.constants.StringField("PK_VALUE3"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK VALUE 4 - Data is dumped in string format.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_VALUE4 = new com.norritec.base.support.service.constants.StringField("PK_VALUE4"); //SUPPRESS CHECKSTYLE Generated
      /**
       * PK VALUE 5 - Data is dumped in string format.
       */
      public static final com.norritec.base.support.service.constants.StringField PK_VALUE5 = new com.norritec.base.support.service.constants.StringField("PK_VALUE5"); //SUPPRESS CHECKSTYLE Generated
    }
    /**
     * The details list carries only the four status and response fields that the results list also
     * has, under the same names.
     */
    public static interface list_HEALTH_CHECK_DETAILS_LIST
    {
      /**
       * Holds the same string the routers compare against for this list.
       */
      com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("HEALTH_CHECK_DETAILS_LIST"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP RESPONSE
       */
      public static final com.norritec.base.support.service.constants.BigIntegerField HEALTH_COMP_RESPONSE = new com.norritec.base.support.service.constants.BigIntegerField("HEALTH_COMP_RESPONSE"); //SUPPRESS CHECKSTYLE Generated
      /**
       * DESCRIPTION
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_STATUS_DESCR = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_STATUS_DESCR"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP STATUS FLG
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_STATUS_FLG = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_STATUS_FLG"); //SUPPRESS CHECKSTYLE Generated
      /**
       * HEALTH COMP STATUS REASON
       */
      public static final com.norritec.base.support.service.constants.StringField HEALTH_COMP_STATUS_REASON = new com.norritec.base.support.service.constants.StringField("HEALTH_COMP_STATUS_REASON"); //SUPPRESS CHECKSTYLE Generated
    }
    /**
     * Empty: the header declares no fields of its own.
     */
    public static interface HEADER
    {
    } //END-SUPPRESS RedundantModifier
  }
  /**
   * No default values are declared.
   */
  public interface DEFAULTS
  {
  }
}
