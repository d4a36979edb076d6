/*
 * Empty subclass between the throwing base and the persistence class; it adds no members.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageLogParameter_Impl
	extends OutboundMarketMessageLogParameter_Gen {
}
