package com.norritec.base.domain.market.marketProcess;

/**
 * @apiNote  Entity MarketProcessMaintenance 
 */
public class MarketProcessMaintenance extends MarketProcessMaintenance_Gen{
}
