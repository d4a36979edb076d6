/*
 * Typed list of a log's parameters, owned by that log. Parameters are added from a DTO plus a
 * sequence number or as ready entities, and removed by entity or by key.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface OutboundMarketMessageLogParameters
	extends SimpleEntityList<OutboundMarketMessageLogParameter> {

	OutboundMarketMessageLog getOwner();

	OutboundMarketMessageLogParameter_DTO newChildDTO();

	OutboundMarketMessageLogParameter add(OutboundMarketMessageLogParameter_DTO childDTO,
			BigInteger messageParameterSequence);

	boolean add(OutboundMarketMessageLogParameter child);

	boolean remove(OutboundMarketMessageLogParameter child);

	boolean remove(OutboundMarketMessageLogParameter_Id childId);
}
