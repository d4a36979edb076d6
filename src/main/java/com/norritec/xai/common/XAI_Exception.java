package com.norritec.xai.common;

/**
 * A failure of an XAI adapter or service, such as a file that cannot be read or a request that
 * the target service rejected. The rejection's message, when there is one, is kept as a
 * {@link CorDaptixMessage}.
 */
public class XAI_Exception extends Exception {

	private static final long serialVersionUID = 1L;

	private final CorDaptixMessage oCorDaptixMessage;

	public XAI_Exception(String pMessage) {
		this(pMessage, (CorDaptixMessage) null);
	}

	public XAI_Exception(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
		oCorDaptixMessage = null;
	}

	public XAI_Exception(String pMessage, CorDaptixMessage pCorDaptixMessage) {
		super(pMessage);
		oCorDaptixMessage = pCorDaptixMessage;
	}

	/**
	 * @return the message of the service that rejected the request, or null
	 */
	public CorDaptixMessage getCorDaptixMessage() {
		return oCorDaptixMessage;
	}
}
