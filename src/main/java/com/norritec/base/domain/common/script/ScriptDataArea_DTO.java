/*
 * Holds the detached values of one script data area: key, version, customization owner, data area
 * type and schema id. ScriptDataArea_Per.getDTO fills one from the entity, and
 * setAbstractDTOValues copies one back.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the scriptDataArea values between a service and the entity.
 */
public class ScriptDataArea_DTO extends AbstractDataTransferObject<ScriptDataArea> implements Versioned {

	private long version;
	/**
	 * Unlike the criteria group DTO, these fields start as null and their setters store values
	 * unchanged, so a new DTO carries no owner, type or schema.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.DataAreaTypeLookup dataAreaType;
	private com.norritec.base.domain.common.schema.Schema_Id schemaId;

	@Override
	public String entityName() {
		return "scriptDataArea";
	}

	@Override
	public ScriptDataArea_Id getId() {
		return (ScriptDataArea_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public com.norritec.base.api.lookup.DataAreaTypeLookup getDataAreaType() {
		return dataAreaType;
	}

	public void setDataAreaType(com.norritec.base.api.lookup.DataAreaTypeLookup value) {
		this.dataAreaType = value;
	}

	public com.norritec.base.domain.common.schema.Schema_Id getSchemaId() {
		return schemaId;
	}

	public void setSchemaId(com.norritec.base.domain.common.schema.Schema_Id value) {
		// A null-object schema id is kept here as given; only the entity's setSchemaId turns it
		// into null.
		this.schemaId = value;
	}

	@Override
	public ScriptDataArea newEntity() {
		return abstractNewEntity();
	}
}
