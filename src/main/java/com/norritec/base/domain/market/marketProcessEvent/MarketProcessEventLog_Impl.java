package com.norritec.base.domain.market.marketProcessEvent;

/**
 * Implements the Market Process Event Log entity.
 * 
 */
public class MarketProcessEventLog_Impl extends MarketProcessEventLog_Gen {


   
}
