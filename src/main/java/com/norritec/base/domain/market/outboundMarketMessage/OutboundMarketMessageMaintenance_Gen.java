/*
 * Adapts the callbacks of EntityPageMaintenance to OutboundMarketMessage and seven related lists.
 * Root callbacks narrow their BusinessEntity, DTO or id arguments to the concrete message types
 * and forward them to protected overloads. List callbacks match the list name against seven string
 * literals and route to a private per-list bridge, which narrows and forwards the same way. Every
 * protected overload is empty except the copy hooks, which delegate to privateCopyEntity or
 * privateCopyList, so a subclass customises behaviour only by overriding those overloads. The
 * nested STRUCTURE interfaces name the root, header and list fields.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MarketDataTypeLookup;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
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
 * Because the class is abstract and package-private, only a subclass in this same package can
 * extend it. Every superclass override here is final, so that subclass changes behaviour through
 * the protected overloads. The type argument OutboundMarketMessage is the root entity type that
 * the root hooks cast to.
 */
abstract class OutboundMarketMessageMaintenance_Gen extends EntityPageMaintenance<OutboundMarketMessage> {
  
 /**
  * Field-name constants for the root entity, its header key and each list. Each row and header
  * field constant is built from a string equal to its own Java name. The ServiceListConstant
  * called name in each list interface instead carries the list's name. The wrapper class of a
  * constant (date-time, date, boolean, BigInteger, lookup, XML or string row field) is the only
  * type information recorded for that field here.
  */
 public interface STRUCTURE  {
    static final DateTimeRowField ACTUAL_EFFDTTM = new DateTimeRowField("ACTUAL_EFFDTTM");
    static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
    static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
    static final DateTimeRowField CALC_EFFDTTM = new DateTimeRowField("CALC_EFFDTTM");
    static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    static final StringRowField F1_MKTMSG_TYPE_CD = new StringRowField("F1_MKTMSG_TYPE_CD");
    /**
     * ILM_ARCH_SW is the only BooleanRowField in the whole STRUCTURE tree.
     */
    static final BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");
    /**
     * ILM_DT is the one DateRowField at root level, whereas the five *_DTTM fields use
     * DateTimeRowField; keep that split in mind when adding a field of either kind.
     */
    static final DateRowField ILM_DT = new DateRowField("ILM_DT");
    static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
    static final StringRowField MKTMSG_SUB_TYPE = new StringRowField("MKTMSG_SUB_TYPE");
    static final StringRowField MKTPROC_ID = new StringRowField("MKTPROC_ID");
    static final StringRowField MKT_JURIS = new StringRowField("MKT_JURIS");
    static final StringRowField MKT_ORG = new StringRowField("MKT_ORG");
    static final StringRowField MKT_PARTCPT = new StringRowField("MKT_PARTCPT");
    static final StringRowField MKT_REG_NBR = new StringRowField("MKT_REG_NBR");
    static final BigIntegerRowField MKT_RSND_COUNT = new BigIntegerRowField("MKT_RSND_COUNT");
    static final StringRowField MKT_SVC_TYPE = new StringRowField("MKT_SVC_TYPE");
    static final DateTimeRowField MSG_EFFDTTM = new DateTimeRowField("MSG_EFFDTTM");
    static final StringRowField NT_XID_CD = new StringRowField("NT_XID_CD");
    static final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");
    static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");
    /**
     * VERSION is declared here and again in each of the seven list interfaces, so refer to it
     * through the interface that owns it to get the intended list's field.
     */
    static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    
    /**
     * The header key is a StringHeaderField rather than a StringRowField. It shares the string
     * MKTMSG_ID with STRUCTURE.MKTMSG_ID and with a row field in every list interface, so qualify
     * it as STRUCTURE.HEADER.MKTMSG_ID to get this wrapper type.
     */
    public interface HEADER  {
      static final StringHeaderField MKTMSG_ID = new StringHeaderField("MKTMSG_ID");
    }
    
    /**
     * Fields of the MKTMSG_OUT_CHAR list. In the hooks below its entries are
     * OutboundMarketMessageCharacteristic, the list as a whole is
     * OutboundMarketMessageCharacteristics, and its owner is the OutboundMarketMessage.
     */
    public interface list_MKTMSG_OUT_CHAR  {
      /**
       * This string must stay equal to the literal tested in each of the eleven list dispatchers.
       * Those dispatchers compare against literals, not against this constant, so renaming only
       * one side sends the list to invalidList.
       */
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_CHAR");
      static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      /**
       * This list spells its sequence-like field SEQ_NUM, while MKTMSG_OUT_EXT_REF,
       * MKTMSG_OUT_LOG, MKTMSG_OUT_LOG_PARM and MKTMSG_OUT_REL_OBJ declare SEQNO; the two are
       * different strings, so copy the exact spelling for each list.
       */
      static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Fields of the MKTMSG_OUT_DATA list. Its entries are OutboundMarketMessageData and the list
     * type is OutboundMarketMessageMessageDetails. Like MKTMSG_OUT_ID, it declares no SEQNO or
     * SEQ_NUM field, only the message id, a lookup field, the XML field and VERSION.
     */
    public interface list_MKTMSG_OUT_DATA  {
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_DATA");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      /**
       * Both type arguments are MarketDataTypeLookup, the same doubled form used by every
       * LookupRowField in this file.
       */
      static final LookupRowField<MarketDataTypeLookup, MarketDataTypeLookup> MKT_DATA_TYPE_FLG = new LookupRowField<MarketDataTypeLookup, MarketDataTypeLookup>("MKT_DATA_TYPE_FLG");
      /**
       * MKT_MSG_DATA is the only XmlTypeRowField anywhere in STRUCTURE.
       */
      static final XmlTypeRowField MKT_MSG_DATA = new XmlTypeRowField("MKT_MSG_DATA");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Fields of MKTMSG_OUT_EXT_REF. The hooks handle its entries as
     * OutboundMarketMessageExtReference inside an OutboundMarketMessageExternalReferences list;
     * note the shortened Ext in the entry name versus External in the list name.
     */
    public interface list_MKTMSG_OUT_EXT_REF  {
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_EXT_REF");
      static final StringRowField EXT_REF_VAL = new StringRowField("EXT_REF_VAL");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      static final LookupRowField<MarketReferenceTypeLookup, MarketReferenceTypeLookup> MKT_REF_TYPE_FLG = new LookupRowField<MarketReferenceTypeLookup, MarketReferenceTypeLookup>("MKT_REF_TYPE_FLG");
      static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Fields of MKTMSG_OUT_ID, whose entries are OutboundMarketMessageIdentifier and whose list
     * type is OutboundMarketMessageIdentifiers. Apart from MKTMSG_ID and VERSION it holds only a
     * MarketProcessIdentifierTypeLookup field and MKT_ID_VALUE.
     */
    public interface list_MKTMSG_OUT_ID  {
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_ID");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      static final LookupRowField<MarketProcessIdentifierTypeLookup, MarketProcessIdentifierTypeLookup> MKT_ID_TYPE_FLG = new LookupRowField<MarketProcessIdentifierTypeLookup, MarketProcessIdentifierTypeLookup>("MKT_ID_TYPE_FLG");
      static final StringRowField MKT_ID_VALUE = new StringRowField("MKT_ID_VALUE");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Fields of MKTMSG_OUT_LOG, the widest list interface with eighteen row fields plus its name.
     * It repeats the characteristic fields of MKTMSG_OUT_CHAR (CHAR_TYPE_CD, CHAR_VAL,
     * ADHOC_CHAR_VAL and CHAR_VAL_FK1 to CHAR_VAL_FK5) but not SRCH_CHAR_VAL. Its entries,
     * OutboundMarketMessageLog, are the owners of the MKTMSG_OUT_LOG_PARM list.
     */
    public interface list_MKTMSG_OUT_LOG  {
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_LOG");
      static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
      static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
      static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
      static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
      static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
      static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
      static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
      static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
      static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
      static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
      static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
      /**
       * LOG_ENTRY_TYPE_FLG is typed by LogEntryTypeLookup, the only lookup in this list.
       */
      static final LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup>("LOG_ENTRY_TYPE_FLG");
      static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");
      static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      static final StringRowField USER_ID = new StringRowField("USER_ID");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Fields of MKTMSG_OUT_LOG_PARM. The hooks treat this list as owned by an
     * OutboundMarketMessageLog, not by the root message, so its parent in bindListQuery, copyList,
     * afterPopulateList and afterSaveList is a log entry. It declares SEQNO, the same field name
     * the log list uses, alongside its own PARM_SEQ.
     */
    public interface list_MKTMSG_OUT_LOG_PARM  {
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_LOG_PARM");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      static final LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");
      static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");
      static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");
      static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
    
    /**
     * Fields of MKTMSG_OUT_REL_OBJ, whose entries are OutboundMarketMessageRelatedObject. Besides
     * the message id, SEQNO and VERSION, it pairs MAINT_OBJ_CD with five PK_VALUE fields and a
     * MarketRelatedObjectTypeLookup field.
     */
    public interface list_MKTMSG_OUT_REL_OBJ  {
      static final ServiceListConstant name = new ServiceListConstant("MKTMSG_OUT_REL_OBJ");
      static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
      static final StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");
      static final LookupRowField<MarketRelatedObjectTypeLookup, MarketRelatedObjectTypeLookup> MKT_REL_OBJ_TYPE_FLG = new LookupRowField<MarketRelatedObjectTypeLookup, MarketRelatedObjectTypeLookup>("MKT_REL_OBJ_TYPE_FLG");
      /**
       * PK_VALUE1 to PK_VALUE5 are five separate string fields; there is no list-valued form of
       * them here.
       */
      static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");
      static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");
      static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");
      static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");
      static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");
      static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }
  
  public interface DEFAULTS  {
  }
  
  /**
   * Each root hook below is final and only narrows its arguments before forwarding, so a subclass
   * cannot replace the cast and overrides the protected overload instead.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement,
      BusinessEntity sourceEntity) {
      // The cast is what selects the OutboundMarketMessage overload. Left as a BusinessEntity, the
      // argument would make the call resolve to this same method and recurse until
      // StackOverflowError. A sourceEntity of another class throws ClassCastException before any
      // hook code runs, while a null reference passes through the cast unchanged.
      afterReadRoot(targetElement, (OutboundMarketMessage) sourceEntity);
  }
  
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement,
      DataTransferObject newDTO, BusinessEntity originalEntity) {
      // Arguments are evaluated left to right, so the DTO is cast before the entity. An argument
      // that is not an OutboundMarketMessage_DTO fails with ClassCastException even when
      // originalEntity is a valid message.
      beforeChangeRoot(sourceElement, (OutboundMarketMessage_DTO) newDTO, (OutboundMarketMessage) originalEntity);
  }
  
  @Override
  protected final void afterChangeRoot(DataElement sourceElement,
      BusinessEntity targetEntity) {
      // Same narrowing as afterReadRoot, applied to the entity received after a change.
      afterChangeRoot(sourceElement, (OutboundMarketMessage) targetEntity);
  }
  
  @Override
  protected final void beforeAddRoot(DataElement sourceElement,
      DataTransferObject newDTO) {
      // No entity exists yet at this point of an add, so only the DTO is narrowed and forwarded.
      beforeAddRoot(sourceElement, (OutboundMarketMessage_DTO) newDTO);
  }
  
  @Override
  protected final void afterAddRoot(DataElement sourceElement,
      BusinessEntity newEntity) {
      // After the add, the bridge receives the new entity rather than a DTO, which is why it casts
      // to OutboundMarketMessage instead of OutboundMarketMessage_DTO.
      afterAddRoot(sourceElement, (OutboundMarketMessage) newEntity);
  }
  
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement,
      BusinessEntity targetEntity) {
      // At root level, deletion hands over the whole target entity, whereas the per-list delete
      // bridges further down receive only an EntityId.
      aboutToDeleteRoot(sourceElement, (OutboundMarketMessage) targetEntity);
  }
  
  /**
   * Accepts any id typed EntityId<? super OutboundMarketMessage> but requires the concrete
   * OutboundMarketMessage_Id. Any other EntityId implementation throws ClassCastException in the
   * forwarding call, and the method returns whatever the protected overload returns.
   */
  @Override
  protected final OutboundMarketMessage copyEntityRoot(
      OutboundMarketMessage original, Map<String, Object> newIdFields,
      EntityId<? super OutboundMarketMessage> newId, DataElementDefinition childDefinition) {
      return copyEntityRoot(original, newIdFields, (OutboundMarketMessage_Id) newId, childDefinition);
  }
  
  /**
   * Default root hooks have empty bodies. A subclass overrides only the ones it needs, and the
   * final bridges above ensure each receives correctly typed arguments.
   */
  protected void afterReadRoot(DataElement targetElement,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  /**
   * Receives the DTO and the entity that beforeChangeRoot was given, both already narrowed; the
   * default makes no change to either.
   */
  protected void beforeChangeRoot(DataElement sourceElement,
      OutboundMarketMessage_DTO newDTO,
      OutboundMarketMessage originalOutboundMarketMessage) {
  }
  
  protected void afterChangeRoot(DataElement sourceElement,
      OutboundMarketMessage targetOutboundMarketMessage) {
  }
  
  /**
   * Only the DTO is available here; an override has no entity to inspect yet.
   */
  protected void beforeAddRoot(DataElement sourceElement,
      OutboundMarketMessage_DTO newDTO) {
  }
  
  protected void afterAddRoot(DataElement sourceElement,
      OutboundMarketMessage newOutboundMarketMessage) {
  }
  
  /**
   * An override sees the full message entity, unlike the element-level delete hooks, which get
   * only an id.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement,
      OutboundMarketMessage targetOutboundMarketMessage) {
  }
  
  /**
   * Default root copy: hands the original, the new id field values, the narrowed id and the child
   * definition straight to privateCopyEntity and returns its result. An override that skips
   * privateCopyEntity returns its own entity to copyEntityRoot instead.
   */
  protected OutboundMarketMessage copyEntityRoot(
      OutboundMarketMessage originalOutboundMarketMessage,
      Map<String, Object> newIdFields, OutboundMarketMessage_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessage,
      newIdFields, newId,
      childDefinition);
  }
  
  /**
   * Routes element population to one of seven bridges by list name. The tests are exact,
   * case-sensitive String.equals calls on the literal, so a null listName matches nothing and
   * reaches invalidList rather than throwing NullPointerException. For example, "mktmsg_out_char"
   * or "MKTMSG_OUT_CHAR " with a trailing space also reach invalidList.
   */
  @Override
  protected final void afterPopulateElement(DataElement targetElement,
      String listName, BusinessEntity sourceEntity) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_CHAR(targetElement, sourceEntity);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_DATA(targetElement, sourceEntity);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_EXT_REF(targetElement, sourceEntity);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_ID(targetElement, sourceEntity);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_LOG(targetElement, sourceEntity);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_LOG_PARM(targetElement, sourceEntity);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      afterPopulateElement_MKTMSG_OUT_REL_OBJ(targetElement, sourceEntity);
    } else {
      // Any name outside the seven goes to invalidList; if that call returns normally, this
      // dispatcher returns without populating anything.
      invalidList(listName);
    }
  }
  
  /**
   * Same seven-way dispatch for a change, forwarding the changed DTO and the element's original
   * entity; each list's bridge casts both to that list's types.
   */
  @Override
  protected final void beforeChangeElement(DataElement element,
      String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_CHAR(element, sourceDto, originalEntity);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_DATA(element, sourceDto, originalEntity);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_EXT_REF(element, sourceDto, originalEntity);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_ID(element, sourceDto, originalEntity);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_LOG(element, sourceDto, originalEntity);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_LOG_PARM(element, sourceDto, originalEntity);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      beforeChangeElement_MKTMSG_OUT_REL_OBJ(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Before an add only a DTO exists, so every bridge reached from here casts just newDto to the
   * list's *_DTO type.
   */
  @Override
  protected final void beforeAddElement(DataElement sourceElement,
      String listName, DataTransferObject newDto) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_CHAR(sourceElement, newDto);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_DATA(sourceElement, newDto);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_EXT_REF(sourceElement, newDto);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_ID(sourceElement, newDto);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_LOG(sourceElement, newDto);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_LOG_PARM(sourceElement, newDto);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      beforeAddElement_MKTMSG_OUT_REL_OBJ(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Dispatch for completed changes; the bridges cast entity to the list's element class, so an
   * entity from a different list throws ClassCastException in its bridge.
   */
  @Override
  protected final void afterChangeElement(DataElement element,
      String listName, BusinessEntity entity) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_CHAR(element, entity);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_DATA(element, entity);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_EXT_REF(element, entity);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_ID(element, entity);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_LOG(element, entity);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_LOG_PARM(element, entity);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      afterChangeElement_MKTMSG_OUT_REL_OBJ(element, entity);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Dispatch for completed adds, with the same per-list entity casts as afterChangeElement.
   */
  @Override
  protected final void afterAddElement(DataElement sourceElement,
      String listName, BusinessEntity targetEntity) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      afterAddElement_MKTMSG_OUT_CHAR(sourceElement, targetEntity);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      afterAddElement_MKTMSG_OUT_DATA(sourceElement, targetEntity);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      afterAddElement_MKTMSG_OUT_EXT_REF(sourceElement, targetEntity);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      afterAddElement_MKTMSG_OUT_ID(sourceElement, targetEntity);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      afterAddElement_MKTMSG_OUT_LOG(sourceElement, targetEntity);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      afterAddElement_MKTMSG_OUT_LOG_PARM(sourceElement, targetEntity);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      afterAddElement_MKTMSG_OUT_REL_OBJ(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * targetId is the raw EntityId type, and each bridge casts it to its list's concrete *_Id class.
   * For example, under MKTMSG_OUT_CHAR an id that is not an OutboundMarketMessageCharacteristic_Id
   * throws ClassCastException.
   */
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement,
      String listName, EntityId targetId) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_CHAR(sourceElement, targetId);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_DATA(sourceElement, targetId);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_EXT_REF(sourceElement, targetId);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_ID(sourceElement, targetId);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_LOG(sourceElement, targetId);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_LOG_PARM(sourceElement, targetId);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      aboutToDeleteElement_MKTMSG_OUT_REL_OBJ(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * For MKTMSG_OUT_LOG_PARM, sourceListParent must be an OutboundMarketMessageLog. For the other
   * six names it must be an OutboundMarketMessage, matching the casts in the bridges.
   */
  @Override
  protected final void afterPopulateList(String listName,
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_CHAR(targetList, sourceList, sourceListParent);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_DATA(targetList, sourceList, sourceListParent);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_EXT_REF(targetList, sourceList, sourceListParent);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_ID(targetList, sourceList, sourceListParent);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_LOG(targetList, sourceList, sourceListParent);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_LOG_PARM(targetList, sourceList, sourceListParent);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      afterPopulateList_MKTMSG_OUT_REL_OBJ(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Each bridge narrows parentEntity and passes the query on. All seven protected overloads are
   * empty, so by default no name reaches a hook that binds anything to the query.
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      bindListQuery_MKTMSG_OUT_CHAR(query, parentEntity);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      bindListQuery_MKTMSG_OUT_DATA(query, parentEntity);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      bindListQuery_MKTMSG_OUT_EXT_REF(query, parentEntity);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      bindListQuery_MKTMSG_OUT_ID(query, parentEntity);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      bindListQuery_MKTMSG_OUT_LOG(query, parentEntity);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      bindListQuery_MKTMSG_OUT_LOG_PARM(query, parentEntity);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      bindListQuery_MKTMSG_OUT_REL_OBJ(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Both owners are narrowed to the same type: OutboundMarketMessage for six lists and
   * OutboundMarketMessageLog for MKTMSG_OUT_LOG_PARM. Copying the log list and copying each log's
   * parameters are therefore separate branches.
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      copyList_MKTMSG_OUT_CHAR(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      copyList_MKTMSG_OUT_DATA(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      copyList_MKTMSG_OUT_EXT_REF(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      copyList_MKTMSG_OUT_ID(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      copyList_MKTMSG_OUT_LOG(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      copyList_MKTMSG_OUT_LOG_PARM(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      copyList_MKTMSG_OUT_REL_OBJ(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * Returns the copied child entity typed as the caller's E. Each branch forwards to a private
   * bridge that casts the inputs and casts the result back.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      return copyEntity_MKTMSG_OUT_CHAR(original, newIdFields, newId, childDefinition);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      return copyEntity_MKTMSG_OUT_DATA(original, newIdFields, newId, childDefinition);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      return copyEntity_MKTMSG_OUT_EXT_REF(original, newIdFields, newId, childDefinition);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      return copyEntity_MKTMSG_OUT_ID(original, newIdFields, newId, childDefinition);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      return copyEntity_MKTMSG_OUT_LOG(original, newIdFields, newId, childDefinition);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      return copyEntity_MKTMSG_OUT_LOG_PARM(original, newIdFields, newId, childDefinition);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      return copyEntity_MKTMSG_OUT_REL_OBJ(original, newIdFields, newId, childDefinition);
    } else {
      // For an unknown name, the return of null is reached only when invalidList returns normally;
      // the caller then receives null as the copy.
      invalidList(listName);
      return null;
    }
  }
  
  /**
   * Seven-way dispatch after a list is saved; the bridges cast entityList to the list's collection
   * class and parentEntity to its owner.
   */
  @Override
  protected final void afterSaveList(String listName,
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    if ("MKTMSG_OUT_CHAR".equals(listName)) {
      afterSaveList_MKTMSG_OUT_CHAR(sourceList, entityList, parentEntity);
    } else if ("MKTMSG_OUT_DATA".equals(listName)) {
      afterSaveList_MKTMSG_OUT_DATA(sourceList, entityList, parentEntity);
    } else if ("MKTMSG_OUT_EXT_REF".equals(listName)) {
      afterSaveList_MKTMSG_OUT_EXT_REF(sourceList, entityList, parentEntity);
    } else if ("MKTMSG_OUT_ID".equals(listName)) {
      afterSaveList_MKTMSG_OUT_ID(sourceList, entityList, parentEntity);
    } else if ("MKTMSG_OUT_LOG".equals(listName)) {
      afterSaveList_MKTMSG_OUT_LOG(sourceList, entityList, parentEntity);
    } else if ("MKTMSG_OUT_LOG_PARM".equals(listName)) {
      afterSaveList_MKTMSG_OUT_LOG_PARM(sourceList, entityList, parentEntity);
    } else if ("MKTMSG_OUT_REL_OBJ".equals(listName)) {
      afterSaveList_MKTMSG_OUT_REL_OBJ(sourceList, entityList, parentEntity);
    } else {
      invalidList(listName);
    }
  }
  
  /**
   * itemList.getName() is called first, so itemList must be non-null. Whatever name results,
   * including any of the seven that the other dispatchers accept, is passed to invalidList, and
   * nothing else happens on this path.
   */
  @Override
  protected final void createList(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }
  
  /**
   * Like createList, passes every listName to invalidList and does nothing more, so no list is
   * saved through this method by this class.
   */
  @Override
  protected final void saveList(String listName,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }
  
  /**
   * Narrows the raw list and parent to the characteristic types. As in the root hooks, the casts
   * make the call resolve to the protected overload; an uncast call would re-enter this private
   * method.
   */
  private void afterPopulateList_MKTMSG_OUT_CHAR(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_CHAR(targetList, (OutboundMarketMessageCharacteristics) sourceList, (OutboundMarketMessage) sourceListParent);
  }
  
  /**
   * Empty by default; receives the ItemList the dispatcher was given, paired with the typed
   * characteristics list and its owning message.
   */
  protected void afterPopulateList_MKTMSG_OUT_CHAR(
      ItemList<DataElement> targetList,
      OutboundMarketMessageCharacteristics characteristics,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  private void copyList_MKTMSG_OUT_CHAR(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      // A wrong owner type fails here with ClassCastException before privateCopyList is reached.
      copyList_MKTMSG_OUT_CHAR((OutboundMarketMessage) originalOwner, (OutboundMarketMessage) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Default list copy for characteristics passes the narrowed owners, the parent id fields and the
   * list definition on to privateCopyList.
   */
  protected void copyList_MKTMSG_OUT_CHAR(
      OutboundMarketMessage originalOwner, OutboundMarketMessage newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_CHAR(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Narrows one list entry to OutboundMarketMessageCharacteristic before its hook runs.
      afterPopulateElement_MKTMSG_OUT_CHAR(targetElement, (OutboundMarketMessageCharacteristic) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_CHAR(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      // The DTO cast happens before the entity cast, so a mismatched DTO is reported first.
      beforeChangeElement_MKTMSG_OUT_CHAR(sourceElement, (OutboundMarketMessageCharacteristic_DTO) changedDto, (OutboundMarketMessageCharacteristic) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_CHAR(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_CHAR(sourceElement, (OutboundMarketMessageCharacteristic_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_CHAR(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_CHAR(sourceElement, (OutboundMarketMessageCharacteristic) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_CHAR(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_CHAR(sourceElement, (OutboundMarketMessageCharacteristic) targetEntity);
  }
  
  /**
   * The incoming original and newId casts are checked and throw on a mismatch. The (E) cast on the
   * result is unchecked under erasure, so nothing is tested here, and the caller receives the
   * typed overload's result as E.
   */
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_CHAR(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      return (E)copyEntity_MKTMSG_OUT_CHAR((OutboundMarketMessageCharacteristic) original, newIdFields, (OutboundMarketMessageCharacteristic_Id) newId, childDefinition);
  }
  
  /**
   * All five element hooks for characteristics that follow have empty bodies; override any of them
   * in the subclass.
   */
  protected void afterPopulateElement_MKTMSG_OUT_CHAR(
      DataElement targetDataElement,
      OutboundMarketMessageCharacteristic sourceOutboundMarketMessageCharacteristic) {
  }
  
  protected void beforeChangeElement_MKTMSG_OUT_CHAR(
      DataElement sourceDataElement,
      OutboundMarketMessageCharacteristic_DTO changedDTO,
      OutboundMarketMessageCharacteristic originalOutboundMarketMessageCharacteristic) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_CHAR(
      DataElement sourceDataElement,
      OutboundMarketMessageCharacteristic_DTO newOutboundMarketMessageCharacteristicDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_CHAR(
      DataElement sourceDataElement,
      OutboundMarketMessageCharacteristic targetOutboundMarketMessageCharacteristic) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_CHAR(
      DataElement sourceDataElement,
      OutboundMarketMessageCharacteristic targetOutboundMarketMessageCharacteristic) {
  }
  
  /**
   * Default entry copy for characteristics returns whatever privateCopyEntity returns for the
   * narrowed original and id.
   */
  protected OutboundMarketMessageCharacteristic copyEntity_MKTMSG_OUT_CHAR(
      OutboundMarketMessageCharacteristic originalOutboundMarketMessageCharacteristic,
      Map<String, Object> newIdFields,
      OutboundMarketMessageCharacteristic_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessageCharacteristic,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_CHAR(DataElement sourceElement,
      EntityId targetId) {
      // Only the id is available here; an id of another class throws ClassCastException before the
      // hook is called.
      aboutToDeleteElement_MKTMSG_OUT_CHAR(sourceElement, (OutboundMarketMessageCharacteristic_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_CHAR(
      DataElement sourceElement,
      OutboundMarketMessageCharacteristic_Id targetOutboundMarketMessageCharacteristicId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_CHAR(BindableQuery query,
      BusinessEntity parentEntity) {
      bindListQuery_MKTMSG_OUT_CHAR(query, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default, so this class adds no bindings to the characteristics query.
   */
  protected void bindListQuery_MKTMSG_OUT_CHAR(BindableQuery query,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  private void afterSaveList_MKTMSG_OUT_CHAR(
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
      // The saved characteristics list and its owning message are both narrowed before the hook
      // runs.
      afterSaveList_MKTMSG_OUT_CHAR(sourceList, (OutboundMarketMessageCharacteristics) entityList, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default; receives the item list, the saved characteristics and the owning message
   * together.
   */
  protected void afterSaveList_MKTMSG_OUT_CHAR(
      ItemList<DataElement> sourceList,
      OutboundMarketMessageCharacteristics characteristics,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  /**
   * Bridges for MKTMSG_OUT_DATA have the same cast-then-forward shape, with
   * OutboundMarketMessageMessageDetails as the list type and the root message as parent.
   */
  private void afterPopulateList_MKTMSG_OUT_DATA(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_DATA(targetList, (OutboundMarketMessageMessageDetails) sourceList, (OutboundMarketMessage) sourceListParent);
  }
  
  /**
   * Empty default for the data list; override to work with targetList alongside the typed
   * OutboundMarketMessageMessageDetails.
   */
  protected void afterPopulateList_MKTMSG_OUT_DATA(
      ItemList<DataElement> targetList,
      OutboundMarketMessageMessageDetails messageDetails,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  private void copyList_MKTMSG_OUT_DATA(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      copyList_MKTMSG_OUT_DATA((OutboundMarketMessage) originalOwner, (OutboundMarketMessage) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Default copy of the data list; it calls the same privateCopyList as the other lists, differing
   * only in the owners and definition passed.
   */
  protected void copyList_MKTMSG_OUT_DATA(OutboundMarketMessage originalOwner,
      OutboundMarketMessage newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_DATA(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Each entry of this list is cast to OutboundMarketMessageData, the class that carries the
      // XML field.
      afterPopulateElement_MKTMSG_OUT_DATA(targetElement, (OutboundMarketMessageData) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_DATA(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      beforeChangeElement_MKTMSG_OUT_DATA(sourceElement, (OutboundMarketMessageData_DTO) changedDto, (OutboundMarketMessageData) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_DATA(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_DATA(sourceElement, (OutboundMarketMessageData_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_DATA(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_DATA(sourceElement, (OutboundMarketMessageData) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_DATA(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_DATA(sourceElement, (OutboundMarketMessageData) targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_DATA(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      // Same checked-in, unchecked-out casting as the other copyEntity bridges, for
      // OutboundMarketMessageData and its _Id class.
      return (E)copyEntity_MKTMSG_OUT_DATA((OutboundMarketMessageData) original, newIdFields, (OutboundMarketMessageData_Id) newId, childDefinition);
  }
  
  protected void afterPopulateElement_MKTMSG_OUT_DATA(
      DataElement targetDataElement,
      OutboundMarketMessageData sourceOutboundMarketMessageData) {
  }
  
  protected void beforeChangeElement_MKTMSG_OUT_DATA(
      DataElement sourceDataElement,
      OutboundMarketMessageData_DTO changedDTO,
      OutboundMarketMessageData originalOutboundMarketMessageData) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_DATA(
      DataElement sourceDataElement,
      OutboundMarketMessageData_DTO newOutboundMarketMessageDataDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_DATA(
      DataElement sourceDataElement,
      OutboundMarketMessageData targetOutboundMarketMessageData) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_DATA(
      DataElement sourceDataElement,
      OutboundMarketMessageData targetOutboundMarketMessageData) {
  }
  
  /**
   * Default data-entry copy passes its arguments on to privateCopyEntity unchanged and returns the
   * result.
   */
  protected OutboundMarketMessageData copyEntity_MKTMSG_OUT_DATA(
      OutboundMarketMessageData originalOutboundMarketMessageData,
      Map<String, Object> newIdFields,
      OutboundMarketMessageData_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessageData,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_DATA(DataElement sourceElement,
      EntityId targetId) {
      // Narrows the raw id to OutboundMarketMessageData_Id for the data list's delete hook.
      aboutToDeleteElement_MKTMSG_OUT_DATA(sourceElement, (OutboundMarketMessageData_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_DATA(
      DataElement sourceElement,
      OutboundMarketMessageData_Id targetOutboundMarketMessageDataId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_DATA(BindableQuery query,
      BusinessEntity parentEntity) {
      bindListQuery_MKTMSG_OUT_DATA(query, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default; the query for the data list receives no bindings from this class.
   */
  protected void bindListQuery_MKTMSG_OUT_DATA(BindableQuery query,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  private void afterSaveList_MKTMSG_OUT_DATA(
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
      // Narrows the saved list to OutboundMarketMessageMessageDetails and the parent to
      // OutboundMarketMessage.
      afterSaveList_MKTMSG_OUT_DATA(sourceList, (OutboundMarketMessageMessageDetails) entityList, (OutboundMarketMessage) parentEntity);
  }
  
  protected void afterSaveList_MKTMSG_OUT_DATA(
      ItemList<DataElement> sourceList,
      OutboundMarketMessageMessageDetails messageDetails,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  /**
   * External-reference bridges: the list is OutboundMarketMessageExternalReferences while each
   * entry is OutboundMarketMessageExtReference, so keep the two spellings apart when adding casts.
   */
  private void afterPopulateList_MKTMSG_OUT_EXT_REF(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_EXT_REF(targetList, (OutboundMarketMessageExternalReferences) sourceList, (OutboundMarketMessage) sourceListParent);
  }
  
  protected void afterPopulateList_MKTMSG_OUT_EXT_REF(
      ItemList<DataElement> targetList,
      OutboundMarketMessageExternalReferences externalReferences,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  private void copyList_MKTMSG_OUT_EXT_REF(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      copyList_MKTMSG_OUT_EXT_REF((OutboundMarketMessage) originalOwner, (OutboundMarketMessage) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Default external-reference list copy, delegated to privateCopyList with the narrowed owners.
   */
  protected void copyList_MKTMSG_OUT_EXT_REF(OutboundMarketMessage originalOwner,
      OutboundMarketMessage newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_EXT_REF(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Entry-level cast for external references; a mismatched entity throws ClassCastException
      // before the hook.
      afterPopulateElement_MKTMSG_OUT_EXT_REF(targetElement, (OutboundMarketMessageExtReference) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_EXT_REF(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      beforeChangeElement_MKTMSG_OUT_EXT_REF(sourceElement, (OutboundMarketMessageExtReference_DTO) changedDto, (OutboundMarketMessageExtReference) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_EXT_REF(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_EXT_REF(sourceElement, (OutboundMarketMessageExtReference_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_EXT_REF(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_EXT_REF(sourceElement, (OutboundMarketMessageExtReference) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_EXT_REF(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_EXT_REF(sourceElement, (OutboundMarketMessageExtReference) targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_EXT_REF(
      E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      // Checked casts on the way in to OutboundMarketMessageExtReference and its _Id; the (E) cast
      // on the way out performs no check.
      return (E)copyEntity_MKTMSG_OUT_EXT_REF((OutboundMarketMessageExtReference) original, newIdFields, (OutboundMarketMessageExtReference_Id) newId, childDefinition);
  }
  
  protected void afterPopulateElement_MKTMSG_OUT_EXT_REF(
      DataElement targetDataElement,
      OutboundMarketMessageExtReference sourceOutboundMarketMessageExtReference) {
  }
  
  protected void beforeChangeElement_MKTMSG_OUT_EXT_REF(
      DataElement sourceDataElement,
      OutboundMarketMessageExtReference_DTO changedDTO,
      OutboundMarketMessageExtReference originalOutboundMarketMessageExtReference) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_EXT_REF(
      DataElement sourceDataElement,
      OutboundMarketMessageExtReference_DTO newOutboundMarketMessageExtReferenceDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_EXT_REF(
      DataElement sourceDataElement,
      OutboundMarketMessageExtReference targetOutboundMarketMessageExtReference) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_EXT_REF(
      DataElement sourceDataElement,
      OutboundMarketMessageExtReference targetOutboundMarketMessageExtReference) {
  }
  
  /**
   * Default copy of one external reference; returns privateCopyEntity's result as is.
   */
  protected OutboundMarketMessageExtReference copyEntity_MKTMSG_OUT_EXT_REF(
      OutboundMarketMessageExtReference originalOutboundMarketMessageExtReference,
      Map<String, Object> newIdFields,
      OutboundMarketMessageExtReference_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessageExtReference,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_EXT_REF(DataElement sourceElement,
      EntityId targetId) {
      // The id must be an OutboundMarketMessageExtReference_Id, or the cast throws.
      aboutToDeleteElement_MKTMSG_OUT_EXT_REF(sourceElement, (OutboundMarketMessageExtReference_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_EXT_REF(
      DataElement sourceElement,
      OutboundMarketMessageExtReference_Id targetOutboundMarketMessageExtReferenceId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_EXT_REF(BindableQuery query,
      BusinessEntity parentEntity) {
      bindListQuery_MKTMSG_OUT_EXT_REF(query, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default; no extra bindings for the external-reference query.
   */
  protected void bindListQuery_MKTMSG_OUT_EXT_REF(BindableQuery query,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  private void afterSaveList_MKTMSG_OUT_EXT_REF(
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
      afterSaveList_MKTMSG_OUT_EXT_REF(sourceList, (OutboundMarketMessageExternalReferences) entityList, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default after the external-reference list is saved.
   */
  protected void afterSaveList_MKTMSG_OUT_EXT_REF(
      ItemList<DataElement> sourceList,
      OutboundMarketMessageExternalReferences externalReferences,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  /**
   * Identifier bridges: list type OutboundMarketMessageIdentifiers, entry type
   * OutboundMarketMessageIdentifier, and parent OutboundMarketMessage.
   */
  private void afterPopulateList_MKTMSG_OUT_ID(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_ID(targetList, (OutboundMarketMessageIdentifiers) sourceList, (OutboundMarketMessage) sourceListParent);
  }
  
  protected void afterPopulateList_MKTMSG_OUT_ID(
      ItemList<DataElement> targetList,
      OutboundMarketMessageIdentifiers identifiers,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  private void copyList_MKTMSG_OUT_ID(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      copyList_MKTMSG_OUT_ID((OutboundMarketMessage) originalOwner, (OutboundMarketMessage) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Default identifier list copy, delegated to privateCopyList.
   */
  protected void copyList_MKTMSG_OUT_ID(OutboundMarketMessage originalOwner,
      OutboundMarketMessage newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_ID(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Narrows one identifier entry before its populate hook.
      afterPopulateElement_MKTMSG_OUT_ID(targetElement, (OutboundMarketMessageIdentifier) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_ID(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      beforeChangeElement_MKTMSG_OUT_ID(sourceElement, (OutboundMarketMessageIdentifier_DTO) changedDto, (OutboundMarketMessageIdentifier) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_ID(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_ID(sourceElement, (OutboundMarketMessageIdentifier_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_ID(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_ID(sourceElement, (OutboundMarketMessageIdentifier) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_ID(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_ID(sourceElement, (OutboundMarketMessageIdentifier) targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_ID(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      // Checked casts to OutboundMarketMessageIdentifier and OutboundMarketMessageIdentifier_Id
      // going in; the result cast back to E is unchecked.
      return (E)copyEntity_MKTMSG_OUT_ID((OutboundMarketMessageIdentifier) original, newIdFields, (OutboundMarketMessageIdentifier_Id) newId, childDefinition);
  }
  
  protected void afterPopulateElement_MKTMSG_OUT_ID(
      DataElement targetDataElement,
      OutboundMarketMessageIdentifier sourceOutboundMarketMessageIdentifier) {
  }
  
  protected void beforeChangeElement_MKTMSG_OUT_ID(
      DataElement sourceDataElement,
      OutboundMarketMessageIdentifier_DTO changedDTO,
      OutboundMarketMessageIdentifier originalOutboundMarketMessageIdentifier) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_ID(
      DataElement sourceDataElement,
      OutboundMarketMessageIdentifier_DTO newOutboundMarketMessageIdentifierDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_ID(
      DataElement sourceDataElement,
      OutboundMarketMessageIdentifier targetOutboundMarketMessageIdentifier) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_ID(
      DataElement sourceDataElement,
      OutboundMarketMessageIdentifier targetOutboundMarketMessageIdentifier) {
  }
  
  /**
   * Default identifier copy, returning privateCopyEntity's result.
   */
  protected OutboundMarketMessageIdentifier copyEntity_MKTMSG_OUT_ID(
      OutboundMarketMessageIdentifier originalOutboundMarketMessageIdentifier,
      Map<String, Object> newIdFields,
      OutboundMarketMessageIdentifier_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessageIdentifier,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_ID(DataElement sourceElement,
      EntityId targetId) {
      // The raw id is cast to OutboundMarketMessageIdentifier_Id here.
      aboutToDeleteElement_MKTMSG_OUT_ID(sourceElement, (OutboundMarketMessageIdentifier_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_ID(
      DataElement sourceElement,
      OutboundMarketMessageIdentifier_Id targetOutboundMarketMessageIdentifierId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_ID(BindableQuery query,
      BusinessEntity parentEntity) {
      bindListQuery_MKTMSG_OUT_ID(query, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default for the identifier list query.
   */
  protected void bindListQuery_MKTMSG_OUT_ID(BindableQuery query,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  private void afterSaveList_MKTMSG_OUT_ID(ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
      // Narrows the saved identifiers list and its owning message before the hook.
      afterSaveList_MKTMSG_OUT_ID(sourceList, (OutboundMarketMessageIdentifiers) entityList, (OutboundMarketMessage) parentEntity);
  }
  
  protected void afterSaveList_MKTMSG_OUT_ID(
      ItemList<DataElement> sourceList,
      OutboundMarketMessageIdentifiers identifiers,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  /**
   * Log bridges: list type OutboundMarketMessageLogs and entry type OutboundMarketMessageLog.
   * These same log entries are the parents that every MKTMSG_OUT_LOG_PARM bridge expects.
   */
  private void afterPopulateList_MKTMSG_OUT_LOG(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_LOG(targetList, (OutboundMarketMessageLogs) sourceList, (OutboundMarketMessage) sourceListParent);
  }
  
  protected void afterPopulateList_MKTMSG_OUT_LOG(
      ItemList<DataElement> targetList, OutboundMarketMessageLogs logs,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  private void copyList_MKTMSG_OUT_LOG(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      copyList_MKTMSG_OUT_LOG((OutboundMarketMessage) originalOwner, (OutboundMarketMessage) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Copies only the log list itself. Each log's parameter list is copied through the separate
   * MKTMSG_OUT_LOG_PARM branch of copyList, whose owners are log entries.
   */
  protected void copyList_MKTMSG_OUT_LOG(OutboundMarketMessage originalOwner,
      OutboundMarketMessage newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_LOG(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Narrows one log entry before its populate hook.
      afterPopulateElement_MKTMSG_OUT_LOG(targetElement, (OutboundMarketMessageLog) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_LOG(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      beforeChangeElement_MKTMSG_OUT_LOG(sourceElement, (OutboundMarketMessageLog_DTO) changedDto, (OutboundMarketMessageLog) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_LOG(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_LOG(sourceElement, (OutboundMarketMessageLog_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_LOG(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_LOG(sourceElement, (OutboundMarketMessageLog) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_LOG(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_LOG(sourceElement, (OutboundMarketMessageLog) targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_LOG(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      // Checked casts to OutboundMarketMessageLog and OutboundMarketMessageLog_Id going in; the
      // result cast back to E is unchecked.
      return (E)copyEntity_MKTMSG_OUT_LOG((OutboundMarketMessageLog) original, newIdFields, (OutboundMarketMessageLog_Id) newId, childDefinition);
  }
  
  protected void afterPopulateElement_MKTMSG_OUT_LOG(
      DataElement targetDataElement,
      OutboundMarketMessageLog sourceOutboundMarketMessageLog) {
  }
  
  /**
   * The five log element hooks from here down have empty bodies by default.
   */
  protected void beforeChangeElement_MKTMSG_OUT_LOG(
      DataElement sourceDataElement,
      OutboundMarketMessageLog_DTO changedDTO,
      OutboundMarketMessageLog originalOutboundMarketMessageLog) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_LOG(
      DataElement sourceDataElement,
      OutboundMarketMessageLog_DTO newOutboundMarketMessageLogDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_LOG(
      DataElement sourceDataElement,
      OutboundMarketMessageLog targetOutboundMarketMessageLog) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_LOG(
      DataElement sourceDataElement,
      OutboundMarketMessageLog targetOutboundMarketMessageLog) {
  }
  
  /**
   * Default log-entry copy, returning privateCopyEntity's result.
   */
  protected OutboundMarketMessageLog copyEntity_MKTMSG_OUT_LOG(
      OutboundMarketMessageLog originalOutboundMarketMessageLog,
      Map<String, Object> newIdFields,
      OutboundMarketMessageLog_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessageLog,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_LOG(DataElement sourceElement,
      EntityId targetId) {
      // The raw id is cast to OutboundMarketMessageLog_Id for the log delete hook.
      aboutToDeleteElement_MKTMSG_OUT_LOG(sourceElement, (OutboundMarketMessageLog_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_LOG(
      DataElement sourceElement,
      OutboundMarketMessageLog_Id targetOutboundMarketMessageLogId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_LOG(BindableQuery query,
      BusinessEntity parentEntity) {
      bindListQuery_MKTMSG_OUT_LOG(query, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default for the log list query.
   */
  protected void bindListQuery_MKTMSG_OUT_LOG(BindableQuery query,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  private void afterSaveList_MKTMSG_OUT_LOG(
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
      // Narrows the saved logs list and its owning message.
      afterSaveList_MKTMSG_OUT_LOG(sourceList, (OutboundMarketMessageLogs) entityList, (OutboundMarketMessage) parentEntity);
  }
  
  protected void afterSaveList_MKTMSG_OUT_LOG(
      ItemList<DataElement> sourceList, OutboundMarketMessageLogs logs,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  /**
   * Unlike the six other list bridges, this one casts the parent to OutboundMarketMessageLog. A
   * parent that is not a log entry, such as the root message, throws ClassCastException.
   */
  private void afterPopulateList_MKTMSG_OUT_LOG_PARM(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_LOG_PARM(targetList, (OutboundMarketMessageLogParameters) sourceList, (OutboundMarketMessageLog) sourceListParent);
  }
  
  /**
   * Empty default; the third argument is the owning log entry, not the message.
   */
  protected void afterPopulateList_MKTMSG_OUT_LOG_PARM(
      ItemList<DataElement> targetList,
      OutboundMarketMessageLogParameters parameters,
      OutboundMarketMessageLog sourceOutboundMarketMessageLog) {
  }
  
  private void copyList_MKTMSG_OUT_LOG_PARM(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      // Both the original and the new owner must be OutboundMarketMessageLog; the parent id fields
      // passed on are the log's, not the root message's.
      copyList_MKTMSG_OUT_LOG_PARM((OutboundMarketMessageLog) originalOwner, (OutboundMarketMessageLog) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Default parameter list copy, delegated to the same privateCopyList used for lists owned by the
   * message.
   */
  protected void copyList_MKTMSG_OUT_LOG_PARM(
      OutboundMarketMessageLog originalOwner,
      OutboundMarketMessageLog newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_LOG_PARM(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Narrows one parameter entry to OutboundMarketMessageLogParameter.
      afterPopulateElement_MKTMSG_OUT_LOG_PARM(targetElement, (OutboundMarketMessageLogParameter) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_LOG_PARM(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      beforeChangeElement_MKTMSG_OUT_LOG_PARM(sourceElement, (OutboundMarketMessageLogParameter_DTO) changedDto, (OutboundMarketMessageLogParameter) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_LOG_PARM(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_LOG_PARM(sourceElement, (OutboundMarketMessageLogParameter_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_LOG_PARM(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_LOG_PARM(sourceElement, (OutboundMarketMessageLogParameter) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_LOG_PARM(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_LOG_PARM(sourceElement, (OutboundMarketMessageLogParameter) targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_LOG_PARM(
      E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      // Checked casts to OutboundMarketMessageLogParameter and its _Id going in; unchecked cast
      // back to E on return.
      return (E)copyEntity_MKTMSG_OUT_LOG_PARM((OutboundMarketMessageLogParameter) original, newIdFields, (OutboundMarketMessageLogParameter_Id) newId, childDefinition);
  }
  
  protected void afterPopulateElement_MKTMSG_OUT_LOG_PARM(
      DataElement targetDataElement,
      OutboundMarketMessageLogParameter sourceOutboundMarketMessageLogParameter) {
  }
  
  protected void beforeChangeElement_MKTMSG_OUT_LOG_PARM(
      DataElement sourceDataElement,
      OutboundMarketMessageLogParameter_DTO changedDTO,
      OutboundMarketMessageLogParameter originalOutboundMarketMessageLogParameter) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_LOG_PARM(
      DataElement sourceDataElement,
      OutboundMarketMessageLogParameter_DTO newOutboundMarketMessageLogParameterDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_LOG_PARM(
      DataElement sourceDataElement,
      OutboundMarketMessageLogParameter targetOutboundMarketMessageLogParameter) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_LOG_PARM(
      DataElement sourceDataElement,
      OutboundMarketMessageLogParameter targetOutboundMarketMessageLogParameter) {
  }
  
  protected OutboundMarketMessageLogParameter copyEntity_MKTMSG_OUT_LOG_PARM(
      OutboundMarketMessageLogParameter originalOutboundMarketMessageLogParameter,
      Map<String, Object> newIdFields,
      OutboundMarketMessageLogParameter_Id newId,
      DataElementDefinition childDefinition) {
    // Default parameter copy, returning privateCopyEntity's result.
    return privateCopyEntity(originalOutboundMarketMessageLogParameter,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_LOG_PARM(DataElement sourceElement,
      EntityId targetId) {
      // The raw id is cast to OutboundMarketMessageLogParameter_Id for this delete hook.
      aboutToDeleteElement_MKTMSG_OUT_LOG_PARM(sourceElement, (OutboundMarketMessageLogParameter_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_LOG_PARM(
      DataElement sourceElement,
      OutboundMarketMessageLogParameter_Id targetOutboundMarketMessageLogParameterId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_LOG_PARM(BindableQuery query,
      BusinessEntity parentEntity) {
      // The query parent is narrowed to a log entry, so any binding an override adds relates to
      // that log rather than the message.
      bindListQuery_MKTMSG_OUT_LOG_PARM(query, (OutboundMarketMessageLog) parentEntity);
  }
  
  /**
   * Empty default; the query for log parameters receives no bindings from this class.
   */
  protected void bindListQuery_MKTMSG_OUT_LOG_PARM(BindableQuery query,
      OutboundMarketMessageLog parentOutboundMarketMessageLog) {
  }
  
  private void afterSaveList_MKTMSG_OUT_LOG_PARM(
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
      // After saving parameters, the parent passed on is the owning OutboundMarketMessageLog.
      afterSaveList_MKTMSG_OUT_LOG_PARM(sourceList, (OutboundMarketMessageLogParameters) entityList, (OutboundMarketMessageLog) parentEntity);
  }
  
  protected void afterSaveList_MKTMSG_OUT_LOG_PARM(
      ItemList<DataElement> sourceList,
      OutboundMarketMessageLogParameters parameters,
      OutboundMarketMessageLog parentOutboundMarketMessageLog) {
  }
  
  /**
   * Related-object bridges: list type OutboundMarketMessageRelatedObjects, entry type
   * OutboundMarketMessageRelatedObject, and parent the root message.
   */
  private void afterPopulateList_MKTMSG_OUT_REL_OBJ(
      ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
      afterPopulateList_MKTMSG_OUT_REL_OBJ(targetList, (OutboundMarketMessageRelatedObjects) sourceList, (OutboundMarketMessage) sourceListParent);
  }
  
  protected void afterPopulateList_MKTMSG_OUT_REL_OBJ(
      ItemList<DataElement> targetList,
      OutboundMarketMessageRelatedObjects relatedObjects,
      OutboundMarketMessage sourceOutboundMarketMessage) {
  }
  
  private void copyList_MKTMSG_OUT_REL_OBJ(BusinessEntity originalOwner,
      BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
      copyList_MKTMSG_OUT_REL_OBJ((OutboundMarketMessage) originalOwner, (OutboundMarketMessage) newOwner, parentIdFields, listDef);
  }
  
  /**
   * Default related-object list copy, delegated to privateCopyList.
   */
  protected void copyList_MKTMSG_OUT_REL_OBJ(OutboundMarketMessage originalOwner,
      OutboundMarketMessage newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner,
      newOwner, parentIdFields, listDef);
  }
  
  private void afterPopulateElement_MKTMSG_OUT_REL_OBJ(
      DataElement targetElement, BusinessEntity sourceEntity) {
      // Narrows one related-object entry before its populate hook.
      afterPopulateElement_MKTMSG_OUT_REL_OBJ(targetElement, (OutboundMarketMessageRelatedObject) sourceEntity);
  }
  
  private void beforeChangeElement_MKTMSG_OUT_REL_OBJ(
      DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
      beforeChangeElement_MKTMSG_OUT_REL_OBJ(sourceElement, (OutboundMarketMessageRelatedObject_DTO) changedDto, (OutboundMarketMessageRelatedObject) originalEntity);
  }
  
  private void beforeAddElement_MKTMSG_OUT_REL_OBJ(DataElement sourceElement,
      DataTransferObject newDto) {
      beforeAddElement_MKTMSG_OUT_REL_OBJ(sourceElement, (OutboundMarketMessageRelatedObject_DTO) newDto);
  }
  
  private void afterChangeElement_MKTMSG_OUT_REL_OBJ(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterChangeElement_MKTMSG_OUT_REL_OBJ(sourceElement, (OutboundMarketMessageRelatedObject) targetEntity);
  }
  
  private void afterAddElement_MKTMSG_OUT_REL_OBJ(DataElement sourceElement,
      BusinessEntity targetEntity) {
      afterAddElement_MKTMSG_OUT_REL_OBJ(sourceElement, (OutboundMarketMessageRelatedObject) targetEntity);
  }
  
  private <E extends BusinessEntity> E copyEntity_MKTMSG_OUT_REL_OBJ(E original,
      Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {
      // Checked casts to OutboundMarketMessageRelatedObject and its _Id going in; the (E) cast on
      // the result is unchecked.
      return (E)copyEntity_MKTMSG_OUT_REL_OBJ((OutboundMarketMessageRelatedObject) original, newIdFields, (OutboundMarketMessageRelatedObject_Id) newId, childDefinition);
  }
  
  protected void afterPopulateElement_MKTMSG_OUT_REL_OBJ(
      DataElement targetDataElement,
      OutboundMarketMessageRelatedObject sourceOutboundMarketMessageRelatedObject) {
  }
  
  protected void beforeChangeElement_MKTMSG_OUT_REL_OBJ(
      DataElement sourceDataElement,
      OutboundMarketMessageRelatedObject_DTO changedDTO,
      OutboundMarketMessageRelatedObject originalOutboundMarketMessageRelatedObject) {
  }
  
  protected void beforeAddElement_MKTMSG_OUT_REL_OBJ(
      DataElement sourceDataElement,
      OutboundMarketMessageRelatedObject_DTO newOutboundMarketMessageRelatedObjectDTO) {
  }
  
  protected void afterChangeElement_MKTMSG_OUT_REL_OBJ(
      DataElement sourceDataElement,
      OutboundMarketMessageRelatedObject targetOutboundMarketMessageRelatedObject) {
  }
  
  protected void afterAddElement_MKTMSG_OUT_REL_OBJ(
      DataElement sourceDataElement,
      OutboundMarketMessageRelatedObject targetOutboundMarketMessageRelatedObject) {
  }
  
  /**
   * Default related-object copy, returning privateCopyEntity's result.
   */
  protected OutboundMarketMessageRelatedObject copyEntity_MKTMSG_OUT_REL_OBJ(
      OutboundMarketMessageRelatedObject originalOutboundMarketMessageRelatedObject,
      Map<String, Object> newIdFields,
      OutboundMarketMessageRelatedObject_Id newId,
      DataElementDefinition childDefinition) {
    return privateCopyEntity(originalOutboundMarketMessageRelatedObject,
      newIdFields, newId,
      childDefinition);
  }
  
  private void aboutToDeleteElement_MKTMSG_OUT_REL_OBJ(DataElement sourceElement,
      EntityId targetId) {
      // The raw id is cast to OutboundMarketMessageRelatedObject_Id for the delete hook.
      aboutToDeleteElement_MKTMSG_OUT_REL_OBJ(sourceElement, (OutboundMarketMessageRelatedObject_Id) targetId);
  }
  
  protected void aboutToDeleteElement_MKTMSG_OUT_REL_OBJ(
      DataElement sourceElement,
      OutboundMarketMessageRelatedObject_Id targetOutboundMarketMessageRelatedObjectId) {
  }
  
  private void bindListQuery_MKTMSG_OUT_REL_OBJ(BindableQuery query,
      BusinessEntity parentEntity) {
      bindListQuery_MKTMSG_OUT_REL_OBJ(query, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default for the related-object list query.
   */
  protected void bindListQuery_MKTMSG_OUT_REL_OBJ(BindableQuery query,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
  
  private void afterSaveList_MKTMSG_OUT_REL_OBJ(
      ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
      // Narrows the saved related-objects list and its owning message.
      afterSaveList_MKTMSG_OUT_REL_OBJ(sourceList, (OutboundMarketMessageRelatedObjects) entityList, (OutboundMarketMessage) parentEntity);
  }
  
  /**
   * Empty default, the last of the per-list hooks; a subclass overrides it to act after related
   * objects are saved.
   */
  protected void afterSaveList_MKTMSG_OUT_REL_OBJ(
      ItemList<DataElement> sourceList,
      OutboundMarketMessageRelatedObjects relatedObjects,
      OutboundMarketMessage parentOutboundMarketMessage) {
  }
}
