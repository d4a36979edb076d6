/*
 * Derives run timing for a batch thread instance from message logs recorded against its batch
 * instance, and writes new message logs with their parameters. getRunDuration and
 * getInstanceStartDateTime read the time parameter of each start, restart or end log through
 * getStatisticalLoggedMessages and convert it with getDateTime. getStartEndMessages and
 * getLastMessage return the logs themselves, and getInstanceEndTime reads the last parameter of
 * the last one. Both queries accept two message sets: category 11002 with numbers 90001 to 90004,
 * and the older category and numbers held in the constants. logMessage takes the next message
 * sequence from the database and the session, creates the log, then attaches its non-blank
 * parameters.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageLog;
import com.norritec.base.domain.common.message.MessageLogParameter;
import com.norritec.base.domain.common.message.MessageLogParameter_DTO;
import com.norritec.base.domain.common.message.MessageLog_DTO;
import com.norritec.base.domain.common.message.MessageLog_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/** Implementation for BatchThreadInstance business entity */

public class BatchThreadInstance_Impl extends BatchThreadInstance_Gen {

	/**
	 * Category and message numbers of the older start, restart and end messages, matched alongside
	 * category 11002 and numbers 90001 to 90004 in both queries and in isStartTime and isEndTime.
	 */
	private  static final int OLD_MESSAGE_CATEGORY = 25;
	private  static final int OLD_NORMAL_END_THREAD = 12114;
	private  static final int OLD_ABNORMAL_END_THREAD = 12115;
	private  static final int OLD_START_OF_THREAD = 11913;
	private  static final int OLD_RESTART_OF_THREAD = 11914;
	
	/**
	 * Returns the statistics associated with this thread instance.
	 * @see com.norritec.base.domain.batch.batchRun.BatchThreadInstance#computeStatistics()
	 */
	@Override
	public StatisticsHelper computeStatistics() {
		// Each call starts from a new helper filled only from this entity.
		StatisticsHelper runStats = StatisticsHelper.Factory.newInstance();
		runStats.accumulateStatisticsFrom(thisEntity());
		return runStats;
	}
	
	/**
	 * True for the end numbers of both sets: 90003 and 90004, plus the two older end numbers. Only
	 * the number is checked, so the category filter has to come from the query that feeds it.
	 */
	private boolean isEndTime(int messageNumber){
		return messageNumber == 90003 ||
		messageNumber == 90004 ||
		messageNumber == OLD_NORMAL_END_THREAD ||
		messageNumber == OLD_ABNORMAL_END_THREAD;
	}
	
	/**
	 * Same check for start numbers: 90001, 90002 and the two older ones, so a restart counts as a
	 * start.
	 */
	private boolean isStartTime(int messageNumber){
		return messageNumber == 90001 ||
		messageNumber == 90002 ||
		messageNumber == OLD_START_OF_THREAD ||
		messageNumber == OLD_RESTART_OF_THREAD;
	}	
	
	/**
	 * Each row pairs a start, restart or end log of this batch instance with the one parameter
	 * holding its time: sequence 3 for a start, and sequence 2 for a restart or either end. Rows
	 * come back under the keys param and messageLog, which getRunDuration and
	 * getInstanceStartDateTime read; the query sets no ordering.
	 */
	private List<QueryResultRow> getStatisticalLoggedMessages() {
        Query query = createQuery("from MessageLogParameter param join param.id.messageLog messageLog where messageLog.id.batchInstance = :batchInstance and " +
				  " ((messageLog.message.id.messageCategory = :messageCategory and (" +
				  " (messageLog.message.id.messageNumber = :messageStart and param.id.messageParameterSequence = 3) or" +
				  " (messageLog.message.id.messageNumber = :messageRestart and param.id.messageParameterSequence = 2) or" +
				  " (messageLog.message.id.messageNumber = :messageEndNormal and param.id.messageParameterSequence = 2) or" +
				  " (messageLog.message.id.messageNumber = :messageEndAbnormal and param.id.messageParameterSequence = 2) )) or" +
				  " (messageLog.message.id.messageCategory = :oldMessageCategory and (" +
				  " (messageLog.message.id.messageNumber = :oldMessageStart and param.id.messageParameterSequence = 3) or" +
				  " (messageLog.message.id.messageNumber = :oldMessageRestart and param.id.messageParameterSequence = 2) or" +
				  " (messageLog.message.id.messageNumber = :oldMessageEndNormal and param.id.messageParameterSequence = 2) or" +
				  " (messageLog.message.id.messageNumber = :oldMessageEndAbnormal and param.id.messageParameterSequence = 2) ))) ",
  					this.getClass().getSimpleName());
		query.bindBigInteger("batchInstance", getId().getBatchInstance());
        query.bindBigInteger("messageCategory", BigInteger.valueOf(11002L));
        query.bindBigInteger("messageStart", BigInteger.valueOf(90001L));
        query.bindBigInteger("messageRestart", BigInteger.valueOf(90002L));
        query.bindBigInteger("messageEndNormal", BigInteger.valueOf(90003L));
        query.bindBigInteger("messageEndAbnormal", BigInteger.valueOf(90004L));
        query.bindBigInteger("oldMessageCategory", BigInteger.valueOf(OLD_MESSAGE_CATEGORY));
        query.bindBigInteger("oldMessageStart", BigInteger.valueOf(OLD_START_OF_THREAD));
        query.bindBigInteger("oldMessageRestart", BigInteger.valueOf(OLD_RESTART_OF_THREAD));
        query.bindBigInteger("oldMessageEndNormal", BigInteger.valueOf(OLD_NORMAL_END_THREAD));
        query.bindBigInteger("oldMessageEndAbnormal", BigInteger.valueOf(OLD_ABNORMAL_END_THREAD));
		query.addResult("param","param");
		query.addResult("messageLog", "messageLog");
		@SuppressWarnings("unchecked") List<QueryResultRow> messages = query.list();
		return messages;
	}	
	
	/**
	 * Returns the runtime for this instance.
	 * @see com.norritec.base.domain.batch.batchRun.BatchThreadInstance#getRunDuration()
	 */
	@Override
	public TimeInterval getRunDuration() {		
		// Starts and ends are scanned independently; when several rows of one kind come back, the
		// last one iterated wins, so a restart listed after the first start replaces it as the
		// start time.
		List<QueryResultRow> messages = getStatisticalLoggedMessages();
		DateTime startDateTime = null;
		DateTime endDateTime = null;
		
		Iterator<QueryResultRow> iter = messages.iterator();
		while (iter.hasNext()){
			QueryResultRow row = iter.next();
			MessageLogParameter param = (MessageLogParameter) row.get("param");
			MessageLog messageLog = (MessageLog)row.get("messageLog");			
			int messageNumber = messageLog.getMessage().fetchIdMessageNumber().intValue();
			if (isStartTime(messageNumber)) {
				startDateTime = getDateTime(param);
			} 
			if (isEndTime(messageNumber)){
				endDateTime = getDateTime(param);
			}
		}
		// Null unless both kinds were found, for example logs with a start row but no end row
		// yield null.
		if (startDateTime != null && endDateTime != null)
		{
			TimeInterval duration = endDateTime.difference(startDateTime);
			return duration;
		}
		else
			return null;
			
	}

	/**
	 * Prefers the stored start time; only when it is null does it fall back to the logs, returning
	 * the first start or restart row the query yields, or null if there is none.
	 */
	@Override
	public DateTime getInstanceStartDateTime() {
		DateTime startDateTime = getStartDateTime();
		if (startDateTime != null) {
			return startDateTime;
		}
		@SuppressWarnings("unchecked")
		List<QueryResultRow> messages = getStatisticalLoggedMessages();
		for (QueryResultRow row : messages) {
			MessageLogParameter param = (MessageLogParameter) row.get("param");
			MessageLog messageLog = (MessageLog) row.get("messageLog");			
			int messageNumber = messageLog.getMessage().fetchIdMessageNumber().intValue();
			if (isStartTime(messageNumber)) {
				return getDateTime(param);
			}
		}
		return null;
	}	
	
	/**
	 * Returns the DateTime value of the specified logged message parameter.
	 * @param param the message parameter containing the DateTime value.
	 * @return the DateTime equivalent of the specified logged message parameter.
	 */
	private DateTime getDateTime(MessageLogParameter param) {
		// Two storage forms: a blank type or a message-parameter type means the value is kept as a
		// string and parsed as ISO text, and any other type uses the stored date-time value.
		MessageParameterTypeLookup paramType = param.getMessageParameterType();
		// Determine if the parameter is in string format or not. 
		if ((paramType.isBlankLookupValue() || paramType.isMessageParameter())) {
			return DateTime.fromIso((String)param.getObjectValue());
		}
		
		return param.getDateTimeValue();
	}	
	
	
	
	/**
	 * Logs the specified server message with the given severity against this thread instance,
	 * using the next available message log sequence.
	 * @see com.norritec.base.domain.batch.batchRun.BatchThreadInstance#logMessage(ServerMessage, MessageSeverityLookup)
	 */
	@Override
	public void logMessage(ServerMessage serverMessage, MessageSeverityLookup messageSeverity) {
		// The log key pairs this batch instance id with the sequence from getNextSequenceValue,
		// and the log is created before its parameters because they are attached as its children.
		BigInteger batchInstanceId = getId().getBatchInstance();
		BigInteger nextId = getNextSequenceValue(batchInstanceId);
		MessageLog_Id messageLogId = new MessageLog_Id(batchInstanceId, nextId);
		MessageLog_DTO messageLogDto = (MessageLog_DTO) createDTO(MessageLog.class);
		messageLogDto.setId(messageLogId);
		messageLogDto.setMessageId(new Message_Id(new MessageCategory_Id(serverMessage.getCategory()), serverMessage.getNumber()));
		messageLogDto.setMessageSeverity(messageSeverity);
		//Set the program Name
		String programName = serverMessage.getProgramName();
		// A blank or missing program name becomes JAVA; the call sequence, table and field below
		// default to UNKNOWN in the same way.
		programName = isNullOrBlank(programName) ? "JAVA" : programName; 
		messageLogDto.setProgramName(programName);
		//Set the call sequence
		String callSesquence = serverMessage.getCallSequence();
		callSesquence = isNullOrBlank(callSesquence) ? "UNKNOWN" : callSesquence; 
		messageLogDto.setCallingProgramSequence(callSesquence);
		//Set the Table Name
		String tableName = serverMessage.getTableName();
		tableName = isNullOrBlank(tableName) ? "UNKNOWN" : tableName; 
		messageLogDto.setTable(tableName);
		//Set the Field Name
		String fieldName = serverMessage.getFieldName();
		fieldName = isNullOrBlank(fieldName) ? "UNKNOWN" : fieldName; 
		messageLogDto.setField(fieldName);
		//Call create on the MessageLog DTO
		MessageLog newMessageLog = messageLogDto.newEntity();
		//Now add any parameters
		addParameters(serverMessage, newMessageLog);
	}
	
	/**
	 * Parameters are numbered by their position in the server message, starting at 1; the counter
	 * advances even when a parameter is skipped, so values a, blank, c are stored at sequences 1
	 * and 3.
	 */
	private void addParameters(ServerMessage serverMessage, MessageLog newMessageLog) {
		int parmSequence = 1;
		for (Iterator iter = serverMessage.getMessageParameters().iterator(); iter.hasNext();) {
			Object parm = iter.next();
			MessageLogParameter_DTO dto = newMessageLog.getParameters().newChildDTO();
			MessageParameterTypeLookup type = serverMessage.getMessageParameters().getType(parm);
			if (type != null) {
				//Date types are saved from their raw parameter value
 				if (type.isDateFormatParameter() || type.isDatetimeFormatParameter()){
					// For date and date-time types the text of the raw parameter is stored instead
					// of the text of the parameter object.
					String parmValue = serverMessage.getMessageParameters().getRawParameter(parm).toString();
					//Add in the parameter
					dto.setMessageParameter(parmValue);
				} else {
					//Add in the parameter
					dto.setMessageParameter(parm.toString());
				}
			}
			// The type is set even when it is null, and with a null type no value is set on the
			// DTO.
			dto.setMessageParameterType(type);
			//Create a child of this
			if (!StringUtilities.isBlankOrNull(dto.getMessageParameter())){
				// Only non-blank values become child rows, keyed by their position number.
				newMessageLog.getParameters().add(dto, new BigInteger(String.valueOf(parmSequence)));	
			}
			parmSequence++;
		}
	}
	
	/**
	 * Same filter as getStatisticalLoggedMessages but without the parameter join, so each start,
	 * restart or end log of this batch instance appears once; getLastMessage casts the elements to
	 * MessageLog.
	 */
	@Override
	public List getStartEndMessages() {		
    Query query = createQuery("from MessageLog messageLog where messageLog.id.batchInstance = :batchInstance " +
	      "      and ((messageLog.message.id.messageCategory = :messageCategory " +
		  "          and (messageLog.message.id.messageNumber = :messageStart " +
		  "          or messageLog.message.id.messageNumber = :messageRestart " +
		  "          or messageLog.message.id.messageNumber = :messageEndNormal " +
		  "          or messageLog.message.id.messageNumber = :messageEndAbnormal))" +
		  "       or (messageLog.message.id.messageCategory = :oldMessageCategory " +
		  "          and (messageLog.message.id.messageNumber = :oldMessageStart " +
		  "          or messageLog.message.id.messageNumber = :oldMessageRestart " +
		  "          or messageLog.message.id.messageNumber = :oldMessageEndNormal " +
		  "          or messageLog.message.id.messageNumber = :oldMessageEndAbnormal))) ",
    this.getClass().getSimpleName());
	query.bindBigInteger("batchInstance", getId().getBatchInstance());
    query.bindBigInteger("messageCategory", BigInteger.valueOf(11002L));
    query.bindBigInteger("messageStart", BigInteger.valueOf(90001L));
    query.bindBigInteger("messageRestart", BigInteger.valueOf(90002L));
    query.bindBigInteger("messageEndNormal", BigInteger.valueOf(90003L));
    query.bindBigInteger("messageEndAbnormal", BigInteger.valueOf(90004L));
    query.bindBigInteger("oldMessageCategory", BigInteger.valueOf(OLD_MESSAGE_CATEGORY));
    query.bindBigInteger("oldMessageStart", BigInteger.valueOf(OLD_START_OF_THREAD));
    query.bindBigInteger("oldMessageRestart", BigInteger.valueOf(OLD_RESTART_OF_THREAD));
    query.bindBigInteger("oldMessageEndNormal", BigInteger.valueOf(OLD_NORMAL_END_THREAD));
    query.bindBigInteger("oldMessageEndAbnormal", BigInteger.valueOf(OLD_ABNORMAL_END_THREAD));
    @SuppressWarnings("unchecked") List messages = query.list();
  	return messages;
	}	
	
	/**
	 * Uses the session's next message sequence only when the session is on this batch instance and
	 * that value equals the database's max plus one; in every other case the database value is
	 * returned, so the result always equals the database value at the moment of the call.
	 */
	private BigInteger getNextSequenceValue(BigInteger batchInstanceId) {
		FrameworkSession theSession = ((FrameworkSession) getSession());
		//See if the Batch Instance Ids match
		if (batchInstanceId.equals(theSession.getBatchInstanceId())) {
			//Get the session value
			BigInteger seesionSeq = theSession.getNextMessageSequence();
			//Get the max sequnce number from the db
			BigInteger dbSeq = maxSequenceNumber(batchInstanceId);
			// Compare you get back zero if they are the two numbers are the same
			if (dbSeq.compareTo(seesionSeq) == 0) {
				return seesionSeq;
			} else {
				return dbSeq;
			}
		} else {
			return maxSequenceNumber(batchInstanceId);
		}
	}

	/**
	 * Returns the highest logged sequence for the batch instance plus one; with no logs MAX yields
	 * null, which is treated as 0, so the first log gets 1.
	 */
	private BigInteger maxSequenceNumber(BigInteger batchInstanceId) {
		Query query = createQuery("from MessageLog messageLog where messageLog.id.batchInstance = :batchInstance", this.getClass().getSimpleName());
		query.bindBigInteger("batchInstance", batchInstanceId);
		query.addResult("maxValue", "MAX(messageLog.id.messageSequence)");
		BigInteger result = (BigInteger) query.firstRow();
		if (result == null) {
			result = BigInteger.ZERO;
		}
		result = result.add(BigInteger.ONE);
		return result;
	}

	
	/**
	 * Returns the end time of this batch instance as a string.
	 * @return The end time of this batch instance as a string.
	 */
	@Override
	public String getInstanceEndTime() {
		// The end time is read as text from the parameter with the highest sequence on the last
		// message; the result is null if there is no such message or parameter, or if reading it
		// throws.
		MessageLog messageLog = getLastMessage();
		if (messageLog == null) {
			return null;
		}
		//Get the latest parameter 
		ListFilter filter = messageLog.getParameters().createFilter("where this.id.messageParameterSequence = " +
						 "(select max(p2.id.messageParameterSequence) from MessageLogParameter p2 where p2.id.messageLog = :messageLog)", this.getClass().getSimpleName());
		filter.bindEntity("messageLog", messageLog);
		MessageLogParameter logParm = (MessageLogParameter) filter.firstRow();
		if (logParm == null) {
			return null;
		} else {
			try {
				return logParm.getMessageParameter();
			} catch (Exception e) {
				return null;
			}
		}
	}
	
	/**
	 * Returns the log at index 1 only when exactly two start or end logs exist for this batch
	 * instance; zero, one, or three or more give null.
	 */
	@Override
	public MessageLog getLastMessage() {
		List logs = getStartEndMessages();
		if (logs == null || logs.isEmpty() || logs.size() != 2) {
			return null;
		} else {
			return (MessageLog) logs.get(1);
		}
	}	
}
