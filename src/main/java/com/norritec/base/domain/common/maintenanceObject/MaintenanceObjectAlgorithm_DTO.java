/*
 * Carries a maintenanceObjectAlgorithm's version and customization owner, takes its key from the
 * abstract id, and creates the matching entity through newEntity.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the maintenanceObjectAlgorithm values between a service and the entity.
 */
public class MaintenanceObjectAlgorithm_DTO extends AbstractDataTransferObject<MaintenanceObjectAlgorithm> implements Versioned {

	private long version;
	/**
	 * Starts as a lookup from LookupHelper instead of being left unset.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

	@Override
	public String entityName() {
		return "maintenanceObjectAlgorithm";
	}

	@Override
	public MaintenanceObjectAlgorithm_Id getId() {
		// Throws ClassCastException if the abstract id was set to another Id type.
		return (MaintenanceObjectAlgorithm_Id) getAbstractId();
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

	@Override
	public MaintenanceObjectAlgorithm newEntity() {
		return abstractNewEntity();
	}
}
