/*
 * Provides the abstract, list-aware hook layer of a query page maintenance that sits over inbound
 * web service records, with five lists: SERVICES, OPERATIONS, ANNOTATIONS, ANN_PARMS and
 * CHILD_ANN. Each final lifecycle method takes a list name, compares it against the five literals
 * and forwards to the matching per-list method; any other name goes to the inherited invalidList.
 * Nearly all per-list methods are empty, so a subclass overrides only the hooks it needs. The
 * exceptions are the copyList_ and copyEntity_ defaults, which delegate to the inherited
 * privateCopyList and privateCopyEntity. STRUCTURE holds the field constants, and their list name
 * strings must match the dispatch literals exactly.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract so that a concrete subclass supplies the behaviour. Every public lifecycle entry point
 * here is final, so the per-list protected methods are the only places a subclass can change what
 * happens for a given list.
 */
public abstract class InboundWebserviceQuery_Gen extends QueryPageMaintenance {
  /**
   * Holds no constants, so this class declares no default values for any field.
   */
  public static interface DEFAULTS {
  }

  /**
   * Field constants for the header and the lists.
   */
  public static interface STRUCTURE {
    /**
     * Field constants for the SERVICES list. The string given to its name constant is the same
     * literal that every dispatcher below compares against, so changing one without the other
     * makes calls for this list fall through to invalidList.
     */
    interface list_SERVICES {
      /**
       * List name constant
       */
      public static ServiceListConstant name = new ServiceListConstant("SERVICES");

      /**
       * Boolean element of each SERVICES row. It has the same element name as the header field
       * HEADER.ACTIVE_SW but is a row-level BooleanField rather than a BooleanHeaderField.
       */
      public static BooleanField ACTIVE_SW = new BooleanField("ACTIVE_SW");

      /**
       * Typed as BigIntegerField, so the revision is carried as a big integer value rather than a
       * string.
       */
      public static BigIntegerField SERVICE_REVISION = new BigIntegerField("SERVICE_REVISION");

      /**
       * String element holding the inbound service name of each SERVICES row.
       */
      public static StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");

      public static StringField BO_STATUS_CD = new StringField("BO_STATUS_CD");

      /**
       * Lookup-typed element whose two type parameters are both CustomizationOwnerLookup. The
       * diamond on the right infers them from the declared type.
       */
      public static LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupField<>(
          "OWNER_FLG");

      /**
       * Lookup-typed element bound to WebSvcClassFlgLookup for both type parameters, built the
       * same way as OWNER_FLG.
       */
      public static LookupField<WebSvcClassFlgLookup, WebSvcClassFlgLookup> WEB_SVC_CLASS_FLG = new LookupField<>(
          "WEB_SVC_CLASS_FLG");
    };

    /**
     * Field constants for the OPERATIONS list. All five elements are plain StringFields, including
     * the schema and the XSL references.
     */
    interface list_OPERATIONS {
      /**
       * List name constant
       */
      public static ServiceListConstant name = new ServiceListConstant("OPERATIONS");

      public static StringField SCHEMA_NAME = new StringField("SCHEMA_NAME");

      public static StringField SCHEMA_TYPE = new StringField("SCHEMA_TYPE");

      public static StringField INPUT_XSL = new StringField("INPUT_XSL");

      public static StringField RESPONSE_XSL = new StringField("RESPONSE_XSL");

      public static StringField OPERATION_NAME = new StringField("OPERATION_NAME");
    };

    /**
     * Field constants for the ANNOTATIONS list. CHILD_ANN declares the same four element names as
     * separate constant objects, so the enclosing interface is what tells them apart.
     */
    interface list_ANNOTATIONS {
      /**
       * List name constant
       */
      public static ServiceListConstant name = new ServiceListConstant("ANNOTATIONS");

      public static StringField ANN_CD = new StringField("ANN_CD");

      public static StringField JAVA_PACKAGE = new StringField("JAVA_PACKAGE");

      /**
       * SEQ_NUM is a BigIntegerField here and in CHILD_ANN, while the other annotation elements
       * are strings.
       */
      public static BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");

      public static StringField ANN_VALUE = new StringField("ANN_VALUE");
    };

    /**
     * Field constants for the ANN_PARMS list. Its JAVA_PACKAGE reuses the element name declared in
     * ANNOTATIONS and CHILD_ANN but is an independent constant.
     */
    interface list_ANN_PARMS {
      /**
       * List name constant
       */
      public static ServiceListConstant name = new ServiceListConstant("ANN_PARMS");

      public static StringField JAVA_PACKAGE = new StringField("JAVA_PACKAGE");

      public static StringField PARM_NAME = new StringField("PARM_NAME");

      public static StringField PARM_VALUE = new StringField("PARM_VALUE");
    };

    /**
     * Field constants for the CHILD_ANN list. They mirror ANNOTATIONS element for element: ANN_CD,
     * JAVA_PACKAGE, SEQ_NUM and ANN_VALUE.
     */
    interface list_CHILD_ANN {
      /**
       * List name constant
       */
      public static ServiceListConstant name = new ServiceListConstant("CHILD_ANN");

      public static StringField ANN_CD = new StringField("ANN_CD");

      public static StringField JAVA_PACKAGE = new StringField("JAVA_PACKAGE");

      public static BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");

      public static StringField ANN_VALUE = new StringField("ANN_VALUE");
    };

    /**
     * Header field constants
     */
    interface HEADER {
      /**
       * The only header constant. It is a BooleanHeaderField, distinct from the list-level
       * ACTIVE_SW in list_SERVICES, even though both use the same element name.
       */
      public static BooleanHeaderField ACTIVE_SW = new BooleanHeaderField("ACTIVE_SW");
    };
  };

  /**
   * Runs once a data element has been filled from an entity and forwards to the per-list hook. The
   * literals are checked in order: ANNOTATIONS, ANN_PARMS, CHILD_ANN, OPERATIONS, SERVICES. For
   * example, "OPERATIONS" fails three comparisons before it matches. Because each comparison calls
   * equals on the literal, a null listName raises no NullPointerException here; it reaches
   * invalidList instead.
   */
  protected final void afterPopulateElement(DataElement sourceElement, String listName,
      BusinessEntity sourceEntity) {
    if ("ANNOTATIONS".equals(listName)) {
      afterPopulateElement_ANNOTATIONS(sourceElement, sourceEntity);
    }

    else if ("ANN_PARMS".equals(listName)) {
      afterPopulateElement_ANN_PARMS(sourceElement, sourceEntity);
    }

    else if ("CHILD_ANN".equals(listName)) {
      afterPopulateElement_CHILD_ANN(sourceElement, sourceEntity);
    }

    else if ("OPERATIONS".equals(listName)) {
      afterPopulateElement_OPERATIONS(sourceElement, sourceEntity);
    }

    else if ("SERVICES".equals(listName)) {
      afterPopulateElement_SERVICES(sourceElement, sourceEntity);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the pre-change call, together with the changed DTO and the original entity, to the
   * list's beforeChangeElement_ method. Unknown or null names go to invalidList with the same
   * comparison order as afterPopulateElement.
   */
  protected final void beforeChangeElement(DataElement sourceElement, String listName,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
    if ("ANNOTATIONS".equals(listName)) {
      beforeChangeElement_ANNOTATIONS(sourceElement, changedDto, originalEntity);
    }

    else if ("ANN_PARMS".equals(listName)) {
      beforeChangeElement_ANN_PARMS(sourceElement, changedDto, originalEntity);
    }

    else if ("CHILD_ANN".equals(listName)) {
      beforeChangeElement_CHILD_ANN(sourceElement, changedDto, originalEntity);
    }

    else if ("OPERATIONS".equals(listName)) {
      beforeChangeElement_OPERATIONS(sourceElement, changedDto, originalEntity);
    }

    else if ("SERVICES".equals(listName)) {
      beforeChangeElement_SERVICES(sourceElement, changedDto, originalEntity);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the pre-add call with the new DTO to the per-list beforeAddElement_ hook. Each
   * default hook is empty, so nothing is altered before the add unless a subclass overrides it.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("ANNOTATIONS".equals(listName)) {
      beforeAddElement_ANNOTATIONS(sourceElement, newDto);
    }

    else if ("ANN_PARMS".equals(listName)) {
      beforeAddElement_ANN_PARMS(sourceElement, newDto);
    }

    else if ("CHILD_ANN".equals(listName)) {
      beforeAddElement_CHILD_ANN(sourceElement, newDto);
    }

    else if ("OPERATIONS".equals(listName)) {
      beforeAddElement_OPERATIONS(sourceElement, newDto);
    }

    else if ("SERVICES".equals(listName)) {
      beforeAddElement_SERVICES(sourceElement, newDto);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the post-change call with the updated entity to the per-list afterChangeElement_
   * hook, falling back to invalidList for names outside the five lists.
   */
  protected final void afterChangeElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("ANNOTATIONS".equals(listName)) {
      afterChangeElement_ANNOTATIONS(sourceElement, targetEntity);
    }

    else if ("ANN_PARMS".equals(listName)) {
      afterChangeElement_ANN_PARMS(sourceElement, targetEntity);
    }

    else if ("CHILD_ANN".equals(listName)) {
      afterChangeElement_CHILD_ANN(sourceElement, targetEntity);
    }

    else if ("OPERATIONS".equals(listName)) {
      afterChangeElement_OPERATIONS(sourceElement, targetEntity);
    }

    else if ("SERVICES".equals(listName)) {
      afterChangeElement_SERVICES(sourceElement, targetEntity);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the post-add call with the newly created entity to the per-list afterAddElement_
   * hook, using the same five-way branch as the other dispatchers.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("ANNOTATIONS".equals(listName)) {
      afterAddElement_ANNOTATIONS(sourceElement, targetEntity);
    }

    else if ("ANN_PARMS".equals(listName)) {
      afterAddElement_ANN_PARMS(sourceElement, targetEntity);
    }

    else if ("CHILD_ANN".equals(listName)) {
      afterAddElement_CHILD_ANN(sourceElement, targetEntity);
    }

    else if ("OPERATIONS".equals(listName)) {
      afterAddElement_OPERATIONS(sourceElement, targetEntity);
    }

    else if ("SERVICES".equals(listName)) {
      afterAddElement_SERVICES(sourceElement, targetEntity);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the pre-delete notice to the per-list hook. Only the EntityId of the target is
   * passed, not a loaded entity.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    if ("ANNOTATIONS".equals(listName)) {
      aboutToDeleteElement_ANNOTATIONS(sourceElement, targetId);
    }

    else if ("ANN_PARMS".equals(listName)) {
      aboutToDeleteElement_ANN_PARMS(sourceElement, targetId);
    }

    else if ("CHILD_ANN".equals(listName)) {
      aboutToDeleteElement_CHILD_ANN(sourceElement, targetId);
    }

    else if ("OPERATIONS".equals(listName)) {
      aboutToDeleteElement_OPERATIONS(sourceElement, targetId);
    }

    else if ("SERVICES".equals(listName)) {
      aboutToDeleteElement_SERVICES(sourceElement, targetId);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the whole populated list, together with its source entities and their parent, to the
   * per-list afterPopulateList_ hook. This lets a subclass adjust a list after all its elements
   * are filled rather than one element at a time.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetElementList,
      SimpleEntityList sourceEntityList, BusinessEntity sourceListParent) {
    if ("ANNOTATIONS".equals(listName)) {
      afterPopulateList_ANNOTATIONS(targetElementList, sourceEntityList, sourceListParent);
    }

    else if ("ANN_PARMS".equals(listName)) {
      afterPopulateList_ANN_PARMS(targetElementList, sourceEntityList, sourceListParent);
    }

    else if ("CHILD_ANN".equals(listName)) {
      afterPopulateList_CHILD_ANN(targetElementList, sourceEntityList, sourceListParent);
    }

    else if ("OPERATIONS".equals(listName)) {
      afterPopulateList_OPERATIONS(targetElementList, sourceEntityList, sourceListParent);
    }

    else if ("SERVICES".equals(listName)) {
      afterPopulateList_SERVICES(targetElementList, sourceEntityList, sourceListParent);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the list's BindableQuery and its parent entity to the per-list bindListQuery_ hook.
   * The defaults bind nothing, so a subclass must override the hook for any list whose query needs
   * parameters from the parent.
   */
  protected final void bindListQuery(String listName, BindableQuery list,
      BusinessEntity sourceListParent) {
    if ("ANNOTATIONS".equals(listName)) {
      bindListQuery_ANNOTATIONS(list, sourceListParent);
    }

    else if ("ANN_PARMS".equals(listName)) {
      bindListQuery_ANN_PARMS(list, sourceListParent);
    }

    else if ("CHILD_ANN".equals(listName)) {
      bindListQuery_CHILD_ANN(list, sourceListParent);
    }

    else if ("OPERATIONS".equals(listName)) {
      bindListQuery_OPERATIONS(list, sourceListParent);
    }

    else if ("SERVICES".equals(listName)) {
      bindListQuery_SERVICES(list, sourceListParent);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards a list copy to its copyList_ method. By default every one of the five calls
   * privateCopyList with the same four arguments, so all lists are copied identically unless
   * overridden.
   */
  protected final void copyList(BusinessEntity original, BusinessEntity newEntity,
      Map<String, Object> idFields, ListDefinition listDefinition, String listName) {
    if ("ANNOTATIONS".equals(listName)) {
      copyList_ANNOTATIONS(original, newEntity, idFields, listDefinition);
    }

    else if ("ANN_PARMS".equals(listName)) {
      copyList_ANN_PARMS(original, newEntity, idFields, listDefinition);
    }

    else if ("CHILD_ANN".equals(listName)) {
      copyList_CHILD_ANN(original, newEntity, idFields, listDefinition);
    }

    else if ("OPERATIONS".equals(listName)) {
      copyList_OPERATIONS(original, newEntity, idFields, listDefinition);
    }

    else if ("SERVICES".equals(listName)) {
      copyList_SERVICES(original, newEntity, idFields, listDefinition);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Picks the copyEntity_ method for the list and returns what it produces, keeping the generic
   * type T of the root entity.
   */
  protected final <T extends BusinessEntity> T copyEntity(T rootEntity,
      Map<String, Object> idFields, EntityId<T> newEntityId,
      DataElementDefinition copyBusinessEntityElement, String listName) {
    // Starts as null, so an unknown list name whose invalidList call returns normally makes this
    // method return null.
    T responseEntity = null;
    if ("ANNOTATIONS".equals(listName)) {
      responseEntity = copyEntity_ANNOTATIONS(rootEntity, idFields, newEntityId,
          copyBusinessEntityElement);
    }

    else if ("ANN_PARMS".equals(listName)) {
      responseEntity = copyEntity_ANN_PARMS(rootEntity, idFields, newEntityId,
          copyBusinessEntityElement);
    }

    else if ("CHILD_ANN".equals(listName)) {
      responseEntity = copyEntity_CHILD_ANN(rootEntity, idFields, newEntityId,
          copyBusinessEntityElement);
    }

    else if ("OPERATIONS".equals(listName)) {
      responseEntity = copyEntity_OPERATIONS(rootEntity, idFields, newEntityId,
          copyBusinessEntityElement);
    }

    else if ("SERVICES".equals(listName)) {
      responseEntity = copyEntity_SERVICES(rootEntity, idFields, newEntityId,
          copyBusinessEntityElement);
    }

    else {
      invalidList(listName);
    }
    // For the five known names this holds the result of privateCopyEntity, unless a subclass
    // override returns something else.
    return responseEntity;
  }

  /**
   * Has no per-list branch: every name, including the five known lists, goes straight to
   * invalidList, so no afterSaveList_ hook exists for a subclass to override.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> targetElementList,
      SimpleEntityList entityList, BusinessEntity sourceListParent) {
    invalidList(listName);
  }

  /**
   * Unlike the other dispatchers, it takes no listName parameter and reads the name from the
   * target element list itself.
   */
  protected final void createList(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ListLastInfo listCriteria) {
    // The list's own name selects the branch. If the ItemList carries a name that differs from the
    // STRUCTURE constants, the call lands in invalidList.
    String listName = targetElementList.getName();
    // Always calls the five-argument createList_ overload with listCriteria; the deprecated
    // four-argument overloads are never reached from here.
    if ("ANNOTATIONS".equals(listName)) {
      createList_ANNOTATIONS(targetElementList, sourceElement, targetParentEntity, listDefinition,
          listCriteria);
    }

    else if ("ANN_PARMS".equals(listName)) {
      createList_ANN_PARMS(targetElementList, sourceElement, targetParentEntity, listDefinition,
          listCriteria);
    }

    else if ("CHILD_ANN".equals(listName)) {
      createList_CHILD_ANN(targetElementList, sourceElement, targetParentEntity, listDefinition,
          listCriteria);
    }

    else if ("OPERATIONS".equals(listName)) {
      createList_OPERATIONS(targetElementList, sourceElement, targetParentEntity, listDefinition,
          listCriteria);
    }

    else if ("SERVICES".equals(listName)) {
      createList_SERVICES(targetElementList, sourceElement, targetParentEntity, listDefinition,
          listCriteria);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * Forwards the save of a submitted element list to the per-list saveList_ hook, passing the
   * parent entity and the list definition. Every default is empty.
   */
  protected final void saveList(String listName, DataElement sourceElement,
      BusinessEntity targetParentEntity, DataElementDefinition listDefinition,
      ItemList<DataElement> sourceList) {
    if ("ANNOTATIONS".equals(listName)) {
      saveList_ANNOTATIONS(sourceElement, targetParentEntity, listDefinition, sourceList);
    }

    else if ("ANN_PARMS".equals(listName)) {
      saveList_ANN_PARMS(sourceElement, targetParentEntity, listDefinition, sourceList);
    }

    else if ("CHILD_ANN".equals(listName)) {
      saveList_CHILD_ANN(sourceElement, targetParentEntity, listDefinition, sourceList);
    }

    else if ("OPERATIONS".equals(listName)) {
      saveList_OPERATIONS(sourceElement, targetParentEntity, listDefinition, sourceList);
    }

    else if ("SERVICES".equals(listName)) {
      saveList_SERVICES(sourceElement, targetParentEntity, listDefinition, sourceList);
    }

    else {
      invalidList(listName);
    }
  }

  /**
   * The per-list hooks for ANNOTATIONS start here. Each one is empty unless noted, and it is
   * called only by the matching dispatcher above.
   */
  protected void afterPopulateList_ANNOTATIONS(ItemList<DataElement> targetElementList,
      SimpleEntityList entityList, BusinessEntity sourceListParent) {
  }

  /**
   * The default copy delegates to the inherited privateCopyList. Overriding it replaces the whole
   * list copy for ANNOTATIONS rather than adding to it.
   */
  protected void copyList_ANNOTATIONS(BusinessEntity original, BusinessEntity newEntity,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    privateCopyList(original, newEntity, idFields, listDefinition);
  }

  protected void afterPopulateElement_ANNOTATIONS(DataElement sourceElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_ANNOTATIONS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_ANNOTATIONS(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_ANNOTATIONS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_ANNOTATIONS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * The default delegates to the inherited privateCopyEntity and returns its result unchanged,
   * which copyEntity then returns to its caller.
   */
  protected <T extends BusinessEntity> T copyEntity_ANNOTATIONS(T rootEntity,
      Map<String, Object> idFields, EntityId<T> newEntityId,
      DataElementDefinition copyBusinessEntityElement) {
    return privateCopyEntity(rootEntity, idFields, newEntityId, copyBusinessEntityElement);
  }

  protected void aboutToDeleteElement_ANNOTATIONS(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_ANNOTATIONS(BindableQuery list, BusinessEntity sourceListParent) {
  }

  /**
   * This is the overload that createList actually calls, with the ListLastInfo criteria as the
   * last argument.
   */
  protected void createList_ANNOTATIONS(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ListLastInfo listCriteria) {
  }

  /**
   * Final and empty, so a subclass cannot override it. The dispatcher calls only the five-argument
   * overload, so code placed here would never run from createList.
   */
  @Deprecated
  protected final void createList_ANNOTATIONS(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition) {
  }

  protected void saveList_ANNOTATIONS(DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ItemList<DataElement> sourceList) {
  }

  /**
   * The per-list hooks for ANN_PARMS start here, following the same pattern as ANNOTATIONS.
   */
  protected void afterPopulateList_ANN_PARMS(ItemList<DataElement> targetElementList,
      SimpleEntityList entityList, BusinessEntity sourceListParent) {
  }

  /**
   * Delegates to privateCopyList, just like copyList_ANNOTATIONS.
   */
  protected void copyList_ANN_PARMS(BusinessEntity original, BusinessEntity newEntity,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    privateCopyList(original, newEntity, idFields, listDefinition);
  }

  protected void afterPopulateElement_ANN_PARMS(DataElement sourceElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_ANN_PARMS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_ANN_PARMS(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_ANN_PARMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_ANN_PARMS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Returns the result of privateCopyEntity for an ANN_PARMS element.
   */
  protected <T extends BusinessEntity> T copyEntity_ANN_PARMS(T rootEntity,
      Map<String, Object> idFields, EntityId<T> newEntityId,
      DataElementDefinition copyBusinessEntityElement) {
    return privateCopyEntity(rootEntity, idFields, newEntityId, copyBusinessEntityElement);
  }

  protected void aboutToDeleteElement_ANN_PARMS(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_ANN_PARMS(BindableQuery list, BusinessEntity sourceListParent) {
  }

  /**
   * The overload that createList reaches for ANN_PARMS.
   */
  protected void createList_ANN_PARMS(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ListLastInfo listCriteria) {
  }

  /**
   * Deprecated, final, empty overload without the criteria parameter. createList never calls it.
   */
  @Deprecated
  protected final void createList_ANN_PARMS(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition) {
  }

  protected void saveList_ANN_PARMS(DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ItemList<DataElement> sourceList) {
  }

  /**
   * The per-list hooks for CHILD_ANN start here, following the same pattern.
   */
  protected void afterPopulateList_CHILD_ANN(ItemList<DataElement> targetElementList,
      SimpleEntityList entityList, BusinessEntity sourceListParent) {
  }

  /**
   * Delegates the CHILD_ANN list copy to privateCopyList.
   */
  protected void copyList_CHILD_ANN(BusinessEntity original, BusinessEntity newEntity,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    privateCopyList(original, newEntity, idFields, listDefinition);
  }

  protected void afterPopulateElement_CHILD_ANN(DataElement sourceElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_CHILD_ANN(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_CHILD_ANN(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_CHILD_ANN(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_CHILD_ANN(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Returns the result of privateCopyEntity for a CHILD_ANN element.
   */
  protected <T extends BusinessEntity> T copyEntity_CHILD_ANN(T rootEntity,
      Map<String, Object> idFields, EntityId<T> newEntityId,
      DataElementDefinition copyBusinessEntityElement) {
    return privateCopyEntity(rootEntity, idFields, newEntityId, copyBusinessEntityElement);
  }

  protected void aboutToDeleteElement_CHILD_ANN(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_CHILD_ANN(BindableQuery list, BusinessEntity sourceListParent) {
  }

  /**
   * The overload that createList reaches for CHILD_ANN.
   */
  protected void createList_CHILD_ANN(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ListLastInfo listCriteria) {
  }

  /**
   * Deprecated, final, empty overload that createList never calls.
   */
  @Deprecated
  protected final void createList_CHILD_ANN(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition) {
  }

  protected void saveList_CHILD_ANN(DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ItemList<DataElement> sourceList) {
  }

  /**
   * The per-list hooks for OPERATIONS start here, following the same pattern.
   */
  protected void afterPopulateList_OPERATIONS(ItemList<DataElement> targetElementList,
      SimpleEntityList entityList, BusinessEntity sourceListParent) {
  }

  /**
   * Delegates the OPERATIONS list copy to privateCopyList.
   */
  protected void copyList_OPERATIONS(BusinessEntity original, BusinessEntity newEntity,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    privateCopyList(original, newEntity, idFields, listDefinition);
  }

  protected void afterPopulateElement_OPERATIONS(DataElement sourceElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_OPERATIONS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_OPERATIONS(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_OPERATIONS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_OPERATIONS(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Returns the result of privateCopyEntity for an OPERATIONS element.
   */
  protected <T extends BusinessEntity> T copyEntity_OPERATIONS(T rootEntity,
      Map<String, Object> idFields, EntityId<T> newEntityId,
      DataElementDefinition copyBusinessEntityElement) {
    return privateCopyEntity(rootEntity, idFields, newEntityId, copyBusinessEntityElement);
  }

  protected void aboutToDeleteElement_OPERATIONS(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_OPERATIONS(BindableQuery list, BusinessEntity sourceListParent) {
  }

  /**
   * The overload that createList reaches for OPERATIONS.
   */
  protected void createList_OPERATIONS(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ListLastInfo listCriteria) {
  }

  /**
   * Deprecated, final, empty overload that createList never calls.
   */
  @Deprecated
  protected final void createList_OPERATIONS(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition) {
  }

  protected void saveList_OPERATIONS(DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ItemList<DataElement> sourceList) {
  }

  /**
   * The per-list hooks for SERVICES start here; they are the last block of the five.
   */
  protected void afterPopulateList_SERVICES(ItemList<DataElement> targetElementList,
      SimpleEntityList entityList, BusinessEntity sourceListParent) {
  }

  /**
   * Delegates the SERVICES list copy to privateCopyList.
   */
  protected void copyList_SERVICES(BusinessEntity original, BusinessEntity newEntity,
      Map<String, Object> idFields, ListDefinition listDefinition) {
    privateCopyList(original, newEntity, idFields, listDefinition);
  }

  protected void afterPopulateElement_SERVICES(DataElement sourceElement,
      BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_SERVICES(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_SERVICES(DataElement sourceElement,
      DataTransferObject newDto) {
  }

  protected void afterChangeElement_SERVICES(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  protected void afterAddElement_SERVICES(DataElement sourceElement,
      BusinessEntity targetEntity) {
  }

  /**
   * Returns the result of privateCopyEntity for a SERVICES element.
   */
  protected <T extends BusinessEntity> T copyEntity_SERVICES(T rootEntity,
      Map<String, Object> idFields, EntityId<T> newEntityId,
      DataElementDefinition copyBusinessEntityElement) {
    return privateCopyEntity(rootEntity, idFields, newEntityId, copyBusinessEntityElement);
  }

  protected void aboutToDeleteElement_SERVICES(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Empty by default; override it to bind parameters for the SERVICES list query from its parent
   * entity.
   */
  protected void bindListQuery_SERVICES(BindableQuery list, BusinessEntity sourceListParent) {
  }

  /**
   * The overload that createList reaches for SERVICES.
   */
  protected void createList_SERVICES(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ListLastInfo listCriteria) {
  }

  /**
   * Deprecated, final, empty overload that createList never calls.
   */
  @Deprecated
  protected final void createList_SERVICES(ItemList<DataElement> targetElementList,
      DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition) {
  }

  /**
   * The last save hook. It is empty, so saving the SERVICES list does nothing here unless a
   * subclass overrides it.
   */
  protected void saveList_SERVICES(DataElement sourceElement, BusinessEntity targetParentEntity,
      DataElementDefinition listDefinition, ItemList<DataElement> sourceList) {
  }
}
