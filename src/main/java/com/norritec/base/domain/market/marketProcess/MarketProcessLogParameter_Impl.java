/*
 * Empty subclass of MarketProcessLogParameter_Gen; MarketProcessLogParameter_Per builds on it.
 */
package com.norritec.base.domain.market.marketProcess;

public class MarketProcessLogParameter_Impl extends MarketProcessLogParameter_Gen
{
}
