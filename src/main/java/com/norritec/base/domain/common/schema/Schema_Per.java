/*
 * Holds a schema's state: the id, customization owner and definition, with the version kept by the
 * framework base. Reading the owner, the definition or the DTO first checks that the state is
 * fresh, while the key parts are read straight from the id. Setting a DTO goes through the
 * framework's middle step. Then, if the persistence strategy allows, it copies the DTO's id,
 * owner, definition and version into the entity and returns the previous values.
 */
package com.norritec.base.domain.common.schema;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent schema: the key (name and type) in the id; the owner, the definition text and the
 * version.
 */
public class Schema_Per extends Schema_Impl implements Schema, FrameworkBusinessEntity<Schema> {

	private CustomizationOwnerLookup customizationOwner;

	private String schemaDefinition;

	public Schema_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public Schema_Id getId() {
		return (Schema_Id) getPrivateId();
	}

	public void setId(Schema_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String fetchIdSchemaName() {
		// Unlike the getters below, this does no freshness check; a null id throws
		// NullPointerException here.
		return getId().getSchemaName();
	}

	@Override
	public SchemaTypeLookup fetchIdSchemaType() {
		return getId().getSchemaType();
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	/**
	 * Writes the field directly, with no freshness check. setDTO is the path that returns the
	 * previous values.
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public String getSchemaDefinition() {
		verifyFreshState();
		return schemaDefinition;
	}

	public void setSchemaDefinition(String value) {
		this.schemaDefinition = value;
	}

	@Override
	public void setDTO(DataTransferObject<Schema> dto) {
		setDTOEtc(dto);
	}

	@Override
	public Schema_DTO getDTO() {
		verifyFreshState();
		// A new DTO is made on each call, so changes to it reach the entity only when it is passed
		// back to setDTO.
		Schema_DTO dto = new Schema_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setSchemaDefinition(schemaDefinition);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "schema";
	}

	@Override
	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<Schema> setAbstractDTOValues(DataTransferObject<Schema> newDto) {
		Schema_DTO dto = (Schema_DTO) newDto;
		Id id = getPrivateId();
		// An entity whose id is missing, or whose id reports isNull, is being added. A fresh
		// Schema_Per with no id set, for example, gives true here, and no old DTO is taken.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		Schema_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured before the middle step changes anything, and only for an
		// existing entity with change handling on; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, Schema_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as null rather than as that
			// id.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			schemaDefinition = dto.getSchemaDefinition();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
