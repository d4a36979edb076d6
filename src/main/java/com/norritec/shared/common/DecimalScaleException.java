package com.norritec.shared.common;

/**
 * Is thrown, already logged, when a decimal has more fraction digits than the field that is to
 * hold it, so that storing it would lose digits.
 */
public class DecimalScaleException extends PrecisionException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what did not fit
	 * @param allowedScale the fraction digits the field has
	 * @param actualScale the fraction digits the value has
	 */
	public DecimalScaleException(String message, int allowedScale, int actualScale) {
		super(message, allowedScale, actualScale);
	}
}
