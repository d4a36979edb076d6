package com.norritec.base.web.common;

/**
 * Escapes strings for the places the web tier writes them to: HTML text and attributes,
 * JavaScript string literals, JSON strings and displayed messages; and checks that a request
 * value used as a key (navigation key, script code) holds no markup or script characters.
 * <p>
 * None of the escaping methods adds the surrounding quotes; a null value gives an empty string.
 */
public final class WebStringUtilities {

    /**
     * Characters that may not appear in a request value used as a key.
     */
    private static final String INVALID_INPUT_CHARACTERS = "<>\"'%;()&+\\`";

    private WebStringUtilities() {
    }

    /**
     * Escapes the HTML special characters (&amp;, &lt;, &gt;, double and single quote), so that
     * the value can be written as HTML text or inside a quoted attribute.
     */
    public static String asHTML(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder result = null;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            String replacement;
            switch (c) {
                case '&': replacement = "&amp;"; break;
                case '<': replacement = "&lt;"; break;
                case '>': replacement = "&gt;"; break;
                case '"': replacement = "&quot;"; break;
                case '\'': replacement = "&#39;"; break;
                default: replacement = null;
            }
            if (replacement != null && result == null) {
                result = new StringBuilder(value.length() + 16);
                result.append(value, 0, i);
            }
            if (result != null) {
                if (replacement != null) {
                    result.append(replacement);
                } else {
                    result.append(c);
                }
            }
        }
        return result == null ? value : result.toString();
    }

    /**
     * Escapes a value for use inside a single- or double-quoted JavaScript string literal.
     * Besides the backslash, the quotes and the control characters, the angle brackets and the
     * ampersand are written as unicode escapes, so that the literal can not close the script
     * element it stands in.
     */
    public static String asJavaScriptLiteral(String value) {
        return escapeScript(value, true);
    }

    /**
     * Escapes a message for use inside a quoted JavaScript string literal: the backslash, the
     * quotes and the control characters are escaped; markup in the message is kept, since
     * messages may hold formatting.
     */
    public static String asMessageJavaScriptLiteral(String message) {
        return escapeScript(message, false);
    }

    /**
     * Escapes a value for use inside a double-quoted JSON string.
     */
    public static String asJSON(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': result.append("\\\""); break;
                case '\\': result.append("\\\\"); break;
                case '/': result.append("\\/"); break;
                case '\b': result.append("\\b"); break;
                case '\f': result.append("\\f"); break;
                case '\n': result.append("\\n"); break;
                case '\r': result.append("\\r"); break;
                case '\t': result.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        appendUnicode(result, c);
                    } else {
                        result.append(c);
                    }
            }
        }
        return result.toString();
    }

    /**
     * Escapes a value that is shown as part of a message (a value entered by a user, a request
     * parameter): the HTML special characters are replaced, so the value is displayed as typed and
     * is not taken as markup. A null value stays null.
     */
    public static String escapeMessage(String value) {
        if (value == null) {
            return null;
        }
        return asHTML(value);
    }

    /**
     * Tells whether a request value used as a key holds only plain characters: no control
     * characters and none of the characters markup or script could be built from.
     */
    public static boolean validInputField(String value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isISOControl(c) || INVALID_INPUT_CHARACTERS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    private static String escapeScript(String value, boolean escapeMarkup) {
        if (value == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': result.append("\\\\"); break;
                case '\'': result.append("\\'"); break;
                case '"': result.append("\\\""); break;
                case '\n': result.append("\\n"); break;
                case '\r': result.append("\\r"); break;
                case '\t': result.append("\\t"); break;
                case '\b': result.append("\\b"); break;
                case '\f': result.append("\\f"); break;
                case '<':
                case '>':
                case '&':
                    if (escapeMarkup) {
                        appendUnicode(result, c);
                    } else {
                        result.append(c);
                    }
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        appendUnicode(result, c);
                    } else {
                        result.append(c);
                    }
            }
        }
        return result.toString();
    }

    private static void appendUnicode(StringBuilder result, char c) {
        String hex = Integer.toHexString(c);
        result.append("\\u");
        for (int pad = hex.length(); pad < 4; pad++) {
            result.append('0');
        }
        result.append(hex);
    }
}
