package com.norritec.shared.common;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * Identifies a message by its category and number, so that messages can be compared and kept in
 * maps by what they say rather than by their text.
 */
public class ServerMessageKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigInteger category;
	private BigInteger number;

	public void setCategory(BigInteger category) {
		this.category = category;
	}

	public void setNumber(BigInteger number) {
		this.number = number;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ServerMessageKey)) {
			return false;
		}
		ServerMessageKey that = (ServerMessageKey) other;
		return Objects.equals(category, that.category) && Objects.equals(number, that.number);
	}

	@Override
	public int hashCode() {
		return Objects.hash(category, number);
	}

	@Override
	public String toString() {
		return "(" + category + "," + number + ")";
	}
}
