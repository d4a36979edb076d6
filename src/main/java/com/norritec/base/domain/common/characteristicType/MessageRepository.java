package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Repository for messages in this module.
 */
public class MessageRepository extends CommonMessages {
	/**
	 * Created on first use and then shared by every static factory method in this class.
	 */
	private static MessageRepository instance;
	private static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * Foreign key preferences are required for a foreign key characteristic value.
	 */
	public static ServerMessageTemplate foreignKeyPreferencesRequiredForFkCharValue() {
		MessageRepository repo = getInstance();
		// The single parameter displays the name of the foreign key reference property, not a
		// value.
		ServerMessageParameter[] messageParms = { ServerMessageParameter
				.createDisplayingName(CharacteristicType.properties.foreignKeyReferenceId) };
		return repo.getDeclarativeMessage(11101, messageParms);
	}

	/**
	 * A value algorithm is not allowed for a predefined characteristic value.
	 */
	public static ServerMessageTemplate valueAlgNotAllowedForPredefinedCharValue() {
		MessageRepository repo = getInstance();
		// An empty parameter array is passed because this message takes no substitution values.
		return repo.getDeclarativeMessage(11102, new ServerMessageParameter[0]);
	}
	
	/**
	 * Characteristic type values are not allowed for a non-defined characteristic type.
	 */
	public static ServerMessageTemplate charTypeValueNotAllowedForNonDefinedCharType() {
		MessageRepository repo = getInstance();
		return repo.getDeclarativeMessage(11103, new ServerMessageParameter[0]);
	}
		
	/**
	 * The field data type is not allowed for an adhoc characteristic type.
	 */
	public static ServerMessage fieldDataTypeNotAllowedForAdhocCharType() {
		MessageRepository repo = getInstance();
		// Unlike the template methods above, this builds a finished ServerMessage with getMessage
		// and returns it.
		return repo.getMessage(11150, new MessageParameters());
	}
	
	/**
	 * Characteristic type values are required for a defined characteristic type.
	 */
	public static ServerMessageTemplate charTypeValueRequiredForDefinedCharType() {
		MessageRepository repo = getInstance();
		return repo.getDeclarativeMessage(11104, new ServerMessageParameter[0]);
	}

	/**
	 * The characteristic entity is missing.
	 */
	public static ServerMessageTemplate charTypeEntiyIsMissing() {
		MessageRepository repo = getInstance();
		return repo.getDeclarativeMessage(11106, new ServerMessageParameter[0]);
	}
	
	/**
	 * Warning about deleting the characteristic type values.
	 */
	public static ServerMessage deleteCharTypeValuesWarning() {
		MessageRepository repo = getInstance();
		return repo.getMessage(11105, new MessageParameters());
	}
	
	/**
	 * The characteristic entity's owner flag differs from its characteristic type's owner flag.
	 */
	public static ServerMessage charEntityOwnerFlagNotEqualOwnerFlag(CharacteristicEntity charEntity) {
		MessageParameters messageParms = new MessageParameters();
		// Parameters go in this order: id keys, the entity's owner, then its type's owner;
		// reordering changes which value fills which slot.
		messageParms.addEntityIdKeysAndValues(charEntity.getId());
		messageParms.addLookup(charEntity.getCustomizationOwner());
		// fetchIdCharacteristicType must not return null, or this line throws
		// NullPointerException.
		messageParms.addLookup(charEntity.fetchIdCharacteristicType().getCustomizationOwner());
		return getInstance().getMessage(11109, messageParms);
	}

	/**
	 * The characteristic value's owner flag differs from its characteristic type's owner flag.
	 */
	public static ServerMessage charValueOwnerFlagNotEqualOwnerFlag(CharacteristicValue charValue) {
		MessageParameters messageParms = new MessageParameters();
		messageParms.addEntityIdKeysAndValues(charValue.getId());
		messageParms.addLookup(charValue.getCustomizationOwner());
		messageParms.addLookup(charValue.fetchIdCharacteristicType().getCustomizationOwner());
		return getInstance().getMessage(11110, messageParms);
	}	
	
}
