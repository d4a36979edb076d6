/*
 * Concrete maintenance class that adds nothing to InboundMarketMessageMaintenance_Gen.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageMaintenance extends InboundMarketMessageMaintenance_Gen {

}
