/*
 * Key bean for the event's plain-object form: parent type (object and id) plus sequence. Unlike
 * MarketProcessTypeEvent_Id, getMarketProcessType returns the stored field and never looks
 * anything up, so it stays null unless setMarketProcessType was called. Setters are protected.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class MarketProcessTypeEvent_POJO_Id extends HibernatePOJOCompositeId {

  private MarketProcessType_POJO _marketProcessType;

  private MarketProcessType_POJO_Id _marketProcessTypeId;

  private BigInteger _sequence;

  public MarketProcessType_POJO getMarketProcessType() {
    return _marketProcessType;
  }

  /**
   * Setting the parent object also sets its id; null clears both.
   */
  protected void setMarketProcessType(MarketProcessType_POJO aValue) {
    _marketProcessType = aValue;

    if (aValue == null) {
      _marketProcessTypeId = null;
    } else {
      _marketProcessTypeId = aValue.getId();
    }

  }

  /**
   * Sets only the id and leaves any stored parent object as it is.
   */
  protected void setMarketProcessTypeId(MarketProcessType_POJO_Id anId) {
    _marketProcessTypeId = anId;
  }

  public MarketProcessType_POJO_Id getMarketProcessTypeId() {
    return _marketProcessTypeId;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  protected void setSequence(BigInteger value) {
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

}
