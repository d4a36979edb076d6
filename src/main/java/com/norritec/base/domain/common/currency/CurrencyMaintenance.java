package com.norritec.base.domain.common.currency;

/**
 * Page maintenance for currencies.
 */
public class CurrencyMaintenance extends CurrencyMaintenance_Gen {

  /**
   * Flushes the cached currency information.
   */
  @Override
  protected void flushRelatedWebCaches() {
    // After a currency change, both currency caches are flushed, along with the login info cache.
    flushCaches("CurrencyInfoRepository", "WebCurrencyInfoRepository");
    flushCache("SystemLoginInfoRepository");
  }
}
