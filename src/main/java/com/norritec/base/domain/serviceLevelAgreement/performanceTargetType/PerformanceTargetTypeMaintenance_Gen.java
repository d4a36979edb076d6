/*
 * Adapts the generic entity page maintenance framework to PerformanceTargetType and its one child
 * list, CHARACTERISTICS. Each final override receives framework types (DataElement,
 * DataTransferObject, BusinessEntity, EntityId), casts them to the performance target type classes
 * and forwards them to a protected hook with the same purpose. The list-level overrides first
 * compare the list name and pass any name other than "CHARACTERISTICS" to invalidList. Most typed
 * hooks are empty, so a subclass adds validation or population by overriding only the typed
 * method, while the copy hooks default to privateCopyEntity and privateCopyList. The STRUCTURE
 * constants name the row, header and list fields this maintenance works with.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Map;

/**
 * Abstract and package-private, so it is used only through a subclass in this package, which
 * supplies real behaviour by overriding the typed protected hooks; the final generic overrides
 * cannot be replaced.
 */
abstract class PerformanceTargetTypeMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<PerformanceTargetType> {

  /**************************************************************
  * Global Structure Constants
  **************************************************************/

  /**
  * None
  */

  public interface DEFAULTS {
  }

  /**
  * All fields
  */

  public interface STRUCTURE {
    /**
     * Each constant wraps the field name exactly as written, and the wrapper class marks the value
     * kind: XML for BO_XML_DATA_AREA, BigInteger for VERSION, and string for the others.
     */
    com.norritec.base.support.service.constants.XmlTypeRowField BO_XML_DATA_AREA = new com.norritec.base.support.service.constants.XmlTypeRowField("BO_XML_DATA_AREA");
    com.norritec.base.support.service.constants.StringRowField BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("BUS_OBJ_CD");
    com.norritec.base.support.service.constants.StringRowField DEFAULT_PORTAL_CD = new com.norritec.base.support.service.constants.StringRowField("DEFAULT_PORTAL_CD");
    com.norritec.base.support.service.constants.StringRowField DESCR100 = new com.norritec.base.support.service.constants.StringRowField("DESCR100");
    com.norritec.base.support.service.constants.StringRowField DESCRLONG = new com.norritec.base.support.service.constants.StringRowField("DESCRLONG");
    com.norritec.base.support.service.constants.StringRowField PERF_TARGET_BO_CD = new com.norritec.base.support.service.constants.StringRowField("PERF_TARGET_BO_CD");
    com.norritec.base.support.service.constants.StringRowField PERF_TARGET_CAT_XFLG = new com.norritec.base.support.service.constants.StringRowField("PERF_TARGET_CAT_XFLG");
    com.norritec.base.support.service.constants.StringRowField PERF_TARGET_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("PERF_TARGET_TYPE_CD");
    /**
     * VERSION is a BigInteger row field here, while PerformanceTargetType_DTO keeps the version as
     * a long.
     */
    com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
    
    interface HEADER {
      /**
       * The header holds only PERF_TARGET_TYPE_CD, which also appears as a root row field and as a
       * column of every characteristic row.
       */
      com.norritec.base.support.service.constants.StringHeaderField PERF_TARGET_TYPE_CD = new com.norritec.base.support.service.constants.StringHeaderField("PERF_TARGET_TYPE_CD");
    }
  
    interface list_CHARACTERISTICS {
      /**
       * This is the same literal that every list dispatcher below compares against; a list whose
       * name does not match it exactly goes to invalidList.
       */
      com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CHARACTERISTICS");
      com.norritec.base.support.service.constants.StringRowField ADHOC_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("ADHOC_CHAR_VAL");
      com.norritec.base.support.service.constants.StringRowField CHAR_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("CHAR_TYPE_CD");
      com.norritec.base.support.service.constants.StringRowField CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL");
      com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK1 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK1");
      com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK2 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK2");
      com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK3 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK3");
      com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK4 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK4");
      com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK5 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK5");
      /**
       * Each characteristic row repeats the parent type code, which ties the row to its
       * PerformanceTargetType.
       */
      com.norritec.base.support.service.constants.StringRowField PERF_TARGET_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("PERF_TARGET_TYPE_CD");
      /**
       * The entity side sorts characteristics of one type by this sequence (see
       * getSortedCharacteristicsOfType), so the characteristic id pairs the type with the
       * sequence.
       */
      com.norritec.base.support.service.constants.BigIntegerRowField SEQ_NUM = new com.norritec.base.support.service.constants.BigIntegerRowField("SEQ_NUM");
      com.norritec.base.support.service.constants.StringRowField SRCH_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("SRCH_CHAR_VAL");
      com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
    
    }
  }

  // generated default implementation of maintenance object secondary root populator
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
  	// The cast throws ClassCastException if the framework passes an entity of another class; a
  	// null entity passes through as null.
  	this.afterReadRoot(targetElement, (PerformanceTargetType) sourceEntity);
  }

  /**
   * Receives the root already cast; the empty default adds nothing to targetElement beyond what
   * the framework wrote.
   */
  protected void afterReadRoot(DataElement targetElement, PerformanceTargetType sourcePerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object secondary root validator
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
                                  BusinessEntity originalEntity) {
  	// Both the incoming DTO and the stored entity are cast, so newDTO must be a
  	// PerformanceTargetType_DTO.
  	this.beforeChangeRoot(sourceElement, (PerformanceTargetType_DTO) newDTO, (PerformanceTargetType) originalEntity);
  }

  /**
   * Override to check newDTO against the stored originalPerformanceTargetType; the empty default
   * performs no check and lets every change through.
   */
  protected void beforeChangeRoot(DataElement sourceElement, PerformanceTargetType_DTO newDTO,
                                              PerformanceTargetType originalPerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object secondary root populator
  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
  	// Only the entity is cast; sourceElement is passed on unchanged.
  	this.afterChangeRoot(sourceElement, (PerformanceTargetType) targetEntity);
  }

  /**
   * Empty default: nothing extra is written to the changed entity.
   */
  protected void afterChangeRoot(DataElement sourceElement, PerformanceTargetType targetPerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object secondary root validator
  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
  	// An add has no original entity, so only the DTO is cast here.
  	this.beforeAddRoot(sourceElement, (PerformanceTargetType_DTO) newDTO);
  }

  /**
   * Empty default accepts every new DTO without checks.
   */
  protected void beforeAddRoot(DataElement sourceElement, PerformanceTargetType_DTO newDTO) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object secondary root populator
  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
  	// Casts the newly created entity before handing it to the typed hook.
  	this.afterAddRoot(sourceElement, (PerformanceTargetType) newEntity);
  }

  /**
   * Empty default leaves the new entity as the framework built it.
   */
  protected void afterAddRoot(DataElement sourceElement, PerformanceTargetType newPerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object delete validator
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
  	// Deleting the root passes the full entity, unlike aboutToDeleteElement, which passes only an
  	// id.
  	this.aboutToDeleteRoot(sourceElement, (PerformanceTargetType) targetEntity);
  }

  /**
   * Empty default raises no objection, so every root delete proceeds.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, PerformanceTargetType targetPerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  /**
   * Narrows the generic EntityId to PerformanceTargetType_Id, so an override sees the concrete id
   * type.
   */
  @Override
  protected final PerformanceTargetType copyEntityRoot(PerformanceTargetType original, Map<String, Object> newIdFields,
                                        EntityId<? super PerformanceTargetType> newId, DataElementDefinition childDefinition) {
    return this.copyEntityRoot(original, newIdFields, (PerformanceTargetType_Id) newId, childDefinition);
  }

  protected PerformanceTargetType copyEntityRoot(PerformanceTargetType originalPerformanceTargetType,
                                          Map<String, Object> newIdFields, PerformanceTargetType_Id newId,
                                          DataElementDefinition childDefinition) {
    // Default copy hands the original, the new id fields, the id and the child definition to
    // privateCopyEntity unchanged; an override must still return the entity the framework should
    // keep.
    return privateCopyEntity(originalPerformanceTargetType, newIdFields, newId, childDefinition);
  }

  // generated default implementation of maintenance object list populator
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is on the left, so a null listName gives false instead of throwing and is routed
    // to invalidList like any unknown name.
    if ("CHARACTERISTICS".equals(listName)) { this.afterPopulateElement_CHARACTERISTICS(targetElement,sourceEntity); }
    else { this.invalidList(listName); }
  }

  /**
   * Private bridge that does the cast; keeping it private means subclasses can override only the
   * typed version.
   */
  private void afterPopulateElement_CHARACTERISTICS(DataElement targetElement, BusinessEntity sourceEntity) {
  	this.afterPopulateElement_CHARACTERISTICS(targetElement, (PerformanceTargetTypeCharacteristic) sourceEntity);
  }

  /**
   * Empty default adds nothing to a characteristic row after it is populated.
   */
  protected void afterPopulateElement_CHARACTERISTICS(DataElement targetDataElement, PerformanceTargetTypeCharacteristic sourcePerformanceTargetTypeCharacteristic) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object list element validator
  @Override
  protected final void beforeChangeElement(DataElement element, String listName,
                                    DataTransferObject sourceDto, BusinessEntity originalEntity) {
    // Same dispatch as the other list hooks: only "CHARACTERISTICS" reaches the typed validator.
    if ("CHARACTERISTICS".equals(listName)) { this.beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity); }
    else { this.invalidList(listName); }
  }

  private void beforeChangeElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject changedDto,
                                    BusinessEntity originalEntity) {
    // Casts the changed DTO to the characteristic DTO and the original to the characteristic
    // entity; either cast throws on a wrong type.
    this.beforeChangeElement_CHARACTERISTICS(sourceElement, (PerformanceTargetTypeCharacteristic_DTO) changedDto, (PerformanceTargetTypeCharacteristic) originalEntity);
  }

  /**
   * Override to check a changed characteristic against its stored version; the empty default
   * accepts every change.
   */
  protected void beforeChangeElement_CHARACTERISTICS(DataElement sourceDataElement,
                                    PerformanceTargetTypeCharacteristic_DTO changedDTO,
                                    PerformanceTargetTypeCharacteristic originalPerformanceTargetTypeCharacteristic) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object list element validator
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    // A new element has no entity yet, so only its DTO travels on.
    if ("CHARACTERISTICS".equals(listName)) { this.beforeAddElement_CHARACTERISTICS(sourceElement, newDto); }
    else { this.invalidList(listName); }
  }

  private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject newDto) {
    // Casts the new element DTO to PerformanceTargetTypeCharacteristic_DTO.
    this.beforeAddElement_CHARACTERISTICS(sourceElement, (PerformanceTargetTypeCharacteristic_DTO) newDto);
  }

  /**
   * Empty default accepts every new characteristic.
   */
  protected void beforeAddElement_CHARACTERISTICS(DataElement sourceDataElement, PerformanceTargetTypeCharacteristic_DTO newPerformanceTargetTypeCharacteristicDTO) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object list populator
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    // Only "CHARACTERISTICS" is routed; all other names go to invalidList.
    if ("CHARACTERISTICS".equals(listName)) { this.afterChangeElement_CHARACTERISTICS(element, entity); }
    else { this.invalidList(listName); }
  }

  private void afterChangeElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
    // Casts the changed entity to PerformanceTargetTypeCharacteristic.
    this.afterChangeElement_CHARACTERISTICS(sourceElement, (PerformanceTargetTypeCharacteristic) targetEntity);
  }

  /**
   * Empty default leaves the changed characteristic as saved.
   */
  protected void afterChangeElement_CHARACTERISTICS(DataElement sourceDataElement, PerformanceTargetTypeCharacteristic targetPerformanceTargetTypeCharacteristic) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object list populator
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    // Dispatch for the hook run with a freshly added list entity.
    if ("CHARACTERISTICS".equals(listName)) { this.afterAddElement_CHARACTERISTICS(sourceElement, targetEntity); }
    else { this.invalidList(listName); }
  }

  private void afterAddElement_CHARACTERISTICS(DataElement sourceElement, BusinessEntity targetEntity) {
    // Casts the added entity to PerformanceTargetTypeCharacteristic.
    this.afterAddElement_CHARACTERISTICS(sourceElement, (PerformanceTargetTypeCharacteristic) targetEntity);
  }

  /**
   * Empty default adds nothing to a new characteristic.
   */
  protected void afterAddElement_CHARACTERISTICS(DataElement sourceDataElement, PerformanceTargetTypeCharacteristic targetPerformanceTargetTypeCharacteristic) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object delete validator
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    // A characteristic delete is announced by id only; the entity itself is not passed.
    if ("CHARACTERISTICS".equals(listName)) { this.aboutToDeleteElement_CHARACTERISTICS(sourceElement,targetId); }
    else { this.invalidList(listName); }
  }

  private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, EntityId targetId) {
  	// Casts the generic EntityId to PerformanceTargetTypeCharacteristic_Id.
  	this.aboutToDeleteElement_CHARACTERISTICS(sourceElement, (PerformanceTargetTypeCharacteristic_Id) targetId);
  }

  /**
   * Empty default raises no objection to deleting a characteristic.
   */
  protected void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, PerformanceTargetTypeCharacteristic_Id targetPerformanceTargetTypeCharacteristicId) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object list summary populator
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
                                        SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // Passes both the target item list and the entity list together with its owning entity.
    if ("CHARACTERISTICS".equals(listName)) { this.afterPopulateList_CHARACTERISTICS(targetList,sourceList, sourceListParent); }
    else { this.invalidList(listName); }
  }

  private void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList,
                                        SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // Casts the entity list to PerformanceTargetTypeCharacteristics and its parent to
    // PerformanceTargetType.
    this.afterPopulateList_CHARACTERISTICS(targetList, (PerformanceTargetTypeCharacteristics) sourceList,
                                   (PerformanceTargetType) sourceListParent);
  }

  /**
   * Empty default leaves the populated item list unchanged.
   */
  protected void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList,
                                        PerformanceTargetTypeCharacteristics characteristics, PerformanceTargetType sourcePerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  // generated default implementation of maintenance object list query binder
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
                                    BusinessEntity parentEntity) {
    // Dispatch for binding parameters on the query that loads a list for its parent.
    if ("CHARACTERISTICS".equals(listName)) { this.bindListQuery_CHARACTERISTICS(query,parentEntity); }
    else { this.invalidList(listName); }
  }

  private void bindListQuery_CHARACTERISTICS(BindableQuery query,
                                    BusinessEntity parentEntity) {
    // Casts the parent to PerformanceTargetType before binding.
    this.bindListQuery_CHARACTERISTICS(query, (PerformanceTargetType) parentEntity);
  }

  /**
   * Override to bind query parameters from the parent entity; the empty default binds nothing.
   */
  protected void bindListQuery_CHARACTERISTICS(BindableQuery query,
                                    PerformanceTargetType parentPerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  /**
   * Copies a child list from the original owner to the new one; only CHARACTERISTICS is handled.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
                         Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CHARACTERISTICS".equals(listName)) { this.copyList_CHARACTERISTICS(originalOwner,newOwner,parentIdFields, listDef); }
    else { this.invalidList(listName); }
  }

  private void copyList_CHARACTERISTICS(BusinessEntity originalOwner, BusinessEntity newOwner,
                         Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Both owners are cast to PerformanceTargetType; parentIdFields and listDef pass through
    // unchanged.
    this.copyList_CHARACTERISTICS((PerformanceTargetType) originalOwner, (PerformanceTargetType) newOwner,
                          parentIdFields, listDef);
  }

  protected void copyList_CHARACTERISTICS(PerformanceTargetType originalOwner, PerformanceTargetType newOwner,
                         Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Default delegates to privateCopyList with every argument unchanged; overriding replaces the
    // whole list copy.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
                             EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    // Unlike the void dispatchers this one returns a value, so an unknown name falls through.
    if ("CHARACTERISTICS".equals(listName)) { return this.copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition); }
    this.invalidList(listName);
    // Reached only if invalidList returns normally; the caller then gets null instead of a copy.
    return null;
  }

  private <E extends BusinessEntity> E copyEntity_CHARACTERISTICS(E original,
                                                    Map<String, Object> newIdFields, EntityId<E> newId,
                                                    DataElementDefinition childDefinition) {
    // The cast back to E is unchecked and erased, so it cannot fail here; a mismatch would surface
    // only where the caller uses the result.
    return (E) this.copyEntity_CHARACTERISTICS((PerformanceTargetTypeCharacteristic) original, newIdFields,
                                     (PerformanceTargetTypeCharacteristic_Id) newId,
                                     childDefinition);
  }

  protected PerformanceTargetTypeCharacteristic copyEntity_CHARACTERISTICS(PerformanceTargetTypeCharacteristic originalPerformanceTargetTypeCharacteristic, Map<String, Object> newIdFields,
                               PerformanceTargetTypeCharacteristic_Id newId, DataElementDefinition childDefinition) {
    // Default copy of one characteristic delegates to privateCopyEntity with its new id fields and
    // id.
    return privateCopyEntity(originalPerformanceTargetTypeCharacteristic, newIdFields, newId, childDefinition);
  }

  // generated default implementation of maintenance object list populator
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
                                    SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Dispatch for the hook run after a list has been saved.
    if ("CHARACTERISTICS".equals(listName)) { this.afterSaveList_CHARACTERISTICS(sourceList,entityList, parentEntity); }
    else { this.invalidList(listName); }
  }

  private void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList,
                                    SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Casts the entity list to PerformanceTargetTypeCharacteristics and the parent to
    // PerformanceTargetType.
    this.afterSaveList_CHARACTERISTICS(sourceList, (PerformanceTargetTypeCharacteristics) entityList,
                          (PerformanceTargetType) parentEntity);
  }

  /**
   * Empty default does nothing after the characteristics are saved.
   */
  protected void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList,
                                    PerformanceTargetTypeCharacteristics characteristics, PerformanceTargetType parentPerformanceTargetType) {
    // no default implementation, override to add functionality
  }

  /**
   * Unlike the other list overrides, this one has no CHARACTERISTICS branch: every list name goes
   * to invalidList.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
                              BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
                              ListLastInfo lastInfo) {
    // The name is read from itemList because this override has no listName parameter.
    String listName = itemList.getName();
    this.invalidList(listName);
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement,
                              BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
                              ItemList<DataElement> theList) {
    // As with createList, every list name, CHARACTERISTICS included, is passed to invalidList.
    this.invalidList(listName);
  }
}
