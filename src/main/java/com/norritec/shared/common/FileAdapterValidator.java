package com.norritec.shared.common;

import java.net.MalformedURLException;

/**
 * Checks the locations that the file adapters are asked to read or write.
 */
public interface FileAdapterValidator {

	/**
	 * @param url the location
	 * @throws MalformedURLException if the location is not one that may be used
	 */
	void validate(String url) throws MalformedURLException;
}
