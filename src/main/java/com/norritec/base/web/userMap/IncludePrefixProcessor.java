package com.norritec.base.web.userMap;

import java.util.regex.Matcher;

/**
 * Puts a path prefix before the data paths of an included UI map fragment (the values of its
 * oraField and oraList attributes), so that the fragment binds to the part of the data named by
 * the include's prefixPath.
 */
public class IncludePrefixProcessor extends AbstractProcessor {

    private final String prefix;

    private IncludePrefixProcessor(String fragment, String prefix) {
        super(Constants.ORA_ELEMENT_START.matcher(fragment), fragment);
        this.prefix = prefix.endsWith("/") ? prefix.substring(0, prefix.length() - 1) : prefix;
    }

    public static String addPrefix(String fragment, String prefix) {
        if (prefix == null || prefix.trim().isEmpty()) {
            return fragment;
        }
        return new IncludePrefixProcessor(fragment, prefix.trim()).processMatches();
    }

    @Override
    protected boolean processMatch() {
        String name = matcher.group(Constants.ORA_NAME_GROUP);
        String value = matcher.group(Constants.ORA_VALUE_GROUP);
        if (("Field".equals(name) || "List".equals(name)) && !value.isEmpty() && !value.startsWith("/")) {
            String quote = matcher.group(Constants.ORA_QUOTE_GROUP);
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(matcher.group(1) + prefix + "/" + value + quote));
        } else {
            matcher.appendReplacement(buffer, "$0");
        }
        return true;
    }
}
