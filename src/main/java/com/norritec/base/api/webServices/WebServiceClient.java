package com.norritec.base.api.webServices;

import org.dom4j.Document;

/**
 * addHeader defaults to a no-op, so an implementation that doesn't override it silently drops
 * every header added through it.
 */
public interface WebServiceClient {

	/**
	 * @param url The endpoint URL for the service.
	 */
	void setURL(String url);

	/**
	 * Set the SOAPAction header on the SOAP Message
	 *
	 * @param action Action to be set
	 */
	void setAction(String action);

	/**
	 * Set the content of the SOAP Body
	 *
	 * @param content Body content for the SOAP Message
	 */
	void setRequestBodyContent(Document content);

	/**
	 * Returns the response extracted from the SOAP Message.
	 *
	 * @return Extracted response
	 */
	Document getResponseBodyContent();

	/**
	 * Send the request to the URL
	 */
	void sendRequest();

	/**
	 * Add HTTP headers to be added as part of the request.
	 *
	 * @param name HTTP header to be added
	 * @param value HTTP header value
	 */
	default void addHeader(String name, String value) {
	};

}
