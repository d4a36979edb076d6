package com.norritec.base.domain.common.currency;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityListMaintenance;
import com.norritec.base.support.service.constants.CurrencyField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

/**
 * Maintains the list of currencies.
 */
abstract class CurrencyListMaintenance_Gen extends EntityListMaintenance {

  /**
   * Field name constants for the CURRENCY_CD list service.
   */
  static public interface STRUCTURE {

    static public final CurrencyField CURRENCY_CD = new CurrencyField("CURRENCY_CD");

    static public interface HEADER {

      // Header ID for the Currency Entity
      static public final com.norritec.base.support.service.constants.CurrencyHeaderField CURRENCY_CD = new com.norritec.base.support.service.constants.CurrencyHeaderField("CURRENCY_CD");
    }

    /**
     * The name constant here is the list name that every dispatcher below compares against.
     */
    static public interface list_CURRENCY_CD {

      static public final com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CURRENCY_CD");

      // Unique identifier of the currency.
      static public final com.norritec.base.support.service.constants.CurrencyRowField CURRENCY_CD = new com.norritec.base.support.service.constants.CurrencyRowField("CURRENCY_CD");

      // Determines the position of the currency symbol.
      static public final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CurrencyPositionLookup, com.norritec.base.api.lookup.CurrencyPositionLookup> CUR_POS_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CurrencyPositionLookup, com.norritec.base.api.lookup.CurrencyPositionLookup>("CUR_POS_FLG");

      // The symbol associated with this currency.
      static public final com.norritec.base.support.service.constants.StringRowField CUR_SYMBOL = new com.norritec.base.support.service.constants.StringRowField("CUR_SYMBOL");

      // The decimal positions
      static public final com.norritec.base.support.service.constants.BigIntegerRowField DECIMAL_POSITIONS = new com.norritec.base.support.service.constants.BigIntegerRowField("DECIMAL_POSITIONS");

      // The row description
      static public final com.norritec.base.support.service.constants.StringRowField DESCR = new com.norritec.base.support.service.constants.StringRowField("DESCR");

      // An external reference to a currency code.
      static public final com.norritec.base.support.service.constants.StringRowField EXT_CURRENCY_CD = new com.norritec.base.support.service.constants.StringRowField("EXT_CURRENCY_CD");

      // The scale positions
      static public final com.norritec.base.support.service.constants.BigIntegerRowField SCALE_POSITIONS = new com.norritec.base.support.service.constants.BigIntegerRowField("SCALE_POSITIONS");

      /**
       * Row version carried with each list row, alongside the entity's version property.
       */
      static public final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

      static public interface HEADER {

        // Header ID for the Currency Entity
        static public final com.norritec.base.support.service.constants.CurrencyHeaderField CURRENCY_CD = new com.norritec.base.support.service.constants.CurrencyHeaderField("CURRENCY_CD");
      }
    }
  }

  /**
   * This interface is intended to hold defaults for the attributes in this list maintenance class.
   */
  static public interface DEFAULTS {
  }

  /**
   * Only the CURRENCY_CD list is supported. Every other name goes to invalidList.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("CURRENCY_CD".equals(listName)) {
      afterPopulateElement_CURRENCY_CD(targetElement, sourceEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Narrows the generic entity to Currency. Any other entity type throws ClassCastException here.
   */
  private void afterPopulateElement_CURRENCY_CD(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_CURRENCY_CD(targetElement, ((Currency) sourceEntity));
  }

  /**
   * Routes to the typed hook before an existing row's entity is changed. Same single-list rule as
   * above.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CURRENCY_CD".equals(listName)) {
      beforeChangeElement_CURRENCY_CD(element, sourceDto, originalEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Both casts fail with ClassCastException if the DTO or entity is not a currency type.
   */
  private void beforeChangeElement_CURRENCY_CD(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CURRENCY_CD(sourceElement, ((Currency_DTO) changedDto), ((Currency) originalEntity));
  }

  /**
   * Routes to the typed hook before a row creates a new entity.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CURRENCY_CD".equals(listName)) {
      beforeAddElement_CURRENCY_CD(sourceElement, newDto);
    }
    else
      invalidList(listName);
  }

  private void beforeAddElement_CURRENCY_CD(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CURRENCY_CD(sourceElement, ((Currency_DTO) newDto));
  }

  /**
   * Routes to the typed hook after a row's entity has been changed.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CURRENCY_CD".equals(listName)) {
      afterChangeElement_CURRENCY_CD(element, entity);
    }
    else
      invalidList(listName);
  }

  private void afterChangeElement_CURRENCY_CD(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_CURRENCY_CD(sourceElement, ((Currency) targetEntity));
  }

  /**
   * Routes to the typed hook after a row's entity has been added.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CURRENCY_CD".equals(listName)) {
      afterAddElement_CURRENCY_CD(sourceElement, targetEntity);
    }
    else
      invalidList(listName);
  }

  private void afterAddElement_CURRENCY_CD(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CURRENCY_CD(sourceElement, ((Currency) targetEntity));
  }

  /**
   * Routes to the typed hook with only the ID, because the entity itself is not passed to
   * deletion.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CURRENCY_CD".equals(listName)) {
      aboutToDeleteElement_CURRENCY_CD(sourceElement, targetId);
    }
    else
      invalidList(listName);
  }

  /**
   * The generic ID must be a Currency_Id, or the cast fails.
   */
  private void aboutToDeleteElement_CURRENCY_CD(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CURRENCY_CD(sourceElement, ((Currency_Id) targetId));
  }

  /**
   * Routes to the list-level hook once the rows have been populated.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CURRENCY_CD".equals(listName)) {
      afterPopulateList_CURRENCY_CD(targetList, sourceList, sourceListParent);
    }
    else
      invalidList(listName);
  }

  /**
   * Lets the subclass bind query parameters for the CURRENCY_CD list only.
   */
  @Override
  protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query, BusinessEntity parentEntity) {
    if ("CURRENCY_CD".equals(listName)) {
      bindListQuery_CURRENCY_CD(query, parentEntity);
    }
    else
      invalidList(listName);
  }

  /**
   * Routes list copying to the overridable copy hook.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CURRENCY_CD".equals(listName)) {
      copyList_CURRENCY_CD(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
      invalidList(listName);
  }

  /**
   * The null return is only reached if invalidList returns normally instead of throwing.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("CURRENCY_CD".equals(listName)) {
      return copyEntity_CURRENCY_CD(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      return null;
    }
  }

  /**
   * Unchecked cast back to E. This is correct only because the caller's E is Currency for this
   * list.
   */
  private <E extends BusinessEntity> E copyEntity_CURRENCY_CD(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_CURRENCY_CD(((Currency) original), newIdFields, ((Currency_Id) newId), childDefinition);
  }

  /**
   * Unlike the other dispatchers, this one has no typed hook; only names other than CURRENCY_CD
   * go to invalidList.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if (!"CURRENCY_CD".equals(listName))
      invalidList(listName);
  }

  /**
   * Dispatches on the item list's own name, because this method receives no separate list name.
   */
  @Override
  protected final void createList(com.norritec.base.api.service.ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
    final String xmlPath = itemList.getName();

    if ("CURRENCY_CD".equals(xmlPath)) {
      createList_CURRENCY_CD(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else
      invalidList(xmlPath);
  }

  /**
   * Routes saving of the CURRENCY_CD list to the overridable save hook.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("CURRENCY_CD".equals(listName)) {
      saveList_CURRENCY_CD(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else
      invalidList(listName);
  }

  /**
   * Override this method to adjust the list after it has been populated from the entities.
   * <p>
   * @param targetList
   *          the list to be populated
   * @param sourceList
   *          the entities the rows were populated from
   * @param sourceListParent
   *          the entity which owns this list
   */
  protected void afterPopulateList_CURRENCY_CD(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Copies the list from the original owner to the new owner. By default, the full list is copied.
   * <p>
   * @param originalOwner
   *          the entity owning the list to be copied
   * @param newOwner
   *          the entity receiving the copied list
   * @param parentIdFields
   *          the ID fields of the parent
   * @param listDef
   *          the definition of the list
   */
  protected void copyList_CURRENCY_CD(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef) {
    // By default, copies the whole list. Override to copy only some rows.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Make changes to individual data elements in the list after the data element has been
   * initialized from the database values.
   * <p>
   * @param targetElement
   *          The target data element
   * @param sourceEntity
   *          the source entity
   */
  protected void afterPopulateElement_CURRENCY_CD(DataElement targetElement, Currency sourceEntity) {
  }

  /**
   * Called before an existing entity is changed with data from the data element.
   * <p>
   * @param sourceElement
   *          the source data element
   * @param changedDTO
   *          the DTO containing the entity's changed attributes
   * @param originalEntity
   *          the original entity
   */
  protected void beforeChangeElement_CURRENCY_CD(DataElement sourceElement, Currency_DTO changedDTO, Currency originalEntity) {
  }

  /**
   * Called before a new entity is created from the data element.
   * <p>
   * @param sourceElement
   *          the source data element
   * @param newDTO
   *          the DTO containing the new entity's attributes
   */
  protected void beforeAddElement_CURRENCY_CD(DataElement sourceElement, Currency_DTO newDTO) {
  }

  /**
   * Called after an existing entity has been changed.
   * <p>
   * @param sourceElement
   *          the source data element
   * @param targetEntity
   *          the changed entity
   */
  protected void afterChangeElement_CURRENCY_CD(DataElement sourceElement, Currency targetEntity) {
  }

  /**
   * Called after a new entity has been added.
   * <p>
   * @param sourceElement
   *          the source data element
   * @param targetEntity
   *          the new entity
   */
  protected void afterAddElement_CURRENCY_CD(DataElement sourceElement, Currency targetEntity) {
  }

  /**
   * Create a new entity with the desired ID as a copy of the original.
   * <p>
   * @param originalEntity
   *          The existing entity.
   * @param newIdFields
   *          the new ID values
   * @param newId
   *          the new ID instance
   * @param childDefinition
   *          the data element definition of the list containing the entity
   * @return the newly created entity
   */
  protected Currency copyEntity_CURRENCY_CD(Currency originalEntity, java.util.Map<String, Object> newIdFields, Currency_Id newId, DataElementDefinition childDefinition) {
    // The default copy hook. Override it to change fields on the copy before it is returned.
    return privateCopyEntity(originalEntity, newIdFields, newId, childDefinition);
  }

  /**
   * Override this method to execute code immediately before deleting the entity.
   * <p>
   * @param sourceElement
   *          the source data element
   * @param targetEntityId
   *          the ID of the entity being deleted.
   */
  protected void aboutToDeleteElement_CURRENCY_CD(DataElement sourceElement, Currency_Id targetEntityId) {
  }

  /**
   * Bind parameters on the list query.
   * <p>
   * @param query
   *          the query object
   * @param parentEntity
   *          The parent entity instance
   */
  protected void bindListQuery_CURRENCY_CD(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Creates a set of entities corresponding to the rows in the list.
   * <p>
   * @param itemList
   *          the list to create
   * @param sourceParentElement
   *          The source parent data element.
   * @param sourceParentEntity
   *          The source parent entity.
   * @param elementDef
   *          the data element definition
   * @param lastInfo
   *          Use this to set the last element information.
   */
  protected void createList_CURRENCY_CD(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Creates a set of entities corresponding to the rows in the list.
   * @deprecated use createList_CURRENCY_CD(ItemList, DataElement, BusinessEntity, DataElementDefinition, ListLastInfo) instead.
   */
  @Deprecated
  final protected void createList_CURRENCY_CD(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }
  
  /**
   * Called to save the list.
   * @param sourceParentElement the parent data element
   * @param sourceParentEntity the parent entity
   * @param childDefinition the child definition
   * @param theList the list of data elements
   */
  protected void saveList_CURRENCY_CD(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childDefinition, com.norritec.base.api.service.ItemList<DataElement> theList) {
  }
 
}
