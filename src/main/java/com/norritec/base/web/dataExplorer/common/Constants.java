/*
 * String and integer constants for the data explorer: parameter keywords, short parm names, SQL
 * operator tokens, column and filter prefixes, data, filter and column type codes, punctuation,
 * paging, record-count, visual option and chart attribute names. All members are static and the
 * class holds no instance state. The only work done at run time is the static initializer that
 * fills SQL_LABELS when the class is first loaded. Several names share one value (for example
 * "type", "msg", "navopt", "icon", "C", "H"), so code that compares by value cannot tell those
 * names apart.
 */
package com.norritec.base.web.dataExplorer.common;

import java.util.Arrays;
import java.util.List;

/**
 * Fields with literal or concatenated-literal initializers are compile-time constants that callers
 * copy in, so changing one needs the using classes recompiled; SQL_LABELS and CHART_TYPE_VAL are
 * built when the class loads and are read at run time.
 */
public class Constants {

	
	
	/*
	 * Parmater keywords;
	 */
	public final static String ZONE_CD = "ZONE_CD";
	public final static String PORTAL_CD = "PORTAL_CD";
	/**
	 * The value carries an SS prefix the field name lacks, so the key text is SSINPUT_VALUES.
	 */
	public final static String INPUT_VALUES = "SSINPUT_VALUES";
	public final static String USE_INPUT_SEQ_SW = "USE_INPUT_SEQ_SW";
	public final static String NUMBER_OF_ROW_TO_EXPORT = "ROWSTOEXPORT";
	public final static String NAVIGATION_OPTION = "NAVIGATIONOPTION";
	public final static String TIME_OUT_PERIOD = "TIMEOUTPERIOD";
	public final static String XSL_URL = "XSLURL";
	public final static String SERVICE = "SERVICE";
	public final static String CLASS_NAME = "CLASSNAME";
	public final static String CURRENCY_CD = "CURRENCY_CD";
	/**
	 * A suffix string that starts with an underscore; for example ZONE_CD + SUFFIX_VALUE yields
	 * ZONE_CD_VALUE.
	 */
	public final static String SUFFIX_VALUE = "_VALUE";
	public final static String PAGINATION_ENABLE = "PAGING";
	public final static String NUMBER_OF_ROWS = "NBROFROWS";
	public final static String NUMBER_OF_ROW_TO_RETRIEVE = "SQLROWNUM";
	public final static String HIDDENEMPTY = "HIDDENEMPTY";
	public final static String NOSQLEXECUTE = "NOSQLEXECUTE";
	/**
	 * Same text as DATA_QUERY below, so both names give one key.
	 */
	public final static String ISDATAQUERY = "ISDATAQUERY";
	public final static String INITIALDISPLAY = "INITIALDISPLAY";
	/**
	 * Also starts with an underscore, so ZONE_CD + SUFFIX_SEQ yields ZONE_CD_SEQ.
	 */
	public final static String SUFFIX_SEQ = "_SEQ";
	public final static String NO_LABEL_DEFINED = "NO_LABEL_DEFINED";
	public final static String FILTER_CRITERIA = "FILTER_CRITERIA";
	public final static String FILTER_TEST = "FILTERTEST";
	public final static String REPORT_HEIGHT = "REPORTHEIGHT";
	public final static String DESCR_AREA_DISPLAY = "DESCRAREADISPLAY";	
	public final static String ROW_NUM_COL_DISPLAY = "ROWNUMCOLDISPLAY";
	public final static String ALLOWCOLSORT = "ALLOWCOLSORT";
	public final static String VISIBILITY_SCRIPT = "VISIBILITYSCRIPT";
	public final static String CONFIG_AREA_DISPLAY = "CONFIGAREADISPLAY";
	public final static String FILTER_LOCATION = "FILTERAREAPLACEMENT";
	
	
	public final static String DATA_QUERY = "ISDATAQUERY";
	public final static String MULTI_QUERY = "ISMULTIQUERY";	
	public final static String OUTPUT_CLASSNAME = "OUTPUTCLASSNAME";
	public final static String FILTER_UI_MAP = "FILTERUIMAP";
	public final static String OVERRIDE_HEADER_MAP = "OVERRIDEHEADERMAP";
	public final static String OVERRIDE_IMPLEMENTOR_ACTIONS = "OVRD_IMPL_ACTION";
	public final static String IMPLEMENTOR_ACTIONS = "IMPLEMENTOR_ACTION";
	public final static String MULTI_SELECT_ACTION = "MULTI_SEL_ACTION";
	public final static String MULTI_SELECT = "MULTI_SELECT";
	public final static String SOURCE_LOCATION_PARM = "sourceloc";
	public static final String AUDIT_SERVICE_SCRIPT = "AUDITSS";
	public static final String ZONE_HEADER_MAP = "ZONE_HEADER_MAP";
	public static final String ZONETYPEHEADERMAP = "ZONETYPEHEADERMAP";
	public static final String ZONEHEADER_MENU_MAP = "ZONEHEADER_MENU_MAP";
	public static final String FW_ACTIONS_MAP = "FW_ACTIONS_MAP";
	/* Record count display*/
	public static final String RECORD_COUNT_DISPLAY = "RECORDCOUNTDISPLAY";
	
	/* Visual options parms */
	public static final String VISUAL_OPTIONS = "VISUAL_OPTION";
	/**
	 * VISUAL_OPTIONS is a prefix of both names below, so a startsWith test on VISUAL_OPTION
	 * matches all three values.
	 */
	public static final String VISUAL_OPTION_CHART = "VISUAL_OPTION_CHART";
	public static final String  VISUAL_OPTION_MAP = "VISUAL_OPTION_MAP";
	
	// Parm names;
	public final static String ACTION_PARM = "action";
	/**
	 * Same value as NAVIGATION_OPTION_PARM further down, so the two names are interchangeable.
	 */
	public final static String NAV_OPT_PARM = "navopt";
	public final static String CLASS_PARM = "class";
	public final static String STYLE_PARM = "style";
	public final static String ASIS_PARM = "asis";
	
	/**
	 * ">=" begins with ">", and "<>" and "<=" begin with "<", so matching text against these one
	 * at a time with the shorter token first stops at the single-character one.
	 */
	public final static String ADD_OPERATOR = "+";
	public final static String SUBTRACT_OPERATOR = "-";
	public final static String MULTIPLY_OPERATOR = "*";
	public final static String DIVIDE_OPERATOR = "/";
	public final static String POWER_OPERATOR = "**";
	public final static String EQUAL_OPERATOR = "=";
	public final static String NOT_EQUAL_OPERATOR = "<>";
	public final static String GREATER_THAN_OPERATOR = ">";
	public final static String LESS_THAN_OPERATOR = "<";
	public final static String GREATER_THAN_EQUAL_OPERATOR = ">=";
	public final static String LESS_THAN_EQUAL_OPERATOR = "<=";
	public final static String IN_OPERATOR = "IN";
	/**
	 * Holds a space, so splitting text on SPACE turns this operator into two tokens, NOT and IN.
	 */
	public final static String NOT_IN_OPERATOR = "NOT IN";
	public final static String LIKE_OPERATOR = "LIKE";
	public final static String BETWEEN_OPERATOR = "BETWEEN";
	/**
	 * Both keywords include a space on each side, so "A = 1" + AND_KEYWORD + "B = 2" gives "A = 1
	 * AND B = 2" with no further separator.
	 */
	public final static String AND_KEYWORD = " AND ";
	public final static String OR_KEYWORD = " OR ";
	public final static String NOT_AVAILABLE = "n/a";
	public final static String COL_VALUE = "COL_VALUE";
	public final static String RAW_VALUE = "RAW_VALUE";
	public final static String HTML_BLANK = "&nbsp";
	public final static String NON_STANDARD = "NS";
	public final static String LOW_KEYWORD = "LOW";
	public final static String HIGH_KEYWORD = "HIGH";
	
	
	/**
	 * Single-letter prefixes that repeat other constants here: COLUMN_PREFIX and PAGING_KEY_PREFIX
	 * are both C, HIDDEN_FILTER_PREFIX and PAGE_HIGH_SUFFIX are both H, and FILTER_PREFIX equals
	 * F_LABEL, so a letter alone does not show which set it came from.
	 */
	public final static String FILTER_PREFIX = "F";
	public final static String HIDDEN_FILTER_PREFIX = "H";
	public final static String COLUMN_PREFIX = "C";
	public final static String POST_PROCESSING_COLUMN_PREFIX = "P";
	public final static String ZONE_CODE_PREFIX = "Z";
	public final static String SQL = "SQL";
	/**
	 * Built by concatenating SQL, giving SQLCOND; SQL_BROADCAST_INFO and SEARCH_RESULT_INFO follow
	 * the same pattern (SQLBDC, SQLSRI), so changing SQL changes all three, while SQL_STMT_PARM
	 * keeps its own literal.
	 */
	public final static String SQL_CONDITION = SQL + "COND";
	public final static String DISPLAY_COLUMNS = "DISPLAYCOLS";
	public final static String SQL_BROADCAST_INFO = SQL + "BDC";
	public final static String SEARCH_RESULT_INFO = SQL + "SRI";
	public final static String COLUMN = "COL";
	public final static String POST_PROCESSING_COLUMN = "PPCOL";
	/**
	 * Starts with a hyphen, unlike the underscore used by SUFFIX_VALUE and SUFFIX_SEQ.
	 */
	public final static String LABEL_SUFFIX = "-LABEL";
	
	public static final String LANGUAGE = "LANGUAGE";
	public static final String USERID = "USERID";
	public static final String INSTALLATION_TIMEZONE = "INSTALLATION-TIMEZONE";
	
	/**
	 * ASCENDING equals A_LABEL, and DESCENDING equals both DATE_DATA_TYPE and D_LABEL.
	 */
	public static final String ASCENDING = "A";
	public static final String DESCENDING = "D";
	public static final String MSG_CAT = "MSGCAT";
	public static final String MSG_NBR = "MSGNBR";
	public static final String NO_FUNCTION = "";
	public static final String SUM = "SUM";
	public static final String MAX = "MAX";
	public static final String MIN = "MIN";
	public static final String AVG = "AVG";
	public static final String TOT = "TOT";
	public static final String ACC = "ACC";
	
	/**
	 * TABLE_PARM is the single letter t, while TABLE_NAME_PARM below is the longer word table, so
	 * the two are distinct values.
	 */
	public static final String TABLE_FIELD_PARM = "tf";
	public static final String TABLE_PARM = "t";
	public static final String FIELD_PARM = "f";
	public static final String FUNCTION_PARM = "func";
	public static final String SET_FUNCTION_PARM = "setfunc";
	public static final String EDIT_MASK_PARM = "mask";
	public static final String LABEL_PARM = "label";
	public static final String CURRENCY_PARM = "cur";
	public static final String DECIMAL_PLACES_PARM = "dec";
	public static final String DISPLAY_FORMAT_PARM = "char";
	/**
	 * The same text msg is also held by EMPTY_STATE_MESSAGE, NO_SQL_MESSAGE and
	 * RECORD_COUNT_DISPLAY_TYPE_SHOW_MSG.
	 */
	public static final String MESSAGE_PARM = "msg";
	public static final String DEFAULT_PARM = "default";
	
	public static final String NAVIGATION_OPTION_PARM = "navopt";
	public static final String CONTEXT_PARM = "context";
	public static final String TEMPSTORAGE_PARM = "tempstorage";
	
	public static final String SORT_ORDER_PARM = "order";
	public static final String BPA_PARM = "bpa"; 
	public static final String DESCRIPTION_FIELD_PARM = "descfield";
	public static final String FK_REFERENCE_PARM = "fkref";
	
	/**
	 * PAGING_TYPE, CHART_TYPE and CHART_COMBO_TYPE hold this same text, type.
	 */
	public static final String TYPE_PARM = "type";
	public static final String TYPE_PARM_HIDDEN_FILTER = "hidden_filter_type";
	public static final String SOURCE_PARM = "source";
	public static final String LOOKUP_PARM = "lookup";
	public static final String NAME_PARM = "name";
	public static final String SEARCH_FIELD_PARM = "searchfield";
	public static final String SPEC_PARM = "spec";
	
	public static final String SQL_COLUMN_PARM = "sqlcol";
	public static final String BUSINESS_OBJECT_PARM = "bo"; 
	public static final String BUSINESS_SERVICE_PARM = "bs"; 
	public static final String SERVER_SCRIPT_PARM = "ss"; 
	public static final String INPUT_PARM = "input"; 
	public static final String OUTPUT_PARM = "output"; 
	/**
	 * PAGING_ICON and PAGING_DISPLAY_ICON hold this same text, icon.
	 */
	public static final String ICON_PARM = "icon"; 
	public static final String POPULATION_RULE_PARM = "poprule";
	/**
	 * The two values of POPULATION_RULE_PARM are lower-case single letters, and String.equals is
	 * case sensitive, so "R" would match neither.
	 */
	public static final String POPULATION_RULE_REQUIRED = "r";
	public static final String POPULATION_RULE_OPTIONAL = "o";
	public static final String DATA_SOURCE_PARM = "datasource";
	/**
	 * Lower-case single-letter values for DATA_SOURCE_PARM.
	 */
	public static final String DATA_SOURCE_GLOBAL_CONTEXT = "g";
	public static final String DATA_SOURCE_BROADCAST = "b";
	/**
	 * EMPTY_STATE_PARM and NO_SQL_PARM each have two values, and both sets use msg for their
	 * message choice.
	 */
	public static final String EMPTY_STATE_EMPTY = "empty";
	public static final String EMPTY_STATE_MESSAGE = "msg";
	public static final String NO_SQL_IGNORE = "ignore";
	public static final String NO_SQL_MESSAGE = "msg";
	
	public static final String COLOR_PARM = "color";
	public static final String BACKGROUND_COLOR_PARM = "bgcolor";
	public static final String WIDTH_PARM = "width";
	public static final String SUPPRESS_PARM = "suppress";
	
	public static final String SUPPRESS_EXPORT_PARM = "suppressexport";
	public static final String SUPPRESS_SEARCH_PARM = "suppresssearch";
	public static final String SERVICE_PARM = "service";
	public static final String LIST_PARM = "list";
	public static final String LIST_DESC_PARM = "listdesc";
	public static final String LIST_BROADCAST_PARM = "listbroadcast";
	public static final String TABLE_NAME_PARM = "table";
	public static final String CHAR_TYPE_PARM = "chartype";
	public static final String DIVIDE_PARM = "divide";
	public static final String LIKEABLE_PARM = "likeable";
	/**
	 * Upper case, unlike the other parm names, and equal to the SQL constant.
	 */
	public static final String SQL_STMT_PARM = "SQL";
	public static final String DRAGDROP_AREA_PARM = "dragdroparea";
	public static final String FILTER_AREA_PARM = "filterarea";
	
	public static final String DECIMAL_PARM = "decimal";
	public static final String XPATH_PARM = "xpath";
	public static final String FORMULA_PARM = "formula";
	public static final String EMPTY_STATE_PARM = "emptystate";
	public static final String NO_SQL_PARM = "nosql";
	public static final String ZONECODE_PARM = "zone";
	public static final String OPERATION_PARM = "oper";
	
	public static final String SINGLE_QUOTE = "'";
	public static final String DOUBLE_QUOTE = "\"";
	/**
	 * Two single-quote characters, the same as SINGLE_QUOTE + SINGLE_QUOTE.
	 */
	public static final String DOUBLE_SINGLE_QUOTE = "''";
	public static final String SPACE = " ";
	public static final String EQUAL = "=";
	public static final String PERIOD = ".";
	public static final String DOLLAR = "$";
	public static final String ROUND = "r";
	public static final String COLON = ":";
	public static final String COMMA = ",";
	/**
	 * HYPHEN, MINUS and SUBTRACT_OPERATOR are all "-", and PLUS equals ADD_OPERATOR.
	 */
	public static final String HYPHEN = "-";
	public static final String PLUS = "+";
	public static final String MINUS = "-";
	public static final String ROUND_OPEN_BRACKET = "(";
	public static final String ROUND_CLOSE_BRACKET = ")";
	public static final String CURLY_OPEN_BRACKET = "{";
	public static final String CURLY_CLOSE_BRACKET = "}";
	public static final String OPEN_BRACKET = "[";
	public static final String CLOSE_BRACKET = "]";
	public static final String SLASH = "/";
	public static final String NUMBER_VARIABLE = "9";
	public static final String ZERO_VARIABLE = "0";
	/**
	 * A set of seven single characters, not a token: a test such as
	 * ARITHMETIC_OPERATORS.indexOf(c) >= 0 finds "*" and "^", and the two-character POWER_OPERATOR
	 * is not one of its entries.
	 */
	public static final String ARITHMETIC_OPERATORS = "+-*/()^";
	
	/**
	 * Single-letter data type codes; the DATA_TYPE_ constants below spell the same kinds out in
	 * full.
	 */
	public static final String STRING_DATA_TYPE = "S";
	public static final String NUMBER_DATA_TYPE = "N";
	public static final String DATE_DATA_TYPE = "D";
	
	/**
	 * Five of these share their text with a DATA_TYPE_ constant (STRING, MONEY, DATE, DATE/TIME,
	 * NUMBER), and FILTER_TYPE_FK_REF equals COLUMN_TYPE_FK_REF.
	 */
	public static final String FILTER_TYPE_STRING = "STRING";
	public static final String FILTER_TYPE_MONEY = "MONEY";
	public static final String FILTER_TYPE_FK_REF = "FKREF";
	public static final String FILTER_TYPE_DATE = "DATE";
	/**
	 * The value includes a slash, so splitting it on SLASH gives DATE and TIME.
	 */
	public static final String FILTER_TYPE_DATETIME = "DATE/TIME";
	
	public static final String FILTER_TYPE_LOOKUP = "LOOKUP";
	public static final String FILTER_TYPE_NUMBER = "NUMBER";
	public static final String FILTER_TYPE_SERVICE = "SERVICE";
	
	public static final String FILTER_TYPE_TABLE = "TABLE";
	public static final String FILTER_TYPE_CHARTYPE = "CHARTYPE";
	public static final String FILTER_TYPE_ASIS = "ASIS";
	
	
	public static final String DATA_TYPE_STRING = "STRING";
	public static final String DATA_TYPE_MONEY = "MONEY";
	public static final String DATA_TYPE_DATE = "DATE";
	public static final String DATA_TYPE_TIME = "TIME";
	public static final String DATA_TYPE_DATETIME = "DATE/TIME";
	public static final String DATA_TYPE_NUMBER = "NUMBER";
	
	/**
	 * Upper-case column type codes; FORMULA, SETFUNC, ICON and FKREF are the upper-case forms of
	 * parm names or values found above.
	 */
	public static final String COLUMN_TYPE_SPECIFIED = "SPECIFIED";
	public static final String COLUMN_TYPE_FORMULA = "FORMULA";
	public static final String COLUMN_TYPE_SETFUNCTION = "SETFUNC";
	public static final String COLUMN_TYPE_ICON = "ICON";
	public static final String COLUMN_TYPE_FK_REF = "FKREF";
	public static final String COLUMN_TYPE_SQL_COLUMN = "SQLCOL";
	public static final String COLUMN_TYPE_BUSINESS_OBJECT_ELEMENT = "BO";
	public static final String COLUMN_TYPE_BUSINESS_SERVICE_ELEMENT = "BS";
	public static final String COLUMN_TYPE_SERVICE_SCRIPT_ELEMENT = "SS";
	public static final String COLUMN_TYPE_MESSAGE = "MSG";
	
	public static final String PRE_PROCESS_SS =  "PRE_PROCESS_SS";
	public static final String AVAILABLE_PARM = "available";
	
	public static final String POSITION_PARM = "position";
	public static final String SCRIPT_PARM = "script";
	public static final String REFRESH_PARM = "refresh";
	
	/**
	 * The same ten letters, in the same order, that the static block writes into SQL_LABELS.
	 */
	public static final String A_LABEL = "A";
	public static final String B_LABEL = "B";
	public static final String C_LABEL = "C";
	public static final String D_LABEL = "D";
	public static final String E_LABEL = "E";
	public static final String F_LABEL = "F";
	public static final String G_LABEL = "G";
	public static final String H_LABEL = "H";
	public static final String I_LABEL = "I";
	public static final String J_LABEL = "J";
	
	/**
	 * Data Explorer Specific Key word which can be used in Zone and Portal Parms  
	 */
		public final static String KEY_WORD_LANGUAGE = "language";
		public final static String KEY_WORD_USERID = "userid";
		public final static String KEY_WORD_USER_TZ = "usertimezone";
		public final static String KEY_WORD_INSTALLATION_TZ = "installationtimezone";
		public final static String KEY_WORD_ZONE = "zone";
		public final static String KEY_WORD_PORTAL = "portal";
		
		public static final String ALLOW_ROW_SERVICE_SCRIPT = "ALLOW_ROW_SS";
	
	
	/**
	 * Sets the length of SQL_LABELS; the static block writes indexes 0 to 9, so a value below 10
	 * makes class loading fail with ExceptionInInitializerError, and a value above 10 leaves the
	 * extra slots null.
	 */
	public static final int MAX_SQL_STATEMENTS = 10;
	public static final int NUMBER_AMOUNT_COLUMNS = 20;
	public static final int NUMBER_POST_PROCESS_COLUMNS = 10;
	/**
	 * Created with ten null slots and filled by the static block below during class
	 * initialization, which finishes before other classes can read the field.
	 */
	public static final String[] SQL_LABELS = new String[MAX_SQL_STATEMENTS];
	
	static {
		// Index i holds the letter for the i-th SQL statement: index 0 is A and index 9 is J,
		// matching A_LABEL to J_LABEL.
		SQL_LABELS[0] = "A";
		SQL_LABELS[1] = "B";
		SQL_LABELS[2] = "C";
		SQL_LABELS[3] = "D";
		SQL_LABELS[4] = "E";
		SQL_LABELS[5] = "F";
		SQL_LABELS[6] = "G";
		SQL_LABELS[7] = "H";
		SQL_LABELS[8] = "I";
		SQL_LABELS[9] = "J";
	}
	/**
	 * The mnemonic is lower case, while the four keys after it are upper case with underscores.
	 */
	public static final String ENCRYPTION_MNEMONIC = "encrypt";
	public static final String ENCRYPTION_FIELD_NAME = "FLD_NAME";
	public static final String ENCRYPTION_TABLE_NAME = "TBL_NAME";
	public static final String ENCRYPTION_WHERE_FIELD_NAME = "WHERE_FIELD";
	public static final String ENCRYPTION_WHERE_FIELD_VALUE = "WHERE_VALUE";
	
	/*************************************************** 
	 * DE Paging specific plug / XML / XSL parms 
	 ***************************************************/
	// Paging specific parm in the plug;
	public static final String PAGING_TYPE="type";
	public static final String PAGING_ALIGN="align";
	public static final String PAGING_LOCATION="location";
	public static final String PAGING_DISPLAY="display";
	public static final String PAGING_ICON="icon";
		
	//attributes
	public static final String PAGING_TYPE_PAGE="page";
	public static final String PAGING_TYPE_APPEND="append";
	
	public static final String PAGING_ALIGN_RIGHT="right";
	public static final String PAGING_ALIGN_LEFT="left";
	
	public static final String PAGING_LOCATION_TOP="top";
	public static final String PAGING_LOCATION_BOTTOM="bottom";
	
	public static final String PAGING_DISPLAY_BUTTON="button";
	public static final String PAGING_DISPLAY_LINK="link";
	/**
	 * Same text as PAGING_ICON, so the icon display value and the icon parm name are one string.
	 */
	public static final String PAGING_DISPLAY_ICON="icon";
	
	// BS input parm
	public static final String PAGING_KEY = "pagingkey";
	
	// XML
	public static final String PAGINATION_XML = "F1_DE_PGN_XML";
	/**
	 * PAGE_NEXT and PAGE_PREV both begin with this prefix, so a startsWith test on PAGE matches
	 * all three.
	 */
	public static final String PAGE_CONDITION_PREFIX="PAGE";
	public static final String PAGE_NEXT = "PAGENEXT";
	public static final String PAGE_PREV = "PAGEPREV";
	/**
	 * PAGE_HIGH_SUFFIX equals HIDDEN_FILTER_PREFIX, H.
	 */
	public static final String PAGE_LOW_SUFFIX = "L";
	public static final String PAGE_HIGH_SUFFIX = "H";
	
	public static final String PAGE_FLOW_DIRECTION = "F1_DE_PGN_DIR";
	
	public static final String PAGING_KEY_PREFIX = "C";	// Prefix for each paging keys
	
	// XSL parms
	public static final String RECORD_COUNT_DISPLAYED_ON_PAGE = "CNT-DISP";
	public static final String TOTAL_NUMBER_OF_RECORDS = "CNT-TOT";
	public static final String CURRENT_PAGE_NUMBER = "CNT-PAGE";
	public static final String TOTAL_NUMBER_PAGES = "CNT-TOTP";
	public static final String MORE_ROWS_EXIST = "MORE_ROWS_EXIST";
	

	public static final String RECORD_COUNT_DISPLAY_TYPE_SHOW = "show";
	/**
	 * These are text values; true and false sit beside show, msg and spec, so this setting is one
	 * of five strings, not a plain boolean.
	 */
	public static final String RECORD_COUNT_DISPLAY_TYPE_SHOW_FALSE = "false";
	public static final String RECORD_COUNT_DISPLAY_TYPE_SHOW_TRUE = "true";
	public static final String RECORD_COUNT_DISPLAY_TYPE_SHOW_MSG = "msg";
	public static final String RECORD_COUNT_DISPLAY_TYPE_SHOW_SPEC = "spec";
	
	//Parm for Visual options
	public static final String VISUAL_OPTION_TYPE = "optiontype";
	/**
	 * Upper-case values for VISUAL_OPTION_TYPE; they differ from VISUAL_OPTION_CHART and
	 * VISUAL_OPTION_MAP above, which are full key names.
	 */
	public static final String VISUAL_OPTION_TYPE_CHART = "CHART";
	public static final String VISUAL_OPTION_TYPE_GRID = "GRID";
	public static final String VISUAL_OPTION_TYPE_MAP = "MAP";
	
	/**************************************************
	 * Chart Specific parms
	 **************************************************/
	
	public static final String CHART_ORACHART = "orachart";
	public static final String CHART_ORACHARTBROADCAST = "orachartbroadcast";
	/**
	 * Each numbered series name is the base text plus a digit, so CHART_SERIES + 3 equals
	 * CHART_SERIES_3; the numbers run from 1 to 5.
	 */
	public static final String CHART_SERIES = "orachartseries";
	public static final String CHART_SERIES_1 = "orachartseries1";
	public static final String CHART_SERIES_2 = "orachartseries2";
	public static final String CHART_SERIES_3 = "orachartseries3";
	public static final String CHART_SERIES_4 = "orachartseries4";
	public static final String CHART_SERIES_5 = "orachartseries5";
	public static final String MAP_NAME = "map";
	public static final String MAP_SCHEMA_PATH = "schemapath";
	/**
	 * Arrays.asList gives a fixed-size list of these seven names, where add and remove throw
	 * UnsupportedOperationException, and contains is case sensitive, so "Pie" is not found.
	 */
	public static final List<String> CHART_TYPE_VAL = Arrays.asList("pie", "stacked", "cluster", "line"
			, "area", "combo", "bar");
	
	//Chart parms - OD attribute to parms
	public static final String CHART_TYPE = "type";
	public static final String CHART_AMOUNT = "amount";
	public static final String CHART_XAXIS = "xaxis";
	public static final String CHART_LABELPATH = "labelPath";
	public static final String CHART_LABEL = "label";
	public static final String CHART_CURRENCY_PATH = "currencyPath";
	public static final String CHART_CURRENCY = "currency";
	public static final String CHART_HOVERTEXTPATH = "hoverTextPath";
	public static final String CHART_HOVERTEXT = "hoverText";
	public static final String CHART_NAVOPTPATH = "navOptPath";
	public static final String CHART_NAVOPT = "navOpt";
	public static final String CHART_NAVOPT_KEY = "key";
	public static final String CHART_SCRIPTPATH = "scriptPath";
	public static final String CHART_SCRIPT = "script";
	public static final String CHART_COLORPATH = "colorPath";
	public static final String CHART_COLOR = "color";
	public static final String PIE_COLORS = "pieColors";
	
	/**
	 * Same text as CHART_TYPE and TYPE_PARM.
	 */
	public static final String CHART_COMBO_TYPE = "type";
	
	/**
	 * These two values contain spaces and capitals, unlike the other chart parm names.
	 */
	public static final String CHART_BR_FIELD_NAME = "Field Name";
	public static final String CHART_BR_FIELD_NAME_REF = "Field Column Reference";
	
	// Row header parm;
	public static final String ROWHEADER_PARM = "rowheader";
	

	
	
	
}
