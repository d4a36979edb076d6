/*
 * Sits between AbstractBusinessEntity and MaintenanceObjectOption_Impl.
 * MaintenanceObjectOption_Per extends Impl and overrides getId, getCustomizationOwner, getDTO,
 * setDTO taking a DataTransferObject, and getOwningLists.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for MaintenanceObjectOption. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class MaintenanceObjectOption_Gen extends AbstractBusinessEntity<MaintenanceObjectOption> {

	/**
	 * The cast succeeds only when the concrete subclass implements MaintenanceObjectOption.
	 */
	protected MaintenanceObjectOption thisEntity() {
		return (MaintenanceObjectOption) this;
	}

	public MaintenanceObjectOption_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Two setDTO overloads exist: this one takes the concrete DTO, and the one below takes the
	 * generic DataTransferObject. Java picks between them by the argument's static type.
	 */
	public void setDTO(MaintenanceObjectOption_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObjectOption_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MaintenanceObjectOption> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * MaintenanceObjectOption_Per builds this from the maintenance object reached through the id.
	 */
	public List<SimpleEntityList<MaintenanceObjectOption>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
