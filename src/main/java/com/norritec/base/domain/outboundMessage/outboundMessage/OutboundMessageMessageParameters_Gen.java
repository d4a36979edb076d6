/*
 * Holds the parameters of one OutboundMessage in the Set passed to the constructor. Each child is
 * keyed by the owner's id and a sequence. add(DTO, sequence) writes that id onto the DTO, builds
 * the entity and hands it to safeAdd. add(DataTransferObject) takes the sequence from the DTO's
 * own id. Removal by id looks up the entity first and then goes through safeRemove.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Message Variables.
 */
public class OutboundMessageMessageParameters_Gen extends AbstractEntityList<OutboundMessageMessageParameter> implements OutboundMessageMessageParameters {
    public OutboundMessageMessageParameters_Gen(BusinessEntity owner, Set<OutboundMessageMessageParameter> theSet) {
        super(
            owner, theSet);
    }
    
    /**
     * The owner passed to the constructor must be an OutboundMessage, or this cast fails.
     */
    public OutboundMessage getOwner() {
        return (OutboundMessage)getAbstractOwner();
    }
    
    /**
     * The new DTO is not in the list; fill it in and pass it to add to create a child.
     */
    public OutboundMessageMessageParameter_DTO newChildDTO() {
        return
        (OutboundMessageMessageParameter_DTO)SessionHolder.getSession().createDTO(
            OutboundMessageMessageParameter.class);
    }
    
    /**
     * A null sequence goes into the id as it is. The owner part always comes from getOwner,
     * whatever message the DTO's id names.
     */
    public OutboundMessageMessageParameter add(OutboundMessageMessageParameter_DTO childDTO, BigInteger passedSequence) {
        OutboundMessageMessageParameter_Id childId =
        new OutboundMessageMessageParameter_Id(
            getOwner().getId(),
            passedSequence);
        // This changes the caller's DTO in place.
        childDTO.setId(childId);
        OutboundMessageMessageParameter child = childDTO.newEntity();
        // The boolean from safeAdd is dropped, so the child is returned either way.
        add(child);
        return child;
    }
    
    /**
     * Any DTO other than a OutboundMessageMessageParameter_DTO throws ClassCastException. A DTO
     * without an id passes a null sequence on to add.
     */
    public OutboundMessageMessageParameter add(com.norritec.base.api.DataTransferObject dto) {
        OutboundMessageMessageParameter_DTO childDTO = (OutboundMessageMessageParameter_DTO)dto;
        OutboundMessageMessageParameter_Id passedChildId = (OutboundMessageMessageParameter_Id)childDTO.getId();
        // For example, an id of (message M, sequence 5) becomes (this list's owner, 5).
        return add(
            childDTO, (passedChildId == null) ? null : passedChildId.getSequence());
    }
    
    public boolean add(OutboundMessageMessageParameter child) {
        return safeAdd(child);
    }
    
    public boolean remove(OutboundMessageMessageParameter child) {
        return safeRemove(child);
    }
    
    public boolean remove(OutboundMessageMessageParameter_Id childId) {
        // Looks up the entity from its id, then removes it through safeRemove.
        return remove(childId.getEntity());
    }
    
    public boolean remove(EntityId anId) {
        // Throws ClassCastException for ids of other entity types.
        return remove((OutboundMessageMessageParameter)anId.getEntity());
    }
    
}
