/*
 * Composite key of an extract record: a sync request id and a sequence number, convertible to and
 * from a map keyed by column name. The map constructor passes the SYNC_REQ_ID entry to
 * SyncRequest_Id's own map constructor, and toMap reads it back out of that id's map, so both
 * directions use the same two column names in the same order.
 */
package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of SyncRequestExtract: SYNC_REQ_ID (key part syncReq, the sync request's id), SEQNO.
 */
public class SyncRequestExtract_Id extends EntityCompositeId<SyncRequestExtract> {

  /**
   * Pairs SyncRequest_Id.NULL with sequence zero; SyncRequestExtract_Per passes it as the null id
   * when DTO values are applied.
   */
  public static final SyncRequestExtract_Id NULL = new SyncRequestExtract_Id(SyncRequest_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    // Filled once at class load; getConstructorFields returns this same collection, not a copy.
    constructorFields.add("SYNC_REQ_ID");
    constructorFields.add("SEQNO");
  }

  private SyncRequest_Id _syncReq;
  private BigInteger _sequence;

  public SyncRequestExtract_Id(SyncRequest_Id syncReq, BigInteger sequence) {
    setSyncReq(syncReq);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public SyncRequestExtract_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only the SYNC_REQ_ID entry is passed on; for example {SYNC_REQ_ID: "123", SEQNO: 4} builds
    // syncReq from {SYNC_REQ_ID: "123"} and sets sequence to 4.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("SYNC_REQ_ID", valuePairs.get("SYNC_REQ_ID"));
    setSyncReq(new SyncRequest_Id(subMap));
    // SEQNO must be a BigInteger or absent; any other number type throws ClassCastException here,
    // and an absent entry leaves the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  /**
   * Leaves both key parts null.
   */
  private SyncRequestExtract_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps SYNC_REQ_ID before SEQNO, the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap<>();
    // A null sync request part is written as the value from SyncRequest_Id.NULL, so the map always
    // holds a SYNC_REQ_ID entry; a null sequence is written as null.
    Map<String, Object> subMap = _syncReq != null ? _syncReq.toMap() : SyncRequest_Id.NULL.toMap();
    map.put("SYNC_REQ_ID", subMap.get("SYNC_REQ_ID"));
    map.put("SEQNO", _sequence);
    return map;
  }

  public SyncRequest_Id getSyncReq() {
    return _syncReq;
  }

  private void setSyncReq(SyncRequest_Id anId) {
    _syncReq = anId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "syncRequestExtract";
  }

  @Override
  public String[] getManyToOneProperties() {
    // The property names match the getters: syncReq is the part that refers to another entity,
    // sequence the plain value.
    return new String[] {"syncReq"};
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
  public Class<SyncRequestExtract> getEntityInterface() {
    return SyncRequestExtract.class;
  }
}
