package com.norritec.base.domain.market.marketProcess;

/** Entity Implementation Class. */
public class MarketProcessRelatedObject_Impl
        extends
        MarketProcessRelatedObject_Gen {
}
