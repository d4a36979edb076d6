package com.norritec.base.domain.market.inboundMarketMessage;

/**
 * Implementation class for entity Inbound Market Message Characteristic
 *
 */
public class InboundMarketMessageCharacteristic_Impl extends InboundMarketMessageCharacteristic_Gen
{
	/**
	 * Adds nothing to _Gen, so every accessor still needs generated persistence code.
	 */
	public InboundMarketMessageCharacteristic_Impl()
	{
		super();
	}
}
