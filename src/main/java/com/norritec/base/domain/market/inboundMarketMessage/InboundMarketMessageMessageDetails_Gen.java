/*
 * Collection of the data entries owned by one InboundMarketMessage, with each child keyed by the
 * owner plus a market data type. Adding from a DTO replaces the DTO's id with one built from the
 * owner's id and that type, creates the entity from the DTO and adds it through safeAdd. Removal
 * by id resolves the entity first and then uses safeRemove, and new child DTOs come from the
 * current session.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketDataTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * @see com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessageData
 */
public class InboundMarketMessageMessageDetails_Gen extends AbstractEntityList<InboundMarketMessageData> implements
        InboundMarketMessageMessageDetails {
    public InboundMarketMessageMessageDetails_Gen(final BusinessEntity owner,
            final Set<InboundMarketMessageData> theSet) {
        super(owner, theSet);
    }

    @Override
    public InboundMarketMessage getOwner() {
        return (InboundMarketMessage) getAbstractOwner();
    }

    @Override
    public InboundMarketMessageData add(final InboundMarketMessageData_DTO childDTO, final MarketDataTypeLookup marketDataType) {
        // The owner part is always this list's owner, and only the market data type is taken from
        // the caller. A DTO whose id names another message keeps its type but is moved to this
        // owner.
        InboundMarketMessageData_Id childId = new InboundMarketMessageData_Id(getOwner().getId(), marketDataType);
        childDTO.setId(childId);

        InboundMarketMessageData child = childDTO.newEntity();
        add(child);

        return child;
    }

    @Override
    public InboundMarketMessageData add(final DataTransferObject dto) {
        InboundMarketMessageData_DTO childDTO = (InboundMarketMessageData_DTO) dto;

        InboundMarketMessageData_Id passedChildId = childDTO.getId();

        // With no id on the DTO, the market data type passed on is null.
        return add(childDTO, passedChildId == null ? null : passedChildId.getMarketDataType());
    }

    @Override
    public boolean add(final InboundMarketMessageData child) {
        return safeAdd(child);
    }

    @Override
    public boolean remove(final InboundMarketMessageData child) {
        return safeRemove(child);
    }

    @Override
    public boolean remove(final InboundMarketMessageData_Id childId) {
        // The id is resolved to its entity, so this path ends in the same safeRemove call as
        // removing an entity directly.
        return remove(childId.getEntity());
    }

    @Override
    public boolean remove(final EntityId anId) {
        // The generic id is cast to this list's element type after resolving, so an id of another
        // entity type fails at the cast.
        return remove((InboundMarketMessageData) anId.getEntity());
    }

    @Override
    public InboundMarketMessageData_DTO newChildDTO() {
        return (InboundMarketMessageData_DTO) SessionHolder.getSession().createDTO(InboundMarketMessageData.class);
    }
}
