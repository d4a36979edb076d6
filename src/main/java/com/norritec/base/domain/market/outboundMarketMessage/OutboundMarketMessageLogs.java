/*
 * Typed list of the log entries owned by one outbound market message; children are added as
 * entities or from a DTO plus a sequence number, and removed by entity or id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import java.math.BigInteger;

public interface OutboundMarketMessageLogs extends com.norritec.base.api.SimpleEntityList<OutboundMarketMessageLog> {
	
	public OutboundMarketMessage getOwner();
	
	public OutboundMarketMessageLog_DTO newChildDTO();
	
	public OutboundMarketMessageLog add(OutboundMarketMessageLog_DTO childDTO, BigInteger sequence);
	
	public boolean add(OutboundMarketMessageLog child);
	
	public boolean remove(OutboundMarketMessageLog child);
	
	public boolean remove(OutboundMarketMessageLog_Id childId);
	
}
