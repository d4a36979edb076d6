/*
 * Data entry list built over the owner's raw set, delegating storage to safeAdd and safeRemove
 * from AbstractEntityList. It follows the log list's pattern, except that a child's id pairs the
 * owner's id with a market data type instead of a sequence.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketDataTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class OutboundMarketMessageMessageDetails_Gen extends AbstractEntityList<OutboundMarketMessageData> implements OutboundMarketMessageMessageDetails {
	
	public OutboundMarketMessageMessageDetails_Gen(BusinessEntity owner, Set<OutboundMarketMessageData> theSet) {
		super(owner, theSet);
	}
	
	public OutboundMarketMessage getOwner() {
		return (OutboundMarketMessage) getAbstractOwner();
	}
	
	public OutboundMarketMessageData add(OutboundMarketMessageData_DTO childDTO, MarketDataTypeLookup marketDataType) {
			
		// The DTO's id is overwritten with one built from the owner's id and marketDataType, so
		// the child always belongs to this list's owner.
		OutboundMarketMessageData_Id childId = new OutboundMarketMessageData_Id(getOwner().getId(), marketDataType);
		childDTO.setId(childId);
	
		OutboundMarketMessageData child = childDTO.newEntity();
		add(child);
		return child;
	}
	
	public OutboundMarketMessageData add(DataTransferObject dto) {
		OutboundMarketMessageData_DTO childDTO = (OutboundMarketMessageData_DTO) dto;
		OutboundMarketMessageData_Id passedChildId = childDTO.getId();
		
		// The market data type is taken from the DTO's own id, or is null when the DTO has none,
		// then passed to the typed add.
		return add(childDTO, (passedChildId == null) ? null : passedChildId.getMarketDataType());
	}
	
	public boolean add(OutboundMarketMessageData child) {
		return safeAdd(child);
	}
	
	public boolean remove(OutboundMarketMessageData child) {
		return safeRemove(child);
	}
	
	public boolean remove(OutboundMarketMessageData_Id childId) {
		// The id is resolved to its entity first, so removal by id and removal by entity share
		// safeRemove.
		return remove(childId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		return remove((OutboundMarketMessageData) anId.getEntity());
	}
	
	public OutboundMarketMessageData_DTO newChildDTO() {
		// New DTOs come from the current session held by SessionHolder.
		return (OutboundMarketMessageData_DTO)SessionHolder.getSession().createDTO(OutboundMarketMessageData.class);
	}
	
}
