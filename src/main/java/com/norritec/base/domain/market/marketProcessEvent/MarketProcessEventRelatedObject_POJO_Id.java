/*
 * Composite key bean for the POJO, made of the event, the related object type lookup and a
 * sequence number. The event is kept both as an object and as its id. setMarketProcessEvent keeps
 * the two in step, while setMarketProcessEventId changes only the id and leaves any stored event
 * object as it was. The setters are protected and only a no-argument constructor exists, so values
 * are filled in by subclasses or code in the same package. The property name arrays name the key
 * parts by their getter names.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class MarketProcessEventRelatedObject_POJO_Id
  extends HibernatePOJOCompositeId {

  private MarketProcessEvent_POJO _marketProcessEvent;

  private MarketProcessEvent_POJO_Id _marketProcessEventId;

  private HibernatePOJOLookup _marketRelatedObjectType;

  private BigInteger _sequence;

  public MarketProcessEventRelatedObject_POJO_Id() {
  }

  public MarketProcessEvent_POJO getMarketProcessEvent() {
    return _marketProcessEvent;
  }

  /*
   * Sets the marketProcessEvent and its id.
   */
  protected void setMarketProcessEvent(MarketProcessEvent_POJO aValue) {
    // The id is copied from the event so both stay consistent; passing null clears both.
    _marketProcessEvent = aValue;

    if (aValue == null) {
      _marketProcessEventId = null;
    }
    else {
      _marketProcessEventId = aValue.getId();
    }

  }

  /*
   * Sets the marketProcessEvent id.
   */
  protected void setMarketProcessEventId(MarketProcessEvent_POJO_Id anId) {
    // The event object is left untouched, so after this call it can refer to a different event
    // than the id.
    _marketProcessEventId = anId;
  }

  public MarketProcessEvent_POJO_Id getMarketProcessEventId() {
    return _marketProcessEventId;
  }

  public HibernatePOJOLookup getMarketRelatedObjectType() {
    return _marketRelatedObjectType;
  }

  protected void setMarketRelatedObjectType(HibernatePOJOLookup lookup) {
    _marketRelatedObjectType = lookup;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  protected void setSequence(BigInteger value) {
    _sequence = value;
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.HibernatePOJOCompositeId#getEntityName()
   */
  @Override
  public String getEntityName() {
    return "marketProcessEventRelatedObject";
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.HibernatePOJOCompositeId#getManyToOneProperties()
   */
  @Override
  public String[] getManyToOneProperties() {
    // Names the key part that refers to another entity, matching getMarketProcessEventId.
    return new String[] { "marketProcessEventId" };
  }

  /* (non-Javadoc)
   * @see com.norritec.base.api.datatypes.HibernatePOJOCompositeId#getSimpleProperties()
   */
  @Override
  public String[] getSimpleProperties() {
    // The remaining key parts, matching getMarketRelatedObjectType and getSequence.
    return new String[] { "marketRelatedObjectType", "sequence" };
  }

}
