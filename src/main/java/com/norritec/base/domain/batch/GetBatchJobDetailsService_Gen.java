package com.norritec.base.domain.batch;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base class for the batch job details service.
 * Dispatches the list callbacks to per-list hooks that subclasses can override.
 */
abstract class GetBatchJobDetailsService_Gen extends AbstractPageMaintenance {

  /**
   * Fields that deal with structure
   */
  public interface STRUCTURE {

    // simple fields

    StringField BATCH_CD = new StringField("BATCH_CD");

    /**
     * Both type arguments are BatchJobStatusLookup, so the field's values are read and written as
     * that lookup's constants.
     */
    LookupField < BatchJobStatusLookup, BatchJobStatusLookup > BATCH_JOB_STAT_FLG =
        new LookupField<BatchJobStatusLookup, BatchJobStatusLookup>("BATCH_JOB_STAT_FLG");

    BigIntegerField BATCH_NBR = new BigIntegerField("BATCH_NBR");

    /**
     * Start and end times are carried as strings, not as date-time fields.
     */
    StringField END_DTTM_STR = new StringField("END_DTTM_STR");

    /**
     * PROCESS_DT is a date field, unlike the start and end string fields.
     */
    DateField PROCESS_DT = new DateField("PROCESS_DT");

    LookupField < RunStatusLookup, RunStatusLookup > RUN_STATUS = new LookupField<RunStatusLookup, RunStatusLookup>("RUN_STATUS");

    /**
     * START_DTTM_STR and END_DTTM_STR also exist inside list_BATCH_INSTANCE_LIST as separate
     * constants with the same field names, so references need the qualifying interface.
     */
    StringField START_DTTM_STR = new StringField("START_DTTM_STR");

    // child lists

    interface list_BATCH_INSTANCE_LIST {

      /**
       * The dispatchers below compare listName against this name; changing it here needs the same
       * change in every dispatcher.
       */
      ServiceListConstant name = new ServiceListConstant("BATCH_INSTANCE_LIST");

      // list fields

      StringField END_DTTM_STR = new StringField("END_DTTM_STR");

      StringField F1_BATCH_INSTANCE_INFO = new StringField("F1_BATCH_INSTANCE_INFO");

      BigIntegerField SCHEDULER_ID = new BigIntegerField("SCHEDULER_ID");

      StringField START_DTTM_STR = new StringField("START_DTTM_STR");
    }

    /**
     * Child list of per-thread rows, each keyed by a thread number and carrying a thread status
     * lookup.
     */
    interface list_RUN_INFO_LIST {

      ServiceListConstant name = new ServiceListConstant("RUN_INFO_LIST");

      // list fields

      BigIntegerField BATCH_THREAD_NBR = new BigIntegerField("BATCH_THREAD_NBR");

      StringField THREAD_INFO = new StringField("THREAD_INFO");

      LookupField < ThreadStatusLookup, ThreadStatusLookup > THREAD_STATUS = new LookupField<ThreadStatusLookup, ThreadStatusLookup>("THREAD_STATUS");
    }

    /**
     * Child list of message rows; SEQ_NUM is the only numeric field.
     */
    interface list_RUN_MESSAGE_LIST {

      ServiceListConstant name = new ServiceListConstant("RUN_MESSAGE_LIST");

      // list fields

      StringField MESSAGE_TEXT = new StringField("MESSAGE_TEXT");

      BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");
    }

    /**
     * Header values are declared apart from the simple fields and child lists above.
     */
    interface HEADER {

      StringHeaderField BATCH_JOB_ID = new StringHeaderField("BATCH_JOB_ID");
    }
  }

  /**
   * No defaults are defined, so nothing is prefilled from this interface.
   */
  public interface DEFAULTS {

    // none defined
  }

  /**
   * This method will be called after the element is populated 
   * Invoked for child elements except the root element.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {

    // Each literal sits on the left of equals, so a null list name goes to invalidList and does
    // not raise NullPointerException. These literals must match the ServiceListConstant names in
    // STRUCTURE. A list renamed in only one place falls through to invalidList.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      afterPopulateElement_BATCH_INSTANCE_LIST(targetElement, sourceEntity);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      afterPopulateElement_RUN_INFO_LIST(targetElement, sourceEntity);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      afterPopulateElement_RUN_MESSAGE_LIST(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be called before the element is updated. 
   * Invoked for child elements except the root element.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {

    // Only the three list names declared in STRUCTURE have hooks; any other name, including null,
    // goes to invalidList.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      beforeChangeElement_BATCH_INSTANCE_LIST(element, sourceDto, originalEntity);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      beforeChangeElement_RUN_INFO_LIST(element, sourceDto, originalEntity);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      beforeChangeElement_RUN_MESSAGE_LIST(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be called before the element is added. 
   * Invoked for child elements except the root element.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {

    // The same three-way dispatch as the change path; the add hooks receive the new DTO before it
    // is added.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      beforeAddElement_BATCH_INSTANCE_LIST(sourceElement, newDto);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      beforeAddElement_RUN_INFO_LIST(sourceElement, newDto);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      beforeAddElement_RUN_MESSAGE_LIST(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be called after the element is updated. 
   * Invoked for child elements except the root element.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {

    // After-change hooks get the updated entity, not the DTO seen by the before-change hook.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      afterChangeElement_BATCH_INSTANCE_LIST(element, entity);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      afterChangeElement_RUN_INFO_LIST(element, entity);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      afterChangeElement_RUN_MESSAGE_LIST(element, entity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be called after the element is added. 
   * Invoked for child elements except the root element.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {

    // After-add hooks get the newly added target entity.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      afterAddElement_BATCH_INSTANCE_LIST(sourceElement, targetEntity);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      afterAddElement_RUN_INFO_LIST(sourceElement, targetEntity);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      afterAddElement_RUN_MESSAGE_LIST(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be called before delete occurs. 
   * Should throw an exception to veto delete.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {

    // A delete is vetoed only by a hook throwing. The default hooks below are empty and do not
    // veto, so deletes in all three lists go ahead unless a subclass overrides them.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      aboutToDeleteElement_BATCH_INSTANCE_LIST(sourceElement, targetId);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      aboutToDeleteElement_RUN_INFO_LIST(sourceElement, targetId);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      aboutToDeleteElement_RUN_MESSAGE_LIST(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * This method will be called after the list is populated. 
   * Invoked for top level lists.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {

    // The list-level hook runs once per list with the populated target list and its source, unlike
    // the per-element populate hook.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      afterPopulateList_BATCH_INSTANCE_LIST(targetList, sourceList, sourceListParent);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      afterPopulateList_RUN_INFO_LIST(targetList, sourceList, sourceListParent);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      afterPopulateList_RUN_MESSAGE_LIST(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Method to allow subclasses to add parameters to queries
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {

    // The default per-list hooks bind nothing, so each list query runs with only the parameters
    // the base class supplies.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      bindListQuery_BATCH_INSTANCE_LIST(query, parentEntity);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      bindListQuery_RUN_INFO_LIST(query, parentEntity);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      bindListQuery_RUN_MESSAGE_LIST(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Method for copying a list
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {

    // The default hooks for all three lists delegate to privateCopyList, so overriding one
    // replaces the default copy for that list only.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      copyList_BATCH_INSTANCE_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      copyList_RUN_INFO_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      copyList_RUN_MESSAGE_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Method for copying an entity
   */
  @Override
  protected final < E extends BusinessEntity > E copyEntity(E original, Map<String, Object> newIdFields,
      EntityId < E > newId, DataElementDefinition childDefinition, String listName) {

    // Each branch returns the hook's result directly, so the caller gets back the same entity type
    // E it passed in.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      return copyEntity_BATCH_INSTANCE_LIST(original, newIdFields, newId, childDefinition);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      return copyEntity_RUN_INFO_LIST(original, newIdFields, newId, childDefinition);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      return copyEntity_RUN_MESSAGE_LIST(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      // This return satisfies the compiler; null reaches the caller only if invalidList returns
      // normally.
      return null;
    }
  }

  /**
   * This method will be called after the list items have been saved. 
   * Invoked for top level lists.
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {

    // No list here has an after-save hook, so every name, including the three declared lists, is
    // passed to invalidList.
    invalidList(listName);
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

    // Unlike the other dispatchers, createList reads the list name from the item list itself and
    // not from a parameter.
    String listName = itemList.getName();

    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      // Only the five-argument overload is called. The four-argument deprecated overloads are
      // final and empty, so subclass logic belongs in this one.
      createList_BATCH_INSTANCE_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      createList_RUN_INFO_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      createList_RUN_MESSAGE_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * save a list onto the business entity from the input data element
   * Invoked for top level lists.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {

    // Save hooks receive the whole item list together with the parent element and entity; the
    // defaults below do nothing.
    if ("BATCH_INSTANCE_LIST".equals(listName)) {
      saveList_BATCH_INSTANCE_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("RUN_INFO_LIST".equals(listName)) {
      saveList_RUN_INFO_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else if ("RUN_MESSAGE_LIST".equals(listName)) {
      saveList_RUN_MESSAGE_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else {
      invalidList(listName);
    }

  }

  /**
   * This method will be called after the list is populated. 
   * Invoked for top level lists.
   */
  protected void afterPopulateList_BATCH_INSTANCE_LIST(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Method for copying a list
   */
  protected void copyList_BATCH_INSTANCE_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    // An override replaces this default copy; without a call to privateCopyList the default
    // copying for this list does not happen.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * This method will be called after the element is populated 
   * Invoked for child elements except the root element.
   */
  protected void afterPopulateElement_BATCH_INSTANCE_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * This method will be called before the element is updated. 
   * Invoked for child elements except the root element.
   */
  protected void beforeChangeElement_BATCH_INSTANCE_LIST(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  /**
   * This method will be called before the element is added. 
   * Invoked for child elements except the root element.
   */
  protected void beforeAddElement_BATCH_INSTANCE_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  /**
   * This method will be called after the element is updated. 
   * Invoked for child elements except the root element.
   */
  protected void afterChangeElement_BATCH_INSTANCE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * This method will be called after the element is added. 
   * Invoked for child elements except the root element.
   */
  protected void afterAddElement_BATCH_INSTANCE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Method for copying an entity
   */
  protected < E extends BusinessEntity > E copyEntity_BATCH_INSTANCE_LIST(E original,
      Map<String, Object> newIdFields, EntityId < E > newId, DataElementDefinition childDefinition) {

    // Overriding this replaces the default privateCopyEntity copy; the entity returned is the one
    // copyEntity hands back for this list.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * This method will be called before delete occurs. 
   * Should throw an exception to veto delete.
   */
  protected void aboutToDeleteElement_BATCH_INSTANCE_LIST(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Method to allow subclasses to add parameters to queries
   */
  protected void bindListQuery_BATCH_INSTANCE_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  protected void createList_BATCH_INSTANCE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  @Deprecated
  protected final void createList_BATCH_INSTANCE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * save a list onto the business entity from the input data element
   * Invoked for top level lists.
   */
  protected void saveList_BATCH_INSTANCE_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * This method will be called after the list is populated. 
   * Invoked for top level lists.
   */
  protected void afterPopulateList_RUN_INFO_LIST(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Method for copying a list
   */
  protected void copyList_RUN_INFO_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    // An override replaces this default copy; without a call to privateCopyList the default
    // copying for this list does not happen.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * This method will be called after the element is populated 
   * Invoked for child elements except the root element.
   */
  protected void afterPopulateElement_RUN_INFO_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * This method will be called before the element is updated. 
   * Invoked for child elements except the root element.
   */
  protected void beforeChangeElement_RUN_INFO_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  /**
   * This method will be called before the element is added. 
   * Invoked for child elements except the root element.
   */
  protected void beforeAddElement_RUN_INFO_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  /**
   * This method will be called after the element is updated. 
   * Invoked for child elements except the root element.
   */
  protected void afterChangeElement_RUN_INFO_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * This method will be called after the element is added. 
   * Invoked for child elements except the root element.
   */
  protected void afterAddElement_RUN_INFO_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Method for copying an entity
   */
  protected < E extends BusinessEntity > E copyEntity_RUN_INFO_LIST(E original,
      Map<String, Object> newIdFields, EntityId < E > newId, DataElementDefinition childDefinition) {

    // Overriding this replaces the default privateCopyEntity copy; the entity returned is the one
    // copyEntity hands back for this list.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * This method will be called before delete occurs. 
   * Should throw an exception to veto delete.
   */
  protected void aboutToDeleteElement_RUN_INFO_LIST(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Method to allow subclasses to add parameters to queries
   */
  protected void bindListQuery_RUN_INFO_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  protected void createList_RUN_INFO_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  @Deprecated
  protected final void createList_RUN_INFO_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * save a list onto the business entity from the input data element
   * Invoked for top level lists.
   */
  protected void saveList_RUN_INFO_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * This method will be called after the list is populated. 
   * Invoked for top level lists.
   */
  protected void afterPopulateList_RUN_MESSAGE_LIST(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Method for copying a list
   */
  protected void copyList_RUN_MESSAGE_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {

    // An override replaces this default copy; without a call to privateCopyList the default
    // copying for this list does not happen.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * This method will be called after the element is populated 
   * Invoked for child elements except the root element.
   */
  protected void afterPopulateElement_RUN_MESSAGE_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * This method will be called before the element is updated. 
   * Invoked for child elements except the root element.
   */
  protected void beforeChangeElement_RUN_MESSAGE_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  /**
   * This method will be called before the element is added. 
   * Invoked for child elements except the root element.
   */
  protected void beforeAddElement_RUN_MESSAGE_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  /**
   * This method will be called after the element is updated. 
   * Invoked for child elements except the root element.
   */
  protected void afterChangeElement_RUN_MESSAGE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * This method will be called after the element is added. 
   * Invoked for child elements except the root element.
   */
  protected void afterAddElement_RUN_MESSAGE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Method for copying an entity
   */
  protected < E extends BusinessEntity > E copyEntity_RUN_MESSAGE_LIST(E original,
      Map<String, Object> newIdFields, EntityId < E > newId, DataElementDefinition childDefinition) {

    // Overriding this replaces the default privateCopyEntity copy; the entity returned is the one
    // copyEntity hands back for this list.
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * This method will be called before delete occurs. 
   * Should throw an exception to veto delete.
   */
  protected void aboutToDeleteElement_RUN_MESSAGE_LIST(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Method to allow subclasses to add parameters to queries
   */
  protected void bindListQuery_RUN_MESSAGE_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  protected void createList_RUN_MESSAGE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * create a list on the business entity from the input data element
   * Invoked for top level lists.
   */
  @Deprecated
  protected final void createList_RUN_MESSAGE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * save a list onto the business entity from the input data element
   * Invoked for top level lists.
   */
  protected void saveList_RUN_MESSAGE_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
