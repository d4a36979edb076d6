package com.norritec.base.domain.market.marketProcess;

/**
 * Concrete entity class for MarketProcessIdentifier.
 */
public class MarketProcessIdentifier_Impl extends MarketProcessIdentifier_Gen {

    
}
