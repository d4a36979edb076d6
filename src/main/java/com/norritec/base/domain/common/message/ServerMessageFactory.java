package com.norritec.base.domain.common.message;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;

/**
 * Creates the server messages of the message table: the text of a message number of a category in
 * a language, with its %n placeholders replaced by the parameters.
 */
public interface ServerMessageFactory extends BusinessComponent {

	/**
	 * Callers get the implementation through the current session's business components.
	 */
	public class Factory {

		public static ServerMessageFactory newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ServerMessageFactory.class);
		}
	}

	/**
	 * The message in the current language, with the calling program's name.
	 */
	ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters);

	ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters,
			Language_Id languageId);

	ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters,
			String programName);

	ServerMessage createMessage(MessageCategory_Id messageCategory, int msgNum, MessageParameters parameters,
			Language_Id languageId, String programName);
}
