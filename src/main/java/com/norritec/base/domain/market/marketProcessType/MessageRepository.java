/*
 * Builds server messages for this package from a single lazily created repository; the factory
 * adds its arguments as raw string parameters and looks up the message by number.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.market.MarketMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Repository for messages.
 *
 */
public class MessageRepository extends MarketMessages {
	private static MessageRepository instance;

	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}

		return instance;
	}

	public static ServerMessage nonUniqueEventBOAndStatusCombination(String eventBO, String status) {
		MessageRepository repo = getInstance();
		MessageParameters messageParms = new MessageParameters();
		// Parameters are positional: eventBO first, then status.
		messageParms.addRawString(eventBO);
		messageParms.addRawString(status);
		return repo.getMessage(11001, messageParms);
	}

}
