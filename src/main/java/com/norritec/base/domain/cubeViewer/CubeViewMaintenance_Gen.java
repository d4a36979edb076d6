/*
 * Adapts the generic page-maintenance base to the CubeView entity and its two child lists,
 * CUBE_VIEW_LOG and CUBE_VIEW_LOG_PARM. The base calls the final overrides with base types
 * (BusinessEntity, DataTransferObject, EntityId, SimpleEntityList). Each override casts those
 * arguments to the concrete CubeView, log or log-parameter types and forwards them to a protected
 * typed hook, which a subclass overrides only where it needs behaviour. List-level callbacks first
 * pick the typed hook by comparing the list name string, and any other name goes to invalidList.
 * Most typed hooks are empty, and the copy hooks delegate to the base privateCopyEntity and
 * privateCopyList.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.AccessTypeLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so it only takes effect through a subclass in this package. The
 * subclass gets every dispatch and cast for free and overrides only the typed hooks it needs.
 */
abstract class CubeViewMaintenance_Gen extends EntityPageMaintenance<CubeView> {

  /**
   * Declares no constants, so a default-value lookup through this interface finds nothing.
   */
  public interface DEFAULTS {

  }

  /**
   * Field constants, each built from the column name it is named after. The wrapper class fixes
   * how the value is read: string, date-time, BigInteger, XML or a lookup type. Top-level members
   * describe the root CubeView row, HEADER holds the header key, and each list_ interface holds
   * one child list's name and columns.
   */
  public interface STRUCTURE {

    StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");

    /**
     * Both type parameters are AccessTypeLookup, so the stored value and the exposed value are the
     * same lookup type.
     */
    LookupRowField<AccessTypeLookup, AccessTypeLookup> ACCESS_TYPE_FLG = new LookupRowField<>("ACCESS_TYPE_FLG");

    StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

    StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");

    /**
     * BO_XML_DATA_AREA and VIEW_DATA are the two XML-typed root fields; all other root fields are
     * strings, date-times, a lookup or a BigInteger.
     */
    XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

    StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    StringRowField CUBE_TYPE_CD = new StringRowField("CUBE_TYPE_CD");

    StringRowField CUBE_VIEW_CD = new StringRowField("CUBE_VIEW_CD");

    StringRowField DESCR100 = new StringRowField("DESCR100");

    StringRowField DESCRLONG = new StringRowField("DESCRLONG");

    DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");

    StringRowField USER_ID = new StringRowField("USER_ID");

    /**
     * VERSION is read as a BigInteger, and each child list also declares its own VERSION column.
     */
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    XmlTypeRowField VIEW_DATA = new XmlTypeRowField("VIEW_DATA");

    /**
     * The header key is a StringHeaderField, distinct from the CUBE_VIEW_CD StringRowField above,
     * even though both wrap the same name.
     */
    interface HEADER {

      StringHeaderField CUBE_VIEW_CD = new StringHeaderField("CUBE_VIEW_CD");
    }

    /**
     * The name constant wraps "CUBE_VIEW_LOG", the same literal the dispatch methods compare
     * against. If one is renamed without the other, calls for this list fall through to
     * invalidList.
     */
    interface list_CUBE_VIEW_LOG {

      ServiceListConstant name = new ServiceListConstant("CUBE_VIEW_LOG");

      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

      StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");

      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      StringRowField CUBE_VIEW_CD = new StringRowField("CUBE_VIEW_CD");

      StringRowField DESCRLONG = new StringRowField("DESCRLONG");

      DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");

      /**
       * Log entry type is a lookup field typed by LogEntryTypeLookup, unlike the other log
       * columns, which are plain strings, date-times or BigIntegers.
       */
      LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<>("LOG_ENTRY_TYPE_FLG");

      BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

      BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      StringRowField USER_ID = new StringRowField("USER_ID");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * The casts further down treat this list's parent as a CubeViewLog, not a CubeView. So these
     * rows hang under individual log entries, and the list also carries the SEQNO and CUBE_VIEW_CD
     * columns that the log list has.
     */
    interface list_CUBE_VIEW_LOG_PARM {

      ServiceListConstant name = new ServiceListConstant("CUBE_VIEW_LOG_PARM");

      StringRowField CUBE_VIEW_CD = new StringRowField("CUBE_VIEW_CD");

      /**
       * Parameter type is a lookup typed by MessageParameterTypeLookup, and PARM_SEQ is a
       * BigInteger alongside SEQNO.
       */
      LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<>("MSG_PARM_TYP_FLG");

      StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");

      BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");

      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  /**
   * Final so a subclass cannot override the untyped form. It can only override the CubeView-typed
   * overload, which this forwards to after the cast. If the base passes an entity that is not a
   * CubeView, the cast throws ClassCastException before any hook runs.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (CubeView)sourceEntity);
  }

  /**
   * Casts the DTO to CubeView_DTO and the original to CubeView. The hook therefore sees both the
   * incoming values and the entity as it was before the change.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
    BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (CubeView_DTO)newDTO, (CubeView)originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (CubeView)targetEntity);
  }

  /**
   * Only the DTO is passed on an add, since no CubeView entity exists yet at this point.
   */
  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (CubeView_DTO)newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CubeView)newEntity);
  }

  /**
   * Unlike the element-level delete, the root delete hook receives the entity itself, not just its
   * id.
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (CubeView)targetEntity);
  }

  /**
   * Narrows newId to CubeView_Id. The typed overload's return value is passed straight back to the
   * base.
   */
  @Override
  protected final CubeView copyEntityRoot(CubeView original, Map<String, Object> newIdFields,
    EntityId<? super CubeView> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (CubeView_Id)newId, childDefinition);
  }

  /**
   * Default no-op. The typed root hooks here do nothing unless a subclass overrides them, so the
   * base behaviour runs unchanged.
   */
  protected void afterReadRoot(DataElement targetElement, CubeView sourceCubeView) {

  }

  protected void beforeChangeRoot(DataElement sourceElement, CubeView_DTO newDTO,
    CubeView originalCubeView) {

  }

  protected void afterChangeRoot(DataElement sourceElement, CubeView targetCubeView) {

  }

  protected void beforeAddRoot(DataElement sourceElement, CubeView_DTO newDTO) {

  }

  protected void afterAddRoot(DataElement sourceElement, CubeView newCubeView) {

  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CubeView targetCubeView) {

  }

  /**
   * Default copy delegates to the base privateCopyEntity with the same arguments. An override that
   * does not call it replaces the base copy of the root completely.
   */
  @SuppressWarnings ("rawtypes")
  protected CubeView copyEntityRoot(CubeView originalCubeView, Map<String, Object> newIdFields,
    CubeView_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCubeView, newIdFields, newId, childDefinition);
  }

  /**
   * Dispatch pattern shared by the list callbacks below: an exact, case-sensitive match against
   * the literal, with the literal on the left so a null listName gives false instead of throwing.
   * The return after each match keeps a handled name from reaching invalidList. For example,
   * "cube_view_log" in lower case matches neither branch and goes to invalidList.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName,
    BusinessEntity sourceEntity) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      afterPopulateElement_CUBE_VIEW_LOG(targetElement, sourceEntity);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      afterPopulateElement_CUBE_VIEW_LOG_PARM(targetElement, sourceEntity);
      return;
    }
    // Reached only for a name that equals neither list literal.
    invalidList(listName);
  }

  /**
   * sourceDto and originalEntity are forwarded untyped; the per-list private helper does the
   * casts.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName,
    DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      beforeChangeElement_CUBE_VIEW_LOG(element, sourceDto, originalEntity);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      beforeChangeElement_CUBE_VIEW_LOG_PARM(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName,
    DataTransferObject newDto) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      beforeAddElement_CUBE_VIEW_LOG(sourceElement, newDto);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      beforeAddElement_CUBE_VIEW_LOG_PARM(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName,
    BusinessEntity entity) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      afterChangeElement_CUBE_VIEW_LOG(element, entity);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      afterChangeElement_CUBE_VIEW_LOG_PARM(element, entity);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName,
    BusinessEntity targetEntity) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      afterAddElement_CUBE_VIEW_LOG(sourceElement, targetEntity);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      afterAddElement_CUBE_VIEW_LOG_PARM(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * The delete callback passes only an EntityId. The per-list helpers cast it to the list's id
   * type, so the typed hook never receives the entity.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
    EntityId targetId) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      aboutToDeleteElement_CUBE_VIEW_LOG(sourceElement, targetId);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      aboutToDeleteElement_CUBE_VIEW_LOG_PARM(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
    SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      afterPopulateList_CUBE_VIEW_LOG(targetList, sourceList, sourceListParent);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      afterPopulateList_CUBE_VIEW_LOG_PARM(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Lets a subclass add bindings to the query that loads a child list, given the parent entity.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
    BusinessEntity parentEntity) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      bindListQuery_CUBE_VIEW_LOG(query, parentEntity);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      bindListQuery_CUBE_VIEW_LOG_PARM(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * parentIdFields and listDef are passed through unchanged. Only the two owner entities are
   * narrowed, in the per-list helper.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      copyList_CUBE_VIEW_LOG(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      copyList_CUBE_VIEW_LOG_PARM(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * Returns whatever the per-list copy returns, cast back to the caller's E. The null after
   * invalidList is returned only if invalidList returns instead of throwing.
   */
  @Override
  @SuppressWarnings ("rawtypes")
  protected final <E extends BusinessEntity> E copyEntity(E original,
    Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
    String listName) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      return copyEntity_CUBE_VIEW_LOG(original, newIdFields, newId, childDefinition);
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      return copyEntity_CUBE_VIEW_LOG_PARM(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
    SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("CUBE_VIEW_LOG".equals(listName)) {
      afterSaveList_CUBE_VIEW_LOG(sourceList, entityList, parentEntity);
      return;
    }
    if ("CUBE_VIEW_LOG_PARM".equals(listName)) {
      afterSaveList_CUBE_VIEW_LOG_PARM(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * This class handles no list in createList, so every call, whatever the list, goes to
   * invalidList under the item list's own name.
   */
  @Override
  @SuppressWarnings ("unused")
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
    BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  /**
   * Like createList, saveList matches no list name here, so each call ends in invalidList.
   */
  @Override
  @SuppressWarnings ("unused")
  protected final void saveList(String listName, DataElement sourceParentElement,
    BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
    ItemList<DataElement> theList) {
    invalidList(listName);
  }

  /**
   * Narrows the list to CubeViewLogs and its parent to CubeView, the parent type of the log list.
   */
  private void afterPopulateList_CUBE_VIEW_LOG(ItemList<DataElement> targetList,
    SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CUBE_VIEW_LOG(targetList, (CubeViewLogs)sourceList,
      (CubeView)sourceListParent);
  }

  /**
   * Runs after the log list has been filled, with both the filled item list and its source
   * entities. It is empty by default.
   */
  protected void afterPopulateList_CUBE_VIEW_LOG(ItemList<DataElement> targetList,
    CubeViewLogs logs, CubeView sourceCubeView) {

  }

  private void copyList_CUBE_VIEW_LOG(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CUBE_VIEW_LOG((CubeView)originalOwner, (CubeView)newOwner, parentIdFields, listDef);
  }

  /**
   * Default copies the log list by delegating to privateCopyList with both owners as CubeView.
   */
  @SuppressWarnings ("rawtypes")
  protected void copyList_CUBE_VIEW_LOG(CubeView originalOwner, CubeView newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * The element-level casts for the log list all target CubeViewLog or CubeViewLog_DTO. An entity
   * of another type from the base throws ClassCastException here.
   */
  private void afterPopulateElement_CUBE_VIEW_LOG(DataElement targetElement,
    BusinessEntity sourceEntity) {
    afterPopulateElement_CUBE_VIEW_LOG(targetElement, (CubeViewLog)sourceEntity);
  }

  private void beforeChangeElement_CUBE_VIEW_LOG(DataElement sourceElement,
    DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CUBE_VIEW_LOG(sourceElement, (CubeViewLog_DTO)changedDto,
      (CubeViewLog)originalEntity);
  }

  private void beforeAddElement_CUBE_VIEW_LOG(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_CUBE_VIEW_LOG(sourceElement, (CubeViewLog_DTO)newDto);
  }

  private void afterChangeElement_CUBE_VIEW_LOG(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterChangeElement_CUBE_VIEW_LOG(sourceElement, (CubeViewLog)targetEntity);
  }

  private void afterAddElement_CUBE_VIEW_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_CUBE_VIEW_LOG(sourceElement, (CubeViewLog)targetEntity);
  }

  /**
   * The typed copy returns CubeViewLog, which is cast back to E. Because of erasure this cast is
   * unchecked at this point, so a mismatch only shows up where the caller uses the result.
   */
  @SuppressWarnings ("unchecked")
  private <E extends BusinessEntity> E copyEntity_CUBE_VIEW_LOG(E original,
    Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E)copyEntity_CUBE_VIEW_LOG((CubeViewLog)original, newIdFields, (CubeViewLog_Id)newId,
      childDefinition);
  }

  /**
   * Empty element hooks for log rows, so populate, change and add run with no extra behaviour
   * unless overridden.
   */
  protected void afterPopulateElement_CUBE_VIEW_LOG(DataElement targetDataElement,
    CubeViewLog sourceCubeViewLog) {

  }

  protected void beforeChangeElement_CUBE_VIEW_LOG(DataElement sourceDataElement,
    CubeViewLog_DTO changedDTO, CubeViewLog originalCubeViewLog) {

  }

  protected void beforeAddElement_CUBE_VIEW_LOG(DataElement sourceDataElement,
    CubeViewLog_DTO newCubeViewLogDTO) {

  }

  protected void afterChangeElement_CUBE_VIEW_LOG(DataElement sourceDataElement,
    CubeViewLog targetCubeViewLog) {

  }

  protected void afterAddElement_CUBE_VIEW_LOG(DataElement sourceDataElement,
    CubeViewLog targetCubeViewLog) {

  }

  /**
   * Default per-row copy for a log entry delegates to privateCopyEntity, the same path used for
   * the root.
   */
  @SuppressWarnings ("rawtypes")
  protected CubeViewLog copyEntity_CUBE_VIEW_LOG(CubeViewLog originalCubeViewLog,
    Map<String, Object> newIdFields, CubeViewLog_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCubeViewLog, newIdFields, newId, childDefinition);
  }

  /**
   * Casts the id to CubeViewLog_Id, so only the key of the row being deleted reaches the typed
   * hook.
   */
  private void aboutToDeleteElement_CUBE_VIEW_LOG(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CUBE_VIEW_LOG(sourceElement, (CubeViewLog_Id)targetId);
  }

  protected void aboutToDeleteElement_CUBE_VIEW_LOG(DataElement sourceElement,
    CubeViewLog_Id targetCubeViewLogId) {

  }

  /**
   * The typed form receives the parent as CubeView. Its default body binds nothing, so the log
   * list query runs with whatever the base has bound.
   */
  private void bindListQuery_CUBE_VIEW_LOG(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CUBE_VIEW_LOG(query, (CubeView)parentEntity);
  }

  protected void bindListQuery_CUBE_VIEW_LOG(BindableQuery query, CubeView parentCubeView) {

  }

  /**
   * Runs after the log list is saved. The entity list is narrowed to CubeViewLogs, and the parent
   * to CubeView.
   */
  private void afterSaveList_CUBE_VIEW_LOG(ItemList<DataElement> sourceList,
    SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CUBE_VIEW_LOG(sourceList, (CubeViewLogs)entityList, (CubeView)parentEntity);
  }

  protected void afterSaveList_CUBE_VIEW_LOG(ItemList<DataElement> sourceList, CubeViewLogs logs,
    CubeView parentCubeView) {

  }

  /**
   * Here the parent is cast to CubeViewLog, not CubeView. Parameter lists are populated per log
   * entry, and a CubeView parent would throw ClassCastException.
   */
  private void afterPopulateList_CUBE_VIEW_LOG_PARM(ItemList<DataElement> targetList,
    SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_CUBE_VIEW_LOG_PARM(targetList, (CubeViewLogParameters)sourceList,
      (CubeViewLog)sourceListParent);
  }

  protected void afterPopulateList_CUBE_VIEW_LOG_PARM(ItemList<DataElement> targetList,
    CubeViewLogParameters parameters, CubeViewLog sourceCubeViewLog) {

  }

  /**
   * Both owners are CubeViewLog, so parameter rows are copied from one log entry to another, not
   * between cube views.
   */
  private void copyList_CUBE_VIEW_LOG_PARM(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CUBE_VIEW_LOG_PARM((CubeViewLog)originalOwner, (CubeViewLog)newOwner, parentIdFields,
      listDef);
  }

  /**
   * Default delegates to privateCopyList, the same base routine the log list uses.
   */
  @SuppressWarnings ("rawtypes")
  protected void copyList_CUBE_VIEW_LOG_PARM(CubeViewLog originalOwner, CubeViewLog newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * The element-level casts for parameters target CubeViewLogParameter or
   * CubeViewLogParameter_DTO, mirroring the log-list helpers.
   */
  private void afterPopulateElement_CUBE_VIEW_LOG_PARM(DataElement targetElement,
    BusinessEntity sourceEntity) {
    afterPopulateElement_CUBE_VIEW_LOG_PARM(targetElement, (CubeViewLogParameter)sourceEntity);
  }

  private void beforeChangeElement_CUBE_VIEW_LOG_PARM(DataElement sourceElement,
    DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CUBE_VIEW_LOG_PARM(sourceElement, (CubeViewLogParameter_DTO)changedDto,
      (CubeViewLogParameter)originalEntity);
  }

  private void beforeAddElement_CUBE_VIEW_LOG_PARM(DataElement sourceElement,
    DataTransferObject newDto) {
    beforeAddElement_CUBE_VIEW_LOG_PARM(sourceElement, (CubeViewLogParameter_DTO)newDto);
  }

  private void afterChangeElement_CUBE_VIEW_LOG_PARM(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterChangeElement_CUBE_VIEW_LOG_PARM(sourceElement, (CubeViewLogParameter)targetEntity);
  }

  private void afterAddElement_CUBE_VIEW_LOG_PARM(DataElement sourceElement,
    BusinessEntity targetEntity) {
    afterAddElement_CUBE_VIEW_LOG_PARM(sourceElement, (CubeViewLogParameter)targetEntity);
  }

  /**
   * The same unchecked cast-back as the log copy, with CubeViewLogParameter as the concrete type.
   */
  @SuppressWarnings ("unchecked")
  private <E extends BusinessEntity> E copyEntity_CUBE_VIEW_LOG_PARM(E original,
    Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E)copyEntity_CUBE_VIEW_LOG_PARM((CubeViewLogParameter)original, newIdFields,
      (CubeViewLogParameter_Id)newId, childDefinition);
  }

  /**
   * Empty parameter element hooks. The base flow for each parameter row is unchanged unless one of
   * these is overridden.
   */
  protected void afterPopulateElement_CUBE_VIEW_LOG_PARM(DataElement targetDataElement,
    CubeViewLogParameter sourceCubeViewLogParameter) {

  }

  protected void beforeChangeElement_CUBE_VIEW_LOG_PARM(DataElement sourceDataElement,
    CubeViewLogParameter_DTO changedDTO, CubeViewLogParameter originalCubeViewLogParameter) {

  }

  protected void beforeAddElement_CUBE_VIEW_LOG_PARM(DataElement sourceDataElement,
    CubeViewLogParameter_DTO newCubeViewLogParameterDTO) {

  }

  protected void afterChangeElement_CUBE_VIEW_LOG_PARM(DataElement sourceDataElement,
    CubeViewLogParameter targetCubeViewLogParameter) {

  }

  protected void afterAddElement_CUBE_VIEW_LOG_PARM(DataElement sourceDataElement,
    CubeViewLogParameter targetCubeViewLogParameter) {

  }

  /**
   * Default parameter-row copy delegates to privateCopyEntity with the narrowed
   * CubeViewLogParameter_Id.
   */
  @SuppressWarnings ("rawtypes")
  protected CubeViewLogParameter copyEntity_CUBE_VIEW_LOG_PARM(
    CubeViewLogParameter originalCubeViewLogParameter, Map<String, Object> newIdFields,
    CubeViewLogParameter_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalCubeViewLogParameter, newIdFields, newId, childDefinition);
  }

  /**
   * Casts the id to CubeViewLogParameter_Id; the typed hook never sees the parameter entity
   * itself.
   */
  private void aboutToDeleteElement_CUBE_VIEW_LOG_PARM(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_CUBE_VIEW_LOG_PARM(sourceElement, (CubeViewLogParameter_Id)targetId);
  }

  protected void aboutToDeleteElement_CUBE_VIEW_LOG_PARM(DataElement sourceElement,
    CubeViewLogParameter_Id targetCubeViewLogParameterId) {

  }

  /**
   * The query parent is cast to CubeViewLog, so a subclass can bind values from the owning log
   * entry.
   */
  private void bindListQuery_CUBE_VIEW_LOG_PARM(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CUBE_VIEW_LOG_PARM(query, (CubeViewLog)parentEntity);
  }

  protected void bindListQuery_CUBE_VIEW_LOG_PARM(BindableQuery query,
    CubeViewLog parentCubeViewLog) {

  }

  /**
   * The entity list is narrowed to CubeViewLogParameters, and the parent to CubeViewLog.
   */
  private void afterSaveList_CUBE_VIEW_LOG_PARM(ItemList<DataElement> sourceList,
    SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CUBE_VIEW_LOG_PARM(sourceList, (CubeViewLogParameters)entityList,
      (CubeViewLog)parentEntity);
  }

  /**
   * Empty by default, so saving a parameter list ends with no extra work from this class.
   */
  protected void afterSaveList_CUBE_VIEW_LOG_PARM(ItemList<DataElement> sourceList,
    CubeViewLogParameters parameters, CubeViewLog parentCubeViewLog) {

  }
}
