/*
 * Concrete parameter entity. It holds the value and type in fields and keeps the key in the
 * superclass's private id. It calls verifyFreshState before the value and type getters, getDTO and
 * setAbstractDTOValues read state. getDTO copies state into a new F1RemoteMessageLogParameter_DTO.
 * setAbstractDTOValues copies a DTO back in and returns a snapshot of the prior state for change
 * handling. Access to the parent and to owning lists goes through F1RemoteMessageLogParameter_Id.
 */
package com.norritec.base.domain.mobile.remoteMessage;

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

public class F1RemoteMessageLogParameter_Per extends F1RemoteMessageLogParameter_Impl implements F1RemoteMessageLogParameter, FrameworkBusinessEntity<F1RemoteMessageLogParameter>  {

	private String messageParameterValue;
	private MessageParameterTypeLookup messageParameterType;

	public F1RemoteMessageLogParameter_Per() {
		super();
		// Records freshness information for this instance before any getter runs verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public F1RemoteMessageLogParameter_Id getId() {
		return (F1RemoteMessageLogParameter_Id) super.getPrivateId();
	}

	public void setId(F1RemoteMessageLogParameter_Id newId) {
		super.setPrivateId(newId);
	}

	@Override
	public String getMessageParameterValue() {
		verifyFreshState();
		return messageParameterValue;
	}

	public void setMessageParameterValue(String value) {
		// Setters skip verifyFreshState and change only the field. setAbstractDTOValues is the
		// path that also updates the id and version.
		messageParameterValue = value;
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
	public void setDTO(DataTransferObject<F1RemoteMessageLogParameter> dto) {
		super.setDTOEtc(dto);
	}

	@Override
	public F1RemoteMessageLogParameter_DTO getDTO() {
		verifyFreshState();
		F1RemoteMessageLogParameter_DTO dto = new F1RemoteMessageLogParameter_DTO();
		dto.setId(this.getId());
		dto.setMessageParameterValue(messageParameterValue);
		dto.setMessageParameterType(messageParameterType);
		dto.setVersion(this.getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "f1RemoteMessageLogParameter";
	}

	@Override
	public F1RemoteMessageLog fetchIdF1RemoteMessageLog() {
		// Throws NullPointerException when no id is set, because getId then returns null.
		return getId().getF1RemoteMessageLog();
	}

	@Override
	public BigInteger fetchIdMessageParameterSequence() {
		return getId().getMessageParameterSequence();
	}

	@Override
	public final List<SimpleEntityList<F1RemoteMessageLogParameter>> getOwningLists() {
		List<SimpleEntityList<F1RemoteMessageLogParameter>> owners = new ArrayList<SimpleEntityList<F1RemoteMessageLogParameter>>();
		// If the parent resolves to null the list stays empty; otherwise its single owner is the
		// parent's parameter list.
		F1RemoteMessageLog myF1RemoteMessageLog = getId().getF1RemoteMessageLog();
		if (myF1RemoteMessageLog != null) {
		owners.add(myF1RemoteMessageLog.getParameters());
		}
		return owners;
	}

	// Copies the DTO values into this entity and returns the previous state
	@Override
	public DataTransferObject<F1RemoteMessageLogParameter> setAbstractDTOValues(
			DataTransferObject<F1RemoteMessageLogParameter> newDto) {
		Id id;
		F1RemoteMessageLogParameter_DTO dto = (F1RemoteMessageLogParameter_DTO) newDto;

		id = getPrivateId();
		// No id, or an id whose isNull is true, marks this call as an add.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		DataTransferObject<F1RemoteMessageLogParameter> oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken before any field is overwritten, and only for updates with change
		// handling on, so adds return null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, F1RemoteMessageLogParameter_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// A proposed id whose isNull is true is stored as null, so the entity holds no id
			// rather than a null key.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			messageParameterValue = dto.getMessageParameterValue();
			messageParameterType = dto.getMessageParameterType();

			// When the strategy declines, the id, fields and version stay unchanged here, and only
			// the middle step has run.
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}
}
