/*
 * Holds the fixed HTML fragments that make up a portal or dashboard page, encoded once as UTF-8
 * bytes in the static initializer so they can be written straight to a byte stream. It also holds
 * regex patterns that find placeholders in UI map text. Several fragments are partial: they open a
 * tag, a table or a script statement that the caller must finish with its own bytes or with a
 * matching fragment. The order in which a writer emits them therefore matters.
 */
package com.norritec.base.web.portal;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * Portal HTML and Javascript constants.
 */
abstract class Constants {
    private static final Logger logger = LoggerFactory.getLogger(Constants.class);

    /**
     * The plain strings stay private; only their byte forms are visible to the rest of the
     * package.
     */
    private static final String DOCTYPE = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n";
    private static final String HEAD_START = "<head>\n";
    private static final String HEAD_END = "</head>\n";
    private static final String NOSCRIPT_TAG = "<noscript><spl:string key=\"$F1_NO_SCRIPT\" escape=\"true\" /></noscript>";
    /**
     * STYLE1 stops inside an open link tag, so any output using HEAD_START_WITH_STYLESHEET_UTF8
     * must add the href and close the tag itself; STYLE2 is one complete stylesheet tag.
     */
    private static final String STYLE1 = "<link rel=\"stylesheet\" type=\"text/css\" ";
    private static final String STYLE2 = "<link rel=\"stylesheet\" type=\"text/css\" href=\"cisEnabled.css\"/>\n";
    private static final String EXTERNAL_JS = "<script type=\"text/javascript\" src=\"yui/utilities/utilities.js\"></script><script type=\"text/javascript\" src=\"code/common.js\"></script><script type=\"text/javascript\" src=\"code/xslInclude.js\"></script>\n";
    private static final String JAVASCRIPT_INCLUDE_FILES = "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>";
    /**
     * Ends right after "var noOfZones = ", so the writer must append the zone count and end the
     * statement before SCRIPT_END closes the script element.
     */
    private static final String PORTAL_SCRIPTS = "<script type=\"text/javascript\">\nvar main = parent;\nvar myPos = parent;\nvar noOfZones = ";
    private static final String SCRIPT_END = "</script>\n";
    private static final String DASHBOARD_SCRIPTS = "<script type=\"text/javascript\" src=\"code/dashboard.js\">\n"
            + "</script>\n";

    // Strings pre-encoded as UTF-8
    static byte[] HEAD_START_WITH_STYLESHEET_UTF8;
    static byte[] JAVASCRIPT_INCLUDE_FILES_UTF8;
    static byte[] HTML_END;
    static byte[] DASHBOARD_HTML_START_LTR;
    static byte[] DASHBOARD_HTML_START_RTL;
    static byte[] DASHBOARD_BODY;
    static byte[] PORTAL_BODY;
    /**
     * Each zone start comes in a shown form and a hidden form, which differ only by an inline
     * display:none style.
     */
    static byte[] FULL_ZONE_START;
    static byte[] FULL_ZONE_START_HIDDEN;
    static byte[] DIV_END;
    /**
     * The left start opens a table, a row and a first half-width cell; ZONE_LEFT_END then closes
     * only the div and that cell, leaving the row open for a right zone ending in ZONE_RIGHT_END
     * or for ZONE_LEFT_TERMINATE.
     */
    static byte[] ZONE_TABLE_LEFT_START;
    static byte[] ZONE_LEFT_START;
    static byte[] ZONE_LEFT_START_HIDDEN;
    /**
     * The _FINAL variants drop the portalZoneBottomMargin class that the other left and right
     * starts carry.
     */
    static byte[] ZONE_LEFT_START_FINAL;
    static byte[] ZONE_LEFT_START_FINAL_HIDDEN;
    static byte[] ZONE_LEFT_END;
    static byte[] ZONE_TABLE_RIGHT_START;
    static byte[] ZONE_RIGHT_START;
    static byte[] ZONE_RIGHT_START_HIDDEN;
    static byte[] ZONE_RIGHT_START_FINAL;
    static byte[] ZONE_RIGHT_START_FINAL_HIDDEN;
    static byte[] ZONE_RIGHT_END;
    static byte[] ZONE_LEFT_TERMINATE;
    static byte[] DOCTYPE_UTF8;
    static byte[] EXTERNAL_JS_UTF8;
    static byte[] SCRIPT_HEAD_END_UTF8;
    static byte[] PORTAL_SCRIPTS_START_UTF8;
    static byte[] HEAD_END_UTF8;
    static byte[] DASHBOARD_SCRIPTS_UTF8;
    static byte[] STYLE2_UTF8;
    static byte[] IFRAME_START;
    static byte[] NOSCRIPT_TAG_UTF8;
    static byte[] SCRIPT_END_UTF8;

    // Patterns used to match placeholders in UI maps.
    static final Pattern UI_MAP_SPAN_TAG = Pattern.compile("<span id=\"zoneHeader(\\[\\$SEQUENCEID\\])\">",
            Pattern.UNICODE_CASE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    /**
     * Like the other patterns this one ignores case, so oraschemainfo[$sequenceid] matches as
     * well.
     */
    static final Pattern UI_MAP_SCHEMA_VAR = Pattern.compile("oraSchemaInfo\\[\\$SEQUENCEID\\]",
            Pattern.UNICODE_CASE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    /**
     * Matches the bare [$SEQUENCEID] token anywhere, including inside text that the span and
     * schema patterns also match.
     */
    static final Pattern UI_MAP_SEQEUNCE_ID = Pattern.compile("\\[\\$SEQUENCEID\\]",
            Pattern.UNICODE_CASE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    /**
     * Matches any [$name] placeholder made of word characters and captures the name, e.g.
     * [$ZONE_CD] gives group 1 ZONE_CD; it also matches [$SEQUENCEID] and an empty [$].
     */
    static final Pattern UI_MAP_PARAM = Pattern.compile("\\[\\$(\\w*?)\\]",
            Pattern.UNICODE_CASE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    /**
     * Matches each line-feed character on its own; a carriage return before it is not part of the
     * match.
     */
    static final Pattern NEWLINE = Pattern.compile("\\n", Pattern.UNICODE_CASE | Pattern.DOTALL);

    static {
        // Every fragment is encoded with the UTF-8 charset name, which every Java platform must
        // support, so the catch is not expected to run; if it did, the throw would make class
        // initialization fail.
        try {
            DOCTYPE_UTF8 = DOCTYPE.getBytes("UTF-8");
            HEAD_START_WITH_STYLESHEET_UTF8 = (HEAD_START + STYLE1).getBytes("UTF-8");
            EXTERNAL_JS_UTF8 = EXTERNAL_JS.getBytes("UTF-8");
            JAVASCRIPT_INCLUDE_FILES_UTF8 = JAVASCRIPT_INCLUDE_FILES.getBytes("UTF-8");
            PORTAL_SCRIPTS_START_UTF8 = PORTAL_SCRIPTS.getBytes("UTF-8");
            SCRIPT_END_UTF8 = SCRIPT_END.getBytes("UTF-8");
            DASHBOARD_SCRIPTS_UTF8 = DASHBOARD_SCRIPTS.getBytes("UTF-8");
            HEAD_END_UTF8 = HEAD_END.getBytes("UTF-8");
            STYLE2_UTF8 = STYLE2.getBytes("UTF-8");
            NOSCRIPT_TAG_UTF8 = NOSCRIPT_TAG.getBytes("UTF-8");
            // Opens an iframe tag without closing it; any further attributes go between this and
            // HTML_END.
            IFRAME_START = ("\n<iframe ").getBytes("UTF-8");
            // Supplies the src and remaining attributes of the context iframe, then closes body
            // and html, so it is the last fragment of a page.
            HTML_END = (" src=\"blankEmpty.html\" scrolling=\"auto\" id=\"context\" "
                    + "class=\"contextMenu\" frameborder=\"0\"></iframe>\n</body>\n</html>").getBytes("UTF-8");
            // The dashboard and portal bodies differ in their load handler and the portal id; both
            // forward clicks to parent.doClose().
            DASHBOARD_BODY = "<body onload=\"handleDashboardLoad()\" onclick=\"parent.doClose()\">".getBytes("UTF-8");
            PORTAL_BODY = "<body id=\"portalBody\" onload=\"handlePortalLoad()\" onclick=\"parent.doClose()\">"
                    .getBytes("UTF-8");
            FULL_ZONE_START = ("<div class=\"portalZoneFull\">").getBytes("UTF-8");
            FULL_ZONE_START_HIDDEN = ("<div class=\"portalZoneFull\" style=\"display:none;\">").getBytes("UTF-8");
            DIV_END = ("</div>").getBytes("UTF-8");
            ZONE_TABLE_LEFT_START = ("<table summary=\"\" class=\"zoneLayoutTable\" border=\"0\" "
                    + "cellpadding=\"0\" cellspacing=\"0\"><tr><td width=\"50%\" valign=\"top\">").getBytes("UTF-8");
            ZONE_LEFT_START = ("<div class=\"portalZoneLeft portalZoneBottomMargin\">").getBytes("UTF-8");
            ZONE_LEFT_START_HIDDEN = ("<div class=\"portalZoneLeft portalZoneBottomMargin\" "
                    + "style=\"display:none;\">").getBytes("UTF-8");
            ZONE_LEFT_START_FINAL = ("<div class=\"portalZoneLeft\">").getBytes("UTF-8");
            ZONE_LEFT_START_FINAL_HIDDEN = ("<div class=\"portalZoneLeft\" "
                    + "style=\"display:none;\">").getBytes("UTF-8");
            ZONE_LEFT_END = ("</div></td>").getBytes("UTF-8");
            ZONE_TABLE_RIGHT_START = ("<td width=\"50%\" valign=\"top\">").getBytes("UTF-8");
            ZONE_RIGHT_START = ("<div class=\"portalZoneRight portalZoneBottomMargin\">").getBytes("UTF-8");
            ZONE_RIGHT_START_HIDDEN = ("<div class=\"portalZoneRight portalZoneBottomMargin\" "
                    + "style=\"display:none;\">").getBytes("UTF-8");
            ZONE_RIGHT_START_FINAL = ("<div class=\"portalZoneRight\">").getBytes("UTF-8");
            ZONE_RIGHT_START_FINAL_HIDDEN = ("<div class=\"portalZoneRight\" "
                    + "style=\"display:none;\">").getBytes("UTF-8");
            ZONE_RIGHT_END = ("</div></td></tr></table>").getBytes("UTF-8");
            // Used when a left zone has no right partner: it writes an empty half-width cell and
            // closes the row and table that ZONE_TABLE_LEFT_START opened.
            ZONE_LEFT_TERMINATE = ("<td width=\"50%\"></td></tr></table>").getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw LoggedException.raised(logger, "Unable to convert portal HTML constants to UTF-8");
        }
    }
}
