/*
 * Builds the server message raised when a stylesheet reference cannot be resolved, pairing
 * category 11011 and number 11808 with text that names the href.
 */
package com.oracle.ouaf.ws.format.xsl;

import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.text.MessageFormat;

public class XslErrorMessage {
	/**
	 * The category for this message.
	 */
	public static final int MESSAGE_CATEGORY = 11011;

	// XSL
	public static final int INVALID_FILE_PATH = 11808;

	private static String msg = "File {0} does not exist.";

	public static ServerMessage invalidFilePath(String href) {
		ServerMessage sm = new ServerMessage();
		sm.setCategory(BigInteger.valueOf(MESSAGE_CATEGORY));
		sm.setNumber(BigInteger.valueOf(INVALID_FILE_PATH));

		// MessageFormat puts href in place of {0}; for example, a.xsl gives "File a.xsl does not
		// exist."
		sm.setMessageText(MessageFormat.format(msg, href));
		return sm;
	}

}
