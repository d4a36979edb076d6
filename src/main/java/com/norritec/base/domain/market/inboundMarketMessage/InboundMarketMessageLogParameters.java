/*
 * Typed list of the parameters owned by one inbound market message log, with calls that build a
 * child from a DTO and a sequence and that remove a child by entity or by key.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface InboundMarketMessageLogParameters
	extends SimpleEntityList<InboundMarketMessageLogParameter> {

	InboundMarketMessageLog getOwner();

	InboundMarketMessageLogParameter_DTO newChildDTO();

	InboundMarketMessageLogParameter add(InboundMarketMessageLogParameter_DTO element, BigInteger messageParameterSequence);

	boolean add(InboundMarketMessageLogParameter element);

	boolean remove(InboundMarketMessageLogParameter element);

	boolean remove(InboundMarketMessageLogParameter_Id id);
}
