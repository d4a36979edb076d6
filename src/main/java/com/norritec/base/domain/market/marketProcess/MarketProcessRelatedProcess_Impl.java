/*
 * Concrete entity class that adds nothing to the inherited base behaviour.
 */
package com.norritec.base.domain.market.marketProcess;

public class MarketProcessRelatedProcess_Impl extends MarketProcessRelatedProcess_Gen {
}
