package com.norritec.base.api.batch;

/**
 * Thrown when a batch notification can't be delivered because of some error.
 */
public class BatchNotificationException extends RuntimeException {

	/**
	 * This is unchecked, so code throwing it need not declare it.
	 */
	public BatchNotificationException(String message, Throwable cause) {
		super(message, cause);
	}

}
