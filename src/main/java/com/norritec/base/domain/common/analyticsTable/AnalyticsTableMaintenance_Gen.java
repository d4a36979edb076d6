/*
 * Page maintenance base for an AnalyticsTable entity and its one child list, "fields", meant to be
 * subclassed. Each final override of an EntityPageMaintenance hook casts the generic entity, DTO
 * or id to its AnalyticsTable or AnalyticsTableField type and forwards it to a protected hook of
 * the same name that does nothing by default. List hooks first check the list name: "fields" is
 * routed to its hook, and any other name goes to invalidList. STRUCTURE names the row, header and
 * list fields as string-keyed constants. Copying an entity or list falls back to privateCopyEntity
 * and privateCopyList unless a subclass overrides it.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AggregationRuleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FieldTypeFlagLookup;
import com.norritec.base.api.lookup.ProcessingOptionLookup;
import com.norritec.base.api.lookup.TableTypeFlagLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Subclasses override only the protected typed hooks, because the generic overrides are final and
 * always pass through the casts and the list-name dispatch below.
 */
abstract class AnalyticsTableMaintenance_Gen extends EntityPageMaintenance<AnalyticsTable> {
  /**
   * Each constant wraps the element key it reads or writes. A key renamed here must also be
   * renamed wherever elements are built with that key.
   */
  public static interface STRUCTURE {

    static final LookupRowField<TableTypeFlagLookup, TableTypeFlagLookup> F1_BI_TABLE_TYPE_FLG = new LookupRowField<>("F1_BI_TABLE_TYPE_FLG");

    static final StringRowField F1_BI_NAME = new StringRowField("F1_BI_NAME");

    static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    static final StringRowField F1_BI_HIER_DEFN = new StringRowField("F1_BI_HIER_DEFN");

    static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    static final StringRowField F1_BI_TBL_NAME = new StringRowField("F1_BI_TBL_NAME");

    static final StringRowField TBL_NAME = new StringRowField("TBL_NAME");

    static final StringRowField DESCR100 = new StringRowField("DESCR100");

    static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");

    /**
     * The header key F1_BI_TBL_NAME is the same string as the root row field and the list field of
     * that name, so all three point at the same key in their scopes.
     */
    public static interface HEADER {

      final StringHeaderField F1_BI_TBL_NAME = new StringHeaderField("F1_BI_TBL_NAME");
    }

    /**
     * list_fields.name holds "fields", the same literal that every list dispatcher below compares
     * against, so the two must change together.
     */
    public static interface list_fields {

      static final ServiceListConstant name = new ServiceListConstant("fields");

      static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      static final LookupRowField<ProcessingOptionLookup, ProcessingOptionLookup> F1_PROC_OPT_FLG = new LookupRowField<>("F1_PROC_OPT_FLG");

      static final BooleanRowField F1_DEGENERATE_SW = new BooleanRowField("F1_DEGENERATE_SW");

      static final StringRowField LOGICAL_DM_NAME = new StringRowField("LOGICAL_DM_NAME");

      static final LookupRowField<FieldTypeFlagLookup, FieldTypeFlagLookup> F1_BI_FLD_TYPE_FLG = new LookupRowField<>("F1_BI_FLD_TYPE_FLG");

      static final BooleanRowField F1_INTERNAL_SW = new BooleanRowField("F1_INTERNAL_SW");

      static final BooleanRowField F1_HIDE_TIME_SW = new BooleanRowField("F1_HIDE_TIME_SW");

      static final BigIntegerRowField F1_DISP_SEQ_NUM = new BigIntegerRowField("F1_DISP_SEQ_NUM");

      static final StringRowField F1_BUCKET_BO = new StringRowField("F1_BUCKET_BO");

      static final StringRowField BI_ELEM_NAME = new StringRowField("BI_ELEM_NAME");

      static final LookupRowField<AggregationRuleLookup, AggregationRuleLookup> F1_AGG_RULE_FLG = new LookupRowField<>("F1_AGG_RULE_FLG");

      static final StringRowField OVRD_FLD_NAME = new StringRowField("OVRD_FLD_NAME");

      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

      static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");

      static final StringRowField F1_CALC_EXP = new StringRowField("F1_CALC_EXP");

      static final StringRowField FLD_NAME = new StringRowField("FLD_NAME");

      static final StringRowField F1_BI_TBL_NAME = new StringRowField("F1_BI_TBL_NAME");
    }
  }

  /**
   * Holds no default values, so nothing is applied by default from here.
   */
  public static interface DEFAULTS {

  }

  /**
   * The root casts assume the framework passes AnalyticsTable entities and AnalyticsTable_DTO
   * objects; any other runtime type fails with ClassCastException before a subclass hook runs.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (AnalyticsTable)sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (AnalyticsTable_DTO)newDTO, (AnalyticsTable)originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (AnalyticsTable)targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (AnalyticsTable_DTO)newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (AnalyticsTable)newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (AnalyticsTable)targetEntity);
  }

  @Override
  protected final AnalyticsTable copyEntityRoot(AnalyticsTable original, Map<String, Object> newIdFields, EntityId<? super AnalyticsTable> newId, DataElementDefinition childDefinition) {
    // The cast to AnalyticsTable_Id selects the typed overload below. Without it, the call would
    // resolve to this method again.
    return copyEntityRoot(original, newIdFields, (AnalyticsTable_Id)newId, childDefinition);
  }

  /**
   * Called after the root auxiliary class has been populated into the data element.
   */
  protected void afterReadRoot(DataElement targetElement, AnalyticsTable sourceAnalyticsTable) {
  }

  /**
   * Called before the root auxiliary class is copied onto the entity.
   */
  protected void beforeChangeRoot(DataElement sourceElement, AnalyticsTable_DTO newDTO, AnalyticsTable originalAnalyticsTable) {
  }

  /**
   * Called after the root entity has been changed and before it is saved.
   */
  protected void afterChangeRoot(DataElement sourceElement, AnalyticsTable targetAnalyticsTable) {
  }

  /**
   * Called to populate the auxiliary class of a new entity from a data element.
   */
  protected void beforeAddRoot(DataElement sourceElement, AnalyticsTable_DTO newDTO) {
  }

  /**
   * Called after a new entity is created and before it is saved.
   */
  protected void afterAddRoot(DataElement sourceElement, AnalyticsTable newAnalyticsTable) {
  }

  /**
   * Called before the entity is deleted.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, AnalyticsTable targetAnalyticsTable) {
  }

  /**
   * Create a new entity from an existing one in the same subclass.
   */
  protected AnalyticsTable copyEntityRoot(AnalyticsTable originalAnalyticsTable, Map<String, Object> newIdFields, AnalyticsTable_Id newId, DataElementDefinition childDefinition) {
    // With no override, the copy is the base class's privateCopyEntity with the new id fields and
    // child definition passed through unchanged.
    return privateCopyEntity(originalAnalyticsTable, newIdFields, newId, childDefinition);
  }

  /**
   * Calling equals on the "fields" literal lets a null listName fall through to invalidList
   * without a NullPointerException. The return stops invalidList from also running for a handled
   * list.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("fields".equals(listName)) {
      afterPopulateElement_fields(targetElement, sourceEntity);
      return;
    }
    // Reached for every list name except "fields". The same pattern repeats in each list hook
    // below.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("fields".equals(listName)) {
      beforeChangeElement_fields(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("fields".equals(listName)) {
      beforeAddElement_fields(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("fields".equals(listName)) {
      afterChangeElement_fields(element, entity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("fields".equals(listName)) {
      afterAddElement_fields(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("fields".equals(listName)) {
      aboutToDeleteElement_fields(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("fields".equals(listName)) {
      afterPopulateList_fields(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("fields".equals(listName)) {
      bindListQuery_fields(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("fields".equals(listName)) {
      copyList_fields(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * Generic over E so the framework gets back the same entity type it passed in.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected final < E extends BusinessEntity >E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("fields".equals(listName)) {
      return copyEntity_fields(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    // Returns null only if invalidList returns normally instead of throwing.
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("fields".equals(listName)) {
      afterSaveList_fields(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * This hook handles no list name at all, so every call goes to invalidList with the name read
   * from the item list.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    final String listName = itemList.getName();
    invalidList(listName);
  }

  /**
   * As with createList, no list is saved here, and every name reaches invalidList.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }

  /**
   * The private and protected overloads share a name. The casts in the call make the compiler pick
   * the protected typed version; dropping them would make this method call itself without end.
   */
  private void afterPopulateList_fields(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_fields(targetList, (AnalyticsTableFields)sourceList, (AnalyticsTable)sourceListParent);
  }

  /**
   * Called after the list auxiliary class has been populated into the data element.
   */
  protected void afterPopulateList_fields(ItemList<DataElement> targetList, AnalyticsTableFields fields, AnalyticsTable sourceAnalyticsTable) {
  }

  private void copyList_fields(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_fields((AnalyticsTable)originalOwner, (AnalyticsTable)newOwner, parentIdFields, listDef);
  }

  /**
   * Called to copy a list from one entity to another.
   */
  protected void copyList_fields(AnalyticsTable originalOwner, AnalyticsTable newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // With no override, the list is copied by the base class's privateCopyList with the parent id
    // fields and list definition unchanged.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  @SuppressWarnings("unused")
  private void afterPopulateElement_fields(DataElement targetElement, BusinessEntity sourceEntity) {
    // Casts the child to AnalyticsTableField, the element type of the "fields" list, and not to
    // the root AnalyticsTable.
    afterPopulateElement_fields(targetElement, (AnalyticsTableField)sourceEntity);
  }

  @SuppressWarnings("unused")
  private void beforeChangeElement_fields(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_fields(sourceElement, (AnalyticsTableField_DTO)changedDto, (AnalyticsTableField)originalEntity);
  }

  @SuppressWarnings("unused")
  private void beforeAddElement_fields(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_fields(sourceElement, (AnalyticsTableField_DTO)newDto);
  }

  @SuppressWarnings("unused")
  private void afterChangeElement_fields(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_fields(sourceElement, (AnalyticsTableField)targetEntity);
  }

  @SuppressWarnings("unused")
  private void afterAddElement_fields(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_fields(sourceElement, (AnalyticsTableField)targetEntity);
  }

  @SuppressWarnings({ "unused", "unchecked" })
  private < E extends BusinessEntity >E copyEntity_fields(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The typed copy returns an AnalyticsTableField. The unchecked cast back to E is correct only
    // because E is AnalyticsTableField for this list.
    return (E)copyEntity_fields((AnalyticsTableField)original, newIdFields, (AnalyticsTableField_Id)newId, childDefinition);
  }

  /**
   * Called after the auxiliary class has been populated into the data element.
   */
  protected void afterPopulateElement_fields(DataElement targetDataElement, AnalyticsTableField sourceAnalyticsTableField) {
  }

  /**
   * Subclass hook that receives the changed field DTO together with the field entity in its
   * unchanged state; it does nothing by default.
   */
  protected void beforeChangeElement_fields(DataElement sourceDataElement, AnalyticsTableField_DTO changedDTO, AnalyticsTableField originalAnalyticsTableField) {
  }

  /**
   * Called to populate a new entity from an auxiliary class.
   */
  protected void beforeAddElement_fields(DataElement sourceDataElement, AnalyticsTableField_DTO newAnalyticsTableFieldDTO) {
  }

  /**
   * Called after the entity has changed and before it is saved.
   */
  protected void afterChangeElement_fields(DataElement sourceDataElement, AnalyticsTableField targetAnalyticsTableField) {
  }

  /**
   * Called after a new entity is created and before it is saved.
   */
  protected void afterAddElement_fields(DataElement sourceDataElement, AnalyticsTableField targetAnalyticsTableField) {
  }

  /**
   * Create a new entity by copying an existing entity.
   */
  protected AnalyticsTableField copyEntity_fields(AnalyticsTableField originalAnalyticsTableField, Map<String, Object> newIdFields, AnalyticsTableField_Id newId, DataElementDefinition childDefinition) {
    // With no override, child field rows are copied the same way as the root, through
    // privateCopyEntity.
    return privateCopyEntity(originalAnalyticsTableField, newIdFields, newId, childDefinition);
  }

  /**
   * Deletion passes only the id, narrowed to AnalyticsTableField_Id, so a subclass sees no entity
   * here.
   */
  private void aboutToDeleteElement_fields(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_fields(sourceElement, (AnalyticsTableField_Id)targetId);
  }

  /**
   * Called before the target entity is removed from the list.
   */
  protected void aboutToDeleteElement_fields(DataElement sourceElement, AnalyticsTableField_Id targetAnalyticsTableFieldId) {
  }

  @SuppressWarnings("unused")
  private void bindListQuery_fields(BindableQuery query, BusinessEntity parentEntity) {
    // Narrows the parent to AnalyticsTable so a subclass can bind parameters taken from the owning
    // table; with no override, nothing extra is bound.
    bindListQuery_fields(query, (AnalyticsTable)parentEntity);
  }

  /**
   * Called to bind the query to load the list.
   */
  protected void bindListQuery_fields(BindableQuery query, AnalyticsTable parentAnalyticsTable) {
  }

  @SuppressWarnings("unused")
  private void afterSaveList_fields(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // Casts the saved entity list to AnalyticsTableFields and its parent to AnalyticsTable before
    // calling the typed hook.
    afterSaveList_fields(sourceList, (AnalyticsTableFields)entityList, (AnalyticsTable)parentEntity);
  }

  /**
   * Called after the list is saved and before the parent element and entity are saved.
   */
  protected void afterSaveList_fields(ItemList<DataElement> sourceList, AnalyticsTableFields fields, AnalyticsTable parentAnalyticsTable) {
  }
}
