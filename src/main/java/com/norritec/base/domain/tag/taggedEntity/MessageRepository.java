/*
 * Builds the server messages that tagged-entity validations report, each under a fixed message
 * number with its parameters added as raw strings in a set order. Every static builder fills a
 * MessageParameters and resolves it through one shared instance, created on first use, using the
 * inherited getMessage.
 */
package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.tag.entityTag.EntityTag;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

public class MessageRepository extends CommonMessages {

	private static MessageRepository instance = null;
		
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards; the
	 * static builders reach getMessage only through it.
	 */
	private static MessageRepository getInstance () {
		
		if (instance == null) {
			instance = new MessageRepository();	
		}
		return instance;
	}

	/**************************************************
	 * Tagged entity maintenance object mismatch
	 * Message Number: 24101
	 * Parameters: tagged entity's maintenance object, tag's maintenance object, tag
	 * 
	 **************************************************/
	public static ServerMessage taggedEntityMoMismatch(
		MaintenanceObject taggedEntityMO,
		MaintenanceObject tagMO,
		EntityTag tag) {

		MessageParameters msgParm = new MessageParameters();

		// Adds the three ids trimmed, in the order the header lists them: the entity's maintenance
		// object, then the tag's maintenance object, then the tag.
		msgParm.addRawString(taggedEntityMO.getId().getTrimmedValue());		
		msgParm.addRawString(tagMO.getId().getTrimmedValue());		
		msgParm.addRawString(tag.getId().getTrimmedValue());		
		return getInstance().getMessage(24101, msgParm);
	}

	/**************************************************
	 * Only owned entities allowed
	 * Message Number: 24102
	 * Parameters: tag
	 * 
	 **************************************************/
	public static ServerMessage onlyOwnedEntitiesAllowed(
		String entityTag) {

		MessageParameters msgParm = new MessageParameters();

		msgParm.addRawString(entityTag);		
		return getInstance().getMessage(24102, msgParm);
	}

	/**************************************************
	 * Tagged entity does not exist
	 * Message Number: 24103
	 * Parameters: maintenance object, then the five primary key values
	 * 
	 **************************************************/
	public static ServerMessage entityDoesNotExist(
		MaintenanceObject mo,
		List<String> pkVals) {

		MessageParameters msgParm = new MessageParameters();

		msgParm.addRawString(mo.getId().getTrimmedValue());

		// Always adds exactly five key parameters, so pkVals must hold at least five entries or
		// get throws IndexOutOfBoundsException; each non-null value is trimmed and a null entry is
		// passed on as null.
		for (int index = 0; index < 5; index++) {
			String pk = pkVals.get(index);
			pk = null != pk ? pk.trim() : pk;
			msgParm.addRawString(pk);
		}
		return getInstance().getMessage(24103, msgParm);
	}

}
