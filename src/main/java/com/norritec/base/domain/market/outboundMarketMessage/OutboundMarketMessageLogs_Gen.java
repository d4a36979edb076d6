/*
 * Log list built over the owner's raw set, delegating storage to safeAdd and safeRemove from
 * AbstractEntityList. Typed and generic add and remove overloads all end in those two calls.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class OutboundMarketMessageLogs_Gen extends AbstractEntityList<OutboundMarketMessageLog> implements OutboundMarketMessageLogs {
	
	public OutboundMarketMessageLogs_Gen(BusinessEntity owner, Set<OutboundMarketMessageLog> theSet) {
		super(owner, theSet);
	}
	
	public OutboundMarketMessage getOwner() {
		return (OutboundMarketMessage) getAbstractOwner();
	}
	
	public OutboundMarketMessageLog add(OutboundMarketMessageLog_DTO childDTO, BigInteger sequence) {
			
		// Any id already on the DTO is replaced by one built from the owner's id and the given
		// sequence; the DTO then becomes an entity that joins this list.
		OutboundMarketMessageLog_Id childId = new OutboundMarketMessageLog_Id(getOwner().getId(), sequence);
		childDTO.setId(childId);
	
		OutboundMarketMessageLog child = childDTO.newEntity();
		add(child);
		return child;
	}
	
	public OutboundMarketMessageLog add(DataTransferObject dto) {
		OutboundMarketMessageLog_DTO childDTO = (OutboundMarketMessageLog_DTO) dto;
		OutboundMarketMessageLog_Id passedChildId = childDTO.getId();
		
		// The sequence comes from the DTO's own id, or is null when the DTO has none, before
		// passing to the typed add.
		return add(childDTO, (passedChildId == null) ? null : passedChildId.getSequence());
	}
	
	public boolean add(OutboundMarketMessageLog child) {
		return safeAdd(child);
	}
	
	public boolean remove(OutboundMarketMessageLog child) {
		return safeRemove(child);
	}
	
	public boolean remove(OutboundMarketMessageLog_Id childId) {
		// The id is resolved to its entity first, so removal still goes through safeRemove.
		return remove(childId.getEntity());
	}
	
	public boolean remove(EntityId anId) {
		return remove((OutboundMarketMessageLog) anId.getEntity());
	}
	
	public OutboundMarketMessageLog_DTO newChildDTO() {
		// New DTOs come from the session held by SessionHolder, not from the owner.
		return (OutboundMarketMessageLog_DTO)SessionHolder.getSession().createDTO(OutboundMarketMessageLog.class);
	}
	
}
