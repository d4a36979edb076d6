/*
 * Builds the server messages raised by the web service category validations. Each static helper
 * fetches the lazily created shared repository, adds its arguments in order as raw string
 * parameters, and then looks up a fixed message number through the inherited getMessage.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends StandardMessages {

	private static MessageRepository instance = null;

	public static MessageRepository getInstance() {

		if (instance == null) {
			instance = new MessageRepository();
		}

		return instance;
	}

	public static ServerMessage moNotSupported(String mo) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters parms = new MessageParameters();
		parms.addRawString(mo);
		
		return repo.getMessage(4619, parms);
	}
	
	public static ServerMessage duplicateWebService(String catId, String mo, String pk1) {
		MessageRepository repo = MessageRepository.getInstance();

		MessageParameters parms = new MessageParameters();
		parms.addRawString(catId);
		parms.addRawString(mo);
		parms.addRawString(pk1);
		
		return repo.getMessage(4620, parms);
	}
}
