package com.norritec.xai.stagingtable;

import com.norritec.xai.common.CorDaptixMessage;

/**
 * The upload file cannot be opened, or one of its requests cannot be read. The message to log,
 * when the source has a specific one, and what is to be stored for the failed request go with it.
 */
public class UploadedXMLRequestSourceException extends Exception {

	private static final long serialVersionUID = 1L;

	private final CorDaptixMessage oCorDaptixMessage;
	private final String oXMLForUpload;

	public UploadedXMLRequestSourceException(String pMessage, CorDaptixMessage pCorDaptixMessage,
			String pXMLForUpload) {
		super(pMessage);
		oCorDaptixMessage = pCorDaptixMessage;
		oXMLForUpload = pXMLForUpload;
	}

	/**
	 * @return the message to log, or null for the upload's general one
	 */
	public CorDaptixMessage getCorDaptixMessage() {
		return oCorDaptixMessage;
	}

	/**
	 * @return what is stored in the staging table for the request that failed
	 */
	public String getXMLForUpload() {
		return oXMLForUpload;
	}
}
