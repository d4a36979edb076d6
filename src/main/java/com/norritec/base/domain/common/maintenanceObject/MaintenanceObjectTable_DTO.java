/*
 * Holds the values of one maintenance object table as plain fields: version, table role,
 * customization owner and constraint id, with the id kept by the base class.
 * MaintenanceObjectTable_Per fills one of these in getDTO and reads it back in
 * setAbstractDTOValues. MaintenanceObjectTables_Gen sets its id before newEntity turns it into an
 * entity.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the maintenanceObjectTable values between a service and the entity.
 */
public class MaintenanceObjectTable_DTO extends AbstractDataTransferObject<MaintenanceObjectTable> implements Versioned {

	private long version;
	/**
	 * Both lookups start as LookupHelper's instance for an empty code, so a new DTO returns a
	 * lookup object, not null, until a setter replaces it.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private com.norritec.base.api.lookup.TableRoleLookup tableRole = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.TableRoleLookup.class, "");
	private com.norritec.base.domain.database.table.Constraint_Id constraintId;

	@Override
	public String entityName() {
		return "maintenanceObjectTable";
	}

	@Override
	public MaintenanceObjectTable_Id getId() {
		// The id held by the base class must be a MaintenanceObjectTable_Id, or this cast throws
		// ClassCastException.
		return (MaintenanceObjectTable_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.TableRoleLookup getTableRole() {
		return tableRole;
	}

	public void setTableRole(com.norritec.base.api.lookup.TableRoleLookup value) {
		this.tableRole = value;
	}

	public com.norritec.base.domain.database.table.Constraint_Id getConstraintId() {
		return constraintId;
	}

	public void setConstraintId(com.norritec.base.domain.database.table.Constraint_Id value) {
		this.constraintId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.database.table.Constraint fetchConstraint() {
		// Each call resolves the id again through getEntity; nothing is cached here, unlike the
		// _opt_constraint field of MaintenanceObjectTable_Per.
		com.norritec.base.domain.database.table.Constraint_Id id = getConstraintId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public MaintenanceObjectTable newEntity() {
		return abstractNewEntity();
	}
}
