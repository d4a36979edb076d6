/*
 * Provides the entity base class, whose accessors all throw UnsupportedOperationException. A
 * persistence subclass must override each one before an entity can be used.
 * MigrationRequestInstructionEntity_Impl extends it and adds no members.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class MigrationRequestInstructionEntity_Gen extends
		AbstractBusinessEntity<MigrationRequestInstructionEntity> {

	/**
	 * Casts to the entity interface, which this class does not itself implement, so the cast holds
	 * only in a subclass that does.
	 */
	protected MigrationRequestInstructionEntity thisEntity() {
		return (MigrationRequestInstructionEntity) this;
	}

	/**
	 * Each accessor below throws the same exception instead of returning null, so a missing
	 * override shows up at its first call.
	 */
	public MigrationRequestInstructionEntity_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getExternalReferenceId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getLongComments() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObject getMaintenanceObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overload typed to the concrete DTO, next to the generic override below; both throw until a
	 * subclass replaces them.
	 */
	public void setDTO(MigrationRequestInstructionEntity_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public MigrationRequestInstructionEntity_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<MigrationRequestInstructionEntity> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Lists that hold this entity; unsupported here, like the other accessors.
	 */
	public List<SimpleEntityList<MigrationRequestInstructionEntity>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
