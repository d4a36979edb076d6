/*
 * Composite identifier for a market process log parameter, made of the parent log's identifier
 * plus a parameter sequence number. It can be built from a parent entity, from a parent id, or
 * from a column-name map keyed MKTPROC_ID, SEQNO and PARM_SEQ. toMap flattens it back to those
 * same three keys in that order. The parent entity is held transiently and is loaded from the
 * parent id the first time getMarketProcessLog needs it. The remaining methods report the entity
 * name, property names and constructor fields to the EntityCompositeId base.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketProcessLogParameter_Id extends EntityCompositeId<MarketProcessLogParameter>
{
  /**
   * Pairs the parent's NULL id with sequence zero; MarketProcessLogParameter_Per passes it to the
   * shared DTO step as the identifier for a new entity.
   */
  public final static MarketProcessLogParameter_Id NULL = new MarketProcessLogParameter_Id(MarketProcessLog_Id.NULL,
      BigInteger.ZERO);

  /**
   * Column names that make up the key, in key order; the static block fills it once, it is shared
   * by every instance, and getConstructorFields returns it.
   */
  private static Collection<String>                constructorFields = new ArrayList();

  /**
   * Transient, so it is not serialized; getMarketProcessLog rebuilds it from _marketProcessLogId
   * when it is needed.
   */
  private transient MarketProcessLog               _marketProcessLog;

  private MarketProcessLog_Id                      _marketProcessLogId;

  private BigInteger                               _messageParameterSequence;

  static
  {
    constructorFields.add("MKTPROC_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  /**
   * Constructor that takes the fields that make up the identifier for the entity.
   */
  public MarketProcessLogParameter_Id(
    MarketProcessLog aMarketProcessLog,
    BigInteger newMessageParameterSequence)
  {
    // setMarketProcessLog caches the entity and takes the parent id from it; a null log leaves
    // both fields null.
    setMarketProcessLog(aMarketProcessLog);
    setMessageParameterSequence(newMessageParameterSequence);
  }

  /**
   * Constructor that takes the fields that make up the identifier for the entity.
   */
  public MarketProcessLogParameter_Id(
    MarketProcessLog_Id aMarketProcessLog,
    BigInteger newMessageParameterSequence)
  {
    setMarketProcessLogId(aMarketProcessLog);
    setMessageParameterSequence(newMessageParameterSequence);
  }

  public MarketProcessLogParameter_Id(Map<String, Object> valuePairs)
  {
    super(valuePairs);
    // The parent id's map constructor is given only its own two columns, copied into a separate
    // map; PARM_SEQ is read on its own and must hold a BigInteger or the cast fails, while missing
    // keys simply yield null.
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_ID"));
    subMap.put("SEQNO", valuePairs.get("SEQNO"));
    setMarketProcessLogId(new MarketProcessLog_Id(subMap));
    setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
  }

  private MarketProcessLogParameter_Id()
  {
  }

  public Map<String, Object> toMap()
  {
    // LinkedHashMap keeps the keys in the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap();
    Map<String, Object> subMap;

    // With no parent id, the values from MarketProcessLog_Id.NULL fill MKTPROC_ID and SEQNO, so
    // the map always has all three keys; PARM_SEQ may still be null.
    if (_marketProcessLogId != null)
    {
      subMap = _marketProcessLogId.toMap();
    }
    else
    {
      subMap = MarketProcessLog_Id.NULL.toMap();
    }
    map.put("MKTPROC_ID", subMap.get("MKTPROC_ID"));
    map.put("SEQNO", subMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);

    return map;
  }

  public MarketProcessLog getMarketProcessLog()
  {
    // Lazy load: an id built from a MarketProcessLog_Id fetches the parent through getEntity on
    // the first call and reuses it afterwards; this needs a non-null parent id when no entity was
    // cached.
    if (_marketProcessLog == null)
    {
      _marketProcessLog = _marketProcessLogId.getEntity();
    }
    return _marketProcessLog;
  }

  private void setMarketProcessLog(MarketProcessLog aValue)
  {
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

  private void setMarketProcessLogId(MarketProcessLog_Id anId)
  {
    _marketProcessLogId = anId;
  }

  public MarketProcessLog_Id getMarketProcessLogId()
  {
    return _marketProcessLogId;
  }

  public BigInteger getMessageParameterSequence()
  {
    return _messageParameterSequence;
  }

  private void setMessageParameterSequence(BigInteger value)
  {
    _messageParameterSequence = value;
  }

  public String getEntityName()
  {
    return "marketProcessLogParameter";
  }

  /**
   * Property names given to the base class: the parent id is the many-to-one reference and the
   * sequence is the plain value.
   */
  public String[] getManyToOneProperties()
  {
    return new String[] { "marketProcessLogId" };
  }

  public String[] getSimpleProperties()
  {
    return new String[] { "messageParameterSequence" };
  }

  protected Collection<String> getConstructorFields()
  {
    return constructorFields;
  }

  public List<String> getAllowedNullProperties()
  {
    // A new empty list on each call, so no key property is declared as allowed to be null.
    List<String> props = new ArrayList();

    return props;
  }

  public Class<MarketProcessLogParameter> getEntityInterface()
  {
    return MarketProcessLogParameter.class;
  }
}
