/*
 * Wraps a servlet request so callers can read plain parameters and uploaded files through one
 * object. Uploaded files are looked up as request attributes by name and wrapped as UploadFile;
 * parameters are passed straight through.
 */
package com.norritec.base.web.fileUpload;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;

public class MultipartRequest {
	private final Map<String, UploadFile> files = new HashMap<String, UploadFile>();

	HttpServletRequest httpRequest = null;

	public MultipartRequest(HttpServletRequest httpRequest) throws FileUploadException {

		this.httpRequest = httpRequest;

	}

	public String getParameter(String name) {
		return httpRequest.getParameter(name);
	}

	public UploadFile getUploadFile(String name) {
		// A missing attribute yields null rather than an UploadFile, and an attribute that is not
		// a FileItem makes the cast fail.
		Object fileObject = httpRequest.getAttribute(name);
		
		FileItem fileItem =  (FileItem) fileObject;
		return fileItem == null ? null : new UploadFile(fileItem);
	}

	public HttpServletRequest getHttpRequest() {
		return httpRequest;
	}
}
