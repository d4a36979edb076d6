/*
 * Holds the persisted state of one xaiJmsQueue record and moves it to and from XaiJmsQueue_DTO.
 * getDTO snapshots the id, queue name and version. setAbstractDTOValues hands a DTO to the base
 * class's middle step, then copies its values into the fields when the persistence strategy asks
 * for it. Reads go through verifyFreshState, while writes through the setters do not.
 */
package com.norritec.base.domain.xai.xaiJmsQueue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent xaiJmsQueue: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class XaiJmsQueue_Per extends XaiJmsQueue_Impl implements XaiJmsQueue, FrameworkBusinessEntity<XaiJmsQueue> {

	private String queueName;

	public XaiJmsQueue_Per() {
		// Registers freshness info for this instance as soon as it exists, before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public XaiJmsQueue_Id getId() {
		return (XaiJmsQueue_Id) getPrivateId();
	}

	public void setId(XaiJmsQueue_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getQueueName() {
		verifyFreshState();
		return queueName;
	}

	public void setQueueName(String value) {
		this.queueName = value;
	}

	@Override
	public void setDTO(DataTransferObject<XaiJmsQueue> dto) {
		setDTOEtc(dto);
	}

	@Override
	public XaiJmsQueue_DTO getDTO() {
		// Checks freshness once, then reads the fields directly instead of through the getters.
		verifyFreshState();
		XaiJmsQueue_DTO dto = new XaiJmsQueue_DTO();
		dto.setId(getId());
		dto.setQueueName(queueName);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "xaiJmsQueue";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<XaiJmsQueue> setAbstractDTOValues(DataTransferObject<XaiJmsQueue> newDto) {
		XaiJmsQueue_DTO dto = (XaiJmsQueue_DTO) newDto;
		Id id = getPrivateId();
		// A missing id, or one whose isNull is true, marks the entity as being added, so there is
		// no earlier state to snapshot.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		XaiJmsQueue_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot must be taken here, before the fields are overwritten below. It stays
		// null for a new entity or when change handling is off, and that null is what the method
		// returns.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, XaiJmsQueue_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as null, so "no id" has a single form.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			queueName = dto.getQueueName();
			// The version comes from the DTO through touchVersion rather than by direct
			// assignment.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
