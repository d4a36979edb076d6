package com.norritec.shared.common;

/**
 * Is thrown, already logged, when a value does not fit the precision of the field that is to
 * hold it, such as a number with more digits than a COBOL field has room for.
 */
public class PrecisionException extends LoggedException {

	private static final long serialVersionUID = 1L;

	public PrecisionException(String message) {
		super(message);
	}
}
