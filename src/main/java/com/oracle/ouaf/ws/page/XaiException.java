package com.oracle.ouaf.ws.page;

/**
 * A failure of a page service request, described by an XAI message.
 */
public class XaiException extends Exception {

	private static final long serialVersionUID = 1L;

	private final XaiMessage xaiMessage;

	public XaiException(XaiMessage xaiMessage) {
		super(xaiMessage.getMessageText(), xaiMessage.getCause());
		this.xaiMessage = xaiMessage;
	}

	public XaiMessage getXAIMessage() {
		return xaiMessage;
	}
}
