package com.norritec.base.domain.market.marketProcess;

/**
 * Provides additional implementation for the MarketProcessCharacteristic interface.
 */
public class MarketProcessCharacteristic_Impl extends MarketProcessCharacteristic_Gen
{
	
}
