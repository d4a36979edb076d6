/*
 * Concrete entity class that adds nothing to F1MarketMessageType_Gen.
 */
package com.norritec.base.domain.market.marketMessageType;

public class F1MarketMessageType_Impl extends com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Gen {

}
