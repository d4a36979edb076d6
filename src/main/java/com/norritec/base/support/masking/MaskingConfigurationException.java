package com.norritec.base.support.masking;

/**
 * A data masking feature option holds a value that cannot be used. The message says why.
 */
public class MaskingConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public MaskingConfigurationException(String message) {
		super(message);
	}
}
