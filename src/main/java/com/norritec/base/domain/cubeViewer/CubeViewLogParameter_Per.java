/*
 * Persistent form of the parameter entity: it keeps value and type in fields, reads the composite
 * id from the base class, and checks freshness before handing out state. getDTO copies id, value,
 * type and version into a new DTO, and setAbstractDTOValues applies a DTO back, returning the
 * prior state for change handling on updates. The parent log and its parameter collection are
 * reached through the id, which getOwningLists uses to report the collection that owns this
 * entity.
 */
package com.norritec.base.domain.cubeViewer;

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

public class CubeViewLogParameter_Per extends CubeViewLogParameter_Impl implements CubeViewLogParameter,
		FrameworkBusinessEntity<CubeViewLogParameter> {

	private String messageParameterValue;

	private MessageParameterTypeLookup messageParameterType;

	public CubeViewLogParameter_Per() {
		super();
		// Called once at construction; the getters and getDTO then call verifyFreshState before
		// returning state.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public CubeViewLogParameter_Id getId() {
		return (CubeViewLogParameter_Id) getPrivateId();
	}

	public void setId(CubeViewLogParameter_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getMessageParameterValue() {
		verifyFreshState();
		return messageParameterValue;
	}

	/**
	 * Setters skip verifyFreshState, unlike the getters, and store the value as given.
	 */
	public void setMessageParameterValue(String value) {
		this.messageParameterValue = value;
	}

	@Override
	public MessageParameterTypeLookup getMessageParameterType() {
		verifyFreshState();
		return messageParameterType;
	}

	public void setMessageParameterType(MessageParameterTypeLookup value) {
		this.messageParameterType = value;
	}

	@Override
	public void setDTO(DataTransferObject<CubeViewLogParameter> dto) {
		setDTOEtc(dto);
	}

	@Override
	public CubeViewLogParameter_DTO getDTO() {
		// Checks freshness before building the snapshot; the version comes from the inherited
		// getVersion, not a field in this class.
		verifyFreshState();
		CubeViewLogParameter_DTO dto = new CubeViewLogParameter_DTO();
		dto.setId(getId());
		dto.setMessageParameterValue(messageParameterValue);
		dto.setMessageParameterType(messageParameterType);

		dto.setVersion(getVersion());

		return dto;
	}

	@Override
	public String entityName() {
		return "cubeViewLogParameter";
	}

	@Override
	public CubeViewLog fetchIdCubeViewLog() {
		return getId().getCubeViewLog();
	}

	@Override
	public BigInteger fetchIdMessageParameterSequence() {
		return getId().getMessageParameterSequence();
	}

	@Override
	public DataTransferObject<CubeViewLogParameter> setAbstractDTOValues(DataTransferObject<CubeViewLogParameter> newDto) {
		CubeViewLogParameter_DTO dto = (CubeViewLogParameter_DTO) newDto;
		Id id = getPrivateId();
		// A missing id, or one whose isNull is true, means the entity is not stored yet, so the
		// call is treated as an add rather than an update.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();
		// ensure only up-to-date instances used for updates

		CubeViewLogParameter_DTO oldDTO = null;

		// change-handling (on-save)
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Snapshots the current state before it is overwritten, but only for updates with change
		// handling on; for adds or with change handling off, null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
			oldDTO = getDTO();

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// Runs the inherited shared step with the NULL key; the DTO's id is read only after this
		// step.
		privateSetAbstractDTOValuesMiddle(beingAdded, CubeViewLogParameter_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();

		// Copies values into the fields only when the strategy asks for it, otherwise they keep
		// their prior values; a proposed id whose isNull is true is stored as null, not as NULL.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);

			this.messageParameterValue = dto.getMessageParameterValue();

			this.messageParameterType = dto.getMessageParameterType();

			super.touchVersion(dto.getVersion());
		}

		// end change-handling

		return oldDTO;
	}

	@Override
	public final List<SimpleEntityList<CubeViewLogParameter>> getOwningLists() {
		List<SimpleEntityList<CubeViewLogParameter>> owners = new ArrayList<SimpleEntityList<CubeViewLogParameter>>();
		// Resolves the parent through the id, loading it if needed; with no parent the list is
		// empty, otherwise it holds the parent's parameter collection.
		CubeViewLog myCubeViewLog = this.getId().getCubeViewLog();
		if (myCubeViewLog != null)
			owners.add(myCubeViewLog.getParameters());

		return owners;
	}

}
