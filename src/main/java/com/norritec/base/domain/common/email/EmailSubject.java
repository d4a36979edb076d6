package com.norritec.base.domain.common.email;

/**
 * The subject of an email and its charset.
 */
public class EmailSubject {

	private String text;
	private String charset;

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String value) {
		charset = value;
	}
}
