/*
 * Holds a market process's related-object children as a list bound to its owning entity. Each add
 * path builds a child whose id joins the owner's id with a relationship type and sequence, and all
 * additions and removals go through the base list's safeAdd and safeRemove.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * @see com.norritec.base.api.SimpleEntityList
 *
 */
public class MarketProcessRelatedObjects_Gen extends AbstractEntityList<MarketProcessRelatedObject>
    implements MarketProcessRelatedObjects
    {
    public MarketProcessRelatedObjects_Gen(BusinessEntity owner, Set<MarketProcessRelatedObject> theSet) {
        super(owner, theSet);
    }

    @Override
    public MarketProcess getOwner(){
        return (MarketProcess) getAbstractOwner();
    }


    @Override
    public MarketProcessRelatedObject add(MarketProcessRelatedObject_DTO childDTO, MarketRelatedObjectTypeLookup marketRelatedObjectType, BigInteger sequence) {
        
        // The market process part of the key always comes from this list's owner, so any id
        // already on the DTO is overwritten; a null type or sequence is passed through unchanged.
        MarketProcessRelatedObject_Id childId = new MarketProcessRelatedObject_Id(getOwner().getId(), marketRelatedObjectType, sequence);    
    
        childDTO.setId(childId);
        MarketProcessRelatedObject child = childDTO.newEntity();
        // The child is returned whatever boolean safeAdd reports.
        add(child);
        return child;        
    }

    @Override
    public MarketProcessRelatedObject add(DataTransferObject dto) {
        MarketProcessRelatedObject_DTO childDTO = (MarketProcessRelatedObject_DTO)dto;
        MarketProcessRelatedObject_Id passedChildId = childDTO.getId();
        // Only the type and sequence of a passed id are kept, and its market process is replaced
        // by the owner; a DTO without an id gives nulls for both.
        return add(childDTO, passedChildId == null ? null : passedChildId.getMarketRelatedObjectType(), passedChildId == null ? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(MarketProcessRelatedObject child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(MarketProcessRelatedObject child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(MarketProcessRelatedObject_Id remId){
        // The id is first resolved to its entity, so removal still runs through the entity
        // overload and safeRemove.
        return remove((MarketProcessRelatedObject) remId.getEntity());
    }

    @Override
    public boolean remove(EntityId anId){
        return remove((MarketProcessRelatedObject) anId.getEntity());
    }

    @Override
    public MarketProcessRelatedObject_DTO newChildDTO(){
        return (MarketProcessRelatedObject_DTO) SessionHolder.getSession().createDTO(MarketProcessRelatedObject.class);
    }
}
