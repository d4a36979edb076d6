package com.norritec.base.web.userMap;

import java.util.regex.Pattern;

/**
 * This class declares all constants used for UI MAP generation and Script
 * insertion.
 */
public final class Constants {
	/**
	 * XSL Parameter Name for the map XSL
	 */
	public static final String MAP_XSL = "MAP_XSL";
	public static final String XSLURL = "XSLURL";
	public static final String DISPLAY_OBJECT = "DISPLAY_OBJECT";
	public static final String UI_MAP = "UI_MAP";
	/**
	 * XML Parameter Name
	 */
	public static final String XML_PARAMETER = "XML_PARM";
	/**
	 * XML Parameter Prefix
	 */
	public static final String XML_PARM_PREFIX = "XML";
	/**
	 * XML Parameter label suffix
	 */
	public static final String XML_PARM_LABEL_SUFFIX = "LABEL";
	/**
	 * Parameter name for the global context
	 */
	public static final String GLOBAL_CONTEXT = "GLOBAL_CONTEXT";
	/**
	 * XSl Parameter Name for Derivation Script Array
	 */
	public static final String DERIVATION_SCRIPT = "DERIVATION_SCRIPT";

	/**
	 * XSl Parameter Name for zone vs UI Map mapping
	 */
	public static final String ZONE_HEADER_MAP = "ZONE_HEADER_MAP";
	/**
	 * XSl Parameter Name for zone type vs UI Map mapping
	 */
	public static final String ZONETYPE_HEADERMAP = "ZONETYPEHEADERMAP";

	/**
	 * XSl Parameter Name for banner menu mapping
	 */
	public static final String ZONEHEADER_MENU_MAP = "ZONEHEADER_MENU_MAP";

	/**
	 * XSl Parameter Name for Framework Actions
	 */
	public static final String FW_ACTIONS_MAP = "FW_ACTIONS_MAP";
	/**
	 * XSl Parameter Name for Visibility Script
	 */
	public static final String VISIBILITY_SCRIPT = "VISIBILITYSCRIPT";
	/**
	 * XSL Parameter for Override Header Map
	 */
	public static final String OVERRIDEHEADERMAP = "OVERRIDEHEADERMAP";
	/**
	 * XSL Parameter for Override actions
	 */
	public static final String OVERRIDE_IMPLEMENTOR_ACTIONS = "OVRD_IMPL_ACTION";
	/**
	 * XSl Parameter name to get "IMPLEMENTOR_ACTIONS"/"cCIF_ATA_ACTION" from Xsl
	 * Script
	 */
	public static final String IMPLEMENTOR_ACTIONS = "IMPLEMENTOR_ACTION";
	/**
	 * XSL Parameter for Audit Service Script
	 */
	public static final String AUDIT_SERVICE_SCRIPT = "AUDITSS";
	/**
	 * Business Object parameter
	 */
	public static final String BUSINESS_OBJECT_PARM = "bo";
	/**
	 * Business Service parameter
	 */
	public static final String BUSINESS_SERVICE_PARM = "bs";
	/**
	 * Service Script parameter
	 */
	public static final String SERVICE_SCRIPT_PARM = "ss";
	/**
	 * Name parameter
	 */
	public static final String NAME_PARM = "name";

	/**
	 * Target path parameter
	 */
	public static final String TARGET_PATH_PARM = "targetpath";
	/**
	 * Source Location parameter
	 */
	public static final String SOURCE_LOCATION_PARM = "sourceloc";
	/**
	 * Source path parameter
	 */
	public static final String SOURCE_PATH_PARM = "sourcepath";
	/**
	 * Derivation Service Script parameter
	 */
	public static final String DERIVATION_SERVICE_SCRIPT_PARM = "dss";

	/**
	 * Should invoke object parameter
	 */
	public static final String SHOULD_INVOKE_OBJECT = "shouldinvokeobject";
	/**
	 * Should invoke object path parameter
	 */
	public static final String INVOKE_OBJECT_PATH = "shouldinvokeobjectpath";
	/**
	 * Population Rule parameter
	 */
	public static final String POPULATION_RULE_PARM = "poprule";
	/**
	 * Business Service path parameter
	 */
	public static final String BS_PATH_PARM = "bspath";
	/**
	 * Business Object Path parameter
	 */
	public static final String BO_PATH_PARM = "bopath";
	/**
	 * Service Script Path parameter
	 */
	public static final String SS_PATH_PARM = "sspath";
	/**
	 * Spec parameter
	 */
	public static final String SPEC_PARM = "spec";
	/**
	 * Fragment parameter
	 */
	public static final String FRAGMENT_PARM = "fragment";
	/**
	 * Map Path parameter
	 */
	public static final String MAP_PATH_PARM = "mappath";
	/**
	 * Map parameter
	 */
	public static final String MAP_PARM = "map";
	/**
	 * Input parameter
	 */
	public static final String INPUT_PARM = "input";
	/**
	 * Output parameter
	 */
	public static final String OUTPUT_PARM = "output";
	/**
	 * Type parameter
	 */
	public static final String TYPE_PARM = "type";
	/**
	 * Action parameter
	 */
	public static final String ACTION_PARM = "action";
	/**
	 * Navigation Option parameter
	 */
	public static final String NAV_OPT_PARM = "navopt";
	/**
	 * Business Process Automation parameter
	 */
	public static final String BPA_PARM = "bpa";
	/**
	 * Icon parameter
	 */
	public static final String ICON_PARM = "icon";
	/**
	 * Label parameter
	 */
	public static final String LABEL_PARM = "label";
	/**
	 * Context parameter
	 */
	public static final String CONTEXT_PARM = "context";
	/**
	 * Class parameter
	 */
	public static final String CLASS_PARM = "class";
	/**
	 * Style parameter
	 */
	public static final String STYLE_PARM = "style";
	/**
	 * As Is parameter
	 */
	public static final String ASIS_PARM = "asis";
	/**
	 * equal sign declaration
	 */
	public static final String EQUAL = "=";
	/**
	 * Space literal
	 */
	public static final String SPACE = " ";
	/**
	 * Single Quotation literal
	 */
	public static final String SINGLE_QUOTE = "'";
	/**
	 * Double Quotation literal
	 */
	public static final String DOUBLE_QUOTE = "\"";

	/**
	 * Tokens replaced in ERROR_MAP_HTML_TEMPLATE, which is built from these constants.
	 */
	public static final String LANGUAGE_PLACEHOLDER = "__LANGUAGE__";
	public static final String LANGUAGE_DIR_PLACEHOLDER = "__LANGUAGEDIRECTION__";
	public static final String ERROR_MESSAGE_PLACEHOLDER = "__ERRMSG__";
	public static final String ERROR_INFO_PLACEHOLDER = "__ERRORINFO__";
	public static final String ERROR_INLINE_SCRIPT_PLACEHOLDER = "__INLINESCRIPT__";
	/**
	 * For JavaScript inclusion and Adjusting Zone height *
	 */
	static final String ZONE_MAP_INLINE_FUNCTION = "\n<script type=\"text/javascript\">oraConditonalHeightAdjustment();</script>\n";
	/**
	 * Same text as the first TITLE_TAG alternative. That pattern ignores case, so a matched group
	 * may differ from this in case.
	 */
	static final String MD_LABEL = "MdLabel";
	/**
	 * This content has all External JS include file included
	 */
	static final String JAVASCRIPT_INCLUDE_FILES = "<script type=\"text/javascript\" src=\"yui/utilities/utilities.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"code/common.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"code/userMapSupport.js\"></script>\n";
	/**
	 * Must stay identical to the third line of JAVASCRIPT_INCLUDE_FILES, minus its newline, or a
	 * text search for it will miss the include.
	 */
	static final String REMOVE_JS_INCLUDE_FROM_MAP = "<script type=\"text/javascript\" src=\"code/privateUserMapSupport.js\"></script>";

	// Metadata field constants
	// This list of strings will be used for identify an elements having these
	// patterns
	static final String SERVICE = "service";
	static final String LOOKUP = "lookup";
	static final String LOOKUPBO = "lookupBO";
	static final String TABLE = "table";
	static final String CHAR_TYPE = "charType";

	static final String SCRIPT_START_TAG_STRING = "\n<script type=\"text/javascript\" defer=\"true\">";
	static final String SCRIPT_END_TAG_STRING = "\n</script>";
	// This declaration give information on where we need start our script
	static final String MD_FIELD_IF_BLOCK = "\n if(!oraMdField) {\n\t var oraMdField = {};\n }";

	/**
	 * Joined with a field name, BRACES_OPEN, MD_FIELD_VALUE, a value, COMMA, HAS_DESCRLONG,
	 * COLON_SPACE, a flag, BRACES_CLOSE and SEMI_COLON, these give e.g. oraMdField['X']={
	 * fieldValue: 1, hasDescrLong: true };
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

	// Cache Schema Info
	static final String SCHEMA_INFO_DECLARATION = "\n    var oraSchemaInfo=";

	/**
	 * [$ORAZONEID] uses the bracket syntax that UI_MAP_PARAM matches.
	 */
	static final String SCHEMA_INFO_FOR_UI_MAP_DECLARATION = "\n    var oraSchemaInfo[$ORAZONEID]=";

	// Service BoMo screen Info
	static final String BOMO_INFO_DECLARATION = "\n    var oraBoMoInfo=";

	/**
	 * Leaves the if block open, so whatever appends the value must also close the brace. The form
	 * below declares the variable without a guard.
	 */
	static final String HELP_ICON_POSITION_IF_BLOCK = "\n if(!iconPosition) {\n\t var iconPosition = ";
	static final String HELP_ICON_POSITION = "\n    var iconPosition = ";

	/**
	 * Same open-brace rule as HELP_ICON_POSITION_IF_BLOCK.
	 */
	static final String HELP_ICON_LOCATION_IF_BLOCK = "\n if(!iconLocation) {\n\t var iconLocation = ";
	static final String HELP_ICON_LOCATION = "\n    var iconLocation = ";

	/**
	 * Shared by most patterns below. Matching ignores case, with Unicode case folding, and DOTALL
	 * lets '.' match line breaks, so tags spread over several lines still match.
	 */
	static final int COMMON_PATTERN_FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE;
	/**
	 * Group 1 is MdLabel, Field or Label, group 2 the opening quote, group 3 the attribute value
	 * and group 4 the title text. The \2 backreference forces the closing quote to equal the
	 * opening one. For example, <title oraLabel='A'>B</title> gives 3="A" and 4="B".
	 */
	static final Pattern TITLE_TAG = Pattern.compile("<title\\s*?ora(MdLabel|Field|Label)=(\"|')([^<]*?)\\2\\s*?>(.*?)</title\\s*?>",
			COMMON_PATTERN_FLAGS);
	/**
	 * Only whitespace between the tags counts as empty.
	 */
	static final Pattern EMPTY_TITLE_TAG = Pattern.compile("<title>\\s*</title>", COMMON_PATTERN_FLAGS); // Matches title tag with empty content.

	static final Pattern EMPTY_TITLE_TAG_SELF_CLOSE = Pattern.compile("<title\\s*/\\s*>", COMMON_PATTERN_FLAGS); // Matches title tag which
	// is closed immediately by
	// a self close.

	static final String TITLE_INFO_DECLARATION = "\n    var oraTitle=";

	static final String DOCTYPE = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n";
	static final String HEAD_START = "<head>\n";
	/**
	 * Ends with no href and no closing '>', so the caller must append both.
	 */
	static final String LINK1 = "<link rel=\"stylesheet\" type=\"text/css\" ";
	static final String LINK2 = "<link rel=\"stylesheet\" type=\"text/css\" href=\"cisEnabled.css\"/>\n";
	/**
	 * Only the first two includes of JAVASCRIPT_INCLUDE_FILES, with no trailing newline.
	 */
	static final String EXTERNAL_JS = "<script type=\"text/javascript\" src=\"yui/utilities/utilities.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"code/common.js\"></script>";
	static final String HEAD_END = "</head>";
	static final String BODY_START = "<body>\n";
	static final String BODY_HTML_END = "</body></html>";
	static final String TITLE_START = "<title>";
	static final String TITLE_END = "</title>";
	static final String BODY_ORA_INTIALIZE_USER_MAP = "<body onload=\"oraInitializeUserMap();\" >";

	/**
	 * Group 1 is "<xml" plus its attributes. Group 3 is set for ">" and group 4 for "/>", which
	 * tells an open data island from a self-closed one.
	 */
	static final Pattern XML_START_TAG = Pattern.compile("(<(xml)[^<]*?)(?:(>)|(/>))", COMMON_PATTERN_FLAGS);

	/**
	 * \G pins the search to where the previous match on the same Matcher ended, or to the region
	 * start, so it only finds a closing tag that follows that point.
	 */
	static final Pattern XML_END_TAG_INCLUDING_CONTENT = Pattern.compile("\\G.*?(</xml\\s*>)", COMMON_PATTERN_FLAGS);

	/**
	 * Group 1 is the opening "<body" text, 2 the whole onload attribute, 3 "onload=" with its
	 * quote, 4 the quote, 5 the handler and 6 the rest through '>'. The \4 backreference ends the
	 * handler at its matching quote, and a handler containing '$' cannot match group 5.
	 */
	static final Pattern BODY_START_TAG = Pattern
			.compile("(<body.*?)(\\s(onload\\s*?=\\s*?([\"']))([^$]*?)\\4)*(.*?>)", COMMON_PATTERN_FLAGS);

	// Body tag with an onload handler
	static final Pattern BODY_WITH_ONLOAD = Pattern
			.compile("(<body.*?\\s.*onload\\s*?=\\s*?([\"']))([^$]*?)\\2(.*>)", COMMON_PATTERN_FLAGS);
	/**
	 * Group 1 is the tag without '>' and group 2 its attributes. The match is lazy, so it stops at
	 * the first '>'.
	 */
	static final Pattern BODY_TAG = Pattern.compile("(<body\\s?(.*?))>", COMMON_PATTERN_FLAGS);

	/**
	 * Accepts whitespace before the '>'.
	 */
	static final Pattern BODY_END_TAG = Pattern.compile("</body\\s*?>", COMMON_PATTERN_FLAGS);

	/**
	 * Matches attributes whose names start with ora. For example, ` oraField="a/b"` gives name
	 * "Field", quote '"' and value "a/b". Group 1 also holds the leading whitespace and any spaces
	 * after the opening quote.
	 */
	static final Pattern ORA_ELEMENT_START = Pattern.compile("(\\sora(\\w*)\\s*?=\\s*?([\"'])\\s*)([^$]*?)\\3",
			COMMON_PATTERN_FLAGS);

	/**
	 * For example, "[$ORAZONEID]" gives group 1 "ORAZONEID".
	 */
	static final Pattern UI_MAP_PARAM = Pattern.compile("\\[\\$(\\w*?)\\]", COMMON_PATTERN_FLAGS);

	/**
	 * Pattern which identifies server side "current date time" statements in user
	 * map scripts.
	 */
	static final Pattern CURRENT_DATE_TIME = Pattern.compile("\\\\x5B\\\\x24(\\w*?)\\\\x5D", COMMON_PATTERN_FLAGS);

	/**
	 * Pattern corresponding only to the data island text area.
	 */
	static final Pattern TEXTAREA_DATA_ISLAND = Pattern
			.compile("(<\\s*?textarea.*id=[\"']oraDataIslandTextArea[\"'].*?>)(.*?)(</\\s*?textarea\\s?>)",
					COMMON_PATTERN_FLAGS | Pattern.MULTILINE);

	/**
	 * Pattern which matches self-closed XML data islands with no content.
	 */
	static final Pattern XML_DATA_ISLAND_WITH_NO_CONTENT = Pattern.compile("<\\s*?xml[^/]*?/\\s*>",
			COMMON_PATTERN_FLAGS | Pattern.MULTILINE);

	/**
	 * Lazy, so each match ends at the first closing xml tag. Group 1 is the island content.
	 */
	static final Pattern XML_DATA_ISLAND = Pattern.compile("<\\s*?xml.*?>(.*?)</\\s*?xml\\s*?>",
			COMMON_PATTERN_FLAGS | Pattern.MULTILINE);

	public static final String ROOT_START = "<root>";
	public static final String ROOT_END = "</root>";
	public static final Pattern DOCTYPE_START_TAG = Pattern.compile("<!DOCTYPE[^<]+?>", COMMON_PATTERN_FLAGS);
	/**
	 * Group 1 is the content between <root> and </root> after the doctype.
	 */
	static final Pattern DOCTYPE_WITH_ROOT_START_END_TAG = Pattern.compile("<!DOCTYPE[^<]+?>\\s*?<root>(.*?)</root>",
			COMMON_PATTERN_FLAGS);

	/**
	 * Uses no shared flags, so it is case-sensitive. [^>]* runs up to the tag's '>', taking in any
	 * attributes after the declaration as well.
	 */
	public static final Pattern UI_HINTS_NAMESPACE = Pattern.compile("\\s*xmlns:uiHint=\"[^>]*");

	/**
	 * Case-sensitive, and requires class to be the first attribute.
	 */
	public static final Pattern SELF_CLOSING_BODY_TAG = Pattern.compile("<\\s*body\\s*class=\"[^>]*\"\\s*/>");
	public static final String START_AND_END_BODY_TAG = "<body class=\"oraZoneMap\"></body>";

	// Group positions within the preceding regular expressions.
	static final int ORA_NAME_GROUP = 2;
	/**
	 * Group numbers for ORA_ELEMENT_START.
	 */
	static final int ORA_QUOTE_GROUP = 3;
	static final int ORA_VALUE_GROUP = 4;

	/**
	 * Group numbers in BODY_START_TAG, as are the three onload groups below.
	 */
	static final int BODY_END_GROUP = 6;

	static final int BODY_ONLOAD_QUOTE_GROUP = 4;
	static final int BODY_ONLOAD_VALUE_GROUP = 5;
	static final int BODY_ONLOAD_GROUP = 3;
	static final int BODY_BEGIN_GROUP = 1;
	/**
	 * Group number in BODY_TAG, not BODY_START_TAG.
	 */
	static final int BODY_ATTRIBUTES_GROUP = 2;

	/**
	 * Groups of BODY_WITH_ONLOAD: 1 runs through the opening quote, 2 is the quote, 3 the handler,
	 * and 4 runs from after the closing quote through the last '>' that the greedy .* reaches.
	 */
	static final int BODY_BEGIN_TILL_ONLOAD_INCLUDING_QUOTES = 1;
	static final int BODY_QUOTE_TYPE = 2;
	static final int BODY_ONLOAD_VALUE = 3;
	static final int BODY_AFTER_ONLOAD_WITHOUT_QUOTE = 4;

	// TODO: Values are hard coded
	static final String TABLE_PROGRAM = "F1TCDCW";
	static final String CHAR_TYPE_PROGRAM = "F1CVCDCW";
	static final String DATA_DOWNLOAD = "DownloadData";
	/* Data download form is a hidden element which keeps required fields */
	static final String DATA_DOWNLOAD_FORM = "\n<div style=\"display: none;\">\n" + "<form method=\"post\" "
			+ "name=\"dataDownload\" action=\"xmlToCSVDataServlet\" enctype=\"multipart/form-data\">\n"
			+ "<input type=\"text\" name=\"listName\"/>\n"
			+ "<input type=\"text\" name=\"userProfileXML\"/>\n <textarea name=\"dataXML\"></textarea>\n" + "</form>\n"
			+ "</div>\n";

	static final String DATA_UPLOAD = "UploadData";

	/* For uploading the data we will post data to an Iframe from a form */
	static final String DATA_UPLOAD_IFRAME = "\n<iframe style=\"visibility:hidden;display:none\" "
			+ "name=\"target_upload\" id=\"target_upload\" src=\"\"></iframe>\n";

	static final String UIMAP_EVENTS_JS = "<script type=\"text/javascript\" src=\"yui/yahoo-dom-event/yahoo-dom-event.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"code/keyboard.js\"></script>\n";

	/**
	 * The direction placeholder appears twice, as the dir attribute and as the stylesheet query
	 * string, so every occurrence must be replaced, not just the first.
	 */
	public static final String ERROR_MAP_HTML_TEMPLATE =
				  "<html lang=\"" + LANGUAGE_PLACEHOLDER + "\" "
				+ "dir=\"" + LANGUAGE_DIR_PLACEHOLDER + "\">"
				+ "<head><title>" + ERROR_INFO_PLACEHOLDER + "</title><head>\n"
				+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"cisDisabled.css?" + LANGUAGE_DIR_PLACEHOLDER + "\"/>\n"
				+ LINK2 + JAVASCRIPT_INCLUDE_FILES
				+ "</head>"
				+ "<body>\n"
				+ "<table summary=\"\" width=\"100%\" cellspacing=\"4\">"
				+ "<tr class=\"oraErrorText\"><td><span id=\"zoneMapErrorMessage\" class=\"oraErrorText\">" + ERROR_MESSAGE_PLACEHOLDER + "</span></td></tr>"
				+ "</table>"
				+ "</body>\n"
				+ "<script type=\"text/javascript\" defer=\"true\">" + ERROR_INLINE_SCRIPT_PLACEHOLDER + "\n</script>"
				+ "</html>";

	/**
	 * Holds constants only and is never instantiated.
	 */
	private Constants() {
	}
}
