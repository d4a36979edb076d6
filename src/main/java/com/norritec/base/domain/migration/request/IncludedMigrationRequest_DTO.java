/*
 * Carries a detached snapshot of this entity's id, customization owner and version between callers
 * and the persistent entity. IncludedMigrationRequest_Per fills it in getDTO and reads it back in
 * setAbstractDTOValues.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class IncludedMigrationRequest_DTO extends
		AbstractDataTransferObject<IncludedMigrationRequest> implements
		Versioned {
	public String entityName() {
		return "includedMigrationRequest";
	}

	public IncludedMigrationRequest_Id getId() {
		// Narrows the stored abstract id to this entity's composite id type.
		return (IncludedMigrationRequest_Id) super.getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Copied from the entity by getDTO and handed back to touchVersion when the entity reads this
	 * DTO.
	 */
	private long version;

	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	/**
	 * Starts as a lookup instance obtained from LookupHelper instead of being left unset.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper
			.getLookupInstance(CustomizationOwnerLookup.class, "");

	public IncludedMigrationRequest newEntity() {
		return (IncludedMigrationRequest) super.abstractNewEntity();
	}
}
