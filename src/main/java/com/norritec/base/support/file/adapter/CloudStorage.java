package com.norritec.base.support.file.adapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Operations associated with cloud storage. This interface tries to be agnostic
 * to popular cloud storage providers such as Amazon S3, Oracle Cloud
 * Infrastructure, Open Stack, etc. Specific implementations can directly deal
 * with the REST API of providers such as these.
 */
public interface CloudStorage extends Serializable {

	/**
	 * Given a bucket name, object name and ranges (optional), retrieve the
	 * object content from the cloud. If range (start or end) is provided, only the
	 * subset of the object content is returned.
	 * 
	 * @param bucketName
	 *            Bucket name.
	 * @param objectName
	 *            Object name.
	 * @param range
	 *            Bytes position from start to end e.g. bytes=0-2555555
	 * @return Object content input stream
	 * @throws IOException
	 */
	public InputStream retrieveObject(String bucketName, String objectName, String range) throws IOException;

	/**
	 * Given a bucket name and object name, store object content in the cloud.
	 * 
	 * @param bucketName
	 *            Bucket name.
	 * @param objectName
	 *            Object name.
	 * @param objectContent
	 *            Object content to store
	 * @throws IOException
	 */
	public void storeObject(String bucketName, String objectName, String objectContent) throws IOException;

	/**
	 * Given a bucket name and object name, delete the object in the cloud.
	 * 
	 * @param bucketName
	 *            Bucket name.
	 * @param objectName
	 *            Object name.
	 * @throws IOException
	 */
	public void deleteObject(String bucketName, String objectName) throws IOException;

	/**
	 * Given a bucket name and object name, store object content in the cloud
	 * together with a manifest name.
	 * 
	 * @param bucketName
	 *            Bucket name.
	 * @param objectName
	 *            Object name.
	 * @param manifestName
	 *            Object manifest name e.g. 2014-01-{000001-001000}
	 * @param objectContent
	 *            Object content to store
	 * @throws IOException
	 */

	public void storeObjectManifest(String bucketName, String objectName, String manifestName, String objectContent)
			throws IOException;

	/**
	 * Given a bucket name and object name, retrieve meta data associated with the
	 * object. Examples of such meta data include number of bytes, file name, etc.
	 * 
	 * @param bucketName
	 *            Bucket name.
	 * @param objectName
	 *            Object name.
	 * @return
	 * @throws IOException
	 */
	public Map<String, String> describeObject(String bucketName, String objectName) throws IOException;

	/**
	 * Given a specific bucket name, list the objects available in the cloud.
	 * 
	 * @param bucketName
	 *            Bucket name.
	 * @param parameters
	 *            List of parameters such as prefix, continuation-token, etc. These
	 *            parameters are cloud provider specific.
	 * @return
	 * @throws IOException
	 */
	public List<String> listObjects(String bucketName, String parameters) throws IOException;

}
