package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * Hibernate primary key class for view entity: OutboundMarketMessageRelatedObject
 * @generated
 */
public class OutboundMarketMessageRelatedObject_POJO_Id extends HibernatePOJOCompositeId {

  /**
   * @generated
   */
  private OutboundMarketMessage_POJO _marketMessage;
  /**
   * @generated
   */
  private OutboundMarketMessage_POJO_Id _marketMessageId;
  /**
   * @generated
   */
  private HibernatePOJOLookup _marketRelatedObjectType;
  /**
   * @generated
   */
  private BigInteger _sequence;

  /**
   * @generated
   */
  public OutboundMarketMessage_POJO getMarketMessage() {

    return _marketMessage;
  }
  /**
   * @generated
   */
  protected void setMarketMessage(OutboundMarketMessage_POJO aValue) {

    _marketMessage = aValue;

    if (aValue == null)
      _marketMessageId = null;
    else
      _marketMessageId = aValue.getId();
  }

  /**
   * @generated
   */
  protected void setMarketMessageId(OutboundMarketMessage_POJO_Id anId) {

    _marketMessageId = anId;
  }

  /**
   * @generated
   */
  public OutboundMarketMessage_POJO_Id getMarketMessageId() {

    return _marketMessageId;
  }

  /**
   * @generated
   */
  public HibernatePOJOLookup getMarketRelatedObjectType() {

    return _marketRelatedObjectType;
  }
  /**
   * @generated
   */
  protected void setMarketRelatedObjectType(HibernatePOJOLookup lookup) {

    _marketRelatedObjectType = lookup;
  }

  /**
   * @generated
   */
  public BigInteger getSequence() {

    return _sequence;
  }
  /**
   * @generated
   */
  protected void setSequence(BigInteger value) {

    _sequence = value;
  }

  /**
   * @generated
   */
  public String getEntityName() {

    return "outboundMarketMessageRelatedObject";
  }

  /**
   * @generated
   */
  public String[] getManyToOneProperties() {

    return new String[] { "marketMessageId" };
  }

  /**
   * @generated
   */
  public String[] getSimpleProperties() {

    return new String[] { "marketRelatedObjectType", "sequence" };
  }
}
