/*
 * Adds nothing; every method, including the throwing stubs, comes from
 * InboundMarketMessageData_Gen.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageData_Impl extends
    InboundMarketMessageData_Gen {

}
