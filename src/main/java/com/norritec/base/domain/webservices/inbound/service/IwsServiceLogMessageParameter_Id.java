/*
 * Keys one parameter of a service log message by its parent log's id plus a BigInteger parameter
 * sequence, and converts between that pair and the columns IN_SVC_NAME, SEQNO, PARM_SEQ. The
 * parent id spans two columns. The map constructor hands both to IwsServiceLog_Id, and toMap
 * copies both back from it. The parent log entity is held transiently and loaded from the id on
 * first use.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of IwsServiceLogMessageParameter: IN_SVC_NAME, SEQNO, PARM_SEQ.
 */
public class IwsServiceLogMessageParameter_Id extends EntityCompositeId<IwsServiceLogMessageParameter> {

  /**
   * Combines IwsServiceLog_Id.NULL with sequence zero, so PARM_SEQ is 0 in its map.
   */
  public static final IwsServiceLogMessageParameter_Id NULL = new IwsServiceLogMessageParameter_Id(IwsServiceLog_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("IN_SVC_NAME");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  private transient IwsServiceLog _iwsServiceLog;
  private IwsServiceLog_Id _iwsServiceLogId;
  private BigInteger _messageParameterSequence;

  public IwsServiceLogMessageParameter_Id(IwsServiceLog iwsServiceLog, BigInteger messageParameterSequence) {
    setIwsServiceLog(iwsServiceLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  public IwsServiceLogMessageParameter_Id(IwsServiceLog_Id iwsServiceLogId, BigInteger messageParameterSequence) {
    setIwsServiceLogId(iwsServiceLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * Builds the key from column values.
   */
  public IwsServiceLogMessageParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Example: {IN_SVC_NAME: s, SEQNO: 5, PARM_SEQ: 2} gives a log id built from {IN_SVC_NAME: s,
    // SEQNO: 5} and sequence 2; both log columns go into one sub-map.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setIwsServiceLogId(new IwsServiceLog_Id(subMap));
    // The cast accepts only a BigInteger or null under PARM_SEQ.
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private IwsServiceLogMessageParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // An unset log id falls back to IwsServiceLog_Id.NULL for both IN_SVC_NAME and SEQNO; an unset
    // sequence is written as null.
    Map<String, Object> subMap = _iwsServiceLogId != null ? _iwsServiceLogId.toMap() : IwsServiceLog_Id.NULL.toMap();
    map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
    map.put("SEQNO", subMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsServiceLog getIwsServiceLog() {
    // Precondition: _iwsServiceLogId is not null. The loaded log is cached, and it is reloaded
    // after Java deserialization clears the transient field.
    if (_iwsServiceLog == null) {
      _iwsServiceLog = _iwsServiceLogId.getEntity();
    }
    return _iwsServiceLog;
  }

  private void setIwsServiceLog(IwsServiceLog aValue) {
    _iwsServiceLog = aValue;
    _iwsServiceLogId = aValue == null ? null : aValue.getId();
  }

  private void setIwsServiceLogId(IwsServiceLog_Id anId) {
    _iwsServiceLogId = anId;
  }

  public IwsServiceLog_Id getIwsServiceLogId() {
    return _iwsServiceLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  @Override
  public String getEntityName() {
    return "iwsServiceLogMessageParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Only the log is a reference here; its two columns count as one many-to-one property.
    return new String[] {"iwsServiceLogId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"messageParameterSequence"};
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
  public Class<IwsServiceLogMessageParameter> getEntityInterface() {
    return IwsServiceLogMessageParameter.class;
  }
}
