/*
 * Declares the schema entity's accessors for its key parts, owner, definition, DTO and delete.
 * Each one fails with UnsupportedOperationException unless a subclass overrides it. Schema_Impl
 * adds business methods on top, and Schema_Per overrides these accessors with its stored state, so
 * a call that reaches one of these bodies means the object does not override that accessor.
 */
package com.norritec.base.domain.common.schema;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the schema entity: every persistence accessor throws UnsupportedOperationException until
 * Schema_Per, the persistent class, overrides it.
 */
public abstract class Schema_Gen extends AbstractBusinessEntity<Schema> {

	/**
	 * This class does not implement Schema itself, so the cast holds only for subclasses that do,
	 * as Schema_Impl and Schema_Per do.
	 */
	protected Schema thisEntity() {
		return (Schema) this;
	}

	public Schema_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchIdSchemaName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.SchemaTypeLookup fetchIdSchemaType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSchemaDefinition() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Schema_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Narrows to the generic overload, so both signatures end in one override. Schema_Per
	 * overrides only the generic one, and a typed DTO reaches it through this bridge.
	 */
	public void setDTO(Schema_DTO lowestDto) {
		setDTO((DataTransferObject<Schema>) lowestDto);
	}

	public void setDTO(DataTransferObject<Schema> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
