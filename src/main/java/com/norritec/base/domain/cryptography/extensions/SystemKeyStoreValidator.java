package com.norritec.base.domain.cryptography.extensions;

/**
 * Validation for the system key store.
 */
public interface SystemKeyStoreValidator {
	/**
	 * Throws when the configured key is shorter than required.
	 */
	void validateKeySize() throws SystemKeyStoreValidationException;

	/** subclass if any validation fails */
	static class SystemKeyStoreValidationException extends Exception {

		public SystemKeyStoreValidationException(String message) {
			super(message);
		}

		public SystemKeyStoreValidationException(String message, Throwable e) {
			super(message, e);
		}
	}
}
