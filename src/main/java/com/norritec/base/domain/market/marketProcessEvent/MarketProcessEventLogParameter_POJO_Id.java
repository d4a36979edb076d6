/*
 * Composite key for the Hibernate parameter bean. It holds both the parent bean and the parent
 * bean's key along with the parameter sequence. Setting the parent bean also updates the parent
 * key. Setting the key alone leaves the parent bean as it was, so the two can differ. The entity
 * name and property lists match those of the domain key.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class MarketProcessEventLogParameter_POJO_Id extends HibernatePOJOCompositeId {
  // Primary Key Fields
  private MarketProcessEventLog_POJO _marketProcessEventLog;

  /**
   * Filled in by setMarketProcessEventLog from the parent's getId, or set directly.
   */
  private MarketProcessEventLog_POJO_Id _marketProcessEventLogId;
  private BigInteger _messageParameterSequence;

  public MarketProcessEventLog_POJO getMarketProcessEventLog() {
    return _marketProcessEventLog;
  }

  protected void setMarketProcessEventLog(MarketProcessEventLog_POJO aValue) {
    _marketProcessEventLog = aValue;
    // A null parent clears the parent key too.
    if (aValue == null) {
      _marketProcessEventLogId = null;
    }
    else {
      _marketProcessEventLogId = aValue.getId();
    }
  }

  protected void setMarketProcessEventLogId(MarketProcessEventLog_POJO_Id anId) {
    _marketProcessEventLogId = anId;
  }

  public MarketProcessEventLog_POJO_Id getMarketProcessEventLogId() {
    return _marketProcessEventLogId;
  }

  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  protected void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }
  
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
  
}
