/*
 * Concrete entity class that adds nothing, inheriting every member of OutboundMarketMessage_Gen.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessage_Impl extends OutboundMarketMessage_Gen {

}
