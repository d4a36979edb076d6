/*
 * Builds the server messages that the shell-script batch job raises. Every static factory gets the
 * shared repository instance, packs its arguments into a MessageParameters as raw strings in
 * order, and looks up a fixed message number through the inherited getMessage.
 */
package com.norritec.base.domain.infrastructure.batch;

import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends BatchMessages{
	private static MessageRepository instance;
	
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	static MessageRepository getMessageRepositoryInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}  
	
	/**
	 * The code becomes text by string concatenation, so 127 becomes "127" and is the only
	 * parameter of message 11270.
	 */
	public static ServerMessage nonZeroReturnCode(int returnCode) {
		MessageRepository repo = getMessageRepositoryInstance();
		MessageParameters params = new MessageParameters();
        params.addRawString(returnCode + "");
		return repo.getMessage(11270, params);
	}
	
	public static ServerMessage scriptException(Exception e, String script) {
		MessageRepository repo = getMessageRepositoryInstance();
		MessageParameters params = new MessageParameters();
        // The cause's localized text (or the exception's own, when it has no cause) comes first, then the script name.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        params.addRawString(cause.getLocalizedMessage());
        params.addRawString(script);
		return repo.getMessage(11271, params);
	}
	
	/**
	 * The one parameter is the name of the property that could not be resolved.
	 */
	public static ServerMessage cannotDetermineBaseDirectory(String property) {
		MessageRepository repo = getMessageRepositoryInstance();
		MessageParameters params = new MessageParameters();
        params.addRawString(property);
		return repo.getMessage(11272, params);
	}
	
	public static ServerMessage scriptNotFound(String script) {
		MessageRepository repo = getMessageRepositoryInstance();
		MessageParameters params = new MessageParameters();
        params.addRawString(script);
		return repo.getMessage(11273, params);
	}
	
	/**
	 * Takes the name exactly as it was submitted, so any directory part the caller rejected
	 * appears in the message.
	 */
	public static ServerMessage scriptNameContainsDirectory(String script) {
		MessageRepository repo = getMessageRepositoryInstance();
		MessageParameters params = new MessageParameters();
        params.addRawString(script);
		return repo.getMessage(11274, params);
	}
}
