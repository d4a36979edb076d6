package com.norritec.base.web.common;

/**
 * Gives the display information of currencies.
 */
public interface ICurrencyRepository {

    ICurrencyDescriptor getICurrencyInfo(String currencyId);
}
