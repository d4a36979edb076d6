/*
 * Adds nothing. MarketProcessEventLogParameter_Per extends it to inherit
 * MarketProcessEventLogParameter_Gen.
 */
package com.norritec.base.domain.market.marketProcessEvent;

public class MarketProcessEventLogParameter_Impl extends MarketProcessEventLogParameter_Gen {

}
