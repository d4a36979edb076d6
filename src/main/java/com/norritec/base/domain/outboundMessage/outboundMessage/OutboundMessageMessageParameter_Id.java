/*
 * Composite key of an outbound message error parameter. It is built from the parent message, from
 * the parent's id, or from a map of column values, and toMap turns it back into such a map. The
 * parent is always held as an id and, when known, as a transient entity that getOutboundMessage
 * loads on demand. The metadata methods tell the base class which parts are references and which
 * are simple values, and that no part may be null.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of OutboundMessageMessageParameter: OUTMSG_ID, SEQ_NUM.
 */
public class OutboundMessageMessageParameter_Id extends EntityCompositeId<OutboundMessageMessageParameter> {

  /**
   * The empty key: the parent's NULL id with a sequence of zero.
   */
  public static final OutboundMessageMessageParameter_Id NULL = new OutboundMessageMessageParameter_Id(OutboundMessage_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("OUTMSG_ID");
    constructorFields.add("SEQ_NUM");
  }

  private transient OutboundMessage _outboundMessage;
  private OutboundMessage_Id _outboundMessageId;
  private BigInteger _sequence;

  public OutboundMessageMessageParameter_Id(OutboundMessage outboundMessage, BigInteger sequence) {
    setOutboundMessage(outboundMessage);
    setSequence(sequence);
  }

  public OutboundMessageMessageParameter_Id(OutboundMessage_Id outboundMessageId, BigInteger sequence) {
    setOutboundMessageId(outboundMessageId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public OutboundMessageMessageParameter_Id(Map<String, Object> valuePairs) {
    // The OUTMSG_ID value is wrapped in a one-entry map so that the parent id class can read its
    // own column.
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("OUTMSG_ID", valuePairs.get("OUTMSG_ID"));
    setOutboundMessageId(new OutboundMessage_Id(subMap));
    // A SEQ_NUM that is not a BigInteger fails this cast; a missing SEQ_NUM leaves the sequence
    // null.
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private OutboundMessageMessageParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // With no parent id, the NULL id supplies the column value, so the map always holds both keys.
    Map<String, Object> subMap = _outboundMessageId != null ? _outboundMessageId.toMap() : OutboundMessage_Id.NULL.toMap();
    map.put("OUTMSG_ID", subMap.get("OUTMSG_ID"));
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public OutboundMessage getOutboundMessage() {
    if (_outboundMessage == null) {
      // Keys built from an id or from a map start without the entity, so the first call loads it.
      _outboundMessage = _outboundMessageId.getEntity();
    }
    return _outboundMessage;
  }

  private void setOutboundMessage(OutboundMessage aValue) {
    _outboundMessage = aValue;
    // Keeps the id in step with the entity, so toMap and getOutboundMessageId need no load.
    _outboundMessageId = aValue == null ? null : aValue.getId();
  }

  private void setOutboundMessageId(OutboundMessage_Id anId) {
    _outboundMessageId = anId;
  }

  public OutboundMessage_Id getOutboundMessageId() {
    return _outboundMessageId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "outboundMessageMessageParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"outboundMessageId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<>();
  }

  @Override
  public Class<OutboundMessageMessageParameter> getEntityInterface() {
    return OutboundMessageMessageParameter.class;
  }
}
