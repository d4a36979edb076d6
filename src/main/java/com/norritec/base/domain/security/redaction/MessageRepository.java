/*
 * Builds server messages for redaction validation failures. Each static method gets the lazily
 * created shared repository, fills a parameter list and asks the inherited getMessage for a fixed
 * message number; only the one-record failure adds a parameter.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.SecurityMessages;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends SecurityMessages {

	private static MessageRepository instance;

	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	public static ServerMessage failedDatatypeValidation() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11502, params);
	}
	
	public static ServerMessage failedXmlFieldDataTypeValidation() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11503, params);
	}
	
	public static ServerMessage failedOneRecordValidation(String redactRuleId) {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		// The redaction rule id is the only substitution parameter, and it is passed as a raw
		// string.
		params.addRawString(redactRuleId);
		return repo.getMessage(11504, params);
	}

	public static ServerMessage failedFilterExpressionValiation() {
		MessageRepository repo = getInstance();
		MessageParameters params = new MessageParameters();
		return repo.getMessage(11505, params);
	}
}
