/*
 * An IOException that also carries the numeric response status code of a failed storage call,
 * readable through getResponseStatusCode.
 */
package com.norritec.base.support.file.adapter;

import java.io.IOException;

public class CloudStorageException extends IOException {
	
	private static final long serialVersionUID = -147701887387101102L;

	private final int responseStatusCode;
	
	public CloudStorageException(String message, int responseStatusCode) {
		super(message);	
		this.responseStatusCode = responseStatusCode;
	}

	public int getResponseStatusCode() {
		return responseStatusCode;
	}		
	
}
