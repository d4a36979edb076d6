/*
 * Base class of the maintenanceObjectAlgorithm entity. Through thisEntity it gives subclass code a
 * typed view of itself, while MaintenanceObjectAlgorithm_Per supplies the persistent versions of
 * the accessors. A class that extends this one without overriding an accessor fails only when that
 * accessor is called, not at compile time.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for MaintenanceObjectAlgorithm. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class MaintenanceObjectAlgorithm_Gen extends AbstractBusinessEntity<MaintenanceObjectAlgorithm> {

	/**
	 * The cast succeeds only when the concrete subclass implements MaintenanceObjectAlgorithm.
	 */
	protected MaintenanceObjectAlgorithm thisEntity() {
		return (MaintenanceObjectAlgorithm) this;
	}

	public MaintenanceObjectAlgorithm_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Of the two setDTO overloads, a call picks this one at compile time whenever the argument's
	 * static type is MaintenanceObjectAlgorithm_DTO.
	 */
	public void setDTO(MaintenanceObjectAlgorithm_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObjectAlgorithm_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MaintenanceObjectAlgorithm> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<MaintenanceObjectAlgorithm>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
