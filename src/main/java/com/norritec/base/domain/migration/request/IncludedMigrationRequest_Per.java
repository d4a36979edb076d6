/*
 * Persistent entity that implements the accessors the base class leaves throwing. It moves state
 * to and from IncludedMigrationRequest_DTO, checks that its state is fresh before reads, and
 * resolves the referenced requests through its composite id. setAbstractDTOValues snapshots the
 * current state before anything changes, so the caller gets the previous values for comparison.
 * getOwningLists reports the including request's list of included requests.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class IncludedMigrationRequest_Per extends IncludedMigrationRequest_Impl
		implements IncludedMigrationRequest,
		FrameworkBusinessEntity<IncludedMigrationRequest> {
	public IncludedMigrationRequest_Per() {
		// Records freshness data when the entity is built, so verifyFreshState calls on later
		// reads have something to check against.
		super.storePersistentFreshnessInfo(this);
	}

	public IncludedMigrationRequest_Id getId() {
		return (IncludedMigrationRequest_Id) super.getPrivateId();
	}

	public void setId(IncludedMigrationRequest_Id newId) {
		super.setPrivateId(newId);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		// Freshness is checked on read; the setter below writes without a check.
		super.verifyFreshState();
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	private CustomizationOwnerLookup customizationOwner;

	public void setDTO(DataTransferObject<IncludedMigrationRequest> dto) {
		super.setDTOEtc(dto);
	}

	public DataTransferObject<IncludedMigrationRequest> setAbstractDTOValues(
			DataTransferObject<IncludedMigrationRequest> newDto) {
		IncludedMigrationRequest_DTO dto = (IncludedMigrationRequest_DTO) newDto;

		Id id = super.getPrivateId();
		// Example: a new entity has a null id, or one whose isNull() is true, so beingAdded is
		// true.
		boolean beingAdded = (id == null) || (id.isNull());

		super.verifyFreshState();
		IncludedMigrationRequest_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) super
				.getSession();

		// The old snapshot is taken before any field changes, and only for an existing entity with
		// change handling on; otherwise the method returns null.
		if ((!(beingAdded)) && (!(frameworkSession.isChangeHandlingDisabled()))) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = super
				.getPersistenceStrategy();
		// The base step gets the NULL marker id so it can recognise an empty key.
		super.privateSetAbstractDTOValuesMiddle(beingAdded,
				IncludedMigrationRequest_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Internal fields are copied only when the persistence strategy asks for it; a null or
		// NULL-like proposed id is stored as null.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = ((proposedId == null) || (proposedId.isNull())) ? null
					: proposedId;
			super.setPrivateId(id);

			this.customizationOwner = dto.getCustomizationOwner();
			// Takes the DTO's version through touchVersion instead of assigning the field
			// directly.
			super.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	 * Builds a new DTO each call after a freshness check, so callers can edit it without changing
	 * this entity.
	 */
	public IncludedMigrationRequest_DTO getDTO() {
		super.verifyFreshState();

		IncludedMigrationRequest_DTO dto = new IncludedMigrationRequest_DTO();

		dto.setId(getId());
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setVersion(getVersion());

		return dto;
	}

	public String entityName() {
		return "includedMigrationRequest";
	}

	/**
	 * Both fetch methods delegate to the composite id, which loads and caches the request on first
	 * call.
	 */
	public MigrationRequest fetchIdIncludedMigrationRequest() {
		return getId().getIncludedMigrationRequest();
	}

	public MigrationRequest fetchIdMigrationRequest() {
		return getId().getMigrationRequest();
	}

	public final List<SimpleEntityList<IncludedMigrationRequest>> getOwningLists() {
		List owners = new ArrayList();

		// Requires a set id; when the including request resolves to null, an empty list is
		// returned.
		MigrationRequest myMigrationRequest = getId().getMigrationRequest();
		if (myMigrationRequest != null) {
			owners.add(myMigrationRequest.getIncludedRequests());
		}

		return owners;
	}
}
