/*
 * POJO counterpart of MarketProcessLogParameter_Id: it holds the parent log POJO, that parent's id
 * and a sequence number, and reports the same entity name and property-name lists. The parent is
 * never loaded lazily here; it is whatever was last set. Its setters are protected, so only
 * subclasses or classes in the same package can change it.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class MarketProcessLogParameter_POJO_Id extends HibernatePOJOCompositeId
{
  private MarketProcessLog_POJO          _marketProcessLog;
  private MarketProcessLog_POJO_Id       _marketProcessLogId;
  private BigInteger                     _messageParameterSequence;

  public MarketProcessLog_POJO           getMarketProcessLog()
  {
    return _marketProcessLog;
  }

  protected void setMarketProcessLog(MarketProcessLog_POJO aValue)
  {
    // Setting the parent also replaces the stored parent id with aValue.getId(), or null for a
    // null parent; setMarketProcessLogId changes only the id and leaves the parent object as it
    // was.
    _marketProcessLog = aValue;
    if (aValue == null)
    {
      _marketProcessLogId = null;
    }
    else
    {
      _marketProcessLogId = aValue.getId();
    }
  }

  protected void setMarketProcessLogId(MarketProcessLog_POJO_Id anId)
  {
    _marketProcessLogId = anId;
  }

  public MarketProcessLog_POJO_Id getMarketProcessLogId()
  {
    return _marketProcessLogId;
  }

  public BigInteger getMessageParameterSequence()
  {
    return _messageParameterSequence;
  }

  protected void setMessageParameterSequence(BigInteger value)
  {
    _messageParameterSequence = value;
  }

  public String getEntityName()
  {
    return "marketProcessLogParameter";
  }

  public String[] getManyToOneProperties()
  {
    // Same names as MarketProcessLogParameter_Id, so both id forms describe the key alike.
    return new String[] { "marketProcessLogId" };
  }

  public String[] getSimpleProperties()
  {
    return new String[] { "messageParameterSequence" };
  }
}
