/*
 * Declares the numeric message identifiers of the migration subsystem and registers one message
 * category with the shared message repository base class. The constants fall into three number
 * ranges: 11001 to 11069, 11200 to 11206 and 11400 to 11409. Each constant holds a distinct
 * number, so a new message needs a number that is not already used in this list.
 */
package com.norritec.base.domain.migration;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class MigrationMessages extends AbstractMessageRepository {

    /**
     * This is a text label for the subsystem. The constructor passes only the numeric category,
     * not this string.
     */
    public static final String MESSAGE_CATEGORY_SUBSYSTEM = "migration";
	/**
	 * This is the category number the constructor hands to the superclass.
	 */
	public static final int MESSAGE_CATEGORY = 11019;
	/**
	 * The first range starts here and mostly rises in steps of one. Each constant's name states a
	 * condition between instruction type, traversal criteria type and related fields.
	 */
	public static final int PARENT_INSTRUCTION_SEQUENCE_IS_REQUIRED_IF_INSTRUCTION_TYPE_IS_SUBORDINATE = 11001;
	public static final int TRAVERSAL_CRITERIA_TYPE_IS_REQUIRED_IF_INSTRUCTION_TYPE_IS_SUBORDINATE = 11002;
	/**
	 * From 11003 to 11011, each traversal criteria type (SQL, XPath, constraint) gets one
	 * "required" constant and two "not populated" constants, one for each of the other two
	 * criteria fields.
	 */
	public static final int SQL_TRAVERSAL_CRITERIA_IS_REQUIRED_IF_TRAVERSAL_CRITERIA_TYPE_IS_SQL = 11003;
	public static final int XPATH_TRAVERSAL_CRITERIA_IS_NOT_POPULATED_IF_TRAVERSAL_CRITERIA_TYPE_IS_SQL = 11004;
	public static final int CONSTRAINT_ID_IS_NOT_POPULATED_IF_TRAVERSAL_CRITERIA_TYPE_IS_SQL = 11005;
	public static final int XPATH_TRAVERSAL_CRITERIA_IS_REQUIRED_IF_TRAVERSAL_CRITERIA_TYPE_IS_XPATH = 11006;
	public static final int SQL_TRAVERSAL_CRITERIA_IS_NOT_POPULATED_IF_TRAVERSAL_CRITERIA_TYPE_IS_XPATH = 11007;
	public static final int CONSTRAINT_ID_IS_NOT_POPULATED_IF_TRAVERSAL_CRITERIA_TYPE_IS_XPATH = 11008;
	public static final int CONSTRAINT_ID_IS_REQUIRED_IF_TRAVERSAL_CRITERIA_TYPE_IS_CONSTRAINT = 11009;
	public static final int SQL_TRAVERSAL_CRITERIA_IS_NOT_POPULATED_IF_TRAVERSAL_CRITERIA_TYPE_IS_CONSTRAINT = 11010;
	public static final int XPATH_TRAVERSAL_CRITERIA_IS_NOT_POPULATED_IF_TRAVERSAL_CRITERIA_TYPE_IS_CONSTRAINT = 11011;
	/**
	 * Numbers 11012 to 11015 are tied by name to the select type and algorithm fields rather than
	 * to traversal criteria.
	 */
	public static final int ALGORITHM_IS_REQUIRED_IF_SELECT_TYPE_IS_ALGORITHM = 11012;
	public static final int SQL_STATEMENT_IS_REQUIRED_IF_SELECT_TYPE_IS_SQL_STATEMENT = 11013;
	public static final int AT_LEAST_ONE_PK_ENTITY_RECORD_SHOULD_EXISTS_IF_SELECT_TYPE_IS_HARDCODED = 11014;
	public static final int ALGORITHM_CODE_IS_INVALID = 11015;
	public static final int TRAVERSAL_CRITERIA_TYPE_IS_NOT_POPULATED_IF_INSTRUCTION_TYPE_IS_PRIMARY = 11016;
	public static final int SQL_TRAVERSAL_CRITERIA_IS_NOT_POPULATED_IF_INSTRUCTION_TYPE_IS_PRIMARY = 11017;
	public static final int XPATH_TRAVERSAL_CRITERIA_IS_NOT_POPULATED_IF_INSTRUCTION_TYPE_IS_PRIMARY = 11018;
	public static final int CONSTRAINT_ID_IS_NOT_POPULATED_IF_INSTRUCTION_TYPE_IS_PRIMARY = 11019;
	public static final int PARENT_INSTRUCTION_SEQUENCE_IS_NOT_POPULATED_IF_INSTRUCTION_TYPE_IS_PRIMARY = 11020;
	/**
	 * Numbers 11021 to 11024 are named for conditions across several instructions, such as
	 * sequence uniqueness and parent references.
	 */
	public static final int AT_MOST_ONE_PRIMARY_INSTRUCTION_TYPE_EXISTS = 11021;
	public static final int SUBORDINATE_INSTRUCTION_TYPE_EXISTS_WITHOUT_PARENT_INSTRUCTION_TYPE = 11022;
	public static final int UNIQUE_INSTRUCTION_SEQUENCES = 11023;
	public static final int PARENT_INSTRUCTION_SEQUENCE_IS_VALID = 11024;
	public static final int ENTITY_MAINT_OBJ_DOESNT_MATCH_INSTRUCTION_MAINT_OBJ = 11025;
	public static final int BUSINESS_OBJECT_CANNOT_BE_DETERMINED = 11026;
	public static final int NO_OBJECTS_TO_EXPORT = 11027;
	/**
	 * This jumps from 11027 to 11029, and no constant here uses 11028, so the range is not
	 * contiguous.
	 */
	public static final int OBJECT_DOES_NOT_EXIST_FOR_EXPORT = 11029;
	public static final int AT_LEAST_ONE_REQUEST_INSTRUCTION_REQUIRED = 11030;
	public static final int ALGORITHM_DOES_NOT_EXIST = 11031;
	public static final int TABLE_DOES_NOT_EXIST = 11032;
	public static final int FILE_NOT_FOUND = 11033;
	public static final int UNSUPPORTED_FILE_FORMAT = 11034;
	public static final int ERROR_PARSING_IMPORT_DATA = 11035;
	public static final int OWNER_FLAG_CANNOT_BE_CHANGED = 11036;
	public static final int VALIDATION_ERRORS_OCCURED_WHILE_APPLYING_CHANGES = 11037;
	public static final int CHANGES_CANNOT_BE_APPLIED = 11038;
	public static final int CONSTRAINT_DOES_NOT_CONNECT_MAINT_OBJS = 11039;
	public static final int SQL_TRAVERSAL_CRITERIA_MUST_CONTAIN_THIS_PARENT = 11040;
	public static final int INSTRUCTION_NEXT_PLAN_MUST_BE_FOR_SAME_MO = 11041;
	public static final int MIGRATION_OBJECTS_STILL_AWAITING_REVEW = 11042;
	public static final int TOO_MANY_AFFECTED_OBJECTS_TO_LIST = 11043;
	public static final int EXCEPTION_WRITING_TO_EXPORT_FILE = 11044;
	/**
	 * Numbers 11045 to 11050 are named for the structure of an XPath traversal expression.
	 */
	public static final int XPATH_EXPRESSION_STRUCTURE_INVALID = 11045;
	public static final int XPATH_NEEDS_ONE_PARENT_ONE_THIS_EXPRESSION = 11046;
	public static final int XPATH_NEEDS_A_THIS_EXPRESSION = 11047;
	public static final int XPATH_NEEDS_A_PARENT_EXPRESSION = 11048;
	public static final int XPATH_THIS_EXPRESSION_MUST_BE_FIELD = 11049;
	public static final int XPATH_PARENT_EXPRESSION_MUST_NOT_END_WITH_PREDICATE = 11050;
	public static final int MAINT_OBJ_CANNOT_CHANGE_MIG_PLAN_IN_MIG_REQ = 11051;
	public static final int MAINT_OBJ_CANNOT_CHANGE_MIG_PLAN_IN_NEXT_MIG_PLAN = 11052;
	public static final int OBJECT_NOT_OWNED_BY_SYSTEM_OWNER_DOES_NOT_EXIST = 11053;
	public static final int OBJECT_NOT_OWNED_BY_SYSTEM_OWNER_PARENT_ROW_DOES_NOT_EXIST = 11054;
	/**
	 * Numbers 11055 to 11064 carry names about importing and applying objects and transactions.
	 */
	public static final int OBJECT_CHANGED_BY_MIGRATION_IMPORT = 11055;
	public static final int MIGRATED_OR_REFERENCED_OBJECT_DOES_NOT_EXIST = 11056;
	public static final int ERROR_APPLYING_CHANGES = 11057;
	public static final int GENERATED_SQL_STATEMENT_TOO_LONG = 11058;
	public static final int OBJECT_APPLY_IN_PROCESS = 11059;
	public static final int LARGE_TRANSACTION_MAY_CAUSE_DELAYS = 11060;
	public static final int TRANSACTION_APPLY_NOT_READY = 11061;
	public static final int OBJECT_APPLY_NOT_READY = 11062;
	public static final int NO_MORE_OBJECTS_TO_APPLY = 11063;
	public static final int OBJECT_SHARES_A_ROW_MUST_APPLY_IN_TRANS = 11064;
	public static final int ALG_TYPE_RESTRICTED_TO_INSTRUCTION_TYPE = 11065;
	public static final int UNEXPECTED_BUSINESS_OBJECT_ENCOUNTERED = 11066;
	public static final int DIFFERENT_ENTITY_ID_FOUND_BY_LOGICAL_ID = 11067;
	public static final int DATA_SET_CANNOT_BE_AUTO_APPLIED = 11068;
	/**
	 * 11069 is the highest number in the first range.
	 */
	public static final int ERROR_COMPARING_IMPORT_DATA = 11069;
	
	/**
	 * The second range starts at 11200. No constant here uses 11202, so 11201 is followed by
	 * 11203.
	 */
	public static final int MIGRATION_REQUEST_CANNOT_INCLUDE_SELF  = 11200;
	public static final int MIGRATION_REQUEST_CANNOT_INCLUDE_PLANS_AND_REQUESTS = 11201;
	public static final int MIGRATION_REQUEST_CLASSIFICATION_CANNOT_INCLUDE_REQS = 11203;
	public static final int MIGRATION_REQUEST_GROUP_CANNOT_INCLUDE_PLANS = 11204;
	public static final int MIGRATION_REQUEST_CLASSIFICATION_IS_INCORRECT = 11205;
	public static final int AT_LEAST_ONE_REQUEST_REQUEST_REQUIRED = 11206;
	
	/**
	 * The third range starts at 11400 and runs without gaps to 11409.
	 */
	public static final int REQUEST_CATEGORY_REQUIRES_REFERENCE_ID = 11400;
	public static final int REFERENCE_ID_ONLY_ALLOWED_FOR_ENTITY_LIST = 11401;
	public static final int COMMENTS_ONLY_ALLOWED_FOR_ENTITY_LIST = 11402;
	public static final int MAINTENANCE_OBJECT_IS_REQUIRED = 11403;
	public static final int MAINTENANCE_OBJECT_NOT_CONFIGURED_FOR_ENTITY_LIST = 11404;
	@Deprecated
	public static final int ACTION_ONLY_ALLOWED_FOR_ENTITY_LIST = 11405;
	public static final int ACTION_ONLY_ALLOWED_ON_ONE_MIG_REQ_AT_A_TIME = 11406;
	/**
	 * Like 11405, 11407 remains declared and still holds its number despite the deprecation
	 * marker.
	 */
	@Deprecated
	public static final int ENTITY_IN_MIG_REQ_WITH_DIFFERENT_DETAILS = 11407;
	public static final int ENTITY_LIST_REQUIRES_SPECIFIC_KEY_SELECTION = 11408;
	/**
	 * 11409 is the last number declared in this class.
	 */
	public static final int ENTITY_LIST_REQUIRES_EXACTLY_ONE_ENTITY = 11409;
	
    /**
     * The constructor only passes MESSAGE_CATEGORY (11019) to AbstractMessageRepository and does
     * no other setup.
     */
    public MigrationMessages()
    {
        super(MESSAGE_CATEGORY);
    }
}
