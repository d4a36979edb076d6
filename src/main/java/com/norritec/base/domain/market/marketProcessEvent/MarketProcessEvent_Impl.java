package com.norritec.base.domain.market.marketProcessEvent;

/**
 * Market Process Event business entity implementation.
 */
public class MarketProcessEvent_Impl extends MarketProcessEvent_Gen {

            
}
