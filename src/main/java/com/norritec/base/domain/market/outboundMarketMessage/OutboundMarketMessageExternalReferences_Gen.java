package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * List of the external references owned by one outbound market message. Adds and removes go
 * through safeAdd and safeRemove.
 */
public class OutboundMarketMessageExternalReferences_Gen extends AbstractEntityList<OutboundMarketMessageExtReference> implements OutboundMarketMessageExternalReferences {
    /**
    * Constructor to create a list with an owner and an underlying set of children.
    * @param aOwner The owner of the list.
    * @param aSet The underlying set of entities.
    */
    public OutboundMarketMessageExternalReferences_Gen(BusinessEntity aOwner, Set<OutboundMarketMessageExtReference> aSet) {
        super(aOwner, aSet);
    }
    /**
    * @return the owner
    */
    public OutboundMarketMessage getOwner() {
        return (OutboundMarketMessage) getAbstractOwner();
    }
    /**
    * Create a new child of the appropriate type and add it to the list.
    * @param marketReferenceType - used to create the Id for the child
    * @param sequence - used to create the Id for the child
    */
    public OutboundMarketMessageExtReference add(OutboundMarketMessageExtReference_DTO childDTO, MarketReferenceTypeLookup marketReferenceType, BigInteger sequence) {
        // The child key is always built from the owner's id plus the given type and sequence. Any
        // id already on the DTO is replaced on the next line.
        OutboundMarketMessageExtReference_Id childId = new OutboundMarketMessageExtReference_Id (getOwner().getId(), marketReferenceType, sequence);
        childDTO.setId(childId);
        OutboundMarketMessageExtReference child = childDTO.newEntity();
        this.add(child);
        return child;
    }
    /**
     * Untyped entry point. Type and sequence are taken from the DTO's id, or both are null when it
     * has none. The message part of a passed id is ignored in favour of the owner.
     */
    public OutboundMarketMessageExtReference add(DataTransferObject dto) {
        OutboundMarketMessageExtReference_DTO childDTO = (OutboundMarketMessageExtReference_DTO) dto;
        OutboundMarketMessageExtReference_Id passedChildId = childDTO.getId();
        return add(childDTO, passedChildId == null ? null : passedChildId.getMarketReferenceType(), passedChildId == null ? null : passedChildId.getSequence());
    }
    /**
    * Add a child to this list
    * @param child a new child to this list
    * @return true if the list changed as a result of this call
    */
    public boolean add(OutboundMarketMessageExtReference child) {
        return safeAdd(child);
    }
    /**
    * Remove a child to this list
    * @param child the child to be removed if it is in this list
    * @return true if the list changed as a result of this call
    */
    public boolean remove(OutboundMarketMessageExtReference child) {
        return safeRemove(child);
    }
    public boolean remove(OutboundMarketMessageExtReference_Id childId) {
        // childId.getEntity() resolves the child, and removal then goes through safeRemove.
        return remove(childId.getEntity());
    }
    /**
     * The id must belong to an OutboundMarketMessageExtReference. Otherwise the cast throws
     * ClassCastException.
     */
    public boolean remove(EntityId anId) {
        return remove((OutboundMarketMessageExtReference) anId.getEntity());
    }
    public OutboundMarketMessageExtReference_DTO newChildDTO(){
        // A new DTO is created through the current session, not with a constructor.
        return (OutboundMarketMessageExtReference_DTO) SessionHolder.getSession().createDTO(OutboundMarketMessageExtReference.class);
    }
}
