package com.norritec.base.domain;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.algorithms.AlgorithmComponent;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.changehandling.Constant;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.TimeIntervalProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmParameter;
import com.norritec.base.domain.common.algorithm.AlgorithmVersion;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.changehandlers.characteristic.CharacteristicControlInstance;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.support.service.constants.AbstractField;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Messages in this category are generic. To find specific error conditions, take a look at any of the static methods in
 * the class that take arguments that match or are pertinent to yours.
 */
public class StandardMessages extends AbstractMessageRepository {

    /** A session context or thread local variable identifier used during the acquisition of a timeout message. */
    public static final String REQ_CTXT_IS_GETTING_TIMEOUT_MESSAGE = "isGettingTimeoutMessage";

    // Constant. Do not change. DO NOT TRANSLATE.
    //
    // The basic category for messages.
    public static final int MESSAGE_CATEGORY = 11001;
    /**
     * Subsystem name for this category. It is marked as not to be translated, like the number
     * above it.
     */
    public static final String MESSAGE_CATEGORY_SUBSYSTEM = "standard"; // DO NOT TRANSLATE

    /**
     * These values are the numbers getMessage looks up within MESSAGE_CATEGORY. Changing one
     * points every caller of that constant at a different catalog entry.
     */
    public static final int DELETE_IS_NOT_ALLOWED_FOR_THIS_OWNER = 1;
    public static final int CHANGE_IS_NOT_ALLOWED_FOR_THIS_OWNER = 2;
    public static final int COLLECTION_MAINTENANCE_NOT_ALLOWED_FOR_THIS_OWNER = 3;
    public static final int OWNER_CHANGE_NOT_ALLOWED = 4;
    public static final int OWNER_SYSTEM_OWNER_MISMATCH = 5;

    public static final int FIELD_MISSING = 101;
    public static final int FIELD_INVALID = 102;
    public static final int FIELD_NOT_GREATER_THAN_ZERO = 103;
    public static final int VALUE_IS_LESS_THAN_ZERO = 104;
    public static final int VALUE_CANNOT_CHANGE = 105;
    public static final int VALUE_TOO_LONG_FOR_COLUMN = 106;
    public static final int DECIMAL_VALUE_INCORRECT = 107;
    public static final int INTEGER_VALUE_INCORRECT = 108;
    public static final int INVALID_XML_STRING_FIELD = 109;
    public static final int TRANSLATABLE_ENGLISH_STRING_TOO_LONG = 110;
    public static final int LOOKUP_VALUE_INACTIVE = 111;
    public static final int SYS_GEN_KEY_PROVIDED = 112;
    public static final int ERROR_SETTING_BIG_DECIMAL_SCALE = 114;
    public static final int INPUT_MUST_BE_UNIQUE = 115;

    public static final int ACTION_INVALID = 201;
    public static final int DELETE_CONFIRMATION = 202;
    public static final int DEFAULT_ACTION_INVALID = 203;
    public static final int ACTION_UNLICENSED = 265;

    public static final int SEARCH_REQUIRED = 301;
    public static final int SEARCH_ACTION_INVALID = 302;

    public static final int RECORD_NOT_FOUND = 401;
    public static final int COMBINATION_NOT_FOUND = 402;
    public static final int DUPLICATE_RECORD_COMBINATION = 403;
    public static final int DUPLICATE_RECORD = 404;
    public static final int INVALID_DATA_MISSING_RECORD = 405;

    public static final int WARN_INVALID_DATA_READ = 406;
    public static final int RECORD_NOT_FOUND_BY_LOGICAL_KEYS = 407;
    public static final int CONSTRAINT_VIOLATED = 408;
    public static final int QUERY_TIMED_OUT = 409;
    public static final int RECORD_IS_ARCHIVED = 410;
    public static final int COMBINATION_ID_IS_ARCHIVED = 411;
    /* Error_In Progress_TimeOut Checks */
    public static final int RESOURCE_TIMED_OUT = 412;
    public static final int UNEXPECTED_CONSTRAINT_VIOLATED = 415;

    public static final int CONCURRENCY_ERROR = 501;
    public static final int SYSTEM_ERROR = 502;
    public static final int READ_ONLY_DELETE_ERROR = 503;
    public static final int READ_ONLY_ADD_ERROR = 504;
    public static final int READ_ONLY_CHANGE_ERROR = 505;
    public static final int READ_ONLY_SQL_UPDATE_ERROR = 506;
    public static final int READ_ONLY_WRITE_COMMIT_ERROR = 507;

    public static final int ALGORITHM_INVALID_FOR_ENTITY = 601;
    public static final int ALGORITHM_ENTITY_SOFT_PARAMETER_FK_NOT_EXISTS = 602;
    public static final int ALGORITHM_SOFT_PARAMETER_IS_REQUIRED = 603;
    public static final int ALGORITHM_IS_OF_WRONG_INTERFACE = 604;
    public static final int BAD_DECIMAL_SOFT_PARAMETER = 605;
    public static final int BAD_DATE_SOFT_PARAMETER = 606;
    public static final int BAD_DATETIME_SOFT_PARAMETER = 607;
    public static final int BAD_INTEGER_SOFT_PARAMETER = 608;
    public static final int BAD_BOOLEAN_SOFT_PARAMETER = 609;
    public static final int BAD_LOOKUP_SOFT_PARAMETER = 610;
    public static final int ALGORITHM_SOFT_PARAMETER_LOOKUP_NOT_VALID = 611;

    public static final int REFERENTIAL_INTEGRITY_ERROR = 701;
    public static final int COBOL_FORMAT_REFERENTIAL_INTEGRITY_ERROR = 702;

    public static final int CENTRAL_REPOSITORY_DUPL_LOOKUP_FIELD_NAME = 703;
    public static final int CENTRAL_REPOSITORY_DUPL_LOOKUP_FIELD_JAVA_NAME = 704;
    public static final int CENTRAL_REPOSITORY_DUPL_LOOKUP_VALUE_LANGUAGE = 705;
    public static final int CENTRAL_REPOSITORY_DUPL_LOOKUP_VALUE = 706;
    public static final int CENTRAL_REPOSITORY_DUPL_LOOKUP_VALUE_JAVA_NAME = 707;
    public static final int CENTRAL_REPOSITORY_DUPL_FIELD_NAME_LANGUAGE = 708;
    public static final int CENTRAL_REPOSITORY_DUPL_FIELD_NAME = 709;
    public static final int CENTRAL_REPOSITORY_DUPL_TABLE_FIELD_LANGUAGE = 710;
    public static final int CENTRAL_REPOSITORY_DUPL_TABLE_FIELD = 711;
    public static final int CENTRAL_REPOSITORY_DUPL_TABLE_LANGUAGE = 712;
    public static final int CENTRAL_REPOSITORY_DUPL_TABLE_NAME = 713;
    public static final int CENTRAL_REPOSITORY_DUPL_TABLE_JAVA_NAME = 714;

    public static final int UNAUTHORIZED_SERVICE = 801;

    public static final int CANNOT_ADD_VALUE_TO_NONCUSTOMIZABLE_LOOKUP = 802;
    public static final int CANNOT_ADD_VALUE_TO_NONCUSTOMIZABLE_CHAR_TYPE = 803;

    public static final int USER_PROFILE_LANG_NOT_SUPP = 901;
    public static final int USER_PROFILE_NOT_FOUND = 902;
    public static final int YOU_ARE_LOGGED_IN_AS_LBL = 903;
    public static final int USER_FIRSTNAME_LASTNAME = 904;

    public static final int USER_IS_DISABLED = 906;

    public static final int CHAR_TYPE_INVALID_FOR_ENTITY = 1001;
    public static final int PREDEF_CHAR_VAL_NOT_ALLOWED = 1002;
    public static final int PREDEF_CHAR_VAL_REQUIRED = 1003;
    public static final int FK_CHAR_VAL_NOT_ALLOWED = 1004;
    public static final int FK_CHAR_VAL_REQUIRED = 1005;
    public static final int ADHOC_CHAR_VAL_NOT_ALLOWED = 1006;
    public static final int ADHOC_CHAR_VAL_REQUIRED = 1007;
    public static final int ADHOC_CHAR_VAL_FORMAT_INVALID = 1008;
    public static final int MISSING_REQUIRED_CHAR_VALS = 1009;
    public static final int CHAR_TYPE_NOT_ALLOWED_BY_CONTROL = 1010;
    public static final int NEW_ENTITY_MISSING_REQUIRED_CHAR_VALS = 1011;
    public static final int CHAR_CONTROL_MUST_BE_DEFAULT_IF_REQUIRED = 1012;
    public static final int CHAR_CONTROL_NOT_ALLOWED_IF_DEFAULT_IS_FALSE = 1013;
    public static final int CHAR_VAL_DATATYPE_INVALID = 1014;
    public static final int FIELD_DATATYPE_UNSUPPORTED_FOR_REF = 1015;

    public static final int ADHOC_DATE_INVALID_FORMAT = 1020;
    public static final int ADHOC_DATE_MUST_BE_IN_RANGE = 1021;
    public static final int ADHOC_DATE_NO_MIXED_FORMATS = 1023;
    public static final int ADHOC_DATE_FORMAT_INVALID = 1024;
    public static final int ADHOC_DATE_MULT_NON_DELIMITER_NOT_ALLOWED = 1025;
    public static final int ADHOC_DATE_PARSABLE_FROM_MULTIPLE_FORMATS = 1026;
    public static final int ADHOC_DATE_MUST_NOT_BE_BEFORE_FROM_DATE = 1027;
    public static final int ADHOC_DATE_MUST_NOT_BE_AFTER_TO_DATE = 1028;

    public static final int ADHOC_NUMERIC_VALUE_INVALID_FORMAT = 1031;
    public static final int ADHOC_NUMERIC_VALUE_MUST_BE_IN_RANGE = 1032;
    public static final int ADHOC_NUMERIC_VALUE_INVLAID_DECIMAL_DELIMITER = 1033;
    public static final int ADHOC_PHONE_NUMBER_FORMAT_INVALID = 1041;

    public static final int PHONE_TYPE_VAL_FORMAT_INVALID = 1101;
    public static final int GEOGRAPHIC_TYPE_VAL_FORMAT_INVALID = 1201;
    public static final int NBR_OF_PK_VALUES_INVALID = 201;

    public static final int BATCH_SOFT_PARAMETER_INVALID_FK = 1301;
    public static final int BATCH_MISSING_REQUIRED_PARAM = 1302;
    public static final int BATCH_BAD_LOOKUP_SOFT_PARAM = 1303;
    public static final int CANCELED_BY_USER_REQUEST = 1304;
    public static final int MAXIMUM_RECOVERY_LIMIT_EXCEEDED = 1305;
    public static final int LINKED_TO_DO_TYPE_INCORRECT_NUM_DRILL_KEYS = 1306;
    public static final int LINKED_TO_DO_TYPE_INCORRECT_DRILL_KEY = 1307;
    public static final int LINKED_TO_DO_TYPE_INCORRECT_NUM_SORT_KEYS = 1308;
    public static final int SOFT_PARM_MISSING_FROM_ANNOTATION = 1309;
    public static final int SOFT_PARM_UNKNOWN_TO_BATCH_CTRL = 1310;
    public static final int BATCH_THREAD_COUNT_INVALID_ON_RESTART = 1311;
    public static final int BATCH_SOFT_PARM_HAS_INVALID_VALUE = 1312;
    public static final int MAXIMUM_RECOVERY_LIMIT_AMBIGUOUS = 1313;
    public static final int BATCH_SOFT_PARM_REQUIRED = 1314;
    public static final int BATCH_SOFT_PARM_HAS_VALUE_LESS_THAN_EQUAL_TO_ONE = 1315;
    public static final int BATCH_QUERY_ORDER_BY_NOT_CORRECT = 1316;
    public static final int EMAIL_MODE_AMBIGUOUS = 1317;
    public static final int ONLY_ONE_ALG_ALLOWED = 1318;
    public static final int SCRIPT_NAME_CANNOT_BE_OVERRIDEN = 1319;
    public static final int UNEXPECTED_EXCEPTION_WHILE_SCHEDULING_BATCH = 1320;
    public static final int SOURCE_SHOULD_BE_BLANK = 1321;
    public static final int CANNOT_DELETE_ENGLISH = 1322;

    public static final int INVALID_FILE_PATH = 11275;
    public static final int FILE_PATH_REPLACEMENT_FAILED = 11276;

    /**
     * No security rights for the requested action.
     */
    public static final int NO_SECURITY_RIGHTS_FOR_ACTION = 1401;

    /* Error_String Tests */
    public static final int INVALID_DATE = 1402;
    public static final int INVALID_TIME = 1403;
    public static final int TO0_MANY_DIGITS = 1404;
    public static final int TOO_MANY_DECIMAL_PLACES = 1405;
    public static final int ONLY_NUMERIC_VALUES_ALLOWED = 1406;
    public static final int CANNOT_CHANGE_PK = 1407;
    public static final int MAXIMUM_CHANGES_REACHED = 1408;
    public static final int INVALID_MONTH = 1409;
    public static final int INVALID_YEAR = 1410;
    public static final int INVALID_FORMAT = 1411;
    public static final int VALUE_TOO_LONG = 1412;
    public static final int INVALID_DAY_OF_MONTH = 1413;
    public static final int INVALID_MONTH_OF_YEAR = 1414;
    public static final int UNABLE_TO_PERFORM_ACTION = 1415;
    public static final int INVALID_HIJRI_DATE = 1416;
    public static final int INVALID_JAPANESE_DATE = 1422;

    public static final int MISSING_SR_AUDIT_INFO = 1500;

    public static final int INVALID_DATE_FORMAT = 1600;
    public static final int INVALID_DATE_FORMAT_AND_DATE_RANGE = 1601;
    public static final int VALID_DATE_FORMAT_AND_RANGE = 1602;

    public static final int SCHEMA_ROOT_NODE_NAME_INCORRECT = 1700;

    public static final int LIST_NODE_CANNOT_SPECIFY_BOTH_MAPLIST_MAPXML = 1701;
    public static final int UNKNOWN_FIELD_DATA_TYPE = 1702;
    public static final int UNKNOWN_NODE_DATA_TYPE = 1703;
    public static final int INVALID_XML_BOOLEAN_VALUE = 1704;
    public static final int UNEXPECTED_ATTRIBUTES = 1705;
    public static final int RAW_NODE_REQUIRES_MAP_ATTRIBUTE = 1706;
    public static final int RAW_NODE_CANNOT_HAVE_FURTHER_STRUCTURE = 1707;
    public static final int INVALID_XPATH_IN_CURRENCY_REF = 1708;
    public static final int INVALID_XPATH_IN_DEFAULT_REF = 1709;
    public static final int INVALID_XPATH_IN_EFFECTIVE_REF = 1710;
    public static final int INVALID_XPATH_IN_ROW_MAP_DEFAULT_REF = 1711;
    public static final int INVALID_SCHEMA_NODE_TYPE = 1712;
    public static final int ERROR_FINDING_REFERENCED_ROW = 1713;
    public static final int REFERENCED_ROW_CANNOT_DIVE_INTO_LIST = 1714;
    public static final int FK_REFERENCE_DOES_NOT_EXIST = 1715;
    public static final int FK_REFERENCE_DOES_NOT_MATCH_NUM_KEYS = 1716;
    public static final int INVALID_DEFAULT_FUNCTION = 1717;
    public static final int SCHEMA_REFERENCED_ENTITY_DOES_NOT_EXIST = 1718;
    public static final int INVALID_SUPPRESSION_ATTRIBUTE_VALUE = 1719;
    public static final int INVALID_XPATH_EXPRESSION = 1720;
    public static final int SCHEMA_FIELD_MUST_BE_UNIQUE = 1721;
    public static final int INVALID_XPATH_IN_DATETIME_TIMEZONE_REF = 1722;
    public static final int INVALID_XPATH_IN_DISPLAY_REF = 1722;

    public static final int INVALID_SCHEMA_VERSION_ATTRIBUTE_VALUE = 1723;

    public static final int SCHEMA_LOOKUP_BO_DOES_NOT_EXIST = 1724;
    public static final int SCHEMA_LOOKUP_BO_MISSING = 1725;
    public static final int SCHEMA_INVALID_EXTENDED_LOOKUP_VALUE = 1726;
    public static final int SCHEMA_LOOKUP_BO_NOT_VALID = 1727;

    public static final int SCHEMA_SEARCH_ZONE_DOES_NOT_EXIST = 1728;
    public static final int SCHEMA_SEARCH_ZONE_MISSING = 1729;

    public static final int SCHEMA_NEW_KEY_FOR_SYNC_NOT_FOUND = 1730;
    public static final int SCHEMA_OLD_KEY_FOR_SYNC_NOT_FOUND = 1731;
    public static final int XPATH_DOES_NOT_SPECIFY_VALID_FIELD = 1732;
    public static final int FKREF_NOT_FOUND_FOR_XPATH = 1733;

    public static final int SCHEMA_LIST_FILTERING_ONLY_APPLIES_TO_MAPPED_LISTS = 1734;
    public static final int SCHEMA_LIST_FILTERING_DUPLICATE_CRITERIA_FIELD = 1735;
    public static final int SCHEMA_LIST_FILTERING_ONLY_IS_CRITERIA_ALLOWED = 1736;
    public static final int SCHEMA_LIST_FILTERING_IS_NO_SUPPORT_FOR_FUNCTIONS = 1737;

    public static final int RAW_MAPPING_CANNOT_BE_CHILD_OF_SELF = 1750;
    public static final int RAW_MAPPING_CANNOT_HAVE_CILCULAR_REFERENCE = 1751;
    public static final int FIELD_MAPPING_CANNOT_SPECIFY_BOTH_MAPFIELD_AND_MAPXML = 1752;
    public static final int FIELD_MAPPING_CAN_ONLY_HAVE_ONE_ROW_MAPPING = 1753;
    public static final int FIRST_ROW_MAPPING_MUST_HAVE_LISTNAME_ATTRIBUTE = 1754;
    public static final int ROW_REFERENCED_FIELD_MUST_HAVE_MAPPING = 1755;
    public static final int ROW_REFERENCED_FIELD_MUST_HAVE_ROW_MAPPING = 1756;
    public static final int ROW_MAPPING_MUST_SPECIFY_EITHER_LISTNAME_OR_ROWREF = 1757;
    public static final int ROW_MAPPING_CANNOT_SPECIFY_BOTH_LISTNAME_OR_ROWREF = 1758;
    public static final int NO_ROW_MAPPING_FOUND_BY_REFERENCE = 1759;
    public static final int ONLY_ONE_ROW_MAPPING_CHILD_ALLOWED = 1760;
    public static final int ONLY_ROW_CHILD_ELEMENTS_ALLLOWED_UNDER_REFERENCING_ROWS = 1761;
    public static final int ROW_FIELD_REQUIRES_DEFAULT_OR_IS_ATTRIBUTE = 1762;
    public static final int ROW_FIELD_CAN_HAVE_ONLY_ONE_OF_DEFAULT_OR_IS_ATTRIBUTE = 1763;
    public static final int FIELD_CANNOT_HAVE_BOTH_ROWREF_AND_ROW_CHILD = 1764;
    public static final int FIELD_MUST_HAVE_MAP_ATTRIBUTE_IF_HAS_ROW_MAPPING = 1765;
    public static final int FIELD_MAPPING_ELEMENT_HAS_UNEXPECTED_ATTRIBUTES = 1766;
    public static final int FIELD_ALREADY_MAPPED_UNDER_XML = 1767;
    public static final int NODE_ALREADY_MAPPED_UNDER_XML = 1768;
    public static final int XML_LIST_MUST_HAVE_PK_FIELDS = 1769;
    public static final int FIELD_CAN_ONLY_HAVE_ROW_ELEMEMTS = 1770;

    public static final int NOT_AN_ALLOWED_BS_PAGE_ACTION = 1771;

    public static final int PRIVATE_FIELDS_REQUIRE_DEFAULT = 1772;
    public static final int FIELD_CANNOT_HAVE_DEFAULT_VAL_AND_DEF_REF = 1773;
    public static final int INVALID_DEFAULT_VALUE_FORMAT_FOR_SHCEMA_FIELD = 1774;

    public static final int SCHEMA_MD_FIELD_DOES_NOT_EXIST = 1775;
    public static final int SCHEMA_LOOKUP_FIELD_DOES_NOT_EXIST = 1776;

    public static final int SEARCH_SERVICE_CAN_ONLY_BE_CALLED_BY_BUSINESS_SERVICES = 1800;
    public static final int SCHEMA_HAS_SEARCH_TYPE_FOR_NON_SEARCH_SERVICE = 1801;
    public static final int SCHEMA_SEARCH_TYPE_REQUIRED = 1802;
    public static final int SCHEMA_HAS_INVALID_SEARCH_TYPE = 1803;

    public static final int SCHEMA_PAGE_ACTION_INVALID_FOR_MO_SERVICE = 1804;

    public static final int XML_MAPPED_LIST_MISSING_PK_FIELDS = 1805;
    public static final int XML_STORED_PRIVATE_FIELD_NOT_ALLOWED = 1806;

    public static final int SCHEMA_FIELD_MISSING_SERVICE_MAPPING = 1807;
    public static final int SCHEMA_LIST_MISSING_SERVICE_MAPPING = 1808;
    public static final int SCHEMA_REFERENCES_NON_EXISTING_SERVICE_FIELD = 1809;
    public static final int SCHEMA_LIST_REFERENCES_NONEXISTING_LIST = 1810;

    public static final int SERVICE_LIST_MAPPED_MULTIPLY = 1811;
    public static final int SERVICE_FIELD_MAPPED_MULTIPLY = 1812;
    public static final int SERVICE_FIELD_HAS_BOTH_XML_AND_NORMAL_MAPPING = 1813;

    public static final int SCHEMA_DOES_NOT_MAP_MO_PKS = 1814;
    public static final int SCHEMA_MAPS_LIST_AS_SCHEMA_LIST_AND_FLATTENED_FIELD = 1815;

    public static final int NO_SERVICE_FIELD_FOR_FLATTENED_SCHEMA_FIELD = 1816;
    public static final int NO_SERVICE_LIST_FOR_FLATTENED_SCHEMA_FIELD = 1817;
    public static final int NO_SERVICE_FIELD_FOR_ROW_MAPPING_FIELD = 1818;

    public static final int NO_SCHEMA_FOR_INCLUDE = 1819;

    public static final int BO_SCHEMA_LIST_MUST_USE_CHILD_TABLE = 1820;
    public static final int BS_SCHEMA_LIST_MUST_USE_LIST_SERVICE_NAME = 1821;

    public static final int ONLY_BS_SCHEMA_CAN_HAVE_ACTION_ATTRIBUTE = 1822;

    public static final int NO_SERVICE_LIST_FOUND_FOR_CHILD_TABLE = 1823;
    public static final int MULTIPLE_SERVICE_LISTS_FOUND_FOR_CHILD_TABLE = 1824;

    public static final int NO_SUCH_TABLE = 1825;
    public static final int NO_SUCH_PROPERTY_FOR_TABLE = 1826;
    public static final int MO_NOT_CERTIFIED_FOR_BO_MAINTENANCE = 1827;
    public static final int MO_DOES_NOT_ALLOW_FIELD_UPDATE = 1828;

    public static final int SCHEMA_PAGE_ACTION_NOT_ALLOWED_FOR_NONPAGE_SVC = 1829;

    public static final int ONLY_SS_SCHEMA_CAN_HAVE_APP_SECURITY_ATTRIBUTE = 1830;

    public static final int SCHEMA_REFERENCES_NON_EXISTING_TABLE_FIELD = 1831;
    public static final int NO_TABLE_FIELD_FOR_FLATTENED_SCHEMA_FIELD = 1832;

    public static final int ONLY_BS_AND_BO_SCHEMA_CAN_HAVE_EMIT_EMPTY_GROUP_ATTRIBUTE = 1836;

    public static final int SCHEMA_INCLUDE_CIRCULARITY = 1833;
    public static final int SCHEMA_BS_SERVICE_REQUIRED = 1834;
    public static final int SCHEMA_NOT_ADHERE_TO_DA_INTERFACE = 1835;

    public static final int INVALID_FORMAT_FOR_SCHEMA_FIELD = 1850;
    public static final int INVALID_ELEMENT_CONTENT_FOR_SCHEMA_FIELD = 1851;

    public static final int ONLY_ONE_OCCURANCE_OF_NODE_ALLOWED = 1852;
    public static final int SCHEMA_NODE_REQUIRED_IN_INPUT = 1853;
    public static final int SCHEMA_INVALID_NUMERIC_FORMAT = 1854;
    public static final int SCHEMA_INVALID_BOOLEAN_FORMAT = 1855;
    public static final int SCHEMA_INVALID_DATE_FORMAT = 1856;
    public static final int SCHEMA_INVALID_LOOKUP_VALUE = 1857;
    public static final int SCHEMA_INVALID_DATETIME_FORMAT = 1858;
    public static final int SCHEMA_INVALID_TIME_FORMAT = 1859;

    public static final int SCHEMA_NO_SUCH_NODE = 1860;
    public static final int SCHEMA_DOES_NOT_EXIST = 1861;
    public static final int SCHEMA_NAME_REQUIRED = 1862;
    public static final int SCHEMA_INVALID_MONEY_FORMAT = 1863;

    public static final int PRODUCT_SCHEMA_NO_LANG_DEP_ATTRIB_ALLOWED = 1870;
    public static final int PRODUCT_SCHEMA_MD_FIELD_REQUIRED = 1871;
    public static final int PRODUCT_SCHEMA_MD_FIELD_DOES_NOT_EXIST = 1872;

    public static final int INVALID_SCHEMA_LIST_ACTION = 1873;
    public static final int MULTIPLE_EXISTING_ELEMENTS_FOUND = 1874;
    public static final int XML_STORAGE_DELETE_EXISTING_ELEMENT_NOT_FOUND = 1875;
    public static final int XML_STORAGE_ADD_ELEMENT_ALREADY_EXISTS = 1876;
    public static final int XML_STORAGE_UPDATE_EXISTING_ELEMENT_NOT_FOUND = 1877;

    /**
     * Throw a BO_REPLACE_ACTION_REQUIRES_VERSION message when the BO action indicator is REPLACE and either the BO
     * substitution attribute or null version indicator is on. These are mutually exclusive with this BO action and
     * indicate that the request is not a replacement after all.
     */
    public static final int BO_REPLACE_ACTION_REQUIRES_VERSION = 1878;

    public static final int UNABLE_TO_CHANGE_CHECKED_OUT_BY = 1879;

    public static final int PHYSICAL_BO_NOT_DEFINED_ON_MO = 1880;

    public static final int SCHEMA_LIST_ELEMENT_REFERENCED_TOO_MANY_TIMES = 1881;
    public static final int SCHEMA_DELETE_OF_LIST_ELEMENT_TWICE = 1882;
    public static final int SCHEMA_CANNOT_MAP_XML_STORAGE_WITH_SAME_NAME = 1883;
    @Deprecated
    public static final int SCHEMA_CANNOT_MAP_XML_STORAGE_UNDER_LIST = 1884;
    public static final int SCHEMA_LIST_ORDER_REQUIRES_FIELD = 1885;
    public static final int SCHEMA_LIST_ORDER_BY_ASC_OR_DESC = 1886;
    public static final int SCHEMA_LIST_ORDER_BY_MISSING_COMMA = 1887;
    public static final int SCHEMA_LIST_ORDER_BY_TRAILING_SYNTAX_ERROR = 1888;

    public static final int SCHEMA_PATH_NO_SUCH_NODE = 1889;
    public static final int SCHEMA_PATH_NON_LIST_PREDICATE = 1890;
    public static final int SCHEMA_PATH_NON_LIST_ADD_DIRECTIVE = 1891;
    public static final int SCHEMA_PATH_NON_TERMINAL_NON_CONTAINER = 1892;
    public static final int SCHEMA_PATH_PREDICATE_NOT_TERMINATED = 1893;
    public static final int SCHEMA_LIST_ORDER_BY_NON_FIELD = 1894;
    public static final int SCHEMA_LIST_ORDER_BY_NOT_APPLICABLE_TO_PHYSICAL_LIST = 1895;
    public static final int SCHEMA_INSTANCE_UNEXPECTED_XML = 1896;

    public static final int BUSINESS_OBJECT_ACCESS_NOT_ALLOWED_BY_USER = 1900;
    public static final int BUSINESS_OBJECT_STATUS_CHANGE_NOT_ALLOWED_BY_USER = 1901;
    public static final int BUSINESS_OBJECT_STATUS_INVALID_NEXT_STATUS = 1902;
    public static final int BUSINESS_OBJECT_STATUS_INVALID_INITIAL_STATUS = 1903;
    public static final int BUSINESS_OBJECT_STATUS_CANNOT_BE_CHANGED_WHILE_ALREADY_IN_PROCESSING = 1904;
    public static final int BUSINESS_OBJECT_CANNOT_BE_DELETED_WHILE_ALREADY_IN_PROCESSING = 1905;
    public static final int BUSINESS_OBJECT_NO_SUCH_STATUS = 1906;
    public static final int BUSINESS_OBJECT_CANNOT_BE_INSTANTIATED = 1907;
    public static final int BUSINESS_OBJECT_STATUS_NOT_FINAL = 1908;
    public static final int INVALID_TRANSITION_CONDITION = 1909;
    public static final int BO_HAS_TOO_MANY_ALGORITHMS = 1910;
    public static final int BO_HAS_TOO_MANY_OPTIONS = 1911;
    public static final int BO_STATUS_HAS_TOO_MANY_OPTIONS = 1912;
    public static final int MO_HAS_TOO_MANY_OPTIONS = 1913;
    public static final int MO_HAS_TOO_MANY_ALGORITHMS = 1914;
    public static final int OUTBOUND_MESSAGE_ID_XPATH_INVALID_FOR_BO = 1930;
    public static final int MO_RECURSIVE_AUDIT_ALGORITHM_NOT_ALLOWED = 1931;

    /**
     * No longer an effective error condition.
     */
    @Deprecated
    public static final int NEXT_STATE_FROM_ENTER_NOT_ALLOWED = 1915;
    public static final int ONLY_ONE_TRANSITION_RESULT_ALLOWED = 1916;
    public static final int BUSINESS_OBJECT_STATUS_HAS_NO_DEFAULT_NEXT_STATE = 1917;
    public static final int BUSINESS_OBJECT_STATUS_HAS_MULTIPLE_NEXT_STATES_FOR_CONDITION = 1918;
    public static final int DETERMINED_BUSINESS_OBJECT_IS_FOR_WRONG_MO = 1919;

    public static final int MO_REPLACEMENT_OPT_OLD_MISSING = 1922;
    public static final int MO_REPLACEMENT_OPT_NEW_MISSING = 1923;
    public static final int MO_REPLACEMENT_OPT_OLD_TYPE_INVALID = 1924;
    public static final int MO_REPLACEMENT_OPT_NEW_TYPE_INVALID = 1925;
    public static final int MO_REPLACEMENT_OPT_VALUE_INVALID = 1926;
    public static final int MO_REPLACEMENT_OPT_TYPE_IDENTITY_NOT_ALLOWED = 1927;
    public static final int MO_REPLACEMENT_OPT_TYPE_REPLACEMENT_NOT_ALLOWED = 1928;

    public static final int BUSINESS_OBJECT_REASON_ALLOWED_ONLY_IF_NEXT_STATE = 1929;

    public static final int ERROR_INVOKING_SCHEMA_ENTITY = 2200;

    public static final int PROPERTY_MAP_NOT_FOUND = 2210;

    public static final int SCHEMA_TYPE_IS_NOT_EXECUTABLE = 2250;
    public static final int BO_ACTION_MUST_BE_SET = 2251;

    public static final int ID_INVALID = 2000;

    //
    // System messages
    public static final int SYSTEM_WARNINGS_PREFIX = 2100;
    //
    // Multiple MO Transition Batch Errors
    public static final int MULTIMO_TRANSITION_BATCH_CANNOT_HAVE_BO_IF_NO_MO = 2400;
    public static final int MULTIMO_TRANSITION_BATCH_CANNOT_HAVE_BO_STATUS_IF_NO_MO = 2401;
    public static final int MULTIMO_TRANSITION_BATCH_CANNOT_HAVE_TYPE_IF_NO_MO = 2402;
    public static final int MULTIMO_TRANSITION_BATCH_NO_MOS_FOUND = 2403;
    public static final int MULTIMO_TRANSITION_BATCH_MULTIPLE_MON_TYPES_FOR_MOS = 2404;

    //
    // XML Broker messages
    public static final int EXT_NS_ATTRIBS_NOT_ALLOWED = 2500;
    public static final int EXT_NS_ELEMENTS_NOT_ALLOWED = 2501;
    public static final int EXT_NS_ATTRIB_NOT_VALID = 2502;
    public static final int EXT_NS_AT_LEAST_ONE_ATTRIB_REQUIRED = 2503;
    public static final int EXT_NS_MUTUALLY_EXCLUSIVE_ATTRIBS = 2504;
    public static final int EXT_NS_ATTRIB_NOT_VALID_BOOLEAN = 2505;
    public static final int EXT_NS_ATTRIB_NOT_VALID_INTEGER = 2506;
    public static final int EXT_NS_ATTRIB_NOT_VALID_ENUM = 2507;
    public static final int EXT_NS_REQUIRED_ATTRIB = 2508;
    public static final int EXT_NS_ALLOWED_ELEMENTS = 2509;
    public static final int EXT_NS_MATCHING_SECTIONS_NOT_FOUND = 2510;
    public static final int EXT_NS_TITLE_MUST_BE_UNIQUE = 2511;
    public static final int EXT_NS_FK_REF_IS_MISSING = 2512;
    public static final int EXT_NS_SUPPRESSNUMBER_DATATYPE_MISMATCH = 2514;

    //
    // EBCDIC Broker messages
    public static final int FILE_INVALID_NUMBER_FORMAT = 2600;
    public static final int FILE_INVALID_INTEGER_FORMAT = 2601;
    public static final int FILE_INVALID_BOOLEAN_FORMAT = 2602;
    public static final int FILE_INVALID_FIXED_POSITION_SCHEMA_BOOLEAN_VALUE = 2603;
    public static final int FILE_SCHEMA_INVALID_BOOLEAN_FORMAT = 2604;
    public static final int FILE_SCHEMA_INVALID_BOOLEAN_FORMAT_VALUES = 2605;
    public static final int FILE_SCHEMA_TOO_MANY_LIST_ELEMENTS = 2606;
    public static final int FILE_SCHEMA_VALUE_TOO_LARGE = 2607;
    public static final int FILE_SCHEMA_LIST_SIZE_VALUE_TOO_LARGE = 2608;

    //
    // Copybook (broker) messages
    public static final int COPYBOOK_CONTAINING_ARRAYS_NOT_ALLOWED = 2700;
    public static final int PARM_NAME_AND_VALUE_REQUIRED_ON_SS_UEX_SCHEMA = 2701;
    public static final int COPYBOOK_FIELDS_MUST_BE_UNIQUELY_NAMED = 2702;

    //
    // Misc. Metapathic translation messages
    public static final int CANNOT_SPECIFY_STD_TIME_AND_REF = 2800;
    public static final int CANNOT_SPECIFY_DISPLAY_REF_WITHOUT_STD_OR_REF = 3408;
    public static final int CANNOT_SPECIFY_STD_TIME_REF_FOR_NON_SHIFT_FIELD = 2801;
    public static final int CANNOT_SPECIFY_DISPLAY_REF_FOR_NON_SHIFT_FIELD = 2801;
    public static final int CANNOT_SPECIFY_STD_TIME_FOR_NON_SHIFT_FIELD = 2802;
    public static final int CANNOT_SPECIFY_STD_TIME_REF_FOR_BASE_SHIFT_FIELD = 2803;
    public static final int MUST_SPECIFY_STD_TIME_REF_FOR_REF_SHIFT_FIELD = 2804;
    public static final int CANNOT_SPECIFY_STD_TIME_FOR_REF_SHIFT_FIELD = 2805;
    public static final int CANNOT_SPECIFY_STD_TIME_FALSE_FOR_BASE_SHIFT_FIELD = 2806;

    public static final int CANNOT_SHIFT_AS_ID_DATE_TIME_TO_OR_FROM_STORAGE = 2900;
    public static final int NO_REFERENCED_TIME_ZONE_FOR_DATE_TIME = 2901;

    public static final int PHONE_FORMAT_OR_TYPE_REQUIRED = 3000;
    public static final int PHONE_FORMAT_AND_TYPE_CANNOT_SPECIFIED = 3001;

    public static final int REFRESH_PERIOD_SHOULD_BE_WITHIN_RANGE = 3200;
    public static final int PORTAL_ZONE_ROWS_OR_LAYOUT_EITHER_NOT_SET_OR_MAX_SET_TO_1 = 3201;
    public static final int MAX_HEIGHT_PCT_MUST_BE_WITHIN_RANGE = 3203;
    public static final int PORTAL_ZONE_ROWS_MUST_BE_LESS_THAN_LAYOUTS = 3202;

    public static final int LANG_NOT_SUPP = 3100;

    // Expression messages
    public static final int EXPRESSION_BAD_LEFT_VALUE = 3300;
    public static final int EXPRESSION_BAD_RIGHT_VALUE = 3301;
    public static final int EXPRESSION_BAD_LEFT_TYPE = 3302;
    public static final int EXPRESSION_BAD_RIGHT_TYPE = 3303;
    public static final int EXPRESSION_INCOMPATIBLE_TYPES = 3304;
    public static final int EXPRESSION_INCOMPATIBLE_VALUES = 3332;
    public static final int EXPRESSION_DIVISION_BY_ZERO = 3305;
    public static final int EXPRESSION_SET_FUNCTION_EXPECTED_LIST = 3306;
    public static final int EXPRESSION_SET_FUNCTION_EXPECTED_LIST_TYPE = 3307;
    public static final int EXPRESSION_VALUE_MUST_SUPPORT_COMPARISON = 3308;
    public static final int EXPRESSION_TYPE_MUST_SUPPORT_COMPARISON = 3309;
    public static final int EXPRESSION_NO_SUCH_FUNCTION = 3310;
    public static final int EXPRESSION_NO_SUCH_SET_FUNCTION = 3311;
    public static final int EXPRESSION_NO_SUCH_VARIABLE = 3312;
    public static final int EXPRESSION_INCORRECT_SET_VAR_TYPE = 3313;
    public static final int EXPRESSION_FUNCTION_VALIDATION_ERROR = 3314;
    public static final int EXPRESSION_FUNCTION_EVALUATION_ERROR = 3315;
    public static final int EXPRESSION_SET_FUNCTION_VALIDATION_ERROR = 3316;
    public static final int EXPRESSION_SET_FUNCTION_EVALUATION_ERROR = 3317;
    public static final int EXPRESSION_FUNCTION_EXPECTS_ONE_OR_MORE_ARGS = 3318;
    public static final int EXPRESSION_FUNCTION_ARGUMENTS_SHOULD_BE_SAME_TYPE = 3319;
    public static final int EXPRESSION_FUNCTION_EXPECTS_MORE_THAN_ONE_ARG_OR_LIST = 3320;
    public static final int EXPRESSION_FUNCTION_LIST_ARG_SHOULD_SUPPORT_COMPARISON = 3321;
    public static final int EXPRESSION_FUNCTION_LIST_ARG_SHOULD_NOT_BE_EMPTY = 3322;
    public static final int EXPRESSION_FUNCTION_EXPECTS_ONE_ARGUMENT = 3323;
    public static final int EXPRESSION_FUNCTION_EXPECTED_LIST_VALUE = 3324;
    public static final int EXPRESSION_FUNCTION_EXPECTED_LIST_TYPE = 3325;

    public static final int EXPRESSION_FUNCTION_EXPECTED_PREDICATE_VALUE_OF_TYPE = 3326;
    public static final int EXPRESSION_FUNCTION_EXPECTED_PREDICATE_OF_TYPE = 3327;
    public static final int EXPRESSION_FUNCTION_EXPECTED_VALUE_OF_TYPE = 3328;
    public static final int EXPRESSION_FUNCTION_EXPECTED_TYPE = 3329;

    public static final int EXPRESSION_SHOULD_BE_OF_VALUE = 3330;
    public static final int EXPRESSION_SHOULD_BE_OF_TYPE = 3331;

    public static final int EXPRESSION_FUNCTION_EXPECTED_ELEMENT_TYPE = 3333;
    public static final int EXPRESSION_FUNCTION_ROUND_USAGE = 3334;

    public static final int EXPRESSION_EXPECTING_TOKEN = 3400;
    public static final int EXPRESSION_NOT_EXPECTING_TOKEN = 3401;
    public static final int EXPRESSION_EXPECTING_CHAR = 3402;
    public static final int EXPRESSION_NOT_EXPECTING_CHAR = 3403;
    public static final int EXPRESSION_UNEXPECTED_CHAR = 3404;
    public static final int EXPRESSION_UNEXPECTED_TOKEN = 3405;
    public static final int EXPRESSION_STREAM_ERROR = 3406;
    public static final int EXPRESSION_PARSE_ERROR = 3407;

    public static final int BUS_OBJ_CD_IS_REQUIRED = 3409;

    public static final int ILM_RETENTION_PERIOD_NOT_DEFINED = 3600;
    public static final int ILM_OVERRIDE_CUTOFF_DATE_INVALID = 3601;
    public static final int ILM_ILM_DT_SWITCH_INVALID = 3602;
    public static final int ILM_UPDATE_SERVICE_PK_EMPTY = 3603;
    public static final int ILM_UPDATE_SERVICE_INVALID_SWITCH = 3604;

    /**
     * This number is private, so customizablePropertyModification is the only way to raise it.
     */
    private static final int CUSTOMIZABLE_PROPERTY_MODIFICATION = 4500;
    public static final int MULTIPLE_MASKS_FOR_A_FIELD = 4501;

    public static final int WEB_SVC_INBOUND_AT_LEAST_ONE_OPERATION = 4601;
    public static final int WEB_SVC_INBOUND_INVALID_SCHEMA = 4603;
    public static final int WEB_SVC_INBOUND_INVALID_SCHEMA_TYPE_AND_NAME = 4604;
    public static final int WEB_SVC_INBOUND_DEPLOYMENT_IN_PROGRESS = 4605;
    public static final int WEB_SVC_INBOUND_DEPLOYMENT_STARTED = 4606;
    public static final int WEB_SVC_INBOUND_DEPLOYMENT_STATUS = 4607;
    public static final int WEB_SVC_INBOUND_COULD_NOT_START_BUILD = 4610;
    public static final int WEB_SVC_INBOUND_TRANS_TYPE_NOT_ALLOWED = 4611;
    public static final int WEB_SVC_INBOUND_OPERATION_NOT_DECLARED_IN_SCHEMA = 4612;
    public static final int NO_TIMEZONE_IN_INSTALLATION_OPTIONS = 4614;
    public static final int WEB_SVC_INBOUND_SCHEMA_TYPE_NOT_SUPPORTED = 4616;
    public static final int IWS_DEPLOYMENT_NOT_ALLOWED = 4617;
    public static final int DATETIME_CONVERSION_ERROR = 4618;
    public static final int WEB_SVC_CAT_MO_NOT_SUPPORTED = 4619;
    public static final int WEB_SVC_CAT_DUPLICATE_WEB_SERVICE = 4620;
    public static final int TRANSACTION_TYPE_NOT_ALLOWED_FOR_HTTP_METHOD = 4623;
    public static final int OPERATION_PARAMETER_HAS_INVALID_XPATH = 4624;
    public static final int REQUIRED_PARAMETER_NOT_DEFINED = 4625;
    public static final int URI_ELEMENT_NOT_DEFINED_AS_PATH_PARAMETER = 4626;
    public static final int HELP_TEXT_FIELD_ONLY_SUPPORTED_FOR_REST = 4627;
    public static final int INVALID_OPERATION_PARAMETER_OWNER = 4628;
    public static final int INVALID_OPERATION_OWNER = 4629;
    public static final int WEB_SERVICE_SCHEMA_ONLY_SUPPORTED_FOR_REST = 4630;
    public static final int MAINTENANCE_OBJECT_APPLICABLE_FOR_GET_HTTP_METHOD = 4631;
    public static final int MAINTENANCE_OBJECT_UNIQUE_FOR_OPERATION = 4632;
    public static final int MAINTENANCE_OBJECT_OWNER_SHOULD_MATCH_OPERATION_OWNER = 4633;
    public static final int IWS_SCHEMA_NAME_SHOULD_BE_VALID_OPER_NAME = 4634;
    public static final int WEB_SERVICE_SCHEMA_DEFINITION_XML_INVALID = 4635;
    public static final int WEB_SERVICE_SCHEMA_DEFINITION_MAP_INVALID = 4636;

    public static final int INVALID_ELEMENT = 4801;
    public static final int INVALID_MAP_TO_ATTRIBUTE_VALUE = 4802;
    public static final int MAP_TO_VALUE_CANT_BE_A_SPECIAL_NODES = 4803;
    public static final int _DATA_ELEMENT_MAP_TO_VALUE_SHOULD_BE_LIST = 4804;
    public static final int REQUIRED_ELEMENTS_FOR_ROLE_ATTR = 4807;
    public static final int INVALID_HELP_TEXT_FLD_NAME = 4809;
    public static final int EITHER_MO_OR_IWS_MUST_BE_SPECIFIED = 4810;
    public static final int REQUIRED_VALUES_FOR_GET_OPERATION = 4811;
    public static final int PK_FLD_COUNT_DOES_NOT_MATCH = 4812;
    public static final int INVALID_GET_OPERATION_ATTR_VALUE = 4813;
    public static final int MUST_HAVE_GET_HTTP_METHOD_FOR_IWS_OPERATION = 4814;
    public static final int EMPTY_ATTRIBUTE_VALUES = 4815;
    public static final int RESERVED_FIELD_NAME = 4816;
    public static final int MAP_TO_VAL_SHOULD_BE_RELATIVE_PATH = 4817;
    public static final int NOT_VALID_LOOKUP_VAL_FOR_ATT = 4818;

    public static final int INVALID_GET_OPERATION_PARAMETER_VALUE = 4819;
    public static final int _DATA_MUST_HAVE_MAP_TO_ATTRIBUTE_DEFINED = 4820;

    public static final int OBJECT_ALREADY_SCHEDULED_FOR_ERASURE = 4701;
    public static final int MO_OPTION_NOT_DEFINED_FOR_ERASURE = 4702;

    // Number of message parameters available for the allowed date formats.
    public static final int DATE_FORMAT_MSG_PARAMS_NUM = 3;

    /**
     * The longest text that a split value may put in one message parameter. The date-format list
     * and the user and name lists are cut into pieces of at most this size.
     */
    private static final int MSG_PARM_MAX_LENGTH = 30;

    /**
     * Stays null until getInstance first runs.
     */
    private static StandardMessages instance = null;

    // The logger for this class.
    private static Logger logger = LoggerFactory.getLogger(StandardMessages.class);

    // Constants...
    private static final int MAX_KEYS_CAN_BE_REPORTED = 8;

    /**
     * Limits how many key/value pairs each id adds to a referential integrity message.
     */
    private static final int MAX_RI_KEY_PAIRS = 4;

    // Numbers reserved for use by Groovy load-time messages.
    public static final int GROOVY_NO_METHOD = 5000;
    public static final int GROOVY_TOO_MANY_METHODS = 5001;
    public static final int GROOVY_BAD_METHOD_ARGS = 5002;
    public static final int GROOVY_NO_SCRIPT = 5003;
    public static final int GROOVY_NOT_GROOVY_SCRIPT = 5004;
    public static final int GROOVY_SCRIPT_CREATE_ERROR = 5005;
    public static final int GROOVY_METHOD_INVOKE_ERROR = 5006;
    public static final int GROOVY_SCRIPT_DUPLICATE_SOFT_PARAM_SEQ = 5007;
    public static final int GROOVY_SCRIPT_INVALID_PLUGIN_HIERARCHY = 5008;

    public static final int GROOVY_SCRIPT_PLUGIN_UNSUPPORTED_SOFT_PARAM_TYPE = 5009;

    public static final int CUSTOM_SQL_INVALID_TABLE = 5100;
    public static final int CUSTOM_SQL_INVALID_FUNCTION = 5101;

    // Numbers reserved for file access messages
    public static final int IO_METHOD_EXCEPTION_IN_READER = 5200;
    public static final int READER_ALREADY_CREATED = 5201;
    public static final int FILE_CONTENT_ERROR = 5202;
    public static final int DATA_TOO_LARGE = 5203;
    public static final int TOO_MANY_FIELDS = 5204;
    public static final int INVALID_DELIMITER = 5205;
    public static final int RECORD_SIZE_DOESNT_MATCH = 5206;
    public static final int HEADER_RECORD_INVALID = 5207;
    public static final int READ_AHEAD_LIMIT_INVALID = 5208;
    public static final int DIRECTORY_OR_FILENAME_INVALID = 5209;
    public static final int NO_FILES_FOUND_MATCHING_PATTERN = 5210;
    public static final int RUNTIME_EXCEPTION_OCCURRED = 5211;
    public static final int TOO_FEW_CHARACTERS_FOUND = 5212;

    // File storage related messages
    public static final int FILE_STORAGE_URL_CANNOT_BE_EMPTY = 5300;
    public static final int FILE_STORAGE_URL_PARSING_ERROR = 5301;
    public static final int FILE_STORAGE_URL_MUST_CONTAIN_EXD_LKP = 5302;
    public static final int EXTENDED_LOOKUP_NOT_FOUND = 5303;
    public static final int EXTENDED_LOOKUP_NOT_ACTIVE = 5304;
    public static final int OBJECT_STORAGE_CONFIG_INVALID = 5305;
    public static final int INVALID_REVERSE_PROXY_URL_INVALID = 5306;
    public static final int ORACLE_OBJECT_STORAGE_CONFIG_INVALID = 5307;
    public static final int CLEAR_SIGN_MESSAGE_IS_NOT_ALLOWED = 5308;


    // XSD mapping table conversion
    public static final int XSD_TO_OUAF_CONVERSION_ERROR = 5400;

    // usti_service_lookup redirection messages
    public static final int REDIRECTION_MASTER_CONFIG_MISSING = 5450;
    public static final int REDIRECTION_URL_MISSING = 5451;
    public static final int REDIRECTION_SECURITY_URL_MISSING = 5452;
    public static final int REDIRECTION_KESTORE_ALIAS_NOT_FOUND = 5453;
    public static final int UNEXPECTED_RESPONSE_FROM_SECURITY_ENDPOINT = 5454;
    public static final int EXPECTED_LOCATION_FROM_SECURITY_ENDPOINT = 5455;
    public static final int REDIRECTION_KEYRING_NOT_FOUND = 5456;
    public static final int REDIRECTION_KEYRING_NOT_SIGN_CLASS = 5457;
    public static final int REDIRECTION_KEYRING_NO_KEYS = 5458;
    public static final int REDIRECTION_KEYRING_NO_ACTIVE_KEYS = 5459;
    public static final int REDIRECTION_KSALIAS_KEYRING_VAL_EMPTY_ERROR = 5460;
    public static final int REDIRECTION_BOTH_KSALIAS_KEYRING_EXIST_ERROR = 5461;

    public static final int SPLEBASE_MISSING = 5700;

    /**
     * The protected constructor.
     */
    protected StandardMessages() {
        // Every number passed to getMessage is looked up within MESSAGE_CATEGORY.
        super(MESSAGE_CATEGORY);
    }

    /**
     * Return the singleton instance.
     *
     * @return the instance.
     */
    public static StandardMessages getInstance() {
        // The instance is created on the first call and reused afterwards. Every static factory
        // here gets its messages through it.
        if (instance == null) {
            instance = new StandardMessages();
        }
        return instance;
    }

    /**
     * Return an invalid action error.
     *
     * @return the error
     */
    public static ServerMessage invalidActionError() {
        return getInstance().getMessage(ACTION_INVALID);
    }

    /**
     * Return an invalid default action error.
     *
     * @return the error
     */
    public static ServerMessage invalidDefaultAction(String defaultValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(defaultValue);
        return getInstance().getMessage(DEFAULT_ACTION_INVALID, params);
    }

    /**
     * Return an unauthorized action error.
     *
     * @return the error
     */
    public static ServerMessage unauthorizedActionForUser(String serviceName, AccessModeLookup accessMode) {
        MessageParameters params = new MessageParameters();
        params.addRawString(serviceName);
        params.addLocalizableValue(accessMode);
        return getInstance().getMessage(UNAUTHORIZED_SERVICE, params);
    }

    public static ServerMessage cannotAddValueToNoncustomizableLookup() {
        return getInstance().getMessage(CANNOT_ADD_VALUE_TO_NONCUSTOMIZABLE_LOOKUP);
    }

    public static ServerMessage cannotAddValueToNoncustomizableCharacteristicType() {
        return getInstance().getMessage(CANNOT_ADD_VALUE_TO_NONCUSTOMIZABLE_CHAR_TYPE);
    }

    /**
     * This error occurs when the user has attempted to invoke a search action without passing in the required search
     * properties.
     */
    public static ServerMessage searchInputRequired(List fieldNames) {
        // Each element must be a String, because it is cast as one. An empty list gives a message
        // with no field parameters.
        Iterator iter = fieldNames.iterator();
        MessageParameters params = new MessageParameters();
        while (iter.hasNext()) {
            String fieldName = (String) iter.next();
            params.addField(fieldName);
        }
        return getInstance().getMessage(SEARCH_REQUIRED, params);
    }

    /**
     * This error occurs when the user has passed in an invalid search type.
     */
    public static ServerMessage invalidSearchActionError(SearchTypeLookup searchType, String service) {
        MessageParameters params = new MessageParameters();
        params.addLookup(searchType);
        params.addRawString(service);
        return getInstance().getMessage(SEARCH_ACTION_INVALID, params);
    }

    /**
     * This error occurs when a concurrency error is detected.
     *
     * @param id The id of the entity, may be null.
     * @param dbVersion The database version number.
     * @param dtoVersion The DTO version number.
     * @return The error.
     */
    public static ServerMessage concurrencyError(EntityId id, long dbVersion, long dtoVersion) {
        MessageParameters params = new MessageParameters();
        // A null id adds one empty parameter where its values would go. The database and DTO
        // version numbers still follow it, in that order.
        if (null != id) {
            params.addEntityIdValues(id);
        } else {
            params.addRawString("");
        }
        params.addLong(dbVersion);
        params.addLong(dtoVersion);
        return getInstance().getMessage(CONCURRENCY_ERROR, params);
    }

    /**
     * Returns an InvalidData_MissingRecord error.
     *
     * @param anId The key of the missing record.
     * @return The error.
     */
    public static ServerMessage invalidDataMissingRecord(EntityId anId) {
        MessageParameters params = new MessageParameters();
        // The id must not be null, because its entity name is read first to name the table.
        params.addTableByEntityName(anId.getEntityName());
        params.addEntityIdValues(anId);
        return getInstance().getMessage(INVALID_DATA_MISSING_RECORD, params);
    }

    /**
     * Return a record is archived error.
     *
     * @return the error
     */
    public static ServerMessage recordIsArchived(EntityId<?> anId) {
        MessageParameters params = new MessageParameters();
        int msgNum = RECORD_IS_ARCHIVED;
        // The parameters are built the same way on both paths. Only the message number differs:
        // single-field ids get RECORD_IS_ARCHIVED, and every other id type gets
        // COMBINATION_ID_IS_ARCHIVED.
        if (anId instanceof SingleFieldId) {
            params.addEntityIdKeysAndValues(anId);
        } else {
            params.addEntityIdKeysAndValues(anId);
            msgNum = COMBINATION_ID_IS_ARCHIVED;
        }
        return getInstance().getMessage(msgNum, params);
    }

    /**
     * Resource busy timeout occurred
     *
     * @return the error
     */
    public static ServerMessage resourceBusyTimeoutOccurred() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(RESOURCE_TIMED_OUT, params);
    }

    /**
     * Return a "not found" messages parameterized based on the passed EntityId.
     *
     * @param anId The key that generated the exception.
     * @return The error.
     */
    public static ServerMessage recordNotFoundError(EntityId anId) {
        MessageParameters params = new MessageParameters();
        // A null id has no values to show, so the table description is used as the only parameter.
        // That single parameter always selects RECORD_NOT_FOUND.
        if (anId.isNull()) {
            String tableDescription = EntityToTableHelper.getTableDescriptionForEntityName(anId.getEntityName());
            params.addRawString(tableDescription);
        } else {
            params.addEntityIdValues(anId);
        }

        int msgNum = RECORD_NOT_FOUND;
        // The number of parameters picks the message. A one-field id gives one value and
        // RECORD_NOT_FOUND. A multi-field id gives several values and COMBINATION_NOT_FOUND.
        if (params.getSize() > 1) {
            msgNum = COMBINATION_NOT_FOUND;
        }
        return getInstance().getMessage(msgNum, params);
    }

    /**
     * Return the declarative message.
     *
     * @return the message.
     */
    public static ServerMessageTemplate recordNotFound() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME,
                ServerMessageParameter.OFFENDING_PROPERTY_VALUE };

        // The template names its parameters by role, property name and then value, and they are
        // filled when the template is applied. It uses the same number as the ServerMessage built
        // by recordNotFoundError.
        return getInstance().getDeclarativeMessage(RECORD_NOT_FOUND, messageParms);
    }

    /**
     * Return a "not found" message parameterized for a given collection of logical keys.
     *
     * @param entityName The entity name of the entity in question.
     * @param logicalKeys The logical keys that should have matched but didn't.
     * @return the message.
     */
    public static ServerMessage recordNotFoundByLogicalKey(String entityName, Map<String, Object> logicalKeys) {
        MessageParameters params = new MessageParameters();
        params.addTableByEntityName(entityName);
        // Each logical key adds two parameters, the field name and then its value, in the map's
        // iteration order after the table.
        for (Map.Entry<String, Object> each : logicalKeys.entrySet()) {
            params.addField(each.getKey());
            params.addObject(each.getValue());
        }
        return getInstance().getMessage(RECORD_NOT_FOUND_BY_LOGICAL_KEYS, params);
    }

    /**
     * Return a parameterized duplicate record error.
     *
     * @param anId The key that generated the error.
     * @return The parameterized error.
     */
    public static ServerMessage duplicateRecordError(EntityId anId) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(anId);

        int msgNum = DUPLICATE_RECORD;
        // The same one-or-many rule as recordNotFoundError. A composite id selects
        // DUPLICATE_RECORD_COMBINATION.
        if (params.getSize() > 1) {
            msgNum = DUPLICATE_RECORD_COMBINATION;
        }
        return getInstance().getMessage(msgNum, params);
    }

    public static ServerMessage schemaEditorMapNotFound(String bo, String nodeType) {
        MessageParameters params = new MessageParameters();
        params.addRawString(bo);
        params.addRawString(nodeType);
        return getInstance().getMessage(PROPERTY_MAP_NOT_FOUND, params);
    }

    /**
     * Return a constraint violated exception.
     *
     * @param constraintName The name of the constraint. Translatable value is allowed.
     */
    public static ServerMessage constraintViolated(String constraintName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(constraintName);
        return getInstance().getMessage(CONSTRAINT_VIOLATED, params);
    }

    /**
     * Return an unexpected constraint violated exception. This indicates a potential system or integration error. It
     * should be thrown when a system attempts to write a row that results in a constraint violation for which there
     * should have been a TUGBU trap but was not.
     */
    public static ServerMessage unexpectedConstraintViolated() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(UNEXPECTED_CONSTRAINT_VIOLATED, params);
    }

    /**
     * Generates a delete referential integrity error. Argument-wise, it assumes that the referential integrity exists
     * between an entityIdBeingDeleted, and referencingEntity.
     *
     * @param entityIdBeingDeleted A reference to the entity id being deleted.
     * @param referencingEntityId An entity id in the database that references the entity id being deleted.
     * @param referencingProperty The referencing property. Not used.
     */
    public static ServerMessage deleteReferentialIntegrityError(EntityId entityIdBeingDeleted,
            EntityId referencingEntityId, ManyToOnePropertyValue referencingProperty) {
        MessageParameters params = new MessageParameters();
        // Both tables are shown by their language descriptions, the deleted entity's table first
        // and then the referencing one.
        params.addRawString(entityIdBeingDeleted.metaInfo().getTable().fetchLanguageDescription());
        params.addRawString(referencingEntityId.metaInfo().getTable().fetchLanguageDescription());
        // Each id contributes at most MAX_RI_KEY_PAIRS (4) key/value pairs. Ids with more key
        // fields are cut to that limit.
        params.addEntityIdKeysAndValues(entityIdBeingDeleted, MAX_RI_KEY_PAIRS, true);
        params.addEntityIdKeysAndValues(referencingEntityId, MAX_RI_KEY_PAIRS, true);
        return getInstance().getMessage(REFERENTIAL_INTEGRITY_ERROR, params);
    }

    public static ServerMessage centReposDuplicateLookupFieldName() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_LOOKUP_FIELD_NAME, params);
    }

    public static ServerMessage centReposDuplicateLookupFieldJavaName() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_LOOKUP_FIELD_JAVA_NAME, params);
    }

    public static ServerMessage centReposDuplicateLookupValueLanguage() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_LOOKUP_VALUE_LANGUAGE, params);
    }

    public static ServerMessage centReposDuplicateLookupValue() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_LOOKUP_VALUE, params);
    }

    public static ServerMessage centReposDuplicateLookupValueJavaName() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_LOOKUP_VALUE_JAVA_NAME, params);
    }

    public static ServerMessage centReposDuplicateFieldNameLanguage() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_FIELD_NAME_LANGUAGE, params);
    }

    public static ServerMessage centReposDuplicateFieldName() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_FIELD_NAME, params);
    }

    public static ServerMessage centReposDuplicateTableFieldLanguage() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_TABLE_FIELD_LANGUAGE, params);
    }

    public static ServerMessage centReposDuplicateTableField() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_TABLE_FIELD, params);
    }

    public static ServerMessage centReposDuplicateTableLanguage() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_TABLE_LANGUAGE, params);
    }

    public static ServerMessage centReposDuplicateTableName() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_TABLE_NAME, params);
    }

    public static ServerMessage centReposDuplicateTableJavaName() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CENTRAL_REPOSITORY_DUPL_TABLE_JAVA_NAME, params);
    }

    public static ServerMessage fieldMissing(String fieldName) {
        MessageParameters params = new MessageParameters();
        params.addField(fieldName);
        ServerMessage message = getInstance().getMessage(FIELD_MISSING, params);
        // Also records the field name on the message itself, beyond the parameter, so the error
        // can be tied to that field. fieldInvalid(String) does not do this.
        message.setFieldName(fieldName);
        return message;
    }

    public static ServerMessage fieldMissing(AbstractField field) {
        // Uses the field's name, so it behaves the same as the String overload, including setting
        // the field name on the message.
        return fieldMissing(field.getName());
    }

    /**
     * Returns a message used for missing fields.
     *
     * @return the message.
     */
    public static ServerMessageTemplate fieldMissing() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME };

        return getInstance().getDeclarativeMessage(FIELD_MISSING, messageParms);
    }

    public static ServerMessageTemplate lookupValueInvalid() {
        // Shares the FIELD_INVALID template. An invalid lookup value therefore shows the same text
        // as any other invalid field.
        return fieldInvalid();
    }

    public static ServerMessageTemplate lookupValueInactive() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME,
                ServerMessageParameter.OFFENDING_PROPERTY_VALUE };

        return getInstance().getDeclarativeMessage(LOOKUP_VALUE_INACTIVE, messageParms);
    }

    public static ServerMessage fieldInvalid(AbstractField field) {
        return fieldInvalid(field.getName());
    }

    /**
     * Returns a field invalid message that has the property name as a substitution parameter.
     *
     * @return the message.
     */
    public static ServerMessageTemplate fieldInvalid() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME };

        return getInstance().getDeclarativeMessage(FIELD_INVALID, messageParms);
    }

    public static ServerMessage fieldInvalid(String fieldName) {
        MessageParameters params = new MessageParameters();
        params.addField(fieldName);
        return getInstance().getMessage(FIELD_INVALID, params);
    }

    public static ServerMessage invalidXMLField(String fieldName) {
        MessageParameters params = new MessageParameters();
        params.addField(fieldName);
        return getInstance().getMessage(INVALID_XML_STRING_FIELD, params);
    }

    public static ServerMessage sysGenKeyShouldNotBeProvided(Property property) {
        MessageParameters params = new MessageParameters();
        params.addPropertyName(property);
        return getInstance().getMessage(SYS_GEN_KEY_PROVIDED, params);
    }

    public static ServerMessage errorSettingDecimalScale(int scale, String fieldName, BigDecimal value) {
        MessageParameters params = new MessageParameters();
        params.addLong(scale);
        params.addField(fieldName);
        params.addBigDecimal(value);
        return getInstance().getMessage(ERROR_SETTING_BIG_DECIMAL_SCALE, params);
    }

    public static ServerMessage inputMustBeUnique(String fieldName) {
        MessageParameters params = new MessageParameters();
        params.addField(fieldName);
        return getInstance().getMessage(INPUT_MUST_BE_UNIQUE, params);
    }

    /**
     * Show the user an ID invalid message which has the values of the entity id as a substitution parameter.
     *
     * @param id The entity id that is invalid.
     * @return the message
     */
    public static ServerMessage idInvalid(EntityId id) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(id);

        return getInstance().getMessage(ID_INVALID, params);
    }

    /**
     * Return error message for a case where testing "completeness" of an EntityId revealed that the id is incomplete
     * (as a method parameter). It is assumed that the caller made this determination by other than calling isComplete()
     * on the id and is trying to get a complete id to apply to that check. That being the case, we don't have a
     * definitive idea of what's wrong with it, but surmise that it wasn't complete. Since there is no specific message
     * for completeness, we will attempt to identify the fields as missing one-for-one from the EntityId.
     *
     * @param anId The EntityId to complete.
     * @return The error.
     */
    public static ServerMessage incompleteIdError(EntityId anId) {
        // A null id is refused with a logged exception before any message is built.
        if (anId == null) {
            throw LoggedException.raised(logger, "The input EntityId may not be null.");
        }

        // Works through the id's field-to-value map. The first blank value found decides the
        // reported field, so when several fields are blank only one is named, chosen by the map's
        // iteration order.
        Map values = anId.toMap();
        Iterator iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry each = (Map.Entry) iter.next();
            String fieldName = (String) each.getKey();
            Object theValue = each.getValue();

            // Returns as soon as a blank value is found. The message then carries just that field
            // name, the same as a direct fieldMissing call.
            if (isBlank(theValue)) {
                return fieldMissing(fieldName);
            }
        }

        // We seem to have a case where our assumption that the id doesn't pass
        // completeness isn't really the case... Scary. Throw an exception,
        // hopefully never to be seen again.
        throw LoggedException.raised(logger, "An Id was specified as incomplete, but no missing value was found...");
    }

    /**
     * Boolean evaluation: is the value "blank" (non-existent)?
     *
     * @param theValue The value to consider blank.
     */
    private static boolean isBlank(Object theValue) {
        // null
        if (theValue == null) {
            // Null counts as blank.
            return true;
        }

        // blank
        if (theValue instanceof String && ((String) theValue).trim().length() == 0) {
            // A string made only of whitespace counts as blank, as does an empty one.
            return true;
        }

        // defaulted or blank lookups
        if (theValue instanceof Lookup) {
            // Lookups decide for themselves through isBlankLookupValue. A lookup that is not blank
            // returns false here, without the BigInteger check below.
            return ((Lookup) theValue).isBlankLookupValue();
        }

        // Only BigInteger zero is treated as blank. Other numeric types holding zero, such as Long
        // or BigDecimal, fall through and count as present.
        if (theValue instanceof BigInteger && ((BigInteger) theValue).equals(BigInteger.ZERO)) {
            return true;
        }

        // anything else isn't blank
        return false;
    }

    /**
     * Outputs the "property specific" error message. Because property names exist, the property name (or a derivative)
     * will be output.
     *
     * @param property The property which is invalid.
     * @param newValue The invalid value.
     */
    public static ServerMessage propertyInvalid(Property property, Object newValue) {
        MessageParameters params = new MessageParameters();
        // Uses the FIELD_INVALID number like fieldInvalid(String), but adds the value as a second
        // parameter after the column name.
        params.addField(property.getDbName());
        params.addObject(newValue);
        return getInstance().getMessage(FIELD_INVALID, params);
    }

    /**
     * Returns the message when the lookup element must be one from a list of values.
     *
     * @param id The id of the lookup element.
     * @param invalidValue The invalid value.
     * @see Lookup
     * @return The message
     */
    public static ServerMessage invalidField(EntityId id, Lookup invalidValue) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(id);
        params.addLookup(invalidValue);
        return getInstance().getMessage(FIELD_INVALID, params);
    }

    /**
     * Return the declarative message for less than zero parameterized on the input property's name.
     *
     * @return The message.
     */
    public static ServerMessageTemplate valueLessThanZero() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME };

        return getInstance().getDeclarativeMessage(VALUE_IS_LESS_THAN_ZERO, messageParms);
    }

    /**
     * Outputs the "property specific" error message. Because property names exist, the property name (or a derivative)
     * will be output.
     *
     * @param property The property which is less than zero.
     */
    public static ServerMessage valueLessThanZero(SingleValueProperty property) {
        MessageParameters params = new MessageParameters();
        params.addPropertyName(property);
        return getInstance().getMessage(VALUE_IS_LESS_THAN_ZERO, params);
    }

    /**
     * Return the declarative message for not greater than zero parameterized on the input field's name.
     *
     * @return The message.
     */
    public static ServerMessageTemplate fieldMustBeGreaterThanZeroError() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME };

        return getInstance().getDeclarativeMessage(FIELD_NOT_GREATER_THAN_ZERO, messageParms);
    }

    /**
     * Return the property raw string value not greater than 0 message.
     *
     * @param property The property.
     * @return The message.
     */
    public static ServerMessage fieldMustBeGreaterThanZeroError(SingleValueProperty property) {
        MessageParameters params = new MessageParameters();
        params.addPropertyName(property);
        return getInstance().getMessage(FIELD_NOT_GREATER_THAN_ZERO, params);
    }

    public static ServerMessage valueLessThanZero(AbstractSchemaNumberFieldMD field, BigDecimal value) {
        MessageParameters params = new MessageParameters();
        // The value argument is ignored. Only the field's label is reported, as a raw string.
        params.addRawString(field.getLabel());
        return getInstance().getMessage(VALUE_IS_LESS_THAN_ZERO, params);
    }

    public static ServerMessage fieldMustBeGreaterThanZeroError(AbstractSchemaNumberFieldMD field, BigDecimal value) {
        MessageParameters params = new MessageParameters();
        params.addRawString(field.getLabel());
        return getInstance().getMessage(FIELD_NOT_GREATER_THAN_ZERO, params);
    }

    /**
     * This message occurs when the user's selected language does not match any of the language options defined for the
     * application.
     *
     * @param user the user in the exclusion with a language not in our support.
     */
    public static ServerMessage unsupportedUserLanguage(User user) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(user.getId());
        return getInstance().getMessage(USER_PROFILE_LANG_NOT_SUPP, params);
    }

    /**
     * This message occurs when the user's selected language does not match any of the language options defined for the
     * application.
     *
     * @param lang Describes the language that is no longer supported.
     */
    public static ServerMessage unsupportedLanguage(Language lang) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(lang.getId());
        return getInstance().getMessage(LANG_NOT_SUPP, params);
    }

    /**
     * This message occurs when there is no existing display profile for the user.
     */
    public static ServerMessage noDisplayProfileForUser(String userId) {
        MessageParameters params = new MessageParameters();
        params.addRawString(userId);
        return getInstance().getMessage(USER_PROFILE_NOT_FOUND, params);
    }

    /**
     * Return the declarative message for value cannot change parameterized on the input property's name and old and
     * new values.
     *
     * @return The message.
     */
    public static ServerMessageTemplate valueCannotBeChanged() {
        ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME,
                ServerMessageParameter.OFFENDING_OLD_PROPERTY_VALUE, ServerMessageParameter.OFFENDING_PROPERTY_VALUE };

        return getInstance().getDeclarativeMessage(VALUE_CANNOT_CHANGE, messageParms);
    }

    /**
     * This message occurs when the value of a property cannot be changed. Only the property name is reported.
     *
     * @param property The property being changed.
     * @param value The old value. Not used.
     * @param newValue The new value. Not used.
     */
    public static ServerMessage valueCannotChange(Property property, Object value, Object newValue) {
        MessageParameters params = new MessageParameters();
        params.addField(property.getDbName());
        return getInstance().getMessage(VALUE_CANNOT_CHANGE, params);
    }

    /**
     * This message occurs when a predefined characteristic value id is added to the characteristics system for a
     * characteristic type that does not allow predefined values.
     *
     * @param id Describes the characteristic value that is being attempted to be added.
     * @param value Describes the list of available options. Not used.
     */
    public static ServerMessage predefinedCharacteristicValueNotAllowed(EntityId id, CharacteristicValueInterface value) {
        // Both arguments are ignored. The message carries no parameters.
        return getInstance().getMessage(PREDEF_CHAR_VAL_NOT_ALLOWED, new MessageParameters());
    }

    /**
     * This message occurs when a predefined characteristic value is required but was not supplied.
     *
     * @param id Describes the characteristic value that is being attempted to be added.
     * @param value Describes the characteristic value type that is unacceptable. Not used.
     */
    public static ServerMessage predefinedCharacteristicValueIsRequired(EntityId id, CharacteristicValueInterface value) {
        // Both arguments are ignored. The message carries no parameters.
        return getInstance().getMessage(PREDEF_CHAR_VAL_REQUIRED, new MessageParameters());
    }

    /**
     * This message occurs when a fk characteristic value id is added to the characteristics system for a characteristic
     * type that does not allow fk values.
     *
     * @param id Describes the characteristic value that is being attempted to be added.
     * @param value Describes the list of available options. Not used.
     */
    public static ServerMessage fkCharacteristicValueNotAllowed(EntityId id, CharacteristicValueInterface value) {
        // Both arguments are ignored. The message carries no parameters.
        return getInstance().getMessage(FK_CHAR_VAL_NOT_ALLOWED, new MessageParameters());
    }

    /**
     * This message occurs when a fk characteristic value is required but was not supplied.
     *
     * @param id Describes the characteristic value that is being attempted to be added.
     * @param value Describes the characteristic value type that is unacceptable. Not used.
     */
    public static ServerMessage fkCharacteristicValueIsRequired(EntityId id, CharacteristicValueInterface value) {
        // Both arguments are ignored. The message carries no parameters.
        return getInstance().getMessage(FK_CHAR_VAL_REQUIRED, new MessageParameters());
    }

    /**
     * This message occurs when an ADHOC characteristic value is added to the characteristics system for a
     * characteristic type that does not allow ADHOC values.
     *
     * @param id Describes the characteristic value that is being attempted to be added.
     * @param value Describes the list of available options. Not used.
     */
    public static ServerMessage adhocCharacteristicValueNotAllowed(EntityId id, CharacteristicValueInterface value) {
        // Both arguments are ignored. The message carries no parameters.
        return getInstance().getMessage(ADHOC_CHAR_VAL_NOT_ALLOWED, new MessageParameters());
    }

    /**
     * This message occurs when an ADHOC characteristic value is required for the characteristic type but was not
     * supplied.
     */
    public static ServerMessage adhocCharacteristicValueIsRequired(CharacteristicType type) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(type.getId());
        return getInstance().getMessage(ADHOC_CHAR_VAL_REQUIRED, params);
    }

    /**
     * This message occurs when an ADHOC characteristic value is required for the characteristic type but was not
     * supplied.
     *
     * @param id Describes the characteristic value that is being attempted to be added. Not used.
     * @param value Describes the characteristic value whose characteristic type is reported.
     */
    public static ServerMessage adhocCharacteristicValueIsRequired(EntityId id, CharacteristicValueInterface value) {
        // The id is ignored. Only the characteristic type of the value is reported, through the
        // single-argument overload.
        return adhocCharacteristicValueIsRequired(value.getCharacteristicType());
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value with an invalid value.
     *
     * @param value The invalid ADHOC characteristic value.
     */
    public static ServerMessage adhocCharacteristicValueIsInvalid(String value) {
        // The value argument is ignored. The message carries no parameters.
        return getInstance().getMessage(ADHOC_CHAR_VAL_FORMAT_INVALID, new MessageParameters());
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value with an invalid data type.
     *
     * @param charVal The invalid ADHOC characteristic value.
     * @param charType The invalid characteristic type id.
     * @param fieldName The name of the field.
     */
    public static ServerMessage adhocCharacteristicValueDataTypeInvalid(String charVal, String charType,
            String fieldName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(charVal);

        // Strips the wrapper text from the type's string form. For example
        // "CharacteristicType_Per[ABC]" becomes "ABC".
        charType = charType.replace("CharacteristicType_Per[", "");
        // Removes every "]" in the string, not only the closing one. A type code that contains "]"
        // loses it as well.
        charType = charType.replace("]", "");

        params.addRawString(charType);
        params.addRawString(fieldName);
        return getInstance().getMessage(CHAR_VAL_DATATYPE_INVALID, params);
    }

    /**
     * This message occurs when a user attempts to assign characteristics to an entity of field with an unsupported data
     * type.
     *
     * @param fieldType The data type.
     */
    public static ServerMessage fieldDataTypeUnsupported(String fieldType) {
        MessageParameters params = new MessageParameters();
        params.addRawString(fieldType);
        return getInstance().getMessage(FIELD_DATATYPE_UNSUPPORTED_FOR_REF, params);
    }

    /**
     * This message occurs when an entity has no characteristic values specified for one or more required
     * characteristic types.
     *
     * @param characteristicsOwnerId The id of the entity owning the characteristics.
     * @param missingRequiredCharTypes The ids of the required characteristic types that have no value.
     */
    public static ServerMessage missingCharacteristicValues(EntityId characteristicsOwnerId,
            List missingRequiredCharTypes) {
        MessageParameters params = new MessageParameters();
        int messageNumber;
        // check if the owner entity has PK generated by the system.
        boolean isGeneratedKey = isEntityKeyGenerated(characteristicsOwnerId.getEntityName());

        // if the entity has system generated key and the entity is being added currently,
        // then no ID can be provided to the message.
        if (characteristicsOwnerId.getEntity().isBeingAdded() && isGeneratedKey) {
            // An entity being added that has a system-generated or sequential key has no usable id
            // yet. The message therefore names the table instead of listing key values.
            messageNumber = NEW_ENTITY_MISSING_REQUIRED_CHAR_VALS;
            params.addTableByEntityName(characteristicsOwnerId.getEntityName());
        } else {
            // Existing entities, and new ones whose keys are not generated, are identified by
            // their key names and values.
            messageNumber = MISSING_REQUIRED_CHAR_VALS;
            params.addEntityIdKeysAndValues(characteristicsOwnerId);
        }

        // Each list element must be a CharacteristicType_Id, because it is cast to that type. An
        // empty list gives a message with only the owner part.
        Iterator iter = missingRequiredCharTypes.iterator();
        int i = 0;
        // Reports at most MAX_KEYS_CAN_BE_REPORTED (8) characteristic types. With 11 missing
        // types, only the first 8 in list order appear, and the rest are left out without notice.
        while (iter.hasNext() && (i < MAX_KEYS_CAN_BE_REPORTED)) {
            CharacteristicType_Id typeId = (CharacteristicType_Id) iter.next();
            params.addEntityIdValues(typeId);
            i++;
        }
        return getInstance().getMessage(messageNumber, params);
    }

    /**
     * Checks if the given table's primary key is system generated.
     *
     * @param entityName The entity name of the table.
     * @return true if the key is system generated or sequential.
     */
    private static boolean isEntityKeyGenerated(String entityName) {
        // Runs a query in the current session each time it is called. missingCharacteristicValues
        // therefore reads the table definition once per message.
        Query query = SessionHolder.getSession().createQuery("from Table table where table.objectEntityName = :entityName",
                StandardMessages.class.getSimpleName());
        query.bindStringProperty("entityName", Table.properties.objectEntityName, entityName);
        // safe to use firstRow as entityName will derive a single result.
        Table table = (Table) query.firstRow();
        // Sequential keys are treated the same as system-generated ones. Both mean the id is
        // assigned only when the row is added.
        return ((table.getKeyType().isSystemGenerated()) || (table.getKeyType().isSequential()));
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value for a date data type, but the
     * parsable dates are not discovered in the entered string.
     *
     * @param adhocValue The invalid ADHOC characteristic value, which cannot be parsed as a date.
     * @param validFormats does not include join delimiter, as no single delimiter may be defined
     */
    public static ServerMessage invalidAdhocDateFormat(String adhocValue, List<DateFormat> validFormats) {

        MessageParameters params = new MessageParameters();
        params.addRawString(adhocValue);
        // The array always has three entries, and some may be null. Null and blank entries are
        // both sent as empty strings, so the message always has the value followed by three format
        // parameters.
        String[] allowedFormatsParameters = getAllowedFormatsParameters(validFormats);
        int allowedFormatsParamsSize = allowedFormatsParameters.length;
        for (int i = 0; i < allowedFormatsParamsSize; i++) {
            // Blank parameters become empty strings, not missing parameters, so every format
            // position exists in the message.
            if (StringUtilities.notEmptyOrBlank(allowedFormatsParameters[i])) {
                params.addRawString(allowedFormatsParameters[i]);
            } else {
                params.addRawString("");
            }
        }

        return getInstance().getMessage(ADHOC_DATE_INVALID_FORMAT, params);
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value for a date data type that cannot be
     * parsed with the given formats.
     *
     * @param adhocValue The invalid ADHOC characteristic value, which cannot be parsed as a date.
     * @param validFormats The valid formats as a single string.
     */
    public static ServerMessage invalidAdhocDateFormat(String adhocValue, String validFormats) {

        MessageParameters params = new MessageParameters();
        params.addRawString(adhocValue);
        params.addRawString(validFormats);

        // Adds two empty parameters after the single formats string. This matches the three format
        // parameters the list-based overload always produces.
        for (int i = 1; i < 3; i++) {
            params.addRawString("");
        }
        return getInstance().getMessage(ADHOC_DATE_INVALID_FORMAT, params);
    }

    // Builds the message parameters for the allowed date formats. The formats are joined with ", " and split into
    // at most three parameters of at most MSG_PARM_MAX_LENGTH characters each.
    private static String[] getAllowedFormatsParameters(List<DateFormat> validFormats) {
        // Builds exactly three slots, one for each format parameter the message carries. Slots
        // that never receive text stay null. The caller turns those nulls into empty strings, so
        // the message always gets three format parameters after the entered value.
        String[] allowedFormatsParameters = new String[3];
        StringBuffer buffer = new StringBuffer();
        int msgParamPointer = 0;
        int currentFormatIndex = 0;
        String nextFormat;

        // With an empty list the buffer stays empty. The loop below is skipped, and slot 0 ends up
        // as an empty string while slots 1 and 2 stay null.
        if (validFormats.size() > 0) {
            nextFormat = validFormats.get(currentFormatIndex).getFormatString();
            buffer.append(nextFormat);
        }

        // Moves past the first format whether or not the list had one. For an empty list the index
        // becomes 1, which is not below a size of 0, so the loop never starts.
        currentFormatIndex++;

        // Worked example with formats of 10, 10 and 8 characters. The buffer starts at the first
        // format, length 10. The second format gives 10 + 10 + 2 = 22, which fits, so the buffer
        // becomes the first two formats joined by ", ". The third gives 22 + 8 + 2 = 32, which is
        // over 30. Slot 0 therefore gets the 22-character text, and the buffer restarts as ", "
        // followed by the third format, length 10. That last text goes into slot 1 after the loop.
        while (currentFormatIndex < validFormats.size()) {
            nextFormat = validFormats.get(currentFormatIndex).getFormatString();

            // the new length must include the length of the nextFormat plus the join delimiter.
            int newLength = buffer.length() + nextFormat.length() + 2;

            // The extra 2 counts the ", " join, so the check is against the length the buffer
            // would have after appending. A single format longer than MSG_PARM_MAX_LENGTH never
            // fits. It still ends up in a slot of its own and is cut to 30 characters there.
            if (newLength <= MSG_PARM_MAX_LENGTH) {
                // New length fits in the current msg parm index
                buffer.append(", "); // join format delimiter
            } else {
                // new length is bigger than the current msg parm index
                // use the old text or tentative the old text
                allowedFormatsParameters[msgParamPointer++] = (buffer.length() <= MSG_PARM_MAX_LENGTH) ? buffer
                        .toString() : buffer.substring(0, MSG_PARM_MAX_LENGTH);
                // Once the third slot is filled the method returns at once. The format that
                // overflowed and every format after it are dropped from the message, not carried
                // into a fourth parameter.
                if (msgParamPointer == DATE_FORMAT_MSG_PARAMS_NUM) {
                    // the message catalog only holds 3 variables. we are done here.
                    return allowedFormatsParameters;
                }
                // recycle buffer by inserting format delimiter.
                buffer = new StringBuffer(", ");
            }
            // On an overflow this appends to the fresh ", " buffer. A continuation slot therefore
            // always starts with ", ", which reads as the rest of the list when the three
            // parameters are shown one after another.
            buffer.append(nextFormat);
            currentFormatIndex++;
        }
        // final setting of the msg parm.It should always be only based on the old text.
        allowedFormatsParameters[msgParamPointer] = (buffer.length() <= MSG_PARM_MAX_LENGTH) ? buffer.toString()
                : buffer.substring(0, MSG_PARM_MAX_LENGTH);
        // The last buffer is written to the current slot and cut to MSG_PARM_MAX_LENGTH if it is
        // longer. The early return above keeps the slot index at 2 or lower here, so the write
        // stays inside the array.
        return allowedFormatsParameters;
    }

    /**
     * User entered an unrecognized date format that it is not defined in the DateFormat library and thereby understood
     * by the system.
     *
     * @param formatString the user input.
     */
    public static ServerMessage dateFormatIsInvalid(String formatString) {
        MessageParameters params = new MessageParameters();
        params.addRawString(formatString);
        return getInstance().getMessage(ADHOC_DATE_FORMAT_INVALID, params);
    }

    /**
     * Validation for an "adhoc date" has failed because the user has entered a mixture of time-valued and date-only
     * formats that will not parse junctly.
     */
    public static ServerMessage adhocDateValidationCannotMixDateAndTimeFormats() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(ADHOC_DATE_NO_MIXED_FORMATS, params);
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value for a date data type, but the date
     * must be within a range.
     *
     * @param adhocDate the entered date
     * @param from the start of the range
     * @param to the end of the range
     */
    public static ServerMessage adhocDateMustBeInRange(Date adhocDate, Date from, Date to) {
        MessageParameters params = new MessageParameters();
        params.addLocalizableValue(adhocDate);
        params.addLocalizableValue(from);
        params.addLocalizableValue(to);

        return getInstance().getMessage(ADHOC_DATE_MUST_BE_IN_RANGE, params);
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value for a date data type, but the date
     * must not be before the from date.
     *
     * @param adhocDate the entered date
     * @param from the from date
     */
        public static ServerMessage adhocDateMustNotBeBeforeFromDate(Date adhocDate, Date from) {
            MessageParameters params = new MessageParameters();
            params.addLocalizableValue(adhocDate);
            params.addLocalizableValue(from);

            return getInstance().getMessage(ADHOC_DATE_MUST_NOT_BE_BEFORE_FROM_DATE, params);
        }

        /**
         * This message occurs when a user attempts to add an ADHOC characteristic value for a date data type, but the date
         * must not be after the to date.
         *
         * @param adhocDate the entered date
         * @param to the to date
         */
        public static ServerMessage adhocDateMustNotBeAfterToDate(Date adhocDate, Date to) {
            MessageParameters params = new MessageParameters();
            params.addLocalizableValue(adhocDate);
            params.addLocalizableValue(to);

            return getInstance().getMessage(ADHOC_DATE_MUST_NOT_BE_AFTER_TO_DATE, params);
    }

    /**
     * This message occurs when a user attempts to add an ADHOC characteristic value for a date data type, but is missing
     * a join delimiter for the entered date.
     *
     * @param algorithm the algorithm responsible for parsing the value
     */
    public static ServerMessage invalidAdhocDateNonDelimited(Algorithm algorithm) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(algorithm.getId());
        return getInstance().getMessage(ADHOC_DATE_MULT_NON_DELIMITER_NOT_ALLOWED, params);
    }

    /**
     * This message occurs where a date can be parseable from multiple formats, as the user input is understood to be a
     * single value in multiple formats.
     *
     * @param adhocValue the adhoc value which is ambiguous
     * @param formatByDateMap a Map of the formats by the DateTime values parsed with them.
     */
    public static ServerMessage adhocDateValidationParsableFromMultipleFormats(Algorithm algorithm, String adhocValue,
            Map formatByDateMap) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(algorithm.getId());
        params.addRawString(adhocValue);

        Iterator iter = formatByDateMap.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            DateTime dateTime = (DateTime) entry.getKey();
            DateFormat format = (DateFormat) entry.getValue();

            // Each parsed date is followed by the format that produced it. Every map entry adds
            // this pair in the map's iteration order.
            params.addLocalizableValue(dateTime);
            params.addRawString(format.getFormatString());
        }

        return getInstance().getMessage(ADHOC_DATE_PARSABLE_FROM_MULTIPLE_FORMATS, params);
    }

    /**
     * User attempted to enter an adhoc number but it was not a number.
     *
     * @param adhocValue the invalid input.
     */
    public static ServerMessage invalidAdhocNumericValueFormat(String adhocValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(adhocValue);
        return getInstance().getMessage(ADHOC_NUMERIC_VALUE_INVALID_FORMAT, params);
    }

    /**
     * User entered a valid number but it was not in the acceptable range for the characteristic.
     *
     * @param adhocBigDecimal the numeric value in a valid format.
     * @param min the minimum value.
     * @param max the maximum value.
     */
    public static ServerMessage adhocNumericValueMustBeInRange(BigDecimal adhocBigDecimal, BigDecimal min,
            BigDecimal max) {
        MessageParameters params = new MessageParameters();
        params.addBigDecimal(adhocBigDecimal);
        params.addBigDecimal(min);
        params.addBigDecimal(max);
        return getInstance().getMessage(ADHOC_NUMERIC_VALUE_MUST_BE_IN_RANGE, params);
    }

    /**
     * This error occurs when a user enters a numeric value as an adhoc with an incorrect decimal delimiter.
     *
     * @param decimalDelimiter the expected decimal delimiter as a String.
     */
    public static ServerMessage invalidDecimalDelimiterInAdhocNumericValue(String adhocValue, String decimalDelimiter) {
        MessageParameters params = new MessageParameters();
        params.addRawString(adhocValue);
        params.addRawString(decimalDelimiter);

        return getInstance().getMessage(ADHOC_NUMERIC_VALUE_INVLAID_DECIMAL_DELIMITER, params);
    }

    /**
     * This message occurs when a user attempts to assign an adhoc value to a phone-number characteristic data type that
     * does not match any of the input validFormats.
     *
     * @param adhocPhoneNumber The adhoc phone number
     * @param validFormats The valid formats (Strings)
     */
    public static ServerMessage invalidPhoneNumberFormat(String adhocPhoneNumber, Set validFormats) {
        MessageParameters params = new MessageParameters();
        params.addRawString(adhocPhoneNumber);

        // The formats follow the set's iteration order, so for an unordered set their order in the
        // message can vary between calls.
        Iterator iter = validFormats.iterator();

        while (iter.hasNext()) {
            params.addRawString(((String) iter.next()));
        }

        return getInstance().getMessage(ADHOC_PHONE_NUMBER_FORMAT_INVALID, params);
    }

    /**
     * Return the declarative algorithm invalid message.
     *
     * @param algorithm The algorithm property.
     * @param entityType The lookup that identifies the algorithm's entity type.
     * @return The message.
     */
    public static ServerMessageTemplate algorithmInvalidForEntity(SingleValueProperty algorithm,
            AlgorithmEntityLookup entityType) {
        ServerMessageParameter[] params = new ServerMessageParameter[2];
        // The first parameter points at the offending algorithm property. The second shows the
        // entity type as a fixed value.
        params[0] = new ServerMessageParameter(algorithm);
        params[1] = ServerMessageParameter.createDisplayingValue(Constant.create(entityType));

        return getInstance().getDeclarativeMessage(ALGORITHM_INVALID_FOR_ENTITY, params);
    }

    /**
     * Given an algorithm parameter, output a message that identifies it and "value" in a generic way.
     */
    public static ServerMessage algorithmFKSoftParameterNotFound(AlgorithmParameter parameter, EntityId id) {
        MessageParameters params = new MessageParameters();
        // The algorithm version key comes first, then the parameter label, then the missing
        // entity's keys and values.
        params.addEntityIdKeysAndValues(parameter.fetchIdAlgorithmVersion().getId());
        params.addRawString(parameter.fetchAlgorithmTypeParameter().fetchLanguageParameterLabel());
        params.addEntityIdKeysAndValues(id);

        return getInstance().getMessage(ALGORITHM_ENTITY_SOFT_PARAMETER_FK_NOT_EXISTS, params);
    }

    /**
     * Given an algorithm and parameter index, output a message that identifies it and "value" in a generic way.
     */
    public static ServerMessage algorithmFKSoftParameterNotFound(Algorithm algorithm, int index, EntityId id) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(algorithm.getId());
        // Placeholders for the algorithm type and parameter label
        params.addRawString("");
        // The two empty parameters fill the positions that the AlgorithmParameter overload fills
        // with the algorithm version key and the parameter label. Both overloads use
        // ALGORITHM_ENTITY_SOFT_PARAMETER_FK_NOT_EXISTS, so the positions must line up.
        params.addRawString("");

        // The numeric index is added here, in a slot the other overload does not use. It
        // identifies the parameter when no label is available.
        params.addBigInteger(BigInteger.valueOf(index));
        params.addEntityIdKeysAndValues(id);

        return getInstance().getMessage(ALGORITHM_ENTITY_SOFT_PARAMETER_FK_NOT_EXISTS, params);
    }

    // /////// METHOD: badDateSoftParameter ///////
    /**
     * Return a message showing that the parameter is invalid.
     *
     * @param ownerId The Id of the parent entity.
     * @param rawValue The raw string given as the date.
     * @return the message.
     */
    public static ServerMessage badDateSoftParameter(EntityId ownerId, String rawValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(rawValue);
        params.addEntityIdKeysAndValues(ownerId);

        return getInstance().getMessage(BAD_DATE_SOFT_PARAMETER, params);

    }

    // /////// METHOD: badDatetimeSoftParameter ///////
    /**
     * Return a message showing that the parameter is invalid.
     *
     * @param ownerId The Id of the parent entity.
     * @param rawValue The raw string given as the date time.
     * @return the message.
     */
    public static ServerMessage badDateTimeSoftParameter(EntityId ownerId, String rawValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(rawValue);
        params.addEntityIdKeysAndValues(ownerId);

        return getInstance().getMessage(BAD_DATETIME_SOFT_PARAMETER, params);

    }

    /**
     * Return a message showing that the parameter is invalid.
     *
     * @param ownerId The Id of the parent entity.
     * @param rawValue The raw string given as the decimal.
     * @return The message.
     */
    public static ServerMessage badDecimalSoftParameter(EntityId ownerId, String rawValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(rawValue);
        params.addEntityIdKeysAndValues(ownerId);

        return getInstance().getMessage(BAD_DECIMAL_SOFT_PARAMETER, params);
    }

    /**
     * Return a message showing that the parameter is an invalid integer.
     *
     * @param ownerId The Id of the parent entity.
     * @param rawValue The raw string given as the integer.
     * @return The message.
     */
    public static ServerMessage badIntegerSoftParameter(EntityId ownerId, String rawValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(rawValue);
        params.addEntityIdKeysAndValues(ownerId);

        return getInstance().getMessage(BAD_INTEGER_SOFT_PARAMETER, params);
    }

    /**
     * Return a message showing that the parameter is an invalid boolean.
     *
     * @param ownerId The Id of the parent entity.
     * @param rawValue The raw string given as the boolean.
     * @return The message.
     */
    public static ServerMessage badBooleanSoftParameter(EntityId ownerId, String rawValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(rawValue);
        params.addEntityIdKeysAndValues(ownerId);

        return getInstance().getMessage(BAD_BOOLEAN_SOFT_PARAMETER, params);
    }

    /**
     * Return an invalid lookup, as specified by a soft parameter.
     *
     * @param ownerId The Id of the parent entity.
     * @param rawValue The raw string given as the lookup name.
     * @return The message.
     */
    public static ServerMessage badLookupSoftParameter(EntityId ownerId, String rawValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(rawValue);
        params.addEntityIdKeysAndValues(ownerId);

        return getInstance().getMessage(BAD_LOOKUP_SOFT_PARAMETER, params);
    }

    /**
     * When an algorithm has been defined, identify a lookup soft parameter as having been given an invalid value.
     */
    public static ServerMessage algorithmLookupSoftParameterNotValid(AlgorithmParameter parameter, Lookup lookup) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(parameter.fetchIdAlgorithmVersion().getId());
        params.addRawString(parameter.fetchAlgorithmTypeParameter().fetchLanguageParameterLabel());
        // The lookup value is trimmed before it is shown.
        params.addRawString(lookup.trimmedValue());

        return getInstance().getMessage(ALGORITHM_SOFT_PARAMETER_LOOKUP_NOT_VALID, params);
    }

    public static ServerMessage algorithmLookupSoftParameterNotValid(Algorithm algorithm, int index, Lookup lookup) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(algorithm.getId());
        // Placeholders for the algorithm type and parameter label
        params.addRawString("");
        params.addRawString("");

        // As in the FK overload, two empty placeholders come before the index so the lookup value
        // stays after them. The message is shared with the AlgorithmParameter overload.
        params.addBigInteger(BigInteger.valueOf(index));
        params.addRawString(lookup.trimmedValue());

        return getInstance().getMessage(ALGORITHM_SOFT_PARAMETER_LOOKUP_NOT_VALID, params);
    }

    /**
     * Given an algorithm parameter, output a message that identifies it and "value" in a generic way.
     */
    public static ServerMessage algorithmSoftParameterIsRequired(AlgorithmVersion algorithmVersion,
            AlgorithmTypeParameter parameter) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(algorithmVersion.getId());
        params.addRawString(parameter.fetchLanguageParameterLabel());
        return getInstance().getMessage(ALGORITHM_SOFT_PARAMETER_IS_REQUIRED, params);
    }

    /**
     * Given an algorithm parameter, output a message that identifies it and "value" in a generic way.
     */
    public static ServerMessage algorithmSoftParameterIsRequiredButNoVersionExists(AlgorithmTypeParameter parameter) {
        MessageParameters params = new MessageParameters();

        // No algorithm version exists, so its key parameters are missing.
        params.addMissingParameter();
        // The number of missing parameters has to match what the version id adds in
        // algorithmSoftParameterIsRequired. Otherwise the label moves to a different position in
        // the shared ALGORITHM_SOFT_PARAMETER_IS_REQUIRED message.
        params.addMissingParameter();
        params.addMissingParameter();
        params.addMissingParameter();

        params.addRawString(parameter.fetchLanguageParameterLabel());
        return getInstance().getMessage(ALGORITHM_SOFT_PARAMETER_IS_REQUIRED, params);
    }

    /**
     * Given an algorithm component, output a message that identifies it's version and interface classes.
     */
    public static ServerMessage algorithmComponentIsOfWrongInterface(AlgorithmComponent algComp,
            Class expectedinterface) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(algComp.getAlgorithmId());
        // Reports the component's actual runtime class beside the expected interface, both as
        // fully qualified names.
        params.addRawString(algComp.getClass().getName());
        params.addRawString(expectedinterface.getName());
        return getInstance().getMessage(ALGORITHM_IS_OF_WRONG_INTERFACE, params);
    }

    /**
     * Given a batch parameter, output a message that identifies it and "value" in a generic way.
     */
    public static ServerMessage batchFKSoftParameterNotFound(BatchControlParameter parameter, EntityId id) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(parameter.getId().getBatchControlId());
        params.addRawString(parameter.getBatchParameterName());
        params.addEntityIdKeysAndValues(id);

        return getInstance().getMessage(BATCH_SOFT_PARAMETER_INVALID_FK, params);
    }

    /**
     * Return the declarative characteristic type invalid message.
     *
     * @param characteristicType The characteristic type property.
     * @param entityType The lookup that identifies the entity type.
     * @return The message.
     */
    public static ServerMessageTemplate characteristicTypeInvalidForEntity(SingleValueProperty characteristicType,
            CharacteristicEntityLookup entityType) {
        ServerMessageParameter[] params = new ServerMessageParameter[2];
        params[0] = new ServerMessageParameter(characteristicType);
        params[1] = ServerMessageParameter.createDisplayingValue(Constant.create(entityType));

        return getInstance().getDeclarativeMessage(CHAR_TYPE_INVALID_FOR_ENTITY, params);
    }

    /**
     * Return a characteristics type is not allowed by control instance error.
     *
     * @param type The characteristic type.
     * @return The message.
     */
    public static ServerMessage characteristicTypeNotAllowedByControl(CharacteristicType type) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(type.getId());
        return getInstance().getMessage(CHAR_TYPE_NOT_ALLOWED_BY_CONTROL, params);
    }

    /**
     * Return a characteristics control default constraint error.
     *
     * @param charControl The characteristic control instance.
     * @return The message.
     */
    public static ServerMessage characteristicControlDefaultMustBeTrueIfRequired(CharacteristicControlInstance charControl) {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CHAR_CONTROL_MUST_BE_DEFAULT_IF_REQUIRED, params);
    }

    /**
     * Return a characteristics control value constraint error.
     *
     * @param controlInstance The characteristic control instance.
     * @return The message.
     */
    public static ServerMessage characteristicControlValueNotAllowedWhenDefaultIsFalse(CharacteristicControlInstance controlInstance) {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(CHAR_CONTROL_NOT_ALLOWED_IF_DEFAULT_IS_FALSE, params);
    }

    /**
     * Displayed when delete is not allowed for a non-customer (application-defined) value on a Entity that allows
     * customer-specific rows.
     *
     * @param customizationOwner The value that is applicable.
     * @param systemOwner The value of the systemOwner for the Entity definition.
     * @param id The ID which owns the customization.
     */
    public static ServerMessage deleteNotAllowedForOwner(CustomizationOwnerLookup customizationOwner,
            CustomizationOwnerLookup systemOwner, EntityId id) {
        MessageParameters params = new MessageParameters();
        params.addLookup(customizationOwner);
        params.addLookup(systemOwner);
        // The id is shown through its toString form as one raw parameter, not as separate key
        // values.
        params.addRawString(id.toString());
        return getInstance().getMessage(DELETE_IS_NOT_ALLOWED_FOR_THIS_OWNER, params);
    }

    /**
     * Displayed when a change is not allowed for a non-customer (application-defined) value on a Entity that allows
     * customer-specific rows.
     *
     * @param customizationOwner The value that is applicable.
     * @param systemOwner The value of the systemOwner for the Entity definition.
     * @param property The property against which the change is against.
     */
    public static ServerMessage changeNotAllowedForOwner(CustomizationOwnerLookup customizationOwner,
            CustomizationOwnerLookup systemOwner, Property property) {
        MessageParameters params = new MessageParameters();
        params.addLookup(customizationOwner);
        params.addLookup(systemOwner);
        params.addPropertyName(property);
        return getInstance().getMessage(CHANGE_IS_NOT_ALLOWED_FOR_THIS_OWNER, params);
    }

    /**
     * Displayed when collection maintenance is not allowed for a non-customer (application-defined) value on a Entity
     * that allows customer-specific rows.
     *
     * @param parentEntity The parent entity.
     * @param collectionEntity The collection entity for which the maintenance can't be performed.
     */
    public static ServerMessage collectionMaintenanceNotAllowedForOwner(BusinessEntity parentEntity,
            BusinessEntity collectionEntity) {
        MessageParameters params = new MessageParameters();
        params.addRawString(parentEntity.metaInfo().getTable().fetchLanguageDescription());
        params.addRawString(collectionEntity.metaInfo().getTable().fetchLanguageDescription());
        return getInstance().getMessage(COLLECTION_MAINTENANCE_NOT_ALLOWED_FOR_THIS_OWNER, params);
    }

    /**
     * Generates a value too long for column error.
     */
    public static ServerMessage valueTooLong(String valueFound, String fieldName, int size) {
        MessageParameters params = new MessageParameters();
        // Only the displayed copy of the value is escaped. The storage length below is measured on
        // the raw value.
        params.addRawString(WebStringUtilities.escapeMessage(valueFound));
        params.addField(fieldName);
        params.addLong(size);
        // Reports the length the value would take in the database, which can differ from its
        // character count. The limit comes before the actual length.
        params.addLong(StringUtilities.getDBStorageLength(valueFound));

        return getInstance().getMessage(VALUE_TOO_LONG_FOR_COLUMN, params);
    }

    /**
     * Generates a value too long for column error.
     * <p>
     * This is a copy of {@link #valueTooLong(String, String, int)}, with a StringProperty used instead.
     */
    public static ServerMessage valueTooLongForField(String valueFound, StringProperty property) {
        MessageParameters params = new MessageParameters();
        // Has the same layout as valueTooLong, with the field name and maximum length taken from
        // the property.
        params.addRawString(WebStringUtilities.escapeMessage(valueFound));
        params.addField(property.getDbName());
        params.addLong(property.getMaxLength());
        params.addLong(StringUtilities.getDBStorageLength(valueFound));

        return getInstance().getMessage(VALUE_TOO_LONG_FOR_COLUMN, params);
    }

    /**
     * The English string is too long according to the suggested maximum.
     *
     * @param newValue The English string.
     * @param property The property to which this was attempted to be set.
     * @param suggestedEnglishMaxPercent The "suggested EnglishMax %".
     * @param suggestedEnglishMax The suggestedEnglishMax value.
     */
    public static ServerMessage translatableStringTooLarge(String newValue, StringProperty property,
            int suggestedEnglishMaxPercent, int suggestedEnglishMax) {
        MessageParameters params = new MessageParameters();
        params.addRawString(newValue);
        params.addField(property.getDbName());
        // The parameter order differs from the argument order: the suggested maximum comes first,
        // then the actual length, then the percent.
        params.addLong(suggestedEnglishMax);
        // Counts characters with String.length, unlike the storage length used by valueTooLong.
        params.addLong(newValue.length());
        params.addLong(suggestedEnglishMaxPercent);
        return getInstance().getMessage(TRANSLATABLE_ENGLISH_STRING_TOO_LONG, params);
    }

    /**
     * Outputs a decimal precision incorrect message.
     */
    public static ServerMessage decimalPrecisionIncorrect(BigDecimal amount, MoneyProperty property) {
        MessageParameters params = new MessageParameters();
        params.addBigDecimal(amount);
        params.addField(property.getDbName());
        params.addLong(property.getPrecision());
        params.addLong(property.getScale());
        return getInstance().getMessage(DECIMAL_VALUE_INCORRECT, params);
    }

    /**
     * Outputs a decimal precision incorrect message.
     */
    public static ServerMessage decimalPrecisionIncorrect(BigDecimal amount, DecimalProperty property) {
        MessageParameters params = new MessageParameters();
        params.addBigDecimal(amount);
        params.addField(property.getDbName());
        params.addLong(property.getPrecision());
        params.addLong(property.getScale());
        return getInstance().getMessage(DECIMAL_VALUE_INCORRECT, params);
    }

    /**
     * Outputs a decimal precision incorrect message. This message should only be used for non-integer values.
     */
    public static ServerMessage decimalPrecisionIncorrect(BigDecimal amount, String fieldName, int precision, int scale) {
        MessageParameters params = new MessageParameters();
        params.addBigDecimal(amount);
        params.addField(fieldName);
        params.addLong(precision);
        params.addLong(scale);
        return getInstance().getMessage(DECIMAL_VALUE_INCORRECT, params);
    }

    /**
     * Outputs an integer precision incorrect message.
     */
    public static ServerMessage integerPrecisionIncorrect(BigInteger integerValue, String fieldName, int size) {
        MessageParameters params = new MessageParameters();
        params.addBigInteger(integerValue);
        params.addField(fieldName);
        params.addLong(size);
        return getInstance().getMessage(INTEGER_VALUE_INCORRECT, params);
    }

    /**
     * Outputs a message parameterized with the number of seconds which the time interval has.
     *
     * @param timeInterval The time interval value
     * @param property The time interval property
     */
    public static ServerMessage timeIntervalPrecisionIncorrect(TimeInterval timeInterval, TimeIntervalProperty property) {
        MessageParameters params = new MessageParameters();
        // Reuses the integer message with the interval shown in whole seconds. A two-minute
        // interval appears as 120, checked against the property's precision.
        params.addLong(timeInterval.getAsSeconds());
        params.addField(property.getDbName());
        params.addLong(property.getPrecision());
        return getInstance().getMessage(INTEGER_VALUE_INCORRECT, params);
    }

    /**
     * Outputs an integer precision incorrect message.
     *
     * @param integerValue The value being entered
     */
    public static ServerMessage integerPrecisionIncorrect(BigInteger integerValue, IntegerProperty property) {
        MessageParameters params = new MessageParameters();
        params.addBigInteger(integerValue);
        params.addField(property.getDbName());
        params.addLong(property.getPrecision());
        return getInstance().getMessage(INTEGER_VALUE_INCORRECT, params);
    }

    /**
     * This message occurs when a characteristic is being added for the phone-number datatype, but the format supplied
     * is invalid for the country code that is supplied.
     *
     * @param phoneNumber The Phone Number
     * @param validFormats The list of valid formats(Strings) for PhoneNumber.
     */
    public static ServerMessage invalidPhoneTypeValueFormat(String phoneNumber, List validFormats) {
        MessageParameters params = new MessageParameters();
        params.addRawString(phoneNumber);
        Iterator iter = validFormats.iterator();
        while (iter.hasNext()) {
            params.addRawString((String) iter.next());
        }

        return getInstance().getMessage(PHONE_TYPE_VAL_FORMAT_INVALID, params);
    }

    /**
     * This message occurs when a characteristic is being added for the geographic-type datatype, but the format supplied
     * is invalid.
     *
     * @param value The geographic value entered
     */
    public static ServerMessage invalidGeoTypeValueFormat(String value) {
        MessageParameters params = new MessageParameters();
        params.addRawString(value);
        return getInstance().getMessage(GEOGRAPHIC_TYPE_VAL_FORMAT_INVALID, params);
    }

    /**
     * Outputs the system error message.
     */

    public static ServerMessage systemError(Throwable e) {
        // The throwable is not added to the message. Every call gives the same parameterless
        // system error.
        return getInstance().getMessage(SYSTEM_ERROR);
    }

    /**
     * Outputs the read only delete not permitted error message.
     *
     * @return the message.
     */
    public static ServerMessage cannotDeleteInReadOnlySession() {
        return getInstance().getMessage(READ_ONLY_DELETE_ERROR);
    }

    /**
     * Outputs the read only add is not permitted error message.
     *
     * @return the message.
     */
    public static ServerMessage cannotAddInReadOnlySession() {
        return getInstance().getMessage(READ_ONLY_ADD_ERROR);
    }

    /**
     * Outputs the read only change is not permitted error message.
     *
     * @return the message.
     */
    public static ServerMessage cannotChangeInReadOnlySession() {
        return getInstance().getMessage(READ_ONLY_CHANGE_ERROR);
    }

    /**
     * Outputs the read only SQL update is not permitted error message.
     *
     * @return the message..
     */
    public static ServerMessage cannotSQLUpdateInReadOnlySession() {
        return getInstance().getMessage(READ_ONLY_SQL_UPDATE_ERROR);
    }

    /**
     * Outputs the read only write or commit is not permitted error message.
     *
     * @return the message.
     */
    public static ServerMessage cannotWriteOrCommitInReadOnlySession() {
        return getInstance().getMessage(READ_ONLY_WRITE_COMMIT_ERROR);
    }

    /**
     * Outputs the message to the user that this action is not licensed by their solution.
     *
     * @return the message.
     */
    public static ServerMessage unlicensedAction() {
        return getInstance().getMessage(ACTION_UNLICENSED);
    }

    /**
     * Returns the message indicating that SR Audit data was missing.
     */
    public static ServerMessage missingSRAuditInformation() {
        return getInstance().getMessage(MISSING_SR_AUDIT_INFO);
    }

    /**
     * Return an invalid date format message.
     *
     * @param fieldDescr The catalog description of the field or element that is not formatted correctly.
     */
    @Deprecated
    public static ServerMessage isInvalidDateFormat(String fieldDescr) {
        MessageParameters params = new MessageParameters();
        params.addRawString(fieldDescr);
        return getInstance().getMessage(INVALID_DATE_FORMAT, params);
    }

    /**
     * Return an invalid date format message for the given field.
     *
     * @param fieldName The name of the field that is invalid.
     * @param value The invalid value. Not used.
     */
    public static ServerMessage invalidDateFormat(String fieldName, String value) {
        MessageParameters params = new MessageParameters();
        params.addField(fieldName);
        // The value argument is ignored. Only the field name is reported.
        return getInstance().getMessage(INVALID_DATE_FORMAT, params);
    }

    /**
     * Invalid Hijri date message
     */
    public static ServerMessage invalidHijriDate(String value) {
        MessageParameters params = new MessageParameters();
        params.addField(value);
        return getInstance().getMessage(INVALID_HIJRI_DATE, params);
    }
    
    /**
     * Invalid Japanese date message
     */
    public static ServerMessage invalidJapaneseDate(String value) {
        MessageParameters params = new MessageParameters();
        params.addField(value);
        return getInstance().getMessage(INVALID_JAPANESE_DATE, params);
    }
    
    
    

    /**
     * This warning occurs if the expected entity id was not found.
     *
     * @param missingEntityId The Id of the entity which was not found.
     */
    public static ServerMessage warnInvalidDataRead(EntityId missingEntityId) {
        MessageParameters params = new MessageParameters();
        params.addLocalizableValue(missingEntityId.metaInfo().getTable());
        params.addEntityIdKeysAndValues(missingEntityId);
        return getInstance().getMessage(WARN_INVALID_DATA_READ, params);
    }

    /**
     * If a parameter is required by a batch process, output this error.
     */
    public static ServerMessage batchParameterIsRequired(BatchControlParameter parameter) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(parameter.getId().getBatchControlId());
        params.addRawString(parameter.getBatchParameterName());
        return getInstance().getMessage(BATCH_MISSING_REQUIRED_PARAM, params);
    }

    /**
     * Any invalid Extended_Lookup value on a batch control parameter keyvalue is output with this message.
     */
    public static ServerMessage batchLookupParameterIsInvalid(BatchControlParameter parameter, Lookup lookup) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(parameter.getId().getBatchControlId());
        params.addRawString(parameter.getBatchParameterName());
        params.addRawString(lookup.trimmedValue());
        return getInstance().getMessage(BATCH_BAD_LOOKUP_SOFT_PARAM, params);
    }

    /**
     * Display a message which stipulates that an unexpected exception occurred while trying to schedule a batch.
     */
    public static ServerMessage exceptionWhileSchedulingBatch(BatchControl batchControl) {
        MessageParameters params = new MessageParameters();
        params.addRawString(batchControl.getId().getTrimmedValue());
        return getInstance().getMessage(UNEXPECTED_EXCEPTION_WHILE_SCHEDULING_BATCH, params);
    }

    /**
     * The user (or anyone with permission) has cancelled the batch process short.
     *
     * @param userIdentifier The identifier of who cancelled the process, split into parameters of limited length.
     */
    public static ServerMessage cancelledByUserRequest(String userIdentifier) {
        MessageParameters params = new MessageParameters();

        // Splits the identifier into parameters of at most MSG_PARM_MAX_LENGTH characters. A
        // 70-character identifier gives parameters of 30, 30 and 10 characters. An empty
        // identifier gives no parameters at all.
        for (int i = 0; i < userIdentifier.length(); i += MSG_PARM_MAX_LENGTH) {
            // Takes the rest of the string from position i. The next line then cuts it to at most
            // 30 characters, so the last piece can be shorter.
            String parmValue = userIdentifier.substring(i);
            params.addRawString(parmValue.substring(0, Math.min(MSG_PARM_MAX_LENGTH, parmValue.length())));
        }
        return getInstance().getMessage(CANCELED_BY_USER_REQUEST, params);
    }

    /**
     * The maximum number of errors has been reached indicating that it is time to quit the batch.
     *
     * @param maxErrors the maximum number allowed.
     */
    public static ServerMessage maximumRecoveryLimitExceeded(BigInteger maxErrors) {
        MessageParameters params = new MessageParameters();
        params.addBigInteger(maxErrors);
        return getInstance().getMessage(MAXIMUM_RECOVERY_LIMIT_EXCEEDED, params);
    }

    /**
     * The linked to-do type has an incorrect number of drill keys for the table.
     *
     * @param toDoType The offending to-do type
     * @param drillTable The table having the incorrect number of associated drill keys
     * @param expectedNumDrillKeyTypes The expected number of drill keys
     * @param foundNumber The number of drill keys found
     */
    public static ServerMessage linkedToDoTypehasIncorrectNumberOfDrillKeys(ToDoType toDoType, Table drillTable,
            int expectedNumDrillKeyTypes, int foundNumber) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(toDoType.getId()); // Key to get to the offending to-do
        params.addEntityIdKeysAndValues(drillTable.getId()); // Table having the err
        params.addLong(expectedNumDrillKeyTypes);
        params.addLong(foundNumber);
        return getInstance().getMessage(LINKED_TO_DO_TYPE_INCORRECT_NUM_DRILL_KEYS, params);
    }

    /**
     * The linked to-do type has an incorrectly defined drill key.
     *
     * @param toDoType The offending to-do type
     * @param pk The primary key table field to which the incorrect drill key type is associated
     * @param drill The incorrectly defined drill key type
     * @param drillKey The table field of the drill key
     */
    public static ServerMessage linkedToDoTypehasIncorrectDrillKey(ToDoType toDoType, TableField pk,
            ToDoDrillKeyType drill, TableField drillKey) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(toDoType.getId()); // Key to get to the offending to-do
        params.addEntityIdKeysAndValues(pk.getId()); // To-Do Type Table Field for pk
        // The drill key's sequence is reported as a plain number between the primary-key field and
        // the drill key field.
        params.addLong(drill.fetchIdSequence().longValue());
        params.addEntityIdKeysAndValues(drillKey.getId());
        return getInstance().getMessage(LINKED_TO_DO_TYPE_INCORRECT_DRILL_KEY, params);
    }

    /**
     * The linked to-do type has an incorrect number of sort keys.
     *
     * @param toDoType The to-do type which has the wrong number of sort keys
     * @param expectedNum The expected number of sort keys
     * @param toDoTypeNum The number of sort keys that is defined on the ToDoType.
     */
    public static ServerMessage linkedToDoTypehasIncorrectNumberOfSortKeys(ToDoType toDoType, int expectedNum,
            int toDoTypeNum) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdKeysAndValues(toDoType.getId()); // Key to get to the offending to-do
        params.addLong(expectedNum);
        params.addLong(toDoTypeNum);
        return getInstance().getMessage(LINKED_TO_DO_TYPE_INCORRECT_NUM_SORT_KEYS, params);
    }

    /**
     * An error occurred in invoking the schema entity from which a service is being called.
     *
     * @param operation the operation invoked (e.g. "Get" in GetOrder()). May be translateable.
     * @param cause the underlying cause; may not be translateable.
     */
    public static ServerMessage errorInvokingSchemaEntity(String operation, String cause) {
        MessageParameters params = new MessageParameters();
        params.addRawString(operation);
        params.addRawString(cause);

        return getInstance().getMessage(ERROR_INVOKING_SCHEMA_ENTITY, params);
    }

    /**
     * A soft parameter is missing from the annotation.
     */
    public static ServerMessage softParmMissingFromAnnotation(String description) {
        MessageParameters params = new MessageParameters();
        params.addRawString(description);

        return getInstance().getMessage(SOFT_PARM_MISSING_FROM_ANNOTATION, params);
    }

    /**
     * An annotation of BatchParameter was detected for a parameter that is not known to the BatchControl soft
     * parameter.
     */
    public static ServerMessage softParmUnknownToBatchCtrl(String batchParmName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(batchParmName);

        return getInstance().getMessage(SOFT_PARM_UNKNOWN_TO_BATCH_CTRL, params);
    }

    /**
     * The thread count submitted on restart differs from the existing thread count.
     */
    public static ServerMessage batchThreadCountInvalidOnRestart(BigInteger submittedThreadCount,
            BigInteger existingThreadCount) {
        MessageParameters params = new MessageParameters();

        params.addBigInteger(submittedThreadCount);
        params.addBigInteger(existingThreadCount);

        return getInstance().getMessage(BATCH_THREAD_COUNT_INVALID_ON_RESTART, params);
    }

    /**
     * The value of a batch parameter is invalid.
     */
    public static ServerMessage batchSoftParmHasInvalidValue(String batchParmName, String invalidValue) {
        MessageParameters params = new MessageParameters();
        params.addRawString(batchParmName);
        params.addRawString(invalidValue);

        return getInstance().getMessage(BATCH_SOFT_PARM_HAS_INVALID_VALUE, params);
    }

    /**
     * A batch parameter that is declared with the @LessThanEqualToOne attribute has been submitted with a value that
     * does not conform to the requirement.
     */
    public static ServerMessage batchSoftParmHasValueLessThanEqualToOne(String batchParmName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(batchParmName);

        return getInstance().getMessage(BATCH_SOFT_PARM_HAS_VALUE_LESS_THAN_EQUAL_TO_ONE, params);
    }

    /**
     * Name of the max recovery count parameter is ambiguous.
     */
    public static ServerMessage maximumRecoveryLimitAmbiguous(String[] allowableNames) {

        // Joins the names with ", " and no leading separator. For names of 20 and 15 characters
        // the result is 20 + 2 + 15 = 37 characters long.
        StringBuffer buffer = new StringBuffer();
        String delim = "";
        for (String oneName : allowableNames) {
            buffer.append(delim + oneName);
            delim = ", ";
        }

        MessageParameters params = new MessageParameters();

        // Splits the joined text into parameters of at most 30 characters, so 37 characters become
        // parameters of 30 and 7. A name can be cut across two parameters. An empty array gives no
        // parameters.
        for (int i = 0; i < buffer.length(); i += MSG_PARM_MAX_LENGTH) {
            String parmValue = buffer.substring(i);
            params.addRawString(parmValue.substring(0, Math.min(MSG_PARM_MAX_LENGTH, parmValue.length())));
        }

        return getInstance().getMessage(MAXIMUM_RECOVERY_LIMIT_AMBIGUOUS, params);
    }

    /**
     * Name of the email report mode parameter is ambiguous.
     */
    public static ServerMessage emailModeAmbiguous(String[] allowableNames) {

        // Builds the text the same way as maximumRecoveryLimitAmbiguous: the names joined by ", ".
        StringBuffer buffer = new StringBuffer();
        String delim = "";
        for (String oneName : allowableNames) {
            buffer.append(delim + oneName);
            delim = ", ";
        }

        MessageParameters params = new MessageParameters();

        // Uses the same 30-character splitting as maximumRecoveryLimitAmbiguous, and an empty
        // array gives no parameters here too.
        for (int i = 0; i < buffer.length(); i += MSG_PARM_MAX_LENGTH) {
            String parmValue = buffer.substring(i);
            params.addRawString(parmValue.substring(0, Math.min(MSG_PARM_MAX_LENGTH, parmValue.length())));
        }

        return getInstance().getMessage(EMAIL_MODE_AMBIGUOUS, params);
    }

    /**
     * A batch parameter that is declared with the @RequiredParameter attribute has been submitted with a value that
     * does not conform to the requirement.
     */
    public static ServerMessage batchSoftParmRequired(String batchParmName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(batchParmName);

        return getInstance().getMessage(BATCH_SOFT_PARM_REQUIRED, params);
    }

    /**
     * Should be blank
     */
    public static ServerMessage sourceShouldBeBlank() {
        return getInstance().getMessage(SOURCE_SHOULD_BE_BLANK);
    }

    /**
     * Shouldn't delete english
     */
    public static ServerMessage cannotDeleteEnglish() {
        return getInstance().getMessage(CANNOT_DELETE_ENGLISH);
    }

    /**
     * Reporting an error that prevented XPath expression compilation.
     *
     * @param errorDetails translatable reporting detail (e.g. "expected [, but encountered .")
     */
    public static ServerMessage invalidXpathExpression(String expression, String errorDetails) {
        MessageParameters params = new MessageParameters();
        params.addRawString(expression);
        params.addRawString(errorDetails);

        return getInstance().getMessage(INVALID_XPATH_EXPRESSION, params);
    }

    /**
     * No physical business object is defined on the maintenance object.
     */
    public static ServerMessage physicalBONotDefinedOnMO(String moID) {
        MessageParameters params = new MessageParameters();
        params.addRawString(moID);

        return getInstance().getMessage(PHYSICAL_BO_NOT_DEFINED_ON_MO, params);
    }

    public static ServerMessage moOptionNotDefinedErasureSchedule(MaintenanceObjectOptionTypeLookup optType,
            MaintenanceObject_Id moId) {

        MessageParameters params = new MessageParameters();

        params.addLookup(optType);
        params.addEntityIdValues(moId);
        return getInstance().getMessage(MO_OPTION_NOT_DEFINED_FOR_ERASURE, params);
    }

    public static ServerMessage ownerChangeNotAllowed(EntityId anId) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(anId);
        return getInstance().getMessage(OWNER_CHANGE_NOT_ALLOWED, params);
    }

    public static ServerMessage ownerSystemOwnerMismatch(EntityId anId) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(anId);
        return getInstance().getMessage(OWNER_SYSTEM_OWNER_MISMATCH, params);
    }

    /**
     * 2700 - Copybook containing arrays not allowed.
     */
    public static ServerMessage arrayFieldNotAllowedInCopybook(String copybookName, String arrayFieldName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(copybookName);
        params.addRawString(arrayFieldName);
        return getInstance().getMessage(COPYBOOK_CONTAINING_ARRAYS_NOT_ALLOWED, params);
    }

    /**
     * 2701 - USTI_UEX_SS requires parameters with name and value, for each parameter defined in the schema
     * documentation annotation.
     */
    public static ServerMessage parameterNameAndValueRequired() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(PARM_NAME_AND_VALUE_REQUIRED_ON_SS_UEX_SCHEMA, params);
    }

    /**
     * Field name duplicated at the same level under a copybook structure.
     */
    public static ServerMessage copybookFieldsMustBeUniquelyNamed(String field, String fieldPath) {
        MessageParameters params = new MessageParameters();
        params.addRawString(field);
        params.addRawString(fieldPath);
        return getInstance().getMessage(COPYBOOK_FIELDS_MUST_BE_UNIQUELY_NAMED, params);
    }

    /**
     * 3000 - Either a phone format or a phone type is required.
     */
    public static ServerMessage phoneFormatOrTypeRequired() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(PHONE_FORMAT_OR_TYPE_REQUIRED, params);
    }

    /**
     * 0201 - Number of key values for MO is not valid.
     */
    public static ServerMessage numberOfPKValuesForMOInvalid(MaintenanceObject_Id moId) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(moId);
        return getInstance().getMessage(NBR_OF_PK_VALUES_INVALID, params);
    }

    /**
     * 3001 - Phone format and phone type cannot both be specified.
     */
    public static ServerMessage bothPhoneFormatAndTypeCannotSpecified() {
        MessageParameters params = new MessageParameters();
        return getInstance().getMessage(PHONE_FORMAT_AND_TYPE_CANNOT_SPECIFIED, params);
    }

    /**
     * 3200 - Refresh period must be between low and high.
     *
     * @param integerProperty the refresh period property
     * @param low the lowest allowed value
     * @param high the highest allowed value
     * @return the declarative message
     */
    public static ServerMessageTemplate refreshPeriodMustBeBetween(IntegerProperty integerProperty, BigInteger low,
            BigInteger high) {

        // The parameters are the property's name, then the low bound, then the high bound, each
        // shown as a value.
        ServerMessageParameter[] messageParms = {
                ServerMessageParameter.createDisplayingName(integerProperty),
                ServerMessageParameter.createDisplayingValue(Constant.create(low)),
                ServerMessageParameter.createDisplayingValue(Constant.create(high)) };
        return getInstance().getDeclarativeMessage(REFRESH_PERIOD_SHOULD_BE_WITHIN_RANGE, messageParms);
    }

    /**
     * Max height percentage should be within the allowed range.
     *
     * @param zoneName The portal zone name
     */
    public static ServerMessage maxHeightPctMustBeWithinRange(String zoneName) {

        MessageParameters messageParms = new MessageParameters();
        messageParms.addRawString(zoneName);

        return getInstance().getMessage(MAX_HEIGHT_PCT_MUST_BE_WITHIN_RANGE, messageParms);
    }

    /**
     * Message showing the first and last name of the logged in user.
     */
    public static ServerMessage youAreLoggedInMessage(String firstName, String lastName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(firstName);
        params.addRawString(lastName);
        return getInstance().getMessage(USER_FIRSTNAME_LASTNAME, params);
    }

    /**
     * The user is disabled.
     */
    public static ServerMessage userIsDisabled(String userId) {
        MessageParameters params = new MessageParameters();
        params.addRawString(userId);
        return getInstance().getMessage(USER_IS_DISABLED, params);
    }

    /**
     * Portal Zone Rows and layout can either be not set or if set then maximum rows set should be less than layouts
     *
     * @param zoneName The portal zone name
     */
    public static ServerMessage portalZoneLayoutOrRowCanBeSetToMax1(String zoneName) {

        MessageParameters messageParms = new MessageParameters();
        messageParms.addRawString(zoneName);

        return getInstance().getMessage(PORTAL_ZONE_ROWS_OR_LAYOUT_EITHER_NOT_SET_OR_MAX_SET_TO_1, messageParms);
    }

    /**
     * Portal Zone Rows and layout can either be not set or if set then maximum rows set should be less than layouts
     *
     * @param zoneName The portal zone name
     */
    public static ServerMessage portalZoneRowshouldBeLessThanLayout(String zoneName) {

        MessageParameters messageParms = new MessageParameters();
        messageParms.addRawString(zoneName);

        return getInstance().getMessage(PORTAL_ZONE_ROWS_MUST_BE_LESS_THAN_LAYOUTS, messageParms);
    }

    public static ServerMessage recusiveMoAuditsNotAllowed(EntityId id) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(id);
        // The id's values come first, followed by its entity name as raw text.
        params.addRawString(id.getEntityName());
        return getInstance().getMessage(MO_RECURSIVE_AUDIT_ALGORITHM_NOT_ALLOWED, params);
    }

    // ==============================================
    // Timeout message handling, for use where the timeout
    // message is needed outside of a session.
    // ==============================================

    private static final com.norritec.shared.logging.Logger techLogger = LoggerFactory
            .getLogger(FrameworkSession.class);

    /**
     * Initializes the timeout message for all languages, each in its own read-only session.
     */
    public static void initializeTimeoutMessage() {
        // Walks every row of the Language table in the current session. Each language gets its own
        // read-only session, so one language's lookup cannot affect another's.
        Query<Language> languageQuery = SessionHolder.getSession().createQuery("from Language");
        QueryIterator<Language> iter = languageQuery.iterate();
        while (iter.hasNext()) {
            final Language next = iter.next();
            // Each execution calls privateTransactionTimeoutOccurred, which stores its result in
            // the cache under the language code of the session it runs in.
            SessionExecutable<ServerMessage> getMessage = new SessionExecutable<ServerMessage>() {
                @Override
                public ServerMessage execute() throws Exception {
                    return privateTransactionTimeoutOccurred();
                }
            };

            // Get the language for this xlate.
            RequestContext context = new RequestContext();
            // The trimmed language id becomes the language code of the new context. The cache is
            // keyed by this same code, and later lookups read it from their own request context.
            context.setLanguageCode(next.getId().getTrimmedValue());

            techLogger.info("Getting timeout for language : " + context.getLanguageCode());
            // Performs the lookup inside a read-only session built from the language-specific
            // context. The message therefore comes back in that language and is cached under that
            // code.
            getMessage.doInReadOnlySession("Initialize timeout for language " + context.getLanguageCode(), context);
        }
    }

    /**
     * Returns the message that should be returned to UIs for timeout errors, using the cached message for the current
     * language when available.
     *
     * @return The message for the user.
     */
    public static ServerMessage transactionTimeoutOccurred() {
        RequestContext context = SessionHolder.getSession().getRequestContext();
        // Looks up the cache by the current session's language code. A language that
        // initializeTimeoutMessage never reached falls through to a direct lookup, which fills the
        // cache for next time.
        ServerMessage cachedMessage = timeOutMessageByLanguage.get(context.getLanguageCode());
        // A cache hit skips the catalog read, so changes to the message text are not seen until
        // the cached entry is replaced.
        if (cachedMessage != null) {
            return cachedMessage;
        }
        // No pre-initialize happened
        return privateTransactionTimeoutOccurred();
    }

    /**
     * Private method to read the message for timeout errors and cache it for the current language.
     *
     * @return The message for the user.
     */
    private static ServerMessage privateTransactionTimeoutOccurred() {
        RequestContext context = SessionHolder.getSession().getRequestContext();
        MessageParameters params = new MessageParameters();

        // The timeout message has no parameters, so one cached instance per language serves every
        // caller.
        ServerMessage result = getInstance().getMessage(QUERY_TIMED_OUT, params);
        String languageCode = context.getLanguageCode();
        techLogger.info("Got timeout in language " + languageCode + ":" + (result != null ? result.toString()
                : "(null)"));
        // Stores or replaces the entry for this language. Nothing in this class ever removes an
        // entry, so a message stays cached for as long as the class is loaded.
        timeOutMessageByLanguage.put(languageCode, result);
        return result;
    }

    /**
     * Cached timeout messages by language code.
     */
    private static final ConcurrentMap<String, ServerMessage> timeOutMessageByLanguage = new ConcurrentHashMap<>();

    /**
     * This method returns the timeout message in a new session. This is to be used whenever a timeout message from a
     * session that has already timed out is required.
     *
     * @return The current transaction timeout message that should be displayed to users, parameterized correctly.
     */

    public static ServerMessage getTimeoutMessageInNewSession() {
        RequestContext context = SessionHolder.getSession().getRequestContext();
        // A cached message for the caller's language is returned without opening a new session.
        // The deadline and flag variables are then left untouched.
        ServerMessage cachedMessage = timeOutMessageByLanguage.get(context.getLanguageCode());
        if (cachedMessage != null) {
            return cachedMessage;
        }
        // The nested session runs transactionTimeoutOccurred. That method reads the language from
        // the session's request context, so the context passed to doInReadOnlySession decides
        // which language is looked up and cached.
        SessionExecutable<ServerMessage> getServerMessage = new SessionExecutable<ServerMessage>() {
            @Override
            public ServerMessage execute() throws Exception {
                return transactionTimeoutOccurred();
            }
        };

        // Saves the current deadline so the finally block can put it back exactly. If the variable
        // was never set this is null, and null is restored.
        String currentExpire = context.getVariable("TUGBU_INTERNAL_TRANSACTION_TIMEOUT");
        // Marks the request context while the timeout message is being fetched. The same flag is
        // set back to "false" in the finally block whether the fetch works or throws.
        context.setVariable(REQ_CTXT_IS_GETTING_TIMEOUT_MESSAGE, "true");
        ServerMessage message;
        try {
            // Gives the nested read-only session a deadline of two seconds from now. For example,
            // a current time of 1,000,000 ms yields 1,002,000 ms. This lets the message lookup run
            // even though the caller's own deadline has already passed.
            long sessionExpirationTime = System.currentTimeMillis() + (2 * 1000);
            context.setVariable("TUGBU_INTERNAL_TRANSACTION_TIMEOUT", Long.toString(sessionExpirationTime));
            // Logged at error level on every cache miss, because reaching this point means the
            // caller's session has already run out of time.
            techLogger.error("Session timeout exceeded, getting application error");
            try {
                // Any failure inside the nested session is wrapped and rethrown. The finally block
                // still restores both context variables before the exception leaves this method.
                message = getServerMessage.doInReadOnlySession("Get timeout message", context);
            } catch (Exception e) {
                // The wrapped exception is logged through the technical logger before it is
                // thrown.
                throw LoggedException.wrap(techLogger, "Error getting timeout error message", e);
            }
        } finally {
            // Runs whether or not the message was obtained. The shared request context must not
            // keep the flag or the two-second deadline after this call.
            context.setVariable(REQ_CTXT_IS_GETTING_TIMEOUT_MESSAGE, "false");
            // Puts back the deadline that was saved before the two-second override, null included.
            context.setVariable("TUGBU_INTERNAL_TRANSACTION_TIMEOUT", currentExpire);
        }

        return message;
    }

    public static ServerMessage productionKeyForInboundSyncIsNotFound() {
        return getInstance().getMessage(SCHEMA_NEW_KEY_FOR_SYNC_NOT_FOUND);
    }

    public static ServerMessage legacyKeyForInboundSyncIsNotFound() {
        return getInstance().getMessage(SCHEMA_OLD_KEY_FOR_SYNC_NOT_FOUND);
    }

    public static ServerMessage xpathDoesNotSpecifyValidField(String xpath) {
        MessageParameters params = new MessageParameters();
        params.addRawString(xpath);
        return getInstance().getMessage(XPATH_DOES_NOT_SPECIFY_VALID_FIELD, params);
    }

    public static ServerMessage fkrefIsNotFoundForXPath(String schemaName, String xpath) {
        MessageParameters params = new MessageParameters();
        params.addRawString(schemaName);
        params.addRawString(xpath);
        return getInstance().getMessage(FKREF_NOT_FOUND_FOR_XPATH, params);
    }

    public static ServerMessage outboundMessageIdXpathIncorrectForBO(String xpath, String boName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(xpath);
        params.addRawString(boName);

        return getInstance().getMessage(OUTBOUND_MESSAGE_ID_XPATH_INVALID_FOR_BO, params);
    }

    /**
     * This error occurs when the user has attempted to delete or update a customizable property on the customizable
     * properties screen.
     *
     * @param customizableProperties the properties involved
     *
     * @return The message.
     */
    public static ServerMessage customizablePropertyModification(Set<String> customizableProperties) {
        MessageParameters params = new MessageParameters();
        // One raw parameter per property name, in the set's iteration order. An empty set gives no
        // parameters.
        for (String cProp : customizableProperties) {
            params.addRawString(cProp);
        }

        return getInstance().getMessage(CUSTOMIZABLE_PROPERTY_MODIFICATION, params);
    }

    /**
     * This error occurs when the user has attempted to run Information Life Management Batch when retention period is
     * not defined.
     *
     * @return The message.
     */
    public static ServerMessage retentionPeriodNotDefined() {
        return getInstance().getMessage(ILM_RETENTION_PERIOD_NOT_DEFINED);
    }

    /**
     * This error occurs when the user has attempted to run Information Life Management batch with an invalid override
     * cutoff date.
     *
     * @return The message.
     */
    public static ServerMessage overrideCutoffDateInvalid() {
        return getInstance().getMessage(ILM_OVERRIDE_CUTOFF_DATE_INVALID);
    }

    /**
     * This error occurs when the ILM date and ILM switch combination is invalid.
     *
     * @return The message.
     */
    public static ServerMessage ilmDateAndSwitchInvalid() {
        return getInstance().getMessage(ILM_ILM_DT_SWITCH_INVALID);
    }

    /**
     * This error occurs when the Update Field Service of ILM Service has empty PK.
     *
     * @return The message.
     */
    public static ServerMessage ilmUpdateFieldServicePKEmpty() {
        return getInstance().getMessage(ILM_UPDATE_SERVICE_PK_EMPTY);
    }

    /**
     * This error occurs when the Update Field Service of ILM Service has invalid switch.
     *
     * @return The message.
     */
    public static ServerMessage validateILMSwitch() {
        return getInstance().getMessage(ILM_UPDATE_SERVICE_INVALID_SWITCH);
    }

    /**
     * This error occurs when more than one algorithm is defined for the batch control and the given system event.
     *
     * @return The message.
     */
    public static ServerMessage onlyOneAlgorithmAllowed(BatchControl_Id batchControlId, Lookup lookup) {
        MessageParameters params = new MessageParameters();
        params.addEntityIdValues(batchControlId);
        params.addLookup(lookup);
        return getInstance().getMessage(ONLY_ONE_ALG_ALLOWED, params);
    }

    /**
     * 4617 error message.
     *
     * @return message
     */

    public static ServerMessage iwsDeploymentNotAllowed() {
        return getInstance().getMessage(IWS_DEPLOYMENT_NOT_ALLOWED);
    }

    /**
     * Return message that CyXML and Copybook script override name cannot be specified
     *
     * @return message
     */

    public static ServerMessage scriptNameCannotBeOverriden()
    {
        return getInstance().getMessage(SCRIPT_NAME_CANNOT_BE_OVERRIDEN);
    }

    //
    //File storage messages block
    //
    public static ServerMessage invalidFileName(String fileName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(fileName);

        return getInstance().getMessage(INVALID_FILE_PATH, params);
    }

    public static ServerMessage filePathReplacementFailed(String fileName) {
        MessageParameters params = new MessageParameters();
        params.addRawString(fileName);

        return getInstance().getMessage(FILE_PATH_REPLACEMENT_FAILED, params);
    }

    public static ServerMessage invalidLookupValue(LookupField lookupField, String value) {
        MessageParameters params = new MessageParameters();

        params.addRawString(value);
        // The field id comes after the offending value, and the active values follow it.
        params.addRawString(lookupField.getId().getIdValue());

        // Report at most three of the active values
        int i = 0;
        for (String lookupValue : lookupField.getActiveRawValues()) {
            // Stops after three values. With five active values, only the first three returned by
            // getActiveRawValues are listed after the entered value and the lookup field id.
            if (i > 2) {
                break;
            }
            i++;
            params.addRawString(lookupValue);
        }

        return getInstance().getMessage(SCHEMA_INVALID_LOOKUP_VALUE, params);
    }

    public static ServerMessage xsdToOuafConversionError(String nodePath, String value) {
        MessageParameters params = new MessageParameters();
        params.addRawString(nodePath);
        params.addRawString(value);
        return getInstance().getMessage(XSD_TO_OUAF_CONVERSION_ERROR, params);
    }
}
