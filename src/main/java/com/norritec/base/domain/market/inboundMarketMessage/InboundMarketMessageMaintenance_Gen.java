/*
 * Maps an inbound market message entity and its seven child lists onto page-maintenance data
 * elements, and routes each framework callback it overrides to a typed hook. The framework calls
 * the final overrides with generic BusinessEntity, DataTransferObject or EntityId arguments, plus
 * a list name for child callbacks. Each override compares that name against seven string literals
 * and hands off to a private adapter. The adapter casts to the concrete entity, DTO, Id or
 * collection type and calls a protected hook. Those hooks do nothing by default, or for copies
 * delegate to the inherited privateCopyEntity or privateCopyList, so a concrete subclass adds
 * behaviour by overriding them. STRUCTURE holds the column and list name constants for the root
 * and each child list.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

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
 * Silences two warning kinds. Hiding applies because the nested list interfaces redeclare constant
 * names such as MKTMSG_ID and VERSION that STRUCTURE already declares. Unused applies to members
 * this class declares but does not itself reference.
 */
@SuppressWarnings({"unused", "hiding"})
abstract class InboundMarketMessageMaintenance_Gen extends EntityPageMaintenance<InboundMarketMessage> {

  // Declares no members, and nothing in this class reads from it, so adding a constant here
  // changes no behaviour of the methods below.
  public interface DEFAULTS {
  }

  // Holds the root-row column constants plus one nested interface per child list. Interface fields
  // are implicitly public, static and final, so each field object is built once when the interface
  // is initialised and is then shared by every instance. The string passed to each constructor is
  // the column key the field carries, whatever the Java constant is named.
  public interface STRUCTURE {

    /**
     * The field class fixes each column's value kind. DateTimeRowField covers ACTUAL_EFFDTTM,
     * CALC_EFFDTTM, CRE_DTTM, MSG_EFFDTTM and STATUS_UPD_DTTM. DateRowField covers the date-only
     * ILM_DT, BooleanRowField covers ILM_ARCH_SW and BigIntegerRowField covers VERSION. Every
     * other root column is a string.
     */
    DateTimeRowField ACTUAL_EFFDTTM = new DateTimeRowField("ACTUAL_EFFDTTM");

    StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

    StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

    DateTimeRowField CALC_EFFDTTM = new DateTimeRowField("CALC_EFFDTTM");

    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    StringRowField F1_MKTMSG_TYPE_CD = new StringRowField("F1_MKTMSG_TYPE_CD");

    /**
     * The only boolean column on the root row.
     */
    BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");

    /**
     * Typed as a date without a time part, unlike the five DateTimeRowField columns on this row.
     */
    DateRowField ILM_DT = new DateRowField("ILM_DT");

    /**
     * The same MKTMSG_ID key string appears on the root row, in HEADER and in every one of the
     * seven list interfaces below.
     */
    StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

    StringRowField MKTMSG_SUB_TYPE = new StringRowField("MKTMSG_SUB_TYPE");

    StringRowField MKTPROC_ID = new StringRowField("MKTPROC_ID");

    StringRowField MKT_JURIS = new StringRowField("MKT_JURIS");

    StringRowField MKT_ORG = new StringRowField("MKT_ORG");

    StringRowField MKT_PARTCPT = new StringRowField("MKT_PARTCPT");

    StringRowField MKT_REG_NBR = new StringRowField("MKT_REG_NBR");

    StringRowField MKT_SVC_TYPE = new StringRowField("MKT_SVC_TYPE");

    DateTimeRowField MSG_EFFDTTM = new DateTimeRowField("MSG_EFFDTTM");

    StringRowField NT_XID_CD = new StringRowField("NT_XID_CD");

    DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");

    /**
     * A VERSION field of the same BigInteger type is declared here and again in each of the seven
     * list interfaces.
     */
    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * Header counterpart of the root MKTMSG_ID constant. It uses the same column key but is typed
     * as StringHeaderField rather than StringRowField.
     */
    interface HEADER {

      StringHeaderField MKTMSG_ID = new StringHeaderField("MKTMSG_ID");
    }

    /**
     * Columns of the MKTMSG_IN_CHAR list. The dispatch methods below compare string literals, not
     * this name constant. Renaming one without the other therefore sends the list to invalidList.
     */
    interface list_MKTMSG_IN_CHAR {

      /**
       * Each list interface exposes its list name through a ServiceListConstant field called name,
       * and its string equals the literal tested in the dispatchers.
       */
      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_CHAR");

      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      /**
       * Five numbered foreign-key value columns. The MKTMSG_IN_LOG list declares the same five
       * keys.
       */
      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      /**
       * Spelled SEQ_NUM here, while the EXT_REF, LOG, LOG_PARM and REL_OBJ lists use SEQNO. Code
       * reading these rows must use each list's key exactly as spelled.
       */
      BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

      /**
       * Only this list declares SRCH_CHAR_VAL; the log list repeats the other characteristic value
       * columns but not this one.
       */
      StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Columns of the MKTMSG_IN_DATA list: the parent key, a data type lookup, the XML payload
     * column and VERSION.
     */
    interface list_MKTMSG_IN_DATA {

      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_DATA");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      /**
       * Each LookupRowField in this class uses the same lookup type for both type arguments; here
       * that type is MarketDataTypeLookup.
       */
      LookupRowField<MarketDataTypeLookup, MarketDataTypeLookup> MKT_DATA_TYPE_FLG = new LookupRowField<>("MKT_DATA_TYPE_FLG");

      /**
       * The only XmlTypeRowField in STRUCTURE, so this is the one column carried as an XML-typed
       * value rather than a string, date, boolean, number or lookup.
       */
      XmlTypeRowField MKT_MSG_DATA = new XmlTypeRowField("MKT_MSG_DATA");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Columns of the MKTMSG_IN_EXT_REF list: a reference type lookup, the reference value, a SEQNO
     * sequence and the parent MKTMSG_ID.
     */
    interface list_MKTMSG_IN_EXT_REF {

      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_EXT_REF");

      StringRowField EXT_REF_VAL = new StringRowField("EXT_REF_VAL");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      LookupRowField<MarketReferenceTypeLookup, MarketReferenceTypeLookup> MKT_REF_TYPE_FLG = new LookupRowField<>("MKT_REF_TYPE_FLG");

      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Columns of the MKTMSG_IN_ID list. Each row pairs a MarketProcessIdentifierTypeLookup with a
     * string identifier value, and it has no sequence column.
     */
    interface list_MKTMSG_IN_ID {

      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_ID");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      LookupRowField<MarketProcessIdentifierTypeLookup, MarketProcessIdentifierTypeLookup> MKT_ID_TYPE_FLG = new LookupRowField<>("MKT_ID_TYPE_FLG");

      StringRowField MKT_ID_VALUE = new StringRowField("MKT_ID_VALUE");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Columns of the MKTMSG_IN_LOG list, the widest of the seven at eighteen fields. It repeats
     * the characteristic columns of MKTMSG_IN_CHAR except SEQ_NUM and SRCH_CHAR_VAL. It adds a
     * timestamp, an entry type lookup, message category and number, status code, long description
     * and user id.
     */
    interface list_MKTMSG_IN_LOG {

      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_LOG");

      StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

      StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

      StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

      StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

      StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

      StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

      StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

      StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

      StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

      StringRowField DESCRLONG = new StringRowField("DESCRLONG");

      DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");

      LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<>("LOG_ENTRY_TYPE_FLG");

      /**
       * Message category and number are both BigInteger columns, not strings.
       */
      BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

      BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      /**
       * The MKTMSG_IN_LOG_PARM list also declares a SEQNO column, next to its own PARM_SEQ.
       */
      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      StringRowField USER_ID = new StringRowField("USER_ID");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Columns of the MKTMSG_IN_LOG_PARM list. Its callbacks below cast the parent to
     * InboundMarketMessageLog, whereas the other six lists use InboundMarketMessage, so this list
     * sits under a log row rather than directly under the message.
     */
    interface list_MKTMSG_IN_LOG_PARM {

      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_LOG_PARM");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<>("MSG_PARM_TYP_FLG");

      StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");

      /**
       * This list holds two separate BigInteger sequence columns, PARM_SEQ and SEQNO, besides
       * MKTMSG_ID and VERSION.
       */
      BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");

      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * Columns of the MKTMSG_IN_REL_OBJ list: a related object type lookup, MAINT_OBJ_CD, five
     * primary-key value columns PK_VALUE1 to PK_VALUE5, SEQNO and VERSION.
     */
    interface list_MKTMSG_IN_REL_OBJ {

      ServiceListConstant name = new ServiceListConstant("MKTMSG_IN_REL_OBJ");

      StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");

      StringRowField MKTMSG_ID = new StringRowField("MKTMSG_ID");

      LookupRowField<MarketRelatedObjectTypeLookup, MarketRelatedObjectTypeLookup> MKT_REL_OBJ_TYPE_FLG = new LookupRowField<>("MKT_REL_OBJ_TYPE_FLG");

      StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");

      StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");

      StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");

      StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");

      StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");

      BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }
  }

  // Framework callback for the root after it is read. It is declared final, so the only extension
  // point is the typed overload further down. The cast throws ClassCastException if the framework
  // passes anything but an InboundMarketMessage.
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (InboundMarketMessage) sourceEntity);
  }

  // Casts both the incoming DTO and the stored entity before the typed hook runs. An override
  // therefore receives the new DTO and the original entity together, each already typed.
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (InboundMarketMessage_DTO) newDTO, (InboundMarketMessage) originalEntity);
  }

  // Only the entity is cast here; the DataElement is forwarded unchanged.
  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (InboundMarketMessage) targetEntity);
  }

  // This callback receives no original entity, so only the DTO is cast, to
  // InboundMarketMessage_DTO.
  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (InboundMarketMessage_DTO) newDTO);
  }

  // Forwards the new root entity, cast to InboundMarketMessage, together with its source element.
  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (InboundMarketMessage) newEntity);
  }

  // The root delete path passes the entity itself, whereas aboutToDeleteElement further down
  // receives only an EntityId.
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (InboundMarketMessage) targetEntity);
  }

  // The inherited signature types the new id as EntityId<? super InboundMarketMessage>. The cast
  // narrows it to InboundMarketMessage_Id for the typed overload, and whatever that overload
  // returns becomes this method's result.
  @Override
  protected final InboundMarketMessage copyEntityRoot(InboundMarketMessage original, Map<String, Object> newIdFields, EntityId<? super InboundMarketMessage> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, (InboundMarketMessage_Id) newId, childDefinition);
  }

  // Typed hook for the root read. Like every empty protected hook in this class, it does nothing
  // unless a subclass overrides it.
  protected void afterReadRoot(DataElement targetElement, InboundMarketMessage sourceInboundMarketMessage) {
  }

  // Receives the new DTO and the original entity side by side, so an override can compare old and
  // new root values.
  protected void beforeChangeRoot(DataElement sourceElement, InboundMarketMessage_DTO newDTO, InboundMarketMessage originalInboundMarketMessage) {
  }

  protected void afterChangeRoot(DataElement sourceElement, InboundMarketMessage targetInboundMarketMessage) {
  }

  // Receives only the new DTO, already cast to InboundMarketMessage_DTO.
  protected void beforeAddRoot(DataElement sourceElement, InboundMarketMessage_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, InboundMarketMessage newInboundMarketMessage) {
  }

  // Receives the root entity that the delete callback names, already typed.
  protected void aboutToDeleteRoot(DataElement sourceElement, InboundMarketMessage targetInboundMarketMessage) {
  }

  // The default root copy delegates to the inherited privateCopyEntity with the arguments
  // unchanged. An override must still return an InboundMarketMessage, because the final
  // copyEntityRoot above hands this value straight back to its caller.
  protected InboundMarketMessage copyEntityRoot(InboundMarketMessage originalInboundMarketMessage, Map<String, Object> newIdFields, InboundMarketMessage_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessage, newIdFields, newId, childDefinition);
  }

  // Routes by list name through seven sequential checks. The first exact match calls its adapter
  // and returns, so at most one adapter runs. Calling equals on the literal means a null listName
  // matches nothing and reaches invalidList instead of failing here. Matching is exact and
  // case-sensitive: MKTMSG_IN_LOG_PARM does not match the MKTMSG_IN_LOG test despite sharing its
  // prefix, and mktmsg_in_char reaches invalidList.
  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_CHAR(targetElement, sourceEntity);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_DATA(targetElement, sourceEntity);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_EXT_REF(targetElement, sourceEntity);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_ID(targetElement, sourceEntity);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_LOG(targetElement, sourceEntity);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_LOG_PARM(targetElement, sourceEntity);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      afterPopulateElement_MKTMSG_IN_REL_OBJ(targetElement, sourceEntity);

      return;
    }

    // Reached only when the name matched none of the seven lists; the same fallback closes every
    // list dispatcher in this class.
    invalidList(listName);
  }

  // Uses the same seven-way routing, passing the element, the changed DTO and the original entity
  // to the list's adapter. That adapter casts the DTO and entity to the list's own types. If the
  // objects are not of those types, the cast throws ClassCastException, so the list name and the
  // objects must agree.
  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_CHAR(element, sourceDto, originalEntity);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_DATA(element, sourceDto, originalEntity);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_EXT_REF(element, sourceDto, originalEntity);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_ID(element, sourceDto, originalEntity);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_LOG(element, sourceDto, originalEntity);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_LOG_PARM(element, sourceDto, originalEntity);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      beforeChangeElement_MKTMSG_IN_REL_OBJ(element, sourceDto, originalEntity);

      return;
    }

    invalidList(listName);
  }

  // Only the new DTO is forwarded, since this callback receives no original entity.
  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      beforeAddElement_MKTMSG_IN_CHAR(sourceElement, newDto);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      beforeAddElement_MKTMSG_IN_DATA(sourceElement, newDto);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      beforeAddElement_MKTMSG_IN_EXT_REF(sourceElement, newDto);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      beforeAddElement_MKTMSG_IN_ID(sourceElement, newDto);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      beforeAddElement_MKTMSG_IN_LOG(sourceElement, newDto);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      beforeAddElement_MKTMSG_IN_LOG_PARM(sourceElement, newDto);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      beforeAddElement_MKTMSG_IN_REL_OBJ(sourceElement, newDto);

      return;
    }

    invalidList(listName);
  }

  // Routes the changed child entity to the matching adapter. Adding an eighth list means adding a
  // branch here and in each of the other list dispatchers. Without those branches, that list
  // reaches invalidList on the paths that lack them.
  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      afterChangeElement_MKTMSG_IN_CHAR(element, entity);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      afterChangeElement_MKTMSG_IN_DATA(element, entity);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      afterChangeElement_MKTMSG_IN_EXT_REF(element, entity);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      afterChangeElement_MKTMSG_IN_ID(element, entity);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      afterChangeElement_MKTMSG_IN_LOG(element, entity);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      afterChangeElement_MKTMSG_IN_LOG_PARM(element, entity);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      afterChangeElement_MKTMSG_IN_REL_OBJ(element, entity);

      return;
    }

    invalidList(listName);
  }

  // Routes a newly added child entity the same way. Each branch returns immediately, so control
  // never falls through to invalidList after a match.
  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      afterAddElement_MKTMSG_IN_CHAR(sourceElement, targetEntity);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      afterAddElement_MKTMSG_IN_DATA(sourceElement, targetEntity);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      afterAddElement_MKTMSG_IN_EXT_REF(sourceElement, targetEntity);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      afterAddElement_MKTMSG_IN_ID(sourceElement, targetEntity);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      afterAddElement_MKTMSG_IN_LOG(sourceElement, targetEntity);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      afterAddElement_MKTMSG_IN_LOG_PARM(sourceElement, targetEntity);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      afterAddElement_MKTMSG_IN_REL_OBJ(sourceElement, targetEntity);

      return;
    }

    invalidList(listName);
  }

  // Child deletions arrive as a raw EntityId only, and each adapter narrows it to its list's own
  // _Id class. Worked case: listName MKTMSG_IN_REL_OBJ fails the first six tests, matches the
  // seventh, and its adapter casts the id to InboundMarketMessageRelatedObject_Id.
  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_CHAR(sourceElement, targetId);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_DATA(sourceElement, targetId);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_EXT_REF(sourceElement, targetId);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_ID(sourceElement, targetId);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_LOG(sourceElement, targetId);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_LOG_PARM(sourceElement, targetId);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      aboutToDeleteElement_MKTMSG_IN_REL_OBJ(sourceElement, targetId);

      return;
    }

    invalidList(listName);
  }

  // Handles a whole list rather than one element. The adapter casts the SimpleEntityList to the
  // list's collection class and the parent to its owner type. The owner is InboundMarketMessageLog
  // for MKTMSG_IN_LOG_PARM and InboundMarketMessage for the other six lists.
  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      afterPopulateList_MKTMSG_IN_CHAR(targetList, sourceList, sourceListParent);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      afterPopulateList_MKTMSG_IN_DATA(targetList, sourceList, sourceListParent);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      afterPopulateList_MKTMSG_IN_EXT_REF(targetList, sourceList, sourceListParent);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      afterPopulateList_MKTMSG_IN_ID(targetList, sourceList, sourceListParent);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      afterPopulateList_MKTMSG_IN_LOG(targetList, sourceList, sourceListParent);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      afterPopulateList_MKTMSG_IN_LOG_PARM(targetList, sourceList, sourceListParent);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      afterPopulateList_MKTMSG_IN_REL_OBJ(targetList, sourceList, sourceListParent);

      return;
    }

    invalidList(listName);
  }

  // Passes the query and the parent entity to the list's typed hook, so a subclass can bind values
  // for a child list. Every default hook below leaves the query untouched.
  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      bindListQuery_MKTMSG_IN_CHAR(query, parentEntity);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      bindListQuery_MKTMSG_IN_DATA(query, parentEntity);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      bindListQuery_MKTMSG_IN_EXT_REF(query, parentEntity);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      bindListQuery_MKTMSG_IN_ID(query, parentEntity);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      bindListQuery_MKTMSG_IN_LOG(query, parentEntity);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      bindListQuery_MKTMSG_IN_LOG_PARM(query, parentEntity);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      bindListQuery_MKTMSG_IN_REL_OBJ(query, parentEntity);

      return;
    }

    invalidList(listName);
  }

  // Copies one child list from the original owner to the new owner. The parentIdFields and listDef
  // arguments pass through unchanged to the typed hook, whose default calls the inherited
  // privateCopyList.
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      copyList_MKTMSG_IN_CHAR(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      copyList_MKTMSG_IN_DATA(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      copyList_MKTMSG_IN_EXT_REF(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      copyList_MKTMSG_IN_ID(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      copyList_MKTMSG_IN_LOG(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      copyList_MKTMSG_IN_LOG_PARM(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      copyList_MKTMSG_IN_REL_OBJ(originalOwner, newOwner, parentIdFields, listDef);

      return;
    }

    invalidList(listName);
  }

  // The only list dispatcher that returns a value. Each branch returns the typed copy directly, so
  // no return follows an individual match.
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      return copyEntity_MKTMSG_IN_CHAR(original, newIdFields, newId, childDefinition);
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      return copyEntity_MKTMSG_IN_DATA(original, newIdFields, newId, childDefinition);
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      return copyEntity_MKTMSG_IN_EXT_REF(original, newIdFields, newId, childDefinition);
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      return copyEntity_MKTMSG_IN_ID(original, newIdFields, newId, childDefinition);
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      return copyEntity_MKTMSG_IN_LOG(original, newIdFields, newId, childDefinition);
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      return copyEntity_MKTMSG_IN_LOG_PARM(original, newIdFields, newId, childDefinition);
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      return copyEntity_MKTMSG_IN_REL_OBJ(original, newIdFields, newId, childDefinition);
    }

    // If invalidList returns normally rather than throwing, this method returns null to its
    // caller.
    invalidList(listName);

    return null;
  }

  // Receives the element list, the entity list and the parent. Each adapter casts the entity list
  // to its collection class and the parent to its owner type before calling the hook.
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("MKTMSG_IN_CHAR".equals(listName)) {
      afterSaveList_MKTMSG_IN_CHAR(sourceList, entityList, parentEntity);

      return;
    }

    if ("MKTMSG_IN_DATA".equals(listName)) {
      afterSaveList_MKTMSG_IN_DATA(sourceList, entityList, parentEntity);

      return;
    }

    if ("MKTMSG_IN_EXT_REF".equals(listName)) {
      afterSaveList_MKTMSG_IN_EXT_REF(sourceList, entityList, parentEntity);

      return;
    }

    if ("MKTMSG_IN_ID".equals(listName)) {
      afterSaveList_MKTMSG_IN_ID(sourceList, entityList, parentEntity);

      return;
    }

    if ("MKTMSG_IN_LOG".equals(listName)) {
      afterSaveList_MKTMSG_IN_LOG(sourceList, entityList, parentEntity);

      return;
    }

    if ("MKTMSG_IN_LOG_PARM".equals(listName)) {
      afterSaveList_MKTMSG_IN_LOG_PARM(sourceList, entityList, parentEntity);

      return;
    }

    if ("MKTMSG_IN_REL_OBJ".equals(listName)) {
      afterSaveList_MKTMSG_IN_REL_OBJ(sourceList, entityList, parentEntity);

      return;
    }

    invalidList(listName);
  }

  // Takes the name from the item list itself and passes it to invalidList on every call, so none
  // of the seven lists is created through this method. The parent element, parent entity,
  // definition and lastInfo are not read.
  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  // Like createList, this hands every list name to invalidList unconditionally, without reading
  // the parent, the definition or the list contents.
  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }

  // The characteristic list arrives as InboundMarketMessageCharacteristics under an
  // InboundMarketMessage parent. Both casts happen here, so the protected hook can be overridden
  // with concrete types.
  private void afterPopulateList_MKTMSG_IN_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_CHAR(targetList, (InboundMarketMessageCharacteristics) sourceList, (InboundMarketMessage) sourceListParent);
  }

  // Receives the page-side item list and the entity-side characteristic collection together, along
  // with the owning message.
  protected void afterPopulateList_MKTMSG_IN_CHAR(ItemList<DataElement> targetList, InboundMarketMessageCharacteristics characteristics, InboundMarketMessage sourceInboundMarketMessage) {
  }

  // Both owners are cast to InboundMarketMessage before the typed copy hook runs.
  private void copyList_MKTMSG_IN_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_CHAR((InboundMarketMessage) originalOwner, (InboundMarketMessage) newOwner, parentIdFields, listDef);
  }

  // The default delegates to the inherited privateCopyList. An override that skips this call
  // leaves this class with no other call that copies the characteristic list.
  protected void copyList_MKTMSG_IN_CHAR(InboundMarketMessage originalOwner, InboundMarketMessage newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Casts the child entity to InboundMarketMessageCharacteristic. The same one-line
  // cast-and-forward pattern repeats for every callback of every list below.
  private void afterPopulateElement_MKTMSG_IN_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_CHAR(targetElement, (InboundMarketMessageCharacteristic) sourceEntity);
  }

  // The changed DTO is cast to InboundMarketMessageCharacteristic_DTO and the original to
  // InboundMarketMessageCharacteristic.
  private void beforeChangeElement_MKTMSG_IN_CHAR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_CHAR(sourceElement, (InboundMarketMessageCharacteristic_DTO) changedDto, (InboundMarketMessageCharacteristic) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_CHAR(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_CHAR(sourceElement, (InboundMarketMessageCharacteristic_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_CHAR(sourceElement, (InboundMarketMessageCharacteristic) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_CHAR(sourceElement, (InboundMarketMessageCharacteristic) targetEntity);
  }

  // The unchecked (E) cast turns the concrete copy back into the caller's type parameter. Because
  // generics are erased, nothing checks E at this cast itself, and a mismatch would only surface
  // where the caller uses the result as a specific class.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_CHAR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_CHAR((InboundMarketMessageCharacteristic) original, newIdFields, (InboundMarketMessageCharacteristic_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_CHAR(DataElement targetDataElement, InboundMarketMessageCharacteristic sourceInboundMarketMessageCharacteristic) {
  }

  protected void beforeChangeElement_MKTMSG_IN_CHAR(DataElement sourceDataElement, InboundMarketMessageCharacteristic_DTO changedDTO, InboundMarketMessageCharacteristic originalInboundMarketMessageCharacteristic) {
  }

  protected void beforeAddElement_MKTMSG_IN_CHAR(DataElement sourceDataElement, InboundMarketMessageCharacteristic_DTO newInboundMarketMessageCharacteristicDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_CHAR(DataElement sourceDataElement, InboundMarketMessageCharacteristic targetInboundMarketMessageCharacteristic) {
  }

  protected void afterAddElement_MKTMSG_IN_CHAR(DataElement sourceDataElement, InboundMarketMessageCharacteristic targetInboundMarketMessageCharacteristic) {
  }

  // The default characteristic copy delegates to privateCopyEntity. The id it receives has already
  // been narrowed to InboundMarketMessageCharacteristic_Id by the adapter above.
  protected InboundMarketMessageCharacteristic copyEntity_MKTMSG_IN_CHAR(InboundMarketMessageCharacteristic originalInboundMarketMessageCharacteristic, Map<String, Object> newIdFields, InboundMarketMessageCharacteristic_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageCharacteristic, newIdFields, newId, childDefinition);
  }

  // Narrows the raw EntityId to InboundMarketMessageCharacteristic_Id. The delete hook never
  // receives the characteristic entity itself.
  private void aboutToDeleteElement_MKTMSG_IN_CHAR(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_CHAR(sourceElement, (InboundMarketMessageCharacteristic_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_CHAR(DataElement sourceElement, InboundMarketMessageCharacteristic_Id targetInboundMarketMessageCharacteristicId) {
  }

  // Casts the parent to InboundMarketMessage for the characteristic query hook.
  private void bindListQuery_MKTMSG_IN_CHAR(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_CHAR(query, (InboundMarketMessage) parentEntity);
  }

  protected void bindListQuery_MKTMSG_IN_CHAR(BindableQuery query, InboundMarketMessage parentInboundMarketMessage) {
  }

  // After a save, the entity list is cast to InboundMarketMessageCharacteristics, the same
  // collection type the populate path uses.
  private void afterSaveList_MKTMSG_IN_CHAR(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_CHAR(sourceList, (InboundMarketMessageCharacteristics) entityList, (InboundMarketMessage) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_CHAR(ItemList<DataElement> sourceList, InboundMarketMessageCharacteristics characteristics, InboundMarketMessage parentInboundMarketMessage) {
  }

  // MKTMSG_IN_DATA uses InboundMarketMessageMessageDetails as its collection type, while its
  // elements are InboundMarketMessageData, so the collection and element class names differ for
  // this list.
  private void afterPopulateList_MKTMSG_IN_DATA(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_DATA(targetList, (InboundMarketMessageMessageDetails) sourceList, (InboundMarketMessage) sourceListParent);
  }

  protected void afterPopulateList_MKTMSG_IN_DATA(ItemList<DataElement> targetList, InboundMarketMessageMessageDetails messageDetails, InboundMarketMessage sourceInboundMarketMessage) {
  }

  private void copyList_MKTMSG_IN_DATA(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_DATA((InboundMarketMessage) originalOwner, (InboundMarketMessage) newOwner, parentIdFields, listDef);
  }

  // The default delegates to privateCopyList with both message owners and the list definition
  // unchanged.
  protected void copyList_MKTMSG_IN_DATA(InboundMarketMessage originalOwner, InboundMarketMessage newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Elements of MKTMSG_IN_DATA are cast to InboundMarketMessageData; this is the list whose
  // STRUCTURE columns include the XML-typed MKT_MSG_DATA.
  private void afterPopulateElement_MKTMSG_IN_DATA(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_DATA(targetElement, (InboundMarketMessageData) sourceEntity);
  }

  // The changed DTO is cast to InboundMarketMessageData_DTO and the original entity to
  // InboundMarketMessageData.
  private void beforeChangeElement_MKTMSG_IN_DATA(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_DATA(sourceElement, (InboundMarketMessageData_DTO) changedDto, (InboundMarketMessageData) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_DATA(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_DATA(sourceElement, (InboundMarketMessageData_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_DATA(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_DATA(sourceElement, (InboundMarketMessageData) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_DATA(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_DATA(sourceElement, (InboundMarketMessageData) targetEntity);
  }

  // Narrows the entity to InboundMarketMessageData and the id to InboundMarketMessageData_Id, then
  // casts the typed result back to E.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_DATA(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_DATA((InboundMarketMessageData) original, newIdFields, (InboundMarketMessageData_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_DATA(DataElement targetDataElement, InboundMarketMessageData sourceInboundMarketMessageData) {
  }

  protected void beforeChangeElement_MKTMSG_IN_DATA(DataElement sourceDataElement, InboundMarketMessageData_DTO changedDTO, InboundMarketMessageData originalInboundMarketMessageData) {
  }

  protected void beforeAddElement_MKTMSG_IN_DATA(DataElement sourceDataElement, InboundMarketMessageData_DTO newInboundMarketMessageDataDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_DATA(DataElement sourceDataElement, InboundMarketMessageData targetInboundMarketMessageData) {
  }

  protected void afterAddElement_MKTMSG_IN_DATA(DataElement sourceDataElement, InboundMarketMessageData targetInboundMarketMessageData) {
  }

  // The default data-row copy delegates to the inherited privateCopyEntity.
  protected InboundMarketMessageData copyEntity_MKTMSG_IN_DATA(InboundMarketMessageData originalInboundMarketMessageData, Map<String, Object> newIdFields, InboundMarketMessageData_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageData, newIdFields, newId, childDefinition);
  }

  // The delete hook for data rows receives only an InboundMarketMessageData_Id.
  private void aboutToDeleteElement_MKTMSG_IN_DATA(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_DATA(sourceElement, (InboundMarketMessageData_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_DATA(DataElement sourceElement, InboundMarketMessageData_Id targetInboundMarketMessageDataId) {
  }

  private void bindListQuery_MKTMSG_IN_DATA(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_DATA(query, (InboundMarketMessage) parentEntity);
  }

  protected void bindListQuery_MKTMSG_IN_DATA(BindableQuery query, InboundMarketMessage parentInboundMarketMessage) {
  }

  // Casts the saved entity list to InboundMarketMessageMessageDetails, matching the populate
  // adapter for this list.
  private void afterSaveList_MKTMSG_IN_DATA(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_DATA(sourceList, (InboundMarketMessageMessageDetails) entityList, (InboundMarketMessage) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_DATA(ItemList<DataElement> sourceList, InboundMarketMessageMessageDetails messageDetails, InboundMarketMessage parentInboundMarketMessage) {
  }

  // External references arrive as an InboundMarketMessageExternalReferences collection, while each
  // element is an InboundMarketMessageExtReference.
  private void afterPopulateList_MKTMSG_IN_EXT_REF(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_EXT_REF(targetList, (InboundMarketMessageExternalReferences) sourceList, (InboundMarketMessage) sourceListParent);
  }

  protected void afterPopulateList_MKTMSG_IN_EXT_REF(ItemList<DataElement> targetList, InboundMarketMessageExternalReferences externalReferences, InboundMarketMessage sourceInboundMarketMessage) {
  }

  private void copyList_MKTMSG_IN_EXT_REF(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_EXT_REF((InboundMarketMessage) originalOwner, (InboundMarketMessage) newOwner, parentIdFields, listDef);
  }

  // The default copies the external reference list through privateCopyList between two
  // InboundMarketMessage owners.
  protected void copyList_MKTMSG_IN_EXT_REF(InboundMarketMessage originalOwner, InboundMarketMessage newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Casts the element to InboundMarketMessageExtReference for the typed populate hook.
  private void afterPopulateElement_MKTMSG_IN_EXT_REF(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_EXT_REF(targetElement, (InboundMarketMessageExtReference) sourceEntity);
  }

  private void beforeChangeElement_MKTMSG_IN_EXT_REF(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_EXT_REF(sourceElement, (InboundMarketMessageExtReference_DTO) changedDto, (InboundMarketMessageExtReference) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_EXT_REF(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_EXT_REF(sourceElement, (InboundMarketMessageExtReference_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_EXT_REF(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_EXT_REF(sourceElement, (InboundMarketMessageExtReference) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_EXT_REF(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_EXT_REF(sourceElement, (InboundMarketMessageExtReference) targetEntity);
  }

  // Narrows to InboundMarketMessageExtReference and its _Id type, the same narrowing the other
  // copy adapters perform for their own lists.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_EXT_REF(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_EXT_REF((InboundMarketMessageExtReference) original, newIdFields, (InboundMarketMessageExtReference_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_EXT_REF(DataElement targetDataElement, InboundMarketMessageExtReference sourceInboundMarketMessageExtReference) {
  }

  protected void beforeChangeElement_MKTMSG_IN_EXT_REF(DataElement sourceDataElement, InboundMarketMessageExtReference_DTO changedDTO, InboundMarketMessageExtReference originalInboundMarketMessageExtReference) {
  }

  protected void beforeAddElement_MKTMSG_IN_EXT_REF(DataElement sourceDataElement, InboundMarketMessageExtReference_DTO newInboundMarketMessageExtReferenceDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_EXT_REF(DataElement sourceDataElement, InboundMarketMessageExtReference targetInboundMarketMessageExtReference) {
  }

  protected void afterAddElement_MKTMSG_IN_EXT_REF(DataElement sourceDataElement, InboundMarketMessageExtReference targetInboundMarketMessageExtReference) {
  }

  // The default external reference copy returns whatever privateCopyEntity produces.
  protected InboundMarketMessageExtReference copyEntity_MKTMSG_IN_EXT_REF(InboundMarketMessageExtReference originalInboundMarketMessageExtReference, Map<String, Object> newIdFields, InboundMarketMessageExtReference_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageExtReference, newIdFields, newId, childDefinition);
  }

  private void aboutToDeleteElement_MKTMSG_IN_EXT_REF(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_EXT_REF(sourceElement, (InboundMarketMessageExtReference_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_EXT_REF(DataElement sourceElement, InboundMarketMessageExtReference_Id targetInboundMarketMessageExtReferenceId) {
  }

  // External reference queries receive the owning InboundMarketMessage as parent.
  private void bindListQuery_MKTMSG_IN_EXT_REF(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_EXT_REF(query, (InboundMarketMessage) parentEntity);
  }

  protected void bindListQuery_MKTMSG_IN_EXT_REF(BindableQuery query, InboundMarketMessage parentInboundMarketMessage) {
  }

  private void afterSaveList_MKTMSG_IN_EXT_REF(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_EXT_REF(sourceList, (InboundMarketMessageExternalReferences) entityList, (InboundMarketMessage) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_EXT_REF(ItemList<DataElement> sourceList, InboundMarketMessageExternalReferences externalReferences, InboundMarketMessage parentInboundMarketMessage) {
  }

  // Identifier rows arrive as an InboundMarketMessageIdentifiers collection under an
  // InboundMarketMessage parent.
  private void afterPopulateList_MKTMSG_IN_ID(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_ID(targetList, (InboundMarketMessageIdentifiers) sourceList, (InboundMarketMessage) sourceListParent);
  }

  protected void afterPopulateList_MKTMSG_IN_ID(ItemList<DataElement> targetList, InboundMarketMessageIdentifiers identifiers, InboundMarketMessage sourceInboundMarketMessage) {
  }

  private void copyList_MKTMSG_IN_ID(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_ID((InboundMarketMessage) originalOwner, (InboundMarketMessage) newOwner, parentIdFields, listDef);
  }

  // The default delegates the identifier list copy to privateCopyList.
  protected void copyList_MKTMSG_IN_ID(InboundMarketMessage originalOwner, InboundMarketMessage newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Casts each identifier element to InboundMarketMessageIdentifier.
  private void afterPopulateElement_MKTMSG_IN_ID(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_ID(targetElement, (InboundMarketMessageIdentifier) sourceEntity);
  }

  private void beforeChangeElement_MKTMSG_IN_ID(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_ID(sourceElement, (InboundMarketMessageIdentifier_DTO) changedDto, (InboundMarketMessageIdentifier) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_ID(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_ID(sourceElement, (InboundMarketMessageIdentifier_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_ID(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_ID(sourceElement, (InboundMarketMessageIdentifier) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_ID(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_ID(sourceElement, (InboundMarketMessageIdentifier) targetEntity);
  }

  // Narrows the entity and id to the identifier types; a wrongly typed argument throws
  // ClassCastException here, before any copy starts.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_ID(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_ID((InboundMarketMessageIdentifier) original, newIdFields, (InboundMarketMessageIdentifier_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_ID(DataElement targetDataElement, InboundMarketMessageIdentifier sourceInboundMarketMessageIdentifier) {
  }

  protected void beforeChangeElement_MKTMSG_IN_ID(DataElement sourceDataElement, InboundMarketMessageIdentifier_DTO changedDTO, InboundMarketMessageIdentifier originalInboundMarketMessageIdentifier) {
  }

  protected void beforeAddElement_MKTMSG_IN_ID(DataElement sourceDataElement, InboundMarketMessageIdentifier_DTO newInboundMarketMessageIdentifierDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_ID(DataElement sourceDataElement, InboundMarketMessageIdentifier targetInboundMarketMessageIdentifier) {
  }

  protected void afterAddElement_MKTMSG_IN_ID(DataElement sourceDataElement, InboundMarketMessageIdentifier targetInboundMarketMessageIdentifier) {
  }

  // The default identifier copy delegates to privateCopyEntity.
  protected InboundMarketMessageIdentifier copyEntity_MKTMSG_IN_ID(InboundMarketMessageIdentifier originalInboundMarketMessageIdentifier, Map<String, Object> newIdFields, InboundMarketMessageIdentifier_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageIdentifier, newIdFields, newId, childDefinition);
  }

  // Identifier deletes reach the hook as InboundMarketMessageIdentifier_Id only.
  private void aboutToDeleteElement_MKTMSG_IN_ID(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_ID(sourceElement, (InboundMarketMessageIdentifier_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_ID(DataElement sourceElement, InboundMarketMessageIdentifier_Id targetInboundMarketMessageIdentifierId) {
  }

  private void bindListQuery_MKTMSG_IN_ID(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_ID(query, (InboundMarketMessage) parentEntity);
  }

  protected void bindListQuery_MKTMSG_IN_ID(BindableQuery query, InboundMarketMessage parentInboundMarketMessage) {
  }

  // Casts the saved identifier list and its message parent before calling the hook.
  private void afterSaveList_MKTMSG_IN_ID(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_ID(sourceList, (InboundMarketMessageIdentifiers) entityList, (InboundMarketMessage) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_ID(ItemList<DataElement> sourceList, InboundMarketMessageIdentifiers identifiers, InboundMarketMessage parentInboundMarketMessage) {
  }

  // The log list's collection is InboundMarketMessageLogs. Its element type,
  // InboundMarketMessageLog, is also the owner type of MKTMSG_IN_LOG_PARM below.
  private void afterPopulateList_MKTMSG_IN_LOG(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_LOG(targetList, (InboundMarketMessageLogs) sourceList, (InboundMarketMessage) sourceListParent);
  }

  protected void afterPopulateList_MKTMSG_IN_LOG(ItemList<DataElement> targetList, InboundMarketMessageLogs logs, InboundMarketMessage sourceInboundMarketMessage) {
  }

  private void copyList_MKTMSG_IN_LOG(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_LOG((InboundMarketMessage) originalOwner, (InboundMarketMessage) newOwner, parentIdFields, listDef);
  }

  // Copies log rows between two messages. The parameter rows form a separate list,
  // MKTMSG_IN_LOG_PARM, with its own copy hook that takes log owners.
  protected void copyList_MKTMSG_IN_LOG(InboundMarketMessage originalOwner, InboundMarketMessage newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Casts each log element to InboundMarketMessageLog.
  private void afterPopulateElement_MKTMSG_IN_LOG(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_LOG(targetElement, (InboundMarketMessageLog) sourceEntity);
  }

  private void beforeChangeElement_MKTMSG_IN_LOG(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_LOG(sourceElement, (InboundMarketMessageLog_DTO) changedDto, (InboundMarketMessageLog) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_LOG(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_LOG(sourceElement, (InboundMarketMessageLog_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_LOG(sourceElement, (InboundMarketMessageLog) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_LOG(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_LOG(sourceElement, (InboundMarketMessageLog) targetEntity);
  }

  // Narrows to InboundMarketMessageLog and InboundMarketMessageLog_Id before the typed copy hook
  // runs.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_LOG(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_LOG((InboundMarketMessageLog) original, newIdFields, (InboundMarketMessageLog_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_LOG(DataElement targetDataElement, InboundMarketMessageLog sourceInboundMarketMessageLog) {
  }

  protected void beforeChangeElement_MKTMSG_IN_LOG(DataElement sourceDataElement, InboundMarketMessageLog_DTO changedDTO, InboundMarketMessageLog originalInboundMarketMessageLog) {
  }

  protected void beforeAddElement_MKTMSG_IN_LOG(DataElement sourceDataElement, InboundMarketMessageLog_DTO newInboundMarketMessageLogDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_LOG(DataElement sourceDataElement, InboundMarketMessageLog targetInboundMarketMessageLog) {
  }

  protected void afterAddElement_MKTMSG_IN_LOG(DataElement sourceDataElement, InboundMarketMessageLog targetInboundMarketMessageLog) {
  }

  // The default log copy delegates to privateCopyEntity.
  protected InboundMarketMessageLog copyEntity_MKTMSG_IN_LOG(InboundMarketMessageLog originalInboundMarketMessageLog, Map<String, Object> newIdFields, InboundMarketMessageLog_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageLog, newIdFields, newId, childDefinition);
  }

  // Log deletes reach the hook as InboundMarketMessageLog_Id only.
  private void aboutToDeleteElement_MKTMSG_IN_LOG(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_LOG(sourceElement, (InboundMarketMessageLog_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_LOG(DataElement sourceElement, InboundMarketMessageLog_Id targetInboundMarketMessageLogId) {
  }

  private void bindListQuery_MKTMSG_IN_LOG(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_LOG(query, (InboundMarketMessage) parentEntity);
  }

  // Log rows are queried under an InboundMarketMessage parent, unlike their parameters.
  protected void bindListQuery_MKTMSG_IN_LOG(BindableQuery query, InboundMarketMessage parentInboundMarketMessage) {
  }

  // Casts the saved log list to InboundMarketMessageLogs and its parent to InboundMarketMessage.
  private void afterSaveList_MKTMSG_IN_LOG(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_LOG(sourceList, (InboundMarketMessageLogs) entityList, (InboundMarketMessage) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_LOG(ItemList<DataElement> sourceList, InboundMarketMessageLogs logs, InboundMarketMessage parentInboundMarketMessage) {
  }

  // Here the parent is cast to InboundMarketMessageLog, not InboundMarketMessage. A parent that is
  // not an InboundMarketMessageLog throws ClassCastException at this cast.
  private void afterPopulateList_MKTMSG_IN_LOG_PARM(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_LOG_PARM(targetList, (InboundMarketMessageLogParameters) sourceList, (InboundMarketMessageLog) sourceListParent);
  }

  protected void afterPopulateList_MKTMSG_IN_LOG_PARM(ItemList<DataElement> targetList, InboundMarketMessageLogParameters parameters, InboundMarketMessageLog sourceInboundMarketMessageLog) {
  }

  // Both owners are logs here, so a parameter list copy runs between two InboundMarketMessageLog
  // instances.
  private void copyList_MKTMSG_IN_LOG_PARM(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_LOG_PARM((InboundMarketMessageLog) originalOwner, (InboundMarketMessageLog) newOwner, parentIdFields, listDef);
  }

  // The default delegates to privateCopyList with the two log owners.
  protected void copyList_MKTMSG_IN_LOG_PARM(InboundMarketMessageLog originalOwner, InboundMarketMessageLog newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Casts each parameter element to InboundMarketMessageLogParameter.
  private void afterPopulateElement_MKTMSG_IN_LOG_PARM(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_LOG_PARM(targetElement, (InboundMarketMessageLogParameter) sourceEntity);
  }

  private void beforeChangeElement_MKTMSG_IN_LOG_PARM(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_LOG_PARM(sourceElement, (InboundMarketMessageLogParameter_DTO) changedDto, (InboundMarketMessageLogParameter) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_LOG_PARM(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_LOG_PARM(sourceElement, (InboundMarketMessageLogParameter_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_LOG_PARM(sourceElement, (InboundMarketMessageLogParameter) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_LOG_PARM(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_LOG_PARM(sourceElement, (InboundMarketMessageLogParameter) targetEntity);
  }

  // Narrows to the log parameter entity and its _Id type; the parent log plays no part in this
  // per-entity copy.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_LOG_PARM(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_LOG_PARM((InboundMarketMessageLogParameter) original, newIdFields, (InboundMarketMessageLogParameter_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_LOG_PARM(DataElement targetDataElement, InboundMarketMessageLogParameter sourceInboundMarketMessageLogParameter) {
  }

  protected void beforeChangeElement_MKTMSG_IN_LOG_PARM(DataElement sourceDataElement, InboundMarketMessageLogParameter_DTO changedDTO, InboundMarketMessageLogParameter originalInboundMarketMessageLogParameter) {
  }

  protected void beforeAddElement_MKTMSG_IN_LOG_PARM(DataElement sourceDataElement, InboundMarketMessageLogParameter_DTO newInboundMarketMessageLogParameterDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_LOG_PARM(DataElement sourceDataElement, InboundMarketMessageLogParameter targetInboundMarketMessageLogParameter) {
  }

  protected void afterAddElement_MKTMSG_IN_LOG_PARM(DataElement sourceDataElement, InboundMarketMessageLogParameter targetInboundMarketMessageLogParameter) {
  }

  // The default log parameter copy delegates to privateCopyEntity.
  protected InboundMarketMessageLogParameter copyEntity_MKTMSG_IN_LOG_PARM(InboundMarketMessageLogParameter originalInboundMarketMessageLogParameter, Map<String, Object> newIdFields, InboundMarketMessageLogParameter_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageLogParameter, newIdFields, newId, childDefinition);
  }

  // Parameter deletes reach the hook as InboundMarketMessageLogParameter_Id only.
  private void aboutToDeleteElement_MKTMSG_IN_LOG_PARM(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_LOG_PARM(sourceElement, (InboundMarketMessageLogParameter_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_LOG_PARM(DataElement sourceElement, InboundMarketMessageLogParameter_Id targetInboundMarketMessageLogParameterId) {
  }

  // Parameter queries receive the owning log as parent, the one bindListQuery hook whose parent is
  // not the message.
  private void bindListQuery_MKTMSG_IN_LOG_PARM(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_LOG_PARM(query, (InboundMarketMessageLog) parentEntity);
  }

  protected void bindListQuery_MKTMSG_IN_LOG_PARM(BindableQuery query, InboundMarketMessageLog parentInboundMarketMessageLog) {
  }

  // Casts the saved parameter list to InboundMarketMessageLogParameters and the parent to
  // InboundMarketMessageLog, matching the populate path.
  private void afterSaveList_MKTMSG_IN_LOG_PARM(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_LOG_PARM(sourceList, (InboundMarketMessageLogParameters) entityList, (InboundMarketMessageLog) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_LOG_PARM(ItemList<DataElement> sourceList, InboundMarketMessageLogParameters parameters, InboundMarketMessageLog parentInboundMarketMessageLog) {
  }

  // Related objects arrive as InboundMarketMessageRelatedObjects under an InboundMarketMessage
  // parent.
  private void afterPopulateList_MKTMSG_IN_REL_OBJ(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    afterPopulateList_MKTMSG_IN_REL_OBJ(targetList, (InboundMarketMessageRelatedObjects) sourceList, (InboundMarketMessage) sourceListParent);
  }

  protected void afterPopulateList_MKTMSG_IN_REL_OBJ(ItemList<DataElement> targetList, InboundMarketMessageRelatedObjects relatedObjects, InboundMarketMessage sourceInboundMarketMessage) {
  }

  private void copyList_MKTMSG_IN_REL_OBJ(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_MKTMSG_IN_REL_OBJ((InboundMarketMessage) originalOwner, (InboundMarketMessage) newOwner, parentIdFields, listDef);
  }

  // The default delegates the related object list copy to privateCopyList.
  protected void copyList_MKTMSG_IN_REL_OBJ(InboundMarketMessage originalOwner, InboundMarketMessage newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  // Casts each related object element to InboundMarketMessageRelatedObject.
  private void afterPopulateElement_MKTMSG_IN_REL_OBJ(DataElement targetElement, BusinessEntity sourceEntity) {
    afterPopulateElement_MKTMSG_IN_REL_OBJ(targetElement, (InboundMarketMessageRelatedObject) sourceEntity);
  }

  private void beforeChangeElement_MKTMSG_IN_REL_OBJ(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_MKTMSG_IN_REL_OBJ(sourceElement, (InboundMarketMessageRelatedObject_DTO) changedDto, (InboundMarketMessageRelatedObject) originalEntity);
  }

  private void beforeAddElement_MKTMSG_IN_REL_OBJ(DataElement sourceElement, DataTransferObject newDto) {
    beforeAddElement_MKTMSG_IN_REL_OBJ(sourceElement, (InboundMarketMessageRelatedObject_DTO) newDto);
  }

  private void afterChangeElement_MKTMSG_IN_REL_OBJ(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeElement_MKTMSG_IN_REL_OBJ(sourceElement, (InboundMarketMessageRelatedObject) targetEntity);
  }

  private void afterAddElement_MKTMSG_IN_REL_OBJ(DataElement sourceElement, BusinessEntity targetEntity) {
    afterAddElement_MKTMSG_IN_REL_OBJ(sourceElement, (InboundMarketMessageRelatedObject) targetEntity);
  }

  // Narrows to InboundMarketMessageRelatedObject and its _Id type, then casts the result back to
  // the caller's E.
  private <E extends BusinessEntity> E copyEntity_MKTMSG_IN_REL_OBJ(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_MKTMSG_IN_REL_OBJ((InboundMarketMessageRelatedObject) original, newIdFields, (InboundMarketMessageRelatedObject_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_MKTMSG_IN_REL_OBJ(DataElement targetDataElement, InboundMarketMessageRelatedObject sourceInboundMarketMessageRelatedObject) {
  }

  protected void beforeChangeElement_MKTMSG_IN_REL_OBJ(DataElement sourceDataElement, InboundMarketMessageRelatedObject_DTO changedDTO, InboundMarketMessageRelatedObject originalInboundMarketMessageRelatedObject) {
  }

  protected void beforeAddElement_MKTMSG_IN_REL_OBJ(DataElement sourceDataElement, InboundMarketMessageRelatedObject_DTO newInboundMarketMessageRelatedObjectDTO) {
  }

  protected void afterChangeElement_MKTMSG_IN_REL_OBJ(DataElement sourceDataElement, InboundMarketMessageRelatedObject targetInboundMarketMessageRelatedObject) {
  }

  protected void afterAddElement_MKTMSG_IN_REL_OBJ(DataElement sourceDataElement, InboundMarketMessageRelatedObject targetInboundMarketMessageRelatedObject) {
  }

  // The default related object copy delegates to privateCopyEntity.
  protected InboundMarketMessageRelatedObject copyEntity_MKTMSG_IN_REL_OBJ(InboundMarketMessageRelatedObject originalInboundMarketMessageRelatedObject, Map<String, Object> newIdFields, InboundMarketMessageRelatedObject_Id newId, DataElementDefinition childDefinition) {
    return privateCopyEntity(originalInboundMarketMessageRelatedObject, newIdFields, newId, childDefinition);
  }

  // Related object deletes reach the hook as InboundMarketMessageRelatedObject_Id only.
  private void aboutToDeleteElement_MKTMSG_IN_REL_OBJ(DataElement sourceElement, EntityId targetId) {
    aboutToDeleteElement_MKTMSG_IN_REL_OBJ(sourceElement, (InboundMarketMessageRelatedObject_Id) targetId);
  }

  protected void aboutToDeleteElement_MKTMSG_IN_REL_OBJ(DataElement sourceElement, InboundMarketMessageRelatedObject_Id targetInboundMarketMessageRelatedObjectId) {
  }

  // Related object queries receive the owning InboundMarketMessage as parent.
  private void bindListQuery_MKTMSG_IN_REL_OBJ(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_MKTMSG_IN_REL_OBJ(query, (InboundMarketMessage) parentEntity);
  }

  protected void bindListQuery_MKTMSG_IN_REL_OBJ(BindableQuery query, InboundMarketMessage parentInboundMarketMessage) {
  }

  // Casts the saved related object list and its message parent before calling the last of the
  // seven afterSaveList hooks.
  private void afterSaveList_MKTMSG_IN_REL_OBJ(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_MKTMSG_IN_REL_OBJ(sourceList, (InboundMarketMessageRelatedObjects) entityList, (InboundMarketMessage) parentEntity);
  }

  protected void afterSaveList_MKTMSG_IN_REL_OBJ(ItemList<DataElement> sourceList, InboundMarketMessageRelatedObjects relatedObjects, InboundMarketMessage parentInboundMarketMessage) {
  }
}
