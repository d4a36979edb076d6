/*
 * Declares the typed list of related objects owned by one inbound market message, with add and
 * remove methods taking children, DTOs or ids.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;

import java.math.BigInteger;

/**
 * List interface for the child entity InboundMarketMessageRelatedObject
 */
public interface InboundMarketMessageRelatedObjects extends 
    SimpleEntityList<InboundMarketMessageRelatedObject> {

    /**
     * Gets the parent.
     * @return InboundMarketMessage
     */
    public InboundMarketMessage getOwner();

    public InboundMarketMessageRelatedObject_DTO newChildDTO();

    /**
     * The owner, the type and the sequence together form the child's key, so each type and
     * sequence pair identifies one child of a message.
     */
    public InboundMarketMessageRelatedObject add(InboundMarketMessageRelatedObject_DTO childDTO,
            MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence);

    public boolean add(InboundMarketMessageRelatedObject child);

    public boolean remove(InboundMarketMessageRelatedObject child);

    public boolean remove(InboundMarketMessageRelatedObject_Id childId);

}
