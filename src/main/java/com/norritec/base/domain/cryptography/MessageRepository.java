/*
 * Builds the cryptography-domain server messages by number through a lazily created
 * MessageRepository, which inherits its message lookup from SecurityMessages. Each public static
 * method fetches the shared instance and asks for one message: 11404 as a declarative template,
 * and 11405 and 11403 as ready messages.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.security.SecurityMessages;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends SecurityMessages {
	private static MessageRepository instance;

	/**
	 * <p>
	 * Singleton access to instance.
	 * </p>
	 * 
	 * @return MessageRepository.
	 */
	static MessageRepository getInstance() {
		// The instance is created on first use and reused after that.
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	public static ServerMessageTemplate keyRingCanHaveAtmostOneActiveKey() {
		MessageRepository repo = MessageRepository.getInstance();
		// Message 11404 takes no substitution values, so an empty parameter array is passed.
		ServerMessageParameter[] msgParm = new ServerMessageParameter[0];
		return repo.getDeclarativeMessage(11404, msgParm);
	}

	public static ServerMessage encryptionAlgoInvalidKeySize(String keySize) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters params = new MessageParameters();
			// The key size is added as an unformatted raw string, for example "256".
			params.addRawString(keySize);

		return repo.getMessage(11405, params);
	}

	public static ServerMessage keyRingDeleteErrorIfKeyExists() {
		MessageRepository repo = MessageRepository.getInstance();
		// Message 11403 is fetched without any parameters.
		return repo.getMessage(11403);
	}
}
