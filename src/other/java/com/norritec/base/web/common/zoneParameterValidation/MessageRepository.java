/*
 * Builds server messages for zone parameter validation errors. Most factories fill a
 * MessageParameters and look up a message by number through a lazily created single instance,
 * which inherits getMessage from PortalZoneMessages. zoneParamValueIsRequired is the exception: it
 * delegates to StandardMessages.fieldMissing instead.
 */
package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends PortalZoneMessages {

	private static MessageRepository instance;
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards; it is
	 * package-private and used by the static factories below.
	 */
	static MessageRepository getInstance(){
		if (instance == null){
			instance = new MessageRepository();
		}
		return instance;
	}
	
	public static ServerMessage zoneParamValueIsRequired(String parameterName) {
		return (StandardMessages.fieldMissing(parameterName));
	}

	/**
	 * The mnemonic is added before parm, and getMessage receives the parameters in the order they
	 * were added; the other two-argument factories use the same order.
	 */
	public static ServerMessage requiredMnemonic(String parm, String mnemonic){
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm); 
		return repo.getMessage(11020, messageParms);
	}

	public static ServerMessage missingMnemonicValue(String parm, String mnemonic){
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm); 
		return repo.getMessage(11019, messageParms);
	}

	public static ServerMessage invalidMnemonicValue(String parm, String mnemonic){
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm); 
		return repo.getMessage(11018, messageParms);
	}
	
	public static ServerMessage invalidParameterValue(String parm){
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(parm); 
		// Only the parameter name is passed to the message.
		return repo.getMessage(11021, messageParms);
	}

	public static ServerMessage invalidMnemonicNameError(String parm, String mnemonic) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm); 
		return repo.getMessage(11022, messageParms);
	}
	
	public static ServerMessage invalidValueForAllowRowSSError(String parm, String mnemonic) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm); 
		return repo.getMessage(11024, messageParms);
	}

	public static ServerMessage paginationNotSupportedForMultiSql(EntityId anId) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The entity's id values are the only parameters passed to the message.
		messageParms.addEntityIdValues(anId);	
		return repo.getMessage(11026, messageParms);
	}
	
}
