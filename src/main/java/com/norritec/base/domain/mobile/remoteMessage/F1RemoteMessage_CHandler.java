/*
 * Change handler for remote messages. Before an add, it sets the ILM date to the system date if
 * none is given, clears the archiving flag, stamps the creation time and assigns a generated key.
 * All other add, change and validation work goes to a helper bound to the maintenance object id.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.hibernate.RandomSupport;

import org.apache.commons.lang3.StringUtils;

public class F1RemoteMessage_CHandler extends AbstractChangeHandler<F1RemoteMessage> {
	
	
	/**
	 * The MDT prefix takes PREFIX_LENGTH characters, and random digits fill the remaining 9.
	 */
	private static final int KEY_LENGTH = 14;
	private static final int PREFIX_LENGTH = 5;

	private final BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper<>(new MaintenanceObject_Id("F1-REMOTEMSG"),
			F1RemoteMessage.properties, F1RemoteMessage.properties.lookOnBusinessObject());

	@Override
	public void prepareToAdd(DataTransferObject<F1RemoteMessage> newDTO) {
		F1RemoteMessage_DTO newRemoteMessageDTO = (F1RemoteMessage_DTO) newDTO;
		Date ilmDate = newRemoteMessageDTO.getIlmDate();
		if (isNull(ilmDate)) {
			// Only a missing ILM date gets a default; a date the caller supplies is kept.
			newRemoteMessageDTO.setIlmDate(getSystemDateTime().getDate());
		}
		newRemoteMessageDTO.setIsEligibleForArchiving(Bool.FALSE);
		newRemoteMessageDTO.setCreationDateTime(getStandardSystemDateTime());

		// The trimmed MDT id must be at least five characters long, or substring throws
		// StringIndexOutOfBoundsException.
		String mdtIdPrefix = newRemoteMessageDTO.getF1MdtId().getTrimmedValue().substring(0, PREFIX_LENGTH);
		newRemoteMessageDTO.setId(generateMessageKeyId(mdtIdPrefix));
		helper.prepareToAdd(newRemoteMessageDTO);
	}

	/** Builds a key of the prefix plus a zero-padded random number; retries while the key is already taken. */
	private F1RemoteMessage_Id generateMessageKeyId(String mdtPrefix) {
		// Example: with prefix ABCDE the length is 14 - 5 = 9, and a random number 4711 is padded
		// to 000004711, giving the key ABCDE000004711; leftPad only pads and never truncates.
		int generatedlength = KEY_LENGTH - mdtPrefix.length();
		long randomNumber = RandomSupport.getRandomNumberOfLength(generatedlength);

		String generatedString = new Long(randomNumber).toString();
		String proposedKey = mdtPrefix + StringUtils.leftPad(generatedString, generatedlength, "0");
		F1RemoteMessage_Id proposedMessageId = new F1RemoteMessage_Id(proposedKey);

		F1RemoteMessage messageEntity = proposedMessageId.getEntity();
		// If the key is taken, the method calls itself with a fresh random number, so it returns
		// only a key that has no existing entity.
		if (messageEntity != null) {
			return generateMessageKeyId(mdtPrefix);
		}
		return proposedMessageId;
	}
	

	@Override
	public void handleAddOrChange(F1RemoteMessage unchangedRemoteMessage, DataTransferObject<F1RemoteMessage> oldDTO) {
		helper.handleAddOrChange(unchangedRemoteMessage, oldDTO);
	}

	@Override
	public void prepareToChange(F1RemoteMessage unchangedEntity, DataTransferObject<F1RemoteMessage> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
