package com.norritec.base.domain.webservices.ics;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ServerRoleLookup;
import com.norritec.base.api.lookup.ServiceCatalogScopeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Page maintenance for the REST service catalog query, which has two lists: SERVICES and
 * SERVICE_CATEGORY. Each final framework callback below picks a per-list hook by list name.
 * Subclasses override the hooks, not the callbacks.
 */
abstract class RestServiceCatalogQuery_Gen extends QueryPageMaintenance {

  /**
   * Any list name other than the two known ones goes to invalidList. Adding a list means adding a
   * branch here and in every other callback, plus an entry under STRUCTURE.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Putting the constant first means a null listName falls through to invalidList instead of
    // throwing a NullPointerException.
    if ("SERVICES".equals(listName)) {
      afterPopulateElement_SERVICES(targetElement, sourceEntity);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      afterPopulateElement_SERVICE_CATEGORY(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("SERVICES".equals(listName)) {
      beforeChangeElement_SERVICES(element, sourceDto, originalEntity);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      beforeChangeElement_SERVICE_CATEGORY(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("SERVICES".equals(listName)) {
      beforeAddElement_SERVICES(sourceElement, newDto);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      beforeAddElement_SERVICE_CATEGORY(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("SERVICES".equals(listName)) {
      afterChangeElement_SERVICES(element, entity);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      afterChangeElement_SERVICE_CATEGORY(element, entity);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("SERVICES".equals(listName)) {
      afterAddElement_SERVICES(sourceElement, targetEntity);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      afterAddElement_SERVICE_CATEGORY(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("SERVICES".equals(listName)) {
      aboutToDeleteElement_SERVICES(sourceElement, targetId);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      aboutToDeleteElement_SERVICE_CATEGORY(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("SERVICES".equals(listName)) {
      afterPopulateList_SERVICES(targetList, sourceList, sourceListParent);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      afterPopulateList_SERVICE_CATEGORY(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("SERVICES".equals(listName)) {
      bindListQuery_SERVICES(query, parentEntity);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      bindListQuery_SERVICE_CATEGORY(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef,
      String listName) {
    if ("SERVICES".equals(listName)) {
      copyList_SERVICES(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      copyList_SERVICE_CATEGORY(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("SERVICES".equals(listName)) {
      return copyEntity_SERVICES(original, newIdFields, newId, childDefinition);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      return copyEntity_SERVICE_CATEGORY(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      // Reached only if invalidList returns normally. The caller then gets null instead of a
      // copied entity.
      return null;
    }
  }

  /**
   * No list on this page has an after-save step, so every name, including SERVICES and
   * SERVICE_CATEGORY, goes to invalidList.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Unlike the other callbacks, createList takes the list name from the item list itself rather
    // than from a parameter.
    final String listName = itemList.getName();
    if ("SERVICES".equals(listName)) {
      createList_SERVICES(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      createList_SERVICE_CATEGORY(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    if ("SERVICES".equals(listName)) {
      saveList_SERVICES(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("SERVICE_CATEGORY".equals(listName)) {
      saveList_SERVICE_CATEGORY(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * The default SERVICES hooks do nothing. Override them to adjust the populated list, or to act
   * before or after an element is added, changed or deleted.
   */
  protected void afterPopulateList_SERVICES(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * The default copy delegates to privateCopyList. An override that does not call it leaves this
   * list out of the copied owner.
   */
  protected void copyList_SERVICES(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_SERVICES(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_SERVICES(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_SERVICES(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_SERVICES(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_SERVICES(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The default entity copy passes the new id fields and the new id straight to privateCopyEntity.
   */
  protected <E extends BusinessEntity> E copyEntity_SERVICES(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_SERVICES(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * The default adds no bind values to the list query.
   */
  protected void bindListQuery_SERVICES(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * @param sourceParentElement
   *          is null only when this list is a top-level list on the page. It is
   *          not null when this list is a nested or included list
   * @param sourceParentEntity
   *          is a handle to the entity corresponding to the element for this
   *          list. Use it to get any properties you need to implement your
   *          default
   * @param lastInfo
   *          is a helper that has information about the last row in data, to be
   *          used if, for example, you want to implement forward pagination.
   */
  protected void createList_SERVICES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This old variant signature has been deprecated in favor of the other one,
   * which takes an additional lastInfo parameter.
   * 
   * Note that the implementation of this method is final and, hence, cannot be
   * overridden. Instead, you should override the variant of this method with the
   * lastInfo parameter.
   */
  @Deprecated
  protected final void createList_SERVICES(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  /**
   * The default save does nothing for this list.
   */
  protected void saveList_SERVICES(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  /**
   * The SERVICE_CATEGORY hooks mirror the SERVICES ones and have the same defaults.
   */
  protected void afterPopulateList_SERVICE_CATEGORY(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  protected void copyList_SERVICE_CATEGORY(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    // As with SERVICES, skipping privateCopyList in an override drops this list from the copy.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_SERVICE_CATEGORY(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_SERVICE_CATEGORY(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_SERVICE_CATEGORY(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_SERVICE_CATEGORY(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_SERVICE_CATEGORY(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_SERVICE_CATEGORY(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_SERVICE_CATEGORY(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_SERVICE_CATEGORY(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * @param sourceParentElement
   *          is null only when this list is a top-level list on the page. It is
   *          not null when this list is a nested or included list
   * @param sourceParentEntity
   *          is a handle to the entity corresponding to the element for this
   *          list. Use it to get any properties you need to implement your
   *          default
   * @param lastInfo
   *          is a helper that has information about the last row in data, to be
   *          used if, for example, you want to implement forward pagination.
   */
  protected void createList_SERVICE_CATEGORY(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This old variant signature has been deprecated in favor of the other one,
   * which takes an additional lastInfo parameter.
   * 
   * Note that the implementation of this method is final and, hence, cannot be
   * overridden. Instead, you should override the variant of this method with the
   * lastInfo parameter.
   */
  @Deprecated
  protected final void createList_SERVICE_CATEGORY(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {
  }

  protected void saveList_SERVICE_CATEGORY(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
  }

  /**
   * No default values are declared for this page.
   */
  public interface DEFAULTS {
  }

  /**
   * Field and list names for this page. Each list's name string must match the literal that the
   * callbacks above compare against.
   */
  public interface STRUCTURE {
    public interface HEADER {
    }

    public interface  list_SERVICES {

      /**
       * Must equal the "SERVICES" literal tested in every callback.
       */
      ServiceListConstant name = new ServiceListConstant("SERVICES");
      
      StringField DESCR = new StringField("DESCR");
      StringField DESCRLONG = new StringField("DESCRLONG");
      /**
       * The lookup fields use the raw LookupField constructor, so their type arguments are not
       * checked when they are built.
       */
      LookupField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupField("OWNER_FLG");
      LookupField<ServerRoleLookup, ServerRoleLookup> SERVER_ROLE_FLG = new LookupField("SERVER_ROLE_FLG");
      LookupField<ServiceCatalogScopeLookup, ServiceCatalogScopeLookup> SVC_CATALOG_SCOPE_FLG = new LookupField("SVC_CATALOG_SCOPE_FLG");
      StringField IN_SVC_NAME = new StringField("IN_SVC_NAME");
      StringField SERVER_DESCR = new StringField("SERVER_DESCR");
      StringField SERVICE_MODE = new StringField("SERVICE_MODE");
      StringField SERVICE_PRODUCT = new StringField("SERVICE_PRODUCT");
      StringField OPEN_API_URL = new StringField("OPEN_API_URL");
      /**
       * Declared as a StringField despite its flag-style suffix, so its value is read as plain
       * text, not as a lookup.
       */
      StringField RESOURCE_CAT_XFLG = new StringField("RESOURCE_CAT_XFLG");
      StringField IWS_REST_VER = new StringField("IWS_REST_VER");
    };

    public interface list_SERVICE_CATEGORY {

      /**
       * Must equal the "SERVICE_CATEGORY" literal tested in every callback.
       */
      ServiceListConstant name = new ServiceListConstant("SERVICE_CATEGORY");
      
      /**
       * This is the only field in the SERVICE_CATEGORY list.
       */
      StringField WEB_SVC_CAT_CD = new StringField("WEB_SVC_CAT_CD");
    };
  }

}
