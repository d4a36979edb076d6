/*
 * Concrete, package-visible maintenance for market message types, inheriting all behaviour.
 */
package com.norritec.base.domain.market.marketMessageType;

public class F1MarketMessageTypeMaintenance extends F1MarketMessageTypeMaintenance_Gen {
}
