package com.norritec.base.domain.common.message;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Base of the message repositories: each repository gives the messages of one message category,
 * picked by their number.
 */
public abstract class AbstractMessageRepository {

	private final MessageCategory_Id messageCategory;

	protected AbstractMessageRepository(int messageCategory) {
		this.messageCategory = new MessageCategory_Id(BigInteger.valueOf(messageCategory));
	}

	public MessageCategory_Id getMessageCategory() {
		return messageCategory;
	}

	/**
	 * The message of the given number, without parameters.
	 */
	public ServerMessage getMessage(int messageNumber) {
		return getMessage(messageNumber, new MessageParameters());
	}

	/**
	 * The message of the given number with its parameters filled in, in the current language.
	 */
	public ServerMessage getMessage(int messageNumber, MessageParameters parameters) {
		return ServerMessageFactory.Factory.newInstance().createMessage(messageCategory, messageNumber,
				parameters == null ? new MessageParameters() : parameters);
	}

	/**
	 * A message given as a declarative rule's message, without parameters.
	 */
	public ServerMessageTemplate getDeclarativeMessage(int messageNumber) {
		return getDeclarativeMessage(messageNumber, new ServerMessageParameter[0]);
	}

	/**
	 * A message whose parameters are only known when a declarative rule is violated.
	 */
	public ServerMessageTemplate getDeclarativeMessage(int messageNumber, ServerMessageParameter[] parameters) {
		return new ServerMessageTemplate(messageCategory, messageNumber, parameters);
	}
}
