package com.norritec.base.web.common;

/**
 * How the amounts of a currency are shown.
 */
public interface ICurrencyDescriptor {

    /**
     * @return the position of the symbol: PR before the amount, else after it
     */
    String getPosition();

    String getSymbol();

    /**
     * @return the number of decimal positions
     */
    int getScale();
}
