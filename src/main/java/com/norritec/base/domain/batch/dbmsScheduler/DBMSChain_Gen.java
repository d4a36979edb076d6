/*
 * Page-maintenance base for a DBMS chain record that has one child list, STEPS. All but one of the
 * final hooks inherited from AbstractPageMaintenance compare the list name with "STEPS" and
 * forward to a matching protected STEPS method. Any other name goes to invalidList. The STEPS
 * methods do nothing by default, except the copy pair, which delegate to privateCopyList and
 * privateCopyEntity. A concrete subclass overrides only the STEPS hooks it needs, and the
 * STRUCTURE constants name the fields those hooks read and write.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only a subclass in this package can be instantiated and used as
 * the page maintenance.
 */
abstract class DBMSChain_Gen extends AbstractPageMaintenance {
  /**
   * Holds no constants, so no field here is given a default value.
   */
  public static interface DEFAULTS {
  }

  /**
   * Each constant wraps the field name string passed to its constructor, so renaming a constant
   * keeps the same underlying field.
   */
  public static interface STRUCTURE {
    static final StringField CHAIN_NAME = new StringField("CHAIN_NAME");

    static final LookupField<DbmsActionLookup, DbmsActionLookup> DBMS_ACTION_FLG = new LookupField<DbmsActionLookup, DbmsActionLookup>("DBMS_ACTION_FLG");

    static final StringField DESCR254 = new StringField("DESCR254");

    /**
     * The header CHAIN_NAME is a StringHeaderField, separate from the top-level StringField with
     * the same name string.
     */
    public static interface HEADER {
      static final StringHeaderField CHAIN_NAME = new StringHeaderField("CHAIN_NAME");
    }

    public static interface list_STEPS {
      /**
       * The list name "STEPS" is repeated as a literal in every dispatcher below, so changing it
       * here alone would send that list to invalidList.
       */
      static final ServiceListConstant name = new ServiceListConstant("STEPS");

      static final StringField PROGRAM_NAME = new StringField("PROGRAM_NAME");

      static final StringField STEP_CONDITION = new StringField("STEP_CONDITION");

      static final StringField STEP_NAME = new StringField("STEP_NAME");
    }
  }

  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Putting the literal first makes a null listName compare false and reach invalidList rather
    // than throw a NullPointerException.
    if ("STEPS".equals(listName)) {
      afterPopulateElement_STEPS(targetElement, sourceEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Runs once per populated STEPS element with its source entity, and does nothing unless a
   * subclass overrides it.
   */
  protected void afterPopulateElement_STEPS(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("STEPS".equals(listName)) {
      beforeChangeElement_STEPS(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * The override receives the element, the incoming DTO and the entity as it was before the
   * change, so old and new values can be compared.
   */
  protected void beforeChangeElement_STEPS(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("STEPS".equals(listName)) {
      beforeAddElement_STEPS(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  protected void beforeAddElement_STEPS(DataElement sourceElement, DataTransferObject newDto) {
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("STEPS".equals(listName)) {
      afterChangeElement_STEPS(element, entity);
      return;
    }
    invalidList(listName);
  }

  protected void afterChangeElement_STEPS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("STEPS".equals(listName)) {
      afterAddElement_STEPS(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  protected void afterAddElement_STEPS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("STEPS".equals(listName)) {
      aboutToDeleteElement_STEPS(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  /**
   * Gets the id of the STEPS entity being deleted, before the delete happens.
   */
  protected void aboutToDeleteElement_STEPS(DataElement sourceElement, EntityId targetId) {
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("STEPS".equals(listName)) {
      afterPopulateList_STEPS(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  protected void afterPopulateList_STEPS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("STEPS".equals(listName)) {
      bindListQuery_STEPS(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Empty by default, so nothing extra is bound onto the STEPS query for the parent entity.
   */
  protected void bindListQuery_STEPS(BindableQuery query, BusinessEntity parentEntity) {
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("STEPS".equals(listName)) {
      copyList_STEPS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  protected void copyList_STEPS(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copy hands the whole STEPS list to the shared routine, using parentIdFields to
    // key the new owner's children.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("STEPS".equals(listName)) {
      return copyEntity_STEPS(original, newIdFields, newId, childDefinition);
    }
    // If invalidList returns normally, the caller receives null instead of a copied entity.
    invalidList(listName);
    return null;
  }

  /**
   * The generic type E carries the entity type through, so the returned copy needs no cast.
   */
  protected <E extends BusinessEntity> E copyEntity_STEPS(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // Returns whatever privateCopyEntity builds from the original, the new id fields and the new
    // id.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // This hook has no STEPS branch, so every list name, STEPS included, goes to invalidList.
    invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The name comes from the item list itself, because this hook has no listName parameter.
    String listName = itemList.getName();
    if ("STEPS".equals(listName)) {
      createList_STEPS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }

  protected void createList_STEPS(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * The dispatcher calls only the five-argument overload with lastInfo, so this final, empty
   * four-argument one is never reached from here.
   */
  @Deprecated
  protected final void createList_STEPS(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> itemList) {
    if ("STEPS".equals(listName)) {
      saveList_STEPS(sourceParentElement, sourceParentEntity, childElementDef, itemList);
      return;
    }
    invalidList(listName);
  }

  /**
   * Empty by default, so STEPS items are not written back to the parent entity unless a subclass
   * overrides this.
   */
  protected void saveList_STEPS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> itemList) {
  }
}
