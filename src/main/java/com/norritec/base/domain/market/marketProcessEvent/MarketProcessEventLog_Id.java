/*
 * Composite primary key of a market process event log entry: the parent event's key plus a
 * BigInteger sequence. It can be built from the parent entity, from the parent key, or from a
 * column map keyed MKTPROC_EVT_ID and SEQNO. toMap produces the same two keys in that order. The
 * parent entity is cached in a transient field and reloaded lazily from the stored key.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Primary key for the Market Process Event Log entity.
 * 
 */
public class MarketProcessEventLog_Id extends com.norritec.base.api.datatypes.EntityCompositeId<MarketProcessEventLog> {
  /**
   * Sentinel key made of the parent's NULL key and sequence zero.
   */
  public static final MarketProcessEventLog_Id NULL = 
    new MarketProcessEventLog_Id(MarketProcessEvent_Id.NULL, java.math.BigInteger.ZERO);

  /**
   * Static and shared by all instances. The static block fills it once, in the same column order
   * that toMap writes.
   */
  private static java.util.Collection<String> constructorFields = new java.util.ArrayList<String>();

  static {
    constructorFields.add("MKTPROC_EVT_ID");
    constructorFields.add("SEQNO");
  }
  /**
   * Transient, so it is not serialized. After deserialization getMarketProcessEvent reloads it
   * from the key.
   */
  private transient MarketProcessEvent _marketProcessEvent;
  private MarketProcessEvent_Id _marketProcessEventId;
  private java.math.BigInteger _sequence;

  public MarketProcessEventLog_Id(MarketProcessEvent marketProcessEvent,
                                  java.math.BigInteger sequence) {
    setMarketProcessEvent(marketProcessEvent);
    setSequence(sequence);
  }

  public MarketProcessEventLog_Id(MarketProcessEvent_Id marketProcessEventId,
                                  java.math.BigInteger sequence) {
    setMarketProcessEventId(marketProcessEventId);
    setSequence(sequence);
  }

  /**
   * The parent key sees only the MKTPROC_EVT_ID entry. For example, {MKTPROC_EVT_ID: e, SEQNO: 3}
   * gives a parent key built from {MKTPROC_EVT_ID: e} and sequence 3. SEQNO must be a BigInteger
   * or absent; an absent key yields a null sequence.
   */
  public MarketProcessEventLog_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("MKTPROC_EVT_ID", valuePairs.get("MKTPROC_EVT_ID"));
    setMarketProcessEventId(new MarketProcessEvent_Id(subMap));

    setSequence((java.math.BigInteger) valuePairs.get("SEQNO"));
  }
  private MarketProcessEventLog_Id() {
  }
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    Map<String, Object> subMap;

    // A null parent key is written as the NULL sentinel's column value rather than null.
    if (_marketProcessEventId != null)
      subMap = _marketProcessEventId.toMap();
    else
      subMap = MarketProcessEvent_Id.NULL.toMap();
    map.put("MKTPROC_EVT_ID", subMap.get("MKTPROC_EVT_ID"));

    // The sequence is written as stored, so it may be null.
    map.put("SEQNO", _sequence);

    return map;
  }
  public MarketProcessEvent getMarketProcessEvent() {
    // Requires the parent key to be set whenever no entity is cached, because the key is
    // dereferenced here.
    if (_marketProcessEvent == null)
      _marketProcessEvent = (MarketProcessEvent) _marketProcessEventId.getEntity();

     return _marketProcessEvent;
  }

  /**
   * Keeps the cached entity and the key in step: a null entity clears the key, otherwise the key
   * is taken from the entity.
   */
  private void setMarketProcessEvent(MarketProcessEvent aValue) {
    _marketProcessEvent = aValue;

    if (aValue == null) {
      _marketProcessEventId = null;
    }
    else {
      _marketProcessEventId = aValue.getId();
    }
  }

  private void setMarketProcessEventId(MarketProcessEvent_Id anId) {
    _marketProcessEventId = anId;
  }

  public MarketProcessEvent_Id getMarketProcessEventId() {
    return _marketProcessEventId;
  }

  public java.math.BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(java.math.BigInteger value) {
    _sequence = value;
  }

  public String getEntityName() {
    return "marketProcessEventLog";
  }
  public String[] getManyToOneProperties() {
    return new String[]{
      "marketProcessEventId"
    };
  }
  public String[] getSimpleProperties() {
    return new String[]{
      "sequence"
    };
  }
  protected java.util.Collection<String> getConstructorFields() {
    return constructorFields;
  }
  /**
   * Builds a new empty list on each call, so no key property is declared nullable. A caller may
   * change the result without affecting other calls.
   */
  public List<String> getAllowedNullProperties()
  {
    List<String> props = new ArrayList<>();
    return props;
  }
  @SuppressWarnings("unchecked")
  public Class<MarketProcessEventLog> getEntityInterface() {
    // The cast goes through Object because a Class literal cannot be cast straight to a
    // parameterized Class type.
    return ((Class<MarketProcessEventLog>) (Object) MarketProcessEventLog.class);
  }
}
