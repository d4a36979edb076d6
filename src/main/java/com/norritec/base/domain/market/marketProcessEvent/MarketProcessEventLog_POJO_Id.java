/*
 * Composite key values for the data holder: the parent event data object, its key and a BigInteger
 * sequence. The setters are protected, so only this package and subclasses can change them. The
 * getters return the fields as stored.
 */
package com.norritec.base.domain.market.marketProcessEvent;

/**
 * POJO class to contain composite key values of the Market Process Event Log entity.
 * 
 */
public class MarketProcessEventLog_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId {
  private MarketProcessEvent_POJO _marketProcessEvent;
  private MarketProcessEvent_POJO_Id _marketProcessEventId;
  private java.math.BigInteger _sequence;
  public MarketProcessEvent_POJO getMarketProcessEvent() {
    return _marketProcessEvent;
  }
  /**
   * Keeps entity and key in step: null clears the key, otherwise the key is taken from
   * aValue.getId().
   */
  protected void setMarketProcessEvent(MarketProcessEvent_POJO aValue) {
    _marketProcessEvent = aValue;

    if (aValue == null) {
      _marketProcessEventId = null;
    }
    else {
      _marketProcessEventId = aValue.getId();
    }
  }
  /**
   * Sets the key alone and leaves any stored parent object unchanged.
   */
  protected void setMarketProcessEventId(MarketProcessEvent_POJO_Id anId) {
    _marketProcessEventId = anId;
  }
  public MarketProcessEvent_POJO_Id getMarketProcessEventId() {
    return _marketProcessEventId;
  }
  public java.math.BigInteger getSequence() {
    return _sequence;
  }
  protected void setSequence(java.math.BigInteger value) {
    _sequence = value;
  }
  /**
   * Returns the same name and property lists as MarketProcessEventLog_Id.
   */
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
}
