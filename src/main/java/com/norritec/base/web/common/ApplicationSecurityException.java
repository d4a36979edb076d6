package com.norritec.base.web.common;

/**
 * Exception indicating that a security failure has been detected in
 * the application.
 */
public class ApplicationSecurityException extends Exception {
	public ApplicationSecurityException() { }
	public ApplicationSecurityException(String errorMessage) {
		super(errorMessage);
	}
}
