/*
 * Implements the related-object list of an inbound market message on AbstractEntityList. Adding
 * from a DTO stamps it with a key built from the owner's id plus the given type and sequence,
 * creates the entity with newEntity, and inserts it through safeAdd. Removal by id first resolves
 * the entity with getEntity and then goes through safeRemove. New empty child DTOs come from the
 * current session.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Base class for child entity InboundMarketMessageRelatedObjects
 */

public class InboundMarketMessageRelatedObjects_Gen extends AbstractEntityList<InboundMarketMessageRelatedObject> implements InboundMarketMessageRelatedObjects {

    /**
     * Creates the list of related objects for the given owner.
     */
    public InboundMarketMessageRelatedObjects_Gen( BusinessEntity owner, Set<InboundMarketMessageRelatedObject> theSet ) {
        super(owner, theSet);
    }

    /**
     * Gets the parent.
     * @return InboundMarketMessage
     */
    @Override
    public InboundMarketMessage getOwner() {
        return (InboundMarketMessage) getAbstractOwner();
    }

    @Override
    public InboundMarketMessageRelatedObject add(InboundMarketMessageRelatedObject_DTO childDTO,
            MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {
        // The key always uses the owner's id, so the owner must already have one; any id already
        // on the DTO is replaced.
        InboundMarketMessageRelatedObject_Id childId = new InboundMarketMessageRelatedObject_Id(getOwner().getId(),
                marketRelatedObjectType, sequence);
        childDTO.setId(childId);
        InboundMarketMessageRelatedObject child = childDTO.newEntity();
        // Resolves to add(InboundMarketMessageRelatedObject) and so to safeAdd; its boolean result
        // is dropped and the new child is returned either way.
        add(child);
        return child;
    }

    @Override
    public InboundMarketMessageRelatedObject add(DataTransferObject dto) {
        InboundMarketMessageRelatedObject_DTO childDTO = (InboundMarketMessageRelatedObject_DTO) dto;
        InboundMarketMessageRelatedObject_Id passedChildId = childDTO.getId();
        // Only the type and sequence are taken from the DTO's id; its message part is discarded in
        // favour of this list's owner. A DTO with no id gives null for both.
        return add(childDTO, passedChildId == null ? null : passedChildId.getMarketRelatedObjectType(),
                passedChildId == null ? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(InboundMarketMessageRelatedObject child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(InboundMarketMessageRelatedObject child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(InboundMarketMessageRelatedObject_Id childId) {
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId) {
        // The cast throws ClassCastException if the id resolves to an entity of another type.
        return remove((InboundMarketMessageRelatedObject) anId.getEntity());
    }

    @Override
    public InboundMarketMessageRelatedObject_DTO newChildDTO() {
        // Asks the session holding the current thread's work for a DTO of this entity type and
        // narrows it to the concrete DTO class.
        return (InboundMarketMessageRelatedObject_DTO) SessionHolder.getSession()
                .createDTO(InboundMarketMessageRelatedObject.class);
    }

}
