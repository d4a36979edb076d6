/*
 * Concrete subclass of MarketProcessLog_Gen that adds no members and inherits every method
 * unchanged.
 */
package com.norritec.base.domain.market.marketProcess;

public class MarketProcessLog_Impl extends MarketProcessLog_Gen {
}
