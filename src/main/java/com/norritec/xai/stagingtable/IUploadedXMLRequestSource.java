package com.norritec.xai.stagingtable;

/**
 * The requests of an upload file, read one at a time.
 */
public interface IUploadedXMLRequestSource {

	/**
	 * Opens the file named in the upload's control record.
	 */
	public void init(String pFileName) throws UploadedXMLRequestSourceException;

	/**
	 * @return whether another request follows
	 */
	public boolean hasNext() throws UploadedXMLRequestSourceException;

	/**
	 * @return the XML of the next request
	 * @throws UploadedXMLRequestSourceException when that request cannot be read; the source then
	 *             goes on with the request after it
	 */
	public String next() throws UploadedXMLRequestSourceException;

	/**
	 * Closes the file.
	 */
	public void close();
}
