package com.norritec.base.web.utility;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Strips comments from an HTML page: HTML comments are removed, except conditional comments
 * (<code>&lt;!--[if ...]&gt;</code>) and copyright notices, which are kept without the file paths
 * they name; the content of script elements is stripped of its javascript comments by
 * {@link JavascriptCommentStripper}. Text areas are left as they are.
 */
public final class HTMLCommentStripper {

    /**
     * A whole comment (HTML or javascript block comment) that holds a copyright notice.
     */
    public static final Pattern COPYRIGHT_PATTERN = Pattern.compile("(?is)(<!--|/\\*).*copyright.*");

    /**
     * A file path: directories separated by / or \ (with an optional drive), ending in a file name
     * with an extension.
     */
    private static final Pattern FILE_PATH_PATTERN =
            Pattern.compile("(?:[A-Za-z]:)?(?:[\\w.$~-]*[/\\\\])+([\\w.$~-]+\\.\\w+)");

    private static final Pattern SPECIAL_BEGIN_PATTERN = Pattern.compile("(?i)<!--|<script\\b|<textarea\\b");

    private static final Logger logger = LoggerFactory.getLogger(HTMLCommentStripper.class);

    private HTMLCommentStripper() {
    }

    /**
     * @return the comment with each file path it names reduced to the file's name
     */
    public static String removeFilepathFromCopyright(String comment) {
        return FILE_PATH_PATTERN.matcher(comment).replaceAll("$1");
    }

    /**
     * @param requestReference what the page is (its URL), for the log
     * @param html the page
     * @return the page without its comments; the page itself when it has none
     */
    public static CharSequence strip(String requestReference, String html) {
        Matcher matcher = SPECIAL_BEGIN_PATTERN.matcher(html);
        StringBuilder buffer = null;
        int index = 0;
        while (index < html.length() && matcher.find(index)) {
            if (buffer == null) {
                buffer = new StringBuilder(html.length());
            }
            int start = matcher.start();
            buffer.append(html, index, start);
            String token = matcher.group().toLowerCase();
            if (token.equals("<!--")) {
                index = handleComment(requestReference, html, buffer, start);
            } else {
                String element = token.substring(1);
                index = handleElement(requestReference, html, buffer, start, element, element.equals("script"));
            }
            if (index < 0) {
                return buffer;
            }
        }
        if (buffer == null) {
            return html;
        }
        buffer.append(html, index, html.length());
        return buffer;
    }

    private static int handleComment(String requestReference, String html, StringBuilder buffer, int start) {
        int end = html.indexOf("-->", start + 4);
        if (end < 0) {
            logger.error("Unterminated HTML comment in " + requestReference + ", not stripping remaining comments");
            buffer.append(html, start, html.length());
            return -1;
        }
        String comment = html.substring(start, end + 3);
        if (comment.startsWith("<!--[if")) {
            buffer.append(comment);
        } else if (COPYRIGHT_PATTERN.matcher(comment).matches()) {
            buffer.append(removeFilepathFromCopyright(comment));
        }
        return end + 3;
    }

    private static int handleElement(String requestReference, String html, StringBuilder buffer, int start,
            String element, boolean stripContent) {
        int contentStart = html.indexOf('>', start);
        Matcher close = Pattern.compile("(?i)</" + element + "\\s*>").matcher(html);
        if (contentStart < 0 || !close.find(contentStart)) {
            logger.error("Unterminated " + element + " element in " + requestReference + ", not stripping remaining comments");
            buffer.append(html, start, html.length());
            return -1;
        }
        buffer.append(html, start, contentStart + 1);
        String content = html.substring(contentStart + 1, close.start());
        buffer.append(stripContent ? JavascriptCommentStripper.strip(requestReference, content) : content);
        buffer.append(html, close.start(), close.end());
        return close.end();
    }
}
