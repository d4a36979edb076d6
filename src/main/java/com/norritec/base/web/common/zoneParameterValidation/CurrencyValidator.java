package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.domain.common.currency.Currency_Id;

/**
 * Checks that a zone parameter value names a currency.
 */
public final class CurrencyValidator {

    private CurrencyValidator() {
    }

    /**
     * @param value the code, possibly quoted
     * @return true if it names an existing one
     */
    public static boolean validate(String value) {
        return EntityValidation.exists(value, Currency_Id::new);
    }
}
