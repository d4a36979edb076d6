package com.norritec.shared.common;

/**
 * Is thrown, already logged, when a decimal has more fraction digits than the field that is to
 * hold it, so that storing it would lose digits.
 */
public class DecimalScaleException extends PrecisionException {

	private static final long serialVersionUID = 1L;

	public DecimalScaleException(String message) {
		super(message);
	}
}
