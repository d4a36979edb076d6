package com.norritec.base.domain.common.message;

import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.language.Language_Id;

import java.math.BigInteger;

/**
 * Rows of the message table put in a test session: the message and its text in one language.
 */
public final class MessageRows {

	private MessageRows() {
	}

	public static Message_Language put(InMemorySession session, MessageCategory_Id category, int number, String language,
			String text) {
		Message_Id id = new Message_Id(category, BigInteger.valueOf(number));
		session.put(id, Fakes.of(Message.class, "getId", id));
		Message_Language row = new Message_Language();
		Fakes.set(row, "messageText", text);
		Fakes.set(row, "longDescription", "Delivered description");
		session.put(new Message_LanguageId(id, new Language_Id(language)), row);
		return row;
	}
}
