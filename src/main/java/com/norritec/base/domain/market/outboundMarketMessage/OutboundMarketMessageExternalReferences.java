package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;

import java.math.BigInteger;

/**
 * This provides an interface for storing the child entities of OutboundMarketMessageExtReference.
 */
public interface OutboundMarketMessageExternalReferences extends SimpleEntityList<OutboundMarketMessageExtReference> {
    /**
    * @return the owner
    */
    public OutboundMarketMessage getOwner();
    /**
    * @return the new DTO of the appropriate type
    */
    public OutboundMarketMessageExtReference_DTO newChildDTO();
    /**
    * Create a new child of the appropriate type and add it to the list.
    * @param marketReferenceType - used to create the Id for the child
    * @param sequence - used to create the Id for the child
    */
    public OutboundMarketMessageExtReference add(OutboundMarketMessageExtReference_DTO childDTO, MarketReferenceTypeLookup marketReferenceType
         , BigInteger sequence);
    /**
    * Add a child to this list
    * @param child a new child to this list
    * @return true if the list changed as a result of this call
    */
    public boolean add(OutboundMarketMessageExtReference child);
    /**
    * Remove a child to this list
    * @param child the child to be removed if it is in this list
    * @return true if the list changed as a result of this call
    */
    public boolean remove(OutboundMarketMessageExtReference child);
    /**
     * Removes the child whose composite key equals childId. The id is resolved to its entity
     * before removal.
     */
    public boolean remove(OutboundMarketMessageExtReference_Id childId);
}
