/*
 * Composite key for a market process type event: the parent type's id plus a sequence number. It
 * can be built from the parent entity, from the parent's id, or from a map keyed by the column
 * names MKTPROC_TYPE_CD and SEQNO. toMap writes the same two keys back in key order. The parent
 * entity is looked up from its id on first request and cached.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketProcessTypeEvent_Id
    extends EntityCompositeId<MarketProcessTypeEvent> {
  /**
   * Sentinel key with the parent's NULL id and sequence zero; the change handler's prepareToAdd
   * treats a zero sequence as not yet assigned.
   */
  public static final MarketProcessTypeEvent_Id NULL = new MarketProcessTypeEvent_Id(
      MarketProcessType_Id.NULL, BigInteger.ZERO);

  /**
   * Filled once by the static block in key order and returned as the same shared collection by
   * getConstructorFields.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    constructorFields.add("MKTPROC_TYPE_CD");

    constructorFields.add("SEQNO");
  }

  /**
   * Transient, so it is not serialized; after deserialization it is null and getMarketProcessType
   * looks it up again from the id.
   */
  private transient MarketProcessType _marketProcessType;

  private MarketProcessType_Id _marketProcessTypeId;

  private BigInteger _sequence;

  public MarketProcessTypeEvent_Id(MarketProcessType marketProcessType,
      BigInteger sequence) {
    setMarketProcessType(marketProcessType);

    setSequence(sequence);
  }

  public MarketProcessTypeEvent_Id(
      MarketProcessType_Id marketProcessTypeId, BigInteger sequence) {
    setMarketProcessTypeId(marketProcessTypeId);

    setSequence(sequence);
  }

  public MarketProcessTypeEvent_Id(Map<String, Object> valuePairs) {
    super(valuePairs);

    // The parent id is built from a map containing only its own column, copied from the full map.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MKTPROC_TYPE_CD", valuePairs.get("MKTPROC_TYPE_CD"));
    setMarketProcessTypeId(new MarketProcessType_Id(subMap));

    setSequence((BigInteger) valuePairs.get("SEQNO"));
  }

  private MarketProcessTypeEvent_Id() {
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // With no parent id, the NULL id's map is used so that MKTPROC_TYPE_CD is always present in
    // the result.
    if (_marketProcessTypeId != null) {
      subMap = _marketProcessTypeId.toMap();
    } else {
      subMap = MarketProcessType_Id.NULL.toMap();
    }
    map.put("MKTPROC_TYPE_CD", subMap.get("MKTPROC_TYPE_CD"));

    map.put("SEQNO", _sequence);

    return map;
  }

  public MarketProcessType getMarketProcessType() {
    // Lazy lookup: the entity is fetched from the id on the first call and the cached reference is
    // returned afterwards.
    if (_marketProcessType == null) {
      _marketProcessType = _marketProcessTypeId.getEntity();
    }

    return _marketProcessType;
  }

  private void setMarketProcessType(MarketProcessType aValue) {
    _marketProcessType = aValue;

    // Keeps the id in step with the entity; a null entity clears the id too.
    if (aValue == null) {
      _marketProcessTypeId = null;
    } else {
      _marketProcessTypeId = aValue.getId();
    }

  }

  private void setMarketProcessTypeId(MarketProcessType_Id anId) {
    _marketProcessTypeId = anId;
  }

  public MarketProcessType_Id getMarketProcessTypeId() {
    return _marketProcessTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  public String getEntityName() {
    return "marketProcessTypeEvent";
  }

  public String[] getManyToOneProperties() {
    return new String[] { "marketProcessTypeId" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "sequence" };
  }

  protected Collection<String> getConstructorFields() {

    return constructorFields;

  }

  /**
   * No key part may be null: every call returns a new empty list.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props;

    props = new ArrayList<String>();
    return props;
  }

  public Class<MarketProcessTypeEvent> getEntityInterface() {
    return MarketProcessTypeEvent.class;
  }

}
