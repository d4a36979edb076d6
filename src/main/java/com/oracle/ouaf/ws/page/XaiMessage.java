package com.oracle.ouaf.ws.page;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message of the XAI category (11011) raised by the page service runtime: its number, its
 * parameters and the text built from them. When the failure came from the service layer, the
 * service's own server message is kept and takes precedence in the fault sent back.
 */
public class XaiMessage {

	/** The category of the messages of the XAI area. */
	public static final int XAI_MESSAGE_CATEGORY = 11011;

	/** Message number used when a failure has no number of its own. */
	private static final int ERROR_WHILE_PROCESSING_REQUEST = 1016;

	/** The transaction type of a request names no kind of page service request. */
	public static final int INVALID_TRANSACTION_TYPE = 1017;

	/** The request's root element is not the one its schema declares. */
	public static final int REQUEST_DOES_NOT_MATCH_SCHEMA = 1022;

	/** A value of the request does not have the type its schema declares. */
	public static final int INVALID_VALUE = 1023;

	/** The texts of the numbers raised by the runtime; %n is replaced by the n-th parameter. */
	private static final Map<Integer, String> TEXTS = new HashMap<Integer, String>();

	static {
		TEXTS.put(ERROR_WHILE_PROCESSING_REQUEST, "Unexpected error during request processing. %1");
		TEXTS.put(INVALID_TRANSACTION_TYPE, "Invalid transaction type '%1'");
		TEXTS.put(1021, "The request or response schema could not be found or is not a valid schema");
		TEXTS.put(REQUEST_DOES_NOT_MATCH_SCHEMA, "The request does not match its schema: %1");
		TEXTS.put(INVALID_VALUE, "Invalid value: %1");
		TEXTS.put(2013, "Error calling the service: %1");
	}

	private final int messageNumber;
	private final List<String> parameters = new ArrayList<String>();
	private ServerMessage serverMessage;
	private Throwable cause;

	public XaiMessage(int messageNumber) {
		this.messageNumber = messageNumber;
	}

	public XaiMessage(int messageNumber, String parameter) {
		this(messageNumber);
		parameters.add(parameter);
	}

	/**
	 * A message about a service error: the error's text is the parameter.
	 */
	public XaiMessage(int messageNumber, ApplicationError error) {
		this(messageNumber, error.getServerMessage() != null ? error.getServerMessage().getMessageText()
				: error.getMessage());
		this.cause = error;
	}

	/**
	 * A message about an unexpected failure: number 1016, with the failure as parameter.
	 */
	public XaiMessage(Throwable cause) {
		this(ERROR_WHILE_PROCESSING_REQUEST, cause.toString());
		this.cause = cause;
	}

	/**
	 * Keeps the server message of the service error, so that the fault reports it.
	 */
	public void setFaultCode(ApplicationError error) {
		this.serverMessage = error.getServerMessage();
	}

	public ServerMessage getServerMessage() {
		return serverMessage;
	}

	public int getMessageCategory() {
		return XAI_MESSAGE_CATEGORY;
	}

	public int getMessageNumber() {
		return messageNumber;
	}

	public String getMessageText() {
		String text = TEXTS.get(messageNumber);
		if (text == null) {
			text = "XAI message " + XAI_MESSAGE_CATEGORY + "-" + messageNumber
					+ (parameters.isEmpty() ? "" : ": %1");
		}
		for (int i = parameters.size(); i >= 1; i--) {
			String parameter = parameters.get(i - 1);
			text = text.replace("%" + i, parameter == null ? "" : parameter);
		}
		return text;
	}

	Throwable getCause() {
		return cause;
	}

	/**
	 * Fills the attributes of the fault's response data: number, category, text, numParm and
	 * parm1 to parmN.
	 */
	public void setMessageData(Map<String, String> data) {
		data.put("number", String.valueOf(messageNumber));
		data.put("category", String.valueOf(XAI_MESSAGE_CATEGORY));
		data.put("text", getMessageText());
		data.put("numParm", String.valueOf(parameters.size()));
		for (int i = 0; i < parameters.size(); i++) {
			data.put("parm" + (i + 1), parameters.get(i) == null ? "" : parameters.get(i));
		}
	}
}
