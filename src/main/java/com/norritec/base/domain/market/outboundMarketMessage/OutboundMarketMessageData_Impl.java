/*
 * Adds nothing to its base, whose getters and DTO methods throw UnsupportedOperationException.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageData_Impl extends OutboundMarketMessageData_Gen {
}
