/*
 * Holds the fixed HTML and script fragments that portal, dashboard and data explorer pages are
 * assembled from, each encoded to UTF-8 bytes once when the class is initialized, plus precompiled
 * patterns for the bracketed placeholders found in UI map text. The byte arrays are shared static
 * references, so a writer can copy them to an output stream on every request without re-encoding,
 * but must never change their contents. Many fragments are deliberately incomplete HTML and only
 * make sense in a set order: one opens a tag or a script statement and a later write has to finish
 * it.
 */
package com.norritec.base.web.portal;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * Has only static members and is abstract, so it cannot be instantiated itself and serves purely
 * as a package-private holder.
 */
abstract class Constants {
  /**
   * Used only to report a failed encoding in the static initializer.
   */
  private static final Logger logger = LoggerFactory.getLogger(Constants.class);

  /**
   * Ends inside an unfinished link tag ("<head>\n<link rel=... type=... "), so the writer has to
   * append at least the href attribute and close the tag itself.
   */
  static byte[] HEAD_START_WITH_STYLESHEET_UTF8;
  static byte[] JAVASCRIPT_INCLUDE_FILES_UTF8;
  /**
   * Starts mid-tag with an id attribute, so it is only valid right after IFRAME_START ("\n<div ");
   * together they form the context menu div and then close body and html.
   */
  static byte[] HTML_END;
  static byte[] DASHBOARD_HTML_START_LTR;
  static byte[] DASHBOARD_HTML_START_RTL;
  static byte[] DASHBOARD_BODY;
  static byte[] PORTAL_BODY;
  static byte[] FULL_ZONE_START;
  static byte[] FULL_ZONE_START_HIDDEN;
  static byte[] DIV_END;
  /**
   * The ZONE_ fragments build a two-column table: ZONE_TABLE_LEFT_START opens the row and a 50%
   * left cell, a ZONE_LEFT_START variant opens the zone div, ZONE_LEFT_END closes div and cell but
   * leaves the row open, and then either the right-cell sequence or ZONE_LEFT_TERMINATE must close
   * the table.
   */
  static byte[] ZONE_TABLE_LEFT_START;
  static byte[] ZONE_LEFT_START;
  static byte[] ZONE_LEFT_START_HIDDEN;
  /**
   * FINAL variants drop the portalZoneBottomMargin class and HIDDEN variants add display:none,
   * giving four opening forms per side.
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
  static byte[] IFRAME_START;
  static byte[] NOSCRIPT_TAG_UTF8;
  static byte[] SCRIPT_END_UTF8;
  static byte[] DATA_EXPLORER_POPUP_BODY;
  static byte[] DATA_EXPLORER_POPUP_HTML_END;
  static byte[] DATA_EXPLORER_SCRIPTS_UTF8;
  static byte[] DATA_EXPLORER_VARS_UTF8;
  static byte[] TABLE_END_WITH_TR_TD;
  static byte[] PORTAL_LOADING_START_UTF8;
  static byte[] WC_JS_FILE_UTF8;

  /**
   * Note the space before the newline; it is part of the emitted bytes.
   */
  private static final String DOCTYPE = "<!DOCTYPE HTML> \n";
  private static final String HEAD_START = "<head>\n";
  private static final String HEAD_END = "</head>\n";
  /**
   * The spl:string element is written out as literal bytes; nothing in this class resolves the
   * key.
   */
  private static final String NOSCRIPT_TAG =
    "<noscript><spl:string key=\"$F1_NO_SCRIPT\" escape=\"true\" type=\"html\" /></noscript>";

  private static final String STYLE1 = "<link rel=\"stylesheet\" type=\"text/css\" ";

  /**
   * The same script list, in the same order, is repeated inside DATA_EXPLORER_SCRIPTS, so adding
   * or reordering a file here without doing the same there makes the two page types load different
   * sets.
   */
  private static final String DE_UTIL_SCRIPTS =
    "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEBuildFormUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DECommonUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEDropDownUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEErrorUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEEventUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEFilterTextUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEFilterUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridDragDropUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEOJetUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEOJetTableEventUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridRenderUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridRowUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridTDUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEParmsUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEPrintUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEPopupUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DERefreshFilterUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DERefreshUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DESearchUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DESortUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEVisualUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEWorkListUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEZonePrefUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEZoneUtils.js\"></script>";

  /**
   * Scripts without defer run in document order as they are parsed, while the deferred ones run
   * after parsing, so moving a file within this list or toggling defer can change what is already
   * defined when each script executes.
   */
  private static final String EXTERNAL_JS =
    "<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/ouaf.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/array_utils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/css_helper.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/dom_helper.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/html_utils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/string_utils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/dnd_manager.js\" defer=\"true\"></script>"
      + "<script type=\"text/javascript\" src=\"js/data_table_scrollbar.js\" defer=\"true\"></script>"
      + "<script type=\"text/javascript\" src=\"js/keyboard_helper.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/ojet_helper.js\" defer=\"true\"></script>"
      + "<script type=\"text/javascript\" src=\"ojet/js/libs/require/require.js\" defer=\"true\"></script>"
      + "<script type=\"text/javascript\" src=\"code/common.js\"></script>"
      + "<script type=\"text/javascript\" src=\"code/keyboard.js\" defer=\"true\"></script>"
      + DE_UTIL_SCRIPTS
      + "<script type=\"text/javascript\" src=\"code/DnDSupport.js\"></script>"
      + "<script type=\"text/javascript\" src=\"code/xslInclude.js\"></script>\n";

  private static final String JAVASCRIPT_INCLUDE_FILES = "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n"
    + "<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>";

  /**
   * Leaves the "var noOfZones = " statement open: the writer must append a value and a terminator
   * and then SCRIPT_END_UTF8. It also defines main as parent, which PORTAL_LOADING_START later
   * relies on.
   */
  private static final String PORTAL_SCRIPTS =
    "<script type=\"text/javascript\">\nvar main = parent;\nvar myPos = parent;\nvar noOfZones = ";

  private static final String SCRIPT_END = "</script>\n";

  /**
   * Calls main.pendingGlobalContext.waitForZone(0), so it has to be written after PORTAL_SCRIPTS
   * has declared main.
   */
  private static final String PORTAL_LOADING_START =
    "<script type=\"text/javascript\">\nmain.pendingGlobalContext.waitForZone(0);\n</script>";

  private static final String DASHBOARD_SCRIPTS =
    "<script type=\"text/javascript\" src=\"code/dashboard.js\" defer=\"true\"></script>\n";

  private static final String DATA_EXPLORER_SCRIPTS =
    "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEBuildFormUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DECommonUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEDropDownUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEErrorUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEEventUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEFilterTextUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEFilterUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridDragDropUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEOJetUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEOJetTableEventUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridRenderUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridRowUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridTDUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEGridUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEParmsUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEPrintUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEPopupUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DERefreshFilterUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DERefreshUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DESearchUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DESortUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEVisualUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEWorkListUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEZonePrefUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/utils/DEZoneUtils.js\"></script>"
      + "<script type=\"text/javascript\" src=\"code/DnDSupport.js\"></script>"
      + "<script type=\"text/javascript\" src=\"js/data_table_scrollbar.js\" defer=\"true\"></script>\n"
      + "<script type=\"text/javascript\" src=\"code/naturalCompare.js\" defer=\"true\"></script>\n"
      + "<script type=\"text/javascript\" src=\"code/uiSupport.js\"></script>\n";

  /**
   * Like PORTAL_SCRIPTS, ends at an open "var noOfZones = " that the writer must complete and
   * close with SCRIPT_END_UTF8.
   */
  private static final String DATA_EXPLORER_VARS =
    "<script type=\"text/javascript\">\n var deSelectLbl;\nvar sortUpAlt;\nvar sortDownAlt;\nvar noOfZones = ";

  /**
   * Unlike the other fragments, this one ends with a carriage return and line feed.
   */
  private static final String WC_JS_FILE =
          "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/dynamicJS/web-components.oumodule?type=js&dynamicJS=false\"></script>\r\n";
  /**
   * Matches only this exact opening span, with double quotes and no other attributes; group 1
   * captures the literal "[$SEQUENCEID]" text. Because of CASE_INSENSITIVE, "<SPAN
   * ID=\"ZONEHEADER[$sequenceid]\">" matches as well.
   */
  static final Pattern UI_MAP_SPAN_TAG =
    Pattern.compile("<span id=\"zoneHeader(\\[\\$SEQUENCEID\\])\">", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE);
  /**
   * Finds the schema variable reference "oraSchemaInfo[$SEQUENCEID]" in any letter case.
   */
  static final Pattern UI_MAP_SCHEMA_VAR =
    Pattern.compile("oraSchemaInfo\\[\\$SEQUENCEID\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE);
  /**
   * Matches every occurrence of "[$SEQUENCEID]" on its own, wherever it appears.
   */
  static final Pattern UI_MAP_SEQEUNCE_ID = Pattern.compile("\\[\\$SEQUENCEID\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE);
  /**
   * Group 1 captures the word characters between "[$" and "]": "[$ZONE_CD]" yields "ZONE_CD" and
   * "[$]" yields an empty name. Without UNICODE_CHARACTER_CLASS, \w is ASCII letters, digits and
   * underscore only, so "[$A-B]" does not match at all. This also matches "[$SEQUENCEID]".
   */
  static final Pattern UI_MAP_PARAM = Pattern.compile("\\[\\$(\\w*?)\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE);
  /**
   * Matches only the line feed character, so in "\r\n" the carriage return is left in place.
   */
  static final Pattern NEWLINE = Pattern.compile("\\n", Pattern.DOTALL | Pattern.UNICODE_CASE);

  /**
   * Access mode code held as the single letter R.
   */
  static final String ACCESS_INQUIRE = "R";

  static {
    // getBytes with a charset name declares the checked UnsupportedEncodingException, so every
    // call sits in this try even though each Java platform is required to support UTF-8.
    try {
      DOCTYPE_UTF8 = DOCTYPE.getBytes("UTF-8");
      // The two strings are joined before encoding, so the result is a single array.
      HEAD_START_WITH_STYLESHEET_UTF8 = (HEAD_START + STYLE1).getBytes("UTF-8");
      EXTERNAL_JS_UTF8 = EXTERNAL_JS.getBytes("UTF-8");
      JAVASCRIPT_INCLUDE_FILES_UTF8 = JAVASCRIPT_INCLUDE_FILES.getBytes("UTF-8");
      PORTAL_SCRIPTS_START_UTF8 = PORTAL_SCRIPTS.getBytes("UTF-8");
      PORTAL_LOADING_START_UTF8 = PORTAL_LOADING_START.getBytes("UTF-8");
      SCRIPT_END_UTF8 = SCRIPT_END.getBytes("UTF-8");
      DASHBOARD_SCRIPTS_UTF8 = DASHBOARD_SCRIPTS.getBytes("UTF-8");
      HEAD_END_UTF8 = HEAD_END.getBytes("UTF-8");
      NOSCRIPT_TAG_UTF8 = NOSCRIPT_TAG.getBytes("UTF-8");
      // Despite the name, this is just an unfinished div opening; HTML_END supplies its attributes
      // and the rest of the document end.
      IFRAME_START = "\n<div ".getBytes("UTF-8");
      HTML_END = "id=\"context\" name=\"contextMenu\"  class=\"contextMenu\" ><ul id=\"contextMenuList\" class=\" contextMenuList\" style=\"overflow-x:hidden; overflow-y:auto;\"></ul></div>\n</body>\n</html>"
        .getBytes("UTF-8");
      // Both body tags send every click to parent.doClose(), so the page expects a parent window
      // that defines it.
      DASHBOARD_BODY = "<body onload=\"handleDashboardLoad()\" onclick=\"parent.doClose()\">".getBytes("UTF-8");
    	PORTAL_BODY = "<body id=\"portalBody\" onload=\"handlePortalLoad()\" onclick=\"parent.doClose()\">".getBytes("UTF-8");
      FULL_ZONE_START = "<div class=\"portalZoneFull\">".getBytes("UTF-8");
      FULL_ZONE_START_HIDDEN = "<div class=\"portalZoneFull\" style=\"display:none;\">".getBytes("UTF-8");
      DIV_END = "</div>".getBytes("UTF-8");
      // Closes a cell, row and table without closing any div first, unlike ZONE_RIGHT_END.
      TABLE_END_WITH_TR_TD = "</td></tr></table>".getBytes("UTF-8");
      // Opens the table, row and left cell only; the zone div comes from one of the
      // ZONE_LEFT_START variants written next.
      ZONE_TABLE_LEFT_START =
        "<table summary=\"\" class=\"zoneLayoutTable\"  role=\"presentation\"><tr><td  style=\"vertical-align:top;border:0px;width:50%;\">"
          .getBytes("UTF-8");
      ZONE_LEFT_START = "<div class=\"portalZoneLeft portalZoneBottomMargin\">".getBytes("UTF-8");
      ZONE_LEFT_START_HIDDEN = "<div class=\"portalZoneLeft portalZoneBottomMargin\" style=\"display:none;\">".getBytes("UTF-8");
      ZONE_LEFT_START_FINAL = "<div class=\"portalZoneLeft\">".getBytes("UTF-8");
      ZONE_LEFT_START_FINAL_HIDDEN = "<div class=\"portalZoneLeft\" style=\"display:none;\">".getBytes("UTF-8");
      // Leaves the table row open so ZONE_TABLE_RIGHT_START can add the second cell.
      ZONE_LEFT_END = "</div></td>".getBytes("UTF-8");
      ZONE_TABLE_RIGHT_START = "<td  style=\"vertical-align:top;width:50%;\">".getBytes("UTF-8");
      ZONE_RIGHT_START = "<div class=\"portalZoneRight portalZoneBottomMargin\">".getBytes("UTF-8");
      ZONE_RIGHT_START_HIDDEN = "<div class=\"portalZoneRight portalZoneBottomMargin\" style=\"display:none;\">".getBytes("UTF-8");
      ZONE_RIGHT_START_FINAL = "<div class=\"portalZoneRight\">".getBytes("UTF-8");
      ZONE_RIGHT_START_FINAL_HIDDEN = "<div class=\"portalZoneRight\" style=\"display:none;\">".getBytes("UTF-8");
      // Closes the right zone div together with its cell, the row and the table, so each right
      // zone ends its two-column table.
      ZONE_RIGHT_END = "</div></td></tr></table>".getBytes("UTF-8");
      // Used when a left zone has no right partner: adds an empty 50% cell and closes the row and
      // table.
      ZONE_LEFT_TERMINATE = "<td style=\"width:50%;\"></td></tr></table>".getBytes("UTF-8");
      // A bare body tag with no handlers, unlike the dashboard and portal bodies.
      DATA_EXPLORER_POPUP_BODY = "<body>".getBytes("UTF-8");
      DATA_EXPLORER_POPUP_HTML_END = "</body>\n</html>".getBytes("UTF-8");
      DATA_EXPLORER_SCRIPTS_UTF8 = DATA_EXPLORER_SCRIPTS.getBytes("UTF-8");
      DATA_EXPLORER_VARS_UTF8 = DATA_EXPLORER_VARS.getBytes("UTF-8");
      WC_JS_FILE_UTF8 = WC_JS_FILE.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      // A static initializer cannot throw a checked exception, so this exception is unchecked.
      // Throwing it here makes class initialization fail, and later uses of the class in the same
      // class loader fail as well.
      throw LoggedException.raised(logger, "Unable to convert portal HTML constants to UTF-8");
    }
  }

}
