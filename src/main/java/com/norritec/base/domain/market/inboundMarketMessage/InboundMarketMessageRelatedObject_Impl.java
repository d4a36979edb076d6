/*
 * Concrete entity class that adds no members, so every accessor it has is the throwing one from
 * its base class.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageRelatedObject_Impl extends InboundMarketMessageRelatedObject_Gen {

}
