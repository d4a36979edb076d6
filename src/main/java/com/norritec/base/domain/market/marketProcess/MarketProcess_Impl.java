package com.norritec.base.domain.market.marketProcess;

/**
 * @see MarketProcess_Gen
 * @see MarketProcess
 */
@SuppressWarnings("javadoc")
public class MarketProcess_Impl extends MarketProcess_Gen {

}
