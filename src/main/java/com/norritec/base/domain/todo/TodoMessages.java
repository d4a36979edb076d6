/*
 * Declares the numeric message identifiers for to-do processing and ties them to one message
 * category. Each identifier is a public static final int, so callers read it as a compile-time
 * constant and never need an instance of this class to use it. The values fall into blocks by
 * leading digits (110xx, 111xx, 113xx, 119xx, 120xx and so on), and no two constants share a
 * value. The only runtime behaviour is the constructor, which passes the category number to
 * AbstractMessageRepository.
 */
package com.norritec.base.domain.todo;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

/**
 * Subclass of AbstractMessageRepository whose instances are bound to MESSAGE_CATEGORY; the message
 * constants themselves need no instance.
 */
public class TodoMessages extends AbstractMessageRepository {

  /**
   * The 11001–11020 block, with 11905 and 11907–11911 declared among its drill-key and sort-key
   * constants. Declaration order carries no meaning: the code relies only on each value being
   * distinct.
   */
  public static final int AT_LEAST_ONE_ROLE_MUST_BE_PROVIDED = 11001;

  public static final int ONE_AND_ONLY_ONE_ROLE_MUST_BE_MARKED_AS_DEFAULT = 11002;

  public static final int WARN_INITIALIZATION_OF_CREATION_PROCESS_ON_COPY = 11003;

  public static final int CREATION_PROCESS_ALREADY_IN_USE_BY_ANOTHER_TO_DO_TYPE = 11004;

  public static final int MESSAGE_REQUIRED_IF_TO_DO_TYPE_USAGE_IS_MANUAL = 11005;

  public static final int CHARACTERISTICS_NOT_ALLOWED_IF_TO_DO_TYPE_USAGE_IS_AUTOMATIC = 11006;

  public static final int AT_LEAST_ONE_SORTKEY_MUST_BE_PROVIDED = 11007;

  public static final int OVERRIDE_ROLE_IS_INVALID_FOR_TO_DO_TYPE = 11008;

  public static final int ONE_AND_ONLY_ONE_SORTKEY_MUST_BE_MARKED_AS_DEFAULT = 11009;

  public static final int AT_LEAST_ONE_DRILLKEY_MUST_BE_PROVIDED = 11010;

  public static final int DELETED_TO_DO_TYPE_CHARACTERISTIC_EXISTS_IN_TO_DO_ENTRY_CHARACTERISTICS = 11011;

  public static final int TO_DO_ENTRY_EXISTS_WITHOUT_THE_REQUIRED_CHARACTERISTIC = 11012;

  public static final int CHARACTERISTICS_SORT_SEQ_NOT_UNIQUE = 11013;

  public static final int OVERRIDE_ROLE_OR_SCRIPT_REQUIRED_IF_EXCLUDE_SWITCH_IS_FALSE = 11014;

  public static final int OVERRIDE_ROLE_AND_SCRIPT_ARE_NOT_ALLOWED_IF_EXCLUDE_SWITCH_IS_TRUE = 11015;

  public static final int SORT_SEQUENCE_MUST_BE_GREATER_THAN_ZERO = 11016;

  public static final int DRILL_KEY_IS_NOT_VALID = 11017;

  /**
   * Uses the 119xx range although declared here; 11906 in the same range sits further down with
   * the skill characteristic constants. A new number in 11901–11911 must be checked against both
   * places to avoid reusing one.
   */
  public static final int NUMBER_OF_DRILL_KEYS_SCHEMA_INCONSISTENT_WITH_TODO_TYPE = 11905;

  public static final int INCONSISTENT_TODO_TYPE_OR_SEQUENCE_NUMBER_FOR_DRILL_KEY = 11907;

  public static final int NUMBER_OF_DRILL_KEY_VALUES_INCONSISTENT_WITH_DRILL_KEY_TYPES = 11908;

  public static final int NUMBER_OF_SORT_KEY_VALUES_INCONSISTENT_WITH_SORT_KEY_TYPES = 11909;

  public static final int NUMBER_OF_SORT_KEY_VALUES_AND_DRILL_KEY_VALUES_INCONSISTENT = 11910;

  public static final int INCONSISTENT_TODO_TYPE_OR_SEQUENCE_NUMBER_FOR_DRILL_KEY_EXT = 11911;

  /**
   * Continues the 110xx sequence after 11017, so the 110xx numbers are split across two places in
   * the file.
   */
  public static final int SCRIPT_NOT_INVOCABLE = 11018;

  public static final int TODO_TYPE_ALG_ENTITY_INVALID = 11019;

  public static final int TODO_TYPE_ALG_COMPONENT_NOT_FOUND = 11020;

  /**
   * Six-member 111xx block: OPENENT and WORKENT each have LESS_THAN, GT_THAN and BETWEEN variants,
   * numbered 11101–11103 and 11104–11106.
   */
  public static final int TDSP_OPENENT_LESS_THAN = 11101;

  public static final int TDSP_OPENENT_GT_THAN = 11102;

  public static final int TDSP_OPENENT_BETWEEN = 11103;

  public static final int TDSP_WORKENT_LESS_THAN = 11104;

  public static final int TDSP_WORKENT_GT_THAN = 11105;

  public static final int TDSP_WORKENT_BETWEEN = 11106;

  public static final int INVALID_ASSIGNMENT_USER = 11201;

  public static final int ASSIGNMENT_USER_MISSING = 11202;

  /**
   * The 113xx block runs without gaps from 11301 to 11326, so the next free number in it is 11327.
   */
  public static final int TODO_ENTRY_FORWARD_MESSAGE = 11301;

  public static final int TODO_ENTRY_SELECTED_BY_USER = 11302;

  public static final int TODO_ENTRY_ASSIGNED_TO_USER_REQD = 11303;

  public static final int TODO_ENTRY_ASSIGNED_TO_USER_NOT_ALLOWED = 11304;

  public static final int TODO_ENTRY_INVALID_ROLE_FOR_TYPE = 11305;

  public static final int INVALID_STATUS_ASSIGNMENT = 11306;

  public static final int OTHER_USER_ALREADY_ASSIGNED = 11307;

  public static final int CANT_CHANGE_AFTER_COMPLETE = 11308;

  public static final int NO_VALID_ROLE_FOR_USER_TYPE = 11309;

  public static final int SELECTED_BY_USER = 11310;

  public static final int ASSIGNED_BY_USER = 11311;

  public static final int TODO_ENTRY_INVALID_USER_FOR_ROLE = 11312;

  public static final int TODO_ENTRY_CHARACTERISTIC_REQUIRED = 11313;

  public static final int TODO_ENTRY_CANNOT_BE_UPDATED = 11314;

  public static final int TODO_ENTRY_USER_WITHOUT_PRIVILEGE = 11315;

  public static final int TODO_ENTRY_CURRENT_USER_NOT_ASSIGNED_TO_ENTRY = 11316;

  public static final int TODO_ENTRY_SUBJECT_REQD = 11317;

  public static final int TODO_ENTRY_LOG_DETAILS_REQD_ON_LOG_TYPE = 11318;

  public static final int TODO_ENTRY_ASSIGNED_TO_USER_REQD_ON_LOG_TYPE = 11319;

  public static final int TODO_TYPE_REQUIRED = 11320;

  public static final int TODO_ENTRY_RELATED_TODO_COUNT = 11321;

  public static final int TODO_ENTRY_OVERRIDE_PRIORITY_MESSAGE = 11322;

  public static final int TODO_ENTRY_NOT_CREATED = 11323;

  public static final int TODO_ENTRY_ROUTING_PENDING = 11324;

  public static final int TODO_ENTRY_ROUTING_COMPLETE = 11325;

  public static final int TODO_ENTRY_CREATED_BY_BATCH = 11326;

	/**
	 * These constants are tab-indented unlike the rest; indentation has no effect on their values.
	 */
	public static final int TDLP_SRTKEY_RECORD_NOT_FOUND = 11401;

	public static final int TDLP_TDTYP_RECORD_NOT_FOUND = 11402;

	/**
	 * 115xx block, 11501–11510 with no gaps.
	 */
	public static final int TDQP_EXCEED_LIST_LIMIT = 11501;

	public static final int TDQP_NBR_OF_RNCD_FOUND = 11502;

	public static final int TDQP_STDTTM_GREATERTHAN_ENDDTTM = 11503;

	public static final int TDQP_FILTER_COMB_INVALID = 11504;

	public static final int TDQP_COMB_OPEN_ASSIGNTO_NOTALW = 11505;

	public static final int TDQP_COMPLETE_USER_NOTALW = 11506;

	public static final int TDQP_REOPEN_USER_NOTALW = 11507;

	public static final int TDQP_FORWARDED_BY_USER = 11508;

	public static final int TDQP_FORWARDED_TO_ROLE = 11509;

	public static final int TDQP_NO_SUPERVISOR_ASSIGN_ACCESS = 11510;

	/**
	 * 117xx and 118xx blocks, 11701–11704 and 11801–11802; no values in the 116xx range are
	 * declared.
	 */
	public static final int NEXT_TODO_ASSIGN_ALG_MISS = 11701;

	public static final int OVERRIDE_SKILL_CHAR_INV = 11702;

	public static final int AQM_SKILL_FEATURE_CONFIG_MISS = 11703;

	public static final int NEW_TODO_FOR_ASSIGNMENT_NOT_FOUND = 11704;

	public static final int USER_NOT_QUALIFIED_FOR_TODO = 11801;

	public static final int VAL_SKILL_SOFT_PARM_INV = 11802;

  /**
   * Skill characteristic constants at 11901–11904 and 11906; 11905 is taken by
   * NUMBER_OF_DRILL_KEYS_SCHEMA_INCONSISTENT_WITH_TODO_TYPE above.
   */
  public static final int ONE_CHAR_TYPE_IS_ALLOWED = 11901;

  public static final int TODO_SKILL_CHAR_TYPE_NOT_PREDEFINED = 11902;

  public static final int TODO_SKILL_CHAR_TYPE_NOT_ADHOC = 11903;

  public static final int TODO_SKILL_CHAR_VALUE_NOT_NUMERIC = 11904;

  public static final int TODO_SKILL_CHAR_TYPE_NOT_FOUND = 11906;

  /**
   * 120xx block, 12001–12009 with no gaps, the highest numbers in this class.
   */
  public static final int TODO_ENTRY_CREATED = 12001;

  public static final int NO_VALUE_FOR_TODO_TYPE_RETRIEVED = 12002;

  public static final int NO_VALUE_FOR_TODO_ROLE_RETRIEVED = 12003;

  public static final int NO_VALUE_FOR_MSG_CATEGORY_RETRIEVED = 12004;

  public static final int NO_VALUE_FOR_MSG_NUMBER_RETRIEVED = 12005;

  public static final int NO_TODO_TYPE = 12006;

  public static final int TODO_TYPES_MUTUALLY_EX = 12007;

  public static final int NO_OFDAYS_NEGAIVED_TODOENTRIES = 12008;

  public static final int TODO_TYPES_NOT_VALID = 12009;

  public static final String MESSAGE_CATEGORY_SUBSYSTEM = "todo";

  /**
   * Category number handed to the superclass constructor; 11010 is also the value of
   * AT_LEAST_ONE_DRILLKEY_MUST_BE_PROVIDED, and the two are declared independently, so changing
   * one leaves the other as it is.
   */
  public static final int MESSAGE_CATEGORY = 11010;

  /**
   * The no-argument constructor always passes MESSAGE_CATEGORY, so every instance uses the same
   * category and no caller can choose another.
   */
  public TodoMessages() {
    super(MESSAGE_CATEGORY);
  }
}
