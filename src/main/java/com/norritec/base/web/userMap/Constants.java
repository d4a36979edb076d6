/*
 * Holds the fixed strings and compiled regular expressions used to assemble and rewrite the HTML
 * of user and zone maps. Parameter and map keys are compared by their string values. HTML and
 * JavaScript fragments are joined in a set order to emit script blocks, head and body markup, and
 * chart setup code. The patterns pick apart title, body, ora-attribute, XML and data-island
 * markup, and the int constants name capture groups of particular patterns, so each number must
 * match the group layout of its pattern. There is no mutable state, and every field is static
 * final.
 */
package com.norritec.base.web.userMap;

import java.util.regex.Pattern;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; members are
 * only reached statically.
 */
public final class Constants {

    private Constants() {
    }


    /**
     * These public Strings are compile-time constants, so Java copies their values into every
     * class that uses them; changing one means recompiling those classes too.
     */
    public static final String MAP_XSL = "MAP_XSL";
    public static final String XSLURL = "XSLURL";
    public static final String DISPLAY_OBJECT = "DISPLAY_OBJECT";
    public static final String UI_MAP = "UI_MAP";
    
    public static final String XML_PARAMETER = "XML_PARM";
    public static final String XML_PARM_PREFIX = "XML";
    public static final String XML_PARM_LABEL_SUFFIX = "LABEL";
   
    public static final String GLOBAL_CONTEXT = "GLOBAL_CONTEXT";
    public static final String DERIVATION_SCRIPT = "DERIVATION_SCRIPT";
    
    public static final String ZONE_HEADER_MAP = "ZONE_HEADER_MAP";
    public static final String ZONETYPE_HEADERMAP = "ZONETYPEHEADERMAP";
    public static final String ZONEHEADER_MENU_MAP = "ZONEHEADER_MENU_MAP";
    public static final String FW_ACTIONS_MAP = "FW_ACTIONS_MAP";
    public static final String VISIBILITY_SCRIPT = "VISIBILITYSCRIPT";
    /**
     * Several values differ from their constant names (OVRD_IMPL_ACTION, AUDITSS,
     * ZONETYPEHEADERMAP), so code that compares keys must use the value, not the name.
     */
    public static final String OVERRIDEHEADERMAP  = "OVERRIDEHEADERMAP";
    public static final String OVERRIDE_IMPLEMENTOR_ACTIONS  = "OVRD_IMPL_ACTION";
    public static final String IMPLEMENTOR_ACTIONS  = "IMPLEMENTOR_ACTION";     
    public static final String AUDIT_SERVICE_SCRIPT = "AUDITSS";
    
    /**
     * All values here are distinct, but some are prefixes of others ("bo" of "bopath", "map" of
     * "mappath", "shouldinvokeobject" of "shouldinvokeobjectpath"), so keys must be compared whole
     * rather than by prefix.
     */
    public static final String BUSINESS_OBJECT_PARM = "bo";
    public static final String BUSINESS_SERVICE_PARM = "bs";
    public static final String SERVICE_SCRIPT_PARM = "ss";
    public static final String NAME_PARM = "name";
    public static final String TARGET_PATH_PARM = "targetpath";
    public static final String SOURCE_LOCATION_PARM = "sourceloc";
    public static final String SOURCE_PATH_PARM = "sourcepath";
    public static final String DERIVATION_SERVICE_SCRIPT_PARM = "dss";
    public static final String SHOULD_INVOKE_OBJECT = "shouldinvokeobject";
    public static final String INVOKE_OBJECT_PATH = "shouldinvokeobjectpath";
    public static final String POPULATION_RULE_PARM = "poprule";
    public static final String BS_PATH_PARM = "bspath";
    public static final String BO_PATH_PARM = "bopath";
    public static final String SS_PATH_PARM = "sspath";
    public static final String SPEC_PARM = "spec";
    public static final String FRAGMENT_PARM = "fragment";
    public static final String MAP_PATH_PARM = "mappath";
    public static final String MAP_PARM = "map";
    public static final String INPUT_PARM = "input";
    public static final String OUTPUT_PARM = "output";
    public static final String TYPE_PARM = "type";
    public static final String ACTION_PARM = "action";
    public static final String NAV_OPT_PARM = "navopt";
    public static final String BPA_PARM = "bpa";
    public static final String ICON_PARM = "icon";
    public static final String LABEL_PARM = "label";
    public static final String CONTEXT_PARM = "context";
    public static final String CLASS_PARM = "class";
    public static final String STYLE_PARM = "style";
    public static final String ASIS_PARM = "asis";
    
    /**
     * Joining pieces, for example NAME_PARM + EQUAL + DOUBLE_QUOTE + "x" + DOUBLE_QUOTE, gives the
     * attribute text name="x".
     */
    public static final String EQUAL = "=";
    public static final String SPACE = " ";
    public static final String SINGLE_QUOTE = "'";
    public static final String DOUBLE_QUOTE = "\"";

    /**
     * Each of these five tokens occurs once in ERROR_MAP_HTML_TEMPLATE, and none contains another,
     * so they can be replaced in any order without one replacement touching another token.
     */
    public static final String LANGUAGE_PLACEHOLDER = "__LANGUAGE__";
    public static final String LANGUAGE_DIR_PLACEHOLDER = "__LANGUAGEDIRECTION__";
    public static final String ERROR_MESSAGE_PLACEHOLDER = "__ERRMSG__";
    public static final String ERROR_INFO_PLACEHOLDER = "__ERRORINFO__";
    public static final String ERROR_INLINE_SCRIPT_PLACEHOLDER = "__INLINESCRIPT__";
    /**
     * Wrapped in newlines so the script element sits on its own lines wherever it is spliced in.
     */
    static final String ZONE_MAP_INLINE_FUNCTION = "\n<script type=\"text/javascript\">oraConditonalHeightAdjustment();</script>\n";

    /**
     * Spliced into TITLE_TAG below, so changing this value changes which title attribute that
     * pattern accepts.
     */
    static final String MD_LABEL = "MdLabel";
    
    /**
     * Scripts without defer run in the listed order as the page is parsed; the last two carry
     * defer and run after parsing finishes.
     */
    static final String JAVASCRIPT_INCLUDE_FILES = ""+
    "<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/ouaf.js\"></script>"+ 
    "<script type=\"text/javascript\" src=\"js/array_utils.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/css_helper.js\"></script>"+ 
    "<script type=\"text/javascript\" src=\"js/dom_helper.js\"></script>"+ 
    "<script type=\"text/javascript\" src=\"js/html_utils.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/string_utils.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script>"+
    "<script type=\"text/javascript\" src=\"code/common.js\"></script>\n" + 
    "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n" +
    "<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n" +
    "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/webcomponent/ouaf-web-component.js\" defer=\"true\"></script>\n" +
    "<script type=\"text/javascript\" src=\"ouaf/js/libs/ouaf/core/AttrValueHelper.js\" defer=\"true\"></script>\n";
    
    /**
     * Must stay byte-for-byte equal to the privateUserMapSupport tag in JAVASCRIPT_INCLUDE_FILES,
     * without its trailing newline, so that a literal search can find and drop that tag.
     */
    static final String REMOVE_JS_INCLUDE_FROM_MAP="<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>";

    // tag names
    static final String SERVICE = "service";
    /**
     * LOOKUP is a prefix of LOOKUPBO, so tag names must be compared in full.
     */
    static final String LOOKUP = "lookup";
    static final String LOOKUPBO = "lookupBO";
    static final String TABLE = "table";
    static final String CHAR_TYPE = "charType";
   
    //script tags
    static final String SCRIPT_START_TAG_STRING = "\n<script type=\"text/javascript\">";
    static final String SCRIPT_END_TAG_STRING = "\n</script>";

    //MdLabel Information declaration
    static final String MD_FIELD_IF_BLOCK = "\n if(!oraMdField) {\n\t var oraMdField = {};\n }";
    /**
     * Joined in order, for example declaration + "name" + assignment + BRACES_OPEN +
     * MD_FIELD_VALUE + "'x'" + COMMA + HAS_DESCRLONG + COLON_SPACE + "true" + BRACES_CLOSE +
     * SEMI_COLON, these give oraMdField['name']={ fieldValue: 'x', hasDescrLong: true };. The name
     * sits in single quotes, so a name holding a quote must be escaped first.
     */
    static final String MD_FIELD_PROPERTY_DECLARATION = "\n    oraMdField['";
    static final String MD_FIELD_PROPERTY_ASSIGNMENT = "']=";
    static final String BRACES_OPEN = "{ ";    
    static final String BRACES_CLOSE = " }";
    static final String MD_FIELD_VALUE = "fieldValue: ";
    static final String NEWLINE = "\n";
    static final String COMMA = ", ";
    static final String HAS_DESCRLONG = "hasDescrLong";
    static final String COLON_SPACE = ": ";
    static final String SEMI_COLON = ";";
    
    //Zone Information declaration
    static final String SCHEMA_INFO_DECLARATION = "\n    var oraSchemaInfo=";
    static final String SCHEMA_INFO_FOR_UI_MAP_DECLARATION = "\n    var oraSchemaInfo[$ORAZONEID]=";
    
    //BO Information declaration
    static final String BOMO_INFO_DECLARATION = "\n    var oraBoMoInfo="; 
    
    /**
     * The if block is left open after the assignment, so the appended text must supply the value
     * and the closing brace.
     */
    static final String HELP_ICON_POSITION_IF_BLOCK = "\n if(!iconPosition) {\n\t var iconPosition = ";
    static final String HELP_ICON_POSITION = "\n    var iconPosition = ";
    static final String HELP_ICON_LOCATION_IF_BLOCK = "\n if(!iconLocation) {\n\t var iconLocation = ";
    static final String HELP_ICON_LOCATION = "\n    var iconLocation = ";
    //patterns                    
    static final int COMMON_PATTERN_FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL
                                            | Pattern.UNICODE_CASE;
    /**
     * Group 1 is the attribute suffix, group 2 the opening quote (the backreference demands the
     * same closing quote), group 3 the value (no '<') and group 4 the title text. For example,
     * <title oraLabel="ABC">Text</title> gives Label, ", ABC and Text. Matching ignores case.
     */
    static final Pattern TITLE_TAG = Pattern
            .compile("<title\\s*?ora("
                    + MD_LABEL + "|Field|Label)=(\"|')([^<]*?)\\2\\s*?>(.*?)</title\\s*?>",
                    COMMON_PATTERN_FLAGS);
    /**
     * Matches only a title holding nothing but whitespace.
     */
    static final Pattern EMPTY_TITLE_TAG = Pattern.compile("<title>\\s*</title>",
            COMMON_PATTERN_FLAGS);
    /**
     * Matches the self-closing forms, with or without spaces, such as <title/> or <title />.
     */
    static final Pattern EMPTY_TITLE_TAG_SELF_CLOSE = Pattern.compile("<title\\s*/\\s*>",
            COMMON_PATTERN_FLAGS);
    
    //title tag declaration
    static final String TITLE_INFO_DECLARATION="\n    var oraTitle=";
    
    //head tag
    static final String DOCTYPE="<!DOCTYPE html>";
    static final String HEAD_START="<head>\n";
    /**
     * Left open after the type attribute; an href and the closing of the link tag must follow.
     */
    static final String LINK1="<link rel=\"stylesheet\" type=\"text/css\" ";
    /**
     * The same ten tags that begin JAVASCRIPT_INCLUDE_FILES, without the user map support scripts
     * that follow them there.
     */
    static final String EXTERNAL_JS=""+
    "<script type=\"text/javascript\" src=\"jquery/jquery.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/ouaf.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/array_utils.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/ajax_helper.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/css_helper.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/dom_helper.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/html_utils.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/string_utils.js\"></script>"+
    "<script type=\"text/javascript\" src=\"js/ui_event_helper.js\"></script>"+
    "<script type=\"text/javascript\" src=\"code/common.js\"></script>";
    static final String HEAD_END="</head>";

    //body tag
    static final String BODY_START="<body>\n";

    static final String TITLE_START = "<title>";
    static final String TITLE_END ="</title>";
    
    //<body onload="oraInitializeUserMap();" >
    static final String BODY_ORA_INTIALIZE_USER_MAP = "<body onload=\"oraInitializeUserMap();\" >";
    /**
     * Closes body and html together, so nothing can follow the body content after this is
     * appended.
     */
    static final String BODY_HTML_END = "</body></html>";
 
    //XML
    static final Pattern XML_START_TAG = Pattern
            .compile("(<(xml)[^<]*?)(?:(>)|(/>))", COMMON_PATTERN_FLAGS);
    /**
     * \G anchors at the end of the previous match on the same Matcher, so this must run right
     * after XML_START_TAG has matched there; the reluctant .*? stops at the first closing xml tag,
     * which is group 1.
     */
    static final Pattern XML_END_TAG_INCLUDING_CONTENT = Pattern.compile("\\G.*?(</xml\\s*>)",
            COMMON_PATTERN_FLAGS);
    
    // Group 4 captures the quotes around the onload attribute, so that the same quotes can be reused when the attribute is reinserted.
    static final Pattern BODY_START_TAG = Pattern.compile("(<body.*?)(\\s(onload\\s*?=\\s*?([\"']))([^$]*?)\\4)*(.*?>)", COMMON_PATTERN_FLAGS);  
    /**
     * Groups follow the BODY_* constants below: for <body class="a" onload="init();"> group 1 is
     * <body class="a" onload=", group 2 the quote, group 3 init(); and group 4 the final >. The
     * greedy (.*>) runs to the last '>' in the searched text, and an onload value holding '$' is
     * not matched.
     */
    static final Pattern BODY_WITH_ONLOAD = Pattern.compile("(<body.*?\\s.*onload\\s*?=\\s*?([\"']))([^$]*?)\\2(.*>)",COMMON_PATTERN_FLAGS); 
    /**
     * For <body class="x">, group 1 is <body class="x" and group 2 is class="x"; matching stops at
     * the first '>'.
     */
    static final Pattern BODY_TAG = Pattern.compile("(<body\\s?(.*?))>", COMMON_PATTERN_FLAGS);
    /**
     * Allows whitespace before the closing '>' and ignores case.
     */
    static final Pattern BODY_END_TAG = Pattern
            .compile("</body\\s*?>", COMMON_PATTERN_FLAGS);
    // ora tags
    // Group 3 captures the quotes around the ora attribute value.
    static final Pattern ORA_ELEMENT_START = Pattern.compile("(\\sora(\\w*)\\s*?=\\s*?([\"'])\\s*)(.*?)\\3", COMMON_PATTERN_FLAGS); 
    //UI Map parameter pattern    
    static final Pattern UI_MAP_PARAM = Pattern.compile("\\[\\$(\\w*?)\\]",COMMON_PATTERN_FLAGS);

    //patterns for current date-time, defaultvalue, currentdate.
    static final Pattern CURRENT_DATE_TIME = Pattern.compile("\\\\x5B\\\\x24(\\w*?)\\\\x5D",COMMON_PATTERN_FLAGS);
    /**
     * Compiled from the same expression as CURRENT_DATE_TIME and DEFAULT_VALUE, so all three match
     * the same text. The doubled backslashes make the regex require a literal backslash before
     * each x-sequence, and group 1 is the word in the middle.
     */
    static final Pattern CURRENT_DATE = Pattern.compile("\\\\x5B\\\\x24(\\w*?)\\\\x5D",COMMON_PATTERN_FLAGS);
    static final Pattern DEFAULT_VALUE = Pattern.compile("\\\\x5B\\\\x24(\\w*?)\\\\x5D",COMMON_PATTERN_FLAGS);

    //data island pattern
    static final Pattern TEXTAREA_DATA_ISLAND = Pattern.compile("(<\\s*?textarea.*id=[\"']oraDataIslandTextArea[\"'].*?>)(.*?)(</\\s*?textarea\\s?>)",Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.MULTILINE | Pattern.UNICODE_CASE);
    /**
     * Only a self-closing xml tag with no '/' before its end matches, so an island with content
     * falls to XML_DATA_ISLAND.
     */
    static final Pattern XML_DATA_ISLAND_WITH_NO_CONTENT = Pattern.compile("<\\s*?xml[^/]*?/\\s*>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.MULTILINE | Pattern.UNICODE_CASE);
    /**
     * Group 1 is the island content; the reluctant match ends at the first closing xml tag.
     */
    static final Pattern XML_DATA_ISLAND = Pattern.compile("<\\s*?xml.*?>(.*?)</\\s*?xml\\s*?>",Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.MULTILINE | Pattern.UNICODE_CASE);
        
  //To add root tag to the xml
    public static final String ROOT_START="<root>";
    /**
     * These wrappers match the literal root tags that DOCTYPE_WITH_ROOT_START_END_TAG looks for
     * after a doctype, where group 1 is the wrapped content.
     */
    public static final String ROOT_END="</root>";
    //<!DOCTYPE declaration
    public static final Pattern DOCTYPE_START_TAG = Pattern
            .compile("<!DOCTYPE[^<]+?>", COMMON_PATTERN_FLAGS);
    // Match doctype with root start end tag and content in between
    static final Pattern DOCTYPE_WITH_ROOT_START_END_TAG = Pattern
            .compile("<!DOCTYPE[^<]+?>\\s*?<root>(.*?)</root>", COMMON_PATTERN_FLAGS);
    // UI Hints namespace
    public static final Pattern UI_HINTS_NAMESPACE = Pattern.compile("\\s*xmlns:uiHint=\"[^>]*");
    
    public static final String START_AND_END_BODY_TAG = "<body class=\"oraZoneMap\"></body>";
    
    /**
     * Has no flags, so case matters, and class must be the first attribute, as in <body
     * class="oraZoneMap" />; START_AND_END_BODY_TAG is the open-and-close form of that tag.
     */
    public static final Pattern SELF_CLOSING_BODY_TAG = Pattern.compile("<\\s*body\\s*class=\"[^>]*\"\\s*/>");
    
    // pattern group numbering   
    static final int ORA_NAME_GROUP = 2;
    /**
     * Group numbers for ORA_ELEMENT_START: for oraField="a/b" preceded by a space, group 2 is
     * Field, group 3 the quote and group 4 a/b.
     */
    static final int ORA_QUOTE_GROUP= 3;
    static final int ORA_VALUE_GROUP = 4;
    
    /**
     * Last group of BODY_START_TAG, the text from after the onload attribute through the tag's
     * '>'.
     */
    static final int BODY_END_GROUP = 6;  
    
    //group numbers for the body start tag regular expression
    static final int BODY_ONLOAD_QUOTE_GROUP = 4;
    static final int BODY_ONLOAD_VALUE_GROUP = 5;
    static final int BODY_ONLOAD_GROUP = 3;
    static final int BODY_BEGIN_GROUP  = 1;
    static final int BODY_ATTRIBUTES_GROUP = 2;
    
    // pattern numbering for body tag.
    static final int BODY_BEGIN_TILL_ONLOAD_INCLUDING_QUOTES = 1;
    static final int BODY_QUOTE_TYPE = 2;
    static final int BODY_ONLOAD_VALUE = 3;
    static final int BODY_AFTER_ONLOAD_WITHOUT_QUOTE = 4;
    
    static final String TABLE_PROGRAM ="F1TCDCW";
    static final String CHAR_TYPE_PROGRAM="F1CVCDCW";
    
    //data download form
    static final String DATA_DOWNLOAD="DownloadData";    
    /**
     * A hidden form that posts multipart data; the servlet receives the values under the form name
     * dataDownload and the field names listName, userProfileXML and dataXML.
     */
    static final String DATA_DOWNLOAD_FORM="\n<div style=\"display: none;\">\n"
                                            +"<form method=\"post\" name=\"dataDownload\" action=\"xmlToCSVDataServlet\" enctype=\"multipart/form-data\">\n"
                                            +"<input type=\"text\" name=\"listName\"/>\n"
                                            +"<input type=\"text\" name=\"userProfileXML\"/>\n "
                                            +"<textarea name=\"dataXML\"></textarea>\n"
                                            +"</form>\n"
                                            +"</div>\n";
                                         
    //data upload iframe
    static final String DATA_UPLOAD="UploadData";   
    /**
     * A form posting with target="target_upload" loads its response into this hidden frame instead
     * of replacing the page.
     */
    static final String DATA_UPLOAD_IFRAME="\n<iframe style=\"visibility:hidden;display:none\" name=\"target_upload\" id=\"target_upload\" src=\"\"></iframe>\n";
    
    /**
     * keyboard_helper.js runs as parsed, and keyboard.js is deferred until parsing ends.
     */
    static final String UIMAP_EVENTS_JS="<script type=\"text/javascript\" src=\"js/keyboard_helper.js\"></script>\n"
                                        + "<script type=\"text/javascript\" src=\"code/keyboard.js\" defer=\"true\"></script>\n";
    
    /**
     * Built at class initialisation from JAVASCRIPT_INCLUDE_FILES and BODY_START, so edits to
     * those change this template; callers swap the five placeholder tokens for real values.
     */
    public static final String ERROR_MAP_HTML_TEMPLATE="<html lang=\"__LANGUAGE__\" dir=\"__LANGUAGEDIRECTION__\">"
            + "<head><title>__ERRORINFO__</title><head>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"cisDisabled.css\"/>\n" + JAVASCRIPT_INCLUDE_FILES
            + "</head>"
            + BODY_START
            + "<table summary=\"\" style=\"border-spacing: 4px;width:100%;\"><tr class=\"oraErrorText\">"
            + "<td><span id=\"zoneMapErrorMessage\" class=\"oraErrorText\">"
            + "__ERRMSG__"
            + "</span></td></tr></table></body>\n"
            + "<script type=\"text/javascript\">__INLINESCRIPT__\n"
            + "</script></html>";
    
    /**
     * The stylesheets come first, then the require loader before the helper script that is loaded
     * after it.
     */
    static final String OJET_CHART_INCLUDES = "\n"
    										+ "<link rel=\"stylesheet\" href=\"ojet/css/libs/oj/13.1.2/alta/oj-alta-min.css\" type=\"text/css\"/>\n"
    										+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"oraChart.css\"/>\n"
    										+ "<script  type=\"text/javascript\" src=\"ojet/js/libs/require/require.js\"></script>\n"
    										+ "<script type=\"text/javascript\" src=\"js/ojet_helper.js\"></script>";
    
    static final String OJET_CHART_MAPPING = "\n"
    										+ "<script type=\"text/javascript\">\n"
    										+ "ouaf.ui.OJETHelper.config({ \n"
    										+ "paths: {\n"
    										+ "'signals': 'libs/js-signals/signals.min',\n"
    										+ "'text': 'ojet/js/libs/require/text' \n"
    										+ "}\n"
    										+ "}, false); \n"
    										+ "</script>\n";
    
    static final String CIS_DISABLED_INCLUDE = "<link href=\"cisDisabled.css\" type=\"text/css\" rel=\"stylesheet\" />";
    
    /**
     * Opens a require call, whose callback receives the first four modules as oj, ko, $ and
     * ArrayDataProvider by position; the rest load without being bound. These fragments must be
     * joined as REQ, MAIN_START, BIND_START, TIMEOUT_START, then TIMEOUT_END, FUNC_END, MAIN_END,
     * each closer balancing its opener in reverse order.
     */
    static final String OJET_CHART_REQ = "<script type=\"text/javascript\">\n"
    									+ "require(['ojs/ojcore', 'knockout', 'jquery', 'ojs/ojarraydataprovider', 'ojs/ojknockout', 'ojs/ojchart', 'ojs/ojvalidation'\n"
    									+ "],\n";
    
    static final String OJET_CHART_FUNC_MAIN_START = "function(oj, ko, $, ArrayDataProvider)\n"
    									+ "{\n";
    
    static final String OJET_CHART_FUNC_BIND_START = "\n"
    										+ "$(document).ready(function() {";
    
    static final String OJET_CHART_FUNC_TIMEOUT_START = "\n"
										+ "setTimeout(function() {";
    
	/**
	 * Closes the setTimeout callback with a delay of 5 milliseconds.
	 */
	static final String OJET_CHART_FUNC_TIMEOUT_END = "\n"
										+ "}, 5);";
    
    static final String OJET_CHART_FUNC_END = "\n"
										+ "});";
    
    /**
     * Closes both the callback function and the require call opened by OJET_CHART_REQ.
     */
    static final String OJET_CHART_FUNC_MAIN_END = "\n"
			+ "});";
    
    /**
     * Starts with '.', so an element expression must come before it, and it leaves the listener
     * function and the call open, so a closing such as OJET_CHART_FUNC_END must follow. Only the
     * first selected value is passed on.
     */
    static final String OJET_CHART_FUNC_SELECT_ITEM = ".addEventListener('selectionChanged', function(event) { "
			+ "var element = event.target;"
			+ "var id = event.detail.value[0];"
			+ "oraChartNavigate(element, id);";
    
	/**
	 * The bindings read amountConverter from the Knockout binding context, so that name must exist
	 * there. The text starts with a space but ends without one, so whatever is appended after it
	 * needs its own leading space.
	 */
	static final String AMOUNT_CONVERTER = " value-formats.y.converter='[[ko.toJS(amountConverter)]]' "
			
			// Adding data formatting option
			+ " value-formats.value.scaling='none'"
			+ " value-formats.value.converter='[[ko.toJS(amountConverter)]]' "
			// Adding label formatting option
			+ " value-formats.label.scaling='none' "
			+ " value-formats.label.converter='[[ko.toJS(amountConverter)]]' "
			// Adding scaling of axis
			+ " x-axis.tick-label.scaling='none' "
			+ " y-axis.tick-label.scaling='none' "
			+ " y-axis.tick-label.converter='[[ko.toJS(amountConverter)]]'";

}
