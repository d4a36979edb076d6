package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Every lifecycle hook here dispatches on the list name. CHEFLGS is the only known name, and any
 * other name goes to invalidList. Subclasses override the per-list protected methods, not the
 * final dispatchers.
 */
@SuppressWarnings({"unchecked","rawtypes","unused"})
abstract class RetrieveMaintenanceObjectCharEntitiesService_Gen extends QueryPageMaintenance {

  // CNT holds the number of entries in the CHEFLGS list.
  public static interface STRUCTURE {
    static interface HEADER {
      StringHeaderField MAINT_OBJ_CD = new StringHeaderField("MAINT_OBJ_CD");
    }
    /**
     * BIGINTEGER field
     */
    static BigIntegerField CNT = new BigIntegerField("CNT");
    /**
     * The list name string must equal the literal "CHEFLGS" used by every dispatcher below, or no
     * hook will reach the list methods.
     */
    interface list_CHEFLGS {
      /**
       * The name of the list.
       */
      ServiceListConstant name = new ServiceListConstant("CHEFLGS");
      /**
       * STRING field.
       */
      StringField F1_ENTITY_LBL = new StringField("F1_ENTITY_LBL");
      /**
       * STRING field.
       */
      StringField TBL_NAME = new StringField("TBL_NAME");
      /**
       * STRING field.
       */
      StringField DESCR = new StringField("DESCR");
    }
  }

  /**
   * Default Values
   */
  public static interface DEFAULTS {
  }

  /**
   * Lifecycle event fired when a list is populated. The group is used to identify the list name.
   */
  @Override
  protected final void afterPopulateList(String group, ItemList<DataElement> parentItemList, SimpleEntityList dto, BusinessEntity parentEntity) {
    if ("CHEFLGS".equals(group)) {
      afterPopulateList_CHEFLGS(parentItemList, dto, parentEntity);
    } else {
      invalidList(group);
    }
  }

  /**
   * Lifecycle event fired when a list is copied to a new owner. The list name identifies the list.
   */
  @Override
  protected final void copyList(BusinessEntity original, BusinessEntity target, Map<String, Object> initMap, ListDefinition defn,
      String listName) {
    if ("CHEFLGS".equals(listName)) {
      copyList_CHEFLGS(original, target, initMap, defn);
    } else {
      invalidList(listName);
    }
  }

  // Empty by default; override to adjust the list after it is populated.
  protected void afterPopulateList_CHEFLGS(ItemList<DataElement> parentItemList, SimpleEntityList dto, BusinessEntity parentEntity) {
  }

  /**
   * Default implementation of copying the list.
   */
  protected void copyList_CHEFLGS(BusinessEntity original, BusinessEntity target, Map<String, Object> initMap, ListDefinition defn) {
    // By default the list is copied with privateCopyList.
    privateCopyList(original, target, initMap, defn);
  }

  /**
   * Lifecycle event fired to populate a maintenance service data element with the associated business entity. The group (list or radio button) is
   * used to identify the list name. The value is one of the values from Structure.
   */
  @Override
  protected final void afterPopulateElement(DataElement element, String group, BusinessEntity entity) {
    if ("CHEFLGS".equals(group)) {
      afterPopulateElement_CHEFLGS(element, entity);
    } else {
      invalidList(group);
    }
  }

  /**
   * Lifecycle event fired to update the business entity from the data element for current user interface processing. The group (list or radio
   * button) is used to identify the list name. The value is one of the values from Structure.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String group, DataTransferObject newDto, BusinessEntity originalEntity) {
    if ("CHEFLGS".equals(group)) {
      beforeChangeElement_CHEFLGS(element, newDto, originalEntity);
    } else {
      invalidList(group);
    }
  }

  /**
   * Lifecycle event fired to create a business entity based on the element for current user interface processing. The group (list or radio button)
   * is used to identify the list name. The value is one of the values from Structure.
   */
  @Override
  protected final void beforeAddElement(DataElement element, String group, DataTransferObject newDto) {
    if ("CHEFLGS".equals(group)) {
      beforeAddElement_CHEFLGS(element, newDto);
    } else {
      invalidList(group);
    }
  }

  @Override
  protected final void afterChangeElement(DataElement element, String group, BusinessEntity baseObject) {
    if ("CHEFLGS".equals(group)) {
      afterChangeElement_CHEFLGS(element, baseObject);
    } else {
      invalidList(group);
    }
  }

  @Override
  protected final void afterAddElement(DataElement targetDataElement, String group, BusinessEntity newEntity) {
    if ("CHEFLGS".equals(group)) {
      afterAddElement_CHEFLGS(targetDataElement, newEntity);
    } else {
      invalidList(group);
    }
  }

  @Override
  protected final void aboutToDeleteElement(DataElement element, String group, EntityId entityId) {
    if ("CHEFLGS".equals(group)) {
      aboutToDeleteElement_CHEFLGS(element, entityId);
    } else {
      invalidList(group);
    }
  }

  @Override
  protected final void bindListQuery(String group, BindableQuery query, BusinessEntity parentEntity) {
    if ("CHEFLGS".equals(group)) {
      bindListQuery_CHEFLGS(query, parentEntity);
    } else {
      invalidList(group);
    }
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition elementType, ListLastInfo lastInfo) {
    // The dispatch key here is the item list's own name, not a group argument.
    String listName = itemList.getName();
    if ("CHEFLGS".equals(listName)) {
      createList_CHEFLGS(itemList, parentElement, parentEntity, elementType, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(String group, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition elementType,
      ItemList<DataElement> itemList) {
    if ("CHEFLGS".equals(group)) {
      saveList_CHEFLGS(parentElement, parentEntity, elementType, itemList);
    } else {
      invalidList(group);
    }
  }

  @Override
  protected final void afterSaveList(String group, ItemList<DataElement> list, SimpleEntityList entityList, BusinessEntity entity) {
    // No list has an after-save hook, so every name, including CHEFLGS, goes to invalidList.
    invalidList(group);
  }

  /**
   * Lifecycle event fired when an entity of a list is copied. The group is used to identify the list name.
   */
  @Override
  protected final <T extends BusinessEntity> T copyEntity(T original, Map<String, Object> initMap, EntityId<T> newId, DataElementDefinition type,
      String group) {
    if ("CHEFLGS".equals(group)) {
      return copyEntity_CHEFLGS(original, initMap, newId, type);
    } else {
      invalidList(group);
      // The null is returned only if invalidList returns normally.
      return null;
    }
  }

  protected <T extends BusinessEntity> T copyEntity_CHEFLGS(T original, Map<String, Object> initMap, EntityId<T> newId, DataElementDefinition type) {
    // By default the entity is copied with privateCopyEntity.
    return privateCopyEntity(original, initMap, newId, type);
  }

  protected void afterPopulateElement_CHEFLGS(DataElement element, BusinessEntity entity) {
  }

  protected void beforeChangeElement_CHEFLGS(DataElement element, DataTransferObject newDto, BusinessEntity originalEntity) {
  }

  /**
   * Lifecycle event fired before a list element is added.
   */
  protected void beforeAddElement_CHEFLGS(DataElement element, DataTransferObject newDto) {
  }

  protected void afterChangeElement_CHEFLGS(DataElement element, BusinessEntity baseObject) {
  }

  protected void afterAddElement_CHEFLGS(DataElement targetDataElement, BusinessEntity newEntity) {
  }

  /**
   * Lifecycle event fired when the business object is about to be deleted.
   */
  protected void aboutToDeleteElement_CHEFLGS(DataElement element, EntityId entityId) {
  }

  /**
   * Lifecycle event fired when the query string is bound to the query object.
   */
  protected void bindListQuery_CHEFLGS(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Lifecycle event fired to build the list.
   */
  protected void createList_CHEFLGS(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition elementType, ListLastInfo lastInfo) {
  }

  // This four-argument form is final and empty. Override the form that also takes ListLastInfo
  // instead.
  @Deprecated
  protected final void createList_CHEFLGS(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parentEntity,
      DataElementDefinition elementType) {
  }

  /**
   * Lifecycle event fired to save a list.
   */
  protected void saveList_CHEFLGS(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition elementType,
      ItemList<DataElement> itemList) {
  }
}
