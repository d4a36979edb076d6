package com.norritec.base.domain.market.marketConfiguration;

/**
 * 
 * Entity MarketConfiguration
 */
public class MarketConfiguration_Impl extends MarketConfiguration_Gen
{
}
