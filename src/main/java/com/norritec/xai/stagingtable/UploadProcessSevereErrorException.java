package com.norritec.xai.stagingtable;

/**
 * An upload run cannot go on, for example because the database cannot be reached.
 */
public class UploadProcessSevereErrorException extends Exception {

	private static final long serialVersionUID = 1L;

	public UploadProcessSevereErrorException(Exception pCause) {
		super(pCause.toString(), pCause);
	}
}
