package com.norritec.base.domain.mobile.batch;

/**
 * Exception to be thrown while packaging up the mobile component
 *
 */
public class MobileComponentPackagingException extends RuntimeException {

	/**
	 * Constructor
	 */
	public MobileComponentPackagingException() {
	}

	/**
	 * Constructor
	 */
	public MobileComponentPackagingException(String message) {
		// The message is what getMessage returns.
		super (message);
	}

}
