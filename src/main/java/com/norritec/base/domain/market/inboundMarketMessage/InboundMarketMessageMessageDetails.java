package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketDataTypeLookup;

/**
 * Message data entries owned by one inbound market message. Each child id pairs the owner's id
 * with a market data type.
 */
public interface InboundMarketMessageMessageDetails extends SimpleEntityList<InboundMarketMessageData> {
    InboundMarketMessage getOwner();

    /**
     * Creates a new DTO of the correct type for use with {@link #add(DataTransferObject)}
     */
    InboundMarketMessageData_DTO newChildDTO();

    /**
     * Adds a child to this collection of instances of {@linkplain InboundMarketMessageData}.
     * 
     * @param childDTO A {@linkplain InboundMarketMessageData_DTO} containing the values for the child to be added.
     */
    InboundMarketMessageData add(InboundMarketMessageData_DTO childDTO, MarketDataTypeLookup marketDataType);

    /**
     * Add childEntity to this collection. This is a standard Java API semantics, for those used to collections in Java.
     * 
     * @param childEntity the value to add
     */
    boolean add(InboundMarketMessageData childEntity);

    /**
     * Remove childEntity from this collection. This is a standard Java API semantics, for those used to collections in
     * Java.
     * 
     * @param childEntity the value to remove
     */
    boolean remove(InboundMarketMessageData childEntity);

    /**
     * Removes the entry identified by childId, the same as removing the entity itself.
     */
    boolean remove(InboundMarketMessageData_Id childId);
}
