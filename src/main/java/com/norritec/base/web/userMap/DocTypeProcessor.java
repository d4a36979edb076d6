package com.norritec.base.web.userMap;

import java.util.regex.Matcher;

/**
 * Adds and removes the parts that let an HTML page be handled as XML and back: the document type
 * declaration, a root element around the content, the body end tag and the UI hints namespace.
 */
public final class DocTypeProcessor {

    private DocTypeProcessor() {
    }

    /**
     * @return the page without its document type declaration
     */
    public static String removeDocType(String html) {
        return Constants.DOCTYPE_START_TAG.matcher(html).replaceFirst("");
    }

    /**
     * Encloses the content that follows the document type declaration (or the whole page when it
     * has none) in a root element, so that it has a single root.
     */
    public static String addRootStartEndTag(String html) {
        Matcher docType = Constants.DOCTYPE_START_TAG.matcher(html);
        if (docType.find()) {
            return html.substring(0, docType.end()) + Constants.ROOT_START + html.substring(docType.end()) + Constants.ROOT_END;
        }
        return Constants.ROOT_START + html + Constants.ROOT_END;
    }

    /**
     * Undoes {@link #addRootStartEndTag(String)} and removes the document type declaration.
     */
    public static String removeDocTypeAndRootTag(String html) {
        Matcher matcher = Constants.DOCTYPE_WITH_ROOT_START_END_TAG.matcher(html);
        if (matcher.find()) {
            return html.substring(0, matcher.start()) + matcher.group(1) + html.substring(matcher.end());
        }
        String result = removeDocType(html).trim();
        if (result.startsWith(Constants.ROOT_START) && result.endsWith(Constants.ROOT_END)) {
            result = result.substring(Constants.ROOT_START.length(), result.length() - Constants.ROOT_END.length());
        }
        return result;
    }

    /**
     * Gives a self closing body tag (as XML output writes an empty body) its end tag.
     */
    public static String addBodyEndTag(String html) {
        Matcher matcher = Constants.SELF_CLOSING_BODY_TAG.matcher(html);
        StringBuffer result = new StringBuffer(html.length() + 8);
        while (matcher.find()) {
            String tag = matcher.group();
            String open = tag.substring(0, tag.lastIndexOf('/')).trim() + ">";
            matcher.appendReplacement(result, Matcher.quoteReplacement(open + "</body>"));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * @return the page without the declarations of the UI hints namespace
     */
    public static String removeUIHintsNamespace(String html) {
        return Constants.UI_HINTS_NAMESPACE.matcher(html).replaceAll("");
    }
}
