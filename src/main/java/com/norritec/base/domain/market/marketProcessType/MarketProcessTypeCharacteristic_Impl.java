package com.norritec.base.domain.market.marketProcessType;

/**
 * Implementation for entity "Market Process Type Characteristic".
 */
public class MarketProcessTypeCharacteristic_Impl extends MarketProcessTypeCharacteristic_Gen
{
}
