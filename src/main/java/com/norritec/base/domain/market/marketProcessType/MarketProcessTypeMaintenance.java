/*
 * Concrete maintenance class adding nothing to MarketProcessTypeMaintenance_Gen.
 */
package com.norritec.base.domain.market.marketProcessType;

public class MarketProcessTypeMaintenance extends com.norritec.base.domain.market.marketProcessType.MarketProcessTypeMaintenance_Gen {
}
