/*
 * Holds a schema's customization owner, definition text and version, with its id kept by the base
 * class, so that a service can read and change them apart from the entity. Schema_Per fills one
 * from its fields in getDTO and copies one back in setAbstractDTOValues.
 */
package com.norritec.base.domain.common.schema;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the schema values between a service and the entity.
 */
public class Schema_DTO extends AbstractDataTransferObject<Schema> implements Versioned {

	private long version;
	private CustomizationOwnerLookup customizationOwner;
	/**
	 * Starts as the empty string rather than null, so a new DTO has an empty definition until one
	 * is set.
	 */
	private String schemaDefinition = "";

	@Override
	public String entityName() {
		return "schema";
	}

	@Override
	public Schema_Id getId() {
		// The base class keeps the id untyped; the cast assumes only a Schema_Id was set.
		return (Schema_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getSchemaDefinition() {
		return schemaDefinition;
	}

	public void setSchemaDefinition(String value) {
		this.schemaDefinition = value;
	}

	@Override
	public Schema newEntity() {
		return abstractNewEntity();
	}
}
