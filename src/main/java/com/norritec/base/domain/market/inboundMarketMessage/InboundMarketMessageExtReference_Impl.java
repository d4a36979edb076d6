package com.norritec.base.domain.market.inboundMarketMessage;

/**
 * Implementation class of the inbound market message external reference entity.
 */

public class InboundMarketMessageExtReference_Impl  extends InboundMarketMessageExtReference_Gen {

}
