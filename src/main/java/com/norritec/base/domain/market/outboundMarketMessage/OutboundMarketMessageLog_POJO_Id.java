/*
 * Stored form of a log entry key, made of the owning message POJO, its id and a BigInteger
 * sequence. Setting the message also sets its id, and a null message clears the id, while
 * setMarketMessageId changes only the id and leaves the message reference as it was. The entity
 * name and property names match those of OutboundMarketMessageLog_Id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class OutboundMarketMessageLog_POJO_Id extends HibernatePOJOCompositeId
{

  private OutboundMarketMessage_POJO _marketMessage;

  private OutboundMarketMessage_POJO_Id _marketMessageId;
  
  private BigInteger _sequence;

  /**
   * All three fields stay null until the protected setters fill them.
   */
  public OutboundMarketMessageLog_POJO_Id() {
  }

  public OutboundMarketMessage_POJO getMarketMessage() {
    return this._marketMessage;
  }

  protected void setMarketMessage(OutboundMarketMessage_POJO aValue) {
    this._marketMessage = aValue;
    if (aValue == null) {
      this._marketMessageId = null;
    } else {
      this._marketMessageId = aValue.getId();
    } 
  }

  protected void setMarketMessageId(OutboundMarketMessage_POJO_Id anId) {
    this._marketMessageId = anId;
  }

  public OutboundMarketMessage_POJO_Id getMarketMessageId()
  {
    return this._marketMessageId;
  }

  public BigInteger getSequence()
  {
    return this._sequence;
  }

  protected void setSequence(BigInteger value)
  {
    this._sequence = value;
  }

  public String getEntityName()
  {
    return "outboundMarketMessageLog";
  }

  public String[] getManyToOneProperties()
  {
    return new String[] { "marketMessageId" };
  }

  public String[] getSimpleProperties()
  {
    return new String[] { "sequence" };
  }
}
