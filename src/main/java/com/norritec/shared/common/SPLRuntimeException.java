package com.norritec.shared.common;

/**
 * The base of the framework's own unchecked exceptions. Code that catches a wrapping exception,
 * such as one from a concurrent task, rethrows a cause of this kind as it is, so that the
 * original failure reaches the caller.
 */
public abstract class SPLRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	protected SPLRuntimeException() {
		super();
	}

	protected SPLRuntimeException(String message) {
		super(message);
	}

	protected SPLRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
