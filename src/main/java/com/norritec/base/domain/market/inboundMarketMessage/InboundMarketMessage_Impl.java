/*
 * Adds no members, so every behavior comes from InboundMarketMessage_Gen.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessage_Impl extends InboundMarketMessage_Gen {
}
