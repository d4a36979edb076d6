/*
 * Collection of the log entries owned by one InboundMarketMessage. Adding from a DTO builds the
 * child's id from the owner's id plus a sequence, stamps that id onto the DTO, creates the entity
 * from the DTO and adds it through safeAdd. Removal by id first resolves the entity and then uses
 * safeRemove.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class InboundMarketMessageLogs_Gen extends AbstractEntityList<InboundMarketMessageLog> implements
        InboundMarketMessageLogs {
    public InboundMarketMessageLogs_Gen(final BusinessEntity owner, final Set<InboundMarketMessageLog> theSet) {
        super(owner, theSet);
    }

    @Override
    public InboundMarketMessage getOwner() {
        return (InboundMarketMessage) getAbstractOwner();
    }

    @Override
    public InboundMarketMessageLog add(final InboundMarketMessageLog_DTO childDTO, final BigInteger sequence) {
        // The owner part of the id always comes from this list's owner. For example, a DTO whose
        // id names another message with sequence 3 gets the id (this owner, 3).
        InboundMarketMessageLog_Id childId = new InboundMarketMessageLog_Id(getOwner().getId(), sequence);
        childDTO.setId(childId);

        InboundMarketMessageLog child = childDTO.newEntity();
        add(child);

        return child;
    }

    @Override
    public InboundMarketMessageLog add(final DataTransferObject dto) {
        InboundMarketMessageLog_DTO childDTO = (InboundMarketMessageLog_DTO) dto;

        InboundMarketMessageLog_Id passedChildId = childDTO.getId();

        // A DTO with no id yields a null sequence, which is passed on into the child id.
        return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
    }

    @Override
    public boolean add(final InboundMarketMessageLog child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(final InboundMarketMessageLog child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(final InboundMarketMessageLog_Id childId) {
        // The id is resolved to an entity first, so removal works on the same entity instance path
        // as remove(child).
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(final EntityId anId) {
        return remove((InboundMarketMessageLog) anId.getEntity());
    }

    @Override
    public InboundMarketMessageLog_DTO newChildDTO() {
        // The DTO is created through the current session's factory rather than with new.
        return (InboundMarketMessageLog_DTO) SessionHolder.getSession().createDTO(InboundMarketMessageLog.class);
    }
}
