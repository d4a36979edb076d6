/*
 * Reads the run history of a database scheduler job and fills the returned data element with the
 * job's status, start time and duration, plus one STEPS entry per step for chain jobs. read passes
 * the qualified job name to getJobDetails. That method first checks the job through F1-DBMSJOB.
 * For a chain, it maps each step to a batch code through F1-DBMSCHAIN and F1-DBMSPROGRAM, and may
 * add still-running steps from ALL_SCHEDULER_RUNNING_JOBS. It then reads the newest row of
 * ALL_SCHEDULER_JOB_RUN_DETAILS, where a non-blank ADDITIONAL_INFO sends it to getChainDetails for
 * the step rows. Step error text is parsed into readable messages, and every statement is closed
 * in a finally block.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This business service will retrieve the job details of any DBMS Scheduler job.
 * 
 * @see com.norritec.base.domain.batch.dbmsScheduler.DBMSGetJobDetails_Gen
 */
public class DBMSGetJobDetails extends DBMSGetJobDetails_Gen {
	private static final Logger logger = LoggerFactory.getLogger(DBMSGetJobDetails.class);
	/**
	 * Anchored at the start, allowing leading whitespace; group 1 is the digits after ORA- and
	 * group 2 the rest of the text, so "ORA-12345: sample text" yields "12345" and "sample text".
	 */
	private static final Pattern ERROR_PATTERN = Pattern.compile("^\\s*ORA-(\\d+):\\s*(.+)");
	/**
	 * Group 1 is the text between the quotes after REASON=; the greedy .+ runs to the last quote
	 * on the line.
	 */
	private static final Pattern ERROR_REASON_PATTERN = Pattern.compile("^\\s*REASON=\\s*\"(.+)\"");
	/**
	 * Groups 3 and 4 carry the run and rerun numbers; with find and a leading (.*) the marker may
	 * sit anywhere, so "x BatchRunDetails BatchCode:ABC RunNumber:12 RerunNumber:1" gives 12 and
	 * 1.
	 */
	private static final Pattern BATCH_RUN_PATTERN = Pattern
			.compile("(.*)BatchRunDetails BatchCode:(.*) RunNumber:(\\d+) RerunNumber:(\\d+)");
	/**
	 * These two error numbers get the fixed messages below instead of the database text in
	 * getErrorMessage.
	 */
	private static final String ERROR_06550 = "06550";
	private static final String ERROR_01841 = "01841";
	private static final String PL_SQL_ERROR_MESSAGE = "PL/SQL Error occured.";
	private static final String DATE_ERROR_MESSAGE = "The date must be in YYYY-MM-DD format and (full) year must be between -4713 and +9999, and not be 0.";
	private static final String UNSUPPORTED_ERROR = "Unsupported error occurred. Please check the logs for more details.";
	private static final String SPACE_CHAR = " ";
	
	/**
	 * Gets data element for Job name in page header.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement dataElement = new DataElement();
		// The result must have the form OWNER.NAME, because getJobDetails splits it on the dot and
		// uses index 0 as the owner and index 1 as the job name.
		String jobName = DBMSHelper.getQaulifiedName(
				pageHeader.get(DBMSGetJobDetails_Gen.STRUCTURE.HEADER.JOB_NAME));
		// Unboxed into the primitive boolean parameter of getJobDetails.
		Boolean isRunning = pageHeader.get(DBMSGetJobDetails_Gen.STRUCTURE.HEADER.F1_IS_IN_PROGRESS_SW).value();
		
		getJobDetails(jobName, dataElement, isRunning);
		
		return dataElement;
	}
	
	/**
	 * Retrieves job details for the specified job. 
	 * @param jobName
	 * @param dataElement
	 * @param isRunning 
	 */
	private void getJobDetails(String jobName, DataElement dataElement, boolean isRunning) {
		// Validate the job name and retrieves the CHAIN_NAME and PROGRAM_NAME
		Map<String, String> jobInfoMap = validateJob(jobName);
		// validateJob stores "" in place of null, so both values are non-null here.
		String chainName = jobInfoMap.get("CHAIN_NAME");
		String programName = jobInfoMap.get("PROGRAM_NAME");
		// Map for Step Names to corresponding BATCH_CODE in case of Chain Details
		HashMap<String, String> stepToBatchCodeMap = null;
		boolean hasRunningSteps = false;
		// Only chain jobs build the step map; for program jobs it stays null, which also turns off
		// the running-steps branch below.
		if (!StringUtilities.isBlankOrNull(chainName)) {
			// Build the stepToBatchCodeMap for the given chain name 
			stepToBatchCodeMap = getStepToBatchCodeMap(chainName);
		}
		// Split the Job Name to get the owner and the actual job name
		String[] names = jobName.split("\\.");
		dataElement.put(STRUCTURE.JOB_NAME, names[1]);
		
		ItemList<DataElement> stepsList = null;
		if(isRunning && (stepToBatchCodeMap != null)) {
			// Keys come from a HashMap, so the running entries are added in no fixed order.
			Map<String, String> stepDurationMap = getRunningStepsRunDurationMap(names);
			stepsList = dataElement.newList(STRUCTURE.list_STEPS.name);
			for(String step: stepDurationMap.keySet()) {
				DataElement newElement = stepsList.newDataElement();
				newElement.put(STRUCTURE.list_STEPS.STEP_NAME, step);
				newElement.put(STRUCTURE.list_STEPS.JOB_STATUS, "RUNNING");
				newElement.put(STRUCTURE.list_STEPS.RUN_DURATION, stepDurationMap.get(step));
				// A running step that is missing from the chain map gets a null batch code.
				String batchCode = stepToBatchCodeMap.get(step);
				newElement.put(STRUCTURE.list_STEPS.BATCH_CD, batchCode);
				// Zero defaults, which populateBatchRunInfo replaces when it finds a matching
				// batch job row.
				newElement.put(STRUCTURE.list_STEPS.BATCH_NBR, 0L); 
				newElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, 0L);
				populateBatchRunInfo(newElement, batchCode);
				if(!hasRunningSteps) {
					hasRunningSteps = true;
				}
			}
			// Later writes may replace this status, for example from the END row in
			// getChainDetails.
			dataElement.put(STRUCTURE.JOB_STATUS, "RUNNING");
		}
		
		StringBuffer sqlBuffer = new StringBuffer();
		// The TO_CHAR expressions double as the result column keys read later, so any change here
		// must be matched in the getString calls.
		sqlBuffer.append("SELECT JOB_SUBNAME, STATUS, TO_CHAR(ACTUAL_START_DATE), TO_CHAR(RUN_DURATION), ADDITIONAL_INFO, ERRORS");
		sqlBuffer.append(" from ALL_SCHEDULER_JOB_RUN_DETAILS WHERE JOB_NAME=");
		sqlBuffer.append(" :name AND OWNER= :owner");
		
		if(isRunning && hasRunningSteps) {
			// When running steps were found, the history is narrowed to the log rows of the steps
			// in the running chain.
			sqlBuffer.append(" AND LOG_ID IN (SELECT STEP_JOB_LOG_ID FROM ALL_SCHEDULER_RUNNING_CHAINS WHERE JOB_NAME=:jobname)");
		}
		// Newest first, so executeSQLSelectFirstRow returns the latest run.
		sqlBuffer.append(" ORDER BY LOG_DATE DESC");
		FrameworkPreparedStatement statement = null;
		SQLResultRow results = null;
		
		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobDetails getJobDetails()");
			statement.bindString("name", names[1], "JOB_NAME");
			statement.bindString("owner", names[0], null);
			if(isRunning && hasRunningSteps) {
				statement.bindString("jobname", names[1], "JOB_NAME");
			}
			results = DBMSHelper.executeSQLSelectFirstRow(statement);
		} finally {
			if (statement != null) {
				statement.close();
			}
		}
		// With no history row, only JOB_NAME and any running steps are filled in.
		if (results != null) {
			String info = results.getString("ADDITIONAL_INFO");
			if (!StringUtilities.isBlankOrNull(info)) {
				// Check if the job is chain type 
				// ADDITIONAL_INFO will be null in case of non-chain type job. 
				info = getUpdatedInfo(info);
				dataElement.put(STRUCTURE.CHAIN_NAME, chainName);
				// Retrieve the Chain Details for the above found CHAIN Name
				getChainDetails(names, info, dataElement, stepToBatchCodeMap, stepsList);
			} else {
				dataElement.put(STRUCTURE.JOB_STATUS, results.getString("STATUS"));
				dataElement.put(STRUCTURE.PROGRAM_NAME, programName);
				dataElement.put(STRUCTURE.RUN_START_DATE, getDateTimeObjFrom(results.getString("TO_CHAR(ACTUAL_START_DATE)")));
				dataElement.put(STRUCTURE.RUN_DURATION, results.getString("TO_CHAR(RUN_DURATION)"));
			}
		}

	}
	
	/**
	 * Returns the text before the first comma, for example "A=1,B=2" becomes "A=1"; text with no
	 * comma comes back unchanged.
	 */
	private String getUpdatedInfo(String info) {
		String updatedInfo = info;
		String[] infoArray = info.split(",");
		if (infoArray.length == 1) {
			return updatedInfo;
        }
		String chainLogInfo = infoArray[0];
		updatedInfo = chainLogInfo;
		
		return updatedInfo;
	}
	
	private DateTime getDateTimeObjFrom(String dateTimeString) {
		//DateString will be in the format 07-JUL-18 03.14.42.269117 PM -04:00
		String[] dateTimeParts = dateTimeString.split(SPACE_CHAR);
		String finalDateTime = dateTimeParts[0] + SPACE_CHAR + dateTimeParts[1].substring(0, 12) + SPACE_CHAR + dateTimeParts[2];
		DateTime dateTime = null;
		try {
			dateTime = DateTime.fromString(finalDateTime, new DateFormat("dd-MMM-yy hh.mm.ss.SSS a"));
		} catch (DateFormatParseException e) {
			logger.error("Unknown error found: " + e.getMessage());
		}
		
		return dateTime;
	}
	
	/**
	 * Lists every run row whose ADDITIONAL_INFO starts with the chain prefix, newest start first,
	 * appending to the running-steps list when one exists.
	 */
	private void getChainDetails(String[] names, String info, DataElement dataElement, Map<String, String> stepToBatchCodeMap, ItemList<DataElement> stepsList) {
		FrameworkPreparedStatement statement = null;
		QueryIterator<SQLResultRow> iterator = null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SELECT JOB_SUBNAME, STATUS, TO_CHAR(ACTUAL_START_DATE), TO_CHAR(RUN_DURATION), ADDITIONAL_INFO, OUTPUT");
		sqlBuffer.append(" from ALL_SCHEDULER_JOB_RUN_DETAILS WHERE JOB_NAME=");
		sqlBuffer.append(":name AND OWNER=:owner AND ADDITIONAL_INFO LIKE :info");
		sqlBuffer.append(" ORDER BY ACTUAL_START_DATE DESC");
		
		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobDetails getChainDetails()");
			statement.bindString("name", names[1], "JOB_NAME");
			statement.bindString("owner", names[0], null);
			// Prefix match; any % or _ inside info also acts as a LIKE wildcard.
			statement.bindString("info", info + "%", null);
			iterator = DBMSHelper.getQueryIterator(statement);
			if (iterator.hasNext()) {
				// A list is created only when rows exist and no running-steps list was passed in.
				if (stepsList == null) {
					stepsList = dataElement.newList(STRUCTURE.list_STEPS.name);
				}
				while (iterator.hasNext()) {
					SQLResultRow results = iterator.next();
					String stepName = results.getString("JOB_SUBNAME");
					// A row with a blank subname is the chain's own row. It is shown as an END
					// step and also sets the job-level fields; since rows are walked newest first,
					// the last such row, the one with the oldest start, decides them.
					if (!StringUtilities.isBlankOrNull(stepName)) {
						DataElement newElement = stepsList.newDataElement();
						newElement.put(STRUCTURE.list_STEPS.STEP_NAME, stepName);
						newElement.put(STRUCTURE.list_STEPS.JOB_STATUS, results.getString("STATUS"));
						newElement.put(STRUCTURE.list_STEPS.RUN_DURATION, results.getString("TO_CHAR(RUN_DURATION)"));
						newElement.put(STRUCTURE.list_STEPS.DBMS_ERROR_DTL, getErrorDetails(results.getString("ADDITIONAL_INFO"), ERROR_PATTERN));
						newElement.put(STRUCTURE.list_STEPS.BATCH_CD, stepToBatchCodeMap.get(stepName));
						// Fills the batch run numbers only when OUTPUT holds the BatchRunDetails
						// marker.
						addBatchRunDetails(newElement, results.getString("OUTPUT"));
					} else {
						DataElement newElement = stepsList.newDataElement();
						newElement.put(STRUCTURE.list_STEPS.STEP_NAME, "END");
						newElement.put(STRUCTURE.list_STEPS.JOB_STATUS, results.getString("STATUS"));
						newElement.put(STRUCTURE.list_STEPS.RUN_DURATION, results.getString("TO_CHAR(RUN_DURATION)"));
						newElement.put(STRUCTURE.list_STEPS.DBMS_ERROR_DTL, getErrorDetails(results.getString("ADDITIONAL_INFO"), ERROR_PATTERN));
														
						dataElement.put(STRUCTURE.JOB_STATUS, results.getString("STATUS"));
						dataElement.put(STRUCTURE.RUN_START_DATE, getDateTimeObjFrom(results.getString("TO_CHAR(ACTUAL_START_DATE)")));
						dataElement.put(STRUCTURE.RUN_DURATION, results.getString("TO_CHAR(RUN_DURATION)"));
					}
				}
			}
		} finally {
			if (statement != null) {
				statement.close();
			}
			if (iterator != null) {
				iterator.close();
			}
		}
	}
	
	/**
	 * Maps each running step's subname to its elapsed time; a blank subname is skipped, which
	 * leaves out the job's own row.
	 */
	private Map<String, String> getRunningStepsRunDurationMap(String[] names) {
		Map<String, String> stepsMap = new HashMap<>();
		FrameworkPreparedStatement statement = null;
		QueryIterator<SQLResultRow> iterator = null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SELECT JOB_SUBNAME, TO_CHAR(ELAPSED_TIME) FROM ALL_SCHEDULER_RUNNING_JOBS");
		sqlBuffer.append(" WHERE OWNER=:owner AND JOB_NAME=:name");
		
		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "DBMSGetJobDetails getBatchCodesToCancel()");
			statement.bindString("owner", names[0], null);
			statement.bindString("name", names[1], "JOB_NAME");
			
			iterator = DBMSHelper.getQueryIterator(statement);
			while(iterator.hasNext()) {
				SQLResultRow row = iterator.next();
				String subName = row.getString("JOB_SUBNAME");
				if(!StringUtilities.isBlankOrNull(subName)) {
					stepsMap.put(subName, row.getString("TO_CHAR(ELAPSED_TIME)"));
				}
			}
		}finally {
			if(statement!=null) {
				statement.close();
			}
			if(iterator!=null) {
				iterator.close();
			}
		}
		return stepsMap;
	}
	
	/**
	 * Read the CHAIN using F1-DBMSCHAIN and build the Map of step name to BATCH_CODE 
	 * @param chainName
	 * @return
	 */
	private HashMap<String, String> getStepToBatchCodeMap(String chainName) {
		HashMap<String, String> map = new HashMap<String, String>();
		PageHeader header = new PageHeader();
		header.put("CHAIN_NAME", chainName);
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSCHAIN", header,
				SessionHolder.getSession().getRequestContext());
		String name = pageBody.getString("CHAIN_NAME");
		// Make sure that such chain exists
		if (StringUtilities.isBlankOrNull(name)) {
			// An unknown chain stops the whole read with an error.
			throw new ApplicationError(BatchMessages.doesNotExist(
					DbmsObjectTypeLookup.constants.DBMS_CHAIN.toLocalizedString(), chainName));
		}
		List<ListBody> steps = pageBody.getList(DBMSChain_Gen.STRUCTURE.list_STEPS.name).getList();
		for (ListBody step : steps) {
			// Ignore the step with name END
			if (step.getString("STEP_NAME").equalsIgnoreCase("end")) {
				continue;
			}
			String program = step.getString("PROGRAM_NAME");
			String batchCode = getBatchCodeFromProgram(program);
			if (batchCode != null) {
				// Removes every single quote from the stored batch code.
				batchCode = batchCode.replaceAll("'", "");
			}
			map.put(step.getString("STEP_NAME"), batchCode);
		}
		return map;
	}

	/**
	 * Throws when the program is unknown; otherwise returns the BATCH_CD value, which may be null.
	 */
	private String getBatchCodeFromProgram(String programName) {
		PageHeader header = new PageHeader();
		header.put("PROGRAM_NAME", programName);
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSPROGRAM", header,
				SessionHolder.getSession().getRequestContext());
		String name = pageBody.getString("PROGRAM_NAME");
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(BatchMessages.doesNotExist(
					DbmsObjectTypeLookup.constants.DBMS_PROGRAM.toLocalizedString(), programName));
		}
		return pageBody.getString("BATCH_CD");
	}

	/**
	 * Takes the matching batch job row with the highest BATCH_NBR; with no match, the zeros set by
	 * the caller stay.
	 */
	private void populateBatchRunInfo(DataElement stepElement, String batchCode) {
		FrameworkPreparedStatement statement = null;
		SQLResultRow resultRow = null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SELECT BATCH_NBR,BATCH_RERUN_NBR FROM CI_BATCH_JOB ");
		sqlBuffer.append(" WHERE BATCH_CD=:batchCode AND USER_ID='@@SCHD@@' AND BATCH_JOB_STAT_FLG='ST' ");
		sqlBuffer.append(" ORDER BY BATCH_NBR DESC");
		
		try {
			statement = (FrameworkPreparedStatement) SessionHolder.getSession()
					.createPreparedStatement(sqlBuffer.toString(), "populateBatchRunInfo()");
			statement.bindString("batchCode", batchCode, "BATCH_CD");
			resultRow = DBMSHelper.executeSQLSelectFirstRow(statement);
			if(resultRow!=null) {
				stepElement.put(STRUCTURE.list_STEPS.BATCH_NBR, resultRow.getInteger("BATCH_NBR"));
				stepElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, resultRow.getInteger("BATCH_RERUN_NBR"));
			}
		}finally {
			if(statement!=null) {
				statement.close();
			}
		}
	}
	
	/**
	 * Blank output, or output without the marker, leaves the step's batch numbers untouched.
	 */
	private void addBatchRunDetails(DataElement stepElement, String outputString) {
		if(!StringUtilities.isBlankOrNull(outputString)) {
			Matcher matcher = BATCH_RUN_PATTERN.matcher(outputString);
			if(matcher.find()) {
				stepElement.put(STRUCTURE.list_STEPS.BATCH_NBR, new BigInteger(matcher.group(3)));
				stepElement.put(STRUCTURE.list_STEPS.BATCH_RERUN_NBR, new BigInteger(matcher.group(4)));
			}
		}
		
	}

	/**
	 * Returns "" for empty info. Info starting with CHAIN_LOG_ID= takes its error from the third
	 * comma-separated token, and "" when there are fewer than three; any other info uses the first
	 * token.
	 */
	private String getErrorDetails(String info, Pattern errorPattern) {
		String errorMessage = "";
		
		if(isEmptyOrNull(info)) {
			return errorMessage;
		}
		
		String[] infoArray = info.split(",");
	
		if (info.startsWith("CHAIN_LOG_ID=")) {
			if (infoArray.length < 3)
				return errorMessage;
			errorMessage = getErrorMessage(infoArray[2], errorPattern);
		} else {
			errorMessage = getErrorMessage(infoArray[0], errorPattern);
		}
		
		return errorMessage;
	}
	
	private String getErrorMessage(String info, Pattern errorPattern) {
		// Stays the result when neither an ORA- pattern nor a REASON pattern matches.
		String errorMessage = UNSUPPORTED_ERROR;
		String errorNumber;
		Matcher matcher = errorPattern.matcher(info);
		
		if (matcher.find()) {
			logger.error("Error occured\r\n" + info);
			errorNumber = matcher.group(1);
			// Any other error number passes its own text through; 06550 maps to the PL/SQL message
			// and 01841 to the date message.
			if(!(errorNumber.equals(ERROR_06550) || errorNumber.equals(ERROR_01841))) {
				errorMessage = matcher.group(2);
			} else if (errorNumber.equals(ERROR_06550)) {
				errorMessage = PL_SQL_ERROR_MESSAGE;
			} else {
				errorMessage = DATE_ERROR_MESSAGE;
			}
		}else {
			// Falls back to the REASON="..." form, always using this fixed pattern whatever
			// pattern was passed in.
			matcher = ERROR_REASON_PATTERN.matcher(info);
			if(matcher.find()) {
				errorMessage = matcher.group(1);
			} else {
				logger.error("Unsupported error occurred\r\n "+info);
			}
		}
		return errorMessage;
	}
	
	
	/**
	 * Reads F1-DBMSJOB to get the CHAIN_NAME and PROGRAM for validating the job
	 * @param jobName
	 * @return map containing CHAIN_NAME and PROGRAM_NAME
	 */
	private Map<String, String> validateJob(String jobName) {
		PageHeader header = new PageHeader();
		header.put("JOB_NAME", jobName);
		PageBody pageBody = ServiceDispatcher.readItem("F1-DBMSJOB", header,
				SessionHolder.getSession().getRequestContext());
		String name = pageBody.getString("JOB_NAME");
		// A blank JOB_NAME in the response means the job was not found, and the read stops with an
		// error.
		if (StringUtilities.isBlankOrNull(name)) {
			throw new ApplicationError(BatchMessages.doesNotExist(
					DbmsObjectTypeLookup.constants.DBMS_JOB.toLocalizedString(), jobName));
		}
		Map<String, String> jobInfo = new HashMap<>();
		String chainName = pageBody.getString("CHAIN_NAME");
		jobInfo.put("CHAIN_NAME", (chainName == null) ? "" : chainName);
		String programName = pageBody.getString("PROGRAM_NAME");
		jobInfo.put("PROGRAM_NAME", (programName == null) ? "" : programName);
		return jobInfo;
	}
}
