package com.norritec.base.domain.common.email;

/**
 * The body of an email: its text, content type and charset.
 */
public class EmailMessage {

	private String text;
	private String contentType;
	private String charset;

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String value) {
		contentType = value;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String value) {
		charset = value;
	}
}
