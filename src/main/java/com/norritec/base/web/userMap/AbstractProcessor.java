package com.norritec.base.web.userMap;

import java.util.regex.Matcher;

/**
 * Base of the processors that rewrite the matches of a pattern in a text (a UI map's HTML, a
 * schema). {@link #processMatches()} finds each match and lets {@link #processMatch()} append its
 * replacement (and the text before it) to the buffer; the text after the last match is appended
 * by {@link #processTail()}.
 */
public abstract class AbstractProcessor {

    protected final Matcher matcher;
    protected final String target;
    protected final StringBuffer buffer;

    protected AbstractProcessor(Matcher matcher, String target) {
        this.matcher = matcher;
        this.target = target;
        this.buffer = new StringBuffer(target.length());
    }

    /**
     * @return the text with every match processed; the text itself when nothing matches
     */
    public String processMatches() {
        if (!matcher.find()) {
            return processNoMatches();
        }
        do {
            if (!processMatch()) {
                break;
            }
        } while (matcher.find());
        processTail();
        return buffer.toString();
    }

    /**
     * Appends the replacement of the current match.
     *
     * @return true to go on with the next match, false to leave the rest of the text as it is
     */
    protected abstract boolean processMatch();

    /**
     * @return the result when the pattern does not match at all
     */
    protected String processNoMatches() {
        return target;
    }

    /**
     * Appends the text after the last match processed.
     */
    protected void processTail() {
        matcher.appendTail(buffer);
    }
}
