/*
 * Adds nothing; its behavior comes entirely from MarketProcessEventMaintenance_Gen.
 */
package com.norritec.base.domain.market.marketProcessEvent;

public class MarketProcessEventMaintenance extends MarketProcessEventMaintenance_Gen {
}
