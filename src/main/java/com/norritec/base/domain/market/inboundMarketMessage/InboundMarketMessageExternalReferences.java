/*
 * Declares the list of external references owned by one inbound market message. A child can be
 * added from a DTO plus a reference type and a sequence, or added as an entity. A child can be
 * removed by entity or by id, and the list can create an empty child DTO.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;

import java.math.BigInteger;

public interface InboundMarketMessageExternalReferences extends
		SimpleEntityList<InboundMarketMessageExtReference> {

	InboundMarketMessage getOwner();

	InboundMarketMessageExtReference add(
			InboundMarketMessageExtReference_DTO childDTO,
			MarketReferenceTypeLookup marketReferenceType,
			BigInteger sequence);

	boolean add(InboundMarketMessageExtReference child);

	boolean remove(InboundMarketMessageExtReference child);

	boolean remove(InboundMarketMessageExtReference_Id childId);

	public InboundMarketMessageExtReference_DTO newChildDTO();
}
