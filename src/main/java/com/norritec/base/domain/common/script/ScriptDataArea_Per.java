/*
 * Persistent form of a script data area, holding the customization owner, data area type and
 * schema id while the key lives in the private id. getDTO snapshots these fields into a
 * ScriptDataArea_DTO, and setDTO hands a DTO on to setDTOEtc. setAbstractDTOValues writes a DTO's
 * values back and returns the pre-change snapshot for change handling. The owning Script's data
 * area list is reached through the key's script.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent scriptDataArea: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class ScriptDataArea_Per extends ScriptDataArea_Impl implements ScriptDataArea, FrameworkBusinessEntity<ScriptDataArea> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.DataAreaTypeLookup dataAreaType;
	private Schema_Id schemaId;

	public ScriptDataArea_Per() {
		// Registers the instance for the freshness checks done by verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ScriptDataArea_Id getId() {
		return (ScriptDataArea_Id) getPrivateId();
	}

	public void setId(ScriptDataArea_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public Script fetchIdScript() {
		// No freshness check here: the value comes from the key, and the script is loaded on the
		// first call.
		return getId().getScript();
	}

	@Override
	public String fetchIdDataAreaName() {
		return getId().getDataAreaName();
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public com.norritec.base.api.lookup.DataAreaTypeLookup getDataAreaType() {
		verifyFreshState();
		return dataAreaType;
	}

	public void setDataAreaType(com.norritec.base.api.lookup.DataAreaTypeLookup value) {
		this.dataAreaType = value;
	}

	@Override
	public Schema_Id getSchemaId() {
		verifyFreshState();
		return schemaId;
	}

	public void setSchemaId(Schema_Id newId) {
		// A null-object id is stored as null, so the field holds either null or a real schema id;
		// a plain null is stored as is.
		if (newId != null && newId.isNull()) {
			this.schemaId = null;
		} else {
			this.schemaId = newId;
		}
	}

	@Override
	public void setDTO(DataTransferObject<ScriptDataArea> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ScriptDataArea_DTO getDTO() {
		verifyFreshState();
		// One freshness check covers all reads: fields are read directly and the version through
		// getVersion.
		ScriptDataArea_DTO dto = new ScriptDataArea_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setDataAreaType(dataAreaType);
		dto.setSchemaId(schemaId);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "scriptDataArea";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<ScriptDataArea>> getOwningLists() {
		List<SimpleEntityList<ScriptDataArea>> owners = new ArrayList<SimpleEntityList<ScriptDataArea>>();
		Script myOwner = getId().getScript();
		// The list is empty when the key's script cannot be resolved.
		if (myOwner != null) {
			owners.add(myOwner.getDataAreas());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<ScriptDataArea> setAbstractDTOValues(DataTransferObject<ScriptDataArea> newDto) {
		ScriptDataArea_DTO dto = (ScriptDataArea_DTO) newDto;
		Id id = getPrivateId();
		// Treated as a new entity when there is no id yet or the id is a null-object.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ScriptDataArea_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken before any value changes, so it holds the old state; it is
		// skipped, and null is returned, for a new entity or when change handling is off.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ScriptDataArea_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-object proposed id is stored as null, as setSchemaId does for the schema.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			dataAreaType = dto.getDataAreaType();
			// Goes through setSchemaId, so a null-object schema id is also normalized to null.
			setSchemaId(dto.getSchemaId());
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
