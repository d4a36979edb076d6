package com.norritec.xai.util.xml;

/**
 * An XML document could not be read or parsed.
 */
public class XMLParsingException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParsingException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
