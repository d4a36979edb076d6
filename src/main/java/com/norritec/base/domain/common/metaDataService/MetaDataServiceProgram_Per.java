/*
 * Persistent metadata service program: the key lives in the private id, and the entity adds a
 * customization owner field beside the inherited version. Reads go through verifyFreshState, and
 * getDTO copies only the id and version. setAbstractDTOValues captures the old values before the
 * base applies the new DTO. When the persistence strategy allows, it then takes over the DTO's id
 * and version.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent meta data service program: the key in the id; customizationOwner and the version.
 */
public class MetaDataServiceProgram_Per extends MetaDataServiceProgram_Impl implements MetaDataServiceProgram, FrameworkBusinessEntity<MetaDataServiceProgram> {

	private CustomizationOwnerLookup customizationOwner;

	public MetaDataServiceProgram_Per() {
		// Freshness info is stored at construction, before any getter calls verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MetaDataServiceProgram_Id getId() {
		return (MetaDataServiceProgram_Id) getPrivateId();
	}

	public void setId(MetaDataServiceProgram_Id newId) {
		setPrivateId(newId);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<MetaDataServiceProgram> dto) {
		setDTOEtc(dto);
	}

	@Override
	public MetaDataServiceProgram_DTO getDTO() {
		verifyFreshState();
		MetaDataServiceProgram_DTO dto = new MetaDataServiceProgram_DTO();
		dto.setId(getId());
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "metaDataServiceProgram";
	}

	@Override
	public MetaDataService fetchIdService() {
		return getId().getService();
	}

	@Override
	public ProgramComponent fetchIdProgramComponent() {
		return getId().getProgramComponent();
	}

	@Override
	public final List<SimpleEntityList<MetaDataServiceProgram>> getOwningLists() {
		List<SimpleEntityList<MetaDataServiceProgram>> owners = new ArrayList<SimpleEntityList<MetaDataServiceProgram>>();
		// The owning list is the parent service's programs list; when the id has no service, the
		// list is empty.
		MetaDataService myParent = getId().getService();
		if (myParent != null) {
			owners.add(myParent.getPrograms());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<MetaDataServiceProgram> setAbstractDTOValues(DataTransferObject<MetaDataServiceProgram> newDto) {
		MetaDataServiceProgram_DTO dto = (MetaDataServiceProgram_DTO) newDto;
		Id id = getPrivateId();
		// Computed before anything changes: a missing or NULL id means the row is new and has no
		// old values.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		MetaDataServiceProgram_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for an existing row with change handling on; otherwise null
		// is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, MetaDataServiceProgram_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A blank proposed id is stored as null, the same form the beingAdded test treats as a
			// new row.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
