package com.norritec.base.domain.market.marketConfiguration;

/**
 * A shell class for the implementation of the characteristic used by the Object framework.
 *  
 */
public class MarketConfigurationCharacteristic_Impl extends MarketConfigurationCharacteristic_Gen {

}
