/*
 * Builds the SMS error messages. One lazily created instance of this CommonMessages subclass looks
 * up SMS_SEND_ERROR, with the reason as its only parameter.
 */
package com.norritec.base.domain.common.sms;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the SMS algorithms.
 */
public class MessageRepository extends CommonMessages {

	private static MessageRepository instance;

	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * Sending an SMS message failed, for the given reason.
	 */
	public static ServerMessage errorWhileSendingSMS(String reason) {
		MessageParameters params = new MessageParameters();
		// The reason is added raw, exactly as given.
		params.addRawString(reason);
		return getInstance().getMessage(SMS_SEND_ERROR, params);
	}
}
