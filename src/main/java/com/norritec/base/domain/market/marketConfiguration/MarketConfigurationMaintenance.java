/*
 * Adds nothing to MarketConfigurationMaintenance_Gen; all behaviour is inherited.
 */
package com.norritec.base.domain.market.marketConfiguration;

public class MarketConfigurationMaintenance extends MarketConfigurationMaintenance_Gen {

}
