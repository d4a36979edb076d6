/*
 * Concrete entity class that adds nothing to the throwing base class.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageLogParameter_Impl extends
		InboundMarketMessageLogParameter_Gen {

	public InboundMarketMessageLogParameter_Impl() {
	}
}
