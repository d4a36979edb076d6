/*
 * Routes each list callback of a page maintenance to a per-list hook for one of two lists,
 * ACKNOWLEDGED_MSG_LIST and TO_DEVICE_MSG_LIST, and declares the field constants for those lists
 * and for two top-level fields. The dispatchers are final, so a subclass changes behavior only by
 * overriding the protected hooks. Every hook is an empty no-op except the copy hooks, which hand
 * off to privateCopyList and privateCopyEntity. Any other list name, null included, goes to
 * invalidList. The dispatchers compare raw string literals rather than the STRUCTURE name
 * constants, so renaming a list means changing both the constant and every literal.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base page maintenance for the remote message sync data processor. Each list callback is dispatched
 * by list name to the matching per-list hook, which subclasses can override.
 */
abstract class RemoteMessageSyncDataProcessorService_Gen extends AbstractPageMaintenance {
  public interface DEFAULTS {
  }

  /**
   * Fields declared in an interface are implicitly public, static and final, so each constant is
   * built once and shared by every subclass instance.
   */
  public interface STRUCTURE {
    /**
     * DEVICE_INIT_SW and F1_MDT_ID sit directly in STRUCTURE, outside either list interface, so
     * they are top-level fields rather than row fields.
     */
    static BooleanField DEVICE_INIT_SW = new BooleanField("DEVICE_INIT_SW");

    static StringField F1_MDT_ID = new StringField("F1_MDT_ID");

    interface HEADER {
    }

    /**
     * The name constant holds the same text that every dispatcher compares against as a literal
     * for the first branch.
     */
    interface list_ACKNOWLEDGED_MSG_LIST {
      static ServiceListConstant name = new ServiceListConstant("ACKNOWLEDGED_MSG_LIST");

      static StringField F1_ERROR_DATA = new StringField("F1_ERROR_DATA");

      static BooleanField F1_PROCESS_SW = new BooleanField("F1_PROCESS_SW");

      /**
       * F1_REMOTE_MSG_ID is declared in both list interfaces as separate constant objects, so
       * always qualify it with the list interface that matches the row being handled.
       */
      static StringField F1_REMOTE_MSG_ID = new StringField("F1_REMOTE_MSG_ID");
    }

    interface list_TO_DEVICE_MSG_LIST {
      /**
       * Must stay equal to the literal in the second branch of each dispatcher, or rows of this
       * list would fall through to invalidList.
       */
      static ServiceListConstant name = new ServiceListConstant("TO_DEVICE_MSG_LIST");

      static StringField F1_COMPONENT_NAME_CD = new StringField("F1_COMPONENT_NAME_CD");

      static StringField F1_MSG_DATA_AREA = new StringField("F1_MSG_DATA_AREA");

      /**
       * Both type parameters of this lookup field are F1QueueLookup, so reading and writing use
       * the same lookup type.
       */
      static LookupField<F1QueueLookup, F1QueueLookup> F1_QUEUE_FLG =
          new LookupField<F1QueueLookup, F1QueueLookup>("F1_QUEUE_FLG");

      static StringField F1_REMOTE_MSG_ID = new StringField("F1_REMOTE_MSG_ID");
    }
  }

  /**
   * Calling equals on the literal rather than on listName means a null name raises no
   * NullPointerException; it fails both tests and reaches invalidList.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      afterPopulateElement_ACKNOWLEDGED_MSG_LIST(targetElement, sourceEntity);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      afterPopulateElement_TO_DEVICE_MSG_LIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * The incoming DTO and the original entity are handed to the hook unchanged and in that order;
   * the hook names the DTO changedDto.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      beforeChangeElement_ACKNOWLEDGED_MSG_LIST(element, sourceDto, originalEntity);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      beforeChangeElement_TO_DEVICE_MSG_LIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs before a new row is added, so a hook can still alter newDto before it is used.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      beforeAddElement_ACKNOWLEDGED_MSG_LIST(sourceElement, newDto);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      beforeAddElement_TO_DEVICE_MSG_LIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Receives the entity after the change, unlike beforeChangeElement, which sees the DTO and the
   * original entity.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      afterChangeElement_ACKNOWLEDGED_MSG_LIST(element, entity);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      afterChangeElement_TO_DEVICE_MSG_LIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      afterAddElement_ACKNOWLEDGED_MSG_LIST(sourceElement, targetEntity);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      afterAddElement_TO_DEVICE_MSG_LIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Only the EntityId of the row being deleted reaches the hook, not the entity itself.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      aboutToDeleteElement_ACKNOWLEDGED_MSG_LIST(sourceElement, targetId);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      aboutToDeleteElement_TO_DEVICE_MSG_LIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Called once per list rather than per row; the hook gets the built targetList, the source
   * entity list and its parent entity.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      afterPopulateList_ACKNOWLEDGED_MSG_LIST(targetList, sourceList, sourceListParent);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      afterPopulateList_TO_DEVICE_MSG_LIST(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * The default hooks bind nothing, so unless a subclass overrides the matching hook the query is
   * passed on as given.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      bindListQuery_ACKNOWLEDGED_MSG_LIST(query, parentEntity);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      bindListQuery_TO_DEVICE_MSG_LIST(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * listName is the last parameter here, unlike most dispatchers, and it is dropped before the
   * hook is called.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      copyList_ACKNOWLEDGED_MSG_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      copyList_TO_DEVICE_MSG_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Returns whatever the matching hook returns, keeping the entity type E of the original through
   * the generic signature.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      return copyEntity_ACKNOWLEDGED_MSG_LIST(original, newIdFields, newId, childDefinition);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      return copyEntity_TO_DEVICE_MSG_LIST(original, newIdFields, newId, childDefinition);
    }
    // The null return below is reached only if invalidList returns normally instead of ending the
    // call.
    invalidList(listName);
    return null;
  }

  /**
   * Unlike the other callbacks, this one compares no name and passes every listName, both known
   * lists included, straight to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The name comes from itemList rather than a parameter, so a null itemList raises a
    // NullPointerException before any dispatch.
    String listName = itemList.getName();
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      // Only the five-argument overload with ListLastInfo is dispatched; the deprecated
      // four-argument overloads are final and empty, so they are never reached from here.
      createList_ACKNOWLEDGED_MSG_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      createList_TO_DEVICE_MSG_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // saveList passes the parent element and entity, the child element definition and the item
    // list to the hook in a different order from createList.
    if ("ACKNOWLEDGED_MSG_LIST".equals(listName)) {
      saveList_ACKNOWLEDGED_MSG_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else if ("TO_DEVICE_MSG_LIST".equals(listName)) {
      saveList_TO_DEVICE_MSG_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Default hooks for the acknowledged list start here; each empty body means the base behavior of
   * AbstractPageMaintenance runs with nothing added.
   */
  protected void afterPopulateList_ACKNOWLEDGED_MSG_LIST(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * An override that replaces this body must call privateCopyList itself if the rows should still
   * be copied to newOwner.
   */
  protected void copyList_ACKNOWLEDGED_MSG_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_ACKNOWLEDGED_MSG_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_ACKNOWLEDGED_MSG_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_ACKNOWLEDGED_MSG_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_ACKNOWLEDGED_MSG_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_ACKNOWLEDGED_MSG_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_ACKNOWLEDGED_MSG_LIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // Same rule as the list copy: an override that returns its own entity skips privateCopyEntity
    // unless it calls it.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_ACKNOWLEDGED_MSG_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_ACKNOWLEDGED_MSG_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Override this overload to build rows; the four-argument variant below it is final and cannot
   * carry subclass logic.
   */
  protected void createList_ACKNOWLEDGED_MSG_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This method has been deprecated in favor of the new created list method that provides a ListLastInfo
   *
   * @deprecated
   */
  @Deprecated
  protected final void createList_ACKNOWLEDGED_MSG_LIST(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty by default, so saving this list adds no per-list step unless a subclass overrides it.
   */
  protected void saveList_ACKNOWLEDGED_MSG_LIST(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Default hooks for the to-device list start here and mirror the acknowledged ones one for one.
   */
  protected void afterPopulateList_TO_DEVICE_MSG_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_TO_DEVICE_MSG_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    // As with the acknowledged list, dropping this call from an override stops the rows of this
    // list being copied.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_TO_DEVICE_MSG_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_TO_DEVICE_MSG_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_TO_DEVICE_MSG_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_TO_DEVICE_MSG_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_TO_DEVICE_MSG_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_TO_DEVICE_MSG_LIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // Returns the copy made by privateCopyEntity; an override that builds its own copy bypasses
    // it.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_TO_DEVICE_MSG_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_TO_DEVICE_MSG_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * This five-argument hook is the one createList calls; the final deprecated overload after it is
   * never dispatched.
   */
  protected void createList_TO_DEVICE_MSG_LIST(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
      ListLastInfo lastInfo) {
  }

  /**
   * This method has been deprecated in favor of the new created list method that provides a ListLastInfo
   *
   * @deprecated
   */
  @Deprecated
  protected final void createList_TO_DEVICE_MSG_LIST(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Last hook of the class; empty by default, so a save adds nothing for this list unless a
   * subclass overrides it.
   */
  protected void saveList_TO_DEVICE_MSG_LIST(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
