/*
 * Builds server messages for the initial export batch from numbered message entries. Each static
 * method fills a fresh MessageParameters with its arguments in call order. It then asks one shared
 * MessageRepository, created on first use by getInstance, for the message with that number through
 * the inherited getMessage. Numbers 22108 to 22116 have named constants; the others are written
 * inline.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

public class MessageRepository extends CommonMessages {
	/**
	 * This shared instance backs every static method and stays null until getInstance is first
	 * called.
	 */
	private static MessageRepository instance; //NOPMD
	public static final int	BATCH_RUN_WITH_EXTRA_THREADS = 22108;
	public static final int	POSITIVE_RECORDS_IN_FILE_PARAMETER = 22109;
	public static final int	POSITIVE_PROCESS_LIMIT_PARAMETER = 22110;
	public static final int	INVALID_AUTOMATIC_BACKLOG_CLEARANCE_PARAMETER = 22111;
	public static final int	INVALID_RESTRICT_TO_DATE_PARAMETER = 22112;
	public static final int	INVALID_FIELD_IN_RESTRICT_TO_DATE_PARAMETER = 22113;
	public static final int	FIELD_DOES_NOT_EXIST_ON_PRIMARY_TABLE = 22114;
	public static final int	INVALID_DAYS_IN_RESTRICT_TO_DATE_PARAMETER = 22115;
	public static final int	INVALID_FIELD_TYPE_IN_RESTRICT_TO_DATE_PARAMETER = 22116;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * <P>
	 * Invalid file name prefix
	 */
	public static ServerMessage invalidFileNamePrefix() {
		MessageParameters params = new MessageParameters();
		// The parameter is the fixed text "fileNamePrefix" rather than a value from the caller, so
		// message 21033 always receives that text.
		params.addRawString("fileNamePrefix");

		return getInstance().getMessage(21033, params);
	}

	/**
	 * <P>
	 * Maintenance object is not eligible for generalised export.
	 */
	public static ServerMessage MoNotEligibleForGeneralisedExport(String moName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(moName);
		return getInstance().getMessage(22101, params);
	}

	/**
	 * <P>
	 * Export control status is already populated.
	 */
	public static ServerMessage ExportControlStatusAlreadyPopulated(String status) {
		MessageParameters params = new MessageParameters();
		params.addRawString(status);
		return getInstance().getMessage(22102, params);
	}
	
	/**
	 * Message 22100 receives the maintenance object name first and the field name second, in the
	 * order they are appended.
	 */
	public static ServerMessage fieldWithLogicalTimeZone(String moName, String fieldName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(moName);
		params.addRawString(fieldName);
		return getInstance().getMessage(22100, params);
	}

	public static ServerMessage InvalidBatchControlInMoOptions(String batchControl, MaintenanceObject_Id moId){
		MessageParameters params = new MessageParameters();
		params.addRawString(batchControl);
		// The id is passed as its trimmed string value rather than as the id object.
		params.addRawString(moId.getTrimmedValue());

		return getInstance().getMessage(22107, params);
	}
    
    public static ServerMessage cannotRunWithMoreThreads(int threadCount){
        MessageParameters params = new MessageParameters();
        
        // The int thread count is converted to BigInteger, the type this parameter is added as.
        params.addBigInteger(BigInteger.valueOf(threadCount));

        return getInstance().getMessage(BATCH_RUN_WITH_EXTRA_THREADS, params);
    }

	/**
	 * Takes no arguments and still passes an empty parameter set, so the message is looked up with
	 * no substitutions.
	 */
	public static ServerMessage invalidRecordsInFileParameter() {
		MessageParameters params = new MessageParameters();
		return getInstance().getMessage(POSITIVE_RECORDS_IN_FILE_PARAMETER, params);
	}

	public static ServerMessage invalidProcessLimitParameter() {
		MessageParameters params = new MessageParameters();
		return getInstance().getMessage(POSITIVE_PROCESS_LIMIT_PARAMETER, params);
	}

	public static ServerMessage invalidAutomaticBacklogClearanceParameter() {
		MessageParameters params = new MessageParameters();
		return getInstance().getMessage(INVALID_AUTOMATIC_BACKLOG_CLEARANCE_PARAMETER, params);
	}

	/**
	 * Each restrict-to-date message of this form passes the caller's text as its only raw string.
	 */
	public static ServerMessage invalidRestrictToDateParameter(String param) {
		MessageParameters params = new MessageParameters();
		params.addRawString(param);
		return getInstance().getMessage(INVALID_RESTRICT_TO_DATE_PARAMETER, params);
	}

	public static ServerMessage invalidFieldInRestrictToDateParameter(String param) {
		MessageParameters params = new MessageParameters();
		params.addRawString(param);
		return getInstance().getMessage(INVALID_FIELD_IN_RESTRICT_TO_DATE_PARAMETER, params);
	}
	
	/**
	 * Both strings are appended in the order given, param1 then param2.
	 */
	public static ServerMessage fieldDoesNotExistOnPrimaryTable(String param1, String param2) {
		MessageParameters params = new MessageParameters();
		params.addRawString(param1);
		params.addRawString(param2);
		return getInstance().getMessage(FIELD_DOES_NOT_EXIST_ON_PRIMARY_TABLE, params);
	}

	public static ServerMessage invalidDaysInRestrictToDateParameter(String param) {
		MessageParameters params = new MessageParameters();
		params.addRawString(param);
		return getInstance().getMessage(INVALID_DAYS_IN_RESTRICT_TO_DATE_PARAMETER, params);
	}

	public static ServerMessage invalidFieldTypeInRestrictToDateParameter(String param1,
		String param2) {
		MessageParameters params = new MessageParameters();
		params.addRawString(param1);
		params.addRawString(param2);
		return getInstance().getMessage(INVALID_FIELD_TYPE_IN_RESTRICT_TO_DATE_PARAMETER, params);
	}
}
