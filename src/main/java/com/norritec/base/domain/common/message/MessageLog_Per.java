package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageSeverityLookup;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * Message logged by a batch thread instance.
 */
public class MessageLog_Per extends MessageLog_Impl implements MessageLog, FrameworkBusinessEntity<MessageLog> {

	private MessageSeverityLookup messageSeverity;
	private String programName;
	private String callingProgramSequence;
	private String table;
	private String field;
	private Message_Id _id_message;

	private Message message;

	private Set<MessageLogParameter> parameters = new HashSet<>();
	private MessageLogParameters parametersList;

	public MessageLog_Per() {
		super();
		// Records the freshness baseline that every later verifyFreshState call checks against.
		storePersistentFreshnessInfo(this);
	}

	/** Returns the primary key for this object */
	public MessageLog_Id getId() {
		return (MessageLog_Id) getPrivateId();
	}

	public void setId(MessageLog_Id newId) {
		setPrivateId(newId);
	}

	/** Get the <i>messageSeverity</i> field */
	public MessageSeverityLookup getMessageSeverity() {
		// Every getter checks freshness before reading. Setters write without that check.
		verifyFreshState();
		return messageSeverity;
	}

	/** Set the <i>messageSeverity</i> field */
	public void setMessageSeverity(MessageSeverityLookup value) {
		messageSeverity = value;
	}

	/** Get the <i>programName</i> field */
	public String getProgramName() {
		verifyFreshState();
		return programName;
	}

	/** Set the <i>programName</i> field */
	public void setProgramName(String value) {
		programName = value;
	}

	/** Get the <i>callingProgramSequence</i> field */
	public String getCallingProgramSequence() {
		verifyFreshState();
		return callingProgramSequence;
	}

	/** Set the <i>callingProgramSequence</i> field */
	public void setCallingProgramSequence(String value) {
		callingProgramSequence = value;
	}

	/** Get the <i>table</i> field */
	public String getTable() {
		verifyFreshState();
		return table;
	}

	/** Set the <i>table</i> field */
	public void setTable(String value) {
		table = value;
	}

	/** Get the <i>field</i> field */
	public String getField() {
		verifyFreshState();
		return field;
	}

	/** Set the <i>field</i> field */
	public void setField(String value) {
		field = value;
	}

	/**
	 * Get the <i>message</i> many-to-1 relationship.
	 */
	public Message getMessage() {
		verifyFreshState();
		return message;
	}

	/**
	 * Sets the <i>message</i> many-to-1 relationship. Can be set to null.
	 */
	public void setMessage(Message theValue) {
		message = theValue;
		// Keeps the stored message key in step with the entity. Null clears both.
		if (theValue == null) {
			_id_message = null;
		} else {
			_id_message = theValue.getId();
		}
	}

	/** Transfer the DTO field values to this entity. */
	public void setDTO(DataTransferObject<MessageLog> dto) {
		setDTOEtc(dto);
	}

	/** @return a DTO based on the values of this entity */
	public MessageLog_DTO getDTO() {
		// The snapshot carries the stored message key, so it does not load the message entity.
		verifyFreshState();
		MessageLog_DTO dto = new MessageLog_DTO();
		dto.setId(getId());
		dto.setMessageId(_id_message);
		dto.setMessageSeverity(messageSeverity);
		dto.setProgramName(programName);
		dto.setCallingProgramSequence(callingProgramSequence);
		dto.setTable(table);
		dto.setField(field);
		return dto;
	}

	public String entityName() {
		return "messageLog";
	}

	public void delete() {
		executeDelete();
	}

	//
	// Simple getters and setters for parameters.
	//

	/** Gets the <i>parameters</i> list. */
	public MessageLogParameters getParameters() {
		verifyFreshState();
		// The wrapper is built once around the current set and reused. setRawParameters pushes any
		// replacement set into it.
		if (parametersList == null) {
			parametersList = new MessageLogParameters_Gen(this, parameters);
		}
		return parametersList;
	}

	/** Gets the actual set used to store the <i>parameters</i> objects. */
	public Set<MessageLogParameter> getRawParameters() {
		return parameters;
	}

	/**
	 * Sets the set used to store the <i>parameters</i> objects and refreshes the list wrapper, if one exists.
	 */
	public void setRawParameters(Set<MessageLogParameter> newSet) {
		parameters = newSet;
		if (parametersList != null) {
			((EntityList) parametersList).updateRawList(parameters);
		}
	}

	/** Sets all the passed-in <code>dto</code> values onto this entity. */
	public DataTransferObject<MessageLog> setAbstractDTOValues(DataTransferObject<MessageLog> newDto) {
		// Returns the pre-change snapshot for change handling. It is null when adding or when
		// change handling is disabled.
		MessageLog_DTO dto = (MessageLog_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = (id == null) || id.isNull();
		MessageLog_DTO oldDTO = null;
		verifyFreshState();
		FrameworkSession frameworkSession = ((FrameworkSession) getSession());
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, MessageLog_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);

			messageSeverity = dto.getMessageSeverity();
			programName = dto.getProgramName();
			callingProgramSequence = dto.getCallingProgramSequence();
			table = dto.getTable();
			field = dto.getField();
			_id_message = dto.getMessageId();
			// The message key is checked before the message entity is fetched.
			validateForeignKeyExists(_id_message);
			try {
				message = dto.fetchMessage();
			} catch (EntityIsArchivedError error) {
				message = null;
			}
		}
		return oldDTO;
	}
}
