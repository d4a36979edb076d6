/*
 * Concrete subclass of the generated base that adds nothing; the persistent entity class extends
 * it.
 */
package com.norritec.base.domain.market.marketProcessEvent;

/**
 * Market Process Event Characteristic
 */
public class MarketProcessEventCharacteristic_Impl extends MarketProcessEventCharacteristic_Gen {

    public MarketProcessEventCharacteristic_Impl() {
    }
}
