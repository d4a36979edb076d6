/*
 * Identifies a log entry by its parent sync request id and a BigInteger sequence. It can be built
 * from the parent entity, the parent id or a map of column values. toMap writes the same two
 * columns back in constructorFields order. The parent entity is held only in a transient field and
 * is loaded from the id when first asked for.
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
 * Composite key of SyncRequestLog: SYNC_REQ_ID, SEQNO.
 */
public class SyncRequestLog_Id extends EntityCompositeId<SyncRequestLog> {

  /**
   * Empty parent key with sequence zero.
   */
  public static final SyncRequestLog_Id NULL = new SyncRequestLog_Id(SyncRequest_Id.NULL, BigInteger.ZERO);

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("SYNC_REQ_ID");
    constructorFields.add("SEQNO");
  }

  private transient SyncRequest _syncRequest;
  private SyncRequest_Id _syncRequestId;
  private BigInteger _sequence;

  public SyncRequestLog_Id(SyncRequest syncRequest, BigInteger sequence) {
    setSyncRequest(syncRequest);
    setSequence(sequence);
  }

  public SyncRequestLog_Id(SyncRequest_Id syncRequestId, BigInteger sequence) {
    setSyncRequestId(syncRequestId);
    setSequence(sequence);
  }

  /**
   * Builds the key from column values.
   */
  public SyncRequestLog_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // SyncRequest_Id receives a map holding only its own column, so no other entries of valuePairs
    // reach it.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("SYNC_REQ_ID", valuePairs.get("SYNC_REQ_ID"));
    setSyncRequestId(new SyncRequest_Id(subMap));
    // A SEQNO of any other type fails this cast with ClassCastException. A missing SEQNO leaves
    // the sequence null.
    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private SyncRequestLog_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    // LinkedHashMap keeps SYNC_REQ_ID before SEQNO, the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap<>();
    // With no parent id, the column value comes from SyncRequest_Id.NULL, so the map is still
    // filled.
    Map<String, Object> subMap = _syncRequestId != null ? _syncRequestId.toMap() : SyncRequest_Id.NULL.toMap();
    map.put("SYNC_REQ_ID", subMap.get("SYNC_REQ_ID"));
    map.put("SEQNO", _sequence);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public SyncRequest getSyncRequest() {
    // Needs a non-null parent id. Once loaded, the entity is reused until the instance is
    // serialized and restored, because the field is transient.
    if (_syncRequest == null) {
      _syncRequest = _syncRequestId.getEntity();
    }
    return _syncRequest;
  }

  private void setSyncRequest(SyncRequest aValue) {
    _syncRequest = aValue;
    _syncRequestId = aValue == null ? null : aValue.getId();
  }

  private void setSyncRequestId(SyncRequest_Id anId) {
    _syncRequestId = anId;
  }

  public SyncRequest_Id getSyncRequestId() {
    return _syncRequestId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "syncRequestLog";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"syncRequestId"};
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
  public Class<SyncRequestLog> getEntityInterface() {
    return SyncRequestLog.class;
  }
}
