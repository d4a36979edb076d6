package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent form of an algorithm parameter value. The version and sequence live in the id; the
 * value, the customization owner and the version are its own state.
 */
public class AlgorithmParameter_Per extends AlgorithmParameter_Impl
		implements AlgorithmParameter, FrameworkBusinessEntity<AlgorithmParameter> {

	private String value;
	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Records the freshness state that the getters check through verifyFreshState.
	 */
	public AlgorithmParameter_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public AlgorithmParameter_Id getId() {
		return (AlgorithmParameter_Id) getPrivateId();
	}

	public void setId(AlgorithmParameter_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getValue() {
		verifyFreshState();
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<AlgorithmParameter> dto) {
		setDTOEtc(dto);
	}

	@Override
	public AlgorithmParameter_DTO getDTO() {
		verifyFreshState();
		AlgorithmParameter_DTO dto = new AlgorithmParameter_DTO();
		dto.setId(getId());
		dto.setValue(value);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "algorithmParameter";
	}

	@Override
	public AlgorithmVersion fetchIdAlgorithmVersion() {
		return getId().getAlgorithmVersion();
	}

	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	/**
	 * The only owning list is the parameter list of the version named in the id; empty when that
	 * version resolves to null.
	 */
	@Override
	public final List<SimpleEntityList<AlgorithmParameter>> getOwningLists() {
		List<SimpleEntityList<AlgorithmParameter>> owners = new ArrayList<SimpleEntityList<AlgorithmParameter>>();
		AlgorithmVersion myVersion = getId().getAlgorithmVersion();
		if (myVersion != null) {
			owners.add(myVersion.getParameters());
		}
		return owners;
	}

	/**
	 * Copies the DTO values into the entity and returns the previous DTO, or null when the entity
	 * is being added or change handling is disabled.
	 */
	@Override
	public DataTransferObject<AlgorithmParameter> setAbstractDTOValues(DataTransferObject<AlgorithmParameter> newDto) {
		AlgorithmParameter_DTO dto = (AlgorithmParameter_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		AlgorithmParameter_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, AlgorithmParameter_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
			value = dto.getValue();
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
