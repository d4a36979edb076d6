package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Log entries owned by one inbound market message. Each child id pairs the owner's id with a
 * sequence number.
 */
public interface InboundMarketMessageLogs extends SimpleEntityList<InboundMarketMessageLog> {
    InboundMarketMessage getOwner();

    /**
     * Creates a new DTO of the correct type for use with {@link #add(DataTransferObject)}
     */
    InboundMarketMessageLog_DTO newChildDTO();

    /**
     * Adds a child to this collection of instances of {@linkplain InboundMarketMessageLog}.
     * 
     * @param childDTO A {@linkplain InboundMarketMessageLog_DTO} containing the values for the child to be added.
     */
    InboundMarketMessageLog add(InboundMarketMessageLog_DTO childDTO, BigInteger sequence);

    /**
     * Add childEntity to this collection. This is a standard Java API semantics, for those used to collections in Java.
     * 
     * @param childEntity the value to add
     */
    boolean add(InboundMarketMessageLog childEntity);

    /**
     * Remove childEntity from this collection. This is a standard Java API semantics, for those used to collections in
     * Java.
     * 
     * @param childEntity the value to remove
     */
    boolean remove(InboundMarketMessageLog childEntity);

    /**
     * Removes the entry identified by childId, the same as removing the entity itself.
     */
    boolean remove(InboundMarketMessageLog_Id childId);
}
