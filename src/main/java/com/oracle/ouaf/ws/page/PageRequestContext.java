package com.oracle.ouaf.ws.page;

import com.oracle.ouaf.ws.format.DateTimeFormatManipulator;
import com.oracle.ouaf.ws.format.FormatConverter;

import org.w3c.dom.Document;

/**
 * What the host of a page service request tells about it: the upload staging record it was read
 * from, the message id and reply-to message source used to match a response to its request,
 * whether a list request fetches all rows, and the date and time formats of the request.
 * A web service request made through a generated endpoint has no staging record and no message
 * to match.
 */
public class PageRequestContext {

	private final String uploadStagingId;
	private final String messageId;
	private final String replyToMessageSource;
	private final boolean shouldGetAllRowsInList;
	private DateTimeFormatManipulator.Options formats = new DateTimeFormatManipulator.Options();

	/**
	 * A request received as a web service call.
	 */
	public PageRequestContext() {
		this(null, null, null, false);
	}

	/**
	 * @param uploadStagingId the id of the upload staging record the request was read from, or null
	 * @param messageId the id of the message, or null
	 * @param replyToMessageSource the message source (notification external id) to reply to, or null
	 * @param shouldGetAllRowsInList true if a list request fetches all rows at once
	 */
	public PageRequestContext(String uploadStagingId, String messageId, String replyToMessageSource,
			boolean shouldGetAllRowsInList) {
		this.uploadStagingId = uploadStagingId;
		this.messageId = messageId;
		this.replyToMessageSource = replyToMessageSource;
		this.shouldGetAllRowsInList = shouldGetAllRowsInList;
	}

	public String getUploadStagingId() {
		return uploadStagingId;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getReplyToMessageSource() {
		return replyToMessageSource;
	}

	public boolean isShouldGetAllRowsInList() {
		return shouldGetAllRowsInList;
	}

	/**
	 * Takes the date and time formats of the request: those its root's dateTimeTagFormat attribute
	 * names (such as "xsd:permissive"), otherwise the system's (ouaf.ws.systemXsdCompliance).
	 */
	public void setOverrideFormats(Document request) {
		formats = FormatConverter.getOptions(request);
	}

	/**
	 * @return the formats of the request; strict xsd formats until setOverrideFormats is called
	 */
	public DateTimeFormatManipulator.Options getFormats() {
		return formats;
	}
}
