package com.tortador.batchEdit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One variable of a template line, with the text before it (from the line start or the previous
 * variable) and the text after it (up to the next variable or the line end). A "{#}" in the text
 * before stands for a group number, so it matches any digits of a configuration line.
 */
public class TemplateVariable {
    private final String variableName;
    private final Pattern prefixPattern;
    private final String delimiter;
    private int prefixLength = 0;

    /**
     * @param prefix - text before the variable
     * @param variableName - the variable as written, e.g. "{be.var.port}"
     * @param suffix - text after the variable
     */
    public TemplateVariable(String prefix, String variableName, String suffix) {
        this.variableName = variableName;
        StringBuilder regex = new StringBuilder();
        String[] parts = prefix.split(Pattern.quote(Constants.BE_GROUP_NUMBER_PLACEHOLDER), -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                regex.append("\\d+");
            }
            regex.append(Pattern.quote(parts[i]));
        }
        this.prefixPattern = Pattern.compile(regex.toString());
        // The value ends where the literal text after it starts; a group number in that text is
        // not literal, so only the text before it counts.
        int num = suffix.indexOf(Constants.BE_GROUP_NUMBER_PLACEHOLDER);
        String delim = num < 0 ? suffix : suffix.substring(0, num);
        this.delimiter = delim.length() == 0 ? null : delim;
    }

    /**
     * Whether the line starts with this variable's prefix. On a match, getPrefixLength gives the
     * length of the matched text.
     */
    public boolean prefixMatches(String line) {
        Matcher m = prefixPattern.matcher(line);
        if (m.lookingAt()) {
            prefixLength = m.end();
            return true;
        }
        return false;
    }

    public int getPrefixLength() {
        return prefixLength;
    }

    /**
     * Text that ends the value, or null when the value runs to the end of the line.
     */
    public String getDelimiter() {
        return delimiter;
    }

    public String getVariableName() {
        return variableName;
    }
}
