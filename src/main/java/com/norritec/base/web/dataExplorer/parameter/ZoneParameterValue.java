package com.norritec.base.web.dataExplorer.parameter;

import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The mnemonics of one data explorer zone parameter value (<code>name=value ...</code>), with
 * the helpers the parameter classes share.
 */
class ZoneParameterValue {

    /**
     * A reference to a column (C1), a post processing column (P1), a user filter (F1) or a hidden
     * filter (H1).
     */
    private static final Pattern REFERENCE = Pattern.compile("\\b[CPFH][0-9]+\\b");

    private final Map<String, String> mnemonics;

    ZoneParameterValue(String parameterValue) {
        String value = parameterValue == null ? "" : parameterValue.replaceAll("[\\r\\f\\n]", " ");
        mnemonics = new ParameterValidationHelper().buildMnemonicsMap(value, new HashMap<String, String>(), " ");
    }

    /**
     * @return the value of a mnemonic without its quotes, or null if the mnemonic is absent
     */
    String get(String mnemonic) {
        String value = mnemonics.get(mnemonic);
        return value == null ? null : ParameterValidationHelper.removeQuotes(value).trim();
    }

    /**
     * @return the references (C1, P2, F3, H4) found in a text, each mapped to itself, in the
     *         order they first appear
     */
    static Map<String, String> references(String text) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        if (text != null) {
            Matcher matcher = REFERENCE.matcher(text);
            while (matcher.find()) {
                result.put(matcher.group(), matcher.group());
            }
        }
        return result;
    }

    /**
     * Parses a bracketed list of pairs, <code>[name=value name2=value2]</code>, keeping the case
     * of the names.
     */
    static Map<String, String> pairs(String list) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        if (list == null) {
            return result;
        }
        String inner = list.trim();
        if (inner.startsWith("[")) {
            inner = inner.substring(1);
        }
        if (inner.endsWith("]")) {
            inner = inner.substring(0, inner.length() - 1);
        }
        for (String each : inner.trim().split("\\s+")) {
            int equal = each.indexOf('=');
            if (equal > 0) {
                result.put(each.substring(0, equal), ParameterValidationHelper.removeQuotes(each.substring(equal + 1)));
            }
        }
        return result;
    }
}
