package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base class for the Access Group maintenance page.
 */
abstract class AccessGroupMaintenance_Gen extends EntityPageMaintenance<AccessGroup> {

  /** An interface declaring built-in defaults. */
  public interface DEFAULTS {

    /**
     * The value is "DAR", not the constant's name. processDefault compares the incoming field name
     * with this value, so a request must send "DAR" to reach defaultForDAR_DESCR.
     */
    String DAR_DESCR = "DAR";
  }

  /**
   * Dispatches a default action to its handler; unknown actions are reported as invalid.
   */
  @Override
  protected final void processDefault(String fieldName, DataElement element) {
    // There is only one default action. Any other field name, including null, falls through,
    // because equals is called on the constant.
    if (DEFAULTS.DAR_DESCR.equals(fieldName)) {
      defaultForDAR_DESCR(element);
      return;
    }
    // Adding a default action means adding a constant to DEFAULTS, a branch above this line and a
    // matching abstract handler.
    invalidDefaultAction(element, fieldName);
  }

  /**
   * Implemented by subclasses to default the data access role description.
   */
  abstract void defaultForDAR_DESCR(DataElement element);

  /**
   * Field and list names of the Access Group structure.
   */
  public interface STRUCTURE {

    /**
     * Each constant wraps the exact field name used in the service data. The quoted string, not
     * the Java identifier, must match that data.
     */
    public static final StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");

    public static final StringRowField DESCR = new StringRowField("DESCR");

    public static final BooleanField INC_ASG_SW = new BooleanField("INC_ASG_SW");

    public static final BigIntegerField LIST_CNT = new BigIntegerField("LIST_CNT");

    public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * The header repeats ACCESS_GRP_CD as a StringHeaderField. It is a separate constant from the
     * row field of the same name, and the two are not interchangeable.
     */
    public static interface HEADER {

      public static final BooleanHeaderField COPY_TO_INC_ASG_SW =
          new BooleanHeaderField("COPY_TO_INC_ASG_SW");

      public static final StringHeaderField ACCESS_GRP_CD =
          new StringHeaderField("ACCESS_GRP_CD");

      public static final StringHeaderField COPY_TO_ACCESS_GRP_CD =
          new StringHeaderField("COPY_TO_ACCESS_GRP_CD");

    }

    /*--- LIST Structure: To Do roles ------------------------*/
    public static interface list_ACCESSGROUPROLE {

      /**
       * This name must stay identical to the "ACCESSGROUPROLE" literal tested in each dispatcher;
       * if they differ, the list is routed to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("ACCESSGROUPROLE");

      public static final StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");

      public static final StringRowField ROLE_ID = new StringRowField("ROLE_ID");

      public static final StringRowField TD_TYPE_CD = new StringRowField("TD_TYPE_CD");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    }

    /*--- LIST Structure: data access roles ------------------------*/
    public static interface list_ASD {

      /**
       * This name must stay identical to the "ASD" literal tested in each dispatcher; if they
       * differ, the list is routed to invalidList.
       */
      public static final ServiceListConstant name = new ServiceListConstant("ASD");

      public static final StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");

      public static final StringRowField DAR_CD = new StringRowField("DAR_CD");

      /**
       * DAR_DESCR is the only field in this list declared as StringField rather than
       * StringRowField.
       */
      public static final StringField DAR_DESCR = new StringField("DAR_DESCR");

      public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      public static interface HEADER {

        public static final StringHeaderField ACCESS_GRP_CD =
            new StringHeaderField("ACCESS_GRP_CD");

        public static final StringHeaderField LAST_DAR_CD = new StringHeaderField("LAST_DAR_CD");

      }

    }

  }

  /**
   * These root bridges are final, so a subclass changes behaviour only through the typed protected
   * hooks below. Each bridge narrows the framework's generic types to the Access Group types and
   * forwards to the hook of the same name. Java picks the typed hook because the cast arguments
   * are more specific, so removing a cast would make the bridge call itself without end.
   */
  @Override
  protected final void afterReadRoot(DataElement rootElement, BusinessEntity entity) {
    afterReadRoot(rootElement, (AccessGroup) entity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement rootElement, DataTransferObject dto,
      BusinessEntity entity) {
    // The casts assume the framework passes an AccessGroup_DTO and an AccessGroup; any other type
    // throws ClassCastException before the hook runs.
    beforeChangeRoot(rootElement, (AccessGroup_DTO) dto, (AccessGroup) entity);
  }

  @Override
  protected final void afterChangeRoot(DataElement rootElement, BusinessEntity entity) {
    afterChangeRoot(rootElement, (AccessGroup) entity);
  }

  @Override
  protected final void beforeAddRoot(DataElement rootElement, DataTransferObject dto) {
    beforeAddRoot(rootElement, (AccessGroup_DTO) dto);
  }

  @Override
  protected final void afterAddRoot(DataElement rootElement, BusinessEntity entity) {
    afterAddRoot(rootElement, (AccessGroup) entity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement rootElement, BusinessEntity entity) {
    // Root deletion hands the hook the entity itself, whereas list deletion hooks receive only an
    // identifier.
    aboutToDeleteRoot(rootElement, (AccessGroup) entity);
  }

  @Override
  protected final AccessGroup copyEntityRoot(AccessGroup original, Map<String, Object> idFields,
      EntityId<? super AccessGroup> newId, DataElementDefinition rootElementDef) {
    // newId is declared as EntityId<? super AccessGroup> but must be an AccessGroup_Id at run
    // time, or this cast throws.
    return copyEntityRoot(original, idFields, (AccessGroup_Id) newId, rootElementDef);
  }

  /**
   * This template method may be overridden to customize the behavior of the read method for the
   * root entity.
   * 
   * The default implementation does nothing.
   * 
   * @param targetElement The element populated from the business entity.
   * @param sourceAccessGroup The {@linkplain AccessGroup business entity} that was read.
   */
  protected void afterReadRoot(DataElement targetElement, AccessGroup sourceAccessGroup) {

  }

  /**
   * This template method may be overridden to customize data manipulation just before the
   * change of the root entity takes place. If you wish to do some post-processing after the
   * change see {@link #afterChangeRoot(DataElement, AccessGroup)}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param newDTO A DTO with the changed (not yet updated) state of the business entity.
   * @param originalAccessGroup The business entity in its original (not yet updated) state.
   */
  protected void beforeChangeRoot(DataElement sourceElement, AccessGroup_DTO newDTO,
      AccessGroup originalAccessGroup) {

  }

  /**
   * This template method may be overridden to customize data manipulation just after the change
   * of the root entity. If you wish to do some pre-processing before the change, see
   * {@link #beforeChangeRoot(DataElement,AccessGroup_DTO,AccessGroup)}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroup The changed business entity.
   */
  protected void afterChangeRoot(DataElement sourceElement, AccessGroup targetAccessGroup) {

  }

  /**
   * This template method may be overridden to customize data manipulation just before the add
   * of the root entity. If you wish to do some post-processing after the add see
   * {@link #afterAddRoot(DataElement, AccessGroup)}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param newDTO A DTO with the state of the business entity to be added.
   */
  protected void beforeAddRoot(DataElement sourceElement, AccessGroup_DTO newDTO) {

  }

  /**
   * This template method may be overridden to customize data manipulation just after the add of
   * the root entity. If you wish to do some pre-processing before the add, see
   * {@link #beforeAddRoot(DataElement,AccessGroup_DTO)}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param newAccessGroup The newly created business entity.
   */
  protected void afterAddRoot(DataElement sourceElement, AccessGroup newAccessGroup) {

  }

  /**
   * This template method may be overridden to customize data manipulation just prior to the
   * deletion of the root entity.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroup The business entity to be deleted.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, AccessGroup targetAccessGroup) {

  }

  /**
   * Template method that may be overridden to customize the copy of the root
   * {@linkplain AccessGroup business entity}.
   * 
   * The default implementation delegates to the generic entity copy.
   * 
   * @param original The original {@linkplain AccessGroup business entity}.
   * @param idFields The id field values of the new entity.
   * @param newId The identity assigned to the new entity.
   * @param rootDataElementDef Descriptive information about the root entity.
   * @return The new {@linkplain AccessGroup business entity}.
   */
  protected AccessGroup copyEntityRoot(AccessGroup original, Map<String, Object> idFields,
      AccessGroup_Id newId, DataElementDefinition rootDataElementDef) {
    // An override that does not delegate here must build and return the copied root itself.
    return privateCopyEntity(original, idFields, newId, rootDataElementDef);
  }

  @Override
  protected final void afterPopulateElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    // Every list dispatcher uses the literals "ACCESSGROUPROLE" and "ASD", which must match the
    // name constants in STRUCTURE. Each branch returns, so invalidList is reached only for
    // unmatched names. Because equals is called on the literal, a null listName reaches
    // invalidList instead of throwing.
    if ("ACCESSGROUPROLE".equals(listName)) {
      afterPopulateElement_ACCESSGROUPROLE(sourceElement, targetEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      afterPopulateElement_ASD(sourceElement, targetEntity);
      return;
    }
    // Adding a list means adding a branch to every dispatcher; a dispatcher without the branch
    // reports the new list as invalid.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(DataElement sourceElement, String listName,
      DataTransferObject changeDto,
      BusinessEntity intoEntity) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      beforeChangeElement_ACCESSGROUPROLE(sourceElement, changeDto, intoEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      beforeChangeElement_ASD(sourceElement, changeDto, intoEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject dto) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      beforeAddElement_ACCESSGROUPROLE(sourceElement, dto);
      return;
    }
    if ("ASD".equals(listName)) {
      beforeAddElement_ASD(sourceElement, dto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      afterChangeElement_ACCESSGROUPROLE(sourceElement, targetEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      afterChangeElement_ASD(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity intoEntity) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      afterAddElement_ACCESSGROUPROLE(sourceElement, intoEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      afterAddElement_ASD(sourceElement, intoEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches the pre-delete step of a list element to the list specific method.
   * 
   * @param sourceElement The incoming element.
   * @param listName The name of the list.
   * @param targetId The identifier of the entity to be deleted.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {

    // Deletion hooks for list elements get only the identifier, not the entity, so an override
    // that needs the element's state must obtain it from the id.
    if ("ACCESSGROUPROLE".equals(listName)) {
      aboutToDeleteElement_ACCESSGROUPROLE(sourceElement, targetId);
      return;
    }
    if ("ASD".equals(listName)) {
      aboutToDeleteElement_ASD(sourceElement, targetId);
      return;
    }
    invalidList(listName);

  }

  /**
   * Dispatches the post-population step of a list to the list specific method.
   * 
   * @param listName The name of the list.
   * @param targetList The populated list.
   * @param sourceList The entity list read.
   * @param parentEntity The business entity containing the list.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity parentEntity) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      afterPopulateList_ACCESSGROUPROLE(targetList, sourceList, parentEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      afterPopulateList_ASD(targetList, sourceList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches the binding of a list query to the list specific method.
   * 
   * @param listName The name of the list.
   * @param query The query reading the list.
   * @param parentEntity The business entity containing the list.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      bindListQuery_ACCESSGROUPROLE(query, parentEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      bindListQuery_ASD(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> idFields, ListDefinition listDef, String listName) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      copyList_ACCESSGROUPROLE(originalOwner, newOwner, idFields, listDef);
      return;
    }
    if ("ASD".equals(listName)) {
      copyList_ASD(originalOwner, newOwner, idFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * Unlike the void dispatchers, each branch here returns the copy directly.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> idFields,
      EntityId<E> newId, DataElementDefinition elementDef, String listName) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      // The private helpers check the casts to the concrete entity and id types at run time, but
      // the cast back to E is unchecked. If listName and the runtime types disagree, the failure
      // comes from the concrete cast.
      return copyEntity_ACCESSGROUPROLE(original, idFields, newId, elementDef);
    }
    if ("ASD".equals(listName)) {
      return copyEntity_ASD(original, idFields, newId, elementDef);
    }
    invalidList(listName);
    // This null is returned only if invalidList returns normally.
    return null;
  }

  /**
   * Dispatches the post-save step of a list to the list specific method.
   * 
   * @param listName The name of the list.
   * @param sourceList The incoming list.
   * @param entityList The saved entity list.
   * @param parentEntity The business entity containing the list.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("ACCESSGROUPROLE".equals(listName)) {
      afterSaveList_ACCESSGROUPROLE(sourceList, entityList, parentEntity);
      return;
    }
    if ("ASD".equals(listName)) {
      afterSaveList_ASD(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * No list of this page is created here; every list name is reported as invalid.
   */
  @Override
  protected final void createList(ItemList<DataElement> newList, DataElement sourceElement,
      BusinessEntity sourceEntity, DataElementDefinition rootElementDef, ListLastInfo lastInfo) {
    // There are no branches here, so every list, including ACCESSGROUPROLE and ASD, is reported
    // invalid whenever this method is called.
    String listName = newList.getName();
    invalidList(listName);
  }

  /**
   * No list of this page is saved here; every list name is reported as invalid.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceElement, BusinessEntity entity,
      DataElementDefinition rootElementDef, ItemList<DataElement> list) {

    // Like createList, this accepts no list name; every call is reported invalid.
    invalidList(listName);

  }

  /*
   * <AccessGroupToDoRole> List
   */

  /**
   * This template method may be overridden to customize the behavior of the populate method for
   * the {@linkplain AccessGroupAccessGroupToDoRole list} associated with the root entity.
   * 
   * The default implementation does nothing.
   * 
   * @param targetList The populated list.
   * @param accessGroupToDoRole The entity list attached to the {@link AccessGroup business entity}.
   * @param accessGroup The business entity containing the list.
   */
  protected void afterPopulateList_ACCESSGROUPROLE(ItemList<DataElement> targetList,
      AccessGroupAccessGroupToDoRole accessGroupToDoRole, AccessGroup accessGroup) {

  }

  /**
   * Template method that may be overridden to customize the copy of the To Do role list.
   * 
   * The default implementation delegates to the generic list copy.
   * 
   * @param originalOwner The original {@linkplain AccessGroup business entity}.
   * @param newOwner The new {@linkplain AccessGroup business entity}.
   * @param idFields The id field values of the parent.
   * @param listDefinition Descriptive information about the list.
   */
  protected void copyList_ACCESSGROUPROLE(AccessGroup originalOwner, AccessGroup newOwner,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    // An override that skips this call leaves the copy of the To Do role list entirely to the
    // override.
    privateCopyList(originalOwner, newOwner, idFields, listDefinition);
  }

  /**
   * The private overloads that take BusinessEntity, SimpleEntityList, DataTransferObject or
   * EntityId parameters are bridges. They cast and then forward to the protected hook of the same
   * name. Without the casts, overload resolution would pick the bridge again and recurse.
   */
  private void afterPopulateList_ACCESSGROUPROLE(ItemList<DataElement> targetList,
      SimpleEntityList accessGroupToDoRole, BusinessEntity accessGroup) {
    afterPopulateList_ACCESSGROUPROLE(targetList,
        (AccessGroupAccessGroupToDoRole) accessGroupToDoRole, (AccessGroup) accessGroup);
  }

  private void copyList_ACCESSGROUPROLE(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    copyList_ACCESSGROUPROLE((AccessGroup) originalOwner, (AccessGroup) newOwner, idFields,
        listDefinition);
  }

  /**
   * This template method may be overridden to customize the behavior of the populate method for
   * an element of the To Do role list.
   * 
   * The default implementation does nothing.
   * 
   * @param targetElement The populated element.
   * @param sourceAccessGroupToDoRole The source {@linkplain AccessGroupToDoRole business entity}
   */
  protected void afterPopulateElement_ACCESSGROUPROLE(DataElement targetElement,
      AccessGroupToDoRole sourceAccessGroupToDoRole) {

  }

  /**
   * This template method may be overridden to customize data manipulation just before the change
   * of an element in the {@linkplain AccessGroupToDoRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param changedDTO A DTO with the changed (not yet updated) state of the business entity.
   * @param originalAccessGroupToDoRole The business entity in its original (not yet updated)
   *        state.
   */
  protected void beforeChangeElement_ACCESSGROUPROLE(DataElement sourceElement,
      AccessGroupToDoRole_DTO changedDTO, AccessGroupToDoRole originalAccessGroupToDoRole) {

  }

  /**
   * This template method may be overridden to customize data manipulation just before the add
   * of an element to the {@linkplain AccessGroupToDoRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param newAccessGroupToDoRoleDTO A DTO with the state of the business entity to be added.
   */
  protected void beforeAddElement_ACCESSGROUPROLE(DataElement sourceElement,
      AccessGroupToDoRole_DTO newAccessGroupToDoRoleDTO) {

  }

  /**
   * This template method may be overridden to customize data manipulation just after the change
   * of an element in the {@linkplain AccessGroupToDoRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroupToDoRole The changed business entity.
   */
  protected void afterChangeElement_ACCESSGROUPROLE(DataElement sourceElement,
      AccessGroupToDoRole targetAccessGroupToDoRole) {

  }

  /**
   * This template method may be overridden to customize data manipulation just after the add of
   * an element to the {@linkplain AccessGroupToDoRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroupToDoRole The added business entity.
   */
  protected void afterAddElement_ACCESSGROUPROLE(DataElement sourceElement,
      AccessGroupToDoRole targetAccessGroupToDoRole) {

  }

  /**
   * This template method may be overridden to customize the copy of an entity of the
   * {@linkplain AccessGroupToDoRole To Do role list}.
   * 
   * The default implementation delegates to the generic entity copy.
   * 
   * @param originalAccessGroupToDoRole The original {@linkplain AccessGroupToDoRole business
   *        entity}.
   * @param idFields The id field values of the new entity.
   * @param newId The identity assigned to the new entity.
   * @param rootElementDef Descriptive information about the element.
   * @return The new {@linkplain AccessGroupToDoRole business entity}.
   */
  protected AccessGroupToDoRole copyEntity_ACCESSGROUPROLE(
      AccessGroupToDoRole originalAccessGroupToDoRole, Map<String, Object> idFields,
      AccessGroupToDoRole_Id newId,
      DataElementDefinition rootElementDef) {
    return privateCopyEntity(originalAccessGroupToDoRole, idFields, newId, rootElementDef);
  }

  private void afterPopulateElement_ACCESSGROUPROLE(DataElement targetElement,
      BusinessEntity accessGroupToDoRole) {
    afterPopulateElement_ACCESSGROUPROLE(targetElement, (AccessGroupToDoRole) accessGroupToDoRole);
  }

  private void beforeChangeElement_ACCESSGROUPROLE(DataElement sourceElement,
      DataTransferObject changedDTO, BusinessEntity originalAccessGroupToDoRole) {
    beforeChangeElement_ACCESSGROUPROLE(sourceElement, (AccessGroupToDoRole_DTO) changedDTO,
        (AccessGroupToDoRole) originalAccessGroupToDoRole);
  }

  private void beforeAddElement_ACCESSGROUPROLE(DataElement sourceElement,
      DataTransferObject newAccessGroupToDoRoleDTO) {
    beforeAddElement_ACCESSGROUPROLE(sourceElement,
        (AccessGroupToDoRole_DTO) newAccessGroupToDoRoleDTO);
  }

  private void afterChangeElement_ACCESSGROUPROLE(DataElement sourceElement,
      BusinessEntity targetAccessGroupToDoRole) {
    afterChangeElement_ACCESSGROUPROLE(sourceElement,
        (AccessGroupToDoRole) targetAccessGroupToDoRole);
  }

  private void afterAddElement_ACCESSGROUPROLE(DataElement sourceElement,
      BusinessEntity targetAccessGroupToDoRole) {
    afterAddElement_ACCESSGROUPROLE(sourceElement,
        (AccessGroupToDoRole) targetAccessGroupToDoRole);
  }

  private <E extends BusinessEntity> E copyEntity_ACCESSGROUPROLE(E original,
      Map<String, Object> idFields, EntityId<E> newId,
      DataElementDefinition rootElementDef) {
    // The cast to E is unchecked; only the casts to AccessGroupToDoRole and AccessGroupToDoRole_Id
    // are verified here.
    return (E) copyEntity_ACCESSGROUPROLE((AccessGroupToDoRole) original, idFields,
        (AccessGroupToDoRole_Id) newId, rootElementDef);
  }

  private void aboutToDeleteElement_ACCESSGROUPROLE(DataElement sourceElement, EntityId id) {
    // An id of any type other than AccessGroupToDoRole_Id throws ClassCastException before the
    // hook runs.
    aboutToDeleteElement_ACCESSGROUPROLE(sourceElement, (AccessGroupToDoRole_Id) id);
  }

  /**
   * This template method may be overridden to customize data manipulation just prior to the
   * deletion of an element from the {@linkplain AccessGroupToDoRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroupToDoRoleId The identifier of the entity to be deleted.
   */
  protected void aboutToDeleteElement_ACCESSGROUPROLE(DataElement sourceElement,
      AccessGroupToDoRole_Id targetAccessGroupToDoRoleId) {

  }

  private void bindListQuery_ACCESSGROUPROLE(BindableQuery query, BusinessEntity entity) {
    bindListQuery_ACCESSGROUPROLE(query, (AccessGroup) entity);
  }

  /**
   * By default nothing more is bound on the query. An override can bind values for this list's
   * query using the parent access group.
   */
  protected void bindListQuery_ACCESSGROUPROLE(BindableQuery query, AccessGroup accessGroup) {

  }

  private void afterSaveList_ACCESSGROUPROLE(ItemList<DataElement> dataItems,
      SimpleEntityList accessGroupToDoRole, BusinessEntity accessGroup) {
    // The incoming item list is passed through as is; only the entity list and the parent are
    // narrowed.
    afterSaveList_ACCESSGROUPROLE(dataItems, (AccessGroupAccessGroupToDoRole) accessGroupToDoRole,
        (AccessGroup) accessGroup);
  }

  /**
   * This template method may be overridden to customize data manipulation after the To Do role
   * list has been saved.
   * 
   * @param targetList The incoming list.
   * @param accessGroupToDoRole The saved entity list.
   * @param parent The business entity containing the list.
   */
  protected void afterSaveList_ACCESSGROUPROLE(ItemList<DataElement> targetList,
      AccessGroupAccessGroupToDoRole accessGroupToDoRole, AccessGroup parent) {

  }

  /*
   * <AccessGroupDataAccessRole> List
   */

  /**
   * This template method may be overridden to customize the behavior of the populate method for
   * the {@linkplain AccessGroupDataAccessRoles list} associated with the root entity.
   * 
   * The default implementation does nothing.
   * 
   * @param targetList The populated list.
   * @param dataAccessRoles The entity list attached to the {@link AccessGroup business entity}.
   * @param sourceAccessGroup The business entity containing the list.
   */
  protected void afterPopulateList_ASD(ItemList<DataElement> targetList,
      AccessGroupDataAccessRoles dataAccessRoles, AccessGroup sourceAccessGroup) {

  }

  /**
   * Template method that may be overridden to customize the copy of the data access role list.
   * 
   * The default implementation delegates to the generic list copy.
   * 
   * @param originalOwner The original {@linkplain AccessGroup business entity}.
   * @param newOwner The new {@linkplain AccessGroup business entity}.
   * @param idFields The id field values of the parent.
   * @param listDefinition Descriptive information about the list.
   */
  protected void copyList_ASD(AccessGroup originalOwner, AccessGroup newOwner,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    // An override that skips this call leaves the copy of the data access role list entirely to
    // the override.
    privateCopyList(originalOwner, newOwner, idFields, listDefinition);
  }

  private void afterPopulateList_ASD(ItemList<DataElement> targetList,
      SimpleEntityList accessGroupDataAccessRoles, BusinessEntity accessGroup) {
    afterPopulateList_ASD(targetList, (AccessGroupDataAccessRoles) accessGroupDataAccessRoles,
        (AccessGroup) accessGroup);
  }

  private void copyList_ASD(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    copyList_ASD((AccessGroup) originalOwner, (AccessGroup) newOwner, idFields, listDefinition);
  }

  private void afterPopulateElement_ASD(DataElement targetElement, BusinessEntity accessGroupDar) {
    // The same bridge rule applies to the ASD list: the cast argument selects the protected hook,
    // and a wrong runtime type throws here.
    afterPopulateElement_ASD(targetElement, (AccessGroupDataAccessRole) accessGroupDar);
  }

  private void beforeChangeElement_ASD(DataElement sourceElement, DataTransferObject changedDTO,
      BusinessEntity originalAccessGroupDataAccessRole) {
    beforeChangeElement_ASD(sourceElement, (AccessGroupDataAccessRole_DTO) changedDTO,
        (AccessGroupDataAccessRole) originalAccessGroupDataAccessRole);
  }

  private void beforeAddElement_ASD(DataElement sourceElement,
      DataTransferObject newAccessGroupDataAccessRoleDTO) {
    beforeAddElement_ASD(sourceElement, (AccessGroupDataAccessRole_DTO) newAccessGroupDataAccessRoleDTO);
  }

  private void afterChangeElement_ASD(DataElement sourceElement,
      BusinessEntity targetAccessGroupDataAccessRole) {
    afterChangeElement_ASD(sourceElement, (AccessGroupDataAccessRole) targetAccessGroupDataAccessRole);
  }

  /**
   * This template method may be overridden to customize the behavior of the populate method for
   * an element of the {@linkplain AccessGroupDataAccessRole list}.
   * 
   * The default implementation does nothing.
   * 
   * @param targetElement The populated element.
   * @param sourceAccessGroupDataAccessRole The source {@linkplain AccessGroupDataAccessRole
   *        business entity}
   */
  protected void afterPopulateElement_ASD(DataElement targetElement,
      AccessGroupDataAccessRole sourceAccessGroupDataAccessRole) {

  }

  private void afterAddElement_ASD(DataElement sourceElement,
      BusinessEntity targetAccessGroupDataAccessRole) {
    afterAddElement_ASD(sourceElement, (AccessGroupDataAccessRole) targetAccessGroupDataAccessRole);
  }

  /**
   * This template method may be overridden to customize data manipulation just before the change
   * of an element in the {@linkplain AccessGroupDataAccessRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param changedDTO A DTO with the changed (not yet updated) state of the business entity.
   * @param originalAccessGroupDataAccessRole The business entity in its original (not yet
   *        updated) state.
   */
  protected void beforeChangeElement_ASD(DataElement sourceElement,
      AccessGroupDataAccessRole_DTO changedDTO,
      AccessGroupDataAccessRole originalAccessGroupDataAccessRole) {

  }

  /**
   * This template method may be overridden to customize the copy of an entity of the
   * {@linkplain AccessGroupDataAccessRole data access role list}.
   * 
   * The default implementation delegates to the generic entity copy.
   * 
   * @param originalAccessGroupDataAccessRole The original {@linkplain AccessGroupDataAccessRole
   *        business entity}.
   * @param idFields The id field values of the new entity.
   * @param newId The identity assigned to the new entity.
   * @param rootElementDef Descriptive information about the element.
   * @return The new {@linkplain AccessGroupDataAccessRole business entity}.
   */
  protected AccessGroupDataAccessRole copyEntity_ASD(
      AccessGroupDataAccessRole originalAccessGroupDataAccessRole, Map<String, Object> idFields,
      AccessGroupDataAccessRole_Id newId, DataElementDefinition rootElementDef) {
    return privateCopyEntity(originalAccessGroupDataAccessRole, idFields, newId, rootElementDef);
  }

  private <E extends BusinessEntity> E copyEntity_ASD(E original, Map<String, Object> idFields,
      EntityId<E> newId, DataElementDefinition rootElementDef) {
    // The cast to E is unchecked; only the casts to AccessGroupDataAccessRole and
    // AccessGroupDataAccessRole_Id are verified here.
    return (E) copyEntity_ASD((AccessGroupDataAccessRole) original, idFields,
        (AccessGroupDataAccessRole_Id) newId, rootElementDef);
  }

  /**
   * This template method may be overridden to customize data manipulation just after the change
   * of an element in the {@linkplain AccessGroupDataAccessRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroupDataAccessRole The changed business entity.
   */
  protected void afterChangeElement_ASD(DataElement sourceElement,
      AccessGroupDataAccessRole targetAccessGroupDataAccessRole) {

  }

  /**
   * This template method may be overridden to customize data manipulation just before the add
   * of an element to the {@linkplain AccessGroupDataAccessRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param newAccessGroupDataAccessRole A DTO with the state of the business entity to be added.
   */
  protected void beforeAddElement_ASD(DataElement sourceElement,
      AccessGroupDataAccessRole_DTO newAccessGroupDataAccessRole) {

  }

  /**
   * This template method may be overridden to customize data manipulation just after the add of
   * an element to the {@linkplain AccessGroupDataAccessRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroupDataAccessRole The added business entity.
   */
  protected void afterAddElement_ASD(DataElement sourceElement,
      AccessGroupDataAccessRole targetAccessGroupDataAccessRole) {

  }

  private void aboutToDeleteElement_ASD(DataElement sourceElement, EntityId id) {
    // An id of any type other than AccessGroupDataAccessRole_Id throws ClassCastException before
    // the hook runs.
    aboutToDeleteElement_ASD(sourceElement, (AccessGroupDataAccessRole_Id) id);
  }

  /**
   * This template method may be overridden to customize data manipulation just prior to the
   * deletion of an element from the {@linkplain AccessGroupDataAccessRole list}.
   * 
   * By default this method does nothing.
   * 
   * @param sourceElement The incoming element.
   * @param targetAccessGroupDataAccessRoleId The identifier of the entity to be deleted.
   */
  protected void aboutToDeleteElement_ASD(DataElement sourceElement,
      AccessGroupDataAccessRole_Id targetAccessGroupDataAccessRoleId) {

  }

  private void bindListQuery_ASD(BindableQuery query, BusinessEntity entity) {
    bindListQuery_ASD(query, (AccessGroup) entity);
  }

  /**
   * By default nothing more is bound on the ASD list query. An override can bind values using the
   * parent access group.
   */
  protected void bindListQuery_ASD(BindableQuery query, AccessGroup accessGroup) {

  }

  private void afterSaveList_ASD(ItemList<DataElement> dataItems,
      SimpleEntityList accessGroupDataAccessRoles, BusinessEntity accessGroup) {
    afterSaveList_ASD(dataItems, (AccessGroupDataAccessRoles) accessGroupDataAccessRoles,
        (AccessGroup) accessGroup);
  }

  /**
   * This template method may be overridden to customize data manipulation after the data access
   * role list has been saved.
   * 
   * @param targetList The incoming list.
   * @param accessGroupDataAccessRoles The saved entity list.
   * @param parent The business entity containing the list.
   */
  protected void afterSaveList_ASD(ItemList<DataElement> targetList,
      AccessGroupDataAccessRoles accessGroupDataAccessRoles, AccessGroup parent) {

  }

}
