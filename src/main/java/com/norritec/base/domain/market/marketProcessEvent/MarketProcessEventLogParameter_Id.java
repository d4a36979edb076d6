/*
 * Identifies one parameter row of a market process event log by combining the parent log's key
 * with a message parameter sequence. The parent can be given as a key, as an entity, or as a map
 * of column values, and toMap flattens the key back into the same three column names. The parent
 * entity is looked up from its key only on first request and then cached, so the key stays the
 * value that defines identity. The framework gets entity names, property lists and constructor
 * columns from the overrides.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketProcessEventLogParameter_Id extends EntityCompositeId<MarketProcessEventLogParameter> {

  public MarketProcessEventLogParameter_Id(MarketProcessEventLog_Id marketProcessEventLogId,
      BigInteger messageParameterSequence) {
    setMarketProcessEventLogId(marketProcessEventLogId);
    setMessageParameterSequence(messageParameterSequence);
  }

  public MarketProcessEventLogParameter_Id(MarketProcessEventLog marketProcessEventLog,
      BigInteger messageParameterSequence) {
    setMarketProcessEventLog(marketProcessEventLog);
    setMessageParameterSequence(messageParameterSequence);
  }

  /**
   * The parent's two columns are copied into their own map so that MarketProcessEventLog_Id can
   * build itself from the shape it expects. PARM_SEQ must hold a BigInteger, or the cast throws
   * ClassCastException.
   */
  public MarketProcessEventLogParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);

    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MKTPROC_EVT_ID", valuePairs.get("MKTPROC_EVT_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setMarketProcessEventLogId(new MarketProcessEventLog_Id(subMap));

    setMessageParameterSequence(((BigInteger) (valuePairs.get("PARM_SEQ"))));
  }

  /**
   * Placeholder key made from the parent's NULL key and sequence zero; the persistence class
   * passes it when a DTO is applied.
   */
  public static final MarketProcessEventLogParameter_Id NULL = new MarketProcessEventLogParameter_Id(
      MarketProcessEventLog_Id.NULL, BigInteger.ZERO);

  /**
   * Leaves both key fields null.
   */
  private MarketProcessEventLogParameter_Id() {
  }

  // Primary Key Fields
  private MarketProcessEventLog_Id _marketProcessEventLogId;
  private BigInteger _messageParameterSequence;

  /**
   * Column names that the map constructor reads. A single static list is shared by every instance
   * and returned as it is by getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MKTPROC_EVT_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Returns a Map of the values of this key.
   */
  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;

    // A missing parent key falls back to the NULL parent's map, so MKTPROC_EVT_ID and SEQNO are
    // always present as keys.
    if (_marketProcessEventLogId != null) {
      subMap = _marketProcessEventLogId.toMap();
    }
    else {
      subMap = MarketProcessEventLog_Id.NULL.toMap();
    }
    map.put("MKTPROC_EVT_ID", subMap.get("MKTPROC_EVT_ID"));
    map.put("SEQNO", subMap.get("SEQNO"));

    // The insertion order of the LinkedHashMap gives MKTPROC_EVT_ID, SEQNO, PARM_SEQ. The sequence
    // is stored even when it is null.
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  // Accessors for the primary key fields
  public MarketProcessEventLog getMarketProcessEventLog() {
    // When no entity is cached yet, the parent key must be set, because getEntity is called on it.
    if (_marketProcessEventLog == null) {
      _marketProcessEventLog = _marketProcessEventLogId.getEntity();
    }
    return _marketProcessEventLog;
  }

  /**
   * Not serialized, so a deserialized key resolves the parent again from _marketProcessEventLogId
   * the first time it is read.
   */
  private transient MarketProcessEventLog _marketProcessEventLog;

  /**
   * Keeps the cached entity and the key in step. Passing null clears both.
   */
  private void setMarketProcessEventLog(MarketProcessEventLog aValue) {
    _marketProcessEventLog = aValue;
    if (aValue == null) {
      _marketProcessEventLogId = null;
    }
    else {
      _marketProcessEventLogId = aValue.getId();
    }
  }

  private void setMarketProcessEventLogId(MarketProcessEventLog_Id anId) {
    _marketProcessEventLogId = anId;
  }

  public MarketProcessEventLog_Id getMarketProcessEventLogId() {
    return _marketProcessEventLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }

  /**
   * Returns the entity name of this key.
   */
  @Override
  public String getEntityName() {
    return "marketProcessEventLogParameter";
  }

  /**
   * List of Entity Reference and Composite Association Reference properties.
   */
  @Override
  public String[] getManyToOneProperties() {
    return new String[] {
        "marketProcessEventLogId"
        };
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {
        "messageParameterSequence"
        };
  }
  
  /**
   * Get fields that are required for forming a constructor parameter for the primary Id.
   */
  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list on each call, so no key property is listed as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<MarketProcessEventLogParameter> getEntityInterface() {
    return MarketProcessEventLogParameter.class;
  }
}
