package com.norritec.base.web.common.zoneParameterValidation;

import java.util.Map;

/**
 * Parses zone parameter values. A value is a list of mnemonics, <code>name=value</code>,
 * separated by a separator (a space); a value may be quoted with single or double quotes, and then
 * holds the separator and '=' as plain text. A word without '=' is kept under its own name with
 * an empty value.
 */
public class ParameterValidationHelper {

    /**
     * Parses the mnemonics of a parameter value into the map given, mnemonic name to value (quotes
     * kept), and returns it. Names are lower-cased; a later mnemonic of the same name replaces an
     * earlier one.
     */
    public Map<String, String> buildMnemonicsMap(String parameterValue, Map<String, String> mnemonics, String separator) {
        if (parameterValue == null) {
            return mnemonics;
        }
        int length = parameterValue.length();
        int index = 0;
        while (index < length) {
            while (index < length && parameterValue.startsWith(separator, index)) {
                index += separator.length();
            }
            if (index >= length) {
                break;
            }
            int nameStart = index;
            while (index < length && parameterValue.charAt(index) != '=' && !parameterValue.startsWith(separator, index)) {
                index++;
            }
            String name = parameterValue.substring(nameStart, index).trim().toLowerCase();
            if (index >= length || parameterValue.charAt(index) != '=') {
                if (name.length() > 0) {
                    mnemonics.put(name, "");
                }
                continue;
            }
            index++; // skip '='
            int valueStart = index;
            if (index < length && isQuote(parameterValue.charAt(index))) {
                char quote = parameterValue.charAt(index);
                int close = parameterValue.indexOf(quote, index + 1);
                index = close < 0 ? length : close + 1;
            }
            while (index < length && !parameterValue.startsWith(separator, index)) {
                index++;
            }
            if (name.length() > 0) {
                mnemonics.put(name, parameterValue.substring(valueStart, index).trim());
            }
        }
        return mnemonics;
    }

    /**
     * @return true if the value, trimmed, is enclosed in a pair of single or double quotes
     */
    public static boolean isLiteral(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        return trimmed.length() >= 2 && isQuote(trimmed.charAt(0)) && trimmed.charAt(trimmed.length() - 1) == trimmed.charAt(0);
    }

    /**
     * @return the value without the quotes that enclose it; a value that is not quoted is
     *         returned as is
     */
    public static String removeQuotes(String value) {
        if (!isLiteral(value)) {
            return value;
        }
        String trimmed = value.trim();
        return trimmed.substring(1, trimmed.length() - 1);
    }

    /**
     * @return the value without quotes and surrounding blanks, or null for a null value
     */
    static String plainValue(String value) {
        return value == null ? null : removeQuotes(value.trim()).trim();
    }

    private static boolean isQuote(char c) {
        return c == '\'' || c == '"';
    }
}
