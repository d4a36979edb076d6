/*
 * Adds no members of its own; all behaviour comes from OutboundMarketMessageMaintenance_Gen.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageMaintenance extends OutboundMarketMessageMaintenance_Gen {
}
