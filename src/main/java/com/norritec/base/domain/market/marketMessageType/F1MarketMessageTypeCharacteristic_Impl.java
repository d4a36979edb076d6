package com.norritec.base.domain.market.marketMessageType;

/**
 * Extendable class for Entity: F1MarketMessageTypeCharacteristic
 */
public class F1MarketMessageTypeCharacteristic_Impl extends F1MarketMessageTypeCharacteristic_Gen
{
	
	  
}
