/*
 * Composite key of an IwsService log row, made of the owning service's key and a BigInteger
 * sequence. It can be built from the service entity, from its IwsService_Id or from a column map,
 * and toMap writes the same two columns back in key order, so a map and a key convert both ways.
 * The service entity is cached lazily beside its id. The property-name arrays and the allowed-null
 * list describe the key's parts to the EntityCompositeId base.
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
 * Composite key of IwsServiceLog: IN_SVC_NAME, SEQNO.
 */
public class IwsServiceLog_Id extends EntityCompositeId<IwsServiceLog> {

  public static final IwsServiceLog_Id NULL = new IwsServiceLog_Id(IwsService_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("IN_SVC_NAME");
    constructorFields.add("SEQNO");
  }

  private transient IwsService _iwsName;
  private IwsService_Id _iwsNameId;
  private BigInteger _sequence;

  public IwsServiceLog_Id(IwsService iwsName, BigInteger sequence) {
    setIwsName(iwsName);
    setSequence(sequence);
  }

  public IwsServiceLog_Id(IwsService_Id iwsNameId, BigInteger sequence) {
    setIwsNameId(iwsNameId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public IwsServiceLog_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The service id is rebuilt from a map holding only IN_SVC_NAME, so other columns in
    // valuePairs never reach it; for example {IN_SVC_NAME=ORDERS, SEQNO=3} gives service id ORDERS
    // and sequence 3.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
    setIwsNameId(new IwsService_Id(subMap));
    // A missing SEQNO yields a null sequence, and a value of another type fails this cast with
    // ClassCastException.
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private IwsServiceLog_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A null service id falls back to the map of IwsService_Id.NULL, so toMap still works without
    // a service id.
    Map<String, Object> subMap = _iwsNameId != null ? _iwsNameId.toMap() : IwsService_Id.NULL.toMap();
    map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
    map.put("SEQNO", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsService getIwsName() {
    if (_iwsName == null) {
      _iwsName = _iwsNameId.getEntity();
    }
    return _iwsName;
  }

  private void setIwsName(IwsService aValue) {
    _iwsName = aValue;
    _iwsNameId = aValue == null ? null : aValue.getId();
  }

  private void setIwsNameId(IwsService_Id anId) {
    _iwsNameId = anId;
  }

  public IwsService_Id getIwsNameId() {
    return _iwsNameId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "iwsServiceLog";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"iwsNameId"};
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
  public Class<IwsServiceLog> getEntityInterface() {
    return IwsServiceLog.class;
  }
}
