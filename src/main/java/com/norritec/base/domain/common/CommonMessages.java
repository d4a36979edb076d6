/*
 * Holds the message numbers of one message category together with static helpers that turn
 * batch-thread, sequence, URI, service and insight details into ServerMessage objects. Each helper
 * packs its arguments into a fresh MessageParameters in a fixed order and asks one shared
 * MessageRepository for the message by number. The three thread-status helpers share a private
 * builder. The repository object is the only shared state: it is created on the first helper call
 * and reused after that. The constants are plain int keys, declared in loose groups that do not
 * follow numeric order.
 */
package com.norritec.base.domain.common;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.foreignKeyReference.MessageRepository;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Constructing an instance binds it to MESSAGE_CATEGORY through the superclass. None of the static
 * helpers below uses such an instance; they all go through getInstance. The constructor and the
 * helpers are therefore two separate ways to reach messages.
 */
public class CommonMessages extends AbstractMessageRepository {

    /**
     * Passed to the superclass constructor as the category. Its value equals DISPLAY_TEXT, but
     * here one is used as a category and the other as a message number for getMessage, so the
     * match does not change any lookup shown here.
     */
    public final static int MESSAGE_CATEGORY = 11002;
    public static final String MESSAGE_CATEGORY_SUBSYSTEM = "common";

    /**
     * The numbers from here down to GROUP_NAME_INVALID run roughly from 11001 to 11100 with gaps.
     * 11002, 11003, 11005–11007 and 11011 are declared near the end of the class beside
     * ICON_PRESENT. Search the whole file for a value before giving it to a new constant.
     */
    public final static int MERGE_ALREADY_IN_PROGRESS = 11001;
    /**
     * The step-info numbers 11004, 11008–11010 and 11012 are not contiguous. The values between
     * them sit in the late block, so the whole 11001–11012 range is split across two places in
     * this file.
     */
    public final static int SCRIPT_STEP_MOVE_DATA_INFO = 11004;
    public final static int SCRIPT_STEP_INPUT_FROM_USER_INFO = 11008;
    public static final int SCRIPT_STEP_GOTO_STEP_SCRIPT_INFO = 11009;
    public static final int SCRIPT_STEP_IF_CONDITION_TEST_INFO = 11010;
    public static final int SCRIPT_STEP_MATH_OPERATION_INFO = 11012;
    public static final int PROMPT_DEFAULT_SWITCH_YES = 11013;
    public static final int PROMPT_DEFAULT_SWITCH_NO = 11014;
    public static final int MISMATCH_VISIBLE_FLAG = 11015;
    public static final int MISSING_MOVE_INFO = 11016;
    public static final int MISSING_IF_INFO = 11017;
    public static final int DEFAULT_SWITCH_DUPLICATE = 11018;
    /**
     * The three sort-sequence uniqueness numbers are far apart: 11019 here, 11029 a few lines down
     * and 11081 further on. Use the constant's name rather than assuming nearby values mean
     * related checks.
     */
    public static final int SORT_SEQUENCE_NOT_UNIQUE_SCRIPT_CRITERIA = 11019;
    public static final int MISSING_PROMPT_TYPE = 11020;
    public static final int MISSING_TEXT = 11021;
    public static final int MISSING_NAVIGATION_OPTION = 11022;
    public static final int MISSING_DESTINATION_FIELD = 11023;
    public static final int NEXT_SCRIPT_STEP_EQUAL_TO_ZERO = 11024;
    public static final int NEXT_SCRIPT_STEP_EQUAL_TO_SORT_SEQ = 11025;
    public static final int MISSING_BUTTON_NAME = 11026;
    public static final int INVALID_TRUE_SORT_SEQUENCE = 11027;
    public static final int INVALID_FALSE_SORT_SEQUENCE = 11028;
    public static final int SORT_SEQUENCE_NOT_UNIQUE = 11029;
    /**
     * 11030–11043 run without a break, so a new number placed in this stretch would collide with
     * an existing one.
     */
    public static final int NO_SCRIPT_CRITERIA_DEFINED = 11030;
    public static final int FIELD_ALGORITHM_NOT_ALLOWED = 11031;
    public static final int FIELD_ALGORITHM_REQUIRED = 11032;
    public static final int CRITERIA_COMPARISON_VALUE_NOT_ALLOWED = 11033;
    public static final int COMPARISON_ALGORITHM_REQUIRED = 11034;
    public static final int COMPARISON_ALGORITHM_NOT_ALLOWED = 11035;
    public static final int ONE_VAL_ALLOWED_IF_COMP_VAL_IS_REL_OPER = 11036;
    public static final int MUST_HAVE_MORE_THAN_TWO_VAL_WHEN_IN = 11037;
    public static final int INVALID_COMP_VAL_WHEN_BETWEEN_AND_COMMA_NOT_EQUAL_TO_1 = 11038;
    public static final int INVALID_COMP_VAL_WHEN_BETWEEN_AND_COMMA_EQUAL_TO_1 = 11039;
    public static final int SORT_SEQUENCE_LESS_THAN_1 = 11040;
    public static final int SCRIPT_ELEM_VAL_NOT_ALLOWED = 11041;
    public static final int SCRIPT_ELEM_VAL_REQUIRED = 11042;
    public static final int RETURN_VAL_NEXT_STEP_MISSING_REFERENCE = 11043;
    /**
     * Numbering jumps from 11043 to 11050. No constant in this class uses 11044–11049.
     */
    public static final int INVALID_NEXT_STEP_FOR_GOTO = 11050;
    public static final int NEXT_STEP_MISSING_REFERENCE = 11051;
    public static final int TERMINATE_FLAG_REQUIRED = 11052;
    public static final int SCRIPT_TYPE_FLAG_REQUIRED = 11053;
    public static final int ERROR_GENERATING_GROUP_NAMES = 11054;
    public static final int MISSING_DESTINATION_FIELD_NAME = 11055;
    /**
     * Another jump: 11055 is followed by 11060, and 11056–11059 are not declared in this class.
     */
    public static final int SCRIPT_STEP_COLLECTION_OVERFLOW = 11060;
    public static final int SCRIPT_STEP_MISSING_FUNC_FIELD = 11061;
    public static final int SCRIPT_STEP_HEIGHT_ALLOWED = 11062;
    public static final int SCRIPT_STEP_MISSING_FUNCTION = 11063;
    public static final int SUCCESS_SCRIPT_STEP_EQUAL_TO_ZERO = 11064;
    public static final int ERROR_SCRIPT_STEP_EQUAL_TO_ZERO = 11065;
    public static final int SCRIPT_STEP_MISSING_SUBSCRIPT = 11066;
    public static final int SUCCESS_STEP_SEQ_INVALID = 11067;
    public static final int ERROR_STEP_SEQ_INVALID = 11068;
    public static final int SUCCESS_STEP_SEQ_NOTEXISTS = 11069;
    public static final int ERROR_STEP_SEQ_NOTEXISTS = 11070;
    public static final int SCRIPT_ELIGIBILITY_CRITERIA_INVALID = 11071;
    /**
     * Values 11071–11100 follow on with no holes, so the first free number after this run is found
     * further down, not here.
     */
    public static final int SCRIPT_PROMTS_REQUIRED = 11072;
    public static final int SCRIPT_STEP_HEIGHT_UNIT_ALLOWED = 11073;
    public static final int SCRIPT_STEP_HEIGHT_VALUE_INVALID = 11074;
    public static final int SCRIPT_CRITERIA_CHAR_TYPE_REQD = 11075;
    public static final int SCRIPT_CRITERIA_VALUE_BLANK_WARN = 11076;
    public static final int SCRIPT_CRITERIA_GROUP_REQUIRED = 11077;
    public static final int SCRIPT_CRITERIA_CHECK_NEXT_CONDITION_NOT_ALLOWED = 11078;
    public static final int SCRIPT_CRITERIA_GROUP_CHECK_NEXT_GROUP_NOT_ALLOWED = 11079;
    public static final int MERGE_NOT_ALLOWED = 11080;
    public static final int PROMPT_SORT_SEQUENCE_NOT_UNIQUE = 11081;
    public static final int MISSING_INVOKE_FCN_FLDS = 11082;
    public static final int MISSING_MATH_REQUIRED_FLDS = 11083;
    public static final int MISSING_FLD_MAP_FLDS = 11084;
    public static final int SCRIPT_ALG_ENTITY_MISS = 11085;
    public static final int SCRIPT_INVOCATION_OPTION_MISS = 11086;
    public static final int SCRIPT_ELIGIBILITY_OPTION_MISS = 11087;
    public static final int SCRIPT_CODE_REQUIRED = 11088;
    public static final int SCRIPT_MERGE_NOT_ELIGIBLE = 11089;
    public static final int ALGORITHM_CODE_REQUIRED = 11090;
    public static final int SCRIPT_STEP_SCHEMA_REQUIRED = 11091;
    public static final int SCRIPT_STEP_GROUP_NAME_MISSING = 11092;
    public static final int SCRIPT_STEP_ACTION_FLAG_REQUIRED = 11093;
    public static final int SCRIPT_SYNTAX_INVALID = 11094;
    public static final int SCRIPT_DATA_AREA_NAME_NOT_ALLOWED = 11095;
    public static final int SCRIPT_STEP_COUNT = 11096;
    public static final int SCRIPT_DATA_AREA_COUNT = 11097;
    public static final int SCRIPT_STEP_TARGET_FLAG_REQUIRED = 11098;
    public static final int EDIT_DATA_TEXT_REQUIRED = 11099;
    /**
     * After 11100 this run continues at 11107. 11101–11106 are declared lower down with the
     * CHAR_TYPE constants, and no constant here uses 11111.
     */
    public static final int GROUP_NAME_INVALID = 11100;

    public static final int BUSINESS_OBJ_REQUIRED = 11107;
    public static final int UNAUTHORIZED_SCRIPT_ACCESS = 11108;
    public static final int WARNING_FLAG_REQUIRED = 11112;

    /**
     * 11113 through 11117 follow straight on from WARNING_FLAG_REQUIRED's 11112, even though each
     * sits alone between blank lines.
     */
    public static final int SCRIPT_ENGINE_VERSION_INVALID = 11113;

    public static final int SCRIPT_STEP_TEMP_VAR_NAME_INVALID = 11114;

    public static final int SCRIPT_STEP_LABEL_NOT_UNIQUE = 11115;

    public static final int SCRIPT_ENGINE_VERSION_REQUIRED = 11116;

    public static final int GOTO_LABEL_INVALID = 11117;

    /**
     * These two take 11119 and 11120. The 11118 between them and GOTO_LABEL_INVALID is declared a
     * few lines down as APPLICATION_SERVICE_REQUIRED.
     */
    public static final int SOURCE_FIELD_TYPE_INVALID_FOR_SCRIPT_TYPE = 11119;
    public static final int DEST_FIELD_TYPE_INVALID_FOR_SCRIPT_TYPE = 11120;

    /**
     * 11212 lies inside the navigation-option run 11201–11214 further down, which has no 11212 of
     * its own. Moving either block will not change that pairing of value and name.
     */
    public static final int SCRIPT_ELIGIBILITY_CRITERIA_BASE_BPA = 11212;

    /**
     * 11118, 11121, 11122 and 11123 fill the spaces around the values above.
     * PHYSICAL_BO_SHOULD_NOT_ALLOW_NEW_INSTANCES, with 11906, belongs numerically to the 119xx
     * block below.
     */
    public static final int APPLICATION_SERVICE_REQUIRED = 11118;
    public static final int SCRIPT_REFERENCED_IN_N_OTHER_SCRIPTS = 11121;
    public static final int CRITERIA_B_FIELD_TYPE_INVALID_FOR_IF_TYPE = 11122;
    public static final int PHYSICAL_BO_SHOULD_NOT_ALLOW_NEW_INSTANCES = 11906;
    public static final int SYSTEM_ERROR_SCRIPT_GRAMMAR_NOT_CONVERTED_CORRECTLY = 11123;

    /**
     * The Groovy-related numbers 11124–11134 are contiguous and follow
     * SYSTEM_ERROR_SCRIPT_GRAMMAR_NOT_CONVERTED_CORRECTLY's 11123.
     */
    public static final int SCRIPT_GROOVY_NOT_ALLOWED = 11124;
    public static final int SCRIPT_DATA_AREAS_NOT_ALLOWED_WITH_GROOVY_ENGINE = 11125;
    public static final int SCRIPT_GROOVY_INVALID_NAME = 11126;
    public static final int GROOVY_LIB_MUST_HAVE_ONE_INTERFACE_STEP = 11127;
    public static final int SCRIPT_GROOVY_COMPILATION_ISSUES = 11128;
    public static final int SCRIPT_GROOVY_MISSING_IMPORTS = 11129;
    public static final int SCRIPT_GROOVY_HAS_AMBIGUOUS_IMPORTS = 11130;
    public static final int SCRIPT_GROOVY_ADDED_IMPORTS_FOR_COMPILATION = 11131;
    public static final int SCRIPT_GROOVY_HAS_AMBIGUOUS_IMPORTS_NO_DETAIL = 11132;
    public static final int SCRIPT_GROOVY_ADDED_IMPORTS_FOR_COMPILATION_NO_DETAIL = 11133;
    public static final int GROOVY_LIB_CAN_ONLY_HAVE_ONE_INTERFACE_STEP = 11134;

    /**
     * This block covers 11902–11909 except 11906, which is declared above. 11901 is not used in
     * this class.
     */
    public static final int NAVIGATION_ID_NOT_ALLOWED_WHEN_SUBMENU_NOT_NULL = 11902;
    public static final int ADMIN_MENU_COUNT_INVALID = 11903;
    public static final int SORT_SEQUENCE_IS_DUPLICATE = 11904;
    public static final int DELETE_NOT_ALLOWED_FOR_MENU_TYPE = 11905;
    public static final int ACCESSMODE_SHOULD_NOT_NULL_WHEN_APPSVC_PRESENT = 11907;
    public static final int APPSVC_ENTITY_MISSING = 11908;
    public static final int NAVIGATION_OPTION_TYPE_NOT_ATTACHMENT = 11909;

    /**
     * 11101–11106 are declared here rather than next to 11100. The run then resumes at 11109 and
     * 11110 after the two script numbers 11107 and 11108 higher up.
     */
    public static final int CHAR_TYPE_FK_REF_MISSING = 11101;
    public static final int CHAR_TYPE_ADHOC_RULE_MISSING = 11102;
    public static final int CHAR_TYPE_VALUE_NOT_ALLOWED = 11103;
    public static final int CHAR_TYPE_VALUE_MISSING = 11104;
    public static final int CHAR_TYPE_VALUE_DELETE_WARN = 11105;
    public static final int CHAR_TYPE_ENTITY_MISSING = 11106;

    public static final int CHAR_TYPE_ENTITY_OWNER_MUST_MATCH_SYSTEM_OWNER = 11109;
    public static final int CHAR_TYPE_VALUE_OWNER_MUST_MATCH_SYSTEM_OWNER = 11110;

    /**
     * 11150 stands alone; nothing else in this class falls between 11135 and 11149.
     */
    public static final int FIELD_TYPE_UNSUPPORTED_FOR_ADHOC_CHAR_TYPE = 11150;

    /**
     * 11201–11214 apart from 11212, which is SCRIPT_ELIGIBILITY_CRITERIA_BASE_BPA above.
     */
    public static final int ATLEAST_ONE_NAVIGATION_OPTION_USAGE_REQUIRED = 11201;
    public static final int NAV_OPT_TYPE_SCRIPT_IS_ALWD_ONLY_FOR_NAV_USAGE_MENU_OR_FAVORITES = 11202;
    public static final int SCRIPT_IS_REQUIRED_IF_NAV_OPT_TYPE_IS_SCRIPT = 11203;
    public static final int SCRIPT_MUST_BE_USER_INVOCABLE = 11204;
    public static final int SCRIPT_IS_NOT_ALLOWED_IF_NAV_OPT_TYPE_IS_TRANSACTION = 11205;
    public static final int NAV_MODE_AND_TARGET_NAV_KEY_ARE_REQUIRED_IF_NAV_OPT_TYPE_IS_TRANSACTION = 11206;
    public static final int NAV_MODE_AND_TARGET_NAV_KEY_ARE_NOT_ALLOWED_IF_NAV_OPT_TYPE_IS_SCRIPT = 11207;
    public static final int TAB_PAGE_NAV_KEY_IS_NOT_ALLOWED_IF_NAV_OPT_TYPE_IS_SCRIPT = 11208;
    public static final int SEARCH_FIELD_GROUP_ARE_NOT_ALLOWED_IF_NAV_OPT_TYPE_IS_SCRIPT = 11209;
    public static final int CATEGORY_OWNER_MUST_MATCH_NAV_OPTION_OWNER = 11210;
    public static final int NOT_MORE_THAN_ONE_NAVIGATION_OPTION_USAGE_ALLOWED = 11211;
    public static final int PORTAL_NAVIGATION_SHOULD_USE_ADD_MODE = 11213;
    public static final int INVALID_MULTI_QUERY_ZONE = 11214;

    /**
     * 11301–11308 run unbroken. ATLEAST_ONE_NAVIGATIONOPTION_USAGE_REQUIRED (11302) is a separate
     * number from ATLEAST_ONE_NAVIGATION_OPTION_USAGE_REQUIRED (11201) despite the near-identical
     * names.
     */
    public static final int NAVR_URL_OVRD_NOT_ALLOWED = 11301;
    public static final int ATLEAST_ONE_NAVIGATIONOPTION_USAGE_REQUIRED = 11302;
    public static final int INVALID_SYSTEMOVERRIDE_URLLOCATION = 11303;
    public static final int INVALID_EXTERNALOVERRIDE_URLLOCATION = 11304;
    public static final int NOT_HAVING_PROTOCOL_EXT_URLLOCATION = 11305;
    public static final int OVERRIDE_NAV_KEY_NOT_ALLOWED = 11306;
    public static final int OVERRIDE_OF_OVERRIDE_NOT_ALLOWED = 11307;
    public static final int APP_SERVICE_ONLY_ALLOWED_FOR_EXTERNAL = 11308;

    /**
     * 11401 and 11403–11407 are here. 11402 is declared near the end as
     * FKRR_NAV_KEY_PRG_COM_SYNCH.
     */
    public static final int FKRR_SRCH_NAV_TBL_INV = 11401;
    public static final int FKRR_MISMATCH_VISIB_FLG = 11403;
    public static final int FK_REF_PROGRAM_TYPE_REQUIRED_FOR_PROGRAM = 11404;
    public static final int FK_REF_INFO_CLASS_DOESNT_EXIST = 11405;
    public static final int FK_REF_INFO_CLASS_INCORRECT_INTERFACE = 11406;
    public static final int FK_REF_KEY_COUNT_MISMATCH = 11407;

    /**
     * Three numbers, 11501–11503, with nothing else in the 115xx range.
     */
    public static final int INCORRECT_DATE_FORMAT = 11501;
    public static final int INCORRECT_TIME_FORMAT = 11502;
    public static final int NUMBER_GROUPING_SYMBOL_IS_SAME_AS_DECIMAL_SYMBOL = 11503;

    public static final int CURRENCY_DECIMAL_POSITIONS_EXCEED_SYSTEM_LIMIT = 11601;

    /**
     * 11701–11709 run without gaps.
     */
    public static final int ALGORITHM_TYPE_PARAMETER_COLLECTION_SIZE_INVALID = 11701;
    public static final int ALGORITHM_TYPE_INVALID_JAVA_ALGORITHM_INTERFACE = 11702;
    public static final int ALGORITHM_TYPE_INVALID_SOFT_PARAMETERS_AGAINST_DEFINITION = 11703;
    public static final int ALGORITHM_TYPE_INVALID_REQUIRED_PARAMETER_SETTING = 11704;
    public static final int ALGORITHM_TYPE_NO_ALGORITHM_SPOT = 11705;
    public static final int ALGORITHM_TYPE_NO_ALGORITHM_COMPONENT = 11706;
    public static final int ALGORITHM_TYPE_SCRIPT_MISSING = 11707;
    public static final int ALGORITHM_TYPE_SCRIPT_INVALID = 11708;
    public static final int ALGORITHM_TYPE_SCRIPT_TYPE_INVALID = 11709;

    /**
     * messageParametersInvalid builds INVALID_MESSAGE_PARAMETERS with the parameter count first
     * and the parameter text second.
     */
    public static final int INVALID_MESSAGE_PARAMETERS = 11801;
    public static final int CATEGORY_OWNER_MUST_MATCH_MESSAGE_OWNER = 11802;

    /**
     * This block mixes 12900–12903 with 90008 and 90010. Values in one visual group can lie far
     * apart numerically.
     */
    public static final int MISSING_ALG_PARAMETER = 12900;
    public static final int ALG_OWNER_MUST_MATCH_SYSTEM_OWNER = 12901;
    public static final int ALG__MUST_HAS_REQUIRED_PARAM = 12902;
    public static final int ALG_OWNER_MUST_MATCH_SYSTEM_OWNER_FORALG = 12903;
    public final static int DELETE_ZONE_PARAMETERS_WARNING = 90008;
    public final static int MISSING_PARAMETER = 90010;

    /**
     * Used by the thread helpers below. START_OF_THREAD is built with three parameters; the other
     * three take two through getThreadStatusMessage.
     */
    public static final int START_OF_THREAD = 90001;
    public static final int RESTART_OF_THREAD = 90002;
    public static final int NORMAL_END_THREAD = 90003;
    public static final int ABNORMAL_END_THREAD = 90004;

    /**
     * 12001 and 12004–12006 are declared; 12002 and 12003 are not used in this class.
     */
    public static final int INSTALLATION_ALG_ENTITY_INVALID = 12001;
    public static final int INSTALLATION_ALG_COMPONENT_NOT_FOUND = 12004;
    public static final int MORE_THAN_ONE_ALGORITHM_NOT_ALLOWED = 12005;
    public static final int SEQUENCE_NOT_FOUND = 12006;

    /**
     * 12103–12134 without 12106.
     */
    public static final int ONE_PRIME_KEY_TABLE_REQUIRED = 12103;
    public static final int PARENT_CONSTRAINT_ID_NOT_ALLOWED = 12104;
    public static final int PARENT_CONSTRAINT_ID_REQUIRED = 12105;
    public static final int PARENT_CONSTRAINT_FOR_TABLE_INVALID = 12107;
    public static final int PARENT_CONSTRAINT_FOR_MO_INVALID = 12108;
    public static final int ATMOST_ONE_TRANSITION_ERROR_ALG = 12109;
    public static final int ATMOST_ONE_DETERMINE_BO_ALG = 12110;
    public static final int ATMOST_ONE_INFO_ALG = 12111;
    public static final int TRANSITION_NOT_ALLOWED_FOR_NON_BO_SUPPORTED = 12112;
    public static final int BO_MAINTENANCE_MUST_BE_YES_NO = 12113;
    public static final int MUST_BE_VALID_FIELD_IN_MO_PRIMARY_TABLE = 12114;
    public static final int APPLICATION_SERVICE_REQUIRED_FOR_MO = 12115;
    public static final int DUPLICATE_ALG_SEQUENCE_WARNING = 12116;
    public static final int LOOKUP_MUST_BE_DEFINED_IN_MO_OPTION = 12117;
    public static final int MO_OPTION_CANNOT_BE_DELETED = 12118;
    public static final int CONCURRENT_BATCH_CTRL = 12119;
    public static final int INVALID_BATCH_CTRL = 12120;
    public static final int DUPLICATE_BATCH_CTRL = 12121;
    public static final int ELIGIBLE_FOR_BUNDLING_MUST_BE_YES_NO = 12122;
    public static final int KEY_NOT_USER_DEFINED_MO_INVALID_FOR_BUNDLING = 12123;
    public static final int MO_OPTION_BO_MUST_BE_FOR_CURRENT_MO = 12124;
    public static final int NEWLY_ADDED_MO_TABLE_REQUIRES_PHYSICAL_BO_CHANGE = 12125;
    public static final int AUXILIARY_MO_FOR_SERVICE_MUST_BE_YES_NO = 12126;
    public static final int MULTIPLE_MOS_FOR_SERVICE_EXIST = 12127;
    public static final int CANNOT_SKIP_MIGRATING_PRIMARY_TABLE = 12128;
    public static final int CANNOT_SKIP_MIGRATING_PRIMARY_LANGUAGE_TABLE = 12129;
    public static final int MO_OPTION_MUST_BE_VALID_TABLE_IN_MO = 12130;
    public static final int BO_DUPLICATE_OPTIONS_SEQUENCE_TYPE = 12131;
    public static final int BO_STATUS_DUPLICATE_OPTIONS_SEQUENCE_TYPE = 12132;
    public static final int MIGRATION_PLAN_IS_NOT_FOR_THIS_MO = 12133;
    public static final int INVALID_ERASURE_BO = 12134;

    /**
     * 12150–12152, with a gap to the next run at 12160.
     */
    public static final int STATE_BASED_MO_TRANSITIONED = 12150;
    public static final int STATE_BASED_MO_CREATED = 12151;
    public static final int STATELESS_MO_CREATED = 12152;

    /**
     * 12160–12168 run unbroken, then the log numbers start at 12170.
     */
    public static final int MO_BO_CANNOT_BE_CHANGED = 12160;
    public static final int MO_BO_MUST_BE_ASSOCIATED_WITH_CORRECT_MO = 12161;
    public static final int MO_BO_STATUS_REQUIRED_IF_BO_HAS_LIFE_CYCLE = 12162;
    public static final int MO_BO_STATUS_MUST_BE_VALID_LIFE_CYCLE = 12163;
    public static final int STATUS_REASON_REQUIRED = 12164;
    public static final int STATUS_REASON_NOT_ALLOWED = 12165;
    public static final int STATUS_REASON_NOT_VALID = 12166;
    public static final int STATUS_REASON_DUPLICATE_KEY_ERROR = 12167;
    public static final int MULTIPLE_REASONS_FOR_SAME_BO_STATUS_USAGE_NOT_ALLOWED = 12168;

    /**
     * 12170–12176 are contiguous; 12180 and 12190 follow as single values.
     */
    public static final int MO_LOG_LONG_DESCR_REQUIRED_IF_LOG_TYPE_IS_USER_DETAILS = 12170;
    public static final int MO_LOG_MSG_CAT_AND_MSG_NBR_NOT_ALLOWED_IF_LOG_TYPE_IS_USER_DETAILS = 12171;
    public static final int MO_LOG_CANNOT_BE_DELETED = 12172;
    public static final int MO_LOG_LONG_DESCR_AND_MESSAGE_NOT_BOTH_ALLOWED_IF_LOG_TYPE_IS_NOT_USER_DETAILS = 12173;
    public static final int MO_LOG_LONG_DESCR_OR_MSG_REQUIRED_IF_LOG_TYPE_IS_NOT_USER_DETAILS = 12174;
    public static final int MO_LOG_STATUS_DIFFERS_ON_ADD = 12175;
    public static final int MO_LOG_STATUS_DIFFERS_ON_CHANGE = 12176;

    public static final int MO_HAS_NO_LOG_TABLE = 12180;

    public static final int MO_DUPLICATE_OPTIONS_SEQUENCE_TYPE = 12190;

    /**
     * 12201–12208 cover the two lookup groups below without gaps.
     */
    public static final int LOOKUP_VALUE_LENGTH_EXCEEDS_FIELD_PRECISION = 12201;
    public static final int LOOKUP_VALUE_EFFECTIVE_STATUS_BLANK = 12202;

    public static final int LOOKUP_FIELD_JAVA_FIELD_NAME_NOT_UNIQUE = 12203;
    public static final int LOOKUP_VALUE_JAVA_VALUE_NAME_NOT_UNIQUE = 12204;
    public static final int LOOKUP_FIELD_JAVA_FIELD_NAME_CANNOT_BE_BLANK = 12205;
    public static final int LOOKUP_FIELD_INVALID_JAVA_FIELD_NAME = 12206;
    public static final int LOOKUP_VALUE_JAVA_VALUE_NAME_CANNOT_BE_BLANK = 12207;
    public static final int LOOKUP_VALUE_INVALID_JAVA_VALUE_NAME = 12208;

    /**
     * 12301–12304; the next single value, 12401, sits in its own group.
     */
    public static final int ZONE_PARAMETER_USAGE_FLAG_MUST_BE_ZONE = 12301;
    public static final int INVALID_ZONE_PARAMETER = 12302;
    public static final int ZONE_PARAMETER_USAGE_FLAG_MUST_BE_ZONE_OVERRIDE_ALLOWED = 12303;
    public static final int ZONE_PARAMETER_USAGE_FLAG_MUST_BE_ZONE_TYPE_OVERRIDE_ALLOWED = 12304;

    public static final int ZONE_IS_REFERENCED_BY_INSTALLATION = 12401;

    /**
     * Only 12501 and 12502 belong to this range.
     */
    public static final int SHIFT_IN_MINUTES_MUST_NOT_BE_NEGATIVE = 12501;
    public static final int SHIFT_IN_MINUTES_MUST_NOT_EXCEED_ONE_DAY = 12502;

    public static final int PHONE_TYPE_OF_FAX_ALREADY_EXIST = 12701;

    /**
     * 12801–12804; the numbering then jumps to 15100.
     */
    public static final int FUNCTION_SOURCE_FIELD_ALLOWED = 12801;
    public static final int FUNCTION_SOURCE_FIELD_VALUE_REQUIRED = 12802;
    public static final int FUNCTION_REQUIRED_SW_NOTALLOW = 12803;
    public static final int FUNCTION_USED_IN_SCRIPT_WARNING = 12804;

    /**
     * 15100–15104 run unbroken.
     */
    public static final int INVALID_SRC_FLG = 15100;
    public static final int INVALID_XPATH = 15101;
    public static final int FUNCTION_RECV_FIELD_REQUIRED = 15102;
    public static final int FUNCTION_SEND_FIELD_REQUIRED = 15103;
    public static final int INVALID_SERVICE_FOR_FUNCTION = 15104;

    /**
     * 15201–15204 are contiguous. 15250 sits apart and is used by
     * programComponentIsInvalidForService.
     */
    public static final int BUSINESS_SERVICE_SCHEMA_MISSING = 15201;
    public static final int BUSINESS_SERVICE_SCHEMA_XML_INVALID = 15202;
    public static final int BUSINESS_SERVICE_DELETE_NOT_ALLOWED = 15203;
    public static final int BUSINESS_SERVICE_ACTUAL_SERVICE_CHANGE_WARN = 15204;

    public static final int SERVICE_PROGRAM_COMPONENT_INVALID = 15250;

    /**
     * 15301–15304 run unbroken.
     */
    public static final int DATA_AREA_SCHEMA_MISSING = 15301;
    public static final int DATA_AREA_DELETE_NOT_ALLOWED = 15302;
    public static final int DATA_AREA_CIRCULAR_REFERENCE = 15303;
    public static final int DATA_AREA_EXTENDING_DA_MUST_PREFIX_SCHEMA_FIELDS = 15304;

    /**
     * 15401–15406 and 15408–15411; 15407 is not used in this class.
     */
    public static final int BUSINESS_OBJECT_SCHEMA_MISSING = 15401;
    public static final int BUSINESS_OBJECT_DELETE_NOT_ALLOWED = 15402;
    public static final int BUSINESS_OBJECT_MAINT_OBJ_CHANGE_WARN = 15403;
    public static final int BUSINESS_OBJECT_OWNER_MUST_MATCH_SYSTEM_OWNER = 15404;
    public static final int BUSINESS_OBJECT_SCHEMA_DIFFERENT_FROM_PARENT = 15405;
    public static final int BUSINESS_OBJECT_OWNER_FLAG = 15406;
    public static final int BUSINESS_OBJECT_RULES_TREE_SUFFIX = 15408;
    public static final int BUSINESS_OBJECT_STATUS_OPTION_REPLACED_BY = 15409;
    public static final int BUSINESS_OBJECT_STATUS_REPLACED_BY = 15410;
    public static final int BUSINESS_OBJECT_STATUS_REPLACED_BY_COMMON_MSG = 15411;

    /**
     * 15501–15512 run unbroken. The mix of "public static final" and "public final static" changes
     * nothing, since Java treats either modifier order the same.
     */
    public static final int SCHEMA_DEFINITION_XML_INVALID = 15501;
    public final static int SCHEMA_DEFINITION_MAP_INVALID = 15502;
    public final static int SCHEMA_OWNER_MUST_MATCH_SYSTEM_OWNER = 15503;
    public final static int SCHEMA_CHANGE_POSSIBLY_EFFECTS_OTHER_SCHEMA = 15504;
    public final static int SCHEMA_INCLUDES_N_OTHER_SCHEMAS = 15505;
    public final static int SCHEMA_INCLUDED_IN_N_OTHER_SCHEMAS = 15506;
    public final static int SCHEMA_REFERENCED_IN_N_SCRIPTS = 15507;
    public final static int SCHEMA_REFERENCED_IN_N_XAI_INBOUND_SERVICES = 15508;
    public final static int SCHEMA_DOES_NOT_EXIST = 15509;
    public final static int SCHEMA_MD_EMPTY = 15510;
    public final static int SCHEMA_MD_DOES_NOT_EMPTY = 15511;
    public final static int SCHEMA_REFERENCED_IN_N_IWS_SERVICES = 15512;

    /**
     * 15601–15605 run without gaps.
     */
    public static final int UI_MAP_SCHEMA_MISSING = 15601;
    public static final int UI_MAP_DELETE_NOT_ALLOWED = 15602;
    public static final int UI_MAP_INVALID_XHTML = 15603;
    public static final int UI_MAP_XHTML_INCLUDES_NON_XHTML = 15604;
    public static final int UI_MAP_HTML_SHOULD_NOT_BE_GENERATED_AS_XHTML = 15605;

    /**
     * 15701–15710 run without gaps. FEATURE_CONFIG_OPT_INAVLID_VAL_FOR_OPT_TYPE and its _DETAIL
     * form hold separate numbers, 15702 and 15710.
     */
    public static final int FEATURE_CONFIG_OPT_VAL_REQUIRED = 15701;
    public static final int FEATURE_CONFIG_OPT_INAVLID_VAL_FOR_OPT_TYPE = 15702;
    public static final int FEATURE_CONFIG_OPT_DEL_WARNING = 15703;
    public static final int FEATURE_CONFIG_COUNT_INVALID = 15704;
    public static final int FEATURE_CONFIG_OPT_TYPE_INVALID = 15705;
    public static final int FEATURE_CONFIG_OPT_VAL_INVALID = 15706;
    public static final int FEATURE_CONFIG_NO_OF_OPT_TYPE_INVALID = 15707;
    public static final int FEATURE_CONFIG_OPT_VAL_EXCL_ROLE_YES_NO = 15708;
    public static final int FEATURE_CONFIG_RESOURCE_VAL_COULD_NOT_BE_VALIDATED = 15709;
    public static final int FEATURE_CONFIG_OPT_INAVLID_VAL_FOR_OPT_TYPE_DETAIL = 15710;

    /**
     * 15801–15805 run without gaps.
     */
    public static final int MNEMONIC_INVALID = 15801;
    public static final int MNEMONIC_VALUE_INVALID = 15802;
    public static final int MNEMONIC_FORMAT_INVALID = 15803;
    public static final int MNEMONIC_VALUE_NOT_FOUND = 15804;
    public static final int MNEMONIC_NOT_FOUND = 15805;

    /**
     * 15901 and 15902, then 16001–16033 without 16006.
     */
    public static final int SCRIPT_OWNER_MUST_MATCH_SYSTEM_OWNER = 15901;
    public static final int SCRIPT_NEXT_STEP_MUST_NOT_EQUAL_STEP_SEQ = 15902;
    public static final int MO_NOT_SIMILAR_FOR_PARENT_BO = 16001;
    public static final int CHILD_BO_USED_AS_PARENT_BO = 16002;
    public static final int NEW_PARENT_BO_HAS_DIFF_LIFECYCLE = 16003;
    public static final int INITIAL_BO_STATUS_COUNT_NOT_ONE = 16004;
    public static final int NO_FINAL_BO_STATUS_DEFINED = 16005;
    public static final int ONLY_TOP_LEVEL_BO_CAN_DEFINE_TR_RULE = 16007;
    public static final int NON_FINAL_BO_STATUS_WITH_NO_TRRULE_DEFINED = 16008;
    public static final int ONLY_ONE_BO_INFO_ALG_ALLOWED = 16009;
    public static final int STATUS_NOT_ALLOWED_FOR_MO_WITHNO_STATUS_FIELD = 16010;
    public static final int TRANSITORY_STAT_NO_WHEN_BO_IS_FINAL = 16011;
    public static final int ACCESS_MODE_INVALID_FOR_APP_SVC = 16012;
    public static final int ACCESS_MODE_MUST_BE_BLANK_FOR_BLANK_APP_SVC = 16013;
    public static final int DELETE_NOT_ALLOWED_FOR_REFERENCED_PARENT_BO = 16014;
    public static final int ONLY_ONE_DEFAULT_TR_RULE_ALLOWED = 16015;
    public static final int ONLY_ONE_AUTO_TRANS_ALG_ALLOWED = 16016;
    public static final int ALG_PLUGIN_SCRIPT_NOT_ALLOWED_FOR_BO = 16017;
    public static final int ACTION_LABEL_BLANK_ROLE_NOT_SYSTEM = 16018;
    public static final int REQUIRED_FIELD_NOT_IN_SCHEMA = 16019;
    public static final int BO_ALGORITHM_NOT_ALLOWED_FOR_LIST_SERVICE = 16020;
    public static final int MISSING_ACCESS_MODE_IN_LIFECYCLE_BO = 16021;
    public static final int TR_RULE_CONDITION_UNIQUE = 16022;
    public static final int INV_OPT_TYPE_VALUE = 16023;
    public static final int INV_MO_OPT_TYPE_BO_CODE_VALUE = 16024;
    public static final int MONITOR_PROC_INV_IF_TRANSITORY_STATE = 16025;
    public static final int BO_NAME_IS_NOT_VALID_XML_ELEMENT_NAME = 16026;
    public static final int BO_STATE_INFO_ALLOWED_REQUIRED_FOR_LIFECYCLE_STATUS = 16027;
    public static final int BO_STATE_INFO_ALLOWED_ONLY_FOR_LIFECYCLE_STATUS = 16028;
    public static final int DUPLICATE_OPTION_VALUE = 16029;
    public static final int ONLY_ONE_BO_MUST_REFER_OPTION_VALUE = 16030;
    public static final int SCRIPT_IS_NOT_SERVICE_SCRIPT_TYPE = 16031;
    public static final int INV_OPT_TYPE_VALUE_RETENTION_PERIOD = 16032;
    public static final int ONLY_NON_NEGATIVE_NUM_ALLOWED = 16033;

    /**
     * 16100 and 16101 stand apart from the 160xx run above.
     */
    public static final int DET_BO_ALG_REQUIRES_ENTITY = 16100;
    public static final int DET_BO_ALG_REQUIRES_MAINT_OBJ = 16101;

    /**
     * 17001 and 17002 are the only 17xxx numbers here.
     */
    public static final int ZONE_TYPE_PARAMETER_INVALID = 17001;
    public static final int ZONES_EXIST_FOR_ZONE_TYPE = 17002;

    /**
     * 18001–18003.
     */
    public static final int BO_NOT_LINKED_TO_MO_REFERENCES_BUS_EVENT_LOG = 18001;
    public static final int CHAR_TYPE_ENTITY_MUST_BE_BUS_EVENT_LOG = 18002;
    public static final int MISSING_MO_PRIMARY_KEYS = 18003;

    /**
     * 18100–18113 run without gaps, including the deprecated 18112.
     */
    public static final int NO_AUTO_TRANS_ALG_FOR_STATUS = 18100;
    public static final int RESTRICT_TO_STATUS_NOT_ALLOWED = 18101;
    public static final int STAUS_INVALID_FOR_LIFE_CYCLE_BUSINESS_OBJECT = 18102;
    public static final int MAINTENANCE_OBJECT_MUST_SPECIFY_TYPE_TO_RESTRICT_BY_TYPE = 18103;
    public static final int MAINTENANCE_OBJECT_DOES_NOT_CONTAIN_TYPE_FIELD_TO_RESTRICT_BY_TYPE = 18104;
    public static final int RESTRICTED_TYPE_RECORD_DOES_NOT_EXIST = 18105;
    public static final int BUSINESS_OBJECT_IS_FOR_DIFFERENT_MAINT_OBJ = 18106;
    public static final int MAINTENANCE_OBJECT_NEEDS_STATUS_TO_TRANSITION = 18107;
    public static final int MAINTENANCE_OBJECT_STRUCTURE_INVALID = 18108;
    public static final int COMPOSITE_MAINTENANCE_OBJECTS_NOT_SUPPORTED = 18109;
    public static final int UNABLE_TO_USE_STANDARD_DETERMINE_BO = 18110;
    public static final int DETERMINE_BO_ALGORITHM_IS_REQUIRED = 18111;
    /**
     * The annotation makes compilers warn at each use of this constant, while its value 18112
     * stays in place between 18111 and 18113.
     */
    @Deprecated
    public static final int MAINTENANCE_OBJECT_MUST_USE_STANDARD_DET_BO = 18112;
    public static final int STATE_MONITOR_BATCH_MUST_RESTRICT_BY_BATCH = 18113;
    /**
     * getErrorSequenceNotFound builds MO_LOG_SERVICE_PARM_SEQUENCE_INVALID (18201).
     * SEQUENCE_NOT_FOUND (12006) is a different number.
     */
    public static final int MO_LOG_SERVICE_PARM_SEQUENCE_CONFLICT = 18200;
    public static final int MO_LOG_SERVICE_PARM_SEQUENCE_INVALID = 18201;
    public static final int MAINTENANCE_OBJECT_OR_BUSINESS_OBJECT_MUST_BE_PROVIDED = 18300;
    public static final int MAINTENANCE_OBJECT_AND_BUSINESS_OBJECT_CANNOT_BOTH_BE_PROVIDED = 18301;

    /**
     * 18400–18404 run without gaps.
     */
    public static final int FIELD_HAS_NO_PROPERTY_NAME = 18400;
    public static final int TABLE_HAS_NO_ENTITY_NAME = 18401;
    public static final int FIELD_HAS_INVALID_XML_PROPERTY_NAME = 18402;
    public static final int TABLE_HAS_INVALID_XML_ENTITY_NAME = 18403;
    public static final int SCHEMA_PHYSICAL_BO_DUPLICATE_PROPERTIES_AUTO_RESOLVED = 18404;

    /**
     * 18500–18519 run without gaps.
     */
    public static final int DELETE_REQUIRES_REVISION_ENTRY = 18500;
    public static final int DELETE_REQUIRES_DELETE_REVISION_ENTRY = 18501;
    public static final int VERSION_MISMATCH_WHILE_DELETING_UNDER_REVISION_CONTROL = 18502;
    public static final int REVISION_ENTRY_MISSING_WARN_AUTO_CHECKOUT = 18503;
    public static final int REVISION_CHECKED_OUT_BY_ANOTHER_USER = 18504;
    public static final int UNLOGGED_CHANGES_SINCE_LAST_REVISION = 18505;
    public static final int RESTORED_TO_REVISION = 18506;
    public static final int REVERT_REQUIRES_CURRENT_REVISION_ENTRY = 18507;
    public static final int REVERT_REQUIRES_OPEN_REVISION_ENTRY = 18508;
    public static final int REVISION_CONTROL_NOT_ENABLED = 18509;
    public static final int NON_FINAL_REVISION_EXISTS_CANNOT_ADD_NEW_ONE = 18510;
    public static final int CANNOT_CHANGE_REVISED_OBJECT = 18511;
    public static final int ONLY_CHECKED_OUT_USER_CAN_TRANSITION = 18512;
    public static final int REVERT_MUST_POINT_TO_LATEST_REVISION_RECORD = 18513;
    public static final int CHECKED_OUT_BY = 18514;
    public static final int UNSAFE_RESTORE_REQUESTED_WARNING = 18515;
    public static final int UNABLE_TO_DEFAULT_VERSION_FOR_RESTORE = 18516;
    public static final int CONCURRENCY_ERROR_RESTORING_FROM_DELETED_ENTITY = 18517;
    public static final int CHECKED_OUT_SINCE = 18518;
    public static final int LAST_REVISION_ON_BY = 18519;

    /**
     * 18700–18703, 18800–18801 and 18900–18904 each form their own short contiguous run.
     */
    public static final int DATETIME_IS_IN_GAP_PERIOD = 18700;
    public static final int DATETIME_IS_IN_DUP_PERIOD = 18701;
    public static final int DATETIME_INCORRECTLY_STATED_TO_BE_IN_SHIFT = 18702;
    public static final int DATETIME_INCORRECTLY_STATED_TO_NOT_BE_IN_SHIFT = 18703;

    public static final int DATE_TIME_SOURCE_CANNOT_BE_IN_SHIFTED_IF_IS_IN_STORAGE = 18800;
    public static final int DATE_TIME_TARGET_CANNOT_BE_SHIFTED_IF_IS_IN_STORAGE = 18801;

    public static final int STD_AND_SHIFTED_TIMEZONES_SHOULD_NOT_BE_THE_SAME = 18900;
    public static final int TIME_ZONE_INVALID_JAVA_NAME = 18901;
    public static final int TIME_ZONE_MINUTES_FROM_BASE_INCORRECT = 18902;
    public static final int TIME_ZONE_HAS_UNEXPECTED_SEASONAL_SHIFTS = 18903;
    public static final int TIME_ZONE_SEASONAL_SHIFT_MISMATCH = 18904;

    /**
     * Only 19401 and 19406 are used in the 194xx range here.
     */
    public static final int GEOCODE_NOT_FOUND = 19401;
    public static final int GEOCODE_MISSING_INPUT_ADDRESS = 19406;

    /**
     * 19501–19502 and 19601–19603 are short, separate runs.
     */
    public static final int SMS_MISSING_PHONE = 19501;
    public static final int SMS_SEND_ERROR = 19502;

    public static final int HOLIDAY_END_GREATER_THAN_START = 19601;
    public static final int HOLIDAY_START_GREATER_THAN_HOLIDAY_DATE = 19602;
    public static final int HOLIDAY_END_LESS_THAN_HOLIDAY_DATE = 19603;

    /**
     * 19701–19704 run unbroken. 19710 follows and is used by multiPartKeyCanNotBeReplaced.
     */
    public static final int SCHEMA_REQUIRES_W3C_MAPPING_ATTRIBUTE = 19701;
    public static final int SCHEMA_W3C_MAPPING_ATTRIBUTE_INVALID = 19702;
    public static final int SCHEMA_REQUIRES_ATTRIBUTE = 19703;
    public static final int SCHEMA_W3C_FIELD_DEFAULT_REQUIRES_MAPPING = 19704;

    public static final int MULTI_PART_KEY_CAN_NOT_BE_REPLACED = 19710;

    /**
     * This block holds 21001–21003, 21007–21019 and 21030–21034. 21020–21029 are declared just
     * after, out of numeric order, and 21004–21006 are not used.
     */
    public static final int WEB_SVC_BAD_URL = 21001;
    public static final int WEB_SVC_WSDL_ERROR = 21002;
    public static final int WEB_SVC_ERROR = 21003;
    public static final int WEB_SVC_REQUEST_ERROR = 21007;
    public static final int WEB_SVC_ELEMENT_NOT_FOUND = 21008;
    public static final int WEB_SVC_NOT_FOUND = 21009;
    public static final int WEB_SVC_OPERATION_NOT_FOUND = 21010;
    public static final int WEB_SVC_OPERATION_NOT_ACTIVE = 21011;
    public static final int WEB_SVC_OPERATION_REQUEST_DA_NOT_DEFINED = 21012;
    public static final int WEB_SVC_OPERATION_RESPONSE_DA_NOT_DEFINED = 21013;
    public static final int WEB_SVC_REQUEST_DA_DESCR = 21014;
    public static final int WEB_SVC_RESPONSE_DA_DESCR = 21015;
    public static final int WEB_SVC_SPECIFY_DA = 21016;
    public static final int WEB_SVC_OPERATION_ACTIVE_FLG_IS_EMPTY = 21017;
    public static final int WEB_SVC_TRANSITION_TO_PENDING_WARN = 21018;
    public static final int WEB_SVC_ADAPTER_NOT_ACTIVE = 21019;
    public static final int WEB_SVC_FOR_URI_COMPONENT_AND_OWNER_COMPONENT_NOT_FOUND = 21030;
    public static final int WEB_SVC_OWNER_URI_COMPONENT_INVALID = 21031;
    public static final int WEB_SVC_RESOURCE_CATEGORY_URI_COMPONENT_INVALID = 21032;
    public static final int WEB_SVC_INVALID_INPUT = 21033;
    public static final int WEB_SVC_PAYLOAD_REQUIRED = 21034;

    /**
     * 21025 and 21026 come first here, then 21020–21024 and 21027–21029. Together with the block
     * above they fill 21007–21034.
     */
    public static final int URL_VALUE_IS_NOT_ALLOWED = 21025;
    public static final int URI_VALUE_IS_NOT_VALID = 21026;
    public static final int WEB_SVC_OPA_RULEBASE_READ_ERROR = 21020;
    public static final int WEB_SVC_OPA_RULEBASE_NOT_EXIST = 21021;
    public static final int WEB_SVC_OPA_SERVER_NOT_DEFINED = 21022;
    public static final int WEB_SVC_OPA_WSDL_NOT_IN_RULEBASE = 21023;
    public static final int WEB_SVC_OPA_GTT_ERROR = 21024;
    public static final int WEB_SVC_RESOURCE_URI_NOT_FOUND = 21027;
    public static final int WEB_SVC_NOT_ACTIVE = 21028;
    public static final int WEB_SVC_OP_NAME_OR_RESOURCEURI_REQUIRED = 21029;

    /**
     * 21500–21502.
     */
    public static final int MANAGED_CONTENT_NOT_FOUND = 21500;
    public static final int MANAGED_CONTENT_CANNOT_DELETE_REFERENCED = 21501;
    public static final int MANAGED_CONTENT_INCORRECT_TYPE = 21502;

    /**
     * getSeeResultsForDetails builds SEE_RESULTS_FOR_DETAILS with no parameters. No helper in this
     * class builds SHOW_LESS.
     */
    public static final int SEE_RESULTS_FOR_DETAILS = 22001;
    public static final int SHOW_LESS = 22002;

    /**
     * 22100–22103, 22107 and 22117–22119. The gaps 22104–22106 and 22108–22116 are not used in
     * this class.
     */
    public final static int FIELD_WITH_LOGICAL_TIME_ZONE = 22100;
    public final static int INELIGIBLE_MO_FOR_EXPORT = 22101;
    public final static int EXPORT_CONTROL_STATUS_ALREADY_POPULATED = 22102;
    public final static int DATA_EXPORT_RECORD_EXIST_FOR_MO = 22103;
    public final static int INVALID_BATCH_IN_MO_OPTIONS = 22107;
    public final static int TOTAL_RECORDS_PROCESSED_WITH_DUPLICATES = 22117;
    public final static int NO_BACKUP_RECORDS_FOUND = 22118;
    public final static int TOTAL_ENTITY_KEYS_RESTORED = 22119;

    /**
     * 22200, 22201 and 22203–22225; 22202 is not declared.
     */
    public final static int OPERATION_TABLE_AND_TYPE_ALREADY_COMB_EXISTS = 22200;
    public final static int OPERATION_TABLE_NOT_KEY_TABLE = 22201;
    public final static int DISPLAY_SEQUENCE_FIELD_MUST_BE_NON_NEGATIVE = 22203;
    public final static int HIDE_DATE_TIME_FLD_ALLOWED_FOR_DTTM_FLD = 22204;
    public final static int ELEMENT_NAME_ALREADY_EXISTS = 22205;
    public final static int AGGRE_RULES_ALLOWED_FOR_FACT_TBL_TYPE = 22206;
    public final static int AGGRE_RULES_NOT_ALLOWED_FOR_KEY_FLD = 22207;
    public final static int AGGRE_RULES_NOT_ALLOWED_FOR_DEGENERATED_DMN_FLD = 22208;
    public final static int OVERRIDEN_FLD_MUST_HAVE_BASE_FLD_AS_PHYSICAL_FLD = 22209;
    public final static int CAL_EXP_NOT_ALLOWED_FOR_PHY_FLD_TYPE = 22210;
    public final static int DEGENERATE_DMN_SHOULD_HAVE_TABLE_TYPE_FACT = 22211;
    public final static int DEGENERATE_DMN_IS_NOT_APPLICABLE_TO_KEY_FIELDS = 22212;
    public final static int DEGENERATE_DMN_SHOULD_NOT_BE_INTERNAL = 22213;
    public final static int OVVERRIDEN_FLD_SHOULD_NOT_BE_SPECIFIED = 22214;
    public final static int BUCKET_CONFIGURATION_SHOULD_NOT_BE_NULL = 22215;
    public final static int COMPUTED_FIELD_SHOULD_BE_A_WORK_FIELD = 22216;
    public final static int CALUCATION_EXPRESSION_SHOULD_BE_SPECIFIED = 22217;
    public final static int BUCKET_CONFIGURATION_IS_NOT_VALID = 22218;
    public final static int DEGENERATE_NOT_ALLOWED_FOR_COMPUTED_TYPE_FLD = 22219;
    public final static int PROCESSING_OPTION_IS_REQUIRED_FOR_COMPUTED_TYPE_FLD = 22220;
    public final static int HIER_DEFN_IS_APPLICABLE_TO_DMN_TBL_TYPE = 22221;
    public final static int ANALYTIC_NAME_IS_APPLICABLE_TO_FACT_TBL_TYPE = 22222;
    public final static int ANALYTIC_NAME_ALREADY_EXIST = 22223;
    public final static int ANALYTIC_NAME_IS_REQUIRED_FOR_FACT_TBL_TYPE = 22224;
    public final static int LOGICAL_DIMENSION_NAME_FOR_FACT_TBL_TYPE = 22225;

    /**
     * 22300–22308 and 22311–22314. INSIGHT_GRP_NOT_FOUND and EITHER_FLD_REQD are the two with
     * helpers at the end of the class.
     */
    public static final int CONTEXTUAL_INSIGHT_ALG_REQ = 22300;
    public static final int SINGLE_CONTEXTUAL_INSIGHT_ALG_ALLOWED = 22301;
    public static final int ALG_NOT_VALID_FOR_SEVT = 22302;
    public static final int USER_ACTIONS_NOT_ALLOWED_FOR_BADGE_INSIGHT = 22303;
    public static final int REQD_ICON_FLD_FOR_VISUAL_STRUCTURE = 22304;
    public static final int REQD_HEADER_FLD_FOR_VISUAL_STRUCTURE = 22305;
    public static final int BPA_SCRIPT_NOT_VALID = 22306;
    public static final int INSIGHT_GRP_NOT_FOUND = 22307;
    public static final int EITHER_FLD_REQD = 22308;
    public static final int INSIGHT_CLASS_MUST_BE_UNQ = 22311;
    public static final int ONE_DFLT_VISUAL_SETTING_REQD = 22312;
    public static final int ACTION_FLD_REQD_FOR_F1BT_DISPLAY_FLD = 22313;
    public static final int SEVERITY_FLD_MUST_BE_UNQ = 22314;

    /**
     * 23001–23002, 23101–23108 and 24101–24104 are separate short runs.
     */
    public static final int INVALID_PARAMS_FOR_MANIFEST = 23001;
    public static final int MANIFEST_NOT_FOUND = 23002;

    public static final int INVALID_NODE_SEQUENCE = 23101;
    public static final int INVALID_PARENT_NODE = 23102;
    public static final int INVALID_CUSTOM_CONTEXT_MENU = 23103;

    public static final int SINGLE_POPULATE_NODE_ALG_ALLOWED = 23104;
    public static final int TREE_NODE_NOT_FOUND = 23105;
    public static final int POPULATE_ALG_NOT_FOUND = 23106;
    public static final int INVALID_PK_VALUES = 23107;
    public static final int INVALID_PK_FIELD_NAMES = 23108;

    public final static int TAGGED_ENTITY_MO_MISMATCH = 24101;
    public final static int ONLY_OWNED_ENTITIES_ALLOWED = 24102;
    public final static int ENTITY_DOES_NOT_EXIST = 24103;
    public final static int MO_CHANGE_NOT_ALLOWED = 24104;

    /**
     * These fill holes left in earlier runs: 11002, 11003, 11005–11007 and 11011 from the first
     * block, 11402 from the 114xx block, and 12601 on its own.
     */
    public static final int ICON_PRESENT = 11011;
    public static final int FOCUS_TO_SPECIFIED_FIELD = 11007;
    public static final int PROMPT_FOR_USER_CHOICE = 11005;
    public static final int PRESS_BUTTON = 11006;
    public static final int DISPLAY_TEXT = 11002;
    public static final int NAVIGATE = 11003;
    public static final int FKRR_NAV_KEY_PRG_COM_SYNCH = 11402;
    public static final int NUM1_NUM2_HOUSE_TYPE_NOT_ALLOWED = 12601;

    /**
     * 90015–90028 with gaps, followed by 19003 and 19001, which fall in no neighbouring range.
     */
    public final static int DUPLICATE_COMMON_ATTACHMENT_FILE_NAME = 90015;
    public final static int INVALID_ATTACHMENT_FILE_NAME = 90016;
    public final static int ATTACHMENT_INVALID_FILE_EXTENSION = 90022;
    public static final int ATTACHMENT_MAX_SIZE_LIMIT_EXCEEDED = 90025;
    public static final int MALWARE_DETECTED = 90026;
    public static final int CLAM_AV_HOST_ERROR = 90027;
    public static final int ATTACHMENT_SCAN_ERROR = 90028;
    public static final int BUSINESS_OBJECT_IS_REQUIRED = 19003;
    public static final int MAINTENANCE_OBJECT_IS_REQUIRED = 19001;

    /**
     * 23020–23030 run unbroken, but 23030 is declared between 23025 and 23026.
     */
    public static final int ENCRYPTION_KEYRING_NOT_FOUND = 23020;
    public static final int ENCRYPTION_KEYRING_PARAMS_MUSTBE_POPULATED = 23021;
    public static final int DECRYPTION_KEYRING_PARAMS_BOTH_MUSTBE_POPULATED = 23022;
    public static final int ENCRYPTION_KEYRING_NO_ACTIVE_KEYS = 23023;
    public static final int ENCRYPTION_KEYRING_MUSTBE_EXTERNAL_CATEGORY = 23024;
    public static final int ENCRYPTION_SIGN_KEYRING_MUSTBE_INTERNAL_CATEGORY = 23025;
    public static final int ENCRYPTION_SIGN_KEYRING_EMPTY_WHEN_MANIFEST_OPTION_SET = 23030;
    public static final int DECRYPTION_KEYRING_MUSTBE_INTERNAL_CATEGORY = 23026;
    public static final int DECRYPTION_SIGN_KEYRING_MUSTBE_EXTERNAL_CATEGORY = 23027;
    public static final int DECRYPTION_KEYRING_NO_ACTIVE_KEYS = 23028;
    public static final int INVALID_PGP_PUBLIC_KEY = 23029;

    /**
     * Shared by every static helper through getInstance. It stays null until the first helper call
     * and keeps the same repository afterwards.
     */
    private static MessageRepository instance;

    // Constructors
    public CommonMessages() {
        // Hands MESSAGE_CATEGORY to AbstractMessageRepository; this constructor does nothing else.
        super(MESSAGE_CATEGORY);
    }

    /**
     * Creates the MessageRepository on first use and returns the stored one on every later call,
     * so helpers never build their own repository.
     */
    private static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * Appends three parameters in this order: the thread's number, the number of threads in its
     * batch run, and the time as text. For thread 3 of a run with 8 threads, the list is 3, 8,
     * then dateTime.toString(). A null batchThreadId or dateTime throws NullPointerException
     * before any message is built.
     */
    public static ServerMessage threadStarted(BatchThread_Id batchThreadId, DateTime dateTime) {
        MessageParameters params = new MessageParameters();
        // The thread count comes from the size of the run's thread collection, so it reflects
        // however many threads that collection holds at this moment.
        params.addLong(batchThreadId.getBatchThreadNumber().longValue());
        params.addLong(batchThreadId.getBatchRun().getThreads().size());
        // The time text is whatever DateTime.toString returns; this class applies no formatting of
        // its own.
        params.addRawString(dateTime.toString());
        ServerMessage message = getInstance().getMessage(START_OF_THREAD, params);
        return message;
    }

    /**
     * Same parameters as the other end-state helpers: thread number, then time. No thread count is
     * added, unlike threadStarted.
     */
    public static ServerMessage threadRestarted(BatchThread_Id batchThreadId, DateTime dateTime) {
        return getThreadStatusMessage(batchThreadId, dateTime, RESTART_OF_THREAD);
    }

    /**
     * Reuses getThreadStatusMessage, differing from threadRestarted and
     * threadCompletedSuccessfully only in the message number passed.
     */
    public static ServerMessage threadAborted(BatchThread_Id batchThreadId, DateTime dateTime) {
        return getThreadStatusMessage(batchThreadId, dateTime, ABNORMAL_END_THREAD);
    }

    public static ServerMessage threadCompletedSuccessfully(BatchThread_Id batchThreadId, DateTime dateTime) {
        return getThreadStatusMessage(batchThreadId, dateTime, NORMAL_END_THREAD);
    }

    /**
     * Shared builder for restart, abnormal end and normal end. It appends the thread number as a
     * long, then the time text, and looks up the given number. Reordering the add calls changes
     * the order in which the message receives its two values.
     */
    private static ServerMessage getThreadStatusMessage(BatchThread_Id batchThreadId, DateTime dateTime, int messageNumber) {
        MessageParameters params = new MessageParameters();
        params.addLong(batchThreadId.getBatchThreadNumber().longValue());
        params.addRawString(dateTime.toString());
        ServerMessage message = getInstance().getMessage(messageNumber, params);
        return message;
    }

    /**
     * The count goes in first as a long and the text second. For a call with "abc" and 2, the list
     * is 2 then "abc".
     */
    public static ServerMessage messageParametersInvalid(String messageParm, long parameterCount) {
        MessageRepository repo = getInstance();
        MessageParameters params = new MessageParameters();
        params.addLong(parameterCount);
        params.addRawString(messageParm);
        return repo.getMessage(INVALID_MESSAGE_PARAMETERS, params);
    }

    /**
     * The sequence is passed whole through addBigInteger, so it is not narrowed to long as the
     * thread number is in the thread helpers.
     */
    public static ServerMessage getErrorSequenceNotFound(BigInteger sequence) {
        MessageParameters params = new MessageParameters();
        params.addBigInteger(sequence);
        return getInstance().getMessage(CommonMessages.MO_LOG_SERVICE_PARM_SEQUENCE_INVALID, params);
    }

    /**
     * Builds a one-parameter message from the given text alone.
     */
    public static ServerMessage multiPartKeyCanNotBeReplaced(String messageParm) {
        MessageParameters params = new MessageParameters();
        params.addRawString(messageParm);
        return getInstance().getMessage(CommonMessages.MULTI_PART_KEY_CAN_NOT_BE_REPLACED, params);
    }

    /**
     * Adds the program component's identifying values first and the service's second, so the
     * message sees them in that order.
     */
    public static ServerMessage programComponentIsInvalidForService(ProgramComponent_Id progCompId, MetaDataService_Id newServiceId) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(progCompId);
        params.addEntityIdValues(newServiceId);
        return getInstance().getMessage(CommonMessages.SERVICE_PROGRAM_COMPONENT_INVALID, params);
    }

    /**
     * Passes an empty MessageParameters, unlike getSeeResultsForDetails and eitherFldRequired,
     * which call the single-argument getMessage.
     */
    public static ServerMessage businessObjectIsRequired() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(BUSINESS_OBJECT_IS_REQUIRED, params);
    }

    /**
     * The URI goes first and the reason second, both as raw strings.
     */
    public static ServerMessage uriValueIsNotValid(String uri, String reason) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addRawString(uri);
        msgParm.addRawString(reason);
        return getInstance().getMessage(URI_VALUE_IS_NOT_VALID, msgParm);
    }


    /**
     * Uses the getMessage form that takes only a number, so no parameters are supplied.
     */
    public static ServerMessage getSeeResultsForDetails() {
        return getInstance().getMessage(CommonMessages.SEE_RESULTS_FOR_DETAILS);
    }

    /**
     * The insight class is added as a lookup value, not converted to a string here.
     */
    public static ServerMessage insightGrpNotFoundForClass(InsightClassLookup insightClass) {
        MessageParameters msgParm = new MessageParameters();
        msgParm.addLookup(insightClass);
        return getInstance().getMessage(INSIGHT_GRP_NOT_FOUND, msgParm);
    }

    /**
     * Another parameterless lookup, through the same single-argument getMessage as
     * getSeeResultsForDetails.
     */
    public static ServerMessage eitherFldRequired() {
        return getInstance().getMessage(EITHER_FLD_REQD);
    }

}
