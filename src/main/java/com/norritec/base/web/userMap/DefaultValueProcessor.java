package com.norritec.base.web.userMap;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Replaces the default value markers of a UI map's HTML (e.g. oraCurrentDate, oraCurrentUser)
 * with the values added for them; markers without a value are left as they are.
 */
public class DefaultValueProcessor extends AbstractProcessor {

    private final Map<String, String> defaultValues = new HashMap<String, String>();

    public DefaultValueProcessor(String html) {
        super(Constants.DEFAULT_VALUE.matcher(html), html);
    }

    public void addDefaultValue(String marker, String value) {
        defaultValues.put(marker, value);
    }

    public String replaceDefaultValues() {
        return processMatches();
    }

    @Override
    protected boolean processMatch() {
        String value = defaultValues.get(matcher.group(1));
        if (value != null) {
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(value));
        } else {
            matcher.appendReplacement(buffer, "$0");
        }
        return true;
    }
}
