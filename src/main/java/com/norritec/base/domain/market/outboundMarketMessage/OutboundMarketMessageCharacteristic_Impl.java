/*
 * Concrete entity class that adds nothing to the inherited members.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageCharacteristic_Impl extends
        OutboundMarketMessageCharacteristic_Gen {
}
