/*
 * Typed contract for the identifiers owned by one inbound market message: owner access, creating a
 * child from a DTO plus a process identifier type, adding and removing by entity or by id, and a
 * factory for empty child DTOs.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;

// Collection interface for InboundMarketMessageIdentifier

public interface InboundMarketMessageIdentifiers extends
		SimpleEntityList<InboundMarketMessageIdentifier> {

	public abstract InboundMarketMessage getOwner();

	public abstract InboundMarketMessageIdentifier add(
			InboundMarketMessageIdentifier_DTO dto,
			MarketProcessIdentifierTypeLookup marketProcessIdentifierType);

	public boolean add(InboundMarketMessageIdentifier InboundMarketMessageIdentifier);

	public boolean remove(InboundMarketMessageIdentifier InboundMarketMessageIdentifier);

	public boolean remove(
			InboundMarketMessageIdentifier_Id InboundMarketMessageIdentifier_Id);

	public InboundMarketMessageIdentifier_DTO newChildDTO();
}
