/*
 * Bottom of the Gen, Impl, Per chain of the work-table entity. Per overrides getId,
 * getCustomizationOwner, getDTO, setDTO(DataTransferObject) and getOwningLists, and also
 * implements the MaintenanceObjectWorktable interface that thisEntity casts to.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for MaintenanceObjectWorktable. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class MaintenanceObjectWorktable_Gen extends AbstractBusinessEntity<MaintenanceObjectWorktable> {

	/**
	 * The cast succeeds only when the concrete subclass implements MaintenanceObjectWorktable.
	 */
	protected MaintenanceObjectWorktable thisEntity() {
		// Typed view of this object for code that needs the entity interface rather than the
		// class.
		return (MaintenanceObjectWorktable) this;
	}

	public MaintenanceObjectWorktable_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload that takes the concrete DTO type; like the other accessors here, it throws unless a
	 * subclass overrides it.
	 */
	public void setDTO(MaintenanceObjectWorktable_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObjectWorktable_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MaintenanceObjectWorktable> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<MaintenanceObjectWorktable>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
