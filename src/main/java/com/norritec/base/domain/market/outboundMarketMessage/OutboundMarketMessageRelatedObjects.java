/*
 * Declares the list of related objects owned by one outbound market message. Children can be added
 * from a DTO plus a related object type and a sequence, or as ready entities. They can be removed
 * by entity or by id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;

public interface OutboundMarketMessageRelatedObjects extends SimpleEntityList<OutboundMarketMessageRelatedObject> {
  public abstract OutboundMarketMessage getOwner();

  public abstract OutboundMarketMessageRelatedObject_DTO newChildDTO();

  public abstract OutboundMarketMessageRelatedObject add(OutboundMarketMessageRelatedObject_DTO childDTO,
      MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence);

  public abstract boolean add(OutboundMarketMessageRelatedObject child);

  public abstract boolean remove(OutboundMarketMessageRelatedObject child);

  public abstract boolean remove(OutboundMarketMessageRelatedObject_Id childId);
}
