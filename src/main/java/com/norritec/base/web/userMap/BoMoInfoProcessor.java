/*
 * Inserts a JavaScript block after a closing script tag, matched regardless of case. addBoMoInfo
 * builds the replacement text, and AbstractProcessor's processMatches drives the matcher, calling
 * processMatch for each match it handles.
 */
package com.norritec.base.web.userMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoMoInfoProcessor extends AbstractProcessor {
    private String boMoInfo;
    private static final Pattern SCHEMA_INFO_DECLRATION =
            Pattern.compile("</script>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE);

    /**
     * Create a BoMoInfoProcessor instance.
     * 
     * @param originHtml the origin html to process.
     * @param boMoInfo the String that replaces each closing script tag.
     */
    public BoMoInfoProcessor(String originHtml, String boMoInfo) {
        super(SCHEMA_INFO_DECLRATION.matcher(originHtml), originHtml);
        this.boMoInfo = boMoInfo;
    }

    public static String addBoMoInfo(String originHtml, StringBuilder boMoInfo) {
        // The replacement starts with the tag it replaces, so the existing script still closes and
        // the new block follows it.
        BoMoInfoProcessor processor = new BoMoInfoProcessor(
                    originHtml, "</script>\n<script type=\"text/javascript\">" + boMoInfo + "\n</script>");
        return processor.processMatches();
    }

    @Override
    protected boolean processMatch() {
        // Quoting keeps any $ or backslash in the script from being read by appendReplacement as a
        // group reference.
        String info = Matcher.quoteReplacement(boMoInfo);
        matcher.appendReplacement(buffer, info);
        return false;
    }
}
