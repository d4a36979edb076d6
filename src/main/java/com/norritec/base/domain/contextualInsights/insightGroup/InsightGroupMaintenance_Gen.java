/*
 * Adapts the generic EntityPageMaintenance callbacks to the InsightGroup root entity and its three
 * child lists, INSGRP_CHAR, INSGRP_TYP and INSGRP_VIS_STR. Each final override either casts its
 * BusinessEntity, DataTransferObject or EntityId arguments and calls a typed overload of the same
 * name, or, for list callbacks, matches the list name and forwards to a private per-list bridge
 * that casts and then calls a protected typed hook. The typed hooks are empty, except the copy
 * hooks, which fall back to the inherited privateCopyEntity and privateCopyList, so a subclass
 * changes behaviour only by overriding those protected overloads. The STRUCTURE constants give the
 * header field, the root row fields and, for each list, its name and row fields as typed field
 * objects. A list name other than the three goes to invalidList, and createList and saveList send
 * every name there.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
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
 * Abstract and package-private, so it takes effect only through a subclass in this package; the
 * final overrides fix the dispatch and leave only the protected typed hooks open to that subclass.
 */
abstract class InsightGroupMaintenance_Gen extends EntityPageMaintenance<InsightGroup> {
  /**
   * Empty: it declares no default constants for any field.
   */
  public interface DEFAULTS {
  }

  /**
   * Interface members are implicitly public static final, so every constant here is one shared
   * instance built when the interface is initialised. Each wraps a field name string, and its
   * wrapper class (string, BigInteger, lookup or XML) fixes the value type for that field.
   */
  public interface STRUCTURE {
    /**
     * INSIGHT_GRP_CD exists both here as a header field and below as a row field built from the
     * same name string; they are distinct objects of different wrapper classes, so pick the one
     * that matches where the value is read.
     */
    interface HEADER {
      StringHeaderField INSIGHT_GRP_CD = new StringHeaderField("INSIGHT_GRP_CD");
    }

    /**
     * Both type arguments are InsightClassLookup, so the lookup type and the value type of this
     * field are the same class.
     */
    LookupRowField<InsightClassLookup, InsightClassLookup> INSIGHT_CLASS_FLG =
        new LookupRowField<>("INSIGHT_CLASS_FLG");

    StringRowField INSIGHT_GRP_CD = new StringRowField("INSIGHT_GRP_CD");

    StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    StringRowField DESCR100 = new StringRowField("DESCR100");

    StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    /**
     * The only XML-typed field at the root level; the other root fields are strings, BigInteger or
     * a lookup.
     */
    XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * The name constant is built from the same string the dispatchers below compare against; if
     * the two ever differ, calls for this list fall through to invalidList.
     */
    interface list_INSGRP_TYP {
      ServiceListConstant name = new ServiceListConstant("INSGRP_TYP");

      /**
       * Each of the three lists repeats the root's INSIGHT_GRP_CD field name as a row field of its
       * own.
       */
      StringRowField INSIGHT_GRP_CD = new StringRowField("INSIGHT_GRP_CD");

      BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Twelve row fields, all string fields except SEQ_NUM and VERSION, which are BigInteger
     * fields.
     */
    interface list_INSGRP_CHAR {
      ServiceListConstant name = new ServiceListConstant("INSGRP_CHAR");

      StringRowField INSIGHT_GRP_CD = new StringRowField("INSIGHT_GRP_CD");

      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * The only list with a lookup-typed row field; as at the root, its two type arguments are the
     * same lookup class.
     */
    interface list_INSGRP_VIS_STR {
      ServiceListConstant name = new ServiceListConstant("INSGRP_VIS_STR");

      StringRowField INSIGHT_GRP_CD = new StringRowField("INSIGHT_GRP_CD");

      LookupRowField<InsightVisualStructureLookup, InsightVisualStructureLookup> VISUAL_STRUCTURE_FLG =
          new LookupRowField<>("VISUAL_STRUCTURE_FLG");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  /**
   * Casting first makes the compiler pick the InsightGroup overload rather than this method, so
   * the call does not recurse; a source entity of any other class fails with ClassCastException
   * before any hook runs.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (InsightGroup)sourceEntity);
  }

  /**
   * Both the DTO and the entity are narrowed; the DTO has to be an InsightGroup_DTO, and the
   * original entity an InsightGroup.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (InsightGroup_DTO)newDTO, (InsightGroup)originalEntity);
  }

  /**
   * Same cast-and-forward pattern; being final, a subclass can only override the typed overload.
   */
  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (InsightGroup)targetEntity);
  }

  /**
   * Only the DTO is passed here; no root entity exists yet to hand over.
   */
  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (InsightGroup_DTO)newDTO);
  }

  /**
   * Receives the newly added entity, narrowed to InsightGroup for the typed hook.
   */
  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (InsightGroup)newEntity);
  }

  /**
   * Forwards the root entity itself, unlike the list delete path, which forwards only an id.
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (InsightGroup)targetEntity);
  }

  /**
   * Narrows the id from EntityId<? super InsightGroup> to InsightGroup_Id; whatever the typed
   * overload returns is passed straight back as the copy.
   */
  @Override
  protected final InsightGroup copyEntityRoot(InsightGroup original, Map<String, Object> newIdFields,
                                              EntityId<? super InsightGroup> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (InsightGroup_Id)newId, childDefinition);
  }

  /**
   * Empty by default; the root hooks from here down do nothing unless a subclass overrides them.
   */
  protected void afterReadRoot(DataElement targetElement, InsightGroup sourceInsightGroup) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, InsightGroup_DTO newDTO, InsightGroup originalInsightGroup) {
  }

  protected void afterChangeRoot(DataElement sourceElement, InsightGroup targetInsightGroup) {
  }

  protected void beforeAddRoot(DataElement sourceElement, InsightGroup_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, InsightGroup newInsightGroup) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, InsightGroup targetInsightGroup) {
  }

  /**
   * Default copy hands the same four arguments to the inherited privateCopyEntity; an override
   * that skips this call takes over building the copy entirely.
   */
  protected InsightGroup copyEntityRoot(InsightGroup originalInsightGroup, Map<String, Object> newIdFields, InsightGroup_Id newId,
                                        DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInsightGroup, newIdFields, newId, childDefinition);
  }

  /**
   * Names are tested in the order INSGRP_CHAR, INSGRP_TYP, INSGRP_VIS_STR, and the first match
   * returns at once. The literal is the receiver of equals, so a null listName matches nothing and
   * reaches invalidList rather than throwing NullPointerException. Example: "INSGRP_TYP" fails the
   * first test, runs the TYP bridge, then returns.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("INSGRP_CHAR".equals(listName)) {
      afterPopulateElement_INSGRP_CHAR(targetElement, sourceEntity);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      afterPopulateElement_INSGRP_TYP(targetElement, sourceEntity);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      afterPopulateElement_INSGRP_VIS_STR(targetElement, sourceEntity);
      return;
    }
    // Reached only when no name matched; what happens to the name is decided by the inherited
    // invalidList.
    invalidList(listName);
  }

  /**
   * Same three-way dispatch; the DTO and original entity stay untyped until the per-list bridge
   * casts them.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
                                           BusinessEntity originalEntity) {
    if ("INSGRP_CHAR".equals(listName)) {
      beforeChangeElement_INSGRP_CHAR(element, sourceDto, originalEntity);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      beforeChangeElement_INSGRP_TYP(element, sourceDto, originalEntity);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      beforeChangeElement_INSGRP_VIS_STR(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Only a DTO is available before an add, so the bridges cast just that one argument.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("INSGRP_CHAR".equals(listName)) {
      beforeAddElement_INSGRP_CHAR(sourceElement, newDto);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      beforeAddElement_INSGRP_TYP(sourceElement, newDto);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      beforeAddElement_INSGRP_VIS_STR(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  /**
   * Dispatches on the same three names; a new list needs a branch here and in every other
   * dispatcher in this class.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("INSGRP_CHAR".equals(listName)) {
      afterChangeElement_INSGRP_CHAR(element, entity);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      afterChangeElement_INSGRP_TYP(element, entity);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      afterChangeElement_INSGRP_VIS_STR(element, entity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Hands the entity created for the element to the matching list's bridge.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("INSGRP_CHAR".equals(listName)) {
      afterAddElement_INSGRP_CHAR(sourceElement, targetEntity);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      afterAddElement_INSGRP_TYP(sourceElement, targetEntity);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      afterAddElement_INSGRP_VIS_STR(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Receives only an EntityId, not the entity; each bridge narrows it to that list's id class, so
   * an id from another list fails the cast.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("INSGRP_CHAR".equals(listName)) {
      aboutToDeleteElement_INSGRP_CHAR(sourceElement, targetId);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      aboutToDeleteElement_INSGRP_TYP(sourceElement, targetId);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      aboutToDeleteElement_INSGRP_VIS_STR(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  /**
   * Passes the whole entity list and its parent; the bridge narrows both, the parent always to
   * InsightGroup.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
                                         BusinessEntity sourceListParent) {
    if ("INSGRP_CHAR".equals(listName)) {
      afterPopulateList_INSGRP_CHAR(targetList, sourceList, sourceListParent);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      afterPopulateList_INSGRP_TYP(targetList, sourceList, sourceListParent);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      afterPopulateList_INSGRP_VIS_STR(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * The default typed bind hooks are empty, so unless a subclass overrides one, nothing is bound
   * on the query for that list here.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("INSGRP_CHAR".equals(listName)) {
      bindListQuery_INSGRP_CHAR(query, parentEntity);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      bindListQuery_INSGRP_TYP(query, parentEntity);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      bindListQuery_INSGRP_VIS_STR(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Each branch reaches a typed copyList hook whose default calls privateCopyList with the
   * unchanged parentIdFields and listDef.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
                                ListDefinition listDef, String listName) {
    if ("INSGRP_CHAR".equals(listName)) {
      copyList_INSGRP_CHAR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      copyList_INSGRP_TYP(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      copyList_INSGRP_VIS_STR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * E is carried from the caller through the bridge and back, so the returned copy has the
   * caller's type without a cast at the call site.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
                                                          DataElementDefinition childDefinition, String listName) {
    if ("INSGRP_CHAR".equals(listName)) {
      return copyEntity_INSGRP_CHAR(original, newIdFields, newId, childDefinition);
    }
    if ("INSGRP_TYP".equals(listName)) {
      return copyEntity_INSGRP_TYP(original, newIdFields, newId, childDefinition);
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      return copyEntity_INSGRP_VIS_STR(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    // Required because the method must return a value; a caller gets null here only if invalidList
    // returns normally.
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
                                     BusinessEntity parentEntity) {
    if ("INSGRP_CHAR".equals(listName)) {
      afterSaveList_INSGRP_CHAR(sourceList, entityList, parentEntity);
      return;
    }
    if ("INSGRP_TYP".equals(listName)) {
      afterSaveList_INSGRP_TYP(sourceList, entityList, parentEntity);
      return;
    }
    if ("INSGRP_VIS_STR".equals(listName)) {
      afterSaveList_INSGRP_VIS_STR(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Uses the item list only to read its name and sends that to invalidList, so no list, the three
   * above included, is created through this override.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
                                  BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  /**
   * Like createList, sends every name to invalidList, so no list is saved through this override.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
                                DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }

  /**
   * Private bridges are called only from the dispatchers; this one narrows the list to
   * InsightGroupCharacteristics and the parent to InsightGroup before calling the protected
   * overload of the same name.
   */
  private void afterPopulateList_INSGRP_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
                                             BusinessEntity sourceListParent) {
    afterPopulateList_INSGRP_CHAR(targetList, (InsightGroupCharacteristics)sourceList, (InsightGroup)sourceListParent);
  }

  /**
   * Empty hook; override it to adjust the populated item list for this list.
   */
  protected void afterPopulateList_INSGRP_CHAR(ItemList<DataElement> targetList, InsightGroupCharacteristics characteristics,
                                               InsightGroup sourceInsightGroup) {
  }

  private void copyList_INSGRP_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
                                    ListDefinition listDef) {
    copyList_INSGRP_CHAR((InsightGroup)originalOwner, (InsightGroup)newOwner, parentIdFields, listDef);
  }

  /**
   * Default delegates to the inherited privateCopyList; an override that skips that call leaves
   * the copy's INSGRP_CHAR list to its own code.
   */
  protected void copyList_INSGRP_CHAR(InsightGroup originalOwner, InsightGroup newOwner, Map<String, Object> parentIdFields,
                                      ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Narrows the element's entity to InsightGroupCharacteristic; this one cast covers every element
   * of this list.
   */
  private void afterPopulateElement_INSGRP_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_INSGRP_CHAR(targetElement, (InsightGroupCharacteristic)sourceEntity);
  }

  /**
   * The changed DTO must be an InsightGroupCharacteristic_DTO and the original an
   * InsightGroupCharacteristic, or the cast throws before the hook runs.
   */
  private void beforeChangeElement_INSGRP_CHAR(DataElement sourceElement, DataTransferObject changedDto,
                                               BusinessEntity originalEntity) {
    beforeChangeElement_INSGRP_CHAR(sourceElement, (InsightGroupCharacteristic_DTO)changedDto,
                                    (InsightGroupCharacteristic)originalEntity);
  }

  private void beforeAddElement_INSGRP_CHAR(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_INSGRP_CHAR(sourceElement, (InsightGroupCharacteristic_DTO)newDto);
  }

  private void afterChangeElement_INSGRP_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_INSGRP_CHAR(sourceElement, (InsightGroupCharacteristic)targetEntity);
  }

  private void afterAddElement_INSGRP_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_INSGRP_CHAR(sourceElement, (InsightGroupCharacteristic)targetEntity);
  }

  /**
   * The cast back to E is unchecked, so the result type the caller relies on holds only if the E
   * it passed really is InsightGroupCharacteristic.
   */
  private <E extends BusinessEntity> E copyEntity_INSGRP_CHAR(E original, Map<String, Object> newIdFields, EntityId<E> newId,
                                                              DataElementDefinition childDefinition) {
    return (E)copyEntity_INSGRP_CHAR((InsightGroupCharacteristic)original, newIdFields, (InsightGroupCharacteristic_Id)newId,
                                     childDefinition);
  }

  protected void afterPopulateElement_INSGRP_CHAR(DataElement targetDataElement,
                                                  InsightGroupCharacteristic sourceInsightGroupCharacteristic) {
  }

  protected void beforeChangeElement_INSGRP_CHAR(DataElement sourceDataElement,
                                                 InsightGroupCharacteristic_DTO changedDTO,
                                                 InsightGroupCharacteristic originalInsightGroupCharacteristic) {
  }

  protected void beforeAddElement_INSGRP_CHAR(DataElement sourceDataElement,
                                              InsightGroupCharacteristic_DTO newInsightGroupCharacteristicDTO) {
  }

  protected void afterChangeElement_INSGRP_CHAR(DataElement sourceDataElement,
                                                InsightGroupCharacteristic targetInsightGroupCharacteristic) {
  }

  protected void afterAddElement_INSGRP_CHAR(DataElement sourceDataElement,
                                             InsightGroupCharacteristic targetInsightGroupCharacteristic) {
  }

  /**
   * Default returns the result of the inherited privateCopyEntity unchanged, built from the given
   * id fields, id and child definition.
   */
  protected InsightGroupCharacteristic copyEntity_INSGRP_CHAR(InsightGroupCharacteristic originalInsightGroupCharacteristic,
                                                              Map<String, Object> newIdFields, InsightGroupCharacteristic_Id newId,
                                                              DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInsightGroupCharacteristic, newIdFields, newId, childDefinition);
  }

  /**
   * Passes only the id, narrowed to InsightGroupCharacteristic_Id; the delete hook never sees the
   * entity.
   */
  private void aboutToDeleteElement_INSGRP_CHAR(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_INSGRP_CHAR(sourceElement, (InsightGroupCharacteristic_Id)targetId);
  }

  protected void aboutToDeleteElement_INSGRP_CHAR(DataElement sourceElement,
                                                  InsightGroupCharacteristic_Id targetInsightGroupCharacteristicId) {
  }

  /**
   * Narrows the parent to InsightGroup so the typed bind hook can read the group directly.
   */
  private void bindListQuery_INSGRP_CHAR(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_INSGRP_CHAR(query, (InsightGroup)parentEntity);
  }

  protected void bindListQuery_INSGRP_CHAR(BindableQuery query, InsightGroup parentInsightGroup) {
  }

  /**
   * Narrows the saved entity list to InsightGroupCharacteristics and the parent to InsightGroup.
   */
  private void afterSaveList_INSGRP_CHAR(ItemList<DataElement> sourceList, SimpleEntityList entityList,
                                         BusinessEntity parentEntity) {
    afterSaveList_INSGRP_CHAR(sourceList, (InsightGroupCharacteristics)entityList, (InsightGroup)parentEntity);
  }

  protected void afterSaveList_INSGRP_CHAR(ItemList<DataElement> sourceList, InsightGroupCharacteristics characteristics,
                                           InsightGroup parentInsightGroup) {
  }

  /**
   * Same bridge-and-hook layout as the INSGRP_CHAR block, with InsightGroupInsightGroupTypes as
   * the list class and InsightGroupType as the element class.
   */
  private void afterPopulateList_INSGRP_TYP(ItemList<DataElement> targetList, SimpleEntityList sourceList,
                                            BusinessEntity sourceListParent) {
    afterPopulateList_INSGRP_TYP(targetList, (InsightGroupInsightGroupTypes)sourceList, (InsightGroup)sourceListParent);
  }

  protected void afterPopulateList_INSGRP_TYP(ItemList<DataElement> targetList, InsightGroupInsightGroupTypes insightGroupTypes,
                                              InsightGroup sourceInsightGroup) {
  }

  private void copyList_INSGRP_TYP(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
                                   ListDefinition listDef) {
    copyList_INSGRP_TYP((InsightGroup)originalOwner, (InsightGroup)newOwner, parentIdFields, listDef);
  }

  /**
   * Default copy for this list also goes through privateCopyList with the arguments unchanged.
   */
  protected void copyList_INSGRP_TYP(InsightGroup originalOwner, InsightGroup newOwner, Map<String, Object> parentIdFields,
                                     ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_INSGRP_TYP(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_INSGRP_TYP(targetElement, (InsightGroupType)sourceEntity);
  }

  private void beforeChangeElement_INSGRP_TYP(DataElement sourceElement, DataTransferObject changedDto,
                                              BusinessEntity originalEntity) {
    // The DTO is narrowed to InsightGroupType_DTO and the original to InsightGroupType.
    beforeChangeElement_INSGRP_TYP(sourceElement, (InsightGroupType_DTO)changedDto, (InsightGroupType)originalEntity);
  }

  private void beforeAddElement_INSGRP_TYP(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_INSGRP_TYP(sourceElement, (InsightGroupType_DTO)newDto);
  }

  private void afterChangeElement_INSGRP_TYP(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_INSGRP_TYP(sourceElement, (InsightGroupType)targetEntity);
  }

  private void afterAddElement_INSGRP_TYP(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_INSGRP_TYP(sourceElement, (InsightGroupType)targetEntity);
  }

  /**
   * Unchecked cast back to E, as in the INSGRP_CHAR bridge.
   */
  private <E extends BusinessEntity> E copyEntity_INSGRP_TYP(E original, Map<String, Object> newIdFields, EntityId<E> newId,
                                                             DataElementDefinition childDefinition) {
    return (E)copyEntity_INSGRP_TYP((InsightGroupType)original, newIdFields, (InsightGroupType_Id)newId, childDefinition);
  }

  protected void afterPopulateElement_INSGRP_TYP(DataElement targetDataElement, InsightGroupType sourceInsightGroupType) {
  }

  protected void beforeChangeElement_INSGRP_TYP(DataElement sourceDataElement, InsightGroupType_DTO changedDTO,
                                                InsightGroupType originalInsightGroupType) {
  }

  protected void beforeAddElement_INSGRP_TYP(DataElement sourceDataElement, InsightGroupType_DTO newInsightGroupTypeDTO) {
  }

  protected void afterChangeElement_INSGRP_TYP(DataElement sourceDataElement, InsightGroupType targetInsightGroupType) {
  }

  protected void afterAddElement_INSGRP_TYP(DataElement sourceDataElement, InsightGroupType targetInsightGroupType) {
  }

  /**
   * Default copy hands the InsightGroupType and its new id to privateCopyEntity.
   */
  protected InsightGroupType copyEntity_INSGRP_TYP(InsightGroupType originalInsightGroupType, Map<String, Object> newIdFields,
                                                   InsightGroupType_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInsightGroupType, newIdFields, newId, childDefinition);
  }

  /**
   * The id must be an InsightGroupType_Id, or the cast fails before the hook runs.
   */
  private void aboutToDeleteElement_INSGRP_TYP(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_INSGRP_TYP(sourceElement, (InsightGroupType_Id)targetId);
  }

  protected void aboutToDeleteElement_INSGRP_TYP(DataElement sourceElement, InsightGroupType_Id targetInsightGroupTypeId) {
  }

  /**
   * Narrows the parent for the typed bind hook, whose default binds nothing.
   */
  private void bindListQuery_INSGRP_TYP(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_INSGRP_TYP(query, (InsightGroup)parentEntity);
  }

  protected void bindListQuery_INSGRP_TYP(BindableQuery query, InsightGroup parentInsightGroup) {
  }

  /**
   * Narrows the saved list to InsightGroupInsightGroupTypes before the typed hook.
   */
  private void afterSaveList_INSGRP_TYP(ItemList<DataElement> sourceList, SimpleEntityList entityList,
                                        BusinessEntity parentEntity) {
    afterSaveList_INSGRP_TYP(sourceList, (InsightGroupInsightGroupTypes)entityList, (InsightGroup)parentEntity);
  }

  protected void afterSaveList_INSGRP_TYP(ItemList<DataElement> sourceList, InsightGroupInsightGroupTypes insightGroupTypes,
                                          InsightGroup parentInsightGroup) {
  }

  /**
   * Same bridge-and-hook layout again, for InsightGroupVisualStructures as the list class and
   * InsightGroupVisualStructure as the element class.
   */
  private void afterPopulateList_INSGRP_VIS_STR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
                                                BusinessEntity sourceListParent) {
    afterPopulateList_INSGRP_VIS_STR(targetList, (InsightGroupVisualStructures)sourceList, (InsightGroup)sourceListParent);
  }

  protected void afterPopulateList_INSGRP_VIS_STR(ItemList<DataElement> targetList,
                                                  InsightGroupVisualStructures visualStructures, InsightGroup sourceInsightGroup) {
  }

  private void copyList_INSGRP_VIS_STR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
                                       ListDefinition listDef) {
    copyList_INSGRP_VIS_STR((InsightGroup)originalOwner, (InsightGroup)newOwner, parentIdFields, listDef);
  }

  /**
   * Default copy for the visual structure list also goes through privateCopyList.
   */
  protected void copyList_INSGRP_VIS_STR(InsightGroup originalOwner, InsightGroup newOwner, Map<String, Object> parentIdFields,
                                         ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_INSGRP_VIS_STR(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_INSGRP_VIS_STR(targetElement, (InsightGroupVisualStructure)sourceEntity);
  }

  private void beforeChangeElement_INSGRP_VIS_STR(DataElement sourceElement, DataTransferObject changedDto,
                                                  BusinessEntity originalEntity) {
    // The DTO is narrowed to InsightGroupVisualStructure_DTO and the original entity to
    // InsightGroupVisualStructure.
    beforeChangeElement_INSGRP_VIS_STR(sourceElement, (InsightGroupVisualStructure_DTO)changedDto,
                                       (InsightGroupVisualStructure)originalEntity);
  }

  private void beforeAddElement_INSGRP_VIS_STR(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_INSGRP_VIS_STR(sourceElement, (InsightGroupVisualStructure_DTO)newDto);
  }

  private void afterChangeElement_INSGRP_VIS_STR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_INSGRP_VIS_STR(sourceElement, (InsightGroupVisualStructure)targetEntity);
  }

  private void afterAddElement_INSGRP_VIS_STR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_INSGRP_VIS_STR(sourceElement, (InsightGroupVisualStructure)targetEntity);
  }

  /**
   * Unchecked cast back to E; the element must be an InsightGroupVisualStructure and the id an
   * InsightGroupVisualStructure_Id.
   */
  private <E extends BusinessEntity> E copyEntity_INSGRP_VIS_STR(E original, Map<String, Object> newIdFields, EntityId<E> newId,
                                                                 DataElementDefinition childDefinition) {
    return (E)copyEntity_INSGRP_VIS_STR((InsightGroupVisualStructure)original, newIdFields, (InsightGroupVisualStructure_Id)newId,
                                        childDefinition);
  }

  protected void afterPopulateElement_INSGRP_VIS_STR(DataElement targetDataElement,
                                                     InsightGroupVisualStructure sourceInsightGroupVisualStructure) {
  }

  protected void beforeChangeElement_INSGRP_VIS_STR(DataElement sourceDataElement,
                                                    InsightGroupVisualStructure_DTO changedDTO,
                                                    InsightGroupVisualStructure originalInsightGroupVisualStructure) {
  }

  protected void beforeAddElement_INSGRP_VIS_STR(DataElement sourceDataElement,
                                                 InsightGroupVisualStructure_DTO newInsightGroupVisualStructureDTO) {
  }

  protected void afterChangeElement_INSGRP_VIS_STR(DataElement sourceDataElement,
                                                   InsightGroupVisualStructure targetInsightGroupVisualStructure) {
  }

  protected void afterAddElement_INSGRP_VIS_STR(DataElement sourceDataElement,
                                                InsightGroupVisualStructure targetInsightGroupVisualStructure) {
  }

  /**
   * Default returns the result of privateCopyEntity for this element unchanged.
   */
  protected InsightGroupVisualStructure copyEntity_INSGRP_VIS_STR(InsightGroupVisualStructure originalInsightGroupVisualStructure,
                                                                 Map<String, Object> newIdFields,
                                                                 InsightGroupVisualStructure_Id newId,
                                                                 DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInsightGroupVisualStructure, newIdFields, newId, childDefinition);
  }

  /**
   * Passes only the narrowed id, as the other two lists do.
   */
  private void aboutToDeleteElement_INSGRP_VIS_STR(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_INSGRP_VIS_STR(sourceElement, (InsightGroupVisualStructure_Id)targetId);
  }

  protected void aboutToDeleteElement_INSGRP_VIS_STR(DataElement sourceElement,
                                                     InsightGroupVisualStructure_Id targetInsightGroupVisualStructureId) {
  }

  /**
   * Narrows the parent to InsightGroup; the typed default binds nothing.
   */
  private void bindListQuery_INSGRP_VIS_STR(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_INSGRP_VIS_STR(query, (InsightGroup)parentEntity);
  }

  protected void bindListQuery_INSGRP_VIS_STR(BindableQuery query, InsightGroup parentInsightGroup) {
  }

  private void afterSaveList_INSGRP_VIS_STR(ItemList<DataElement> sourceList, SimpleEntityList entityList,
                                            BusinessEntity parentEntity) {
    afterSaveList_INSGRP_VIS_STR(sourceList, (InsightGroupVisualStructures)entityList, (InsightGroup)parentEntity);
  }

  /**
   * Last empty hook; as with every typed hook in this class, it has an effect only when a subclass
   * overrides it.
   */
  protected void afterSaveList_INSGRP_VIS_STR(ItemList<DataElement> sourceList,
                                              InsightGroupVisualStructures visualStructures, InsightGroup parentInsightGroup) {
  }
}
