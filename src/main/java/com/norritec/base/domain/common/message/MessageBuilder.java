package com.norritec.base.domain.common.message;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.List;

/**
 * Rebuilds a server message from a message number and its parameters in their stored form: the
 * raw string of each parameter and its parameter type (as held in message logs or handed back by a
 * COBOL program).
 */
public interface MessageBuilder extends BusinessComponent {

	public class Factory {

		public static MessageBuilder newInstance() {
			return SessionHolder.getSession().getBusinessComponent(MessageBuilder.class);
		}
	}

	/**
	 * The message, with each raw value turned back into the kind of value its type names (a field
	 * label, a number, a date...). Values and types are paired by position.
	 */
	ServerMessage buildMessage(BigInteger messageCategory, BigInteger messageNumber, List<String> rawValues,
			List<MessageParameterTypeLookup> types);
}
