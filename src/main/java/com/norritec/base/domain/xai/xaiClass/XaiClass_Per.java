/*
 * Persistent class entity holding the class definition beside the inherited id and version. getDTO
 * copies the id, definition and version into a new DTO. setAbstractDTOValues applies a DTO: it
 * snapshots the old DTO when updating with change handling on, runs the framework's middle step
 * with XaiClass_Id.NULL, and then, if the persistence strategy allows, copies the id, definition
 * and version.
 */
package com.norritec.base.domain.xai.xaiClass;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent xaiClass: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class XaiClass_Per extends XaiClass_Impl implements XaiClass, FrameworkBusinessEntity<XaiClass> {

	private String classDefinition;

	public XaiClass_Per() {
		// Runs once per instance, before any getter calls verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public XaiClass_Id getId() {
		return (XaiClass_Id) getPrivateId();
	}

	public void setId(XaiClass_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getClassDefinition() {
		verifyFreshState();
		return classDefinition;
	}

	public void setClassDefinition(String value) {
		this.classDefinition = value;
	}

	@Override
	public void setDTO(DataTransferObject<XaiClass> dto) {
		setDTOEtc(dto);
	}

	@Override
	public XaiClass_DTO getDTO() {
		verifyFreshState();
		XaiClass_DTO dto = new XaiClass_DTO();
		dto.setId(getId());
		dto.setClassDefinition(classDefinition);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "xaiClass";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<XaiClass> setAbstractDTOValues(DataTransferObject<XaiClass> newDto) {
		XaiClass_DTO dto = (XaiClass_DTO) newDto;
		Id id = getPrivateId();
		// A null id, or one that reports isNull, means the entity is being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		XaiClass_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// No snapshot is taken when adding or with change handling off, so the method then returns
		// null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before the DTO's id is read, with XaiClass_Id.NULL as the null marker.
		privateSetAbstractDTOValuesMiddle(beingAdded, XaiClass_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as null.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			classDefinition = dto.getClassDefinition();
			// The version is taken from the DTO after the fields are copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
