package com.norritec.shared.common;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.shared.logging.Level;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Is thrown to identify an application error.
 * The thrower should NOT log defensive debugging info prior to throwing
 * this exception, because the constructor logs the appropriate
 * debugging message at the moment of instantiation.
 */
@javax.ejb.ApplicationException
public class ApplicationError extends OUAFApplicationError  {

//  ----------------
//  Member Variables
//  ----------------

	private final static Logger logger = LoggerFactory.getLogger(ApplicationError.class);

	private final ServerMessage serverMessage;
	private final MessageSeverityLookup severity;

//  ---------------------------
//  Constructor and Finalize...
//  ---------------------------

	public ApplicationError(ServerMessage messageItem,MessageSeverityLookup severity) {
		// messageItem must not be null: its toString() is called here, before any field is set.
		super(messageItem.toString());
		this.severity = severity;
		serverMessage = messageItem;
        // Logged once, at debug level, when the error is created, so a thrower does not need to
        // log it again.
        logger.debug(messageItem, this);
	}

	public ApplicationError(ServerMessage messageItem) {
        // by default all message are errors
		this(messageItem, MessageSeverityLookup.constants.ERROR);
	}


//  ----------------
//  Public Interface
//  ----------------
	@Override
	public ServerMessage getServerMessage() {
		return serverMessage;
	}

	public MessageSeverityLookup getSeverity() {
		// severity may be null when passed to the two-argument constructor; callers then see
		// ERROR, the same as the one-argument constructor.
		return (severity != null)? severity: MessageSeverityLookup.constants.ERROR;
	}

	@Override
	public String getMessage() {
		// Built from serverMessage on every call, so later changes to that message's text show up
		// here.
		return serverMessage.toString();
	}


	public String getMessageId() {
		String msgCat = serverMessage.getMessageId().getMessageCategoryId().getIdValue().toString();
		String msgNbr = serverMessage.getMessageId().getMessageNumber().toString();

		// For example, category 11001 and number 101 give "(11001,101)".
		return "("+msgCat+","+msgNbr+")";
	}

	/**
	 * Calculates the logging level of this error on basis of its severity.
	 * @return ERROR in case severity is null
	 * @return ERROR in case severity is MessageSeverityLookup.constants.ERROR
	 * @return WARN in case severity is MessageSeverityLookup.constants.WARNING
	 * @return INFO in case severity is MessageSeverityLookup.constants.INFORMATIONAL
	 */
	public Level getLoggingLevel() {
        final MessageSeverityLookup sev = getSeverity();
        if (null == sev) {
            return Level.ERROR;
        }
        if (sev.isInformational()) {
            return Level.INFO;
        }
        if (sev.isWarning()) {
            return Level.WARN;
        }
        return Level.ERROR;
    }
}
