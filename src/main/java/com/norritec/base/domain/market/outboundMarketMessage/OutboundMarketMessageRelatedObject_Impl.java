package com.norritec.base.domain.market.outboundMarketMessage;

/**
 * Provides the implementation of the business entity OutboundMarketMessageRelatedObject.
 */
public class OutboundMarketMessageRelatedObject_Impl extends OutboundMarketMessageRelatedObject_Gen {

	/**
	 * Adds no state or behaviour of its own; everything comes from the base class.
	 */
	public OutboundMarketMessageRelatedObject_Impl() {
	}
}
