/*
 * Provides the maintenance layer between page data elements and the ColorOption entity and its one
 * child list, COLOR_OPT_ITEM. The framework calls the final overrides with general types such as
 * BusinessEntity, DataTransferObject and EntityId. Each one casts them to ColorOption,
 * ColorOption_DTO, ColorOptionItem or their id types and forwards to a protected typed hook, which
 * by default is empty or copies. List callbacks branch on the list name, and any name other than
 * COLOR_OPT_ITEM goes to invalidList. STRUCTURE holds the field-name constants for the header key,
 * the root row and the item list columns.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ColorOptionClassLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Every framework override in this class is final, so a subclass changes behavior only by
 * overriding the typed protected hooks, never the dispatchers.
 */
abstract class ColorOptionMaintenance_Gen extends EntityPageMaintenance<ColorOption> {
  public interface DEFAULTS {
  }


  /**
   * These constants carry the service field names as strings: one header key, the root row
   * columns, and the COLOR_OPT_ITEM list columns. OWNER_FLG, VERSION and COLOR_OPT_CD appear both
   * at root level and in the list.
   */
  static public interface STRUCTURE {

    interface HEADER {

      StringHeaderField COLOR_OPT_CD = new StringHeaderField("COLOR_OPT_CD");
    }

    interface list_COLOR_OPT_ITEM {

      /**
       * This list name is the same literal that every dispatcher below compares against, so
       * renaming it here alone would send all item-list callbacks to invalidList.
       */
      ServiceListConstant name = new ServiceListConstant("COLOR_OPT_ITEM");
      StringRowField COLOR_OPT_CD = new StringRowField("COLOR_OPT_CD");
      StringRowField ITEM_BACKGROUND_COLOR_XFLG = new StringRowField("ITEM_BACKGROUND_COLOR_XFLG");
      StringRowField ITEM_FOREGROUND_COLOR_XFLG = new StringRowField("ITEM_FOREGROUND_COLOR_XFLG");
      LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    StringRowField BACKGROUND_COLOR_XFLG = new StringRowField("BACKGROUND_COLOR_XFLG");
    XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
    StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
    StringRowField COLOR_OPT_CD = new StringRowField("COLOR_OPT_CD");
    LookupRowField<ColorOptionClassLookup, ColorOptionClassLookup> COLOR_OPT_CLASS_FLG = new LookupRowField<>("COLOR_OPT_CLASS_FLG");
    StringRowField DESCR100 = new StringRowField("DESCR100");
    StringRowField FOREGROUND_COLOR_XFLG = new StringRowField("FOREGROUND_COLOR_XFLG");
    LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
  }

  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The cast throws ClassCastException if the framework passes an entity that is not a
    // ColorOption. The call resolves to the typed overload, not back to this method, because the
    // overload's ColorOption parameter is more specific than BusinessEntity.
    this.afterReadRoot(targetElement, (ColorOption)sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    this.beforeChangeRoot(sourceElement, (ColorOption_DTO)newDTO, (ColorOption)originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterChangeRoot(sourceElement, (ColorOption)targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    this.beforeAddRoot(sourceElement, (ColorOption_DTO)newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    this.afterAddRoot(sourceElement, (ColorOption)newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    this.aboutToDeleteRoot(sourceElement, (ColorOption)targetEntity);
  }

  @Override
  protected final ColorOption copyEntityRoot(ColorOption original,
      Map<String, Object> newIdFields, EntityId<? super ColorOption> newId,
      DataElementDefinition childDefinition) {
    // Only newId needs a cast here, since original already arrives typed as ColorOption.
    return this.copyEntityRoot(original, newIdFields, (ColorOption_Id)newId, childDefinition);
  }

  /**
   * This is called after reading the root data element.
   * <p>
   * By default, this method is empty.
   */
  protected void afterReadRoot(DataElement targetElement, ColorOption sourceColorOption) {
  }

  /**
   * Like the other typed root hooks here, this does nothing by default and is reached only through
   * its final casting counterpart above.
   */
  protected void beforeChangeRoot(DataElement sourceElement, ColorOption_DTO newDTO,
      ColorOption originalColorOption) {
  }

  protected void afterChangeRoot(DataElement sourceElement, ColorOption targetColorOption) {
  }

  protected void beforeAddRoot(DataElement sourceElement, ColorOption_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, ColorOption newColorOption) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, ColorOption targetColorOption) {
  }

  protected ColorOption copyEntityRoot(ColorOption originalColorOption,
      Map<String, Object> newIdFields, ColorOption_Id newId,
      DataElementDefinition childDefinition) {
    // An override that skips this call must build and return the copy itself, because whatever it
    // returns is what the final copyEntityRoot hands back to the framework.
    return privateCopyEntity(originalColorOption, newIdFields, newId, childDefinition);
  }

  /**
   * Each list-level override follows the same pattern: compare listName with the COLOR_OPT_ITEM
   * literal, forward to the private casting helper, then return. Because equals is called on the
   * literal, a null listName is simply unmatched rather than failing.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    // dispatch to the child-specific method
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.afterPopulateElement_COLOR_OPT_ITEM(targetElement, sourceEntity);

      return;
    }

    // Reached for any list name other than COLOR_OPT_ITEM, including null.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.beforeChangeElement_COLOR_OPT_ITEM(element, sourceDto, originalEntity);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.beforeAddElement_COLOR_OPT_ITEM(sourceElement, newDto);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.afterChangeElement_COLOR_OPT_ITEM(element, entity);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.afterAddElement_COLOR_OPT_ITEM(sourceElement, targetEntity);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.aboutToDeleteElement_COLOR_OPT_ITEM(sourceElement, targetId);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.afterPopulateList_COLOR_OPT_ITEM(targetList, sourceList, sourceListParent);

      return;
    }

    invalidList(listName);
  }

  /**
   * Gives a subclass the query that loads the item list for a parent. With the default typed hook,
   * no parameters are bound.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.bindListQuery_COLOR_OPT_ITEM(query, parentEntity);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.copyList_COLOR_OPT_ITEM(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      // This returns directly instead of falling through; the helper casts newId to
      // ColorOptionItem_Id and casts the result back to E.
      return this.copyEntity_COLOR_OPT_ITEM(original, newIdFields, newId, childDefinition);
    }

    invalidList(listName);

    // If invalidList returns normally, the caller receives null for an unknown list name.
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("COLOR_OPT_ITEM".equals(listName)) {
      this.afterSaveList_COLOR_OPT_ITEM(sourceList, entityList, parentEntity);

      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
      ListLastInfo lastInfo) {
    // Unlike the other list methods, no name is compared here, so every call goes to invalidList
    // whatever the list is.
    String listName = itemList.getName();
    invalidList(listName);
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    // As with createList, every call goes to invalidList whatever listName holds.
    invalidList(listName);
  }

  /**
   * This is called after building all the elements in the ColorOptionItem list.
   */
  private void afterPopulateList_COLOR_OPT_ITEM(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // This is not recursion: the casts make ColorOptionColorOptionItem and ColorOption the
    // argument types, so Java picks the more specific protected overload. For example, a
    // SimpleEntityList that is really a ColorOptionColorOptionItem reaches the subclass hook,
    // while any other list type throws ClassCastException here.
    this.afterPopulateList_COLOR_OPT_ITEM(targetList,
        (ColorOptionColorOptionItem)sourceList, (ColorOption)sourceListParent);
  }

  /**
   * This is called after building all the elements in the ColorOptionItem list.
   * <p>
   * By default, this method is empty.
   */
  protected void afterPopulateList_COLOR_OPT_ITEM(ItemList<DataElement> targetList,
      ColorOptionColorOptionItem colorOptionItem, ColorOption sourceColorOption) {
  }

  /**
   * Copies all the ColorOptionItem entities in the business object into another parent object
   */
  private void copyList_COLOR_OPT_ITEM(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Both owners must be ColorOption instances, or the cast throws before any item is copied.
    this.copyList_COLOR_OPT_ITEM((ColorOption)originalOwner, (ColorOption)newOwner,
        parentIdFields, listDef);
  }

  /**
   * Copies all the ColorOptionItem entities in the business object into another parent object
   */
  protected void copyList_COLOR_OPT_ITEM(ColorOption originalOwner, ColorOption newOwner,
       Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copies the whole list through privateCopyList. An override that skips this call
    // leaves the new owner without copied items unless it adds them itself.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_COLOR_OPT_ITEM(DataElement targetElement,
      BusinessEntity sourceEntity) {
    this.afterPopulateElement_COLOR_OPT_ITEM(targetElement, (ColorOptionItem)sourceEntity);
  }

  private void beforeChangeElement_COLOR_OPT_ITEM(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
    this.beforeChangeElement_COLOR_OPT_ITEM(sourceElement,
        (ColorOptionItem_DTO)changedDto, (ColorOptionItem)originalEntity);
  }

  private void beforeAddElement_COLOR_OPT_ITEM(DataElement sourceElement,
      DataTransferObject newDto) {
    this.beforeAddElement_COLOR_OPT_ITEM(sourceElement, (ColorOptionItem_DTO)newDto);
  }

  private void afterChangeElement_COLOR_OPT_ITEM(DataElement sourceElement,
      BusinessEntity targetEntity) {
    this.afterChangeElement_COLOR_OPT_ITEM(sourceElement, (ColorOptionItem)targetEntity);
  }

  private void afterAddElement_COLOR_OPT_ITEM(DataElement sourceElement,
      BusinessEntity targetEntity) {
    this.afterAddElement_COLOR_OPT_ITEM(sourceElement, (ColorOptionItem)targetEntity);
  }

  private <E extends BusinessEntity> E copyEntity_COLOR_OPT_ITEM(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // The cast to E is unchecked and erased at runtime, so a type mismatch would only show up
    // where the caller uses the returned entity.
    return (E)copyEntity_COLOR_OPT_ITEM((ColorOptionItem)original, newIdFields,
        (ColorOptionItem_Id)newId, childDefinition);
  }

  /**
   * This is called after reading a ColorOptionItem.
   */
  protected void afterPopulateElement_COLOR_OPT_ITEM(DataElement targetDataElement,
      ColorOptionItem sourceColorOptionItem) {
  }

  /**
   * This is called before applying the incoming ColorOptionItem_DTO to an existing
   * ColorOptionItem. You can change the incoming DTO.
   * <p>
   * By default, this method is empty.
   */
  protected void beforeChangeElement_COLOR_OPT_ITEM(DataElement sourceDataElement,
      ColorOptionItem_DTO changedDTO, ColorOptionItem originalColorOptionItem) {
  }

  /**
   * This is called before copying the fields from the incoming ColorOptionItem_DTO into a new
   * ColorOptionItem. You can change the incoming DTO.
   * <p>
   * By default, this method is empty.
   */
  protected void beforeAddElement_COLOR_OPT_ITEM(DataElement sourceDataElement,
      ColorOptionItem_DTO newColorOptionItemDTO) {
  }

  /**
   * This is called after updating the changes into a previously existing ColorOptionItem.
   * <p>
   * By default, this method is empty.
   */
  protected void afterChangeElement_COLOR_OPT_ITEM(DataElement sourceDataElement,
      ColorOptionItem targetColorOptionItem) {
  }

  /**
   * This is called after creating a new ColorOptionItem from the DTO.
   * <p>
   * By default, this method is empty.
   */
  protected void afterAddElement_COLOR_OPT_ITEM(DataElement sourceDataElement,
      ColorOptionItem targetColorOptionItem) {
  }

  /**
   * This is called for each child entity as it is copied.
   * <p>
   * By default, this delegates to privateCopyEntity and returns the new entity.
   */
  protected ColorOptionItem copyEntity_COLOR_OPT_ITEM(ColorOptionItem originalColorOptionItem,
      Map<String, Object> newIdFields, ColorOptionItem_Id newId,
      DataElementDefinition childDefinition) {
    // For each copied item, the entity returned here is what copyEntity passes back. An override
    // should return the new copy, not the original.
    return privateCopyEntity(originalColorOptionItem, newIdFields, newId, childDefinition);
  }

  private void aboutToDeleteElement_COLOR_OPT_ITEM(DataElement sourceElement,
      EntityId targetId) {
    // targetId arrives as a raw EntityId, and the cast to ColorOptionItem_Id fails for ids of any
    // other entity.
    this.aboutToDeleteElement_COLOR_OPT_ITEM(sourceElement, (ColorOptionItem_Id)targetId);
  }

  /**
   * This method is called just before deleting any ColorOptionItem entity.
   * <p>
   * By default, this method is empty.
   */
  protected void aboutToDeleteElement_COLOR_OPT_ITEM(DataElement sourceElement,
      ColorOptionItem_Id targetColorOptionItemId) {
  }

  private void bindListQuery_COLOR_OPT_ITEM(BindableQuery query,
      BusinessEntity parentEntity) {
    // The parent must be a ColorOption, or the cast throws before any binding happens.
    this.bindListQuery_COLOR_OPT_ITEM(query, (ColorOption)parentEntity);
  }

  /**
   * Override this method if parameters need to be bound to the list query that is used to populate
   * the list of ColorOptionItem's in the business object.
   */
  protected void bindListQuery_COLOR_OPT_ITEM(BindableQuery query,
      ColorOption parentColorOption) {
  }

  private void afterSaveList_COLOR_OPT_ITEM(ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    // The entity list must be a ColorOptionColorOptionItem and the parent a ColorOption for this
    // forwarding to succeed.
    this.afterSaveList_COLOR_OPT_ITEM(sourceList, (ColorOptionColorOptionItem)entityList,
        (ColorOption)parentEntity);
  }

  /**
   * This is called after all ColorOptionItem elements are saved back to the database.
   */
  protected void afterSaveList_COLOR_OPT_ITEM(ItemList<DataElement> sourceList,
      ColorOptionColorOptionItem colorOptionItem, ColorOption parentColorOption) {
  }
}
