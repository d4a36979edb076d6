/*
 * Concrete entity type; it inherits every member from InboundMarketMessageLog_Gen unchanged.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageLog_Impl  extends InboundMarketMessageLog_Gen {

}
