/*
 * Stores one installation algorithm: its composite id, whose three parts the fetchId methods read,
 * and the id of the algorithm it runs, with that entity fetched on demand and cached. getDTO and
 * setAbstractDTOValues copy the state to and from InstallationAlgorithm_DTO, and the latter
 * returns the previous state for a change. getOwningLists names the option's algorithm list as the
 * one that holds this entity.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent installation algorithm: the key in the id; algorithm and the version.
 */
public class InstallationAlgorithm_Per extends InstallationAlgorithm_Impl implements InstallationAlgorithm, FrameworkBusinessEntity<InstallationAlgorithm> {

	/**
	 * Only setAlgorithmId writes this, and it stores null instead of a null id object.
	 */
	private Algorithm_Id algorithmId;

	/**
	 * A cache for fetchAlgorithm, valid while algorithmId is unchanged.
	 */
	private Algorithm _opt_algorithm;

	public InstallationAlgorithm_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public InstallationAlgorithm_Id getId() {
		return (InstallationAlgorithm_Id) getPrivateId();
	}

	public void setId(InstallationAlgorithm_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public Algorithm_Id getAlgorithmId() {
		verifyFreshState();
		return algorithmId;
	}

	public void setAlgorithmId(Algorithm_Id newId) {
		// A null id object becomes plain null, so fetchAlgorithm and getDTO see null for "no
		// algorithm".
		this.algorithmId = (newId != null && newId.isNull()) ? null : newId;
		// The cached entity is dropped on every set, even when the id is unchanged.
		this._opt_algorithm = null;
	}

	@Override
	public Algorithm fetchAlgorithm() {
		verifyFreshState();
		// Loads only when nothing is cached and an id is set; with no id the result is null.
		if (_opt_algorithm == null && algorithmId != null) {
			_opt_algorithm = algorithmId.getEntity();
		}
		return _opt_algorithm;
	}

	@Override
	public void setDTO(DataTransferObject<InstallationAlgorithm> dto) {
		setDTOEtc(dto);
	}

	@Override
	public InstallationAlgorithm_DTO getDTO() {
		verifyFreshState();
		InstallationAlgorithm_DTO dto = new InstallationAlgorithm_DTO();
		dto.setId(getId());
		dto.setAlgorithmId(algorithmId);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "installationAlgorithm";
	}

	@Override
	public Installation fetchIdInstallationOption() {
		return getId().getInstallationOption();
	}

	@Override
	public InstallationAlgorithmEntityTypeLookup fetchIdInstallationAlgorithmEntityType() {
		return getId().getInstallationAlgorithmEntityType();
	}

	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	@Override
	public final List<SimpleEntityList<InstallationAlgorithm>> getOwningLists() {
		List<SimpleEntityList<InstallationAlgorithm>> owners = new ArrayList<SimpleEntityList<InstallationAlgorithm>>();
		// The owner is the id's installation option, loaded on first use; when it is null the
		// returned list is empty.
		Installation myParent = getId().getInstallationOption();
		if (myParent != null) {
			owners.add(myParent.getAlgorithms());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<InstallationAlgorithm> setAbstractDTOValues(DataTransferObject<InstallationAlgorithm> newDto) {
		InstallationAlgorithm_DTO dto = (InstallationAlgorithm_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		InstallationAlgorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only for a change with change handling on; an add returns
		// null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, InstallationAlgorithm_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			// Goes through setAlgorithmId so that a null id is turned into null and the cached
			// algorithm is cleared.
			setAlgorithmId(dto.getAlgorithmId());
			// The version is set last, after the id and the algorithm.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
