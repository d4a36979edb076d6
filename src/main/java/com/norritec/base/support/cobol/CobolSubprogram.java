/*
 * Wraps a call to a COBOL subprogram with session bookkeeping, and turns the program's status and
 * message copybooks into session errors and warnings. Before the call, deferred inserts are
 * flushed and the session's message sequence is copied into the message copybook. Change tracking
 * then starts unless the session must stay side-effect free. After the call, a session that is not
 * side-effect free flushes its query cache and deferred inserts, takes the sequence back and saves
 * changes. checkForErrors reads the status copybook and either records warnings, records one
 * error, or judges the raw return code; subclasses supply both copybooks.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.domain.common.message.MessageBuilder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("serial")
public abstract class CobolSubprogram extends AbstractCobolProgram {

	private static final Logger logger = LoggerFactory.getLogger(CobolSubprogram.class);

	public CobolSubprogram() {
		super();
	}

	public CobolSubprogram(String cobolProgram) {
		super(cobolProgram);
	}

	@Override
	protected void beforeCall() {
		FrameworkSession theSession = (FrameworkSession)getSession();

		theSession.flushDeferredInserts(false);

        // The COBOL program receives the current message sequence here, and afterCall reads it
        // back through storeSequenceFromCICMSGN.
        populateCICZMSGNSequence(theSession);

        // A side-effect-free session still hands over the sequence but never starts change
        // tracking.
        if (theSession.shouldBeSideEffectFree())  {
        	return; // no changes allowed
        }

        startChanges();
	}

	@Override
	protected void afterCall() {
		FrameworkSession theSession = (FrameworkSession)getSession();

		// Side-effect-free sessions skip everything below, so the sequence the program returned is
		// not stored back and nothing is saved.
		if (theSession.shouldBeSideEffectFree())  {
        	return; // no changes allowed
        }

        theSession.flushCobolQueryCache();

		theSession.flushDeferredInserts(true);

		storeSequenceFromCICMSGN(theSession);

		// Runs last, after both flushes and the sequence update, matching the startChanges made in
		// beforeCall.
		saveChanges();
	}

	/**
	 * Filled on first use by getSession; callers cast it to FrameworkSession.
	 */
	private Session session;

	/**
	 * Returns the cached session and asks SessionHolder only while the cache is null; a null
	 * answer is not cached, so the next call asks again.
	 */
	private Session getSession() {
		if (session != null) {
			return session;
		}
		session = SessionHolder.getSession();
		return session;
	}

	/**
	 * The status decides the path: blank goes straight to the return code check; "W" records every
	 * warning and returns without checking the return code; any other status records one error and
	 * returns if the message category is non-zero, otherwise it falls through to the return code.
	 * Example: status "E", category 0 and return code 8 end in the exception from checkReturnCode.
	 */
	@Override
	protected final void checkForErrors(int returnCode) {

		String programStatus = getStatusCopybook().get_PROGRAM_STATUS();

		if (StringUtilities.isBlankOrNull(programStatus)) {
			// do nothing;
		} else {
			FrameworkSession theSession = (FrameworkSession)getSession();

			CobolCopybookCICZMSGN cobolCopybookCICZMSGN = getMessageCopybook();

			if (programStatus.equals("W")) {

				populateWarnings(cobolCopybookCICZMSGN, theSession);

				theSession.flushDeferredInserts(false);

				return; // no exceptions expected

			} else {
				// an error is reported only when a message category number is present;
				// otherwise the return code decides
				BigInteger messageCategory = cobolCopybookCICZMSGN.get_MESSAGE_CAT_NBR();

				// Zero counts as unpopulated, so a null or 0 category ignores the status and
				// leaves the outcome to the return code.
				boolean messageCategoryPopulated = (messageCategory != null)
						&& !messageCategory.equals(BigInteger.ZERO);

				if (messageCategoryPopulated) {
					populateError(cobolCopybookCICZMSGN, theSession);

					theSession.flushDeferredInserts(false);
					return;
				}

			}
		}
		// Reached only for a blank status, or for a non-warning status whose category is null or
		// zero.
		checkReturnCode(returnCode);
	}

	protected void checkReturnCode(int returnCode) {
		// Any non-zero code, negative or positive, throws; zero passes silently.
		if (returnCode != 0) {
			throw LoggedException.raised(logger, "A non-zero return code (" + returnCode
					+ ") was returned from a call to COBOL program " + getProgramName());
		}
	}

	/**
	 * @return the copybook carrying the messages returned by the COBOL program
	 */
	protected abstract CobolCopybookCICZMSGN getMessageCopybook();

	/**
	 * @return the copybook carrying the program status returned by the COBOL program
	 */
	protected abstract CobolCopybookCICZSTAT getStatusCopybook();

	/**
	 * Builds one error from the single message area: parameters from PARM_GROUP, the call sequence
	 * from the status copybook, table and field names, and keys from PK_GROUP, then adds it to the
	 * session.
	 */
	private void populateError(CobolCopybookCICZMSGN cobolCopybookCICZMSGN,
			Session theSession) {
        BigInteger messageNumber = cobolCopybookCICZMSGN.get_MESSAGE_NBR();

        // A missing message number is logged and replaced by zero instead of failing the call.
        if (messageNumber == null) {
            logger.error("Null message number returned from COBOL call.  Using zero.");
            messageNumber = BigInteger.ZERO;
        }

        BigInteger msgCat = cobolCopybookCICZMSGN.get_MESSAGE_CAT_NBR();

        String parmCountName="PARM_COUNT";
        String parmCollectionName="PARM_COLL";
        String parmValueName="MESSAGE_PARM";
        String parmTypeName="MSG_PARM_TYP_FLG";

		ServerMessage message;

		message = buildMessage(cobolCopybookCICZMSGN.get_PARM_GROUP(),
		    msgCat, messageNumber, parmCountName, parmCollectionName,
		    parmValueName, parmTypeName);

		message.setCallSequence(getStatusCopybook().get_MESSAGE_AREA().get_CALL_SEQ().trim());
        message.setProgramName(getProgramName());
        message.setTableName(cobolCopybookCICZMSGN.get_TBL_NAME().trim());

        String fieldName = cobolCopybookCICZMSGN.get_FLD_NAME().trim();
        // COBOL hyphenated names become underscored, e.g. "CUST-NAME  " turns into "CUST_NAME".
        fieldName = fieldName.replace('-', '_');

        message.setFieldName(fieldName);

        // PK GROUP
		CobolFieldContainerField pkGroup = cobolCopybookCICZMSGN.get_PK_GROUP();

		String pkCountName="PK_COUNT";
		String pkCollectionName="PK_COLL";
		String pkNameName="PK_NAME";
		String pkValueName="PK_VAL";

		this.addPKCollection(message, pkGroup, pkCountName, pkCollectionName, pkNameName, pkValueName);

        String severity = cobolCopybookCICZMSGN.get_MESSAGE_SEVERITY();

        MessageSeverityLookup severityLookup = StringUtils.isNotBlank(severity) ? LookupHelper.getLookupInstance(
            MessageSeverityLookup.class, severity) : MessageSeverityLookup.constants.ERROR;

		theSession.addError(message);
	}

	private void populateWarnings(CobolCopybookCICZMSGN cobolCopybookCICZMSGN,
			Session theSession) {

		// Each of the first WARNING_COLL_CNT rows becomes its own warning; a count of zero adds
		// none.
		int max = cobolCopybookCICZMSGN.get_WARNING_GROUP().get_WARNING_COLL_CNT().intValue();

		for (int i=0;i<max;i++) {
			com.norritec.base.cobol.zz.CobolCopybookCICZMSGN.WARNING_GROUP.WARNING_COLL_Row messageContainer =
					cobolCopybookCICZMSGN.get_WARNING_GROUP().get_WARNING_COLL().getArrayElement(i);


	        BigInteger msgCat = messageContainer.get_WARNING_CAT_NBR();
	        BigInteger msgNum = messageContainer.get_WARNING_NBR();

	        String parmCountName="WARNING_PARM_CNT";
	        String parmCollectionName="WARNING_PARM_COLL";
	        String parmValueName="WARNING_PARM";
	        String parmTypeName="WRN_PARM_TYP_FLG";


			ServerMessage message;

			// The row itself serves as the container, so parameter and key fields are looked up by
			// name inside that row.
			message = buildMessage(messageContainer,
			    msgCat, msgNum, parmCountName, parmCollectionName,
			    parmValueName, parmTypeName);

	        message.setProgramName(messageContainer.get_WARNING_PROGRAM_NAME());
	        message.setTableName(messageContainer.get_WARNING_TBL_NAME());
	        message.setFieldName(messageContainer.get_WARNING_FLD_NAME());

	        // PK GROUP
			String pkCountName="WARNING_PK_CNT";
			String pkCollectionName="WARNING_PK_COLL";
			String pkNameName="WARNING_PK_NAME";
			String pkValueName="WARNING_PK_VAL";

			this.addPKCollection(message, messageContainer, pkCountName, pkCollectionName, pkNameName, pkValueName);

			theSession.addWarning(message);
		}
	}

	/**
	 * Reads the parameter count by name, with null treated as 0. For each of that many rows it
	 * collects the value and its type lookup into two parallel lists. A count of 2 thus yields two
	 * values and two types in row order, which MessageBuilder combines with the category and
	 * number.
	 */
	private ServerMessage buildMessage(CobolFieldContainerField messageContainer,
			BigInteger msgCat, BigInteger msgNum, String parmCountName,
			String parmCollectionName, String parmValueName, String parmTypeName) {
		ServerMessage message;
		List<String> paramValues = new ArrayList<String>();
		List<MessageParameterTypeLookup> types = new ArrayList<MessageParameterTypeLookup>();

		BigInteger parmCountBigInteger = messageContainer.getPic9FieldValue(parmCountName);

		int parmCount = (parmCountBigInteger == null) ? 0 : parmCountBigInteger.intValue();

        CobolArray parms = (CobolArray)messageContainer.getCobolField(parmCollectionName);

        for (int j=0;j<parmCount;j++) {
        	CobolArrayRow row = parms.getArrayElement(j);
        	String messageParmString = row.getPicXFieldValue(parmValueName);
            paramValues.add((messageParmString));

            String messageParmTypeString = row.getPicXFieldValue(parmTypeName);

            MessageParameterTypeLookup messageParameterTypeLookup = LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, messageParmTypeString);
			types.add(messageParameterTypeLookup);
        }


        message = MessageBuilder.Factory.newInstance().buildMessage(msgCat, msgNum, paramValues, types);

		return message;
	}

	/**
	 * Builds a map from key names to values out of the first pkCount rows; a null or zero count
	 * leaves the map empty.
	 */
	private static void addPKCollection(ServerMessage message, CobolFieldContainerField pkGroup, String pkCountName, String pkCollectionName, String pkNameName, String pkValueName) {
		BigInteger pkCountBigInteger = pkGroup.getPic9FieldValue(pkCountName);
		int pkCount = (pkCountBigInteger == null) ? 0 : pkCountBigInteger.intValue();
		Map<String, String> pkMap = new HashMap<String, String>();
		message.setPrimeKeys(pkMap);

		CobolArray pkCollectionArray = (CobolArray) pkGroup.getCobolField(pkCollectionName);
		for (int i = 0; i < pkCount; i++) {
			CobolArrayRow row = pkCollectionArray.getArrayElement(i);
			String pkName = row.getPicXFieldValue(pkNameName);
			String pdValue = row.getPicXFieldValue(pkValueName);
			// Names are trimmed and their hyphens turned into underscores, while values are only
			// trimmed, so "ACCT-ID " with "42 " maps ACCT_ID to 42; a repeated name keeps the
			// later row's value.
			pkMap.put(pkName.trim().replaceAll("-", "_"), pdValue.trim());
		}
	}

	private void populateCICZMSGNSequence(FrameworkSession theSession) {

		CobolCopybookCICZMSGN cobolCopybookCICZMSGN = getMessageCopybook();

		cobolCopybookCICZMSGN.set_MESSAGE_SEQ(theSession.getMessageSequence());

	}

	/**
	 * Copies the sequence the program left in the copybook back to the session, completing the
	 * round trip begun by populateCICZMSGNSequence.
	 */
	private void storeSequenceFromCICMSGN(FrameworkSession theSession) {

		CobolCopybookCICZMSGN cobolCopybookCICZMSGN = getMessageCopybook();

		theSession.setMessageSequence(cobolCopybookCICZMSGN.get_MESSAGE_SEQ());

	}
}
