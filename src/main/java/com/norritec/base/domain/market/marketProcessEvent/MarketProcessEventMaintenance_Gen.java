/*
 * Adapts the generic page-maintenance callbacks of EntityPageMaintenance to a MarketProcessEvent
 * root and its four child lists: MKTPROC_EVT_CHAR, MKTPROC_EVT_LOG, MKTPROC_EVT_LOG_PARM and
 * MKTPROC_EVT_REL_OBJ. Each final root override casts its untyped arguments and forwards them to a
 * typed protected hook. Each final list override compares the list name with the four literals and
 * hands off to a private per-list bridge, which casts and then calls the typed hook. Every typed
 * hook does nothing, except the copy hooks, which delegate to the inherited privateCopyEntity or
 * privateCopyList, so a subclass customizes behavior only by overriding the protected typed
 * methods. Unknown list names, and every call to createList or saveList, are passed to
 * invalidList.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MarketExecutionTypeLookup;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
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
 * The class is abstract and package-private, so a concrete subclass must be declared in this same
 * package. Because the untyped callbacks are final, a subclass cannot change the dispatching
 * itself. It can only override the typed hooks that the dispatching reaches.
 */
abstract class MarketProcessEventMaintenance_Gen extends EntityPageMaintenance<MarketProcessEvent> {

  public interface DEFAULTS {
  }

  /**
   * Field keys for the root row, its header and each child list. Interface fields are implicitly
   * public static final, so each key object is created once, when the interface is first
   * initialized. Each constant carries the exact string it is constructed with, and that string,
   * not the Java identifier, is the key the field object holds. Renaming a constant therefore
   * leaves the key unchanged, while editing the string changes it.
   */
  public interface STRUCTURE {
    StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
    StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");
    XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
    StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");
    DateRowField ILM_DT = new DateRowField("ILM_DT");
    StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
    StringRowField MKTPROC_EVT_ID = new StringRowField("MKTPROC_EVT_ID");
    StringRowField MKTPROC_ID = new StringRowField("MKTPROC_ID");
    /**
     * The lookup field takes the same lookup type for both type parameters. Code that reads this
     * field gets MarketExecutionTypeLookup values rather than raw strings.
     */
    LookupRowField<MarketExecutionTypeLookup,MarketExecutionTypeLookup> MKT_EXEC_TYPE_FLG = new LookupRowField<MarketExecutionTypeLookup,MarketExecutionTypeLookup>("MKT_EXEC_TYPE_FLG");
    StringRowField MKT_REG_NBR = new StringRowField("MKT_REG_NBR");
    /**
     * SEQNO and VERSION are BigIntegerRowField, so their values are whole numbers of arbitrary
     * size rather than int or long.
     */
    BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
    DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * The header holds only the MKTPROC_EVT_ID key, as a StringHeaderField. It is a different
     * field type from the row field of the same string in STRUCTURE, so the two constants are not
     * interchangeable even though their keys are equal.
     */
    interface HEADER {
      StringHeaderField MKTPROC_EVT_ID = new StringHeaderField("MKTPROC_EVT_ID");
    }

    /**
     * Keys for the MKTPROC_EVT_CHAR list. Each row repeats the parent's MKTPROC_EVT_ID and is
     * numbered by SEQ_NUM. Note that this list uses SEQ_NUM, while the other three lists use
     * SEQNO.
     */
    interface list_MKTPROC_EVT_CHAR {
      /**
       * The string given to this name constant is identical to the literal that every dispatch
       * method below compares against. If you change one, you must change the other, or calls for
       * this list will fall through to invalidList.
       */
      ServiceListConstant name = new ServiceListConstant("MKTPROC_EVT_CHAR");

      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      StringRowField MKTPROC_EVT_ID = new StringRowField("MKTPROC_EVT_ID");
      BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Keys for the MKTPROC_EVT_LOG list. Each log row carries the parent MKTPROC_EVT_ID plus
     * SEQNO. Those two keys also appear in MKTPROC_EVT_LOG_PARM rows, and the bridges below treat
     * a log entry as the parent of that parameter list.
     */
    interface list_MKTPROC_EVT_LOG {
      /**
       * Must stay equal to the "MKTPROC_EVT_LOG" literal used in the dispatch chains.
       */
      ServiceListConstant name = new ServiceListConstant("MKTPROC_EVT_LOG");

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
      StringRowField DESCRLONG = new StringRowField("DESCRLONG");
      DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
      /**
       * This lookup field yields LogEntryTypeLookup values for each log row.
       */
      LookupRowField<LogEntryTypeLookup,LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<LogEntryTypeLookup,LogEntryTypeLookup>("LOG_ENTRY_TYPE_FLG");
      BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");
      BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");
      StringRowField MKTPROC_EVT_ID = new StringRowField("MKTPROC_EVT_ID");
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      StringRowField USER_ID = new StringRowField("USER_ID");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Keys for MKTPROC_EVT_LOG_PARM. Unlike the other lists, its parent is a
     * MarketProcessEventLog, not the root event, as the casts in the LOG_PARM bridges show.
     * PARM_SEQ orders the parameters within one log row, which is identified by MKTPROC_EVT_ID and
     * SEQNO.
     */
    interface list_MKTPROC_EVT_LOG_PARM {
      /**
       * Must match the "MKTPROC_EVT_LOG_PARM" literal in the dispatch chains. Because every
       * comparison uses exact String.equals, it must match in letter case as well.
       */
      ServiceListConstant name = new ServiceListConstant("MKTPROC_EVT_LOG_PARM");

      StringRowField MKTPROC_EVT_ID = new StringRowField("MKTPROC_EVT_ID");
      LookupRowField<MessageParameterTypeLookup,MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<MessageParameterTypeLookup,MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");
      StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");
      BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Keys for MKTPROC_EVT_REL_OBJ. Each row carries MAINT_OBJ_CD, a MarketRelatedObjectTypeLookup
     * type flag and up to five PK_VALUE strings.
     */
    interface list_MKTPROC_EVT_REL_OBJ {
      /**
       * Must match the "MKTPROC_EVT_REL_OBJ" literal in the dispatch chains.
       */
      ServiceListConstant name = new ServiceListConstant("MKTPROC_EVT_REL_OBJ");

      StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
      StringRowField MKTPROC_EVT_ID = new StringRowField("MKTPROC_EVT_ID");
      LookupRowField<MarketRelatedObjectTypeLookup,MarketRelatedObjectTypeLookup> MKT_REL_OBJ_TYPE_FLG = new LookupRowField<MarketRelatedObjectTypeLookup,MarketRelatedObjectTypeLookup>("MKT_REL_OBJ_TYPE_FLG");
      StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");
      StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");
      StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");
      StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");
      StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  /**
   * Root callbacks follow a single pattern: cast, then forward to the overload of the same name. A
   * wrong runtime type raises ClassCastException at the cast, while a null argument passes through
   * the cast unchanged.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The cast is what makes Java pick the typed overload. Without it, overload resolution would
    // pick this same method again, and the call would recurse until the stack overflowed.
    afterReadRoot(targetElement, (MarketProcessEvent) sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
    BusinessEntity originalEntity) {
    // Both arguments are narrowed: the DTO becomes MarketProcessEvent_DTO and the entity becomes
    // MarketProcessEvent. The hook therefore sees the proposed new values alongside the entity as
    // it stood before the change.
    beforeChangeRoot(sourceElement, (MarketProcessEvent_DTO) newDTO,
      (MarketProcessEvent) originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (MarketProcessEvent) targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    // Adding a root has no existing entity yet, so only the new DTO is cast and forwarded.
    beforeAddRoot(sourceElement, (MarketProcessEvent_DTO) newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (MarketProcessEvent) newEntity);
  }

  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    // Deletion hook for the root. The typed overload receives the entity that is about to be
    // removed.
    aboutToDeleteRoot(sourceElement, (MarketProcessEvent) targetEntity);
  }

  /**
   * newId arrives typed as EntityId of a supertype of MarketProcessEvent. It is cast to
   * MarketProcessEvent_Id so the typed hook gets the concrete id class. An id of any other class
   * fails at this cast with ClassCastException.
   */
  @Override
  protected final MarketProcessEvent copyEntityRoot(
    MarketProcessEvent original, Map<String, Object> newIdFields,
    EntityId<? super MarketProcessEvent> newId,
    DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (MarketProcessEvent_Id) newId,
      childDefinition);
  }

  /**
   * The typed root hooks from here to copyEntityRoot are empty by default. A subclass overrides
   * only the stages it needs, and any stage it leaves alone still runs but has no effect.
   */
  protected void afterReadRoot(DataElement targetElement,
    MarketProcessEvent sourceMarketProcessEvent) {
    // do nothing
  }

  protected void beforeChangeRoot(DataElement sourceElement, MarketProcessEvent_DTO newDTO,
    MarketProcessEvent originalMarketProcessEvent) {
    // do nothing
  }

  protected void afterChangeRoot(DataElement sourceElement,
    MarketProcessEvent targetMarketProcessEvent) {
    // do nothing
  }

  protected void beforeAddRoot(DataElement sourceElement, MarketProcessEvent_DTO newDTO) {
    // do nothing
  }

  protected void afterAddRoot(DataElement sourceElement,
    MarketProcessEvent newMarketProcessEvent) {
    // do nothing
  }

  protected void aboutToDeleteRoot(DataElement sourceElement,
    MarketProcessEvent targetMarketProcessEvent) {
    // do nothing
  }

  /**
   * The default root copy returns whatever the inherited privateCopyEntity returns for these four
   * arguments. A subclass that overrides this method replaces that behavior entirely unless it
   * calls super.
   */
  protected MarketProcessEvent copyEntityRoot(
    MarketProcessEvent originalMarketProcessEvent,
    Map<String, Object> newIdFields, MarketProcessEvent_Id newId,
    DataElementDefinition childDefinition) {
    return privateCopyEntity(originalMarketProcessEvent, newIdFields, newId, childDefinition);
  }

  /**
   * Each list-level dispatcher tests the four names in the same order and calls exactly one
   * bridge. For example, "MKTPROC_EVT_LOG" fails the first test, matches the second and calls the
   * LOG bridge. A name such as "mktproc_evt_log" matches none of the four and reaches invalidList,
   * because the comparison is case-sensitive.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal comes first in each comparison, so a null listName gives false instead of
    // throwing a NullPointerException, and a null name ends up at invalidList.
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      afterPopulateElement_MKTPROC_EVT_CHAR(targetElement, sourceEntity);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      afterPopulateElement_MKTPROC_EVT_LOG(targetElement, sourceEntity);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      afterPopulateElement_MKTPROC_EVT_LOG_PARM(targetElement, sourceEntity);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      afterPopulateElement_MKTPROC_EVT_REL_OBJ(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes a pre-change callback to the per-list bridge. That bridge casts sourceDto to the list's
   * DTO class and originalEntity to the list's entity class.
   */
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
    BusinessEntity originalEntity) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      beforeChangeElement_MKTPROC_EVT_CHAR(element, sourceDto, originalEntity);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      beforeChangeElement_MKTPROC_EVT_LOG(element, sourceDto, originalEntity);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      beforeChangeElement_MKTPROC_EVT_LOG_PARM(element, sourceDto, originalEntity);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      beforeChangeElement_MKTPROC_EVT_REL_OBJ(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes a pre-add callback. Only the new DTO is available here, so each bridge casts just that
   * one argument.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      beforeAddElement_MKTPROC_EVT_CHAR(sourceElement, newDto);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      beforeAddElement_MKTPROC_EVT_LOG(sourceElement, newDto);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      beforeAddElement_MKTPROC_EVT_LOG_PARM(sourceElement, newDto);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      beforeAddElement_MKTPROC_EVT_REL_OBJ(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes a post-change callback, passing the changed entity to the bridge for the matching list.
   */
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      afterChangeElement_MKTPROC_EVT_CHAR(element, entity);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      afterChangeElement_MKTPROC_EVT_LOG(element, entity);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      afterChangeElement_MKTPROC_EVT_LOG_PARM(element, entity);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      afterChangeElement_MKTPROC_EVT_REL_OBJ(element, entity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes a post-add callback, passing the newly created entity to the bridge for the matching
   * list.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      afterAddElement_MKTPROC_EVT_CHAR(sourceElement, targetEntity);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      afterAddElement_MKTPROC_EVT_LOG(sourceElement, targetEntity);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      afterAddElement_MKTPROC_EVT_LOG_PARM(sourceElement, targetEntity);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      afterAddElement_MKTPROC_EVT_REL_OBJ(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes a pre-delete callback. Only the raw EntityId is passed, and each bridge casts it to
   * that list's id class, so a hook never receives the entity itself at this stage.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      aboutToDeleteElement_MKTPROC_EVT_CHAR(sourceElement, targetId);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      aboutToDeleteElement_MKTPROC_EVT_LOG(sourceElement, targetId);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      aboutToDeleteElement_MKTPROC_EVT_LOG_PARM(sourceElement, targetId);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      aboutToDeleteElement_MKTPROC_EVT_REL_OBJ(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes a post-population callback for a whole list. Each bridge casts sourceList to the list's
   * collection class and sourceListParent to that list's owner type.
   */
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
    SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      afterPopulateList_MKTPROC_EVT_CHAR(targetList, sourceList, sourceListParent);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      afterPopulateList_MKTPROC_EVT_LOG(targetList, sourceList, sourceListParent);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      afterPopulateList_MKTPROC_EVT_LOG_PARM(targetList, sourceList, sourceListParent);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      afterPopulateList_MKTPROC_EVT_REL_OBJ(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes query binding for a list. The bridge casts parentEntity, which is MarketProcessEvent
   * for three of the lists and MarketProcessEventLog for MKTPROC_EVT_LOG_PARM.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      bindListQuery_MKTPROC_EVT_CHAR(query, parentEntity);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      bindListQuery_MKTPROC_EVT_LOG(query, parentEntity);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      bindListQuery_MKTPROC_EVT_LOG_PARM(query, parentEntity);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      bindListQuery_MKTPROC_EVT_REL_OBJ(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Routes list copying. Each typed copy hook passes the cast owners, parentIdFields and listDef
   * to the inherited privateCopyList.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      copyList_MKTPROC_EVT_CHAR(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      copyList_MKTPROC_EVT_LOG(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      copyList_MKTPROC_EVT_LOG_PARM(originalOwner, newOwner, parentIdFields, listDef);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      copyList_MKTPROC_EVT_REL_OBJ(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Uses separate if statements with early returns, rather than an else-if chain. The trailing
   * else belongs only to the last test, but every earlier match has already returned, so control
   * reaches that else only when none of the four names matched.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
    DataElementDefinition childDefinition, String listName) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      // The generic bridge keeps the caller's type E, so the result comes back as E without the
      // caller needing a cast.
      return copyEntity_MKTPROC_EVT_CHAR(original, newIdFields, newId, childDefinition);
    }
    if ("MKTPROC_EVT_LOG".equals(listName)) {
      return copyEntity_MKTPROC_EVT_LOG(original, newIdFields, newId, childDefinition);
    }
    if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      return copyEntity_MKTPROC_EVT_LOG_PARM(original, newIdFields, newId, childDefinition);
    }
    if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      return copyEntity_MKTPROC_EVT_REL_OBJ(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      // This null is returned only if invalidList returns normally, so a caller passing an unknown
      // list name must be ready for a null copy.
      return null;
    }
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    if ("MKTPROC_EVT_CHAR".equals(listName)) {
      afterSaveList_MKTPROC_EVT_CHAR(sourceList, entityList, parentEntity);
    }
    else if ("MKTPROC_EVT_LOG".equals(listName)) {
      afterSaveList_MKTPROC_EVT_LOG(sourceList, entityList, parentEntity);
    }
    else if ("MKTPROC_EVT_LOG_PARM".equals(listName)) {
      afterSaveList_MKTPROC_EVT_LOG_PARM(sourceList, entityList, parentEntity);
    }
    else if ("MKTPROC_EVT_REL_OBJ".equals(listName)) {
      afterSaveList_MKTPROC_EVT_REL_OBJ(sourceList, entityList, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * No list name is handled here. Every call, whatever list it names, passes the name read from
   * itemList.getName() to invalidList.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
    BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  /**
   * Like createList, this method routes every list name, known or not, to invalidList.
   */
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
    DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }

  /**
   * Each list below gets the same set of private bridges. They share names and arity with the
   * protected hooks, and the casts decide which overload Java selects. Removing a cast would make
   * a bridge call itself.
   */
  private void afterPopulateList_MKTPROC_EVT_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    // sourceList is cast to MarketProcessEventCharacteristics and the parent to
    // MarketProcessEvent. A list of any other class fails here with ClassCastException.
    afterPopulateList_MKTPROC_EVT_CHAR(targetList, (MarketProcessEventCharacteristics) sourceList,
      (MarketProcessEvent) sourceListParent);
  }

  /**
   * Empty by default. Overriding it lets a subclass adjust targetList once all its characteristic
   * elements have been populated.
   */
  protected void afterPopulateList_MKTPROC_EVT_CHAR(ItemList<DataElement> targetList,
    MarketProcessEventCharacteristics characteristics,
    MarketProcessEvent sourceMarketProcessEvent) {
    // do nothing
  }

  private void copyList_MKTPROC_EVT_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTPROC_EVT_CHAR((MarketProcessEvent) originalOwner,
      (MarketProcessEvent) newOwner, parentIdFields, listDef);
  }

  /**
   * The default copy passes everything unchanged to privateCopyList. An override that skips super
   * would leave the new owner without this list being copied by that call.
   */
  protected void copyList_MKTPROC_EVT_CHAR(MarketProcessEvent originalOwner,
    MarketProcessEvent newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_MKTPROC_EVT_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTPROC_EVT_CHAR(targetElement,
      (MarketProcessEventCharacteristic) sourceEntity);
  }

  private void beforeChangeElement_MKTPROC_EVT_CHAR(DataElement sourceElement, DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // changedDto becomes MarketProcessEventCharacteristic_DTO and originalEntity becomes
    // MarketProcessEventCharacteristic, so the typed hook can compare the new values against the
    // old ones.
    beforeChangeElement_MKTPROC_EVT_CHAR(sourceElement, (MarketProcessEventCharacteristic_DTO) changedDto,
      (MarketProcessEventCharacteristic) originalEntity);
  }

  private void beforeAddElement_MKTPROC_EVT_CHAR(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTPROC_EVT_CHAR(sourceElement, (MarketProcessEventCharacteristic_DTO) newDto);
  }

  private void afterChangeElement_MKTPROC_EVT_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTPROC_EVT_CHAR(sourceElement,
      (MarketProcessEventCharacteristic) targetEntity);
  }

  private void afterAddElement_MKTPROC_EVT_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTPROC_EVT_CHAR(sourceElement,
      (MarketProcessEventCharacteristic) targetEntity);
  }

  /**
   * The (E) cast is unchecked because E is erased at runtime. If the returned characteristic is
   * not the caller's E, the error shows up only where the caller uses the result, not here.
   */
  private <E extends BusinessEntity> E copyEntity_MKTPROC_EVT_CHAR(E original, Map<String, Object> newIdFields,
    EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTPROC_EVT_CHAR(
      (MarketProcessEventCharacteristic) original, newIdFields,
      (MarketProcessEventCharacteristic_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTPROC_EVT_CHAR(DataElement targetDataElement,
    MarketProcessEventCharacteristic sourceMarketProcessEventCharacteristic) {
    // do nothing
  }

  protected void beforeChangeElement_MKTPROC_EVT_CHAR(DataElement sourceDataElement,
    MarketProcessEventCharacteristic_DTO changedDTO,
    MarketProcessEventCharacteristic originalMarketProcessEventCharacteristic) {
    // do nothing
  }

  protected void beforeAddElement_MKTPROC_EVT_CHAR(DataElement sourceDataElement,
    MarketProcessEventCharacteristic_DTO newMarketProcessEventCharacteristicDTO) {
    // do nothing
  }

  protected void afterChangeElement_MKTPROC_EVT_CHAR(DataElement sourceDataElement,
    MarketProcessEventCharacteristic targetMarketProcessEventCharacteristic) {
    // do nothing
  }

  protected void afterAddElement_MKTPROC_EVT_CHAR(DataElement sourceDataElement,
    MarketProcessEventCharacteristic targetMarketProcessEventCharacteristic) {
    // do nothing
  }

  /**
   * The default characteristic copy delegates to privateCopyEntity with the typed id. Override it
   * to alter the copy, calling super to keep the base result.
   */
  protected MarketProcessEventCharacteristic copyEntity_MKTPROC_EVT_CHAR(
    MarketProcessEventCharacteristic originalMarketProcessEventCharacteristic,
    Map<String, Object> newIdFields,
    MarketProcessEventCharacteristic_Id newId,
    DataElementDefinition childDefinition) {
    return privateCopyEntity(originalMarketProcessEventCharacteristic, newIdFields, newId, childDefinition);
  }

  /**
   * The raw EntityId is cast to MarketProcessEventCharacteristic_Id. An id belonging to another
   * list fails with ClassCastException.
   */
  private void aboutToDeleteElement_MKTPROC_EVT_CHAR(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTPROC_EVT_CHAR(sourceElement,
      (MarketProcessEventCharacteristic_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTPROC_EVT_CHAR(DataElement sourceElement,
    MarketProcessEventCharacteristic_Id targetMarketProcessEventCharacteristicId) {
    // do nothing
  }

  /**
   * For characteristics, the query parent is the root event.
   */
  private void bindListQuery_MKTPROC_EVT_CHAR(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTPROC_EVT_CHAR(query, (MarketProcessEvent) parentEntity);
  }

  /**
   * Empty by default, so nothing is bound to the query for this list unless a subclass adds it
   * here.
   */
  protected void bindListQuery_MKTPROC_EVT_CHAR(BindableQuery query,
    MarketProcessEvent parentMarketProcessEvent) {
    // do nothing
  }

  private void afterSaveList_MKTPROC_EVT_CHAR(ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // After a save, the entity list is cast to MarketProcessEventCharacteristics and the parent to
    // MarketProcessEvent before the typed hook runs.
    afterSaveList_MKTPROC_EVT_CHAR(sourceList, (MarketProcessEventCharacteristics) entityList,
      (MarketProcessEvent) parentEntity);
  }

  protected void afterSaveList_MKTPROC_EVT_CHAR(ItemList<DataElement> sourceList,
    MarketProcessEventCharacteristics characteristics,
    MarketProcessEvent parentMarketProcessEvent) {
    // do nothing
  }

  private void afterPopulateList_MKTPROC_EVT_LOG(ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    // The LOG bridges mirror the CHAR set, with MarketProcessEventLogs as the collection and
    // MarketProcessEventLog as the element type.
    afterPopulateList_MKTPROC_EVT_LOG(targetList, (MarketProcessEventLogs) sourceList,
      (MarketProcessEvent) sourceListParent);
  }

  protected void afterPopulateList_MKTPROC_EVT_LOG(ItemList<DataElement> targetList,
    MarketProcessEventLogs logs,
    MarketProcessEvent sourceMarketProcessEvent) {
    // do nothing
  }

  private void copyList_MKTPROC_EVT_LOG(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTPROC_EVT_LOG((MarketProcessEvent) originalOwner,
      (MarketProcessEvent) newOwner, parentIdFields, listDef);
  }

  /**
   * Copies the log list between two root events through privateCopyList. The LOG_PARM list is
   * copied separately, with log entries as its owners.
   */
  protected void copyList_MKTPROC_EVT_LOG(MarketProcessEvent originalOwner,
    MarketProcessEvent newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_MKTPROC_EVT_LOG(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTPROC_EVT_LOG(targetElement,
      (MarketProcessEventLog) sourceEntity);
  }

  private void beforeChangeElement_MKTPROC_EVT_LOG(DataElement sourceElement, DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // Casts to MarketProcessEventLog_DTO and MarketProcessEventLog. Any other DTO or entity class
    // raises ClassCastException before the hook runs.
    beforeChangeElement_MKTPROC_EVT_LOG(sourceElement, (MarketProcessEventLog_DTO) changedDto,
      (MarketProcessEventLog) originalEntity);
  }

  private void beforeAddElement_MKTPROC_EVT_LOG(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTPROC_EVT_LOG(sourceElement, (MarketProcessEventLog_DTO) newDto);
  }

  private void afterChangeElement_MKTPROC_EVT_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTPROC_EVT_LOG(sourceElement,
      (MarketProcessEventLog) targetEntity);
  }

  private void afterAddElement_MKTPROC_EVT_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTPROC_EVT_LOG(sourceElement,
      (MarketProcessEventLog) targetEntity);
  }

  /**
   * This is an unchecked generic cast back to E, as in the CHAR bridge. It is correct only when
   * the caller's E is MarketProcessEventLog.
   */
  private <E extends BusinessEntity> E copyEntity_MKTPROC_EVT_LOG(E original, Map<String, Object> newIdFields,
    EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTPROC_EVT_LOG((MarketProcessEventLog) original,
      newIdFields, (MarketProcessEventLog_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTPROC_EVT_LOG(DataElement targetDataElement,
    MarketProcessEventLog sourceMarketProcessEventLog) {
    // do nothing
  }

  protected void beforeChangeElement_MKTPROC_EVT_LOG(DataElement sourceDataElement,
    MarketProcessEventLog_DTO changedDTO,
    MarketProcessEventLog originalMarketProcessEventLog) {
    // do nothing
  }

  protected void beforeAddElement_MKTPROC_EVT_LOG(DataElement sourceDataElement,
    MarketProcessEventLog_DTO newMarketProcessEventLogDTO) {
    // do nothing
  }

  protected void afterChangeElement_MKTPROC_EVT_LOG(DataElement sourceDataElement,
    MarketProcessEventLog targetMarketProcessEventLog) {
    // do nothing
  }

  protected void afterAddElement_MKTPROC_EVT_LOG(DataElement sourceDataElement,
    MarketProcessEventLog targetMarketProcessEventLog) {
    // do nothing
  }

  /**
   * The default log copy returns privateCopyEntity's result for the typed original and
   * MarketProcessEventLog_Id.
   */
  protected MarketProcessEventLog copyEntity_MKTPROC_EVT_LOG(
    MarketProcessEventLog originalMarketProcessEventLog,
    Map<String, Object> newIdFields,
    MarketProcessEventLog_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalMarketProcessEventLog, newIdFields, newId, childDefinition);
  }

  /**
   * The raw id must be a MarketProcessEventLog_Id, or the cast throws.
   */
  private void aboutToDeleteElement_MKTPROC_EVT_LOG(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTPROC_EVT_LOG(sourceElement,
      (MarketProcessEventLog_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTPROC_EVT_LOG(DataElement sourceElement,
    MarketProcessEventLog_Id targetMarketProcessEventLogId) {
    // do nothing
  }

  private void bindListQuery_MKTPROC_EVT_LOG(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTPROC_EVT_LOG(query, (MarketProcessEvent) parentEntity);
  }

  /**
   * For the log list, the query parent is the root event. Nothing is bound by default.
   */
  protected void bindListQuery_MKTPROC_EVT_LOG(BindableQuery query,
    MarketProcessEvent parentMarketProcessEvent) {
    // do nothing
  }

  private void afterSaveList_MKTPROC_EVT_LOG(ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // The saved log collection is cast to MarketProcessEventLogs and its parent to
    // MarketProcessEvent.
    afterSaveList_MKTPROC_EVT_LOG(sourceList, (MarketProcessEventLogs) entityList,
      (MarketProcessEvent) parentEntity);
  }

  protected void afterSaveList_MKTPROC_EVT_LOG(ItemList<DataElement> sourceList,
    MarketProcessEventLogs logs,
    MarketProcessEvent parentMarketProcessEvent) {
    // do nothing
  }

  /**
   * Here the parent is cast to MarketProcessEventLog, not MarketProcessEvent. The parameter list
   * hangs under a log entry, so passing the root event as sourceListParent fails with
   * ClassCastException.
   */
  private void afterPopulateList_MKTPROC_EVT_LOG_PARM(ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    afterPopulateList_MKTPROC_EVT_LOG_PARM(targetList,
      (MarketProcessEventLogParameters) sourceList,
      (MarketProcessEventLog) sourceListParent);
  }

  protected void afterPopulateList_MKTPROC_EVT_LOG_PARM(ItemList<DataElement> targetList,
    MarketProcessEventLogParameters parameters,
    MarketProcessEventLog sourceMarketProcessEventLog) {
    // do nothing
  }

  /**
   * Both owners must be MarketProcessEventLog instances, because parameters are copied from one
   * log entry to another, not between root events.
   */
  private void copyList_MKTPROC_EVT_LOG_PARM(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTPROC_EVT_LOG_PARM((MarketProcessEventLog) originalOwner,
      (MarketProcessEventLog) newOwner, parentIdFields, listDef);
  }

  protected void copyList_MKTPROC_EVT_LOG_PARM(MarketProcessEventLog originalOwner,
    MarketProcessEventLog newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    // Delegates to privateCopyList with the log owners. The parentIdFields supplied here therefore
    // belong to the log entry rather than to the event.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_MKTPROC_EVT_LOG_PARM(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTPROC_EVT_LOG_PARM(targetElement,
      (MarketProcessEventLogParameter) sourceEntity);
  }

  private void beforeChangeElement_MKTPROC_EVT_LOG_PARM(DataElement sourceElement, DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // Casts to MarketProcessEventLogParameter_DTO and MarketProcessEventLogParameter before
    // calling the typed pre-change hook.
    beforeChangeElement_MKTPROC_EVT_LOG_PARM(sourceElement, (MarketProcessEventLogParameter_DTO) changedDto,
      (MarketProcessEventLogParameter) originalEntity);
  }

  private void beforeAddElement_MKTPROC_EVT_LOG_PARM(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTPROC_EVT_LOG_PARM(sourceElement, (MarketProcessEventLogParameter_DTO) newDto);
  }

  private void afterChangeElement_MKTPROC_EVT_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTPROC_EVT_LOG_PARM(sourceElement,
      (MarketProcessEventLogParameter) targetEntity);
  }

  private void afterAddElement_MKTPROC_EVT_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTPROC_EVT_LOG_PARM(sourceElement,
      (MarketProcessEventLogParameter) targetEntity);
  }

  /**
   * Unchecked cast to E. It holds only when the caller expects MarketProcessEventLogParameter.
   */
  private <E extends BusinessEntity> E copyEntity_MKTPROC_EVT_LOG_PARM(E original, Map<String, Object> newIdFields,
    EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTPROC_EVT_LOG_PARM(
      (MarketProcessEventLogParameter) original, newIdFields,
      (MarketProcessEventLogParameter_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTPROC_EVT_LOG_PARM(DataElement targetDataElement,
    MarketProcessEventLogParameter sourceMarketProcessEventLogParameter) {
    // do nothing
  }

  protected void beforeChangeElement_MKTPROC_EVT_LOG_PARM(DataElement sourceDataElement,
    MarketProcessEventLogParameter_DTO changedDTO,
    MarketProcessEventLogParameter originalMarketProcessEventLogParameter) {
    // do nothing
  }

  protected void beforeAddElement_MKTPROC_EVT_LOG_PARM(DataElement sourceDataElement,
    MarketProcessEventLogParameter_DTO newMarketProcessEventLogParameterDTO) {
    // do nothing
  }

  protected void afterChangeElement_MKTPROC_EVT_LOG_PARM(DataElement sourceDataElement,
    MarketProcessEventLogParameter targetMarketProcessEventLogParameter) {
    // do nothing
  }

  protected void afterAddElement_MKTPROC_EVT_LOG_PARM(DataElement sourceDataElement,
    MarketProcessEventLogParameter targetMarketProcessEventLogParameter) {
    // do nothing
  }

  /**
   * The default parameter copy delegates to privateCopyEntity with
   * MarketProcessEventLogParameter_Id.
   */
  protected MarketProcessEventLogParameter copyEntity_MKTPROC_EVT_LOG_PARM(
    MarketProcessEventLogParameter originalMarketProcessEventLogParameter,
    Map<String, Object> newIdFields,
    MarketProcessEventLogParameter_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalMarketProcessEventLogParameter, newIdFields, newId, childDefinition);
  }

  /**
   * The raw id must be a MarketProcessEventLogParameter_Id, or the cast throws ClassCastException.
   */
  private void aboutToDeleteElement_MKTPROC_EVT_LOG_PARM(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTPROC_EVT_LOG_PARM(sourceElement,
      (MarketProcessEventLogParameter_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTPROC_EVT_LOG_PARM(DataElement sourceElement,
    MarketProcessEventLogParameter_Id targetMarketProcessEventLogParameterId) {
    // do nothing
  }

  /**
   * The query parent for parameters is the owning log entry, so any binding added in the typed
   * hook can use that log's fields rather than the event's.
   */
  private void bindListQuery_MKTPROC_EVT_LOG_PARM(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTPROC_EVT_LOG_PARM(query, (MarketProcessEventLog) parentEntity);
  }

  protected void bindListQuery_MKTPROC_EVT_LOG_PARM(BindableQuery query,
    MarketProcessEventLog parentMarketProcessEventLog) {
    // do nothing
  }

  private void afterSaveList_MKTPROC_EVT_LOG_PARM(ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // The saved collection is cast to MarketProcessEventLogParameters and its parent to
    // MarketProcessEventLog.
    afterSaveList_MKTPROC_EVT_LOG_PARM(sourceList,
      (MarketProcessEventLogParameters) entityList,
      (MarketProcessEventLog) parentEntity);
  }

  protected void afterSaveList_MKTPROC_EVT_LOG_PARM(ItemList<DataElement> sourceList,
    MarketProcessEventLogParameters parameters,
    MarketProcessEventLog parentMarketProcessEventLog) {
    // do nothing
  }

  /**
   * The REL_OBJ bridges follow the CHAR pattern, with MarketProcessEventRelatedObjects as the
   * collection and MarketProcessEvent as the owner.
   */
  private void afterPopulateList_MKTPROC_EVT_REL_OBJ(ItemList<DataElement> targetList, SimpleEntityList sourceList,
    BusinessEntity sourceListParent) {
    afterPopulateList_MKTPROC_EVT_REL_OBJ(targetList,
      (MarketProcessEventRelatedObjects) sourceList,
      (MarketProcessEvent) sourceListParent);
  }

  protected void afterPopulateList_MKTPROC_EVT_REL_OBJ(ItemList<DataElement> targetList,
    MarketProcessEventRelatedObjects relatedObjects,
    MarketProcessEvent sourceMarketProcessEvent) {
    // do nothing
  }

  private void copyList_MKTPROC_EVT_REL_OBJ(BusinessEntity originalOwner, BusinessEntity newOwner,
    Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTPROC_EVT_REL_OBJ((MarketProcessEvent) originalOwner,
      (MarketProcessEvent) newOwner, parentIdFields, listDef);
  }

  /**
   * Copies related objects between two root events through privateCopyList.
   */
  protected void copyList_MKTPROC_EVT_REL_OBJ(MarketProcessEvent originalOwner,
    MarketProcessEvent newOwner, Map<String, Object> parentIdFields,
    ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_MKTPROC_EVT_REL_OBJ(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTPROC_EVT_REL_OBJ(targetElement,
      (MarketProcessEventRelatedObject) sourceEntity);
  }

  private void beforeChangeElement_MKTPROC_EVT_REL_OBJ(DataElement sourceElement, DataTransferObject changedDto,
    BusinessEntity originalEntity) {
    // Casts to MarketProcessEventRelatedObject_DTO and MarketProcessEventRelatedObject. A
    // mismatched type fails here with ClassCastException.
    beforeChangeElement_MKTPROC_EVT_REL_OBJ(sourceElement, (MarketProcessEventRelatedObject_DTO) changedDto,
      (MarketProcessEventRelatedObject) originalEntity);
  }

  private void beforeAddElement_MKTPROC_EVT_REL_OBJ(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTPROC_EVT_REL_OBJ(sourceElement, (MarketProcessEventRelatedObject_DTO) newDto);
  }

  private void afterChangeElement_MKTPROC_EVT_REL_OBJ(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTPROC_EVT_REL_OBJ(sourceElement,
      (MarketProcessEventRelatedObject) targetEntity);
  }

  private void afterAddElement_MKTPROC_EVT_REL_OBJ(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTPROC_EVT_REL_OBJ(sourceElement,
      (MarketProcessEventRelatedObject) targetEntity);
  }

  /**
   * Unchecked cast to E. It is valid only when E is MarketProcessEventRelatedObject.
   */
  private <E extends BusinessEntity> E copyEntity_MKTPROC_EVT_REL_OBJ(E original, Map<String, Object> newIdFields,
    EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTPROC_EVT_REL_OBJ(
      (MarketProcessEventRelatedObject) original, newIdFields,
      (MarketProcessEventRelatedObject_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTPROC_EVT_REL_OBJ(DataElement targetDataElement,
    MarketProcessEventRelatedObject sourceMarketProcessEventRelatedObject) {
    // do nothing
  }

  protected void beforeChangeElement_MKTPROC_EVT_REL_OBJ(DataElement sourceDataElement,
    MarketProcessEventRelatedObject_DTO changedDTO,
    MarketProcessEventRelatedObject originalMarketProcessEventRelatedObject) {
    // do nothing
  }

  protected void beforeAddElement_MKTPROC_EVT_REL_OBJ(DataElement sourceDataElement,
    MarketProcessEventRelatedObject_DTO newMarketProcessEventRelatedObjectDTO) {
    // do nothing
  }

  protected void afterChangeElement_MKTPROC_EVT_REL_OBJ(DataElement sourceDataElement,
    MarketProcessEventRelatedObject targetMarketProcessEventRelatedObject) {
    // do nothing
  }

  protected void afterAddElement_MKTPROC_EVT_REL_OBJ(DataElement sourceDataElement,
    MarketProcessEventRelatedObject targetMarketProcessEventRelatedObject) {
    // do nothing
  }

  /**
   * The default related-object copy returns privateCopyEntity's result for the typed original and
   * MarketProcessEventRelatedObject_Id.
   */
  protected MarketProcessEventRelatedObject copyEntity_MKTPROC_EVT_REL_OBJ(
    MarketProcessEventRelatedObject originalMarketProcessEventRelatedObject,
    Map<String, Object> newIdFields,
    MarketProcessEventRelatedObject_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalMarketProcessEventRelatedObject, newIdFields, newId, childDefinition);
  }

  /**
   * The raw id must be a MarketProcessEventRelatedObject_Id, or the cast throws.
   */
  private void aboutToDeleteElement_MKTPROC_EVT_REL_OBJ(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTPROC_EVT_REL_OBJ(sourceElement,
      (MarketProcessEventRelatedObject_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTPROC_EVT_REL_OBJ(DataElement sourceElement,
    MarketProcessEventRelatedObject_Id targetMarketProcessEventRelatedObjectId) {
    // do nothing
  }

  private void bindListQuery_MKTPROC_EVT_REL_OBJ(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTPROC_EVT_REL_OBJ(query, (MarketProcessEvent) parentEntity);
  }

  /**
   * The query parent for related objects is the root event. Nothing is bound by default.
   */
  protected void bindListQuery_MKTPROC_EVT_REL_OBJ(BindableQuery query,
    MarketProcessEvent parentMarketProcessEvent) {
    // do nothing
  }

  private void afterSaveList_MKTPROC_EVT_REL_OBJ(ItemList<DataElement> sourceList, SimpleEntityList entityList,
    BusinessEntity parentEntity) {
    // The saved collection is cast to MarketProcessEventRelatedObjects and its parent to
    // MarketProcessEvent before the typed hook runs.
    afterSaveList_MKTPROC_EVT_REL_OBJ(sourceList,
      (MarketProcessEventRelatedObjects) entityList,
      (MarketProcessEvent) parentEntity);
  }

  /**
   * This is the last post-save hook. It is empty by default, so saving related objects has no
   * extra step unless a subclass overrides it.
   */
  protected void afterSaveList_MKTPROC_EVT_REL_OBJ(ItemList<DataElement> sourceList,
    MarketProcessEventRelatedObjects relatedObjects,
    MarketProcessEvent parentMarketProcessEvent) {
    // do nothing
  }
}
