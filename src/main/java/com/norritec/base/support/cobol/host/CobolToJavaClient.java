package com.norritec.base.support.cobol.host;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT_Impl;
import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolArray;
import com.norritec.base.support.cobol.CobolArrayRow;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolFieldContainerField;
import com.norritec.base.support.cobol.CobolLogger;
import com.norritec.base.support.cobol.CobolSQLProcess;
import com.norritec.base.support.cobol.host.command.BuildMessageCommand;
import com.norritec.base.support.cobol.host.command.CallbackFromCIPBTPNRmi;
import com.norritec.base.support.cobol.host.command.CallbackFromCIPBTPNWrapper;
import com.norritec.base.support.cobol.host.command.CobolToJavaGatewayCommand;
import com.norritec.base.support.cobol.host.command.PopulateZSTATForBatchCommand;
import com.norritec.base.support.cobol.host.command.SaveSchedulerIdCommand;
import com.norritec.base.support.cobol.host.command.ShouldDebugCobolBuffersCommand;
import com.norritec.base.support.cobol.host.command.UpdateZMSGNWithErrorCommand;
import com.norritec.base.support.cobol.host.command.UpdateZMSGNWithWarningCommand;
import com.norritec.base.support.cobol.host.sql.CobolSQLClient;
import com.norritec.base.support.cobol.host.sql.CobolSQLHelper;
import com.norritec.base.support.context.ConnectionWork;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entry point for calling Java from Cobol.
 *
 * @NonExtendable
 */
public final class CobolToJavaClient {

	private static final int MSG_NUM_SIZE = 5;
	private static final int MSG_CAT_SIZE = 5;
	/**
	 * This is the distance from the end of the ZMSGN buffer to the message category, which is the
	 * category size plus the number size (5 + 5 = 10).
	 */
	private static final int MSG_CAT_FROM_END_IN_ZMSGN = MSG_NUM_SIZE + MSG_CAT_SIZE;
	private static final int MSG_STATUS_OFFSET_IN_ZMSGN = 30;
	
	/**
	 * The error status is one byte at offset 106 of ZSTAT. The ignore-warnings flag follows it
	 * directly at offset 107.
	 */
	private static final int STATUS_OFFSET_IN_ZSTAT = 106;
	private static final int PROGRAM_NAME_LENGTH = 8;
	/**
	 * The message sequence is a ten-byte signed numeric field starting at offset 10 of ZMSGN.
	 */
	private static final int MSG_SEQ_OFFSET = 10;
	private static final int MSG_SEQ_SIZE = 10;
	private static final int IGNORE_WARN_FLG_OFFSET = 107;
	private static final int IGNORE_WARN_FLG_SIZE = 1;
	
	private static final Logger logger = LoggerFactory.getLogger(CobolToJavaClient.class);

	private CobolToJavaClient() {
		// an empty private constructor to prevent this class from being instantiated.
	}

	/**
	 * Display from Cobol
	 * @param address The start of the memory to copy.
	 * @param length The length of the memory area to read.
	 */
	public static void display(long address, long length) {
		try {
			CobolByteBuffer buffer = CobolByteBuffer.create(address, length);
			String programName = buffer.readTrimmedASCIIString(PROGRAM_NAME_LENGTH);
			// The message is everything after the eight-byte program name. For example, a length
			// of 88 gives an 80-character message.
			String message = buffer.readTrimmedString((int) length - PROGRAM_NAME_LENGTH);
			CobolLogger.display(programName, message);
		} catch (Throwable e) {
			logError("Displaying from Cobol", e);
		}
	}
	
	/**
	 * Returns whether Cobol should debug its buffers.
	 */
	public static String shouldDebugCobolBuffers() {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("shouldDebugCobolBuffers");
			}
			ShouldDebugCobolBuffersCommand command = new ShouldDebugCobolBuffersCommand();
			return CommandRunnerHolder.invoke(command);
		} catch (Throwable e) {
			logError("Returning whether cobol should debug buffers", e);
			// Cobol receives an empty string when the flag cannot be determined.
			return "";
		}
	}
	
	/**
	 * Populate ZSTAT fields for Batch with the given bytes. Return the new bytes.
	 */
	public static String populateZSTATFieldsForBatchCobol(String originalZSTATFromCobol) {
		CobolCopybookCICZSTAT_Impl zstat = new CobolCopybookCICZSTAT_Impl();
		int zstatLength = zstat.getCobolFieldLength();
		// The incoming string is padded to the full copybook length, so the command always gets a
		// buffer of ZSTAT size even when Cobol passes a shorter or trimmed value.
		char[] bytes = StringUtilities.padRight(originalZSTATFromCobol, zstatLength).toCharArray();
		CobolByteBuffer buffer = CobolByteBuffer.create(bytes);
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("populateZSTATFieldsForBatchCobol");
			}
			PopulateZSTATForBatchCommand command = new PopulateZSTATForBatchCommand(buffer);
			CobolByteBuffer resultBuffer = CommandRunnerHolder.invoke(command);
			// The command's result is copied into the padded local buffer, and those bytes are
			// returned. Cobol receives an empty string on failure.
			buffer.updateFrom(resultBuffer);
			return new String(buffer.array());
		} catch (Throwable e) {
			logError("Updating ZSTAT for Cobol", e);
			return "";
		}
	}
	
	/**
	 * Saves the given id into the session
	 */
	public static void saveIdInSession(String schedulerId) {
		try {
			logger.debug("Saving scheduler id: " + schedulerId + " into the session");
			SaveSchedulerIdCommand command = new SaveSchedulerIdCommand(schedulerId);
			CommandRunnerHolder.invoke(command);
		} catch (Throwable e) {
			logError("Saving scheduler id: " + schedulerId + "  into the session", e);
		}
	}

	/**
	 * Gets an RMI stub to call callbacks from Cobol to BusinessProcessTypeParameterNavigation.
	 */
	public static CallbackFromCIPBTPNRmi newCallbackFromCIPBTPN() {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("newCallbackFromCIPBTPN");
			}
			return new CallbackFromCIPBTPNWrapper();
		} catch (Throwable e) {
			// Returns null to Cobol when the callback wrapper cannot be created.
			logError("Creating Batch parameter callback", e);
			return null;
		}
	}

	/**
	 * Calls Java with the gateway memory area at the given pointer and length.
	 * On failure, the status and message copybooks are set to a system error.
	 */
	public static void callJava(long ptr, long length) {
		CobolGatewayMemoryArea data = null;
		try {
			// If the gateway area cannot be built there are no status or message copybooks to
			// write to. The failure is only logged and Cobol gets no error status.
			data = new CobolGatewayMemoryArea(ptr, length);
		} catch (Exception e) {
			logError("Getting Data from Cobol pointer in calling Java from Cobol", e);
			return;
		}
		try {
			privateCallJava(data);
		} catch (Exception e) {
			// This is the recovery path. The status is set to 'E' and the message copybook is set
			// to a system error. Any failure while doing this is logged and swallowed so that no
			// exception reaches Cobol.
			try {
				updateStatusToError(data.getStatus().getStatusCopybookBuffer());
				CobolByteBuffer messageCopybookBuffer = data.getStatus().getMessageCopybookBuffer();
				updateSystemErrorMessage(messageCopybookBuffer, e);
			} catch (Exception e2) {
				logError("Updating severe message while recovering from bad call Java from Cobol", e);
			}
		}
	}

	private static void updateSystemErrorMessage(CobolByteBuffer messageCopybookBuffer, Exception e) {
		// MESSAGE_STATUS_CODE
		MessageSeverityLookup severity = MessageSeverityLookup.constants.SEVERE;
		// The severity defaults to SEVERE. An ApplicationError with a non-null severity overrides
		// it.
		if (e instanceof ApplicationError) {
			ApplicationError appErr = (ApplicationError) e;
			if (appErr.getSeverity() != null) {
				severity = appErr.getSeverity();
			}
		}
		// Severity is a two-byte field at offset 30 of the message copybook.
		messageCopybookBuffer.position(MSG_STATUS_OFFSET_IN_ZMSGN);
		messageCopybookBuffer.writeString(severity.trimmedValue(), 2);
		// MESSAGE_CAT_NBR  = 011001 
		messageCopybookBuffer.position(messageCopybookBuffer.limit() - MSG_CAT_FROM_END_IN_ZMSGN);
		messageCopybookBuffer.writeS9Integer(11001L, MSG_CAT_SIZE);
		// MESSAGE_NBR = 000502
		messageCopybookBuffer.writeS9Integer(502L, MSG_NUM_SIZE);
	}

	private static void privateCallJava(CobolGatewayMemoryArea data) {
		if (logger.isDebugEnabled()) {
			logger.debug("CallJava being called with args:" + data);
		}
		CobolDataMemoryArea inputData = data.getData();
		// The ignore-warnings flag, the message sequence and the incoming warnings are copied into
		// the data area before the command runs, so the command can read them from inputData.
		propagateCobolFieldsToJavaProps(inputData, data.getStatus());
		CobolToJavaGatewayCommand command = new CobolToJavaGatewayCommand(inputData);
		CobolDataMemoryArea resultData = CommandRunnerHolder.invoke(command);
		// A runner may hand back a different data area than it was given, for example a remote
		// one. When it does, each copybook is copied back into the buffers that Cobol owns,
		// because Cobol only sees those. When the same instance comes back, the buffers were
		// already changed in place and nothing is copied.
		if (resultData != inputData) {
			int max = resultData.getCopybookCount();
			for (int i = 0; i < max; i++) {
				CobolByteBuffer localBuffer = inputData.getCopybook(i);
				CobolByteBuffer remoteBuffer = resultData.getCopybook(i);
				localBuffer.updateFrom(remoteBuffer);
			}
		}
		// Only the first character of the return code is checked, and 'E' marks an error. The
		// error status and message are written before the sequence and warnings are propagated. So
		// the sequence written afterwards from the result is the final value at offset 10.
		if (resultData.getReturnCode().charAt(0) == 'E') {
			CobolByteBuffer statusCopybookBuffer = data.getStatus().getStatusCopybookBuffer();
			updateStatusToError(statusCopybookBuffer);
			CobolByteBuffer messageCopybookBuffer = data.getStatus().getMessageCopybookBuffer();
			updateMessage(messageCopybookBuffer);
		}
		propagateJavaPropsToCobolFields(resultData, data.getStatus());
	}

	/**
	 * Failures are logged and not thrown, because the error status has already been written by the
	 * caller.
	 */
	private static void updateMessage(CobolByteBuffer messageCopybookBuffer) {
		try {
			UpdateZMSGNWithErrorCommand command = new UpdateZMSGNWithErrorCommand(messageCopybookBuffer);
			CobolByteBuffer resultBuffer = CommandRunnerHolder.invoke(command);
			messageCopybookBuffer.updateFrom(resultBuffer);
		} catch (Throwable e) {
			logError("Updating message copybook bytes", e);
		}
	}

	private static void updateStatusToError(CobolByteBuffer statusCopybookBuffer) {
		statusCopybookBuffer.position(STATUS_OFFSET_IN_ZSTAT);
		statusCopybookBuffer.writeASCIIString("E", 1);
	}

	private static void logError(String action, Throwable e) {
		// This method never throws. If logging itself fails, the stack trace is printed to the
		// console as a last resort.
		try {
			logger.fatal("An exception was thrown from a Cobol->Java call. "
				+ "Exceptions are not expected to reach this point: " + action, e);
		} catch (Throwable e1) {
			e1.printStackTrace(); // ensure that something is output to the console, if possible
		}
	}

	/**
	 * Executes a SELECT INTO SQL statement via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#unsafeSelectSingleRow}
	 *
	 * @see NewCobolSQLHelper#unsafeSelectSingleRow
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void selectSingleRow(long address, long length) {
		// The area stays null if its constructor throws. This tells logSQLError whether there is a
		// common area to mark with the error.
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length);
			NewCobolSQLHelper.unsafeSelectSingleRow(sqlArea);
		} catch (Throwable e) {
			logSQLError("selecting single row", e, sqlArea);
		}
	}

	/**
	 * Executes an SQL UPDATE statement via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#sqlUpdate}
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void sqlUpdate(long address, long length) {
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length);
			NewCobolSQLHelper.sqlUpdate(sqlArea);
		} catch (Throwable e) {
			logSQLError("update", e, sqlArea);
		}
	}

	/**
	 * Executes an SQL INSERT statement via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#sqlInsert}
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void sqlInsert(long address, long length) {
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length);
			NewCobolSQLHelper.sqlInsert(sqlArea);
		} catch (Throwable e) {
			logSQLError("insert", e, sqlArea);
		}
	}

	/**
	 * Executes an SQL DELETE statement via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#sqlDelete}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void sqlDelete(long address, long length) {
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length);
			NewCobolSQLHelper.sqlDelete(sqlArea);
		} catch (Throwable e) {
			logSQLError("delete", e, sqlArea);
		}
	}

	/**
	 * Open an SQL cursor via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#sqlOpenCursor}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static Object sqlOpenCursor(long address, long length) {
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length);
			// The cursor client is returned to Cobol as an untyped Object. Null is returned when
			// the area or the cursor could not be created.
			NewCobolSQLClient client = NewCobolSQLHelper.sqlOpenCursor(sqlArea);
			return client;
		} catch (Throwable e) {
			logSQLError("open cursor", e, sqlArea);
		}
		return null;
	}

	/**
	 * Executes a dynamic SQL statement via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#sqlExecuteDynamic}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void sqlExecuteDynamic(long address, long length) {
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length, true);
			NewCobolSQLHelper.sqlExecuteDynamic(sqlArea);
		} catch (Throwable e) {
			logSQLError("execute dynamic SQL", e, sqlArea);
		}
	}

	/**
	 * Creates a dynamic SQL Cursor via the NewCobolSQLHelper class.
	 * Creates an instance of {@link CobolJavaSQLArea}, and if this succeeds calls {@link NewCobolSQLHelper#sqlOpenDynamicCursor}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static Object sqlOpenDynamicCursor(long address, long length) {
		CobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new CobolJavaSQLArea(address, length, true);
			NewCobolSQLClient client = NewCobolSQLHelper.sqlOpenDynamicCursor(sqlArea);
			return client;
		} catch (Throwable e) {
			logSQLError("open dynamic cursor", e, sqlArea);
		}
		return null;
	}

	/**
	 * @param action the action taking place.
	 * @param throwable the error that occurred.
	 * @param sqlArea the common area, possibly null
	 */
	private static void logSQLError(String action, Throwable throwable, CobolJavaSQLArea sqlArea) {
		String description = "Error during operation '" + action + "'";
		// Without an area there is neither a program or SQL name to report nor a common area to
		// set, so the error is only logged.
		if (sqlArea == null) {
            logger.error(description + ": Unknown program and sql name because SQL Area is null", throwable);
			logError("Cannot update SQL common area (it is null) with error '" + description + "'", throwable);
			return;
		}
		String sqlAreaString;
		try {
			// If building the area's description fails, the original error is still logged with a
			// short substitute text.
			sqlAreaString = sqlArea.logString(action);
		} catch (Throwable t) {
			sqlAreaString = "Unable to get sql area information:" + t.getMessage();
		}
		logger.error("SQL Error from program " + sqlArea.getProgramName() + " and SQL " + sqlArea.getSqlName() + ": "
				+ description + "\n" + sqlAreaString, throwable);
		try {
			// Setting SQL code 99997 and the error description in the common area is how the
			// calling Cobol program learns that the operation failed, because no exception is
			// passed back to it.
			sqlArea.getCommonArea().setSQLCode(99997L);
			sqlArea.getCommonArea().setErrorMessage(description);
		} catch (Exception e) {
			logError("Cannot update SQL common area with error '" + description + "'", e);
		}
	}
	
	/**
	 * @param action the action taking place.
	 * @param throwable the error that occurred.
	 * @param sqlArea the common area, possibly null
	 */
	private static void logSQLError(String action, Throwable throwable, NewCobolJavaSQLArea sqlArea) {
		String description = "Error during operation '" + action + "'";
		if (sqlArea == null) {
			logger.error(description + ": Unknown program and sql name because SQL Area is null", throwable);
			logError("Cannot update SQL common area (it is null) with error '" + description + "'", throwable);
			return;
		}
		String sqlAreaString;
		try {
			sqlAreaString = sqlArea.logString(action);
		} catch (Throwable t) {
			sqlAreaString = "Unable to get sql area information:" + t.getMessage();
		}
		logger.error("SQL Error from program " + sqlArea.getProgramName() + " and SQL " + sqlArea.getSqlName() + ": "
				+ description + "\n" + sqlAreaString, throwable);
		try {
			sqlArea.getCommonArea().setSQLCode(99997L);
			sqlArea.getCommonArea().setErrorMessage(description);
		} catch (Exception e) {
			logError("Cannot update SQL common area with error '" + description + "'", e);
		}
	}

	/**
	 * Returns an instance of CobolSQLProcess.
	 * @return The CobolSQLProcess
	 */
	public static AbstractCobolSQLProcess newCobolSQLProcess() {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("newCobolSQLProcess");
			}
			// A remote command runner gets a remote SQL process, and otherwise a local
			// CobolSQLProcess is created. Null is returned to Cobol on failure.
			if (CommandRunnerHolder.isRemoteRunner()) {
				return RemoteCobolSQLProcess.newInstance();
			} else {
				return new CobolSQLProcess();
			}
		} catch (Throwable e) {
			logError("Creating new Cobol SQL Process", e);
			return null;
		}
	}

	/**
	 * This is called when a Java exception is thrown into Cobol code.
	 * @param exceptionThrownIntoCobol the Java exception
	 */
	public static void handleUntrappedJavaException(Object exceptionThrownIntoCobol) {
		// The argument is cast to Throwable, so any other object passed here fails the cast.
		logger.error(
			"A Java exception was thrown into calling COBOL code.  This should not happen "
			+ "as all call points should be wrapped with try/catch blocks.",
			(Throwable) exceptionThrownIntoCobol);
	}

	/**
	 * An empty method; calling it does nothing beyond loading the class.
	 */
	public static void touch() {
	}

	/**
	 * Executes a SELECT INTO SQL statement via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#unsafeSelectSingleRow}
	 *
	 * @see CobolSQLHelper#unsafeSelectSingleRow
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void execSelectSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length);
            CobolSQLHelper.unsafeSelectSingleRow(sqlArea);
		} catch (Throwable e) {
			logSQLError("selecting single row", e, sqlArea);
		}
	}

	/**
	 * Executes an SQL UPDATE statement via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlUpdate}
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void execUpdateSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length);
			CobolSQLHelper.sqlUpdate(sqlArea);
		} catch (Throwable e) {
			logSQLError("update", e, sqlArea);
		}
	}

	/**
	 * Executes a set of intercepted SQL DMLs via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlExecuteBatch}
	 * @param address The start of the memory to copy which contains the intercepted SQL DMLs
	 * @param length The length of the memory area passed in
	 */
	public static void execBatchSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length);
			CobolSQLHelper.sqlExecuteBatch(sqlArea);
		} catch (Throwable e) {
			logSQLError("update", e, sqlArea);
		}
	}
	/**
	 * Executes an SQL INSERT statement via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlInsert}
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void execInsertSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length);
			CobolSQLHelper.sqlInsert(sqlArea);
		} catch (Throwable e) {
			logSQLError("insert", e, sqlArea);
		}
	}

	/**
	 * Executes an SQL DELETE statement via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlDelete}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void execDeleteSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length);
			CobolSQLHelper.sqlDelete(sqlArea);
		} catch (Throwable e) {
			logSQLError("delete", e, sqlArea);
		}
	}

	/**
	 * Executes a dynamic SQL statement via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlExecuteDynamic}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static void execDynamicExecuteSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length, true);
			CobolSQLHelper.sqlExecuteDynamic(sqlArea);
		} catch (Throwable e) {
			logSQLError("execute dynamic SQL", e, sqlArea);
		}
	}

	/**
	 * Open an SQL cursor via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlOpenCursor}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static Object execOpenCursorSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length);
			CobolSQLClient client = CobolSQLHelper.sqlOpenCursor(sqlArea);
			return client;
		} catch (Throwable e) {
			logSQLError("open cursor", e, sqlArea);
		}
		return null;
	}

	/**
	 * Creates a dynamic SQL Cursor via the CobolSQLHelper class.
	 * Creates an instance of {@link NewCobolJavaSQLArea}, and if this succeeds calls {@link CobolSQLHelper#sqlOpenDynamicCursor}
	 *
	 * @param address The start of the memory to copy which contains the infomation about the sql to execute
	 * @param length The length of the memory area passed in
	 */
	public static Object execDynamicOpenCursorSql(long address, long length) {
		NewCobolJavaSQLArea sqlArea = null;
		try {
			sqlArea = new NewCobolJavaSQLArea(address, length, true);
			CobolSQLClient client = CobolSQLHelper.sqlOpenDynamicCursor(sqlArea);
			return client;
		} catch (Throwable e) {
			logSQLError("open dynamic cursor", e, sqlArea);
		}
		return null;
	}
	/**
	 * Populate the params on the Java Data with the status of the copybook.
	 */
	private static void propagateCobolFieldsToJavaProps(CobolDataMemoryArea data, CobolStatusMemoryArea status) {
		CobolByteBuffer statusCopybookBuffer = status.getStatusCopybookBuffer();
		statusCopybookBuffer.position(IGNORE_WARN_FLG_OFFSET);
		String ignoreWarning = statusCopybookBuffer.readASCIIString(IGNORE_WARN_FLG_SIZE);
		// A blank flag leaves the data area's ignore-warnings setting as it is. "Y" or "y" sets it
		// to true, and any other non-blank value sets it to false.
		if (ignoreWarning.trim().length() > 0) {
			data.setIgnoreWarnings(ignoreWarning.equalsIgnoreCase("Y"));
		}

		// The position is reset to zero so that later readers and writers of the shared copybook
		// start from the beginning.
		statusCopybookBuffer.rewind();

		CobolByteBuffer messageCopybookBuffer = status.getMessageCopybookBuffer();

		storeSeqInData(data, messageCopybookBuffer);
		storeWarningsInData(data, messageCopybookBuffer);

	}

	/**
	 * Populate the params on the status of the copybook with the Java Data.
	 */
	private static void propagateJavaPropsToCobolFields(CobolDataMemoryArea result, CobolStatusMemoryArea status) {
		CobolByteBuffer statusCopybookBuffer = status.getStatusCopybookBuffer();
		statusCopybookBuffer.position(IGNORE_WARN_FLG_OFFSET);

		// The flag is always written back as "Y" or "N", so a flag that came in blank comes back
		// as "N" when warnings are not ignored.
		String warnFlag = (result.getIngoreWarnings() ? "Y" : "N");
		statusCopybookBuffer.writeASCIIString(warnFlag, IGNORE_WARN_FLG_SIZE);

		statusCopybookBuffer.rewind();

		CobolByteBuffer messageCopybookBuffer = status.getMessageCopybookBuffer();
		updateMsgCopybook(result, messageCopybookBuffer);

	}

	private static void storeSeqInData(CobolDataMemoryArea data, CobolByteBuffer msgBuffer) {
		try {
			// The position is reset to zero only after a successful read. A failure is logged and
			// leaves the data area's sequence unset.
			msgBuffer.position(MSG_SEQ_OFFSET);
			BigInteger msgSeq = msgBuffer.readS9BigInteger("MESSAGE-SEQ", MSG_SEQ_SIZE);
			msgBuffer.rewind();
			data.setMessageSequence(msgSeq);
		} catch (Throwable e) {
			logError("Storing message  sequence in Cobol data area", e);
		}
	}

	private static void storeWarningsInData(CobolDataMemoryArea data, CobolByteBuffer msgBuffer) {
		// The whole ZMSGN copybook is parsed so its warning group can be turned into ServerMessage
		// objects. A failure is logged and leaves the data area's warnings as they were.
		CobolCopybookCICZMSGN msgn = new CobolCopybookCICZMSGN();
		try {
			msgn.readFrom(msgBuffer);
			msgBuffer.rewind();
			populateWarnings(data, msgn);
		} catch (Throwable e) {
			logError("Storing warnings  in Cobol data area", e);
		}

	}

	private static void updateMsgCopybook(CobolDataMemoryArea result, CobolByteBuffer msgBuffer) {

		BigInteger msgSeq = result.getMessageSequence();

		try {
			// The sequence from the result is written back to offset 10. A failure is logged and
			// does not stop the warnings from being updated.
			msgBuffer.position(MSG_SEQ_OFFSET);
			msgBuffer.writeS9Integer(msgSeq, MSG_SEQ_SIZE);
			msgBuffer.rewind();
		} catch (Throwable e) {
			logError("Updating message copybook sequence", e);
		}

		@SuppressWarnings("unchecked")
		ArrayList<ServerMessage> warnings = (ArrayList<ServerMessage>) result.getWarnings();

		// A null or empty warning list leaves the warning part of the message copybook as it is.
		if (warnings != null && warnings.size() > 0) {
			try {
				UpdateZMSGNWithWarningCommand command = new UpdateZMSGNWithWarningCommand(msgBuffer, warnings);
				CobolByteBuffer resultBuffer = CommandRunnerHolder.invoke(command);
				msgBuffer.updateFrom(resultBuffer);
			} catch (Throwable e) {
				logError("Updating message copybook bytes", e);
			}
		}

	}

	/**
	 * Starts an SQL trace with the trace file identifier sqltrace_22.
	 */
	public static void startSqlTrace() {
		logger.info("Starting SQL Trace");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		// The statements use Oracle ALTER SESSION syntax. SQL errors are logged and not thrown,
		// and the statement is always closed in the finally block.
		session.doWork(new ConnectionWork() {
			@Override
			public void execute(Connection connection) throws SQLException {
				Statement statement = null;
				try {
					statement = connection.createStatement();
					// Tracing is switched on first, then the trace file identifier is set to
					// sqltrace_22.
					statement.executeUpdate("ALTER SESSION SET sql_trace = true");
					statement.executeUpdate("ALTER SESSION SET tracefile_identifier = sqltrace_22");
				} catch (SQLException e) {
					logger.error("Unable to start trace", e);
				} finally {
					if (statement != null) {
						try {
							statement.close();
						} catch (SQLException e) {
							logger.error("Unexpected SQLException", e);
						}
					}
				}
			}
		});
	}

	/**
	 * Ends the SQL trace.
	 */
	public static void endSqlTrace() {
		logger.info("Ending SQL Trace");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		// This undoes startSqlTrace on the session's current connection. Failures are only logged.
		session.doWork(new ConnectionWork() {
			@Override
			public void execute(Connection connection) throws SQLException {
				Statement statement = null;
				try {
					statement = connection.createStatement();
					statement.executeUpdate("ALTER SESSION SET sql_trace = false");
				} catch (SQLException e) {
					logger.error("Unable to end trace", e);
				} finally {
					if (statement != null) {
						try {
							statement.close();
						} catch (SQLException e) {
							logger.error("Unexpected SQLException", e);
						}
					}
				}
			}
		});
	}

	/**
	 * This builds one ServerMessage per warning row, including its parameters, program, table and
	 * field names, and primary keys.
	 */
	private static void populateWarnings(CobolDataMemoryArea data, CobolCopybookCICZMSGN cobolCopybookCICZMSGN) {
		List<ServerMessage> warnings = new ArrayList<ServerMessage>();
		// The loop is bounded by the warning count field, not by the declared size of the
		// collection.
		int max = cobolCopybookCICZMSGN.get_WARNING_GROUP().get_WARNING_COLL_CNT().intValue();
		for (int i = 0; i < max; i++) {
			CobolCopybookCICZMSGN.WARNING_GROUP.WARNING_COLL_Row messageContainer = cobolCopybookCICZMSGN.get_WARNING_GROUP().get_WARNING_COLL().getArrayElement(i);
			BigInteger msgCat = messageContainer.get_WARNING_CAT_NBR();
			BigInteger msgNum = messageContainer.get_WARNING_NBR();

			// Fields are looked up by name through the generic container accessors, so these
			// strings must match the copybook's field names exactly.
			String parmCountName = "WARNING_PARM_CNT";
			String parmCollectionName = "WARNING_PARM_COLL";
			String parmValueName = "WARNING_PARM";
			String parmTypeName = "WRN_PARM_TYP_FLG";
			
			ServerMessage message = buildMessage(messageContainer, msgCat, msgNum, parmCountName, parmCollectionName, parmValueName, parmTypeName);

			message.setProgramName(messageContainer.get_WARNING_PROGRAM_NAME());
			message.setTableName(messageContainer.get_WARNING_TBL_NAME());
			message.setFieldName(messageContainer.get_WARNING_FLD_NAME());
			

			String pkCountName = "WARNING_PK_CNT";
			String pkCollectionName = "WARNING_PK_COLL";
			String pkNameName = "WARNING_PK_NAME";
			String pkValueName = "WARNING_PK_VAL";

			addPKCollection(message, messageContainer, pkCountName, pkCollectionName, pkNameName, pkValueName);


			warnings.add(message);
		}
		// Warnings are only set when at least one exists. Otherwise whatever the data area already
		// held stays.
		if (!warnings.isEmpty()) {
			data.setWarnings(warnings);
		}
	}

	/**
	 * This reads the parameter values and type flags from the named collection and builds the
	 * message through a command.
	 */
	private static ServerMessage buildMessage(CobolFieldContainerField messageContainer, 
			BigInteger msgCat,
			BigInteger msgNum,
			String parmCountName,
			String parmCollectionName,
			String parmValueName,
			String parmTypeName) {
		List<String> paramValues = new ArrayList<String>();
		List<String> messageParameterTypesList = new ArrayList<String>();
		BigInteger parmCountBigInteger = messageContainer.getPic9FieldValue(parmCountName);
		// A null parameter count is treated as zero.
		int parmCount = (parmCountBigInteger == null ? 0 : parmCountBigInteger.intValue());
		CobolArray parms = (CobolArray) messageContainer.getCobolField(parmCollectionName);
		// Values and types are appended together, so index j in both lists refers to the same
		// parameter.
		for (int j = 0; j < parmCount; j++) {
			CobolArrayRow row = parms.getArrayElement(j);
			String messageParmString = row.getPicXFieldValue(parmValueName);
			paramValues.add(messageParmString);
			String messageParmTypeString = row.getPicXFieldValue(parmTypeName);
			messageParameterTypesList.add(messageParmTypeString);
		}

		// This stays null when building the message fails; the failure is logged, not thrown.
		ServerMessage message = null;
		try {
			logger.debug("Building message with category: " + msgCat + " message number: " + msgNum);
			BuildMessageCommand command = new BuildMessageCommand(msgCat, msgNum, paramValues, messageParameterTypesList);
			message = CommandRunnerHolder.invoke(command);
		} catch (Throwable e) {
			logError("Cannot build message with category: " + msgCat + " message number: " + msgNum, e);
		}
		return message;
	}

	/**
	 * The new map is passed to the message before it is filled.
	 */
	private static void addPKCollection(ServerMessage message, CobolFieldContainerField pkGroup, String pkCountName, String pkCollectionName, String pkNameName, String pkValueName) {
		BigInteger pkCountBigInteger = pkGroup.getPic9FieldValue(pkCountName);
		// A null primary key count is treated as zero.
		int pkCount = (pkCountBigInteger == null ? 0 : pkCountBigInteger.intValue());
		Map<String, String> pkMap = new HashMap<String, String>();
		message.setPrimeKeys(pkMap);
		CobolArray pkCollectionArray = (CobolArray) pkGroup.getCobolField(pkCollectionName);
		for (int i = 0; i < pkCount; i++) {
			CobolArrayRow row = pkCollectionArray.getArrayElement(i);
			String pkName = row.getPicXFieldValue(pkNameName);
			String pdValue = row.getPicXFieldValue(pkValueName);
			// Key names are trimmed and hyphens become underscores, for example "ACCT-ID " becomes
			// "ACCT_ID". Values are only trimmed. A repeated key name overwrites the earlier
			// value.
			pkMap.put(pkName.trim().replaceAll("-", "_"), pdValue.trim());
		}
	}

}
