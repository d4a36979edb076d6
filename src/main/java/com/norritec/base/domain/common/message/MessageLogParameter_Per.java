/*
 * Persistent form of a logged message parameter: it holds the parameter text and its type, keyed
 * by a MessageLogParameter_Id that names the owning message log and a sequence. Getters call
 * verifyFreshState before reading, while setters assign directly. getDTO takes a snapshot of the
 * fields, and setAbstractDTOValues writes a DTO back into them and returns the snapshot taken
 * before. getOwningLists reports the parameter list of the owning message log.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MessageLogParameter_Per extends MessageLogParameter_Impl implements MessageLogParameter, FrameworkBusinessEntity<MessageLogParameter>  {

	private String messageParameter;
	private MessageParameterTypeLookup messageParameterType;

	public MessageLogParameter_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MessageLogParameter_Id getId() {
		return (MessageLogParameter_Id) super.getPrivateId();
	}

	public void setId(MessageLogParameter_Id newId) {
		super.setPrivateId(newId);
	}

	@Override
	public String getMessageParameter() {
		verifyFreshState();
		return messageParameter;
	}

	public void setMessageParameter(String value) {
		messageParameter = value;
	}

	@Override
	public MessageParameterTypeLookup getMessageParameterType() {
		verifyFreshState();
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		messageParameterType = value;
	}

	@Override
	public void setDTO(DataTransferObject<MessageLogParameter> dto) {
		super.setDTOEtc(dto);
	}

	@Override
	public MessageLogParameter_DTO getDTO() {
		verifyFreshState();
		MessageLogParameter_DTO dto = new MessageLogParameter_DTO();
		dto.setId(this.getId());
		dto.setMessageParameter(messageParameter);
		dto.setMessageParameterType(messageParameterType);
		return dto;
	}

	@Override
	public String entityName() {
		return "messageLogParameter";
	}

	public MessageLog fetchIdMessageLog() {
		// Reads through the key, so calling this before an id is set throws a
		// NullPointerException.
		return getId().getMessageLog();
	}

	public BigInteger fetchIdMessageParameterSequence() {
		return getId().getMessageParameterSequence();
	}

	@Override
	public final List<SimpleEntityList<MessageLogParameter>> getOwningLists() {
		// The result is empty when the key names no message log, and otherwise holds just that
		// log's parameter list.
		List<SimpleEntityList<MessageLogParameter>> owners = new ArrayList<SimpleEntityList<MessageLogParameter>>();
		MessageLog myMessageLog = getId().getMessageLog();
		if (myMessageLog != null) {
			owners.add(myMessageLog.getParameters());
		}
		return owners;
	}

	// Copies the DTO values into this entity and returns the previous state
	@Override
	public DataTransferObject<MessageLogParameter> setAbstractDTOValues(
			DataTransferObject<MessageLogParameter> newDto) {
		Id id;
		MessageLogParameter_DTO dto = (MessageLogParameter_DTO) newDto;

		id = getPrivateId();
		// An entity with no id, or with an id whose isNull is true, counts as being added.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		DataTransferObject<MessageLogParameter> oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// A previous snapshot is taken only for an existing entity while change handling is on; in
		// every other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, MessageLogParameter_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy declines, only the middle step runs, and the id and fields keep their
		// current values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing proposed id, or one whose isNull is true, is stored as null rather than
			// kept as an empty id.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			messageParameter = dto.getMessageParameter();
			messageParameterType = dto.getMessageParameterType();
		}

		return oldDTO;
	}
}
