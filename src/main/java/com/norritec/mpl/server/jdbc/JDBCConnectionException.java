package com.norritec.mpl.server.jdbc;

/**
 * A connection to the database could not be opened.
 */
public class JDBCConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public JDBCConnectionException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
