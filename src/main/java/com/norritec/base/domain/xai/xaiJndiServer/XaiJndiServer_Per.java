/*
 * Holds the persisted state of one xaiJndiServer record, its context factory and provider URL, and
 * moves it to and from XaiJndiServer_DTO. getDTO snapshots the id, both fields and the version.
 * setAbstractDTOValues hands a DTO to the base class's middle step, then copies its values into
 * the fields when the persistence strategy asks for it. Reads go through verifyFreshState, while
 * writes through the setters do not.
 */
package com.norritec.base.domain.xai.xaiJndiServer;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent xaiJndiServer: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class XaiJndiServer_Per extends XaiJndiServer_Impl implements XaiJndiServer, FrameworkBusinessEntity<XaiJndiServer> {

	private String initialContextFactory;
	private String providerUrl;

	public XaiJndiServer_Per() {
		// Registers freshness info for this instance as soon as it exists, before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public XaiJndiServer_Id getId() {
		return (XaiJndiServer_Id) getPrivateId();
	}

	public void setId(XaiJndiServer_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getInitialContextFactory() {
		verifyFreshState();
		return initialContextFactory;
	}

	public void setInitialContextFactory(String value) {
		this.initialContextFactory = value;
	}

	@Override
	public String getProviderUrl() {
		verifyFreshState();
		return providerUrl;
	}

	public void setProviderUrl(String value) {
		this.providerUrl = value;
	}

	@Override
	public void setDTO(DataTransferObject<XaiJndiServer> dto) {
		setDTOEtc(dto);
	}

	@Override
	public XaiJndiServer_DTO getDTO() {
		// Checks freshness once, then reads both fields directly instead of through the getters.
		verifyFreshState();
		XaiJndiServer_DTO dto = new XaiJndiServer_DTO();
		dto.setId(getId());
		dto.setInitialContextFactory(initialContextFactory);
		dto.setProviderUrl(providerUrl);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "xaiJndiServer";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<XaiJndiServer> setAbstractDTOValues(DataTransferObject<XaiJndiServer> newDto) {
		XaiJndiServer_DTO dto = (XaiJndiServer_DTO) newDto;
		Id id = getPrivateId();
		// A missing id, or one whose isNull is true, marks the entity as being added, so there is
		// no earlier state to snapshot.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		XaiJndiServer_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot must be taken here, before the fields are overwritten below. It stays
		// null for a new entity or when change handling is off, and that null is what the method
		// returns.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, XaiJndiServer_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as null, so "no id" has a single form.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			initialContextFactory = dto.getInitialContextFactory();
			providerUrl = dto.getProviderUrl();
			// The version comes from the DTO through touchVersion rather than by direct
			// assignment.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
