package com.norritec.base.domain.batch.pluginDriven;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular expression checks of the plug-in driven batch processes.
 */
public final class RegexHelper {

    /**
     * A character given by its unicode value, as \\uXXXX or U+XXXX.
     */
    public static final Pattern UNICODE_PATTERN = Pattern.compile("(?:\\\\u|u\\+)[0-9a-f]{4}", Pattern.CASE_INSENSITIVE);

    private RegexHelper() {
    }

    /**
     * @return whether the whole text matches the pattern (false for null text)
     */
    public static boolean stringMatches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }

    /**
     * @return the last part of the text that the pattern finds (its last group when it has groups),
     *         or null when it finds none
     */
    public static String findLastGroup(Pattern pattern, String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(text);
        String last = null;
        while (matcher.find()) {
            last = matcher.groupCount() > 0 ? matcher.group(matcher.groupCount()) : matcher.group();
        }
        return last;
    }
}
