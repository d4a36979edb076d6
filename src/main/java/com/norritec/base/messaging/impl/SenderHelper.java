/*
 * Follows the cause chain to the deepest throwable and returns its message. If that message is
 * null, it returns the host joined to the throwable's string form.
 */
package com.norritec.base.messaging.impl;

public class SenderHelper {
	public static String getMessage(Throwable t, String host) {
		Throwable th = getCause( t );
		return th.getMessage() == null ? (host + th) : th.getMessage();
	}

	public static Throwable getCause(Throwable t) {
		if (null == t)
			return null;
		Throwable cause = getCause( t.getCause() );
		if (null == cause) {
			cause = t;
		}
		return cause;
	}
}
