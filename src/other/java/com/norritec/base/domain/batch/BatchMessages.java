/*
 * Holds the messages of the batch category: message-number constants and static factories that
 * each return a ServerMessage. All factories share one instance created on first use with the
 * category number. Each factory fills a MessageParameters in the order the message expects and
 * then asks the repository for the message by its number.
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
 * This class contains the various messages in the BATCH category.
 */
public class BatchMessages extends AbstractMessageRepository {

  public static final String MESSAGE_CATEGORY_SUBSYSTEM = "batch"; // NO TRANSLATION REQUIRED
  /**
   * Message numbers within the category; each factory below passes exactly one of them to
   * getMessage.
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
  public static final int CANNOT_CHANGE_NON_PENDING_BATCH_JOB = 11101;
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
  /**
   * The three level-of-service reasons; disabledLevelOfService is the default reason in
   * BatchLevelOfServiceService.
   */
  public static final int LEVEL_OF_SERVICE_NORMAL = 11218;
  public static final int LEVEL_OF_SERVICE_ERROR = 11219;
  public static final int LEVEL_OF_SERVICE_DISABLED = 11220;

  /**
   * Category number handed to the parent constructor, so every lookup through this repository is
   * made within it.
   */
  private static final int MESSAGE_CATEGORY = 11003;
  /**
   * Created by getCommonInstance on first use and then reused by every factory.
   */
  private static BatchMessages instance;

  public BatchMessages() {
    super(MESSAGE_CATEGORY);
  }

  private static BatchMessages getCommonInstance() {
    if (instance == null) {
      instance = new BatchMessages();
    }
    return instance;
  }
  /**
   * When the code cannot create an instance of an output writer.
   */
  public static ServerMessage cannotCreateOutputWriter() {
    // This message carries no parameters, so the parameter set stays empty.
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CANNOT_CREATE_OUTPUT_WRITER, params);
  }

  /**
   * When the code cannot create an output file.
   *
   * @param file The file that could not be created.
   */
  public static ServerMessage cannotCreateOutputFile(String file) {
    MessageParameters params = new MessageParameters();
    // The file name is added as a raw string, as given.
    params.addRawString(file);
    return getCommonInstance().getMessage(CANNOT_CREATE_OUTPUT_FILE, params);
  }

  /** Used when the code cannot write a record to an output file. */
  public static ServerMessage cannotWriteRecord() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CANNOT_WRITE_RECORD, params);
  }

  /**
   * Used when the code cannot close an output writer.
   *
   * @param writer The name of the output writer that could not be closed.
   */
  public static ServerMessage unableToCloseOutput(String writer) {
    MessageParameters params = new MessageParameters();
    params.addRawString(writer);
    return getCommonInstance().getMessage(UNABLE_TO_CLOSE_OUTPUT_WRITER, params);
  }

  /**
   * Signals that cancellation of the batch thread was requested.
   */
  public static ServerMessage cancelBatchThreadRequested() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(CANCEL_BATCH_THREAD_REQUESTED, params);
  }

  /**
   * Signals that the submitter ended abruptly and the batch thread is cancelled.
   */
  public static ServerMessage submitterEndedThreadCancelled(DateTime dateTime) {
    MessageParameters params = new MessageParameters();
    // The date-time is added through addLocalizableValue rather than as a raw string.
    params.addLocalizableValue(dateTime);
    return getCommonInstance().getMessage(SUBMITTER_ABRUPTLY_ENDED, params);
  }

  /**
   * Used by BatchLevelOfServiceService.validateInput when the batch code is blank.
   */
  public static ServerMessage batchControlIDRequired() {
    MessageParameters params = new MessageParameters();
    return getCommonInstance().getMessage(BATCH_CONTROL_ID_REQUIRED, params);
  }

  public static ServerMessage normalLevelOfService(TimeInterval interval) {
    MessageParameters params = new MessageParameters();
    // The interval becomes whole seconds by integer division, which drops the remainder: 90,500 ms
    // gives 90.
    params.addBigInteger(BigInteger.valueOf(interval.getTotalMilliseconds() / 1000L));
    return getCommonInstance().getMessage(LEVEL_OF_SERVICE_NORMAL, params);
  }

  public static ServerMessage errorLevelOfService(TimeInterval interval) {
    MessageParameters params = new MessageParameters();
    // Uses the same whole-second conversion: 59,999 ms gives 59.
    params.addBigInteger(BigInteger.valueOf(interval.getTotalMilliseconds() / 1000L));
    return getCommonInstance().getMessage(LEVEL_OF_SERVICE_ERROR, params);
  }

  public static ServerMessage disabledLevelOfService() {
    // Unlike the other factories, it builds no parameter set and uses the getMessage overload that
    // takes only the number.
    return getCommonInstance().getMessage(LEVEL_OF_SERVICE_DISABLED);
  }

  public static ServerMessage errorInFinalizeJobWork(Exception e) {
    MessageParameters params = new MessageParameters();
    String className = e.getClass().getName();
    // The limit is the maximum length of a stored message parameter.
    int maxLength = MessageLogParameter.properties.messageParameter.getMaxLength();
    // Keep the tail of the class name when it is too long for a message parameter
    String nameToPrint =
        className.length() <= maxLength
            ? className
            : className.substring(className.length() - (maxLength - 1), className.length());
    // A shortened name keeps maxLength - 1 characters, one under the limit: with a 60-character
    // name and a limit of 50, substring(11, 60) keeps the last 49.
    params.addRawString(nameToPrint);
    return getCommonInstance().getMessage(ERROR_IN_FINALIZE_JOBWORK, params);
  }
}
