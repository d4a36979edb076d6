/*
 * Gathers the numeric codes that the database domain uses to raise messages, and files them under
 * one message category by handing MESSAGE_CATEGORY to AbstractMessageRepository when an instance
 * is built. Codes are grouped into blocks by what they check: 111xx for field definition rules,
 * 112xx for table audit and table field rules, 113xx for field usage, 114xx for foreign key
 * validation followed by constraint, context type, generation status and index rules, and 11500
 * for table generation. Callers use the constants by name, so renumbering a constant changes the
 * code every existing caller reports.
 */
package com.norritec.base.domain.database;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

public class DatabaseMessages extends AbstractMessageRepository {

    /**
     * MESSAGE_CATEGORY is a compile-time constant, so its value is already fixed here even though
     * it is declared at the end of the class; every instance gets category 11006.
     */
    public DatabaseMessages() {
        super(MESSAGE_CATEGORY);
    }
    
    /**
     * Text name of the subsystem, kept beside the numeric category; the constructor passes only
     * the number.
     */
    public static final String MESSAGE_CATEGORY_SUBSYSTEM = "database";

    /**
     * Field definition codes run without gaps from 11101 to 11113.
     */
    public final static int FLDR_BASE_FLD_INV = 11101;
 
    public final static int LOOKUP_FIELD_MUST_EXIST_FOR_LOOKUP_TYPE = 11102;
 
    public final static int DATATYPE_NOT_ALLOWED_BASE_FIELD_PROVIDED = 11103;
 
    public final static int FIELD_PRECISION_NOT_ALLOWED_BASE_FIELD_PROVIDED = 11104;
 
    public final static int FIELD_SCALE_NOT_ALLOWED_BASE_FIELD_PROVIDED = 11105;
 
    public final static int EXT_DATATYPE_NOT_ALLOWED_BASE_FIELD_PROVIDED = 11106;
 
    public final static int JAVA_FIELD_NAME_WILL_NOT_BE_COPIED = 11107;
 
    public final static int FLDR_BASE_FIELD_REF_INV = 11108;
 
    public final static int INHERITED_KEY_FIELD_NOT_ALLOWED_INHERITED_KEY_PREFIX_FIELD_ZERO = 11109;
 
    public final static int DATA_CONV_ROLE_NOT_ALLOWED_FOR_CM = 11110;
 
    public final static int TABLE_TYPE_NOT_ALLOWED_FOR_CM = 11111;
 
    public final static int TABLE_JAVA_NAME_SHOULD_BE_UNIQUE = 11112;
 
    public final static int FIELD_ADDTL_ATTR_MUST_BE_DEFINED = 11113;

    // These messages are for TableAudit
    public final static int TABLE_AUDIT_PROGRAM_NAME_MISSING = 11201;
    
    public final static int TABLE_AUDIT_TABLE_MISSING = 11202;
    
    // These messages are for TableField
    public final static int TABLEFIELD_STANDARD_DTTM_REQUIRED_IF_DATE_TIME_TYPE_STANDARD = 11203;
    
    public final static int TABLEFIELD_STANDARD_DATE_TIME_NOT_ALLOWED_DATE_TIME_TYPE_NOT_DTTM = 11204;
    
    public final static int TABLEFIELD_STANDARD_DATE_TIME_NOT_ALLOWED_DATA_TYPE_NOT_DTTM = 11205;
    
    public final static int TABLEFIELD_AUDIT_SWITCH_UPDATE_INVALID_FOR_PK_FIELD = 11206;
    
    public final static int TABLEFIELD_FOR_FIELD_VERSION_AUDIT_SWITCH_INVALID = 11207;
    
    public final static int TABLEFIELD_PK_ON_LANG_AUDIT_SWITCH_INVALID = 11208;
    
    public final static int TABLEFIELD_AUDIT_TABLE_MUST_BE_SPECIFIED_FOR_AUDIT_SWITCHES = 11209;

    public final static int ADDED_DELETED_TABLE_FIELD_REQUIRES_PHYS_BO_CHANGE = 11210;
    
    public final static int NEWLY_REQUIRED_TABLE_FIELD_REQUIRES_BUNDLE_ADD_BO_CHANGE = 11211;
    
    public final static int TABLE_FIELD_CANNOT_BE_WORK_FIELD = 11212;
    
    public final static int TABLE_FIELD_CANNOT_BE_DELETED_IF_REFERENCED_BY_TABLE_CONSTRAINT = 11213;
    
    public final static int TABLE_FIELD_CANNOT_BE_DELETED_IF_REFERENCED_BY_TABLE_INDEX = 11214;
    
    // These messages are for TableFieldUsage
    public final static int TABLE_FIELD_USAGE_BLANK_NOT_ALLOWED = 11301;

     // These messages are for FKValidation
    public final static int FK_VAL_NO_TABLES_SPECIFIED = 11401;
    
    public final static int FK_VAL_NOT_VALID_TABLE_NAME = 11402;
    
    /**
     * The foreign key block jumps from 11402 to 11410, so 11403 to 11409 are not assigned in this
     * class.
     */
    public final static int FK_VAL_LOOKUP_SQL_ERROR = 11410;
    
    public final static int FK_VAL_FK_CONSTRAINT_SQL_ERROR = 11411;
    
    public final static int FK_VAL_LOOKUP_REFERENCE_ERROR = 11412;
    
    public final static int FK_VAL_FK_CONSTRAINT_REFERENCE_ERROR = 11413;
 
    public final static int FK_VAL_BOOLEAN_SQL_ERROR = 11414;
 
    public final static int FK_VAL_BOOLEAN_REFERENCE_ERROR = 11415;
 
    public final static int FK_VAL_FK_CHARACTERISTIC_REFERENCE_ERROR = 11416;
 
    public final static int FK_VAL_FK_CHARACTERISTIC_SQL_ERROR = 11417;
 
    public final static int FK_VAL_MONTH_IN_YEAR_REFERENCE_ERROR = 11418;
 
    public final static int FK_VAL_MONTH_IN_YEAR_SQL_ERROR = 11419;

     // These messages are for table constraints
    public final static int REFERRING_CONSTRAINT_FIELD_SIZE_NOT_SAME = 11420;
    
    /**
     * Constraint codes begin at 11420, right after the last foreign key code, 11419.
     */
    public final static int REFERRING_CONSTRAINT_FIELD_MISMATCH_WARNING = 11421;
    
    public final static int REFERRING_CONSTRAINT_ID_CANNOT_BE_NULL = 11422;
    
    public final static int CONSTRAINT_FIELD_MISSING = 11423;

    // These messages are for context type fields
    public final static int CONTEXT_TYPE_FLDS_MUST_HAVE_CONTEXT_TYPE_LOOKUP_VALUES = 11424;
    
    public final static int F1BS_CONTEXT_TYPE_NOT_ALLOWED_FOR_MENTIONED_DATATYPE = 11425;
    
    public final static int F1DT_OR_F1TM_CONTEXT_TYPE_ALLOWED_FOR_DTTM_DATATYPE = 11426;
    
    public final static int CONTEXT_TYPES_FLD_MUST_BE_UNIQUE = 11427;
    
    /**
     * The codes jump from 11427 to 11430, leaving 11428 and 11429 unassigned. The group from 11430
     * to 11441 holds rules tied to a table's generation status.
     */
    public final static int CANNOT_MODIFY_TABLE_INDEX_IF_GEN_STATUS_NOT_PENDING = 11430;

    public final static int CANNOT_UPDATE_TABLE_FIELD_NULLABLE_PROPERTY_WHEN_GEN_STATUS_NOT_PENDING = 11431;

    public final static int CANNOT_ADD_OR_DELETE_TABLE_FIELDS_WHEN_GEN_STATUS_NOT_PENDING = 11432;

    public final static int ATLEAST_ONE_FIELD_IN_CONSTRAINT_IF_GEN_STATUS_READY_OR_GENERATED = 11433;

    public final static int ATLEAST_ONE_FIELD_IN_INDEX_IF_GEN_STATUS_READY_TO_GEN = 11434;

    public final static int VERSION_FIELD_SHOULD_EXIST_IF_GEN_STATUS_NOT_PENDING = 11435;

    public final static int ATLEAST_ONE_INDEX_FIELDS_SHOULD_MATCH_PK_CONST_FIELDS_IF_GEN_STATUS_NOT_PENDING = 11436;

    public final static int PK_CONST_SHOULD_EXIST_IF_GEN_STATUS_NOT_PENDING = 11437;

    public final static int CANNOT_UPDATE_FIELD_PROPERTY_WHEN_REFERRING_TABLE_NOT_PENDING = 11438;
    
    public final static int CANNOT_MODIFY_TABLE_PK_CONST_IF_GEN_STATUS_NOT_PENDING = 11439;

    public final static int CANNOT_UPDATE_FIELD_REFERRED_AS_BASE_FIELD_TO_A_TABLE_FIELD_WHOSE_GEN_STATUS_NOT_PENDING = 11440;
    
    public final static int ATLEAST_ONE_NON_NULLABLE_PK_FIELD_WHEN_GEN_STATUS_NOT_PENDING = 11441;

    public final static int CONSTRAINT_TYPE_CANNOT_BE_NULL = 11442;
    
    public final static int TABLE_ADDTL_ATTR_MUST_BE_DEFINED = 11443;
    
    /**
     * Index codes resume at 11450 after 11443, so 11444 to 11449 are not assigned here.
     */
    public final static int INDEX_FIELD_DATATYPE_NOT_ALLOWED = 11450 ;
    
    public final static int INDEX_CODE_NOT_ALLOWED = 11451 ;

    public final static int CANNOT_GENERATE_TABLE = 11500;

    /**
     * The category value, 11006, differs from every message code in this class, which all lie
     * between 11101 and 11500.
     */
    public final static int MESSAGE_CATEGORY = 11006;

}
