package com.norritec.shared.common;

/**
 * Is thrown, already logged, when a value does not fit the precision of the field that is to
 * hold it, such as a number with more digits than a COBOL field has room for.
 */
public class PrecisionException extends LoggedException {

	private static final long serialVersionUID = 1L;

	private final int allowedSize;
	private final int actualSize;

	/**
	 * @param message what did not fit
	 * @param allowedSize the room the field has
	 * @param actualSize the room the value needs
	 */
	public PrecisionException(String message, int allowedSize, int actualSize) {
		super(message);
		this.allowedSize = allowedSize;
		this.actualSize = actualSize;
	}

	public int getAllowedSize() {
		return allowedSize;
	}

	public int getActualSize() {
		return actualSize;
	}
}
