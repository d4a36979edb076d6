/*
 * Base entity class whose accessors all throw UnsupportedOperationException until a subclass
 * overrides them. IncludedMigrationRequest_Per overrides getId, getCustomizationOwner, getDTO,
 * setDTO taking a DataTransferObject, and getOwningLists. thisEntity gives base code a typed view
 * of the same object.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class IncludedMigrationRequest_Gen extends
		AbstractBusinessEntity<IncludedMigrationRequest> {
	/**
	 * The cast holds only when the runtime object also implements IncludedMigrationRequest, as
	 * IncludedMigrationRequest_Per does.
	 */
	protected IncludedMigrationRequest thisEntity() {
		return (IncludedMigrationRequest) this;
	}

	public IncludedMigrationRequest_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload; the DataTransferObject overload further down is the one
	 * IncludedMigrationRequest_Per overrides.
	 */
	public void setDTO(IncludedMigrationRequest_DTO dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public IncludedMigrationRequest_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<IncludedMigrationRequest> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<IncludedMigrationRequest>> getOwningLists() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
