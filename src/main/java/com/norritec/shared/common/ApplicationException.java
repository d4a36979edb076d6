package com.norritec.shared.common;

/**
 * The base of the exceptions that report an application error or warning to the user, as
 * opposed to an unexpected failure.
 */
public abstract class ApplicationException extends SPLRuntimeException {

	private static final long serialVersionUID = 1L;

	protected ApplicationException() {
		super();
	}

	protected ApplicationException(String message) {
		super(message);
	}
}
