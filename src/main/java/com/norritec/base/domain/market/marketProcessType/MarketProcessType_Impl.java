/*
 * Concrete market process type entity adding nothing to MarketProcessType_Gen.
 */
package com.norritec.base.domain.market.marketProcessType;

public class MarketProcessType_Impl extends com.norritec.base.domain.market.marketProcessType.MarketProcessType_Gen
 {
 }
