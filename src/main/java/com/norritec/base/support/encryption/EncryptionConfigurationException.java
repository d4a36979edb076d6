package com.norritec.base.support.encryption;

/**
 * An encryption feature option holds a value that cannot be used. The message says why.
 */
public class EncryptionConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public EncryptionConfigurationException(String message) {
		super(message);
	}
}
