package com.norritec.mpl.receiving;

/**
 * A receiver cannot start, for example because its parameters are wrong.
 */
public class ReceiverInitException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReceiverInitException(String pMessage) {
		super(pMessage);
	}
}
