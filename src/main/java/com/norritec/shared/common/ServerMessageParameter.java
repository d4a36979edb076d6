package com.norritec.shared.common;

import java.io.Serializable;

/**
 * A value that fills a placeholder of a message's text, with the type that decides how it is
 * shown.
 */
public class ServerMessageParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String value;
	private final String type;

	/**
	 * @param value the value, as text
	 * @param type the value's message parameter type
	 */
	public ServerMessageParameter(String value, String type) {
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return value;
	}
}
