package com.norritec.base.api.file.reader;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * This exception is thrown if something is wrong when reading a file.
 * <p>
 * Errors in the FileReader classes which aren't related to I/O should create an instance of this class
 * by passing the message that's thrown.
 * <p>
 * I/O Exceptions caught by the FileReader classes should map to an instance of FileReaderException thrown
 * with a message.
 *
 */
public class FileReaderException extends ApplicationError {
	private static final Logger logger = LoggerFactory.getLogger(FileReaderException.class);
	
	/**
	 * Creates a file exception with message from the batch messages.
	 * @param messageItem the message to display or, usually, log.
	 */
	public FileReaderException(ServerMessage messageItem) {
		// No cause is involved; only the message is kept.
		super(messageItem);
	}

	/**
	 * Creates a file exception with message from the batch messages and passes the given exception to the logger.
	 * @param e any IOException to pass to the logging subsystem for further inspection.
	 * @param messageItem the message to display or, usually, log.
	 */
	public FileReaderException(IOException e, ServerMessage messageItem) {
		super(messageItem);
		// The IOException is not given to the superclass constructor. This log entry, written on
		// every construction, is where its details are kept.
		logger.error(getClass().getName() + " I/O exception occurred", e);
	}
	
	/**
	 * Creates a file exception with message from the batch messages and passes the given exception to the logger.
	 * @param e any XMLStreamExcepton to pass to the logging subsystem for further inspection.
	 * @param messageItem the message to display or, usually, log.
	 */
	public FileReaderException(XMLStreamException e, ServerMessage messageItem) {
		super(messageItem);
		// As with the IOException form, the XMLStreamException is only logged here, not passed to
		// the superclass.
		logger.error(getClass().getName() + " XML Stream exception occurred", e);
	}
}
