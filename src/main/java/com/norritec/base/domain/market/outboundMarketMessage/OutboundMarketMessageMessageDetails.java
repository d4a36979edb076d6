/*
 * Typed list of the data entries of one outbound market message, each identified within its owner
 * by a market data type; children are added as entities or from a DTO plus that type, and removed
 * by entity or id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.lookup.MarketDataTypeLookup;

public interface OutboundMarketMessageMessageDetails extends com.norritec.base.api.SimpleEntityList<OutboundMarketMessageData> {
	
	public OutboundMarketMessage getOwner();
	
	public OutboundMarketMessageData_DTO newChildDTO();
	
	public OutboundMarketMessageData add(OutboundMarketMessageData_DTO childDTO, MarketDataTypeLookup marketDataType);
	
	public boolean add(OutboundMarketMessageData child);
	
	public boolean remove(OutboundMarketMessageData child);
	
	public boolean remove(OutboundMarketMessageData_Id childId);
	
}
