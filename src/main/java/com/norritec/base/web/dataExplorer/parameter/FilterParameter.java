/*
 * Parses one user filter parameter value into its mnemonics once, at construction, and answers
 * each filter property from that map. Values come back with their quotes removed and trimmed, or
 * null when the mnemonic is absent, except the label, currency and decimal places, which fall back
 * to a default. Only the label depends on the language given at construction.
 */
package com.norritec.base.web.dataExplorer.parameter;

import com.norritec.base.web.common.cache.FieldLabelRepository;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.base.web.dataExplorer.IFilterParameter;
import com.norritec.base.web.dataExplorer.common.Constants;
import com.norritec.base.web.dataExplorer.helper.DataExplorerHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * A user filter parameter of a data explorer zone, e.g.
 * <code>type=LOOKUP name=STATUS_FLG label=STATUS_FLG lookup=STATUS_FLG</code>. A quoted label is
 * shown as written; an unquoted one is a field whose label is shown.
 */
public class FilterParameter implements IFilterParameter {

    /**
     * Each mnemonic name maps to its value as written, quotes still on; getLabel needs those
     * quotes to tell a literal label from a field name.
     */
    private final Map<String, String> mnemonics;
    private final String language;

    public FilterParameter(String parameterValue, String language) {
        // Line breaks become spaces so a value written over several lines parses as one
        // space-separated list of mnemonics; a null value parses as empty, so every getter then
        // answers its absent-mnemonic result.
        String value = parameterValue == null ? "" : parameterValue.replaceAll("[\\r\\f\\n]", " ");
        this.mnemonics = new ParameterValidationHelper().buildMnemonicsMap(value, new HashMap<String, String>(), " ");
        this.language = language;
    }

    public static IFilterParameter getFilterParameter(String parameterValue, String language) {
        return new FilterParameter(parameterValue, language);
    }

    private String get(String mnemonic) {
        String value = mnemonics.get(mnemonic);
        // An absent mnemonic gives null; a present one has its quotes removed and is then trimmed.
        return value == null ? null : ParameterValidationHelper.removeQuotes(value).trim();
    }

    @Override
    public String getName() {
        return get(Constants.NAME_PARM);
    }

    @Override
    public String getLabel() {
        // The raw value is read here instead of through get, because get would strip the quotes
        // that mark a literal label.
        String label = mnemonics.get(Constants.LABEL_PARM);
        if (StringUtilities.isBlankOrNull(label)) {
            return "";
        }
        if (ParameterValidationHelper.isLiteral(label)) {
            return ParameterValidationHelper.removeQuotes(label.trim());
        }
        // An unquoted label is a field name, so the field's label in the parameter's language is
        // shown.
        return FieldLabelRepository.getFieldLabel(label.trim(), language);
    }

    @Override
    public String getFilterType() {
        return get(Constants.TYPE_PARM);
    }

    @Override
    public String getCurrency() {
        String currency = get(Constants.CURRENCY_PARM);
        // A missing currency gives an empty string rather than null.
        return currency == null ? "" : currency;
    }

    /**
     * @return the decimal places of a number filter; 0 when not given
     */
    @Override
    public Integer getDecimalPlaces() {
        String decimals = get(Constants.DECIMAL_PLACES_PARM);
        // isNumeric accepts only digits: "2" gives 2, while "-1", "2.5" or a missing value give 0.
        // A digit string too large for an int makes Integer.valueOf throw NumberFormatException.
        return DataExplorerHelper.isNumeric(decimals) ? Integer.valueOf(decimals) : Integer.valueOf(0);
    }

    @Override
    public String getLookupField() {
        return get(Constants.LOOKUP_PARM);
    }

    @Override
    public String getCharType() {
        return get(Constants.CHAR_TYPE_PARM);
    }

    @Override
    public String getTableName() {
        return get(Constants.TABLE_NAME_PARM);
    }

    @Override
    public String getFKReference() {
        return get(Constants.FK_REFERENCE_PARM);
    }
}
