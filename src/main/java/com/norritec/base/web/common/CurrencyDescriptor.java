/*
 * Immutable holder for one currency's display data; CurrencyRepository builds one per
 * CI_CURRENCY_CD row and hands it out through ICurrencyDescriptor.
 */
package com.norritec.base.web.common;

import java.io.Serializable;

/**
 * The display information of one currency: its code, symbol, symbol position and decimal
 * positions.
 */
public final class CurrencyDescriptor implements ICurrencyDescriptor, Serializable {

    private static final long serialVersionUID = 1L;

    private final String currencyId;
    private final String symbol;
    /**
     * The CUR_POS_FLG value of the row, trimmed.
     */
    private final String position;
    /**
     * The DECIMAL_POSITIONS value of the row, e.g. 2 for amounts shown as 12.34.
     */
    private final int scale;

    public CurrencyDescriptor(String currencyId, String symbol, String position, int scale) {
        this.currencyId = currencyId;
        this.symbol = symbol;
        this.position = position;
        this.scale = scale;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public int getScale() {
        return scale;
    }
}
