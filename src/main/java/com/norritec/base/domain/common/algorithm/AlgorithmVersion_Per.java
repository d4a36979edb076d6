package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent form of an algorithm version. The algorithm and effective date live in the id; the
 * customization owner, the parameters and the version are its own state.
 */
public class AlgorithmVersion_Per extends AlgorithmVersion_Impl
		implements AlgorithmVersion, FrameworkBusinessEntity<AlgorithmVersion> {

	private CustomizationOwnerLookup customizationOwner;
	private Set<AlgorithmParameter> parameters = new HashSet<AlgorithmParameter>();
	private AlgorithmVersionParameters parametersList;

	/**
	 * Records the freshness state that the getters check through verifyFreshState.
	 */
	public AlgorithmVersion_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public AlgorithmVersion_Id getId() {
		return (AlgorithmVersion_Id) getPrivateId();
	}

	public void setId(AlgorithmVersion_Id newId) {
		setPrivateId(newId);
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
	public AlgorithmVersionParameters getParameters() {
		verifyFreshState();
		// The list wrapper is built lazily over the raw set and then reused.
		if (parametersList == null) {
			parametersList = new AlgorithmVersionParameters_Gen(this, parameters);
		}
		return parametersList;
	}

	public Set<AlgorithmParameter> getRawParameters() {
		return parameters;
	}

	public void setRawParameters(Set<AlgorithmParameter> newSet) {
		parameters = newSet;
		// An existing wrapper is pointed at the new set.
		if (parametersList != null) {
			((EntityList<AlgorithmParameter>) parametersList).updateRawList(parameters);
		}
	}

	@Override
	public void setDTO(DataTransferObject<AlgorithmVersion> dto) {
		setDTOEtc(dto);
	}

	@Override
	public AlgorithmVersion_DTO getDTO() {
		verifyFreshState();
		AlgorithmVersion_DTO dto = new AlgorithmVersion_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "algorithmVersion";
	}

	@Override
	public Algorithm fetchIdAlgorithm() {
		return getId().getAlgorithm();
	}

	@Override
	public Date fetchIdEffectiveDate() {
		return getId().getEffectiveDate();
	}

	/**
	 * The only owning list is the version list of the algorithm named in the id; empty when that
	 * algorithm resolves to null.
	 */
	@Override
	public final List<SimpleEntityList<AlgorithmVersion>> getOwningLists() {
		List<SimpleEntityList<AlgorithmVersion>> owners = new ArrayList<SimpleEntityList<AlgorithmVersion>>();
		Algorithm myAlgorithm = getId().getAlgorithm();
		if (myAlgorithm != null) {
			owners.add(myAlgorithm.getVersions());
		}
		return owners;
	}

	/**
	 * Copies the DTO values into the entity and returns the previous DTO, or null when the entity
	 * is being added or change handling is disabled.
	 */
	@Override
	public DataTransferObject<AlgorithmVersion> setAbstractDTOValues(DataTransferObject<AlgorithmVersion> newDto) {
		AlgorithmVersion_DTO dto = (AlgorithmVersion_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		AlgorithmVersion_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, AlgorithmVersion_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
