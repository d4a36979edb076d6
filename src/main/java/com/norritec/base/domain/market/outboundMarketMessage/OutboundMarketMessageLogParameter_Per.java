/*
 * Concrete persistent log parameter that holds the value and type in fields, with its key stored
 * as the base class's private id. Reads go through verifyFreshState first. getDTO copies the key,
 * fields and version into a new DTO. setAbstractDTOValues copies in the other direction, writing
 * the DTO's values back into the fields when the persistence strategy asks for it. The owning list
 * and the fetchId methods reach the parent log through the key.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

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

public class OutboundMarketMessageLogParameter_Per
	extends OutboundMarketMessageLogParameter_Impl
	implements OutboundMarketMessageLogParameter,
		FrameworkBusinessEntity<OutboundMarketMessageLogParameter> {

	public OutboundMarketMessageLogParameter_Per() {
		// Records freshness info for this instance when it is created; the getters below then call
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public OutboundMarketMessageLogParameter_Id getId() {
		return (OutboundMarketMessageLogParameter_Id) getPrivateId();
	}

	public void setId(OutboundMarketMessageLogParameter_Id newId) {
		setPrivateId(newId);
	}

	private String messageParameterValue;

	@Override
	public String getMessageParameterValue() {
		verifyFreshState();
		return messageParameterValue;
	}

	/**
	 * Setters assign directly, without the freshness check or the 2000-limit handling that the DTO
	 * setter applies.
	 */
	public void setMessageParameterValue(String value) {
		messageParameterValue = value;
	}

	private MessageParameterTypeLookup messageParameterType;

	@Override
	public MessageParameterTypeLookup getMessageParameterType() {
		verifyFreshState();
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		messageParameterType = value;
	}

	@Override
	public void setDTO(DataTransferObject<OutboundMarketMessageLogParameter> dto) {
		setDTOEtc(dto);
	}

	@Override
	public OutboundMarketMessageLogParameter_DTO getDTO() {
		verifyFreshState();
		OutboundMarketMessageLogParameter_DTO dto = new OutboundMarketMessageLogParameter_DTO();
		dto.setId(this.<OutboundMarketMessageLogParameter_Id> getId());
		dto.setMessageParameterValue(messageParameterValue);
		dto.setMessageParameterType(messageParameterType);

		// The version comes from the base class, not from a field here.
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "outboundMarketMessageLogParameter";
	}

	@Override
	public OutboundMarketMessageLog fetchIdOutboundMarketMessageLog() {
		// Goes through the key's lazy getter, so the first call may load the parent entity.
		return getId().getOutboundMarketMessageLog();
	}

	@Override
	public BigInteger fetchIdMessageParameterSequence() {
		return getId().getMessageParameterSequence();
	}

	@Override
	public final List<SimpleEntityList<OutboundMarketMessageLogParameter>> getOwningLists() {
		List<SimpleEntityList<OutboundMarketMessageLogParameter>> owners =
			new ArrayList<SimpleEntityList<OutboundMarketMessageLogParameter>>();
		// The only owner is the parent's parameter list. If the key yields no parent, the returned
		// list is empty.
		OutboundMarketMessageLog myOutboundMarketMessageLog = getId().getOutboundMarketMessageLog();
		if (myOutboundMarketMessageLog != null) {
			owners.add(myOutboundMarketMessageLog.getParameters());
		}
		return owners;
	}

	@Override
	public DataTransferObject<OutboundMarketMessageLogParameter> setAbstractDTOValues(
		DataTransferObject<OutboundMarketMessageLogParameter> newDto) {
		OutboundMarketMessageLogParameter_DTO dto =
			(OutboundMarketMessageLogParameter_DTO) newDto;

		Id id = getPrivateId();
		// No id, or a NULL id, means the entity is being added, as for a fresh entity before its
		// first setDTO.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		OutboundMarketMessageLogParameter_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for existing entities and only while change handling is
		// enabled. Otherwise null is returned; during an add, for example, the caller always
		// receives null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Must run before the fields are overwritten below, because getDTO reads the current
			// field values.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The base step receives the add flag, the NULL key as the blank id, the DTO and the
		// strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessageLogParameter_Id.NULL,
			dto, persistenceStrategy);
		Id proposedId = dto.<OutboundMarketMessageLogParameter_Id> getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL proposed key is stored as null, so a later call still treats the entity as
			// being added.
			id = proposedId != null && !proposedId.isNull() ? proposedId : null;
			setPrivateId(id);
			messageParameterValue = dto.getMessageParameterValue();
			messageParameterType = dto.getMessageParameterType();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
