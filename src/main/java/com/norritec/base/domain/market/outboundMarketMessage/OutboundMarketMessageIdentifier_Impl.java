package com.norritec.base.domain.market.outboundMarketMessage;

/*
 * <p>Implementation of the OutboundMarketMessageIdentifier entity</p>
*/
public class OutboundMarketMessageIdentifier_Impl extends OutboundMarketMessageIdentifier_Gen {
}
