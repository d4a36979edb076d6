package com.norritec.base.web.userMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gives self closing span tags (<code>&lt;span ... /&gt;</code>, as XML editors write an empty
 * span) an end tag, since a browser reading the page as HTML takes a self closing span as an open
 * one and puts all that follows inside it.
 */
public final class SpanProcessor {

    /**
     * A span start tag closed by "/>": the name, then attributes whose quoted values may hold any
     * character but their own quote.
     */
    private static final Pattern SELF_CLOSING_SPAN_TAG = Pattern.compile(
            "<(span)((?:\\s+[^\\s=/>]+(?:\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s\"'>/]+))?)*)\\s*/>",
            Pattern.CASE_INSENSITIVE);

    private SpanProcessor() {
    }

    /**
     * @return the page with each self closing span written as a start tag and an end tag
     */
    public static String addSpanEndingTag(String html) {
        if (html == null) {
            return null;
        }
        Matcher matcher = SELF_CLOSING_SPAN_TAG.matcher(html);
        StringBuffer result = new StringBuffer(html.length() + 16);
        while (matcher.find()) {
            matcher.appendReplacement(result, Matcher.quoteReplacement("<" + matcher.group(1) + matcher.group(2) + "></" + matcher.group(1) + ">"));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
