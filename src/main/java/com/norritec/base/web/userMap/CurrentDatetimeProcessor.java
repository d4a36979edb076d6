package com.norritec.base.web.userMap;

import java.util.regex.Matcher;

/**
 * Replaces the current date and time marker (oraCurrentDatetime) of a zone's output with the
 * processing date and time.
 */
public class CurrentDatetimeProcessor extends AbstractProcessor {

    private static final String MARKER = "oraCurrentDatetime";

    private final String currentDatetimeValue;

    public CurrentDatetimeProcessor(String target, String currentDatetimeValue) {
        super(Constants.CURRENT_DATE_TIME.matcher(target), target);
        this.currentDatetimeValue = currentDatetimeValue;
    }

    public static String replaceCurrentDatetime(String target, String value) {
        return new CurrentDatetimeProcessor(target, value).processMatches();
    }

    @Override
    protected boolean processMatch() {
        if (MARKER.equals(matcher.group(1))) {
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(currentDatetimeValue));
        }
        return true;
    }
}
