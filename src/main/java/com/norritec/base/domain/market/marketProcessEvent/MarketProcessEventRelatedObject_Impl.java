/*
 * Concrete entity type that adds no members and inherits everything from
 * MarketProcessEventRelatedObject_Gen.
 */
package com.norritec.base.domain.market.marketProcessEvent;

public class MarketProcessEventRelatedObject_Impl
  extends com.norritec.base.domain.market.marketProcessEvent.MarketProcessEventRelatedObject_Gen {
}
