package com.norritec.xai.stagingtable;

/**
 * Where the upload controller writes its errors.
 */
public interface IXMLStagingTableUploadCotrollerLogger {

	public void log(String pMessage, Throwable pException);
}
