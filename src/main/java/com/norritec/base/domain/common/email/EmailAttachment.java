package com.norritec.base.domain.common.email;

/**
 * An attachment of an email: a file by name, or a stored attachment by its id, with the content id by which the body may refer to it.
 */
public class EmailAttachment {

	private String fileName;
	private String attachmentId;
	private String contentId;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String value) {
		fileName = value;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String value) {
		attachmentId = value;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String value) {
		contentId = value;
	}
}
