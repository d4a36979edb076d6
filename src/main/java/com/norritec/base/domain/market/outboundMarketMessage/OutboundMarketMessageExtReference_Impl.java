/*
 * Concrete entity class that adds nothing, so every inherited accessor still throws until
 * overridden.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageExtReference_Impl extends OutboundMarketMessageExtReference_Gen {

}
