/*
 * Base entity class of a maintenance object table in which every accessor throws
 * UnsupportedOperationException. MaintenanceObjectTable_Impl adds nothing.
 * MaintenanceObjectTable_Per replaces the getters, fetchConstraint, getDTO, the setDTO that takes
 * a DataTransferObject, and getOwningLists with field-backed versions.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for MaintenanceObjectTable. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class MaintenanceObjectTable_Gen extends AbstractBusinessEntity<MaintenanceObjectTable> {

	/**
	 * The cast succeeds only when the concrete subclass implements MaintenanceObjectTable.
	 */
	protected MaintenanceObjectTable thisEntity() {
		return (MaintenanceObjectTable) this;
	}

	public MaintenanceObjectTable_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.TableRoleLookup getTableRole() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.domain.database.table.Constraint_Id getConstraintId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The persistence subclass caches the fetched constraint until setConstraintId replaces the
	 * id.
	 */
	public com.norritec.base.domain.database.table.Constraint fetchConstraint() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * MaintenanceObjectTable_Per does not override this overload, and Java binds a call whose
	 * argument has the static type MaintenanceObjectTable_DTO to it rather than to
	 * setDTO(DataTransferObject), so such a call reaches this throw.
	 */
	public void setDTO(MaintenanceObjectTable_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObjectTable_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<MaintenanceObjectTable> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * MaintenanceObjectTable_Per overrides this as a final method that returns the owning
	 * maintenance object's table list.
	 */
	public List<SimpleEntityList<MaintenanceObjectTable>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
