/*
 * Concrete subclass with no members of its own; it inherits the throwing accessors.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageIdentifier_Impl extends
		InboundMarketMessageIdentifier_Gen {

	public InboundMarketMessageIdentifier_Impl() {
	}
}
