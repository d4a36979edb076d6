/*
 * Backs an event's logs list with AbstractEntityList, keeping the owning event and its set. Adding
 * from a DTO builds the child id from the owner's id and the sequence, writes that id into the
 * DTO, creates the entity from it and adds through safeAdd. Removal by id loads the entity first
 * and then goes through safeRemove. newChildDTO asks the current session for an empty DTO.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class MarketProcessEventLogs_Gen extends AbstractEntityList<MarketProcessEventLog> implements MarketProcessEventLogs
{

    public MarketProcessEventLogs_Gen(BusinessEntity owner, Set<MarketProcessEventLog> theSet)
    {
        super(owner, theSet);
    }

    @Override
    public MarketProcessEvent getOwner()
    {
        return (MarketProcessEvent) getAbstractOwner();
    }

    @Override
    public MarketProcessEventLog add(MarketProcessEventLog_DTO childDTO, BigInteger sequence)
    {
        // Any id already in the DTO is overwritten; an owner event E with sequence 3 gives the
        // child id (E, 3).
        MarketProcessEventLog_Id childId = new MarketProcessEventLog_Id(getOwner().getId(), sequence);
        childDTO.setId(childId);
        MarketProcessEventLog child = childDTO.newEntity();
        this.add(child);
        return child;
    }

    public MarketProcessEventLog add(DataTransferObject dto)
    {
        MarketProcessEventLog_DTO childDTO = (MarketProcessEventLog_DTO)dto;
        MarketProcessEventLog_Id passedChildId = childDTO.getId();
        // A DTO without an id passes a null sequence on to the two-argument add.
        return add(childDTO, (passedChildId == null)? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(MarketProcessEventLog child)
    {
        return safeAdd(child);
    }

    @Override
    public boolean remove(MarketProcessEventLog child)
    {
        return safeRemove(child);
    }

    @Override
    public boolean remove(MarketProcessEventLog_Id childId)
    {
        // The entity is loaded from the id before removal, so removal works on the loaded entity.
        return remove(childId.getEntity());
    }


    public boolean remove(EntityId anId)
    {
        return remove((MarketProcessEventLog) anId.getEntity());
    }

    public MarketProcessEventLog_DTO newChildDTO()
    {
        return (MarketProcessEventLog_DTO) SessionHolder.getSession().createDTO(MarketProcessEventLog.class);
    }

}
