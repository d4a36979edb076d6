/*
 * Concrete entity class that adds only a public no-argument constructor to
 * OutboundMarketMessageLog_Gen.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageLog_Impl extends OutboundMarketMessageLog_Gen {
   /**
    * Default constructor
    */
   public OutboundMarketMessageLog_Impl() {
   }
}
