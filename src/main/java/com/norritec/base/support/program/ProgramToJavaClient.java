package com.norritec.base.support.program;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Client that calls into the java side of a Java-Cobol communication.
 */
public final class ProgramToJavaClient {

  private static final Logger logger = LoggerFactory.getLogger(ProgramToJavaClient.class);
  private static CallInstrumentation callInstrumentation = null;

  /**
   * Private constructor so no one can instantiate this class.
   */
  private ProgramToJavaClient() {

  }

  /**
   * Calls the Java side of a BASE-Cobol communication.
   * 
   * This method will return normally regardless of whether the called Java method threw an
   * exception.
   * 
   * @param className class containing Java method to call
   * @param methodName java method name
   * @param stdRecords standard records (Java version)
   * @param records order is important.
   */
  public static void callJava(String className, String methodName, StandardRecords stdRecords,
      Record[] records) {

    String called = null;
    long start = 0;
    // Read once, so the end trace line is written only when a start time was taken for this call.
    boolean shouldTrace = SessionHolder.getSession().getRequestContext().traceStandardOut();
    if (shouldTrace) {
      called = "callJava method invoked with args:" + className + "#" + methodName;
      start = logger.infoStart("Start " + called);
    }
    try {
      // The hook is optional, and null (the default) skips it. It runs inside the try, so a
      // failure in it reaches COBOL like a failed call.
      if (callInstrumentation != null) {
        callInstrumentation.beforeCallingJava();
      }
      ProgramToJavaGateway.callJava(className, methodName, stdRecords, records);
    } catch (Exception e) {
      // Nothing may escape to the COBOL caller. The status is set to error first, and if filling
      // the message also fails, that failure is only logged.
      try {
        stdRecords.getRecordZSTAT().refProgramStatus().setStatusError();
        updateSystemErrorMessage(stdRecords.getRecordZMSGN(), e);
      } catch (Exception ex) {
        logError("Updating severe message while recovering from bad call Java from Cobol", e);
      }
    } finally {
      if (shouldTrace) {
        logger.infoTime("End " + called, start);
      }
    }

  }

  /**
   * Fills the message record with 11001/502. Severity comes from an ApplicationError when it
   * carries one; any other exception, or a null severity, gives SEVERE.
   */
  private static void updateSystemErrorMessage(RecordCICZMSGN recordCICZMSGN, Exception ae) {
    MessageSeverityLookup severity = MessageSeverityLookup.constants.SEVERE;
    if (ae instanceof ApplicationError) {
      ApplicationError appErr = (ApplicationError) ae;
      if (appErr.getSeverity() != null) {
        severity = appErr.getSeverity();
      }
    }
    recordCICZMSGN.refMessageSeverity().setValue(severity.trimmedValue());
    recordCICZMSGN.refMessageCatNbr().setValue(11001L);
    recordCICZMSGN.refMessageNbr().setValue(502L);
  }

  private static void logError(String s, Throwable th) {
    // Logging itself may fail here. Falling back to stderr keeps that failure from leaving the
    // error path.
    try {
      logger
          .fatal("An exception was thrown from a Cobol->Java call. Exceptions are not expected"
              + " to reach this point: " + s, th);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Defaults to null.
   * 
   * @param newValue copy being set
   */

  public static void setCallInstrumentation(CallInstrumentation newValue) {
    // Static and shared by every call; setting null turns the hook off.
    callInstrumentation = newValue;
  }

  /**
   * Callback invoked before each call into Java.
   */
  public interface CallInstrumentation {
    /**
     * Called before calling into Java.
     */
    public void beforeCallingJava();
  }

}
