/*
 * Lookup value for FORMAT_TYPE_FLG naming which kind of formatting string is held, whether
 * date-time, text, phone or currency, with one equality predicate for each.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FormatTypeLookup_Gen  extends AbstractRootLookup implements FormatTypeLookup {

    @Deprecated
    protected FormatTypeLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "FORMAT_TYPE_FLG               "; //$NON-NLS-1$
    }

    /**
     * Compared by equals against the constant, so the outcome follows the lookup's own equality
     * rule.
     */
    public boolean isDatetimeFormattingString() {
        return this.equals(constants.DATETIME_FORMATTING_STRING);
    }

    public boolean isTextFormattingString() {
        return this.equals(constants.TEXT_FORMATTING_STRING);
    }

    public boolean isPhoneFormattingString() {
        return this.equals(constants.PHONE_FORMATTING_STRING);
    }

    public boolean isCurrencyFormattingString() {
        return this.equals(constants.CURRENCY_FORMATTING_STRING);
    }
}
