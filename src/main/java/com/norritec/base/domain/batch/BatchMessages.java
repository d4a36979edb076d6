/*
 * Builds localized ServerMessage objects for the batch subsystem from numbered message definitions
 * that all belong to one message category. Each public static factory fills a MessageParameters
 * list in the order its message expects and asks one lazily created BatchMessages instance for
 * that message number. The exception helpers build a larger message from several parts: the
 * exception class and text, a chain of caused-by lines joined with zero-width-space line breaks,
 * and an optional logged-with-key line. They shorten the caused-by text from its front, within a
 * budget based on the maximum parameter length read from MessageLogParameter.
 */
package com.norritec.base.domain.batch;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageLogParameter;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Message Repository for Batch Admin
 */
public class BatchMessages extends AbstractMessageRepository {
  
  public static final String MESSAGE_CATEGORY_SUBSYSTEM = "batch";
  /**
   * Message numbers for thread statistics and runtime errors. The factories below pass them to
   * getMessage on the shared instance. Several of them, such as the THREAD_STAT ones, have no
   * factory method in this class.
   */
  public static final int THREAD_STAT_DAYS_NO_ERRORS = 11001;
  public static final int THREAD_STAT_HOURS_NO_ERRORS = 11002;
  public static final int THREAD_STAT_MINUTES_NO_ERRORS = 11003;
  public static final int THREAD_STAT_SECONDS_NO_ERRORS = 11004;
  public static final int THREAD_STAT_DAYS = 11005;
  public static final int THREAD_STAT_HOURS = 11006;
  public static final int THREAD_STAT_MINUTES = 11007;
  public static final int THREAD_STAT_SECONDS = 11008;
  public static final int JAVA_EXCEPTION_ENCOUNTERED = 11010;
  public static final int NO_PRIOR_RUN_EXISTS_FOR_RERUN = 11011;
  public static final int WORK_STOPPED_FROM_NODE_SHUTDOWN = 11012;
  public static final int MAX_WORK_SUBMISSION_ATTEMPTS_REACHED = 11013;
  public static final int CANNOT_CREATE_OUTPUT_FILE = 11014;
  public static final int CANNOT_WRITE_RECORD = 11015;
  public static final int UNABLE_TO_CLOSE_OUTPUT_WRITER = 11016;
  public static final int CANNOT_CREATE_OUTPUT_WRITER = 11017;
  public static final int PROCESS_DT_LESS_THAN_MIN = 11018;
  public static final int PROCESS_DT_GREATER_THAN_MAX = 11019;
  public static final int CANCEL_BATCH_THREAD_REQUESTED = 11020;
  public static final int SUBMITTER_ABRUPTLY_ENDED = 11021;
  public static final int INVALID_MSG_CAT_OR_MSG_NBR_FOR_TODO = 11022;
  public static final int ERROR_IN_FINALIZE_JOBWORK = 11023;
  public static final int INVALID_SERVER_MSG = 11024;
  public static final int UNABLE_TO_PARSE_RESTART_DATA = 11025;
  public static final int USER_REQUESTED_CANCEL_JOB = 11027;
  public static final int THREAD_RESTART_DATA_UNRECOVERABLE = 11029;
  public static final int CAN_ONLY_RUN_PRIVILEGED_BATCH_ON_PRIVILEGED_THREADPOOL = 11030;
  public static final int CANNOT_RUN_PRIVILEGED_BATCH_ON_NON_PRIVILEGED_THREADPOOL = 11031;
  public static final int REDACTION_RULES_NOT_APPLIED_ON_USER_REQUEST = 11032;
  public static final int PRIMARY_ID_INFO = 11277;
  public static final int CANNOT_CHANGE_NON_PENDING_BATCH_JOB = 11101;
  public static final int USER_CANNOT_SUBMIT_BATCH_JOB = 11278;
  public static final int USER_SUBMITTED_SINGLE_THREAD = 11279;
  public static final int USER_CANNOT_REQUEST_NON_REDACTED_EXPORT = 11280;
  
  /**
   * Message numbers in the 112xx range, for batch control validation, bind variables, output files
   * and scripts. The list is not in strict numeric order; for example, FILE_ALREADY_CLOSED (11246)
   * comes after 11269. Check the whole class for a free number before adding one.
   */
  public static final int DUPLICATE_PARAMETER_FOUND = 11200;
  public static final int BATCH_PROGRAM_TYPE_NOT_ALLOWED = 11201;
  public static final int TIMER_ACTIVE_TIMED_REQ = 11202;
  public static final int TIMER_ACTIVE_NON_TIMED_NOT_ALLOWED = 11203;
  public static final int TIMER_INTERVAL_TIMED_REQ = 11204;
  public static final int TIMER_INTERVAL_NON_TIMED_NOT_ALLOWED = 11205;
  public static final int THREAD_COUNT_ACTIVE_REQ = 11206;
  public static final int COMMIT_FREQ_ACTIVE_REQ = 11207;
  public static final int USER_ACTIVE_REQ = 11208;
  public static final int USER_NON_TIMED_NOT_ALLOWED = 11209;
  public static final int EMAIL_ACTIVE_REQ = 11210;
  public static final int EMAIL_NON_TIMED_NOT_ALLOWED = 11211;
  public static final int MISSING_BATCH_PARAMETER = 11212;
  public static final int LANG_ACTIVE_REQ = 11213;
  public static final int LANG_NON_TIMED_NOT_ALLOWED = 11214;
  public static final int MAX_JOB_PARMS_EXCEEDED = 11215;
  public static final int BATCH_CONTROL_ALG_ENTITY_INVALID = 11216;
  public static final int BATCH_CONTROL_ID_REQUIRED = 11217;
  public static final int LEVEL_OF_SERVICE_NORMAL = 11218;
  public static final int LEVEL_OF_SERVICE_ERROR = 11219;
  public static final int LEVEL_OF_SERVICE_DISABLED = 11220;
  public static final int THREAD_NUMBER_GREATER_THAN_THREAD_COUNT = 11221;
  public static final int BATCH_CONTROL_ALG_SQL_REQUIRED = 11222;
  public static final int INVALID_BATCH_STRATEGY = 11223;
  public static final int KEY_FIELD_NOT_SELECTED = 11224;
  public static final int BATCH_CTRL_MISSING_PLUGIN = 11226;
  public static final int BATCH_STRATEGY_REQUIRED = 11227;
  public static final int INVALID_SELECT_RECORDS_SQL = 11228;
  public static final int BETWEEN_LOW_HIGH_REQUIRED = 11229;
  public static final int ORDER_BY_REQUIRED = 11230;
  public static final int INVALID_BIND_VARIABLE = 11231;
  public static final int KEY_FIELD_REQUIRED = 11232;
  public static final int UNDEFINED_KEY_FIELD = 11233;
  public static final int INVALID_RUNTIME_VARIABLE = 11234;
  public static final int UNMATCHED_VARIABLE_MARKER_FOUND = 11235;
  public static final int INVALID_FILE_NAME_CHARS = 11236;
  public static final int INVALID_OUTPUT_DIR = 11237;
  public static final int MISSING_SPLOUTPUT = 11238;
  public static final int INVALID_SPLOUTPUT = 11239;
  public static final int INVALID_CSV_DELMITER = 11240;
  public static final int UNABLE_TO_CREATE_FILE_OR_PATH = 11242;
  public static final int MISSING_EXTRACT_SCHEMA_ID = 11244;
  public static final int MISSING_EXTRACT_DATA = 11245;
  public static final int UNABLE_TO_WRITE_FILE = 11247;
  public static final int UNABLE_TO_CLOSE_FILE = 11248;
  public static final int DISALLOWED_BIND_VARIABLE = 11249;
  public static final int BATCH_PARAMETER_REQUIRED = 11250;
  public static final int TODO_TYPE_MISSING_SORTKEY = 11251;
  public static final int TODO_TYPE_MISSING_DRILLKEY = 11252;
  public static final int TODO_TYPE_DRILLKEY_NOT_IN_SQL = 11254;
  public static final int INCOMPATIBLE_SQL_AND_STRATEGY = 11255;
  public static final int BIND_VAR_DOES_NOT_HAVE_VALUE = 11256;
  public static final int AUTO_LOW_HIGH_OVERRIDE_NOT_ALLOWED = 11257;
  public static final int INVALID_ROOT_NAME = 11258;
  public static final int UNEXPECTED_FILE_SYSTEM_EXCEPTION = 11259;
  public static final int CONCAT_NOT_ALLOWED_FOR_FILENAME = 11260;
  public static final int CONCAT_NOT_ALLOWED_FOR_THREADCOUNT = 11261;
  public static final int EXCEPTION_WAS_THROWN = 11262;
  public static final int CAUSED_BY = 11263;
  public static final int ERROR_ON_WORK_UNIT = 11264;
  public static final int EVENT_LOGGED_WITH_KEY = 11265;
  public static final int UNSUPPORTED_CHARACTER_ENCODING = 11266;
  public static final int JAVA_ERROR_OCCURRED = 11267;
  public static final int CONCAT_NOT_ALLOWED_FOR_ZIPFILENAME = 11268;
  public static final int MAX_NO_FILES_REACHED = 11269;
  public static final int FILE_ALREADY_CLOSED = 11246;
  public static final int NON_ZERO_RETURN_CODE = 11270;
  public static final int SCRIPT_EXECUTION_EXCEPTION = 11271;
  public static final int CANNOT_DETERMINE_BASE_DIRECTORY = 11272;
  public static final int SCRIPT_NOT_FOUND = 11273;
  public static final int SCRIPT_NAME_CONTAINS_DIRECTORY = 11274;
  
  /**
   * Message numbers 11291 to 11356 cover scheduler chain, job and DBMS errors, and then
   * upload-file errors. The factories for the first group take object descriptions or job names as
   * raw text.
   */
  public static final int ALREADY_EXIST = 11291;
  public static final int DOES_NOT_EXIST = 11292;
  public static final int CHAIN_MUST_HAVE_END_STEP = 11293;
  public static final int DBMS_SCHEMA_NOT_SPECIFIED = 11294;
  public static final int DBMS_SCHEMA_INCORRECT = 11295;
  public static final int END_CONDITION_NOT_FOUND = 11296;
  public static final int INVALID_STEP = 11297;
  public static final int INVALID_CONDITION = 11298;
  public static final int INVALID_REPEAT_INTERVAL = 11299;
  public static final int NAME_CONTAINS_DOT = 11300;
  public static final int PROGRAM_AND_CHAIN_SPECIFIED = 11301;
  public static final int PROGRAM_OR_CHAIN_NOT_SPECIFIED = 11302;
  public static final int PLSQL_ERROR = 11303;
  public static final int THREAD_NUMBER_IS_REQUIRED = 11304;
  public static final int OUAF_BATCH_ERROR = 11305;
  public static final int DBMS_GENERAL_FAILURE = 11306;
  public static final int JOB_NOT_RUNNING = 11307;
  public static final int OBJECT_BEING_USED = 11308;
  public static final int NAME_ALREADY_USED = 11309;
  public static final int JOB_ALREADY_RUNNING = 11310;
  public static final int UNKNOWN_JOB = 11311;
  public static final int INSUFFICIENT_PRIVILEGES = 11312;
  public static final int DEFAULT_TIMEZONE_NOT_SET = 11313;
  public static final int INVALID_PARAMETER = 11314;
  public static final int CHAIN_CANNOT_BE_RESTARTED = 11315;
  public static final int CANNOT_UPDATE_RUNNING_JOB = 11316;
  public static final int UPLOAD_FILE_NOT_FOUND = 11350;
  public static final int UPLOAD_FILE_COULD_NOT_BE_OPENED = 11351;
  public static final int UPLOAD_FILE_COULD_NOT_BE_READ_FROM = 11352;
  public static final int UPLOAD_FILE_COULD_NOT_BE_CLOSED = 11353;
  public static final int UPLOAD_FILE_COULD_NOT_BE_RENAMED = 11354;
  public static final int UPLOAD_FILE_ALREADY_PROCESSED = 11355;
  public static final int INVALID_PROCESSED_FILE_EXTENSION = 11356;
  
  /**
   * Message numbers for submission and retry outcomes; each has a factory further down.
   */
  public static final int NEW_SUBMISSON_CREATED = 11400;
  public static final int SENT_TO_INTERUPTED = 11401;
  public static final int MAX_RETRIES_EXCEEDED = 11402;
  
  // Cancel job messages
  public static final int CANNOT_CANCEL_JOB = 11451;
  public static final int SCHEDULER_JOBS_CANT_BE_CANCELED = 11452;


   
  /**
   * Category number passed to the superclass constructor. It identifies the category, not a
   * message, even though its value also appears among the message numbers above.
   */
  public  static final int MESSAGE_CATEGORY = 11003;
  /**
   * Message numbers built by threadMessage, threadInstanceMessage and batchInstanceMessage.
   */
  public static final int THREAD_NUMBER_MSG = 11600;
  public static final int THREAD_INSTANCE_MSG = 11601;
  public static final int BATCH_INSTANCE_MSG = 11602;
  
  /** Z-width elements for line-breaking long exception messages. */
  private static final String ZWSP_NL = "\u200B" + "\n";
  /**
   * Marker made of a zero-width space and newline, four dots, and another zero-width space and
   * newline. It is 8 characters in all, since ZWSP_NL is 2. In exceptionWasThrown only its length
   * affects the result, because the substring there starts past its end.
   */
  private static final String LONG_MSG_PREFIX = ZWSP_NL + "...." + ZWSP_NL;
  
  /**
   * Message numbers for CM table generation errors, each with a no-argument factory near the end
   * of the class.
   */
  public static final int ENVT_NOT_ALLOWED_FOR_CM_TABLE_GENERATION = 11701;
  public static final int REQUIRED_DB_CONN_PARAMS_MISSING = 11702;
  public static final int UNABLE_TO_ACESS_DB_PROP_FILE = 11703;
  public static final int ERROR_RUNNING_CM_TABLE_GEN_PROGRAMS = 11704;

  /**
   * Shared repository used by every static factory; it stays null until the first call to
   * getCommonInstance.
   */
  private static BatchMessages instance;

  /**
   * Passes MESSAGE_CATEGORY to the base repository constructor; the message numbers used with this
   * instance belong to that category.
   */
  public BatchMessages() {
    super(MESSAGE_CATEGORY);
  }
  
  /**
   * Creates the repository on the first call and returns the same cached instance on later calls.
   */
  private static BatchMessages getCommonInstance() {
    if (instance == null)
      instance = new BatchMessages();
    return instance;
  }
  
  /**
   * Message with no parameters. Like most no-argument factories here, it still passes an empty
   * MessageParameters, while a few use the getMessage overload that takes only the number.
   */
  public static ServerMessage cannotCreateOutputWriter() {
  
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CANNOT_CREATE_OUTPUT_WRITER, params);
  }
  
  /**
   * The file name goes in as raw text, with no localization.
   */
  public static ServerMessage cannotCreateOutputFile(String file) {
  
    MessageParameters params = new MessageParameters();
    params.addRawString(file);
    return getCommonInstance().getMessage(CANNOT_CREATE_OUTPUT_FILE, params);
  }
  
  public static ServerMessage cannotWriteRecord() {
    
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CANNOT_WRITE_RECORD, params);
  }
  
  /**
   * The writer description is the only parameter, as raw text.
   */
  public static ServerMessage unableToCloseOutput(String writer) {
    
    MessageParameters params = new MessageParameters();
    params.addRawString(writer);
    return getCommonInstance().getMessage(UNABLE_TO_CLOSE_OUTPUT_WRITER, params);
  }
  
  public static ServerMessage cancelBatchThreadRequested() {
  
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CANCEL_BATCH_THREAD_REQUESTED, params);
  }
  
  /**
   * Adds the date-time as a localizable value rather than as raw text; it is the only factory here
   * that does so.
   */
  public static ServerMessage submitterEndedThreadCancelled(DateTime dateTime) {
  
    MessageParameters params = new MessageParameters();
    params.addLocalizableValue(dateTime);
    return getCommonInstance().getMessage(SUBMITTER_ABRUPTLY_ENDED, params);
  }
  
  /**
   * No parameters; the message alone reports the missing batch control id.
   */
  public static ServerMessage batchControlIDRequired() {
  
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(BATCH_CONTROL_ID_REQUIRED, params);
  }
  
  /**
   * Passes the interval as whole seconds, using integer division of the total milliseconds by
   * 1000. For example, 90,500 ms becomes 90, and anything under 1000 ms becomes 0. A null interval
   * throws NullPointerException.
   */
  public static ServerMessage normalLevelOfService(TimeInterval interval) {
    MessageParameters params = new MessageParameters();
    params.addBigInteger(BigInteger.valueOf(interval.getTotalMilliseconds() / 1000 ));
    return getCommonInstance().getMessage(LEVEL_OF_SERVICE_NORMAL, params); 
  }
  
  /**
   * Uses the same seconds conversion as normalLevelOfService, under the error level-of-service
   * number.
   */
  public static ServerMessage errorLevelOfService(TimeInterval interval) {
    MessageParameters params = new MessageParameters();
    params.addBigInteger(BigInteger.valueOf(interval.getTotalMilliseconds() / 1000 ));
    return getCommonInstance().getMessage(LEVEL_OF_SERVICE_ERROR, params); 
  }
  
  /**
   * Uses the getMessage overload that takes no parameter list.
   */
  public static ServerMessage disabledLevelOfService() {
    return getCommonInstance ().getMessage (LEVEL_OF_SERVICE_DISABLED);
  }
  
  /**
   * Renders JAVA_ERROR_OCCURRED, not EXCEPTION_WAS_THROWN, with the log key as its only parameter.
   * Unlike the Throwable overloads, it adds no exception details.
   */
  public static ServerMessage exceptionWasThrown (String keyInLog) {
    MessageParameters params = new MessageParameters ();
    params.addRawString (keyInLog);
    return getCommonInstance ().getMessage (JAVA_ERROR_OCCURRED, params);
  }

  /**
   * Reports the exception under ERROR_IN_FINALIZE_JOBWORK with no log key, so the last parameter
   * is ZWSP_NL followed by an empty string.
   */
  @Deprecated
  public static ServerMessage errorInFinalizeJobWork(Throwable e) {
    return exceptionWasThrown (ERROR_IN_FINALIZE_JOBWORK, e, null);
  }
  
  /**
   * No parameters; uses the number-only getMessage overload.
   */
  public static ServerMessage threadNumberGreaterThanThreadCount() {
    return getCommonInstance().getMessage(THREAD_NUMBER_GREATER_THAN_THREAD_COUNT);
  }
  
  /**
   * Two-argument public form; the message number is fixed to EXCEPTION_WAS_THROWN.
   */
  @Deprecated
  public static ServerMessage exceptionWasThrown (Throwable e, String keyInLog) {
    return exceptionWasThrown (EXCEPTION_WAS_THROWN, e, keyInLog);
  }

  /**
   * Builds four parameters in this order: the exception's simple name, its localized message, the
   * caused-by chain, and ZWSP_NL plus the logged-with-key text. Only the caused-by part is ever
   * shortened; the others go in whole.
   */
  private static ServerMessage exceptionWasThrown(int messageNumber, Throwable e, String keyInLog) {
    MessageParameters params = resolveExceptionClassAndErrorMessage (e);
    String cause = getCausedBy(e);
    
    // The budget for the cause text starts as the configured maximum parameter length.
    int maxLength = MessageLogParameter.properties.messageParameter.getMaxLength();
    // When a cause exists, the budget shrinks by the length of the message rendered without it,
    // with a floor of 0. For example, a maximum of 2000 and a 300-character fixed message leave
    // 1700, while a fixed message of 2500 leaves 0.
    if (cause.length() > 0) {
      // Cause was provided so shorten whole thing to allow space for the Caused by part.     
      int msgLength = getExceptionMessageLength(messageNumber, e, keyInLog);
      maxLength = Math.max(0, maxLength - msgLength);
    }

    //Truncate off the beginning in case it is too long.
    int overMax = cause.length() - maxLength;
    // Truncates only when the cause exceeds the budget by 2 or more characters, so an excess of
    // exactly 1 stays. With no cause, overMax is negative and nothing is cut.
    if (overMax > 1) {
      // Keeps the tail of the cause. For example, with a cause of 130 characters and a budget of
      // 100, overMax is 30; the prefixed string is 138 long, and substring(38) returns the last
      // 100 characters of the cause. Deeper causes are appended last, so they survive.
      cause = (LONG_MSG_PREFIX + cause).substring(overMax + LONG_MSG_PREFIX.length());
    }
    params.addRawString (cause);
    // ZWSP_NL puts the logged-with text on its own line; for a null key that text is empty and
    // only the break remains.
    String loggedWithKey = resolveLoggedWithKey (keyInLog);
    params.addRawString(ZWSP_NL + loggedWithKey);
    
    return getCommonInstance ().getMessage (messageNumber, params);
  }

  /**
   * Walks the cause chain starting from e's cause, not from e itself. Each link's CAUSED_BY text
   * is appended after a ZWSP_NL break, outermost first. The result is an empty string when e has
   * no cause, which tells exceptionWasThrown to skip the budget reduction. e must be non-null.
   */
  private static String getCausedBy(Throwable e) {
    StringBuilder sb = new StringBuilder();
    Throwable e2 = e;
    while ((e2 = e2.getCause()) != null) {
      sb.append(ZWSP_NL + causedBy(e2).getMessageText());
    }
    return sb.toString();
  }

  //Length of "exception was thrown caused by:..." without the cause or "logged with" segment
  private static int getExceptionMessageLength(int messageNumber, Throwable e, String keyInLog) {
    MessageParameters params = resolveExceptionClassAndErrorMessage(e);
    params.addRawString("");
    String loggedWithKey = resolveLoggedWithKey(keyInLog);
    params.addRawString(loggedWithKey);
    ServerMessage msg = getCommonInstance().getMessage(messageNumber, params);
    return msg.getMessageText().length();
  }

  /**
   * A null key yields an empty string so the last slot is still filled; otherwise it returns the
   * EVENT_LOGGED_WITH_KEY text with the key inserted.
   */
  private static String resolveLoggedWithKey (String keyInLog) {
    if (keyInLog == null) {
      return "";
    } else {
      MessageParameters params = new MessageParameters();
      params.addRawString(keyInLog);
      ServerMessage msg = getCommonInstance().getMessage(EVENT_LOGGED_WITH_KEY, params);
      return msg.getMessageText();
    }
  }

  /**
   * One link of the chain: the link's class name and message rendered under CAUSED_BY.
   */
  private static ServerMessage causedBy (Throwable e) {
    MessageParameters params = resolveExceptionClassAndErrorMessage (e);
    return getCommonInstance ().getMessage (CAUSED_BY, params);
  }
  
  /**
   * Always yields exactly two parameters, the class simple name and then the message, so every
   * message built from it sees the same slot layout. A null localized message becomes an empty
   * string. getSimpleName returns an empty string for anonymous classes.
   */
  private static MessageParameters resolveExceptionClassAndErrorMessage (Throwable e) {
    MessageParameters params = new MessageParameters ();
    params.addRawString (e.getClass ().getSimpleName ());
    if (e.getLocalizedMessage () == null) {
      params.addRawString ("");
    } else {
      params.addRawString (e.getLocalizedMessage ());
    }
    return params;
  }

  /**
   * The failing work unit is named as raw text.
   */
  public static ServerMessage errorOnWorkUnit (String unit) {
    MessageParameters params = new MessageParameters ();
    params.addRawString (unit);
    return getCommonInstance ().getMessage (ERROR_ON_WORK_UNIT, params);
  }
  
  /**
   * Two slots: the variable, then the whole string it was found in.
   */
  public static ServerMessage invalidRuntimeVariable(String variable, String originalString) {
    MessageParameters params = new MessageParameters();
    params.addRawString(variable);
    params.addRawString(originalString);
    return getCommonInstance().getMessage(INVALID_RUNTIME_VARIABLE, params);
  }
  
  /**
   * Name and value of a primary identifier, both as raw text.
   */
  public static ServerMessage primaryIdInfo(String idName, String idValue) {
    MessageParameters params = new MessageParameters();
    params.addRawString(idName);
    params.addRawString(idValue);
    return getCommonInstance().getMessage(PRIMARY_ID_INFO, params);
  }
  
  /**
   * alreadyExist, doesNotExist and objectBeingUsed share this description-then-name pair, each
   * under its own number.
   */
  public static ServerMessage alreadyExist(String objectDescription, String name) {
    MessageParameters params = new MessageParameters();
    params.addRawString(objectDescription);
    params.addRawString(name);
    return getCommonInstance().getMessage(ALREADY_EXIST, params);
  }
  
  public static ServerMessage doesNotExist(String objectDescription, String name) {
    MessageParameters params = new MessageParameters();
    params.addRawString(objectDescription);
    params.addRawString(name);
    return getCommonInstance().getMessage(DOES_NOT_EXIST, params);
  }
  
  /**
   * Most chain and DBMS factories that follow take no argument, or one or two names as raw text.
   */
  public static ServerMessage chainMustIncludeEndStep() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CHAIN_MUST_HAVE_END_STEP, params);
  }
  
  public static ServerMessage dbmsSchemaNotSpecified() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(DBMS_SCHEMA_NOT_SPECIFIED, params);
  }
  
  public static ServerMessage dbmsSchemaIncorrect() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(DBMS_SCHEMA_INCORRECT, params);
  }
  
  public static ServerMessage endConditionNotFound(String chainName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(chainName);
    return getCommonInstance().getMessage(END_CONDITION_NOT_FOUND, params);
  }
  
  /**
   * Step name comes first, then chain name; swapping the arguments swaps their places in the text.
   */
  public static ServerMessage stepInvalid(String stepName, String chainName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(stepName);
    params.addRawString(chainName);
    return getCommonInstance().getMessage(INVALID_STEP, params);
  }
  
  public static ServerMessage conditionInvalid() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(INVALID_CONDITION, params);
  }
  
  public static ServerMessage repeatIntervalInvalid() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(INVALID_REPEAT_INTERVAL, params);
  }
  
  public static ServerMessage nameCannotContainDot(String name) {
    MessageParameters params = new MessageParameters();
    params.addRawString(name);
    return getCommonInstance().getMessage(NAME_CONTAINS_DOT, params);
  }
  
  public static ServerMessage bothProgramAndChainSpecified() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(PROGRAM_AND_CHAIN_SPECIFIED, params);
  }
  
  public static ServerMessage neitherProgramOrChainSpecified() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(PROGRAM_OR_CHAIN_NOT_SPECIFIED, params);
  }

  /**
   * Passes the given error text unchanged as the single PLSQL_ERROR parameter.
   */
  public static ServerMessage getPLSQLErrorMessage( String message) {
    MessageParameters params = new MessageParameters();
    params.addRawString(message);
    return getCommonInstance().getMessage(PLSQL_ERROR, params);
  }
  
  public static ServerMessage threadNumberIsRequired() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(THREAD_NUMBER_IS_REQUIRED, params);
  }
  
  public static ServerMessage ouafBatchError(String message) {
    MessageParameters params = new MessageParameters();
    params.addRawString(message);
    return getCommonInstance().getMessage(OUAF_BATCH_ERROR, params);
  }
  
  public static ServerMessage dbmsGeneralFailure() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(DBMS_GENERAL_FAILURE, params);
  }
  
  /**
   * Object type, then job name; jobAlreadyRunning and unknownJob use the same order.
   */
  public static ServerMessage jobNotRunning(String objectType, String jobName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(objectType);
    params.addRawString(jobName);
    return getCommonInstance().getMessage(JOB_NOT_RUNNING, params);
  }

  public static ServerMessage objectBeingUsed(String objectDescription, String name) {
    MessageParameters params = new MessageParameters();
    params.addRawString(objectDescription);
    params.addRawString(name);
    return getCommonInstance().getMessage(OBJECT_BEING_USED, params);
  }

  public static ServerMessage nameAlreadyUsed(String name) {
    MessageParameters params = new MessageParameters();
    params.addRawString(name);
    return getCommonInstance().getMessage(NAME_ALREADY_USED, params);
  }

  public static ServerMessage jobAlreadyRunning(String objectType, String jobName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(objectType);
    params.addRawString(jobName);
    return getCommonInstance().getMessage(JOB_ALREADY_RUNNING, params);
  }

  public static ServerMessage unknownJob(String objectType, String jobName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(objectType);
    params.addRawString(jobName);
    return getCommonInstance().getMessage(UNKNOWN_JOB, params);
  }

  public static ServerMessage insufficientPrivileges() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(INSUFFICIENT_PRIVILEGES, params);
  }

  public static ServerMessage defaultTimeZoneNotSet() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(DEFAULT_TIMEZONE_NOT_SET, params);
  }

  /**
   * Carries the offending parameter as raw text under INVALID_PARAMETER.
   */
  public static ServerMessage dbmsParameterInvalid(String param) {
    MessageParameters params = new MessageParameters();
    params.addRawString(param);
    return getCommonInstance().getMessage(INVALID_PARAMETER, params);
  }

  public static ServerMessage chainCannotBeRestarted(String jobName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(jobName);
    return getCommonInstance().getMessage(CHAIN_CANNOT_BE_RESTARTED, params);
  }

  public static ServerMessage cannotUpdateRunningJob(String jobName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(jobName);
    return getCommonInstance().getMessage(CANNOT_UPDATE_RUNNING_JOB, params);
  }

  /**
   * Uses INVALID_SERVER_MSG with the work unit identifier as its one parameter.
   */
  public static ServerMessage invalidMessage (String workUnitId) {
    MessageParameters params = new MessageParameters();
    params.addRawString(workUnitId);
    return getCommonInstance().getMessage(INVALID_SERVER_MSG, params);
  }
  
  public static ServerMessage unableToParseRestartData() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(UNABLE_TO_PARSE_RESTART_DATA, params);
  }
  
  /**
   * No parameters; reports THREAD_RESTART_DATA_UNRECOVERABLE.
   */
  public static ServerMessage resartDateNotRecoverable () {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(THREAD_RESTART_DATA_UNRECOVERABLE, params);
  }
  
  /**
   * The new submission's key goes in as raw text.
   */
  public static ServerMessage newSubmissionCreated(String key) {
    MessageParameters params = new MessageParameters();
    params.addRawString(key);
    return getCommonInstance().getMessage(NEW_SUBMISSON_CREATED, params);
  }
  
  public static ServerMessage sentToInterrupted() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(SENT_TO_INTERUPTED, params);
  }
  
  public static ServerMessage maxRetriesExceeded() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(MAX_RETRIES_EXCEEDED, params);
  }
  
  /**
   * The four CM table generation factories take no arguments and pass an empty parameter list.
   */
  public static ServerMessage environmentNotAllowedForCMTableGeneration(){
	    MessageParameters params = new MessageParameters();
	    return getCommonInstance().getMessage(ENVT_NOT_ALLOWED_FOR_CM_TABLE_GENERATION, params);
  }
  
  public static ServerMessage requiredDBConnectionParamsMissing(){
	    MessageParameters params = new MessageParameters();
	    return getCommonInstance().getMessage(REQUIRED_DB_CONN_PARAMS_MISSING, params);
}

  public static ServerMessage unableToAccessDBPropertiesFile(){
	    MessageParameters params = new MessageParameters();
	    return getCommonInstance().getMessage(UNABLE_TO_ACESS_DB_PROP_FILE, params);
}
  
  public static ServerMessage errorRunningGenerationPrograms(){
	    MessageParameters params = new MessageParameters();
	    return getCommonInstance().getMessage(ERROR_RUNNING_CM_TABLE_GEN_PROGRAMS, params);
}
  
  /**
   * The thread number goes in through addBigInteger, then the description and info as raw text.
   */
  public static ServerMessage threadMessage (BigInteger batchThreadNumber, String threadDescr, String threadInfo) {
    MessageParameters params = new MessageParameters ();
    params.addBigInteger (batchThreadNumber);
    params.addRawString (threadDescr);
    params.addRawString (threadInfo);
    return getCommonInstance ().getMessage (THREAD_NUMBER_MSG, params);
  }
  
  /**
   * Four slots in this order: scheduler id, records processed, records in error, restart data. The
   * first three are all BigInteger, so passing two counts in swapped positions still compiles.
   */
  public static ServerMessage threadInstanceMessage(BigInteger schedulerId, BigInteger recordsProcessed, BigInteger recordsInError, String restartData) {
    MessageParameters params = new MessageParameters ();
    params.addBigInteger (schedulerId);
    params.addBigInteger (recordsProcessed);    
    params.addBigInteger (recordsInError);    
    params.addRawString (restartData);
    return getCommonInstance ().getMessage (THREAD_INSTANCE_MSG, params);
  }
  
  /**
   * Three raw-text slots: severity description, worker class name, short description.
   */
  public static ServerMessage batchInstanceMessage (String msgSeverityDescr, String batchJobThreadWorkerClassName, String msgShortDescr) {
    MessageParameters params = new MessageParameters ();
    params.addRawString(msgSeverityDescr);
    params.addRawString(batchJobThreadWorkerClassName);
    params.addRawString(msgShortDescr);
    return getCommonInstance ().getMessage (BATCH_INSTANCE_MSG, params);
  }

  /**
   * No parameters; reports REDACTION_RULES_NOT_APPLIED_ON_USER_REQUEST.
   */
  public static ServerMessage redactionRulesNotAppliedOnUserRequest () {
    MessageParameters params = new MessageParameters ();
    return getCommonInstance ().getMessage (REDACTION_RULES_NOT_APPLIED_ON_USER_REQUEST, params);
  }
}
