/*
 * Wraps a server message and its severity in an exception, passing the message's text to the
 * parent as the exception message and logging each new instance at debug level.
 */
package com.norritec.shared.common;

import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

@javax.ejb.ApplicationException
public class ApplicationError extends OUAFApplicationError {
    private static final Logger logger = LoggerFactory.getLogger(ApplicationError.class);

    private final ServerMessage serverMessage;

    private final MessageSeverityLookup severity;

    /**
     * A null messageItem fails here, because its text is read before any field is set.
     */
    public ApplicationError(final ServerMessage messageItem, final MessageSeverityLookup severity) {
        super(messageItem.toString());
        this.severity = severity;
        this.serverMessage = messageItem;
        logger.debug(messageItem, this);
    }
    
    public ApplicationError(final ServerMessage messageItem) {
        // Callers that give no severity get ERROR.
        this(messageItem,MessageSeverityLookup.constants.ERROR);
    }

    /**
     * @see com.norritec.shared.common.OUAFApplicationError#getServerMessage()
     */
    @Override
    public ServerMessage getServerMessage() {
        return serverMessage;
    }
    
    public MessageSeverityLookup getSeverity() {
        // The two-argument constructor accepts a null severity, which is reported here as ERROR.
        return severity != null ? severity : MessageSeverityLookup.constants.ERROR;
    }
}
