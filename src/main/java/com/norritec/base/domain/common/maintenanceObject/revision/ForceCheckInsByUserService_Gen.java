/*
 * Base class for ForceCheckInsByUserService that holds the service's field-name constants and
 * routes the list hooks of AbstractPageMaintenance. STRUCTURE holds the request fields and the
 * USERS list with its USER_ID column. All but one of the final dispatch methods compare the list
 * name with "USERS" and forward to the matching _USERS hook; any other name goes to invalidList.
 * afterSaveList has no USERS branch and always calls invalidList. The _USERS hooks do nothing,
 * except the two copy hooks, which delegate to privateCopyList and privateCopyEntity. A subclass
 * adds list behavior by overriding these hooks, not the final dispatchers.
 */
package com.norritec.base.domain.common.maintenanceObject.revision;

/**
 * Package-private and abstract, so only classes in this package, such as
 * ForceCheckInsByUserService, can extend it.
 */
abstract class ForceCheckInsByUserService_Gen extends com.norritec.base.support.pagemaintenance.AbstractPageMaintenance {

  // Interface to define the structure definition as constants
  public static interface STRUCTURE {
    public static final com.norritec.base.support.service.constants.StringField DESCRLONG =
        new com.norritec.base.support.service.constants.StringField("DESCRLONG");

    public static final com.norritec.base.support.service.constants.StringField EXT_REFERENCE_ID =
        new com.norritec.base.support.service.constants.StringField("EXT_REFERENCE_ID");

    /**
     * These are DateTimeField constants, so item.get on them yields a DateTime; the StringField
     * constants yield strings.
     */
    public static final com.norritec.base.support.service.constants.DateTimeField FROM_DTTM =
        new com.norritec.base.support.service.constants.DateTimeField("FROM_DTTM");

    public static final com.norritec.base.support.service.constants.DateTimeField TO_DTTM =
        new com.norritec.base.support.service.constants.DateTimeField("TO_DTTM");

    /**
     * Groups the list's own name with its row field: list_USERS.name supplies "USERS" to getList,
     * and list_USERS.USER_ID reads the user id from each row.
     */
    public static interface list_USERS {
      public static final com.norritec.shared.environ.ServiceListConstant name =
          new com.norritec.shared.environ.ServiceListConstant("USERS");

      public static final com.norritec.base.support.service.constants.StringField USER_ID =
          new com.norritec.base.support.service.constants.StringField("USER_ID");
    }

    /**
     * Empty, so the service defines no header field constants.
     */
    public static interface HEADER {
    }
  }

  // Interface to define default values as constants
  public static interface DEFAULTS {
  }

  /**
   * Every dispatcher below compares against the literal "USERS", which equals the name in
   * list_USERS.name; if only one of the two changed, the USERS list would fall through to
   * invalidList.
   */
  protected final void afterPopulateElement(com.norritec.base.api.service.DataElement targetElement, final String listName,
      com.norritec.base.api.BusinessEntity sourceEntity) {
   if ("USERS".equals(listName)) {
     afterPopulateElement_USERS(targetElement,sourceEntity);
   } else {
     invalidList(listName);
   }
  }

  /**
   * Same routing as above: "USERS" goes to beforeChangeElement_USERS, and any other name goes to
   * invalidList.
   */
  protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, final String listName,
      com.norritec.base.api.DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
   if ("USERS".equals(listName)) {
     beforeChangeElement_USERS(element,sourceDto,originalEntity);
   } else {
     invalidList(listName);
   }
  }

  protected final void beforeAddElement(com.norritec.base.api.service.DataElement sourceElement, final String listName,
      com.norritec.base.api.DataTransferObject newDto) {
   if ("USERS".equals(listName)) {
     beforeAddElement_USERS(sourceElement,newDto);
   } else {
     invalidList(listName);
   }
  }

  protected final void afterChangeElement(com.norritec.base.api.service.DataElement element, final String listName,
      com.norritec.base.api.BusinessEntity entity) {
   if ("USERS".equals(listName)) {
     afterChangeElement_USERS(element,entity);
   } else {
     invalidList(listName);
   }
  }

  protected final void afterAddElement(com.norritec.base.api.service.DataElement sourceElement, final String listName,
      com.norritec.base.api.BusinessEntity targetEntity) {
   if ("USERS".equals(listName)) {
     afterAddElement_USERS(sourceElement,targetEntity);
   } else {
     invalidList(listName);
   }
  }

  /**
   * The delete hook receives only the target EntityId, not an entity, and forwards it unchanged to
   * aboutToDeleteElement_USERS.
   */
  protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement sourceElement, final String listName,
      com.norritec.base.api.datatypes.EntityId targetId) {
   if ("USERS".equals(listName)) {
     aboutToDeleteElement_USERS(sourceElement,targetId);
   } else {
     invalidList(listName);
   }
  }

  /**
   * Forwards the list arguments in a different order, with the list name dropped, to
   * afterPopulateList_USERS.
   */
  protected final void afterPopulateList(final String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
      com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
   if ("USERS".equals(listName)) {
     afterPopulateList_USERS(targetList,sourceList,sourceListParent);
   } else {
     invalidList(listName);
   }
  }

  protected final void bindListQuery(final String listName, com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
   if ("USERS".equals(listName)) {
     bindListQuery_USERS(query,parentEntity);
   } else {
     invalidList(listName);
   }
  }

  /**
   * For USERS this goes to copyList_USERS, which by default copies through privateCopyList.
   */
  protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner,
      java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef, final String listName) {
   if ("USERS".equals(listName)) {
     copyList_USERS(originalOwner,newOwner,parentIdFields,listDef);
   } else {
     invalidList(listName);
   }
  }

  /**
   * The trailing null is reached only for a name other than USERS, and only if invalidList returns
   * normally instead of throwing.
   */
  protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields,
      com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition, final String listName) {
   if ("USERS".equals(listName)) {
     return copyEntity_USERS(original,newIdFields,newId,childDefinition);
   } else {
     invalidList(listName);
   }
   return null;
  }

  /**
   * Has no USERS branch, so each call, including one for the USERS list, ends in invalidList.
   */
  protected final void afterSaveList(final String listName, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
      com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
   invalidList(listName);
  }

  /**
   * Unlike the other dispatchers, it takes the list name from itemList.getName(), not from a
   * parameter.
   */
  protected final void createList(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
   final String listName = itemList.getName();
   if ("USERS".equals(listName)) {
     createList_USERS(itemList,sourceParentElement,sourceParentEntity,elementDef,lastInfo);
   } else {
     invalidList(listName);
   }
  }

  protected final void saveList(final String listName, com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
   if ("USERS".equals(listName)) {
     saveList_USERS(sourceParentElement,sourceParentEntity,childElementDef,theList);
   } else {
     invalidList(listName);
   }
  }

  /**
   * Empty default hook; the USERS rows are left exactly as populated.
   */
  protected void afterPopulateList_USERS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList,
      com.norritec.base.api.BusinessEntity sourceListParent) {
  }

  /**
   * Default copy behavior; an override that skips privateCopyList leaves the USERS list uncopied.
   */
  protected void copyList_USERS(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner,
      java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_USERS(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_USERS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject changedDto,
      com.norritec.base.api.BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_USERS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDto) {
  }

  protected void afterChangeElement_USERS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
  }

  protected void afterAddElement_USERS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
  }

  /**
   * Returns whatever privateCopyEntity builds, so copyEntity returns that entity for USERS.
   */
  protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_USERS(E original, java.util.Map<String, Object> newIdFields,
      com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Empty, so deleting a USERS element triggers no extra step here.
   */
  protected void aboutToDeleteElement_USERS(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId) {
  }

  /**
   * Empty, so no extra parameters are bound to the USERS list query.
   */
  protected void bindListQuery_USERS(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
  }

  /**
   * This four-argument overload is final and empty, and createList never calls it; list creation
   * goes through the five-argument overload with ListLastInfo.
   */
  @Deprecated
  protected final void createList_USERS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef) {
  }

  /**
   * The overload that createList calls for USERS; it does nothing unless a subclass overrides it.
   */
  protected void createList_USERS(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> itemList, com.norritec.base.api.service.DataElement sourceParentElement,
      com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
  }

  /**
   * Empty default, so saveList does nothing for the USERS list unless a subclass overrides this
   * hook.
   */
  protected void saveList_USERS(com.norritec.base.api.service.DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity,
      com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> theList) {
  }
}
